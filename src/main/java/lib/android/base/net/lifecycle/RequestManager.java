/*
 * Keeps one CompositeDisposable per tag in a map guarded by the instance lock. add creates the
 * group on first use. remove takes a request out of its group without disposing it. cancelAll
 * disposes the whole group and drops the tag, so a later add for that tag starts a fresh group.
 */
package lib.android.base.net.lifecycle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Running requests grouped by the object that started them, so an owner can cancel its own.
 */
public class RequestManager {

    public static final RequestManager instance = new RequestManager();

    public final Map<Object, CompositeDisposable> requests = new HashMap<>();

    public static RequestManager getInstance() {
        return instance;
    }

    public synchronized void add(Object tag, Disposable disposable) {
        CompositeDisposable group = requests.get(tag);
        if (group == null) {
            group = new CompositeDisposable();
            requests.put(tag, group);
        }
        group.add(disposable);
    }

    public synchronized void remove(Object tag, Disposable disposable) {
        CompositeDisposable group = requests.get(tag);
        if (group != null) {
            // delete, unlike remove, does not dispose the request; callers use it once a request
            // has ended.
            group.delete(disposable);
        }
    }

    public synchronized void cancelAll(Object tag) {
        // Removing the group from the map first means a disposed group is never reused by a later
        // add, which would dispose new requests at once.
        CompositeDisposable group = requests.remove(tag);
        if (group != null) {
            group.dispose();
        }
    }
}
