// Stand-in for the game client library (not served): draws each card's picture at one size, a
// plain face coloured by suit with its name written on it.
package base.app.debertz.client.presentation.table.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import base.app.logic.cards.CardBitmapProvider;
import com.zenvevan.data.models.table.cards.GameCard;

public class CardBitmapFactory implements CardBitmapProvider {
    public static final int[] SUIT_COLORS = {Color.rgb(200, 40, 40), Color.rgb(40, 40, 40), Color.rgb(230, 120, 30), Color.rgb(40, 90, 200)};
    public final int cardWidth;
    public final int cardHeight;

    public CardBitmapFactory(int cardWidth, int cardHeight) {
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
    }

    public int getCardWidth() {
        return cardWidth;
    }

    public int getCardHeight() {
        return cardHeight;
    }

    @Override
    public Bitmap getCardBitmap(GameCard card) {
        Bitmap bitmap = Bitmap.createBitmap(cardWidth, cardHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(SUIT_COLORS[card.getSuit().ordinal() % SUIT_COLORS.length]);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(cardWidth / 4f);
        canvas.drawText(card.isShirt() ? "" : String.valueOf(card.getName()), 4, cardHeight / 2f, paint);
        return bitmap;
    }
}
