/*
 * Adapts an RxJava Observer to request hooks. onSubscribe registers the Disposable with
 * RequestManager under tag and shows progress. Each onNext becomes onSuccess. onError passes the
 * message, or toString when the message is null, to onFailure and then runs end; onComplete runs
 * only end. end unregisters the request, hides progress and calls onRequestEnd.
 */
package lib.android.base.net.observer;

import android.widget.Toast;

import com.toolkit.android.core.BaseLibrary;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import lib.android.base.core.utils.common.Logger;
import lib.android.base.net.lifecycle.ProgressView;
import lib.android.base.net.lifecycle.RequestManager;

/**
 * Subscribes to one request on behalf of a tag (its owner, which can cancel it through
 * RequestManager), showing the optional ProgressView while it runs. Hooks run in the order
 * onRequestStart, onSuccess or onFailure, onRequestEnd.
 */
public abstract class ResponseObserver<T> implements Observer<T> {

    public final Object tag;

    public final ProgressView progressView;

    /**
     * Saved in onSubscribe so end can remove exactly this request from its tag's group.
     */
    public Disposable disposable;

    public ResponseObserver(Object tag) {
        this(tag, null);
    }

    public ResponseObserver(Object tag, ProgressView progressView) {
        this.tag = tag;
        this.progressView = progressView;
    }

    public void onRequestStart() {
    }

    public abstract void onSuccess(T response);

    public void onFailure(String errorMessage) {
        Logger.log("request failed: " + errorMessage);
        // Toasts through BaseLibrary's context, so it does not need an activity; an override that
        // skips super also drops this log and toast.
        Toast.makeText(BaseLibrary.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    public void onRequestEnd() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        RequestManager.getInstance().add(tag, d);
        if (progressView != null) {
            progressView.showProgress();
        }
        onRequestStart();
    }

    @Override
    public void onNext(T t) {
        // Runs for every item, so a stream emitting several values calls onSuccess several times.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage() == null ? e.toString() : e.getMessage());
        end();
    }

    @Override
    public void onComplete() {
        end();
    }

    /**
     * Final, so unregistering and hiding progress always happen together; a request cancelled
     * through cancelAll gets no onError or onComplete, so end does not run for it.
     */
    public final void end() {
        RequestManager.getInstance().remove(tag, disposable);
        if (progressView != null) {
            progressView.hideProgress();
        }
        onRequestEnd();
    }
}
