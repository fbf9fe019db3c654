/*
 * Draws hourly temperatures. onMeasure widens the view to at least 56 dp per hour and prefers a
 * height of 150 dp. onDraw finds the highest and lowest temperature, maps each hour to the centre
 * of an equal-width cell with the hottest at the top, and draws a line through the points with a
 * dot and temperature label at each. It also writes two text rows along the bottom.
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

import dorvidor.app.pureweather.model.Hour;

/**
 * Draws hourly temperatures as a polyline with a dot and "N°" label at each hour, and the
 * hour ("HH:mm") and weather text under each point. Each hour takes at least 56dp of width,
 * so the view can sit in a HorizontalScrollView.
 */
public class HourWeatherView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    /**
     * The list is kept as given, so later changes to it appear on the next draw.
     */
    private List<Hour> hours;

    public HourWeatherView(Context context) {
        this(context, null);
    }

    public HourWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(0xFFFFB74D);
        dotPaint.setColor(0xFFFFB74D);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setHours(List<Hour> hours) {
        this.hours = hours;
        // requestLayout is needed because the measured width depends on the number of hours.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = hours == null ? 0 : hours.size();
        // The width is the larger of the offered size and the hours' minimum. For example, 24
        // hours at density 3 need 4032 px.
        int width = Math.max(MeasureSpec.getSize(widthMeasureSpec), (int) (n * 56 * density));
        setMeasuredDimension(width, resolveSize((int) (150 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Hour> list = hours;
        if (list == null || list.isEmpty()) {
            return;
        }
        int n = list.size();
        // Finds the highest and lowest temperature in one pass. A single null hour skips the whole
        // drawing.
        int hi = Integer.MIN_VALUE;
        int lo = Integer.MAX_VALUE;
        for (Hour h : list) {
            if (h == null) {
                return;
            }
            hi = Math.max(hi, h.temp);
            lo = Math.min(lo, h.temp);
        }
        float text = textPaint.getTextSize();
        // Leaves room above the highest point for its temperature label.
        float top = 12 * density + text;
        // The vertical range for the line. The bottom reserves three text heights plus 20 dp for
        // the time and weather rows.
        float span = getHeight() - 3 * text - 20 * density - top;
        float cell = getWidth() / (float) n;
        path.reset();
        for (int i = 0; i < n; i++) {
            Hour h = list.get(i);
            float x = cell * (i + 0.5f);
            // The highest temperature maps to top and the lowest to top + span. For example, with
            // hi 30 and lo 20, a temperature of 25 lands at top + span/2. When all temperatures
            // are equal they sit on the middle line, which also avoids dividing by zero.
            float y = hi == lo ? top + span / 2 : top + (hi - h.temp) * span / (hi - lo);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 3 * density, dotPaint);
            canvas.drawText(h.temp + "°", x, y - 8 * density, textPaint);
            String t = h.time == null ? "" : h.time.trim();
            // Keeps the last five characters, so a value shaped like "yyyy-MM-dd HH:mm" shows as
            // "HH:mm". Shorter strings are shown whole.
            t = t.length() >= 5 ? t.substring(t.length() - 5) : t;
            canvas.drawText(t, x, getHeight() - 2 * text - 8 * density, textPaint);
            canvas.drawText(h.weather == null ? "" : h.weather, x, getHeight() - text, textPaint);
        }
        canvas.drawPath(path, linePaint);
    }
}
