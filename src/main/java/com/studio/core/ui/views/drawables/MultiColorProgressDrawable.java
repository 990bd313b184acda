/*
 * Draws a ring split into equal arcs, one per colour, and sizes everything from the current bounds
 * on each draw. The stroke is a tenth of the smaller side, and the ring is inset by that stroke so
 * the arcs stay inside the bounds. Alpha and colour filter both go to the one shared paint.
 */
package com.studio.core.ui.views.drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A progress ring drawn in the given colours, one arc each. */
public class MultiColorProgressDrawable extends Drawable {
    private final int[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultiColorProgressDrawable(int[] colors) {
        this.colors = colors;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        // For bounds of 200 by 100 the stroke is 100 / 10 = 10 pixels.
        float stroke = Math.min(getBounds().width(), getBounds().height()) / 10f;
        paint.setStrokeWidth(stroke);
        RectF ring = new RectF(getBounds());
        ring.inset(stroke, stroke);
        // With four colours each arc sweeps 90 degrees, starting at 0, 90, 180 and 270; an empty
        // array makes the loop run zero times, so nothing is drawn.
        float sweep = 360f / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawArc(ring, i * sweep, sweep, false, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
