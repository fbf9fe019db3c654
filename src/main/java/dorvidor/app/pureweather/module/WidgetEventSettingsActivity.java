/*
 * Lets the user choose which app each of three widget tap areas (time, date and other) opens.
 * onCreate reads each stored choice from WidgetSettingsStore and writes its name into the matching
 * SettingsSelectItem row. Each select method opens an app list dialog. Picking an app, or
 * resetting to the default, stores the new choice, updates that row's text and asks
 * WidgetRefresher to redraw the widgets.
 */
package dorvidor.app.pureweather.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.velrimex.app.widget.dialog.PureAppListDialog;
import com.velrimex.app.widget.model.AppInfo;
import com.velrimex.app.widget.settings.SettingsSelectItem;

import lib.android.base.core.utils.common.statusbar.StatusBarHelper;

import app.weather.core.manager.WidgetRefresher;

import app.weather.core.support.WidgetSettingsStore;

import dorvidor.app.pureweather.R;

public class WidgetEventSettingsActivity extends BaseActivity {

    /**
     * Opens this screen from any Context, with no extras, since the screen reads all its state
     * from WidgetSettingsStore.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WidgetEventSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_widget_event_settings;
    }

    @Override
    public boolean hasCustomTheme() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.apply(this);

        // The initial rows are written with refresh false, because showing the stored values
        // changes nothing the widgets draw.
        AppInfo hotspotTime = WidgetSettingsStore.getHotspotTimeApp();
        setSettingDesc(R.id.widget_settings_hotspot_time, hotspotTime.name, false);

        AppInfo hotspotDate = WidgetSettingsStore.getHotspotDateApp();
        setSettingDesc(R.id.widget_settings_hotspot_date, hotspotDate.name, false);

        AppInfo hotspotOther = WidgetSettingsStore.getHotspotOtherApp();
        setSettingDesc(R.id.widget_settings_hotspot_other, hotspotOther.name, false);
    }

    /**
     * Formats name into the row's description string. The id must point to a SettingsSelectItem in
     * this layout, or the cast fails. Callers pass refresh true only after writing a new value to
     * the store, so widgets are redrawn just when their tap target changed.
     */
    public void setSettingDesc(@IdRes int id, String name, boolean refresh) {
        ((SettingsSelectItem) findViewById(id)).setDescText(getString(R.string.format_widget_settings_app_name, name));
        if (refresh) {
            WidgetRefresher.getInstance().refresh();
        }
    }

    /**
     * The tapped View v is not used. In both listeners the store is written before setSettingDesc,
     * so any widget refresh that reads the store sees the new app. Only the reset path dismisses
     * the dialog itself.
     */
    public void selectHotspotDate(View v) {
        PureAppListDialog dialog = new PureAppListDialog(getContext());
        dialog.setResetText("恢复默认");
        dialog.setOnResetClickListener(listDialog -> {
            AppInfo item = WidgetSettingsStore.getDefaultHotspotApp();
            WidgetSettingsStore.setHotspotDateApp(item);
            setSettingDesc(R.id.widget_settings_hotspot_date, item.name, true);
            listDialog.dismiss();
        });
        dialog.setOnAppSelectedListener((listDialog, appInfo) -> {
            WidgetSettingsStore.setHotspotDateApp(appInfo);
            setSettingDesc(R.id.widget_settings_hotspot_date, appInfo.name, true);
        });
        dialog.show();
    }

    /**
     * Same flow as selectHotspotDate, but for the other tap area, and it resets to the same shared
     * default app.
     */
    public void selectHotspotOther(View v) {
        PureAppListDialog dialog = new PureAppListDialog(getContext());
        dialog.setResetText("恢复默认");
        dialog.setOnResetClickListener(listDialog -> {
            AppInfo item = WidgetSettingsStore.getDefaultHotspotApp();
            WidgetSettingsStore.setHotspotOtherApp(item);
            setSettingDesc(R.id.widget_settings_hotspot_other, item.name, true);
            listDialog.dismiss();
        });
        dialog.setOnAppSelectedListener((listDialog, appInfo) -> {
            WidgetSettingsStore.setHotspotOtherApp(appInfo);
            setSettingDesc(R.id.widget_settings_hotspot_other, appInfo.name, true);
        });
        dialog.show();
    }

    public void selectHotspotTime(View v) {
        PureAppListDialog dialog = new PureAppListDialog(getContext());
        dialog.setResetText("恢复默认");
        dialog.setOnResetClickListener(listDialog -> {
            // The time area resets to its own default from getDefaultTimeHotspotApp, unlike the
            // date and other areas, which share getDefaultHotspotApp.
            AppInfo item = WidgetSettingsStore.getDefaultTimeHotspotApp();
            WidgetSettingsStore.setHotspotTimeApp(item);
            setSettingDesc(R.id.widget_settings_hotspot_time, item.name, true);
            listDialog.dismiss();
        });
        dialog.setOnAppSelectedListener((listDialog, appInfo) -> {
            WidgetSettingsStore.setHotspotTimeApp(appInfo);
            setSettingDesc(R.id.widget_settings_hotspot_time, appInfo.name, true);
        });
        dialog.show();
    }

}
