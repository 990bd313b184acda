/*
 * Describes a player badge by a BadgeIndex value and, for the N_BYTE kind, a byte count, and turns
 * it into a Drawable. Four kinds map straight to fixed drawable resources; N_BYTE instead copies a
 * base bitmap and paints the count on it with a lazily loaded font. Equality, hashing and ordering
 * use only the index.
 */
package com.norbenor.app.game.data.models.game.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import b.j.f.a_2;

import c.j.a.d.f_2;
import c.j.a.g.b_2;
import c.j.a.g.c_2;
import c.j.a.g.d_2;
import c.j.a.i.m.b.a.j_2;
import c.j.m.e.e_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Badge implements Comparable {
    public int index;

    /**
     * Read only for N_BYTE badges, where it becomes the drawn text; the one-argument constructor
     * leaves it 0, so such a badge shows "0".
     */
    public int byteCount;

    public Badge(@BadgeIndex int index) {
        this.index = index;
    }

    public Badge(@BadgeIndex int index, int byteCount) {
        this.index = index;
        this.byteCount = byteCount;
    }

    private Drawable getNByteBadgeDrawable(Context context, String text, Typeface typeface) {
        Bitmap bitmap = j_2.a(context, d_2.ic_stick_n_byte);
        // A Canvas needs a mutable bitmap, so the loaded one is replaced by a mutable ARGB_8888
        // copy before drawing.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(a_2.a(context, b_2.gray_474745));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(context.getResources().getDimensionPixelSize(c_2.badge_N_byte_textSize));
        if (typeface != null) {
            paint.setTypeface(typeface);
        }

        // With center alignment x is the text's horizontal center and y its baseline; for a
        // 170x180 bitmap the text is centered at x=100 with its baseline at y=100.
        canvas.drawText(text, canvas.getWidth() / 1.7f, canvas.getHeight() / 1.8f, paint);

        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Ascending by index; any non-Badge argument gives -1, so this badge sorts before it.
     */
    @Override
    public int compareTo(Object o) {
        if (o instanceof Badge) {
            Badge b = (Badge) o;
            if (b.getIndex() > this.index) {
                return -1;
            } else if (b.getIndex() < this.index) {
                return 1;
            }
            return 0;
        }

        return -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Badge)) {
            return false;
        } else {
            // byteCount is ignored, so two N_BYTE badges with different counts are equal, matching
            // hashCode.
            return this.index == ((Badge) obj).index;
        }
    }

    public Drawable getDrawable(Context context, d.a_2<c.j.c.e.a.c.a_2> fontHolderProvider) {
        switch (index) {
            case BadgeIndex.BYTE:
                return a_2.c(context, d_2.ic_stick_byte);
            case BadgeIndex.HANGING_BYTE:
                return a_2.c(context, d_2.ic_stick_handing_byte);
            case BadgeIndex.REJECTED_COMBINATIONS:
                return a_2.c(context, d_2.ic_stick_combination);
            case BadgeIndex.WINNER:
                return a_2.c(context, d_2.ic_stick_winner);
            case BadgeIndex.N_BYTE:
                // Stays null if getting the font throws, and the paint then keeps its default
                // typeface.
                Typeface font = null;
                try {
                    c.j.c.e.a.c.a_2 fontHolder = fontHolderProvider.get();
                    // Load the font lazily on first use
                    if (fontHolder.b == null) {
                        fontHolder.b = a.a.a.a.a_2.a(fontHolder.a_5, f_2.font_family_acsiomac);
                    }

                    font = fontHolder.b;
                } catch (Exception exception) {
                    e_2.a(exception);
                }
                return getNByteBadgeDrawable(context, String.valueOf(byteCount), font);
            // An unsupported index is wrapped in a RuntimeException and passed to e_2.a, then the
            // method returns null, so callers must handle a null Drawable.
            default:
                e_2.a(new RuntimeException("Can't support this badge " + index));
                break;
        }
        return null;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int hashCode() {
        return index;
    }

    /**
     * Index values are distinct powers of two; SOURCE retention keeps the annotation out of
     * compiled classes, so it only marks int parameters in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BadgeIndex {
        int BYTE = 0x1;
        int HANGING_BYTE = 0x2;
        int REJECTED_COMBINATIONS = 0x8;
        int WINNER = 0x10;
        int N_BYTE = 0x4;
    }
}
