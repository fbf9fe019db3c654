/*
 * Draws a sun arc from two "H:mm" strings. setTimes stores them and redraws, and onDraw turns both
 * into minutes of the day, computes the arc from the view size, and places the sun by the fraction
 * of daylight elapsed at the device's current local time. Nothing is drawn when a time cannot be
 * read or when sunset is not later than sunrise.
 */
package dorvidor.app.pureweather.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * Draws a dashed half-ellipse arc from sunrise (left) to sunset (right), the two times under
 * its ends, and a filled sun on the arc at the current time (clamped to the ends).
 */
public class SunView extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private String sunrise;
    private String sunset;

    public SunView(Context context) {
        this(context, null);
    }

    public SunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(1.5f * density);
        arcPaint.setColor(0xCCFFFFFF);
        // The dash pattern is 6 dp on and 4 dp off.
        arcPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        sunPaint.setColor(0xFFFFC107);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTimes(String sunrise, String sunset) {
        this.sunrise = sunrise;
        this.sunset = sunset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rise = toMinutes(sunrise);
        int set = toMinutes(sunset);
        // Times across midnight, such as "22:00" to "02:00", give set <= rise and draw nothing, as
        // does an unreadable sunrise.
        if (rise < 0 || set <= rise) {
            return;
        }
        float text = textPaint.getTextSize();
        // The side padding is at least 12 dp and wide enough for half of an "00:00" label, so the
        // labels centred on the arc ends stay inside the view.
        float pad = Math.max(12 * density, textPaint.measureText("00:00") / 2 + 2 * density);
        float cx = getWidth() / 2f;
        // Two text heights are left below the arc's base line for the time labels.
        float baseY = getHeight() - 2 * text;
        float rx = cx - pad;
        float ry = baseY - 12 * density;
        if (rx <= 0 || ry <= 0) {
            return;
        }
        // The oval is centred on the base line, so the 180° to 360° sweep draws only its upper
        // half.
        oval.set(cx - rx, baseY - ry, cx + rx, baseY + ry);
        canvas.drawArc(oval, 180, 180, false, arcPaint);
        canvas.drawText(sunrise.trim(), cx - rx, baseY + 1.5f * text, textPaint);
        canvas.drawText(sunset.trim(), cx + rx, baseY + 1.5f * text, textPaint);
        Calendar c = Calendar.getInstance();
        // Only hours and minutes are used, so the sun moves in one-minute steps.
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        // For example, with rise 06:00 (360), set 18:00 (1080) and now 12:00 (720), f is 0.5 and
        // the angle is π/2, which puts the sun at (cx, baseY - ry), the top of the arc. Times
        // before sunrise clamp to the left end and times after sunset to the right.
        float f = Math.max(0f, Math.min(1f, (now - rise) / (float) (set - rise)));
        double angle = Math.PI * f;
        float sx = (float) (cx - rx * Math.cos(angle));
        float sy = (float) (baseY - ry * Math.sin(angle));
        canvas.drawCircle(sx, sy, 8 * density, sunPaint);
    }

    /**
     * "06:30" and "6:30:15" both give 390, because parts after the second are ignored. A string
     * with no colon, a non-number or null gives -1.
     */
    private static int toMinutes(String s) {
        if (s == null) {
            return -1;
        }
        String[] parts = s.trim().split(":");
        if (parts.length < 2) {
            return -1;
        }
        try {
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
