/*
 * applySchedulers returns a new Transformer that implements all three transformer interfaces, so
 * one call fits compose on an Observable, Single or Completable. Each overload subscribes on
 * Schedulers.io and delivers results on the Android main thread.
 */
package lib.android.base.net.rx;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One transformer for Observable, Single and Completable: work on the io scheduler, results on
 * Android's main thread.
 */
public class SchedulerProvider {

    public static <T> Transformer<T> applySchedulers() {
        return new Transformer<>();
    }

    /**
     * Holds no state, so creating one per call costs only an allocation.
     */
    public static class Transformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T>, CompletableTransformer {

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // subscribeOn moves the subscription and upstream work to io; observeOn moves the
            // emissions, so operators chained after compose run on the main thread.
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
