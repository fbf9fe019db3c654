/*
 * Lays out two TextViews in a FrameLayout: the title in the centre and the right button pinned to
 * the end at full height. Both texts can come from the standard text and hint XML attributes,
 * which the constructor reads once. The setters change them afterwards.
 */
package com.velrimex.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A 56dp top bar with a centred title and an optional clickable button on the right. */
public class PureTopBar extends FrameLayout {

    private final TextView titleView;
    private final TextView rightView;

    public PureTopBar(Context context) {
        this(context, null);
    }

    public PureTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // This is only a minimum, so taller content or a larger explicit height still wins.
        setMinimumHeight((int) (56 * density));

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(0xFF333333);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightView = new TextView(context);
        rightView.setTextSize(15);
        rightView.setTextColor(0xFF333333);
        rightView.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        rightView.setPadding(pad, 0, pad, 0);
        rightView.setClickable(true);
        // MATCH_PARENT height makes the right button's touch area span the whole height of the
        // bar.
        addView(rightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        if (attrs != null) {
            // Sorted ascending: text < hint.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            // Index 0 is the text attribute, used for the title. Index 1 is the hint attribute,
            // reused as the right button's label. An unset attribute gives null text.
            titleView.setText(a.getText(0));
            rightView.setText(a.getText(1));
            // Recycling returns the TypedArray to the framework, so it must not be read after
            // this.
            a.recycle();
        }
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public void setRightVisibility(int visibility) {
        rightView.setVisibility(visibility);
    }
}
