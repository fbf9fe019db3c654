/*
 * Static list that add appends to and remove takes the first equal entry from; an activity stays
 * referenced here until remove is called for it.
 */
package lib.android.base.core.utils.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, in creation order.
 */
public class ActivityCollector {

    public static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }
}
