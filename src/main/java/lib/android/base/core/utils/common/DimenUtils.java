/*
 * Uses the system display density, so 16 dp at density 2.5 gives 40 px.
 */
package lib.android.base.core.utils.common;

import android.content.res.Resources;

public class DimenUtils {

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
