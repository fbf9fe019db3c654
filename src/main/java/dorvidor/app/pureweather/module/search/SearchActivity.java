/*
 * Screen for finding and adding a city. Typed keywords go to the presenter. The presenter answers
 * through the SearchContract$View callbacks, which refill one shared Items list and redraw the
 * RecyclerView. Without location permission the default list loads at once. Otherwise a single
 * location fix loads the nearby list. Tapping a city hands it to the presenter, and the screen
 * finishes once the city has been saved.
 */
package dorvidor.app.pureweather.module.search;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrimex.app.widget.LoadingWrapLayout;
import com.velrimex.app.widget.PureSearchBar;
import com.velrimex.app.widget.recyclerview.decoration.CommonItemDecoration;

import lib.android.base.core.utils.common.DimenUtils;
import lib.android.base.core.utils.common.statusbar.StatusBarHelper;

import lib.pure.base.list.adapter.binder.ClickableItemViewBinder;

import com.tbruyelle.rxpermissions2.RxPermissions;

import pure.weather.core.support.locate.LocationClient;

import me.drakeet.multitype.Items;

import dorvidor.app.pureweather.R;
import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.City;
import dorvidor.app.pureweather.module.BaseActivity;
import dorvidor.app.pureweather.module.search.adapter.SearchCityItemViewBinder;
import dorvidor.app.pureweather.support.locate.ALocationClientImpl;
import dorvidor.app.pureweather.support.locate.LocationPermissionHelper;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SearchActivity extends BaseActivity implements SearchContract$View {

    /**
     * These three views are filled by SearchActivity_ViewBinding and must be set before onCreate
     * uses them.
     */
    public PureSearchBar mSearchBar;
    public RecyclerView mSearchRv;
    public LoadingWrapLayout mLoadingWrapLayout;

    public SearchContract$Presenter presenter;

    public MultiTypeAdapter adapter;
    /**
     * The one list behind the adapter. The show methods clear and refill it in place, so the
     * adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    public Items cities = new Items();

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_city;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.apply(this, false);
        getWindow().setNavigationBarColor(getColorCompat(R.color.bkg_default));

        presenter = new SearchPresenterImpl(this);

        mSearchBar.setEnableDelaySearch(true);
        // An empty keyword is passed on as well; the presenter then reloads the nearby list using
        // the last coordinates it stored.
        mSearchBar.setOnSearchTextChangedListener(keyword -> {
            presenter.searchCities(keyword);
        });

        mSearchRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSearchRv.addItemDecoration(new CommonItemDecoration(getContext(), getColorCompat(R.color.dividing_line),
                1, (int) DimenUtils.dpToPx(16f), 0, -1));

        adapter = new MultiTypeAdapter(cities);
        ClickableItemViewBinder<City, SearchCityItemViewBinder.ViewHolder> itemViewBinder = new SearchCityItemViewBinder(getContext());
        // Tapping a row only asks the presenter to save the city; the screen closes later, in
        // onCitySelected.
        itemViewBinder.setOnItemClickListener((holder, item, position) -> {
            presenter.selectCity(item);
        });
        adapter.register(City.class, itemViewBinder);

        mSearchRv.setAdapter(adapter);

        // Without the location permission the default list is shown right away.
        if (!new RxPermissions(this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            presenter.loadDefaultCities();
        }

        // When the helper runs this callback, the location client is created. With permission
        // already granted, nothing is loaded until the first fix arrives here.
        new LocationPermissionHelper(this, this, () -> {
            LocationClient locationClient = new ALocationClientImpl(this, this);
            locationClient.registerLocationListener(location -> {
                // The client is stopped on the first fix, so later fixes cannot start repeated
                // nearby loads that would cancel each other.
                locationClient.stop();
                presenter.loadNearbyCities(location.getLatLng().getLat(), location.getLatLng().getLng());
            });
            locationClient.start();
        }).request();
    }

    @Override
    public void showSearchResults(String keyword, List<City> results) {
        cities.clear();
        cities.addAll(results);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCities(List<City> cities) {
        this.cities.clear();
        this.cities.addAll(cities);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCitySelected(CityWeather cityWeather) {
        finish();
    }

    @Override
    public void showLoading() {
        mLoadingWrapLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        // Switches the wrap layout from its loading state back to the list.
        mLoadingWrapLayout.showContent();
    }

}
