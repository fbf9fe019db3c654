/*
 * Builds a horizontal row in code: the title takes all the width left over by weight, and the
 * single-line description sits at the end. The title comes only from the XML text attribute at
 * inflation. Only the description can change afterwards, through setDescText.
 */
package com.velrimex.app.widget.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A clickable settings row with a title on the left and a grey description on the right. */
public class SettingsSelectItem extends LinearLayout {

    private final TextView descView;

    public SettingsSelectItem(Context context) {
        this(context, null);
    }

    public SettingsSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The row itself is clickable and focusable, so a click listener set on the item handles
        // taps anywhere in it.
        setClickable(true);
        setFocusable(true);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight((int) (56 * density));

        TextView titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(0xFF333333);
        if (attrs != null) {
            // Without attrs, as when the view is built in code, the title stays empty.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            titleView.setText(a.getText(0));
            a.recycle();
        }
        // Zero width with weight 1 pushes the description to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        descView = new TextView(context);
        descView.setTextSize(14);
        descView.setTextColor(0xFF999999);
        descView.setSingleLine(true);
        addView(descView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDescText(CharSequence text) {
        descView.setText(text);
    }
}
