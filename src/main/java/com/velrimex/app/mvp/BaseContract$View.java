package com.velrimex.app.mvp;

import androidx.lifecycle.LifecycleOwner;

import lib.android.base.net.lifecycle.ProgressView;

/**
 * Base of every MVP view contract: a screen with a lifecycle that can show request progress.
 */
public interface BaseContract$View extends ProgressView, LifecycleOwner {
}
