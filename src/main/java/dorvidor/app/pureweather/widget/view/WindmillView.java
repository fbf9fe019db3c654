/*
 * Animates by redrawing frame after frame: onDraw advances the blade angle by the time since the
 * previous frame. While the level is positive and the view is attached, it schedules the next
 * frame. lastTime 0 means no previous frame. setWindLevel, attaching and detaching all reset it,
 * so the first frame after them draws without turning and no stale gap becomes a jump.
 */
package dorvidor.app.pureweather.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a windmill (a pole and three blades around a hub) whose blades turn continuously,
 * faster for higher wind levels; level 0 keeps it still.
 */
public class WindmillView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path blade = new Path();
    private final float density;
    private int level;
    /**
     * Degrees, kept in [0, 360) by the modulo in onDraw.
     */
    private float angle;
    private long lastTime;

    public WindmillView(Context context) {
        this(context, null);
    }

    public WindmillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setColor(0xEEFFFFFF);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setWindLevel(int level) {
        // Negative levels clamp to 0, which stops the turning and the frame loop.
        this.level = Math.max(0, level);
        lastTime = 0;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        lastTime = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        lastTime = 0;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() * 0.4f;
        // Blade length is 95% of the smaller of half the width and the hub height (40% of the view
        // height): a 200 x 300 view gives cx 100, cy 120, len 95.
        float len = Math.min(cx, cy) * 0.95f;
        // Skips drawing at zero size, such as before layout.
        if (len <= 0) {
            return;
        }
        paint.setStrokeWidth(3 * density);
        canvas.drawLine(cx, cy, cx, getHeight(), paint);
        long now = SystemClock.uptimeMillis();
        if (level > 0 && lastTime > 0) {
            // Turns 40 degrees per second per level: level 3 over a 16-ms frame adds 40 * 3 * 16 /
            // 1000 = 1.92 degrees.
            angle = (angle + 40f * level * (now - lastTime) / 1000f) % 360f;
        }
        lastTime = now;
        float w = len * 0.12f;
        blade.reset();
        blade.moveTo(0, 0);
        // A narrow leaf from the hub pointing up, pulled out to either side by control points w
        // wide at 30% of its length.
        blade.quadTo(w, -len * 0.3f, 0, -len);
        blade.quadTo(-w, -len * 0.3f, 0, 0);
        blade.close();
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(cx, cy);
            // The three copies are 120 degrees apart; save and restore undo each translate and
            // rotate before the next blade.
            canvas.rotate(angle + i * 120);
            canvas.drawPath(blade, paint);
            canvas.restore();
        }
        canvas.drawCircle(cx, cy, 4 * density, paint);
        // Level 0 or detachment ends the loop; setWindLevel and onAttachedToWindow call invalidate
        // to start it again.
        if (level > 0 && isAttachedToWindow()) {
            postInvalidateOnAnimation();
        }
    }
}
