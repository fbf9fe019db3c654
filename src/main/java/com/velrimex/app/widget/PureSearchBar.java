/*
 * Builds its EditText in code. On every text change it cancels any pending delivery, then delivers
 * either at once or after a 500 ms pause. The listener always gets the text as it stands at
 * delivery time, trimmed, so a debounced burst of typing reports only the final text.
 */
package com.velrimex.app.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A search bar holding one EditText that reports its trimmed text, optionally debounced. */
public class PureSearchBar extends LinearLayout {

    private final EditText editText;
    /**
     * Kept in one field so that removeCallbacks can find and cancel the same Runnable that
     * postDelayed queued.
     */
    private final Runnable deliver = this::deliver;
    private boolean delaySearch;
    private OnSearchTextChangedListener listener;

    public PureSearchBar(Context context) {
        this(context, null);
    }

    public PureSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setTextSize(15);
        editText.setTextColor(0xFF333333);
        editText.setHint("搜索城市");
        int pad = (int) (12 * density);
        editText.setPadding(pad, pad / 2, pad, pad / 2);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling first is what makes the debounce work. Typing "bei" quickly posts
                // three times, but only the last post runs, 500 ms after the final key.
                removeCallbacks(deliver);
                if (delaySearch) {
                    postDelayed(deliver, 500);
                } else {
                    deliver();
                }
            }
        });
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private void deliver() {
        if (listener != null) {
            // Trimming means "  beijing " arrives as "beijing". If no listener is set when
            // delivery runs, that change is simply not reported.
            listener.onSearchTextChanged(editText.getText().toString().trim());
        }
    }

    public void setEnableDelaySearch(boolean enable) {
        delaySearch = enable;
    }

    public void setOnSearchTextChangedListener(OnSearchTextChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSearchTextChangedListener {
        void onSearchTextChanged(String keyword);
    }
}
