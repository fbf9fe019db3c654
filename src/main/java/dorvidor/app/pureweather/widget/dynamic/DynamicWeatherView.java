/*
 * Animates a weather layer chosen by code. setWeatherCode maps the code to a type and seeds up to
 * 40 particles, and onDraw draws the type's background effect and the particles, moves each one
 * through advance, and schedules the next frame while the view is attached. Positions are kept as
 * fractions of the view's width and height, so they survive a resize. Time is measured between
 * frames and capped, so pauses do not make things jump.
 */
package dorvidor.app.pureweather.widget.dynamic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Objects;
import java.util.Random;

/**
 * Draws a light animated layer by weather code: a pulsing sun glow, drifting clouds,
 * falling rain or snow, or a fog veil; unknown codes draw nothing.
 */
public class DynamicWeatherView extends View {

    private static final int NONE = 0;
    private static final int CLEAR = 1;
    private static final int CLOUD = 2;
    private static final int RAIN = 3;
    private static final int SNOW = 4;
    private static final int FOG = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    /**
     * Sized for the largest particle count, which is 40 for rain. Only the first count entries are
     * used.
     */
    private final float[] px = new float[40];
    private final float[] py = new float[40];
    private final float[] speed = new float[40];
    private final float[] size = new float[40];
    private final float density;
    private String code;
    private int type = NONE;
    private int count;
    /**
     * A value of 0 means there is no previous frame, so the next frame's step is 0.
     */
    private long lastTime;
    /**
     * Seconds of animation so far, which drive the sun pulse, the fog breathing and the snow sway.
     */
    private float time;

    public DynamicWeatherView(Context context) {
        this(context, null);
    }

    public DynamicWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setWeatherCode(String code) {
        // Particles are reseeded only when the code changes, so repeating the same code keeps the
        // animation running smoothly. invalidate runs either way.
        if (!Objects.equals(this.code, code)) {
            this.code = code;
            type = typeOf(code);
            // Only rain, snow and cloud have particles: 40, 30 and 4. Clear and fog draw only
            // their background effect.
            count = type == RAIN ? 40 : type == SNOW ? 30 : type == CLOUD ? 4 : 0;
            for (int i = 0; i < count; i++) {
                float r = random.nextFloat();
                // Clouds start with x between -0.3 and 1.3 of the width, so some begin partly
                // off-screen, and y between 0.03 and 0.28 of the height, near the top.
                px[i] = type == CLOUD ? random.nextFloat() * 1.6f - 0.3f : random.nextFloat();
                py[i] = type == CLOUD ? 0.03f + random.nextFloat() * 0.25f : random.nextFloat();
                // Speeds are fractions of the view per second, vertical for rain and snow and
                // horizontal for clouds. Rain moves at 0.8 to 1.4, so a drop crosses the view in
                // under about 1.25 s. Snow moves at 0.05 to 0.15 and clouds at 0.01 to 0.03.
                speed[i] = type == RAIN ? 0.8f + r * 0.6f : type == SNOW ? 0.05f + r * 0.1f
                        : 0.01f + r * 0.02f;
                // Speed and size use the same r, so longer drops, bigger flakes and wider clouds
                // also move faster. Rain streaks are 10 to 20 dp long, flakes have a radius of 1.5
                // to 4 dp, and clouds are 0.3 to 0.55 of the width wide.
                size[i] = type == RAIN ? 10 + r * 10 : type == SNOW ? 1.5f + r * 2.5f
                        : 0.3f + r * 0.25f;
            }
            lastTime = 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (type == NONE) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // The first frame after a reset has a step of 0, and steps are capped at 0.1 s. For
        // example, a 500 ms gap advances only 0.1 s.
        float dt = lastTime == 0 ? 0 : Math.min(0.1f, (now - lastTime) / 1000f);
        lastTime = now;
        time += dt;
        int w = getWidth();
        int h = getHeight();
        if (type == CLEAR) {
            // sin(time·π/2) repeats every 4 s, so the glow radius swings by ±10% on that cycle.
            float pulse = 1 + 0.1f * (float) Math.sin(time * Math.PI / 2);
            paint.setColor(0xFFFFE082);
            for (int k = 1; k <= 3; k++) {
                // setAlpha after setColor replaces the colour's alpha. The three circles have
                // radii r, r/2 and r/3 with alpha 15, 30 and 45, so they stack brightest at the
                // centre.
                paint.setAlpha(15 * k);
                canvas.drawCircle(w * 0.85f, h * 0.06f, w * 0.3f * pulse / k, paint);
            }
        } else if (type == FOG) {
            // Alpha swings between 50 and 90 over a cycle of about 12.6 s and is shifted into the
            // top byte of a grey RGB.
            int alpha = (int) (70 + 20 * Math.sin(time * 0.5));
            canvas.drawColor((alpha << 24) | 0xC8C8C8);
        }
        // code cannot be null here, since typeOf maps null to NONE and NONE has already returned.
        // This colour only affects types with particles.
        paint.setColor("2".equals(code.trim()) ? 0x50B0B0B0 : type == RAIN ? 0x66FFFFFF
                : type == SNOW ? 0xCCFFFFFF : 0x40FFFFFF);
        paint.setStrokeWidth(1.5f * density);
        for (int i = 0; i < count; i++) {
            float x = px[i] * w;
            float y = py[i] * h;
            if (type == RAIN) {
                float len = size[i] * density;
                canvas.drawLine(x, y, x - len * 0.15f, y + len, paint);
            } else if (type == SNOW) {
                // Each flake sways by ±2% of the width, and its index offsets the phase so flakes
                // do not move together.
                x += 0.02f * w * (float) Math.sin(time * 1.5f + i);
                canvas.drawCircle(x, y, size[i] * density, paint);
            } else {
                // The ellipse height is 0.36 of its width, centred on the particle.
                float ew = size[i] * w;
                canvas.drawOval(x - ew / 2, y - ew * 0.18f, x + ew / 2, y + ew * 0.18f, paint);
            }
            // Moving after drawing means this frame shows the positions reached in the previous
            // frame.
            advance(i, dt);
        }
        // The loop stops once the view is detached. A later invalidate restarts it, and the capped
        // step keeps the first frame back from jumping.
        if (isAttachedToWindow()) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Clouds drift right and wrap from 1.3 back to -0.3. Their half-width is at most 0.275, so
     * they leave and return fully off-screen. Rain and snow fall and reappear just above the top
     * at a new random x.
     */
    private void advance(int i, float dt) {
        if (type == CLOUD) {
            px[i] += speed[i] * dt;
            if (px[i] > 1.3f) {
                px[i] = -0.3f;
            }
        } else {
            py[i] += speed[i] * dt;
            if (py[i] > 1.02f) {
                py[i] = -0.05f;
                px[i] = random.nextFloat();
            }
        }
    }

    /**
     * The code is trimmed before matching, so " 3" and "3" give the same type, and any code that
     * is not listed draws nothing.
     */
    private static int typeOf(String code) {
        return code == null ? NONE : switch (code.trim()) {
            case "0" -> CLEAR;
            case "1", "2" -> CLOUD;
            case "3", "4", "5", "6", "7", "8", "9", "10", "19" -> RAIN;
            case "13", "14", "15", "16", "17" -> SNOW;
            case "18", "53", "20", "29", "30" -> FOG;
            default -> NONE;
        };
    }
}
