/*
 * The constructor subscribes the presenter to its view's lifecycle, so the callbacks below run by
 * themselves and subclasses never call them directly.
 */
package com.velrimex.app.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velrimex.app.core.model.NothingEvent;

import lib.android.base.net.lifecycle.RequestManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Follows its view's lifecycle: registered with EventBus from create to destroy, and on destroy
 * its pending requests (tagged with the presenter) are cancelled.
 */
public abstract class BasePresenter<V extends BaseContract$View> implements DefaultLifecycleObserver {

    public V view;

    public BasePresenter(@NonNull V view) {
        this.view = view;
        // Adding the observer is what leads to onCreate. If the view is already past creation, the
        // lifecycle replays onCreate to the new observer.
        view.getLifecycle().addObserver(this);
    }

    public V getView() {
        return view;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        EventBus.getDefault().unregister(this);
        RequestManager.getInstance().cancelAll(this);
        // The presenter removes itself only after cleanup, so it gets no more callbacks after
        // destroy.
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * An empty subscriber that keeps the register call in onCreate from failing for subclasses
     * that declare no subscriber of their own.
     */
    @Subscribe
    public void onMessageEvent(NothingEvent event) {
    }
}
