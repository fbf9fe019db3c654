/*
 * Gets the location permission before running a callback. request runs the callback at once if the
 * permission is held; otherwise it shows the system prompt and waits for the owner's next resume
 * that finds the permission granted. The helper observes the owner only while it waits and removes
 * itself on success or on destroy.
 */
package dorvidor.app.pureweather.support.locate;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Asks for the location permission and runs its callback once it is granted: at once when it
 * already is, else when the owner resumes after the permission prompt with it granted.
 */
public class LocationPermissionHelper implements DefaultLifecycleObserver {

    /**
     * Both fine and coarse are requested, but isGranted checks only fine, so a grant of coarse
     * alone does not count.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public final Activity activity;

    public final LifecycleOwner owner;

    public final Runnable onGranted;

    public LocationPermissionHelper(Activity activity, LifecycleOwner owner, Runnable onGranted) {
        this.activity = activity;
        this.owner = owner;
        this.onGranted = onGranted;
    }

    public boolean isGranted() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * If the owner is already resumed, LifecycleRegistry delivers onResume while the observer is
     * being added. At that point the permission is still missing, so nothing runs until the prompt
     * returns and the owner resumes again.
     */
    public void request() {
        if (isGranted()) {
            onGranted.run();
            return;
        }
        owner.getLifecycle().addObserver(this);
        // The request code is not read anywhere here, because the outcome is taken from the
        // following onResume rather than from a permission-result callback.
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (isGranted()) {
            owner.getLifecycle().removeObserver(this);
            onGranted.run();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }
}
