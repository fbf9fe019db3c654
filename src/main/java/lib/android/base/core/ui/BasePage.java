package lib.android.base.core.ui;

/**
 * A screen of the app.
 */
public interface BasePage {
}
