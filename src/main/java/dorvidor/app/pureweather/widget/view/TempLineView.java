/*
 * Keeps all of TempCurveView's measuring, scaling, dots and labels and replaces only the segment
 * between neighbouring days.
 */
package dorvidor.app.pureweather.widget.view;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Draws the daily max and min temperatures as two straight polylines, with a dot and a "N°" label
 * at each day; otherwise the same as TempCurveView.
 */
public class TempLineView extends TempCurveView {

    public TempLineView(Context context) {
        super(context);
    }

    public TempLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void lineTo(Path path, float x0, float y0, float x1, float y1) {
        // The previous day is already the path's current point, so only the end point is used and
        // x0, y0 are ignored.
        path.lineTo(x1, y1);
    }
}
