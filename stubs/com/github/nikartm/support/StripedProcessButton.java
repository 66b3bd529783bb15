// Stand-in for the striped process button library (not served): a button that draws moving diagonal
// stripes over itself between start() and stop(), shaped by its fluent setters.
package com.github.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Unlike the library, this stub reads none of the library's own XML attributes from attrs, so the
 * stripes are always white and 24 px wide, and only the fluent setters shape them.
 */
public class StripedProcessButton extends AppCompatButton {
    private static final float STRIPE_WIDTH = 24f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private float cornerRadius;
    private boolean revert;
    private boolean gradient;
    private float tilt;
    private float offset;
    private boolean running;

    public StripedProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(STRIPE_WIDTH);
    }

    public StripedProcessButton setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public StripedProcessButton setStripeAlpha(float alpha) {
        paint.setAlpha((int) (alpha * 255));
        return this;
    }

    public StripedProcessButton setStripeRevert(boolean revert) {
        this.revert = revert;
        return this;
    }

    public StripedProcessButton setStripeGradient(boolean gradient) {
        this.gradient = gradient;
        return this;
    }

    public StripedProcessButton setTilt(float tilt) {
        this.tilt = tilt;
        return this;
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        float shift = getHeight() * (float) Math.tan(Math.toRadians(tilt));
        int alpha = paint.getAlpha();
        for (float x = -2 * STRIPE_WIDTH - shift + offset; x < getWidth() + shift; x += 2 * STRIPE_WIDTH) {
            if (gradient) {
                paint.setAlpha((int) (alpha * Math.max(0, x) / Math.max(1, getWidth())));
            }
            canvas.drawLine(x, getHeight(), x + shift, 0, paint);
        }
        paint.setAlpha(alpha);
        canvas.restore();
        offset = (offset + (revert ? -2 : 2) + 2 * STRIPE_WIDTH) % (2 * STRIPE_WIDTH);
        postInvalidateOnAnimation();
    }
}
