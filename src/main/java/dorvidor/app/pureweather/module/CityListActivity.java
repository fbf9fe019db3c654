/*
 * Shows the saved cities in a two-column grid and serves as the view side of CityListContract.
 * onCreate creates the presenter before setupViews, because the adapter is built over the
 * presenter's own cities list. The presenter refills that list and then signals through
 * updateCities, refreshItems or onCityRemoved. Tapping a card selects that city, and the right
 * button of the top bar toggles edit mode, which shows the remove and select icons on every card.
 * Back presses go to the presenter, which calls exit only when the screen should really close.
 */
package dorvidor.app.pureweather.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.velrimex.app.widget.PureTopBar;
import com.velrimex.app.widget.dialog.PureAlertDialog;
import com.velrimex.app.widget.recyclerview.adapter.common.CommonAdapter;
import com.velrimex.app.widget.recyclerview.adapter.common.ViewHolder;

import dorvidor.app.pureweather.R;
import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.Weather;
import dorvidor.app.pureweather.module.search.SearchActivity;
import dorvidor.app.pureweather.support.locate.ALocationClientImpl;
import dorvidor.app.pureweather.support.locate.LocationPermissionHelper;

import lib.android.base.core.utils.common.DimenUtils;
import lib.android.base.core.utils.common.statusbar.StatusBarHelper;

import pure.weather.core.support.WeatherStyles;
import pure.weather.core.support.locate.LocationClient;

public class CityListActivity extends BaseActivity implements CityListContract$View {

    public RecyclerView mCitiesRv;
    public PureTopBar mTopBar;

    public CityListContract$Presenter presenter;

    public CommonAdapter<CityWeather> cityAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.apply(this);

        // Must come before setupViews, because the adapter reads presenter.getCities().
        presenter = new CityListPresenterImpl(this);

        /* setup views */
        setupViews();

        // Passing true plays the layout animation on the first fill.
        presenter.loadCities(true);
    }

    public final void setupViews() {
        // 解决更新数据导致item闪烁的问题
        if (mCitiesRv.getItemAnimator() != null) {
            ((SimpleItemAnimator) mCitiesRv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The grid has two columns, and MyItemDecoration relies on that count.
        mCitiesRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Converts 20 dp to pixels and truncates the result to an int.
        mCitiesRv.addItemDecoration(new MyItemDecoration((int) DimenUtils.dpToPx(20)));
        // The adapter holds the presenter's list instance, so presenter changes show up after one
        // of the notify calls.
        cityAdapter = new CommonAdapter<CityWeather>(getContext(), R.layout.item_city_list, presenter.getCities()) {
            @Override
            public void convert(ViewHolder holder, CityWeather cityWeather) {
                Weather weather = cityWeather.weather;
                holder.setText(R.id.name, cityWeather.name);
                holder.setText(R.id.temperature, cityWeather.weather.realtime.temp + "°C");
                holder.setImageResource(R.id.weather_icon, WeatherStyles.getWeatherIcon(weather.realtime.weatherCode));
                // The remove and select icons follow edit mode, and refreshItems rebinds every row
                // when the mode changes. INVISIBLE keeps the icons' space, so cards keep their
                // size.
                holder.setVisibility(R.id.remove, presenter.isEditMode() ? View.VISIBLE : View.INVISIBLE);
                holder.setVisibility(R.id.select_icon, presenter.isEditMode() ? View.VISIBLE : View.INVISIBLE);

                // mutate gives each card its own background, coloured from the style of its
                // weather code.
                GradientDrawable gradientDrawable = (GradientDrawable) holder.getView(R.id.weather_bg).getBackground().mutate();
                gradientDrawable.setColor(WeatherStyles.getStyle(getContext(), weather.realtime.weatherCode).getBackgroundColor());
                holder.getView(R.id.remove).setOnClickListener(v -> {
                    PureAlertDialog alertDialog = new PureAlertDialog(getContext());
                    alertDialog.setTitleText("提示");
                    alertDialog.setContentText("确定要移除" + cityWeather.name + "吗？");
                    alertDialog.setPositiveText("移除");
                    alertDialog.setOnPositiveClickListener(alertDialog1 -> {
                        alertDialog1.dismiss();
                        // The adapter position is read when the dialog is confirmed, not when the
                        // row was bound, so rows removed in between still leave the correct index.
                        presenter.removeCity(holder.getAdapterPosition());
                    });
                    alertDialog.show();
                });
            }
        };
        cityAdapter.setOnItemClickListener((holder, position) -> {
            presenter.selectCity(position);
        });
        mCitiesRv.setAdapter(cityAdapter);

        mTopBar.setOnRightClickListener(v -> presenter.toggleEditMode());
    }

    /**
     * Called by the view binding when add_city is clicked.
     */
    public void onAddCity() {
        SearchActivity.start(getContext());
    }

    @Override
    public void showRightButton() {
        mTopBar.setRightVisibility(View.VISIBLE);
    }

    @Override
    public void hideRightButton() {
        mTopBar.setRightVisibility(View.INVISIBLE);
    }

    @Override
    public void finishDelayed(long delayMills) {
        // Used after a located city is added. The delay lets the screen stay visible briefly
        // before it closes.
        getWindow().getDecorView().postDelayed(this::finish, delayMills);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the presenter decides between leaving edit mode, doing nothing
        // and exit.
        presenter.onBackPressed();
    }

    @Override
    public void exit() {
        // Calls the superclass's back handling directly, which skips this class's override and so
        // avoids looping back into the presenter.
        super.onBackPressed();
    }

    @Override
    public void refreshItems() {
        // Rebinds every row without replacing the list. With four cities, rows 0 to 3 are rebound
        // so their edit icons update, and change animations were turned off in setupViews.
        cityAdapter.notifyItemRangeChanged(0, presenter.getCities().size());
    }

    @Override
    public void showAddCityDialog() {
        PureAlertDialog dialog = new PureAlertDialog(getContext());
        dialog.setTitleText("提示");
        dialog.setContentText("自动获取你的位置并添加到城市列表。");
        // Touching outside cannot dismiss the dialog, so the user must pick one of the two ways to
        // add a city.
        dialog.setOutsideCancelable(false);
        dialog.setPositiveText("定位添加");
        dialog.setOnPositiveClickListener(alertDialog -> {
            alertDialog.dismiss();
            // Location starts only after permission is granted. The listener stops the client on
            // the first fix, so only one city is added per request.
            LocationPermissionHelper locationPermissionHelper = new LocationPermissionHelper(this, this, () -> {
                LocationClient locationClient = new ALocationClientImpl(this, this);
                locationClient.registerLocationListener(location -> {
                    locationClient.stop();
                    presenter.addCityAtLocation(location.getLatLng());
                });
                locationClient.start();
            });
            locationPermissionHelper.request();
        });
        dialog.setNegativeText("手动添加");
        dialog.setOnNegativeClickListener(alertDialog -> {
            SearchActivity.start(getContext());
            alertDialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void updateCities(boolean animate) {
        cityAdapter.notifyDataSetChanged();
        if (animate) {
            mCitiesRv.scheduleLayoutAnimation();
        }
    }

    @Override
    public void onCityRemoved(int position) {
        cityAdapter.notifyItemRemoved(position);
        // getItemCount already excludes the removed city. With five cities, removing position 1
        // leaves four, so rows 1 to 3 are rebound and each holder gets its new position.
        cityAdapter.notifyItemRangeChanged(position, cityAdapter.getItemCount() - position);
    }

    @Override
    public void showMinCityWarning() {
        Toast.makeText(this, "至少要保留一个城市哦~", Toast.LENGTH_SHORT).show();
    }

    /**
     * Every item gets right and bottom spacing. Only layout positions 0 and 1, the first row of
     * the two-column grid, also get top spacing.
     */
    public static class MyItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public MyItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.right = outRect.bottom = spacing;
            if (parent.getChildLayoutPosition(view) < 2) {
                outRect.top = spacing;
            }
        }

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CityListActivity.class));
    }

}
