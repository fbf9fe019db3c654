/*
 * Creates the ProgressBar the first time showLoading runs and then only toggles visibility.
 * Loading hides every other child, and showing content brings them back.
 */
package com.velrimex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Wraps its content and swaps it for a centred ProgressBar while loading. */
public class LoadingWrapLayout extends FrameLayout {

    private ProgressBar progressBar;

    public LoadingWrapLayout(Context context) {
        super(context);
    }

    public LoadingWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        // The bar is added only once, so repeated calls reuse the same one.
        if (progressBar == null) {
            progressBar = new ProgressBar(getContext());
            addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // INVISIBLE rather than GONE keeps the children's space, so the layout does not change
        // size while loading.
        setContentVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        // If showLoading never ran there is no bar to hide, so this call only shows the children.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        setContentVisibility(View.VISIBLE);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The bar is a child too, so it is skipped to keep its own visibility.
            if (child != progressBar) {
                child.setVisibility(visibility);
            }
        }
    }
}
