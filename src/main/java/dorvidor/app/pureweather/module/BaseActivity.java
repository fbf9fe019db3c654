package dorvidor.app.pureweather.module;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.velrimex.app.core.model.NothingEvent;
import com.umeng.analytics.MobclickAgent;

import dorvidor.app.pureweather.R;

import lib.android.base.core.ui.BasePage;
import lib.android.base.core.utils.common.ActivityCollector;
import lib.android.base.core.utils.common.KeyboardUtils;
import lib.android.base.net.lifecycle.ProgressView;
import lib.android.base.net.lifecycle.RequestManager;
import lib.android.base.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The shared base for the app's activities. onCreate applies an optional theme before the platform
 * call, then sets the subclass layout, creates a non-cancelable loading dialog, binds views with
 * ButterKnife, records the activity in ActivityCollector and registers it on the default EventBus.
 * onDestroy removes it from the collector, cancels its requests through RequestManager and
 * unregisters it. Subclasses must supply getLayoutId and must call super.onCreate before they
 * touch bound views or the dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements ProgressView, BasePage {

    /**
     * Null until onCreate creates it, so showProgress and hideProgress depend on onCreate having
     * run.
     */
    public LoadingDialog progressDialog;

    public Context getContext() {
        return this;
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * A subclass returns true to get R.style.PureTheme. This is checked before super.onCreate so
     * the theme is in place before the window content is created.
     */
    public boolean hasCustomTheme() {
        return false;
    }

    public int getColorCompat(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before the normal back handling closes the page.
        KeyboardUtils.hideKeyboard(getContext(), getWindow().getDecorView());
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (hasCustomTheme()) {
            setTheme(R.style.PureTheme);
        }

        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(false);

        ButterKnife.bind(this);
        ActivityCollector.add(this);
        // EventBus rejects registering an object that has no @Subscribe method. onMessageEvent
        // below gives every subclass at least one.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityCollector.remove(this);
        // Cancels requests that RequestManager holds for this page, so their callbacks do not
        // reach a destroyed activity.
        RequestManager.getInstance().cancelAll(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        /* 友盟统计 */
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        /* 友盟统计 */
        MobclickAgent.onPause(this);
    }

    /**
     * An empty handler whose only job is to satisfy the EventBus registration in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NothingEvent event){
    }
}
