/*
 * A NestedScrollView subclass that adds no behaviour of its own.
 */
package dorvidor.app.pureweather.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The main screen's scroll container; draws nothing itself, it only scrolls its content.
 */
public class MyMainNestedScrollView extends NestedScrollView {

    /**
     * The three constructors mirror NestedScrollView's, so the view can be built in code or
     * inflated from XML with or without a default style.
     */
    public MyMainNestedScrollView(Context context) {
        super(context);
    }

    public MyMainNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMainNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
