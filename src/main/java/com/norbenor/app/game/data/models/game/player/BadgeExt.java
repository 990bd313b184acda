/*
 * Turns a badge into a Drawable for display. Most badge types map straight to a fixed drawable
 * resource. N_BYTE instead builds a bitmap at runtime with the badge's byte count drawn on it,
 * using a font taken from the lazily supplied provider. Any exception while getting that font
 * leaves the typeface null, and the text is then drawn with the paint's default typeface. An
 * unsupported type is passed to v_2.r as a RuntimeException and null is returned, so callers must
 * handle a null Drawable.
 */
package com.norbenor.app.game.data.models.game.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.fennelio.logic.client.data.models.Badge;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.norbenor.app.game.R;
import com.norbenor.resources.data.providers.badges.BadgeDrawableProvider;

import dagger.Lazy;
import h.l.b.d.e.m.v_2;
import h.l.b.e.h0.l_2;

public class BadgeExt {

    public static Drawable getDrawable(Context context, Badge badge, Lazy<BadgeDrawableProvider> typefaceHolder) {
        switch (badge.getType()) {
            case BYTE:
                return ContextCompat.getDrawable(context, R.drawable.ic_stick_byte);
            case HANGING_BYTE:
                return ContextCompat.getDrawable(context, R.drawable.ic_stick_handing_byte);
            case N_BYTE:
                Typeface typeface = null;
                try {
                    // typefaceHolder.get() is inside the try, so a failure to create the provider
                    // is caught too and only skips the font.
                    BadgeDrawableProvider fontsHolder = typefaceHolder.get();
                    // load the font lazily and cache it in the holder
                    if (fontsHolder.b == null) {
                        fontsHolder.b = ResourcesCompat.getFont(fontsHolder.a, R.font.font_family_acsiomac);
                    }
                    typeface = fontsHolder.b;
                } catch (Exception exception) {
                    v_2.r(exception);
                }
                // A badge with a byte count of 3 draws the text "3".
                return getNByteBadgeDrawable(context, String.valueOf(badge.getCountOfBytes()), typeface);
            case REJECTED_COMBINATIONS:
                return ContextCompat.getDrawable(context, R.drawable.ic_stick_combination);
            case WINNER:
                return ContextCompat.getDrawable(context, R.drawable.ic_stick_winner);
            default:
                v_2.r(new RuntimeException("Can't support this badge " + badge.getType()));
                return null;
        }
    }

    public static Drawable getNByteBadgeDrawable(Context context, String message, Typeface typeface) {
        Bitmap originalBitmap = l_2.q0(context, R.drawable.ic_stick_n_byte);
        // Canvas needs a mutable bitmap, so the code draws on a mutable ARGB_8888 copy and leaves
        // the bitmap from l_2.q0 unchanged.
        Bitmap bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);

        Paint textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context, R.color.gray_474745));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.badge_N_byte_textSize));

        // A null typeface leaves the Paint's default in place.
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }

        // The anchor sits at about 59% of the width and 56% of the height, and with CENTER
        // alignment xPos is the text's horizontal centre and yPos its baseline. For a 170x180
        // bitmap, x = 100 and y = 100.
        float xPos = canvas.getWidth() / 1.7F;
        float yPos = canvas.getHeight() / 1.8F;

        canvas.drawText(message, xPos, yPos, textPaint);

        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
