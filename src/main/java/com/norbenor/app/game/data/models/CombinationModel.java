/*
 * Holds one combination (a type key, a mutable state string, points, a player number and its
 * cards) and passes it between Android components as a Parcelable. Static helpers turn combination
 * keys into localized text. getReasonText maps a reason string to a string resource and resolves
 * it through a Context. The two getNameRes overloads map either a type string or a CombinationType
 * constant onto the same set of name resources. The instance getNameRes goes through the string
 * overload on its own type field, so an unrecognized stored type makes it throw.
 */
package com.norbenor.app.game.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fennelio.logic.data.models.table.combinations.CombinationType;
import com.norbenor.game.common.data.models.table.GameCardModel;

import com.norbenor.app.game.R;
import h.l.b.d.e.m.Logger;

import java.util.List;

public class CombinationModel implements Parcelable {
    public final String type;
    /**
     * state is the only non-final field, so it can be reassigned after construction; it is written
     * last to the parcel.
     */
    public String state;
    public final int point;
    public final byte numberOfPlayer;
    public final List<GameCardModel> cards;

    /**
     * Parcel uses this to rebuild instances through the Parcel constructor below.
     */
    public static final Creator<CombinationModel> CREATOR = new Creator<CombinationModel>() {
        @Override
        public CombinationModel createFromParcel(Parcel in) {
            return new CombinationModel(in);
        }

        @Override
        public CombinationModel[] newArray(int size) {
            return new CombinationModel[size];
        }
    };

    public CombinationModel(String type, String state, int point, byte numberOfPlayer, List<GameCardModel> cards) {
        this.type = type;
        this.state = state;
        this.point = point;
        this.numberOfPlayer = numberOfPlayer;
        this.cards = cards;
    }

    public List<GameCardModel> getCards() {
        return cards;
    }

    public byte getNumberOfPlayer() {
        return numberOfPlayer;
    }

    public int getPoint() {
        return point;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    /**
     * Only the six listed reason strings produce text. Any other value is logged as an exception
     * and null is returned, so callers must handle null. A null reason throws NullPointerException
     * from the String switch.
     */
    public static String getReasonText(Context context, String reason) {
        switch (reason) {
            case "single type combination": {
                return context.getString(R.string.combination_reason_single);
            }
            case "higher type combination": {
                return context.getString(R.string.combination_reason_higher_type);
            }
            case "higher card in combination": {
                return context.getString(R.string.combination_reason_higher_card);
            }
            case "trump combination": {
                return context.getString(R.string.combination_reason_trump);
            }
            case "higher number of combination": {
                return context.getString(R.string.combination_reason_higher_player_number);
            }
            case "partner combination": {
                return context.getString(R.string.combination_reason_partner);
            }

            default: {
                Logger.logException(new RuntimeException("Can't support this reason " + reason));
                return null;
            }
        }
    }

    /**
     * The string keys differ from the enum names in three places: "SEVEN" pairs with SEVEN_TRUMP,
     * "LAST_BRIBE" with BONUS_LAST_BRIBE and "BONUS_AFTER_BYTE" with BONUS_AFTER_PLAYER_BYTE. Each
     * of these still resolves to the same resource as its enum counterpart. Any unlisted string
     * throws RuntimeException.
     */
    public static int getNameRes(String type) {
        switch (type) {
            case "TERZ": {
                return R.string.combination_terz_singular;
            }
            case "BELLA": {
                return R.string.combination_bella;
            }
            case "FIFTY": {
                return R.string.combination_fifty_singular;
            }
            case "FENNELIO": {
                return R.string.combination_fennelio;
            }

            case "SEVEN": {
                return R.string.combination_seven;
            }
            case "FOUR_SEVENS": {
                return R.string.combination_fourSeven;
            }
            case "FINE_NO_BRIBES": {
                return R.string.fine_ifNoBribes;
            }

            case "BONUS_AFTER_HANGING_BYTE": {
                return R.string.bonus_hangingByte;
            }

            case "BONUS_AFTER_BYTE": {
                return R.string.bonus_losersPoints;
            }
            case "FINE_THIRD_BYTE": {
                return R.string.fine_thirdByte;
            }
            case "LAST_BRIBE": {
                return R.string.last_bribe;
            }

            default: {
                throw new RuntimeException("Invalid combination");
            }
        }
    }

    /**
     * Enum counterpart of the string overload, so both switches must be kept in step when a
     * combination is added. Any CombinationType constant not listed falls to default and throws.
     */
    public static int getNameRes(CombinationType type) {
        switch (type) {
            case TERZ: {
                return R.string.combination_terz_singular;
            }
            case BELLA: {
                return R.string.combination_bella;
            }
            case FIFTY: {
                return R.string.combination_fifty_singular;
            }
            case FENNELIO: {
                return R.string.combination_fennelio;
            }
            case SEVEN_TRUMP: {
                return R.string.combination_seven;
            }
            case FOUR_SEVENS: {
                return R.string.combination_fourSeven;
            }
            case FINE_NO_BRIBES: {
                return R.string.fine_ifNoBribes;
            }
            case FINE_THIRD_BYTE: {
                return R.string.fine_thirdByte;
            }
            case BONUS_LAST_BRIBE: {
                return R.string.last_bribe;
            }
            case BONUS_AFTER_PLAYER_BYTE:  {
                return R.string.bonus_losersPoints;
            }
            case BONUS_HANGING_BYTE: {
                return R.string.bonus_hangingByte;
            }
            default: {
                throw new RuntimeException("Invalid combination");
            }
        }
    }

    /**
     * Resolves through the string overload, so type must be one of its listed keys or this throws.
     */
    public int getNameRes() {
        return getNameRes(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is type, point, numberOfPlayer, cards, state, which differs from the
     * constructor's argument order. The Parcel constructor must read in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(point);
        dest.writeByte(numberOfPlayer);
        dest.writeTypedList(cards);
        dest.writeString(state);
    }

    /**
     * Reads fields in writeToParcel's order; the cards come back as a new list built through
     * GameCardModel.CREATOR.
     */
    public CombinationModel(Parcel in) {
        type = in.readString();
        point = in.readInt();
        numberOfPlayer = in.readByte();
        cards = in.createTypedArrayList(GameCardModel.CREATOR);
        state = in.readString();
    }
}
