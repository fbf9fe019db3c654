/*
 * Finds the top bar and the alarm list inside the source view and assigns them to the activity's
 * fields. A missing id or a wrong view type fails inside this constructor. unbind does nothing, so
 * the fields stay set.
 */
package dorvidor.app.pureweather.module;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrimex.app.widget.PureTopBar;

import dorvidor.app.pureweather.R;

public class AlarmDetailsActivity_ViewBinding implements Unbinder {
  @UiThread
  public AlarmDetailsActivity_ViewBinding(AlarmDetailsActivity target, View source) {
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", PureTopBar.class);
    target.mAlarmRv = Utils.findRequiredViewAsType(source, R.id.alarms, "field 'mAlarmRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
