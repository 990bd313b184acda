/*
 * Lays out the lady image and a steam image from one layout and sizes the steam view as a square
 * tied to the layout's measured height. On API 21 and above the steam background is an animated
 * drawable that is started on attach and stopped on detach; older versions get a static drawable.
 * Text and strategy calls pass straight to the lady view.
 */
package com.norbenor.lady_module.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.lady.R;

public class LadyLayout extends ConstraintLayout {
    public ImageView steamView;
    public MovingImageView ladyView;

    public LadyLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, R.layout.view_lady, this);
        steamView = this.findViewById(R.id.img_par);
        ladyView = this.findViewById(R.id.img_lady);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            steamView.setBackground(ContextCompat.getDrawable(context, R.drawable.steam_drawable_anim));
        } else {
            steamView.setBackground(ContextCompat.getDrawable(context, R.drawable.steam_drawable));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the animated drawable set on API 21+ is cast to Animatable; the static drawable on
        // older versions is never cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable background = steamView.getBackground();
            if (background != null) {
                ((Animatable) background).start();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable background = steamView.getBackground();
            if (background != null) {
                ((Animatable) background).stop();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: a measured height of 1000 px gives a 184 px square.
        int steamSize = (int) ((double) getMeasuredHeight() * 0.18456);
        ViewGroup.LayoutParams steamLayoutParams = steamView.getLayoutParams();
        // The params are updated and the children measured again only when the size changed, so
        // the second pass sees the new steam size; once the size matches, no extra pass runs.
        if (steamLayoutParams.height != steamSize || steamLayoutParams.width != steamSize) {
            steamLayoutParams.height = steamSize;
            steamLayoutParams.width = steamSize;
            steamView.setLayoutParams(steamLayoutParams);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setText(String text) {
        ladyView.setText(text);
    }

    public void setStrategy(int strategyType) {
        ladyView.setStrategy(strategyType);
    }
}
