/*
 * Resolves the text for a phrase code. Codes 1000 to 1003 map to fixed game strings through a
 * TextProvider. Other codes index a string array of predefined player messages. getPhrases lists
 * the predefined codes 0 to NUMBER_OF_VOICES - 1.
 */
package com.norbenor.app.game.data.models;

import android.content.Context;

import h.a.a.a.RArrays;
import h.a.a.a.R;
import h.a.c.e.a.d.TextProvider;
import h.l.b.d.e.m.Logger;

import java.util.ArrayList;
import java.util.List;

public class PhraseExtensions {
    public static final int NUMBER_OF_VOICES = 12;


    /**
     * Returns the bytes 0 through 11, one for each predefined message slot.
     */
    public static List<Byte> getPhrases() {
        List<Byte> types = new ArrayList<>();
        for (byte i = 0; i < NUMBER_OF_VOICES; i++) {
            types.add(i);
        }
        return types;
    }

    public static String getText(TextProvider textProvider, int type) {
        switch (type) {
            case 1000: return textProvider.getString(R.game_selectSuit_pass);
            case 1001: return textProvider.getString(R.game_selectSuit_secondPass);
            case 1002: return textProvider.getString(R.game_selectSuit_play);
            case 1003: return textProvider.getString(R.game_preview_shuffle_cards);
            default: return getPredefinedPhraseText(type, textProvider.getContext());
        }
    }


    /**
     * The array must have at least NUMBER_OF_VOICES entries. A type of 15, for example, is logged
     * and answered with messages[4]. A negative type passes the check and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getPredefinedPhraseText(int type, Context context) {
        String[] messages = context.getResources().getStringArray(RArrays.game_message_for_player);
        if (type < NUMBER_OF_VOICES) {
            return messages[type];
        } else {
            Logger.logException(new RuntimeException("Can't support this type " + type));
            return messages[4];
        }
    }
}
