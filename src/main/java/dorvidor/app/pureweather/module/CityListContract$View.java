/*
 * The callbacks the presenter uses to drive the city list screen: refresh notices, top bar button
 * visibility, dialogs, warnings, and finishing now, later or through normal back handling.
 */
package dorvidor.app.pureweather.module;

import com.velrimex.app.mvp.BaseContract$View;

public interface CityListContract$View extends BaseContract$View {
    void finish();
    void finishDelayed(long delayMills);
    void exit();
    void refreshItems();
    void showAddCityDialog();
    void updateCities(boolean animate);
    void onCityRemoved(int position);
    void showMinCityWarning();
    void showRightButton();
    void hideRightButton();
}
