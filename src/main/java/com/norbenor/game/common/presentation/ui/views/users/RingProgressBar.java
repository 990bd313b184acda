/*
 * A custom View that draws a circular progress wedge, an optional background circle and centred
 * attention text. Progress and max come from XML attributes or from setters. setProgress clamps to
 * the max, posts a redraw and notifies the listener. setProgressWithAnimation drives that same
 * setter through an ObjectAnimator, which AnimatorManager holds and cancels on detach. onDraw
 * recomputes the centre and radius from the current size on every pass, and loads the number
 * typeface from the supplier the first time text is drawn. The colour and width setters only store
 * values, so the change shows at the next draw.
 */
package com.norbenor.game.common.presentation.ui.views.users;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.norbenor.animation.utils.managers.AnimatorManager;
import com.norbenor.core.ui.resources.fonts.TypefaceProvider;
import com.norbenor.game.common.R;

import h.l.b.d.e.m.v_2;

public class RingProgressBar extends View {
    /**
     * Measured size, written in onMeasure and onSizeChanged; drawing uses getWidth and getHeight
     * instead.
     */
    public int viewWidth;
    public int viewHeight;

    public Paint ringPaint;
    public int ringColor;
    public int ringProgressColor;
    public float ringWidth;
    /**
     * Inset in pixels between the ring's square and the bounds of the progress wedge.
     */
    public float ringPadding = 0;
    /**
     * setProgress keeps this between 0 and progressMax; the sweep angle is 360 * progress /
     * progressMax.
     */
    public float progress;
    public float progressMax;

    public int centerX;
    public int centerY;

    public int ringRadius;

    /**
     * Receives the clamped value on each accepted setProgress, including every animation frame.
     */
    public OnProgressListener progressListener;
    /**
     * Size used when the parent gives AT_MOST: 100dp in pixels, rounded by adding 0.5 before
     * truncating; at density 2.0 that is 200 px.
     */
    public int minSize = 0;

    public boolean needToDrawCircle;

    public Paint textPaint;

    /**
     * Null until onDraw first loads it, and cached after that.
     */
    public Typeface typeface;
    public String attentionText;
    public AnimatorManager animationHelper;
    /**
     * When true, progress equal to the max draws no wedge at all.
     */
    public boolean clearIfMaxProgress;

    /**
     * Must be set before any attention text is drawn, because onDraw calls get on it without a
     * null check.
     */
    public dagger.Lazy<TypefaceProvider> numberTypefaceSupplier;

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Paints and the animator manager are created before attributes are read; reading
        // attributes is skipped in the layout editor.
        initPaints();
        if (!isInEditMode()) {
            readAttributes(attrs);
        }
        initPaints();
        if (!isInEditMode()) {
            readAttributes(attrs);
        }
    }

    public final void initPaints() {
        animationHelper = new AnimatorManager();
        ringPaint = new Paint();
        minSize = (int) (100 * getContext().getResources().getDisplayMetrics().density + 0.5f);

        textPaint = new Paint();
        textPaint.setColor(Color.RED);
        textPaint.setStyle(Paint.Style.FILL);
        // Text is drawn red and filled; its size comes from a dimension resource, and its typeface
        // is set on the first draw that has text.
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.progressView_textSize));
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Defaults when an attribute is missing: black ring, white progress, 16 px padding, 5 px
        // width and a max of 100.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.RingProgressBar, 0, 0);
        try {
            ringColor = typedArray.getColor(R.styleable.RingProgressBar_ringColor, Color.BLACK);
            ringProgressColor = typedArray.getColor(R.styleable.RingProgressBar_ringProgressColor, Color.WHITE);
            ringPadding = typedArray.getDimension(R.styleable.RingProgressBar_ringPadding, 16);
            ringWidth = typedArray.getDimension(R.styleable.RingProgressBar_ringWidth, 5);
            progressMax = typedArray.getInteger(R.styleable.RingProgressBar_ringProgressMax, 100);
        } finally {
            typedArray.recycle();
        }
    }

    public float getProgress() {
        return progress;
    }

    public float getProgressMax() {
        return progressMax;
    }

    public int getRingColor() {
        return ringColor;
    }

    public int getRingProgressColor() {
        return ringProgressColor;
    }

    public float getRingWidth() {
        return ringWidth;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the animators added by setProgressWithAnimation, so a running sweep stops
        // calling setProgress once the view leaves the window.
        animationHelper.cancelAll();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        // The radius follows the shorter side minus half the stroke, so the stroke stays inside
        // the view: a 200x120 view with a width of 10 gives 60 - 5 = 55.
        if (getHeight() > getWidth()) {
            ringRadius = (int) (centerX - ringWidth / 2);
        } else {
            ringRadius = (int) (centerY - ringWidth / 2);
        }

        // The background circle is drawn first, so the progress wedge is layered on top of it.
        if (needToDrawCircle) {
            ringPaint.setColor(ringColor);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth(ringWidth);
            ringPaint.setAntiAlias(true);
            canvas.drawCircle(centerX, centerY, ringRadius, ringPaint);
        }

        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ringProgressColor);
        ringPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);

        // No wedge at zero, and none at the max while clearIfMaxProgress is set; for example,
        // progress 25 of 100 sweeps 90 degrees clockwise from the top (-90).
        if (progress != 0 && (progress != progressMax || !clearIfMaxProgress)) {
            // The oval is the ring's square shrunk by ringPadding on every side; with useCenter
            // true and FILL_AND_STROKE it is drawn as a filled wedge from the centre.
            canvas.drawArc(new RectF(centerX - ringRadius + ringPadding, centerY - ringRadius + ringPadding, centerX
                            + ringRadius - ringPadding,
                    centerY + ringRadius - ringPadding), -90, 360 * progress / progressMax, true, ringPaint);
        }

        if (attentionText != null) {
            // Only the first draw with text resolves the typeface; after that the field is
            // non-null and the lookup is skipped.
            if (typeface == null) {
                TypefaceProvider typefaceProvider = numberTypefaceSupplier.get();
                // the number font is loaded once and cached in the provider
                if (typefaceProvider.typeface == null) {
                    typefaceProvider.typeface = androidx.core.content.res.ResourcesCompat.getFont(typefaceProvider.context,
                            com.norbenor.base.fonts.R.font.font_family_acsiomac);
                }
                typeface = typefaceProvider.typeface;
                textPaint.setTypeface(typeface);
            }
            Paint textPaint = RingProgressBar.this.textPaint;
            Rect rect = new Rect();
            String text = attentionText;
            // The clip bounds supply the area to centre in, and the same rect is reused below, so
            // its height and width are copied out before getTextBounds overwrites it.
            canvas.getClipBounds(rect);
            int cHeight = rect.height();
            int cWidth = rect.width();
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.getTextBounds(text, 0, text.length(), rect);
            // x takes off half the text width and its left offset, and y adds half the text height
            // and removes its bottom offset, so the glyphs rather than the baseline are centred.
            // For a 200x200 clip with text bounds left 2, top -30, right 42 and bottom 0: x = 100
            // - 20 - 2 = 78 and y = 100 + 15 - 0 = 115.
            float x = cWidth / 2f - rect.width() / 2f - rect.left;
            float y = cHeight / 2f + rect.height() / 2f - rect.bottom;
            canvas.drawText(text, x, y, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST (wrap_content) takes minSize even when the limit is smaller, while the other
        // modes use the spec's size. For example, wrap_content at density 3 gives 300 px, and this
        // result replaces what super measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.AT_MOST) {
            viewWidth = minSize;
        } else {
            viewWidth = widthSize;
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            viewHeight = minSize;
        } else {
            viewHeight = heightSize;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    /**
     * Null hides the text; postInvalidate may be called from outside the UI thread.
     */
    public void setAttentionText(String attentionText) {
        this.attentionText = attentionText;
        postInvalidate();
    }

    public void setClearIfMaxProgress(boolean clearIfMaxProgress) {
        this.clearIfMaxProgress = clearIfMaxProgress;
    }

    public void setNeedToDrawCircle(boolean enabled) {
        needToDrawCircle = enabled;
        postInvalidate();
    }

    /**
     * Held as a Lazy and resolved only when onDraw first needs the number font.
     */
    public void setNumberTypeface(dagger.Lazy<TypefaceProvider> typeface) {
        this.numberTypefaceSupplier = typeface;
    }

    public void setOnProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * The "progress" ObjectAnimator calls this setter by name, so renaming it breaks the
     * animation. Negative values leave progress unchanged. Above max, progress is set to
     * progressMax and the listener receives progressMax.
     */
    public void setProgress(float progress) {
        if (progress < 0) {
            v_2.r(new IllegalArgumentException("The progress of 0"));
            return;
        }
        if (progress > progressMax) {
            progress = progressMax;
        }
        this.progress = progress;
        postInvalidate();
        if (progressListener != null) {
            progressListener.onProgressChanged(progress);
        }
    }

    /**
     * Negative values are reported and ignored; the current progress is not clamped again, and no
     * redraw is posted.
     */
    public void setProgressMax(float progressMax) {
        if (progressMax < 0) {
            v_2.r(new IllegalArgumentException("The max progress of 0"));
            return;
        }
        this.progressMax = progressMax;
    }

    /**
     * Animates from the current progress to the target over 1500 ms, slowing near the end. Each
     * frame goes through setProgress by way of the "progress" property, so the clamping and the
     * listener apply to every frame.
     */
    public void setProgressWithAnimation(float progress) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "progress", progress);
        int duration = 1500;
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        animationHelper.add(objectAnimator);
        objectAnimator.start();
    }

    /**
     * The colour, padding and width setters only store values; the next onDraw applies them.
     */
    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
    }

    public void setRingPadding(float ringPadding) {
        this.ringPadding = ringPadding;
    }

    public void setRingProgressColor(int ringProgressColor) {
        this.ringProgressColor = ringProgressColor;
    }

    public void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
    }

    public interface OnProgressListener {
        void onProgressChanged(float progress);
    }
}
