/*
 * Paints the status bar white and toggles only the light-status-bar flag, keeping every other
 * system UI flag as it was.
 */
package lib.android.base.core.utils.common.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Gives the status bar the window's white background, with dark or light icons.
 */
public class StatusBarHelper {

    /**
     * Defaults to dark icons, which stand out on the white bar.
     */
    public static void apply(Activity activity) {
        apply(activity, false);
    }

    public static void apply(Activity activity, boolean lightIcons) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Clearing the flag gives light icons and setting it gives dark ones; other bits of flags
        // pass through unchanged.
        decorView.setSystemUiVisibility(lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
