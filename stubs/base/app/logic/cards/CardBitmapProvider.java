// Stand-in for the card-layout library (not served): a card's picture.
package base.app.logic.cards;

import android.graphics.Bitmap;

import com.zenvevan.data.models.table.cards.GameCard;

public interface CardBitmapProvider {
    Bitmap getCardBitmap(GameCard card);
}
