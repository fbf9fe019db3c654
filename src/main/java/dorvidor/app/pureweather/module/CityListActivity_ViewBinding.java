/*
 * Assigns the city grid and the top bar from the source view, and sends clicks on the add_city
 * view to onAddCity. The click goes through ButterKnife's debouncing listener, which drops
 * repeated clicks. unbind does nothing.
 */
package dorvidor.app.pureweather.module;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrimex.app.widget.PureTopBar;

import dorvidor.app.pureweather.R;

public class CityListActivity_ViewBinding implements Unbinder {
  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    target.mCitiesRv = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'mCitiesRv'", RecyclerView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", PureTopBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_city, "method 'onAddCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCity();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
