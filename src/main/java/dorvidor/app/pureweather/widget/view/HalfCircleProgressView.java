/*
 * Draws an AQI gauge whose geometry is computed in onDraw from the current size. The half circle
 * sits on the bottom edge, and its radius is limited by both half the width and the height.
 * setProgress stores the value and redraws. The arc is clamped at 500, while the number shown is
 * the raw value.
 */
package dorvidor.app.pureweather.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws an AQI gauge: a grey 180° background arc, a coloured arc proportional to aqi/500
 * (coloured by AQI band) and the AQI number in the centre.
 */
public class HalfCircleProgressView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    /**
     * -1 means no value yet, so nothing is drawn until setProgress is called.
     */
    private int aqi = -1;

    public HalfCircleProgressView(Context context) {
        this(context, null);
    }

    public HalfCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Both arcs share a 10 dp stroke, and onDraw reads it back to size the half circle.
        float stroke = 10 * density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        // Round caps extend each arc end by half the stroke, which the stroke-wide margins in
        // onDraw leave room for.
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(0xFFDDDDDD);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int aqi) {
        this.aqi = aqi;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (aqi < 0) {
            return;
        }
        float stroke = arcPaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        // The centre sits one stroke above the bottom, and the radius is one stroke less than the
        // smaller of half the width and the height. For example, at density 3 (a 30 px stroke)
        // with a 200×120 px view, cx is 100, cy is 90 and r is 60. A radius of 0 or less draws
        // nothing.
        float cy = getHeight() - stroke;
        float r = Math.min(cx, cy) - stroke;
        if (r <= 0) {
            return;
        }
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // Start angle 180 with a sweep of 180 draws the upper half, from the left end clockwise
        // over the top.
        canvas.drawArc(oval, 180, 180, false, bgPaint);
        // Values above 500 fill the arc completely while the text still shows the raw number. For
        // example, 250 sweeps 90° and 600 sweeps 180°. A value of 0 draws only the grey arc.
        int value = Math.min(aqi, 500);
        if (value > 0) {
            arcPaint.setColor(colorOf(value));
            canvas.drawArc(oval, 180, 180f * value / 500, false, arcPaint);
        }
        // The text scales with the radius, and its baseline sits 0.15 r above the centre.
        textPaint.setTextSize(r * 0.45f);
        canvas.drawText(String.valueOf(aqi), cx, cy - r * 0.15f, textPaint);
    }

    /**
     * Uses the same band bounds as MainActivity.getAqiQuality, so the colour and the label always
     * agree.
     */
    private static int colorOf(int aqi) {
        if (aqi <= 50) {
            return 0xFF00E400;
        } else if (aqi <= 100) {
            return 0xFFFFFF00;
        } else if (aqi <= 150) {
            return 0xFFFF7E00;
        } else if (aqi <= 200) {
            return 0xFFFF0000;
        } else if (aqi <= 300) {
            return 0xFF99004C;
        }
        return 0xFF7E0023;
    }
}
