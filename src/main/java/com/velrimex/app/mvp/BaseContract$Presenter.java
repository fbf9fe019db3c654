package com.velrimex.app.mvp;

/**
 * Base of every MVP presenter contract.
 */
public interface BaseContract$Presenter {
}
