/*
 * Implemented by screens that ResponseObserver shows and hides around a request.
 */
package lib.android.base.net.lifecycle;

/**
 * Something that shows a blocking progress indicator while a request runs.
 */
public interface ProgressView {

    void showProgress();

    void hideProgress();
}
