/*
 * Stand-in for room-rxjava2's RxRoom (not served): only createObservable, which the DAO calls.
 */
package androidx.room;

import androidx.annotation.NonNull;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.Set;
import java.util.concurrent.Callable;

public class RxRoom {

    public static final Object NOTHING = new Object();

    /**
     * Runs the query on subscribe and again after every write that the database's invalidation
     * tracker reports for one of the tables; a null result emits nothing. Disposing removes the
     * tracker's observer.
     */
    public static <T> Observable<T> createObservable(RoomDatabase database, boolean inTransaction,
                                                     String[] tableNames, Callable<T> callable) {
        Observable<Object> signals = Observable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(NOTHING);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(NOTHING);
        });
        // Unlike room-rxjava2, which subscribes and runs the query on the database's query
        // executor, this stub runs the query on the thread that subscribes or reports the
        // invalidation.
        return signals.concatMapMaybe(signal -> Maybe.fromCallable(
                () -> inTransaction ? database.runInTransaction(callable) : callable.call()));
    }
}
