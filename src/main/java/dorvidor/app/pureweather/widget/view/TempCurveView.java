/*
 * Plots two temperature series from a list of Forecast rows. onDraw scans every day for one shared
 * high and low, places day i at the centre of its equal-width slot, and hands each series to
 * drawSeries. drawSeries maps temperatures to y, builds the path, then adds dots and labels. The
 * segment between neighbouring days comes from the overridable lineTo, so a subclass can change
 * the line shape without touching layout or scaling. Only setForecasts replaces the list, and it
 * asks for a redraw; nothing is drawn while the list is null or empty.
 */
package dorvidor.app.pureweather.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import dorvidor.app.pureweather.model.Forecast;

/**
 * Draws the daily max and min temperatures as two smooth curves, with a dot and a "N°" label
 * at each day; days are spread evenly across the width.
 */
public class TempCurveView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by both series; drawSeries resets it before building each one.
     */
    private final Path path = new Path();
    private final float density;
    private List<Forecast> forecasts;

    public TempCurveView(Context context) {
        this(context, null);
    }

    public TempCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scales the dp-style constants below to pixels: at density 2 the stroke is 4 px and the
        // text 24 px.
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setForecasts(List<Forecast> forecasts) {
        this.forecasts = forecasts;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec, while height asks for 160 dp, e.g. 480 px at density 3.
        // resolveSize caps that by an AT_MOST spec or replaces it with an EXACTLY one.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (160 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Forecast> list = forecasts;
        if (list == null || list.isEmpty()) {
            return;
        }
        int n = list.size();
        int hi = Integer.MIN_VALUE;
        int lo = Integer.MAX_VALUE;
        for (Forecast f : list) {
            // One null day aborts the whole draw rather than leaving a gap in the curves.
            if (f == null) {
                return;
            }
            // Both fields feed both bounds, so a row whose min exceeds its max still lies inside
            // the range.
            hi = Math.max(hi, Math.max(f.tempMax, f.tempMin));
            lo = Math.min(lo, Math.min(f.tempMax, f.tempMin));
        }
        float pad = 28 * density;
        // Vertical room between the two 28-dp pads; the labels above the top point and below the
        // bottom point use those pads.
        float span = getHeight() - 2 * pad;
        float[] xs = new float[n];
        int[] max = new int[n];
        int[] min = new int[n];
        for (int i = 0; i < n; i++) {
            // Example: width 700 and n 7 give x 50, 150, ..., 650, each day centred in a 100-px
            // slot.
            xs[i] = getWidth() * (i + 0.5f) / n;
            max[i] = list.get(i).tempMax;
            min[i] = list.get(i).tempMin;
        }
        // Both series get the same hi and lo, so the two curves share one vertical scale; max
        // labels go above their dots, min labels below.
        drawSeries(canvas, xs, max, hi, lo, pad, span, 0xFFFFB74D, true);
        drawSeries(canvas, xs, min, hi, lo, pad, span, 0xFF4FC3F7, false);
    }

    /**
     * Joins two neighbouring days with a smooth curve.
     */
    protected void lineTo(Path path, float x0, float y0, float x1, float y1) {
        // Both control points sit at the mid x and take the end y values, so the curve leaves and
        // meets each day horizontally: from (0,100) to (100,50) the controls are (50,100) and
        // (50,50).
        float mx = (x0 + x1) / 2;
        path.cubicTo(mx, y0, mx, y1, x1, y1);
    }

    private void drawSeries(Canvas canvas, float[] xs, int[] temps, int hi, int lo,
                            float top, float span, int color, boolean above) {
        int n = xs.length;
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            // Linear map with hi at top and lo at top + span: with top 56, span 200, hi 30 and lo
            // 10, a 20 lands at y 156. When all temperatures are equal, the guard puts every point
            // mid-span instead of dividing by zero.
            ys[i] = hi == lo ? top + span / 2 : top + (hi - temps[i]) * span / (hi - lo);
        }
        path.reset();
        // xs has at least one entry because onDraw returns early on an empty list.
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < n; i++) {
            // Each segment goes through lineTo, so an override decides the shape without changing
            // the points.
            lineTo(path, xs[i - 1], ys[i - 1], xs[i], ys[i]);
        }
        linePaint.setColor(color);
        dotPaint.setColor(color);
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < n; i++) {
            canvas.drawCircle(xs[i], ys[i], 3 * density, dotPaint);
            // Label baseline is 8 dp above the dot, or 8 dp below it plus one text size so the
            // glyphs clear the dot.
            float ty = above ? ys[i] - 8 * density : ys[i] + 8 * density + textPaint.getTextSize();
            canvas.drawText(temps[i] + "°", xs[i], ty, textPaint);
        }
    }
}
