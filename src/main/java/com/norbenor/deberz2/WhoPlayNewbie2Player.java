/*
 * Evaluates a seven-card hand against a trump suit for player 1 or 2, giving either a yes/no
 * answer or the number of a non-trump suit. Every public method first rebuilds the hand field from
 * the shared cards array: six cards from slots 0..5 or 8..13, plus a seventh that is cards[31] or
 * a placeholder 0, chosen by suitToDealer and whoseObaz. whoPlay looks for the trump jack with the
 * trump nine, with the trump queen and king, or with three aces. whoPlayС2 and ifObaz sort the
 * hand, count cards per suit, flag non-trump suits holding set combinations and return the
 * highest-priority flag, or 0.
 */
package com.norbenor.deberz2;

import android.util.Log;

import java.util.Arrays;

/**
 * Card codes run 0..31 in blocks of eight, suit s starting at 8*(s-1). The code tables in the
 * methods put the nine at offset 2, the jack at 4, the queen at 5, the king at 6 and the ace at 7
 * of each block. So suit 3 has nine 18, jack 20, queen 21, king 22 and ace 23. Calls share the
 * instance fields, and each rebuild of hand overwrites whatever the previous call left there.
 */
public class WhoPlayNewbie2Player {

    /**
     * Tag under which whoPlay logs which of its three rules fired for the current hand.
     */
    private static final String TAG = "myLogs";

    /**
     * Result of the latest whoPlay call. whoPlay clears it before testing, so a value from an
     * earlier hand never carries over into a new answer.
     */
    boolean play = false;
    /**
     * Trump jack, nine, queen and king codes, written only by whoPlay and only for suit 1..4. Any
     * other suit leaves them as the previous call set them, or 0 on a new instance.
     */
    int kartJ;
    int kart9;
    int kartD;
    int kartK;
    /**
     * Working copy of the hand, shared by all three methods. whoPlayС2 and ifObaz sort it in
     * place, so after they run its order no longer matches the order in cards. A pl other than 1
     * or 2 skips every copy loop, and the method then reads whatever the previous call left in
     * this array.
     */
    int hand[] = new int[7];

    /**
     * Returns true when the hand holds the trump jack together with the trump nine, with both the
     * trump queen and king, or with more than two aces; otherwise it returns false. The three
     * rules are checked independently. Each one that matches sets play and writes its own log
     * line, so a hand meeting several rules logs several lines but still returns a single true.
     */
    public boolean  whoPlay(int[] cards, int pl, int whoseObaz, int suit, boolean suitToDealer) {

        // Cleared first because the rules below only ever set play to true and never back to
        // false.
        play = false;

        /**
         * В данном случае вместе с пустыми картами от обазаемых в начале будет 0
         */
        if (suitToDealer) {
            // Player 1 takes cards[0..5] into hand[0..5]. The loop reaches i == 6 only to fill the
            // seventh slot, so cards[6] is never read. With suitToDealer set, that seventh slot is
            // 0 unless whoseObaz is 2.
            if (pl == 1 && whoseObaz != 2) {
                for (int i = 0; i < 7; i = i + 1) {
                    if (i == 6) {
                        hand[i] = 0;
                    } else {
                        hand[i] = cards[i];
                    }
                }
            } else if (pl == 1 && whoseObaz == 2) {
                // whoseObaz 2 is the one case under suitToDealer where player 1's seventh card
                // comes from cards[31] instead of the 0 placeholder.
                for (int i = 0; i < 7; i = i + 1) {
                    if (i == 6) {
                        hand[i] = cards[31];
                    } else {
                        hand[i] = cards[i];
                    }
                }
            }
            // Player 2 reads cards[8..13]. j counts hand slots from 0 while i walks the source, so
            // i == 14 lines up with j == 6 and cards[14] is never read. Here the exception to the
            // 0 placeholder is whoseObaz 1.
            if (pl == 2 && whoseObaz != 1) {
                int j = 0;
                for (int i = 8; i < 15; i = i + 1) {
                    if (j == 6) {
                        hand[j] = 0;
                    } else {
                        hand[j] = cards[i];
                    }
                    j = j + 1;
                }
            } else if (pl == 2 && whoseObaz == 1) {
                // Mirror of the player 1 case: only whoseObaz 1 gives player 2 cards[31] as the
                // seventh card while suitToDealer holds.
                int j = 0;
                for (int i = 8; i < 15; i = i + 1) {
                    if (j == 6) {
                        hand[j] = cards[31];
                    } else {
                        hand[j] = cards[i];
                    }
                    j = j + 1;
                }
            }
        } else {
            // Without suitToDealer the seventh card is always cards[31], whatever whoseObaz is.
            // cards must then hold at least 32 entries, or the read throws
            // ArrayIndexOutOfBoundsException.
            if (pl == 1) {
                for (int i = 0; i < 7; i = i + 1) {
                    if (i == 6) {
                        hand[i] = cards[31];
                    } else {
                        hand[i] = cards[i];
                    }
                }
            }
            // Same copy for player 2 from slots 8..13, again ending with cards[31] in slot 6.
            if (pl == 2) {
                int j = 0;
                for (int i = 8; i < 15; i = i + 1) {
                    if (j == 6) {
                        hand[j] = cards[31];
                    } else {
                        hand[j] = cards[i];
                    }
                    j = j + 1;
                }
            }
        }

        // валет, девятка, дама и король козырной масти
        if (suit == 1) {
            // The codes follow base + offset with base 8*(suit-1): jack +4, nine +2, queen +5,
            // king +6. For suit 2 that gives 12, 10, 13 and 14. The lowest code any branch sets is
            // 2, so a 0 placeholder in the hand can never match one of these four codes.
            kartJ = 4;
            kart9 = 2;
            kartD = 5;
            kartK = 6;
        }
        if (suit == 2) {
            kartJ = 12;
            kart9 = 10;
            kartD = 13;
            kartK = 14;
        }
        if (suit == 3) {
            kartJ = 20;
            kart9 = 18;
            kartD = 21;
            kartK = 22;
        }
        if (suit == 4) {
            kartJ = 28;
            kart9 = 26;
            kartD = 29;
            kartK = 30;
        }


        //если у игрока есть туз
        int haveT = 0;
        // Becomes true only when both the trump queen and the trump king are in the hand.
        boolean haveBella = false;

        // Codes 7, 15, 23 and 31 are the top card of each suit block, counted as aces. The 0
        // placeholder never matches them, so a placeholder slot does not add to haveT.
        for (int j = 0; j < 7; j++) {
            if (hand[j] == 31 || hand[j] == 23 || hand[j] == 15 || hand[j] == 7) {
                haveT++;
            }
        }
        // The inner scan runs only for a slot holding the queen, so the flag needs both cards
        // present. Their order within hand does not matter, because both scans cover all seven
        // slots.
        for (int j = 0; j < 7; j++) {
            if (hand[j] == kartD) {
                for (int k = 0; k < 7; k++) {
                    if (hand[k] == kartK) {
                        haveBella = true;
                    }
                }
            }
        }

        // Rule 1: trump jack and trump nine. For suit 3 that means codes 20 and 18 both present,
        // which turns play true and logs "J 9 ".
        for (int i = 0; i < 7; i++) {
            if (hand[i] == kartJ) {
                for (int j = 0; j < 7; j++) {
                    if (hand[j] == kart9) {
                        play = true;
                        Log.d(TAG, "J 9 ");
                    }
                }
            }
        }
        // Rule 2: trump jack plus the queen-and-king pair found above. It depends on haveBella
        // being computed before this loop.
        for (int i = 0; i < 7; i++) {
            if (hand[i] == kartJ && haveBella) {
                play = true;
                Log.d(TAG, "J DK ");
            }
        }
        // Rule 3: trump jack plus more than two aces, so at least three of 7, 15, 23 and 31. With
        // only two aces this rule stays silent even when the jack is held.
        for (int i = 0; i < 7; i++) {
            if (hand[i] == kartJ && haveT > 2) {
                play = true;
                Log.d(TAG, "J 2 T ");
            }
        }
        // False means none of the three rules matched the hand as built at the top of this call.
        return play;
    }

    /**
     * Picks a non-trump suit for the hand and returns its number 1..4, or 0 when no rule applies
     * or suit is outside 1..4. Three flags are raised independently, each ending with the
     * highest-numbered non-trump suit that meets its rule, and a fixed priority picks among them
     * at the end. Unlike whoPlay, this method does not touch play or the trump-code fields, only
     * hand.
     */
    public int whoPlayС2(int[] cards, int pl, int whoseObaz, int suit, boolean suitToDealer) {

        // Per-suit card counts include the trump suit, but not the filler 0. The only reader of the
        // counts is the comparison guarding each suit reassignment below.
        int cardSuit1 = 0;
        int cardSuit2 = 0;
        int cardSuit3 = 0;
        int cardSuit4 = 0;
        int haveT = 0;
        // Each top value ends as the highest code seen in its suit, which relies on the sort
        // below. A suit with no cards keeps 0 here until the offsets are applied.
        int cardSuit1max = 0;
        int cardSuit2max = 0;
        int cardSuit3max = 0;
        int cardSuit4max = 0;
        // suitOut stays 0 unless a flag is set. suit3 marks a jack with its nine in one non-trump
        // suit, suit6 a jack, queen and king of one non-trump suit, and suit2 a non-trump jack
        // with more than two aces. A flag left at 0 means its rule found nothing.
        int suitOut = 0;
        int suit2 = 0;
        int suit3 = 0;
        int suit6 = 0;


        // Builds hand exactly as whoPlay does, with the same 0 placeholder cases and the same
        // unread slots 6 and 14.
        if (suitToDealer) {
            if (pl == 1 && whoseObaz != 2) {
                for (int i = 0; i < 7; i = i + 1) {
                    if (i == 6) {
                        hand[i] = 0;
                    } else {
                        hand[i] = cards[i];
                    }
                }
            } else if (pl == 1 && whoseObaz == 2) {
                for (int i = 0; i < 7; i = i + 1) {
                    if (i == 6) {
                        hand[i] = cards[31];
                    } else {
                        hand[i] = cards[i];
                    }
                }
            }
            if (pl == 2 && whoseObaz != 1) {
                int j = 0;
                for (int i = 8; i < 15; i = i + 1) {
                    if (j == 6) {
                        hand[j] = 0;
                    } else {
                        hand[j] = cards[i];
                    }
                    j = j + 1;
                }
            } else if (pl == 2 && whoseObaz == 1) {
                int j = 0;
                for (int i = 8; i < 15; i = i + 1) {
                    if (j == 6) {
                        hand[j] = cards[31];
                    } else {
                        hand[j] = cards[i];
                    }
                    j = j + 1;
                }
            }
        } else {
            if (pl == 1) {
                for (int i = 0; i < 7; i = i + 1) {
                    if (i == 6) {
                        hand[i] = cards[31];
                    } else {
                        hand[i] = cards[i];
                    }
                }
            }
            if (pl == 2) {
                int j = 0;
                for (int i = 8; i < 15; i = i + 1) {
                    if (j == 6) {
                        hand[j] = cards[31];
                    } else {
                        hand[j] = cards[i];
                    }
                    j = j + 1;
                }
            }
        }
        // Ascending order does three jobs. The 0 placeholder moves to index 0; each suit's last
        // match in the counting loop is its highest code; and the rule scans below meet lower
        // suits before higher ones, so the last suit stored in a flag is the highest that
        // qualifies.
        Arrays.sort(hand);
        for (int i = 0; i < 7; i++) {
            // Suit ranges are 0..7 for suit 1, 8..15 for suit 2, 16..23 for suit 3 and 24..31 for
            // suit 4. The filler 0 that the hand-building step may put in slot 6 falls in 0..7, so
            // it is counted here as a card of suit 1 and taken back out after the loop.
            if (hand[i] < 8 && hand[i] >= 0) {
                cardSuit1++;
                cardSuit1max = hand[i];
            }

            if (hand[i] < 16 && hand[i] >= 8) {
                cardSuit2++;
                cardSuit2max = hand[i];
            }

            if (hand[i] < 24 && hand[i] >= 16) {
                cardSuit3++;
                cardSuit3max = hand[i];
            }

            if (hand[i] < 32 & hand[i] >= 24) {
                cardSuit4++;
                cardSuit4max = hand[i];
            }
        }
        // This test is true exactly for the branches above that wrote 0 into slot 6, so only a
        // real placeholder is subtracted. Example: suitToDealer, pl 1 and whoseObaz 0 give hand[0]
        // == 0 after the sort; the loop counts it once in suit 1 and this line removes it.
        if (suitToDealer && ((pl == 1 && whoseObaz != 2) || (pl == 2 && whoseObaz != 1))) {
            cardSuit1 = cardSuit1 - 1;
        }
        // Turns the top codes of suits 2..4 into offsets 0..7, the same scale as suit 1's top
        // code, which already lies in 0..7. A suit with no cards ends at -8, -16 or -24.
        cardSuit2max = cardSuit2max - 8;
        cardSuit3max = cardSuit3max - 16;
        cardSuit4max = cardSuit4max - 24;


        // подсчёт тузов
        for (int j = 0; j < 7; j++) {
            // More than two aces unlocks the suit2 rule further down. Since the placeholder 0 is
            // not an ace code, haveT counts real cards only.
            if (hand[j] == 31 || hand[j] == 23 || hand[j] == 15 || hand[j] == 7) {
                haveT++;
            }
        }


        // валет, дама и король одной некозырной масти
        if (suit == 1) {
            // With suit 1 as trump only suits 2, 3 and 4 are examined, using the codes 12/13/14,
            // 20/21/22 and 28/29/30. The loop triggers on the jack code and confirms the other two
            // cards with full scans of the hand.
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 12) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 14) {
                                    suit6 = 2;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 22) {
                                    // Either branch stores 3, so a full set in suit 3 replaces one
                                    // in suit 2 whatever the counts say.
                                    if (suit6 == 2 && cardSuit2 < cardSuit3) {
                                        suit6 = 3;
                                    } else {
                                        suit6 = 3;
                                    }
                                }
                            }
                        }
                    }
                }
                // Every branch here stores 4, and the sorted hand reaches 28 after 12 and 20. So
                // when suit 4 holds the full set the flag ends at 4, whatever was stored earlier.
                if (hand[i] == 28) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 30) {
                                    if (suit6 == 2 && cardSuit2 < cardSuit4) {
                                        suit6 = 4;
                                    } else if (suit6 == 3 && cardSuit3 < cardSuit4) {
                                        suit6 = 4;
                                    } else {
                                        suit6 = 4;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Trump suit 2: the candidates are suits 1, 3 and 4, with jack, queen and king codes
        // 4/5/6, 20/21/22 and 28/29/30.
        if (suit == 2) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 4) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 6) {
                                    suit6 = 1;
                                }
                            }
                        }
                    }
                }
                // A suit 3 set overwrites a suit 1 set, because both branches of the count test
                // store 3.
                if (hand[i] == 20) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 22) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit3) {
                                        suit6 = 3;
                                    } else {
                                        suit6 = 3;
                                    }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 30) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit4) {
                                        suit6 = 4;
                                    } else if (suit6 == 3 && cardSuit3 < cardSuit4) {
                                        suit6 = 4;
                                    } else {
                                        suit6 = 4;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Trump suit 3: the candidates are suits 1, 2 and 4, with codes 4/5/6, 12/13/14 and
        // 28/29/30. The scan order still leaves the highest qualifying suit in suit6.
        if (suit == 3) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 4) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 6) {
                                    suit6 = 1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 12) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 14) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit2) {
                                        suit6 = 2;
                                    } else {
                                        suit6 = 2;
                                    }
                                }
                            }
                        }
                    }
                }
                // The suit 4 set is met last in the sorted hand, so it wins over any earlier set
                // in suit 1 or 2.
                if (hand[i] == 28) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 30) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit4) {
                                        suit6 = 4;
                                    } else if (suit6 == 2 && cardSuit2 < cardSuit4) {
                                        suit6 = 4;
                                    } else {
                                        suit6 = 4;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Trump suit 4: the candidates are suits 1, 2 and 3. Each inner branch stores its own suit
        // number, so the result is the highest of 1, 2 and 3 that holds the jack, queen and king.
        if (suit == 4) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 4) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 6) {
                                    suit6 = 1;
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 12) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 14) {
                                    if (suit6 == 5 && cardSuit1 < cardSuit2) {
                                        suit6 = 2;
                                    } else {
                                        suit6 = 2;
                                    }
                                }
                            }
                        }
                    }
                }
                // Suit 3's jack 20 comes after 4 and 12 in sorted order, so a complete suit 3 set
                // is the final value of suit6.
                if (hand[i] == 20) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 22) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit3) {
                                        suit6 = 3;
                                    } else if (suit6 == 2 && cardSuit2 < cardSuit3) {
                                        suit6 = 3;
                                    } else {
                                        suit6 = 3;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // валет некозырной масти при более чем двух тузах
        if (suit == 1) {
            // With trump 1, a jack of suit 2, 3 or 4 (12, 20 or 28) sets suit2, but only when
            // haveT exceeds 2. Example: a hand with 12 and 28 and the aces 7, 15 and 23 ends with
            // suit2 = 4, because 28 is met after 12.
            for (int i = 0; i < 7; i++) {
                if (hand[i] == 12 && haveT > 2) {
                    suit2 = 2;
                }
                if (hand[i] == 20 && haveT > 2) {
                    if (suit2 == 2 && cardSuit2 < cardSuit3) {
                        suit2 = 3;
                    } else {
                        suit2 = 3;
                    }
                }

                if (hand[i] == 28 && haveT > 2) {
                    if (suit2 == 2 && cardSuit2 < cardSuit4) {
                        suit2 = 4;
                    } else if (suit2 == 3 && cardSuit3 < cardSuit4) {
                        suit2 = 4;
                    } else {
                        suit2 = 4;
                    }
                }
            }
        }
            // Trump 2: jacks 4, 20 and 28 are the candidates. With two aces or fewer, this whole
            // block leaves suit2 at 0.
            if (suit == 2) {
                for (int i = 0; i < 7; i++) {
                    if (hand[i] == 4 && haveT > 2) {
                        suit2 = 1;
                    }
                    if (hand[i] == 20 && haveT > 2) {
                        if (suit2 == 1 && cardSuit1 < cardSuit3) {
                            suit2 = 3;
                        } else {
                            suit2 = 3;
                        }
                    }
                    if (hand[i] == 28 && haveT > 2) {
                        if (suit2 == 1 && cardSuit1 < cardSuit4) {
                            suit2 = 4;
                        } else if (suit2 == 3 && cardSuit3 < cardSuit4) {
                            suit2 = 4;
                        } else {
                            suit2 = 4;
                        }
                    }
                }
            }
            // Trump 3: jacks 4, 12 and 28, each needing more than two aces. A later jack in sorted
            // order replaces an earlier one.
            if (suit == 3) {
                for (int i = 0; i < 7; i++) {
                    if (hand[i] == 4 && haveT > 2) {
                        suit2 = 1;
                    }
                    if (hand[i] == 12 && haveT > 2) {
                        if (suit2 == 1 && cardSuit1 < cardSuit2) {
                            suit2 = 2;
                        } else {
                            suit2 = 2;
                        }
                    }
                    if (hand[i] == 28 && haveT > 2) {
                        if (suit2 == 1 && cardSuit1 < cardSuit4) {
                            suit2 = 4;
                        } else if (suit2 == 2 && cardSuit2 < cardSuit4) {
                            suit2 = 4;
                        } else {
                            suit2 = 4;
                        }
                    }
                }
            }
            // Trump 4: jacks 4, 12 and 20. The suit 3 jack, if present, is the final value.
            if (suit == 4) {
                for (int i = 0; i < 7; i++) {
                    if (hand[i] == 4 && haveT > 2) {
                        suit2 = 1;
                    }
                    if (hand[i] == 12 && haveT > 2) {
                        if (suit2 == 1 && cardSuit1 < cardSuit2) {
                            suit2 = 2;
                        } else {
                            suit2 = 2;
                        }
                    }
                    if (hand[i] == 20 && haveT > 2) {
                        if (suit2 == 1 && cardSuit1 < cardSuit3) {
                            suit2 = 3;
                        } else if (suit2 == 2 && cardSuit2 < cardSuit3) {
                            suit2 = 3;
                        } else {
                            suit2 = 3;
                        }
                    }
                }
            }

        // валет и девятка одной некозырной масти
        if (suit == 1) {
            // For trump 1 the pairs are 12 with 10, 20 with 18, and 28 with 26. The scan is keyed
            // on the jack, so the nine must be present somewhere in the hand, and a later suit's
            // pair replaces an earlier one.
            for (int i = 0; i < 7; i++) {
                if (hand[i] == 12) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 10) {
                            suit3 = 2;
                        }
                    }
                }

                if (hand[i] == 20) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 18) {
                            if (suit3 == 2 && cardSuit2 < cardSuit3) {
                                suit3 = 3;
                            } else {
                                suit3 = 3;
                            }
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 26) {
                            if (suit3 == 2 && cardSuit2 < cardSuit4) {
                                suit3 = 4;
                            } else if (suit3 == 3 && cardSuit3 < cardSuit4) {
                                suit3 = 4;
                            } else {
                                suit3 = 4;
                            }
                        }
                    }
                }
            }
        }
        // Trump 2: pairs 4 with 2, 20 with 18, and 28 with 26. No ace count is involved in this
        // rule.
        if (suit == 2) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 4) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 2) {
                            suit3 = 1;
                        }
                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 18) {
                            if (suit3 == 1 && cardSuit1 < cardSuit3) {
                                suit3 = 3;
                            } else {
                                suit3 = 3;
                            }
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 26) {
                            if (suit3 == 1 && cardSuit1 < cardSuit4) {
                                suit3 = 4;
                            } else if (suit3 == 3 && cardSuit3 < cardSuit4) {
                                suit3 = 4;
                            } else {
                                suit3 = 4;
                            }
                        }
                    }
                }
            }
        }
        // Trump 3: pairs 4 with 2, 12 with 10, and 28 with 26.
        if (suit == 3) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 4) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 2) {
                            suit3 = 1;
                        }
                    }
                }

                if (hand[i] == 12) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 10) {
                            if (suit3 == 1 && cardSuit1 < cardSuit2) {
                                suit3 = 2;
                            } else {
                                suit3 = 2;
                            }
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 26) {
                            if (suit3 == 1 && cardSuit1 < cardSuit4) {
                                suit3 = 4;
                            } else if (suit3 == 2 && cardSuit2 < cardSuit4) {
                                suit3 = 4;
                            } else {
                                suit3 = 4;
                            }
                        }
                    }
                }
            }
        }
        // Trump 4: pairs 4 with 2, 12 with 10, and 20 with 18. The last pair found in sorted order
        // is kept.
        if (suit == 4) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 4) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 2) {
                            suit3 = 1;
                        }
                    }
                }

                if (hand[i] == 12) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 10) {
                            if (suit3 == 1 && cardSuit1 < cardSuit2) {
                                suit3 = 2;
                            } else {
                                suit3 = 2;
                            }
                        }
                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 18) {
                            if (suit3 == 1 && cardSuit1 < cardSuit3) {
                                suit3 = 3;
                            } else if (suit3 == 2 && cardSuit2 < cardSuit3) {
                                suit3 = 3;
                            } else {
                                suit3 = 3;
                            }
                        }
                    }
                }
            }
        }
        /*результат*/
        if (suit3 != 0) {
            // Priority is jack-and-nine first, then the jack-queen-king set, then a jack backed by
            // three or more aces. Example: trump 1 with 12, 10, 20, 21 and 22 in hand gives suit3
            // = 2 and suit6 = 3, and 2 is returned.
            suitOut = suit3;
        } else if (suit6 != 0) {
            suitOut = suit6;
        } else if (suit2 != 0) {
            suitOut = suit2;
        }
        // 0 tells the caller that no rule applied. For suit 1..4 the result is never the trump
        // suit itself, because every block skips the trump suit's codes.
        return suitOut;
    }

    /**
     * Returns a non-trump suit number 1..4, or 0. It uses the three rules of whoPlayС2, with the
     * jack-and-aces threshold lowered to more than one ace, plus three more: nine, queen and king
     * of one suit; a nine with more than one ace; and the suit with the most cards, tie-broken by
     * its top card. Each rule fills its own flag, and the ending chain picks the first non-zero
     * flag in a fixed order, with the longest-suit flag last. So a hand without any combination
     * can still get a suit through its card counts.
     */
    public int ifObaz(int[] cards, int pl, int whoseObaz, int suit, boolean suitToDealer) {
        int cardSuit1 = 0;
        int cardSuit2 = 0;
        int cardSuit3 = 0;
        int cardSuit4 = 0;
        int haveT = 0;
        int cardSuit1max = 0;
        int cardSuit2max = 0;
        int cardSuit3max = 0;
        int cardSuit4max = 0;
        // suitOut is the return value, and suit1 to suit6 are the per-rule flags, 0 meaning that
        // rule found no suit. Unlike the others, suit4 is set from card counts and top cards
        // rather than from specific card codes.
        int suitOut = 0;
        int suit1 = 0;
        int suit2 = 0;
        int suit3 = 0;
        int suit4 = 0;
        int suit5 = 0;
        int suit6 = 0;
        // Same hand construction as in whoPlay and whoPlayС2, including the 0 placeholder in slot
        // 6 for the listed suitToDealer cases.
        if (suitToDealer) {
            if (pl == 1 && whoseObaz != 2) {
                for (int i = 0; i < 7; i = i + 1) {
                    if (i == 6) {
                        hand[i] = 0;
                    } else {
                        hand[i] = cards[i];
                    }
                }
            } else if (pl == 1 && whoseObaz == 2) {
                for (int i = 0; i < 7; i = i + 1) {
                    if (i == 6) {
                        hand[i] = cards[31];
                    } else {
                        hand[i] = cards[i];
                    }
                }
            }
            if (pl == 2 && whoseObaz != 1) {
                int j = 0;
                for (int i = 8; i < 15; i = i + 1) {
                    if (j == 6) {
                        hand[j] = 0;
                    } else {
                        hand[j] = cards[i];
                    }
                    j = j + 1;
                }
            } else if (pl == 2 && whoseObaz == 1) {
                int j = 0;
                for (int i = 8; i < 15; i = i + 1) {
                    if (j == 6) {
                        hand[j] = cards[31];
                    } else {
                        hand[j] = cards[i];
                    }
                    j = j + 1;
                }
            }
        } else {
            if (pl == 1) {
                for (int i = 0; i < 7; i = i + 1) {
                    if (i == 6) {
                        hand[i] = cards[31];
                    } else {
                        hand[i] = cards[i];
                    }
                }
            }
            if (pl == 2) {
                int j = 0;
                for (int i = 8; i < 15; i = i + 1) {
                    if (j == 6) {
                        hand[j] = cards[31];
                    } else {
                        hand[j] = cards[i];
                    }
                    j = j + 1;
                }
            }
        }
        // The later rules depend on this order. Counting takes each suit's top code from its last
        // match, and the flag scans meet lower suits first, so the highest qualifying suit is
        // stored last.
        Arrays.sort(hand);
        // True exactly when one of the branches above put the placeholder 0 into slot 6. It is
        // computed once and read only by the count correction after the loop.
        boolean filler = suitToDealer && ((pl == 1 && whoseObaz != 2) || (pl == 2 && whoseObaz != 1));
        for (int i = 0; i < 7; i++) {
            if (hand[i] < 8 && hand[i] >= 0) {
                cardSuit1++;
                cardSuit1max = hand[i];
            }

            if (hand[i] < 16 && hand[i] >= 8) {
                cardSuit2++;
                cardSuit2max = hand[i];
            }

            if (hand[i] < 24 && hand[i] >= 16) {
                cardSuit3++;
                cardSuit3max = hand[i];
            }

            if (hand[i] < 32 & hand[i] >= 24) {
                cardSuit4++;
                cardSuit4max = hand[i];
            }
        }
        // This correction matters whenever suit 1 is not trump. Example: trump 2, placeholder
        // present, sorted hand {0, 3, 9, 17, 18, 25, 26}: the counts become 1, 1, 2, 2 and the
        // longest-suit step picks 3. Left at 2, suit 1 would tie suits 3 and 4 and win on its top
        // code 3 against offsets 2 and 2.
        if (filler) {
            cardSuit1 = cardSuit1 - 1;
        }
        // Offsets make top cards of different suits comparable in the tie-break below. An empty
        // suit's offset goes negative: -8, -16 or -24.
        cardSuit2max = cardSuit2max - 8;
        cardSuit3max = cardSuit3max - 16;
        cardSuit4max = cardSuit4max - 24;


        // подсчёт тузов
        for (int j = 0; j < 7; j++) {
            // haveT feeds the two ace-gated rules below, and both of them need more than one ace.
            if (hand[j] == 31 || hand[j] == 23 || hand[j] == 15 || hand[j] == 7) {
                haveT++;
            }
        }


        // некозырная масть, в которой больше всего карт
        if (suit == 1) {
            // Longest non-trump suit: a suit is chosen only if its count is strictly greater than
            // each of the other two, so at most one of the three tests can fire. Example with
            // trump 1: counts 3, 2, 1 for suits 2, 3, 4 give suit4 = 2; counts 2, 2, 1 leave it at
            // 0 for the tie-break.
            if (suit4 == 0) {
                if (cardSuit2 > cardSuit3) {
                    if (cardSuit2 > cardSuit4) {
                        suit4 = 2;
                    }
                }
                if (cardSuit3 > cardSuit2) {
                    if (cardSuit3 > cardSuit4) {
                        suit4 = 3;
                    }
                }
                if (cardSuit4 > cardSuit3) {
                    if (cardSuit4 > cardSuit2) {
                        suit4 = 4;
                    }
                }
            }
        }
        // Trump 2 compares suits 1, 3 and 4, using the suit 1 count after the placeholder
        // correction.
        if (suit == 2) {
            if (suit4 == 0) {
                if (cardSuit1 > cardSuit3) {
                    if (cardSuit1 > cardSuit4) {
                        suit4 = 1;
                    }
                }
                if (cardSuit3 > cardSuit1) {
                    if (cardSuit3 > cardSuit4) {
                        suit4 = 3;
                    }
                }
                if (cardSuit4 > cardSuit3) {
                    if (cardSuit4 > cardSuit1) {
                        suit4 = 4;
                    }
                }
            }
        }
        // Trump 3 compares suits 1, 2 and 4 with the same strict rule; any equal top counts leave
        // suit4 at 0.
        if (suit == 3) {
            if (suit4 == 0) {
                if (cardSuit1 > cardSuit2) {
                    if (cardSuit1 > cardSuit4) {
                        suit4 = 1;
                    }
                }
                if (cardSuit2 > cardSuit1) {
                    if (cardSuit2 > cardSuit4) {
                        suit4 = 2;
                    }
                }
                if (cardSuit4 > cardSuit1) {
                    if (cardSuit4 > cardSuit2) {
                        suit4 = 4;
                    }
                }
            }
        }
        // Trump 4 compares suits 1, 2 and 3. Here the suit 1 count again depends on the
        // placeholder correction above.
        if (suit == 4) {
            if (suit4 == 0) {
                if (cardSuit1 > cardSuit2) {
                    if (cardSuit1 > cardSuit3) {
                        suit4 = 1;
                    }
                }
                if (cardSuit2 > cardSuit3) {
                    if (cardSuit2 > cardSuit1) {
                        suit4 = 2;
                    }
                }
                if (cardSuit3 > cardSuit1) {
                    if (cardSuit3 > cardSuit2) {
                        suit4 = 3;
                    }
                }
            }
        }


        // при равном числе карт выбирается масть со старшей картой
        if (suit == 1) {
            // This runs only when no suit was strictly longest, so any pair that ties here is tied
            // for the top; had the third suit been longer, the step above would have chosen it.
            // The four conditions exclude each other, so at most one of them assigns. Within a
            // pair the higher top offset wins, and equal tops go to the else branch, here suit 3
            // for a 2-3 tie. Example: counts 2, 2, 1 with tops 7 and 2 pick suit 2.
            if (suit4 == 0) {
                if (cardSuit2 == cardSuit3 & cardSuit4 != cardSuit2) {
                    if (cardSuit2max > cardSuit3max) {
                        suit4 = 2;
                    } else {
                        suit4 = 3;
                    }
                }
                if (cardSuit2 == cardSuit4 & cardSuit3 != cardSuit2) {
                    if (cardSuit2max > cardSuit4max) {
                        suit4 = 2;
                    } else {
                        suit4 = 4;
                    }
                }
                if (cardSuit4 == cardSuit3 & cardSuit3 != cardSuit2) {
                    if (cardSuit4max > cardSuit3max) {
                        suit4 = 4;
                    } else {
                        suit4 = 3;
                    }

                }
                // Three-way tie: a suit is taken only when its top offset beats both others, so
                // equal top offsets can leave suit4 at 0. With all three suits empty the tops are
                // -8, -16 and -24, and suit 2 is chosen.
                if (cardSuit2 == cardSuit3 & cardSuit3 == cardSuit4) {
                    if (cardSuit2max > cardSuit3max && cardSuit2max > cardSuit4max) {
                        suit4 = 2;
                    }
                    if (cardSuit3max > cardSuit2max && cardSuit3max > cardSuit4max) {
                        suit4 = 3;
                    }
                    if (cardSuit4max > cardSuit2max && cardSuit4max > cardSuit3max) {
                        suit4 = 4;
                    }
                }
            }
        }
        // Same tie-break over suits 1, 3 and 4. cardSuit1max needs no offset, and if the only suit
        // 1 entry was the placeholder, its top stays 0.
        if (suit == 2) {
            if (suit4 == 0) {
                if (cardSuit1 == cardSuit3 & cardSuit4 != cardSuit1) {
                    if (cardSuit1max > cardSuit3max) {
                        suit4 = 1;
                    } else {
                        suit4 = 3;
                    }
                }
                if (cardSuit1 == cardSuit4 & cardSuit3 != cardSuit1) {
                    if (cardSuit1max > cardSuit4max) {
                        suit4 = 1;
                    } else {
                        suit4 = 4;
                    }
                }
                if (cardSuit4 == cardSuit3 & cardSuit3 != cardSuit1) {
                    if (cardSuit4max > cardSuit3max) {
                        suit4 = 4;
                    } else {
                        suit4 = 3;
                    }

                }
                // With counts 0, 0, 0 for suits 1, 3 and 4, the tops are 0, -16 and -24, so suit 1
                // wins.
                if (cardSuit1 == cardSuit3 & cardSuit3 == cardSuit4) {
                    if (cardSuit1max > cardSuit3max && cardSuit1max > cardSuit4max) {
                        suit4 = 1;
                    }
                    if (cardSuit3max > cardSuit1max && cardSuit3max > cardSuit4max) {
                        suit4 = 3;
                    }
                    if (cardSuit4max > cardSuit3max && cardSuit4max > cardSuit1max) {
                        suit4 = 4;
                    }
                }
            }
        }
        // Trump 3 tie-break over suits 1, 2 and 4. In each pair the first-named suit wins only
        // with a strictly higher top.
        if (suit == 3) {
            if (suit4 == 0) {
                if (cardSuit2 == cardSuit1 & cardSuit4 != cardSuit2) {
                    if (cardSuit2max > cardSuit1max) {
                        suit4 = 2;
                    } else {
                        suit4 = 1;
                    }
                }
                if (cardSuit2 == cardSuit4 & cardSuit1 != cardSuit2) {
                    if (cardSuit2max > cardSuit4max) {
                        suit4 = 2;
                    } else {
                        suit4 = 4;
                    }
                }
                if (cardSuit4 == cardSuit1 & cardSuit1 != cardSuit2) {
                    if (cardSuit4max > cardSuit1max) {
                        suit4 = 4;
                    } else {
                        suit4 = 1;
                    }
                }
                if (cardSuit2 == cardSuit1 & cardSuit1 == cardSuit4) {
                    if (cardSuit1max > cardSuit2max && cardSuit1max > cardSuit4max) {
                        suit4 = 1;
                    }
                    if (cardSuit2max > cardSuit1max && cardSuit2max > cardSuit4max) {
                        suit4 = 2;
                    }
                    if (cardSuit4max > cardSuit1max && cardSuit4max > cardSuit2max) {
                        suit4 = 4;
                    }
                }
            }
        }
        // Trump 4 tie-break over suits 1, 2 and 3. On equal tops the else branch takes the second
        // suit of the pair.
        if (suit == 4) {
            if (suit4 == 0) {
                if (cardSuit2 == cardSuit3 & cardSuit1 != cardSuit2) {
                    if (cardSuit2max > cardSuit3max) {
                        suit4 = 2;
                    } else {
                        suit4 = 3;
                    }
                }
                if (cardSuit2 == cardSuit1 & cardSuit3 != cardSuit2) {
                    if (cardSuit2max > cardSuit1max) {
                        suit4 = 2;
                    } else {
                        suit4 = 1;
                    }
                }
                if (cardSuit1 == cardSuit3 & cardSuit3 != cardSuit2) {
                    if (cardSuit1max > cardSuit3max) {
                        suit4 = 1;
                    } else {
                        suit4 = 3;
                    }
                }
                if (cardSuit2 == cardSuit3 & cardSuit3 == cardSuit1) {
                    if (cardSuit1max > cardSuit2max && cardSuit1max > cardSuit3max) {
                        suit4 = 1;
                    }
                    if (cardSuit2max > cardSuit3max && cardSuit2max > cardSuit1max) {
                        suit4 = 2;
                    }
                    if (cardSuit3max > cardSuit1max && cardSuit3max > cardSuit2max) {
                        suit4 = 3;
                    }
                }
            }
        }

        // девятка, дама и король одной некозырной масти
        if (suit == 1) {
            // The card codes are base+2, +5 and +6: 10/13/14, 18/21/22 and 26/29/30 for trump 1.
            // The scan is keyed on the nine, so after the sort a higher qualifying suit overwrites
            // a lower one in suit5.
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 10) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 14) {
                                    suit5 = 2;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 18) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 22) {
                                    if (suit5 == 2 && cardSuit2 < cardSuit3) {
                                        suit5 = 3;
                                    } else {
                                        suit5 = 3;
                                    }
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 26) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 30) {
                                    if (suit5 == 2 && cardSuit2 < cardSuit4) {
                                        suit5 = 4;
                                    } else if (suit5 == 3 && cardSuit3 < cardSuit4) {
                                        suit5 = 4;
                                    } else {
                                        suit5 = 4;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Trump 2 uses 2/5/6 for suit 1. Every branch below stores its own suit whatever the other
        // flags hold, so the result is still the highest suit with the full set.
        if (suit == 2) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 2) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 6) {
                                    suit5 = 1;
                                }
                            }
                        }
                    }
                }


                if (hand[i] == 18) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 22) {
                                    if (suit5 == 1 && cardSuit1 < cardSuit3) {
                                        suit5 = 3;
                                    } else {
                                        suit5 = 3;
                                    }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 26) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 30) {
                                    if (suit5 == 1 && cardSuit1 < cardSuit4) {
                                        suit5 = 4;
                                    } else if (suit2 == 3 && cardSuit3 < cardSuit4) {
                                        suit5 = 4;
                                    } else {
                                        suit5 = 4;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Trump 3: codes 2/5/6, 10/13/14 and 26/29/30. A suit 4 set, met last, ends as the value
        // of suit5.
        if (suit == 3) {

            for (int i = 0; i < 7; i++) {

                if (hand[i] == 2) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 6) {
                                    suit5 = 1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 10) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 14) {
                                    if (suit5 == 1 && cardSuit1 < cardSuit2) {
                                        suit5 = 2;
                                    } else {
                                        suit5 = 2;
                                    }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 26) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 30) {
                                    if (suit5 == 1 && cardSuit1 < cardSuit4) {
                                        suit5 = 4;
                                    } else if (suit5 == 2 && cardSuit2 < cardSuit4) {
                                        suit5 = 4;
                                    } else {
                                        suit5 = 4;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Trump 4: codes 2/5/6, 10/13/14 and 18/21/22. Suit 3's nine 18 is met last among the
        // candidates.
        if (suit == 4) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 2) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 6) {
                                    suit5 = 1;
                                }
                            }
                        }
                    }
                }


                if (hand[i] == 10) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 14) {
                                    if (suit5 == 5 && cardSuit1 < cardSuit2) {
                                        suit5 = 2;
                                    } else {
                                        suit5 = 2;
                                    }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 18) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 22) {
                                    if (suit5 == 1 && cardSuit1 < cardSuit3) {
                                        suit5 = 3;
                                    } else if (suit5 == 2 && cardSuit2 < cardSuit3) {
                                        suit5 = 3;
                                    } else {
                                        suit5 = 3;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // валет, дама и король одной некозырной масти
        if (suit == 1) {

            // Same jack-queen-king rule as in whoPlayC2, recomputed on this hand into suit6. It
            // ranks second in the result chain.
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 12) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 14) {
                                    suit6 = 2;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 22) {
                                    if (suit6 == 2 && cardSuit2 < cardSuit3) {
                                        suit6 = 3;
                                    } else {
                                        suit6 = 3;
                                    }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 30) {
                                    if (suit6 == 2 && cardSuit2 < cardSuit4) {
                                        suit6 = 4;
                                    } else if (suit6 == 3 && cardSuit3 < cardSuit4) {
                                        suit6 = 4;
                                    } else {
                                        suit6 = 4;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Trump 2 candidates are again 4/5/6, 20/21/22 and 28/29/30, and the highest full set is
        // kept.
        if (suit == 2) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 4) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 6) {
                                    suit6 = 1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 22) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit3) {
                                        suit6 = 3;
                                    } else {
                                        suit6 = 3;
                                    }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 30) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit4) {
                                        suit6 = 4;
                                    } else if (suit6 == 3 && cardSuit3 < cardSuit4) {
                                        suit6 = 4;
                                    } else {
                                        suit6 = 4;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Trump 3 candidates are 4/5/6, 12/13/14 and 28/29/30.
        if (suit == 3) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 4) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 6) {
                                    suit6 = 1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 12) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 14) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit2) {
                                        suit6 = 2;
                                    } else {
                                        suit6 = 2;
                                    }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 30) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit4) {
                                        suit6 = 4;
                                    } else if (suit6 == 2 && cardSuit2 < cardSuit4) {
                                        suit6 = 4;
                                    } else {
                                        suit6 = 4;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Trump 4 candidates are 4/5/6, 12/13/14 and 20/21/22.
        if (suit == 4) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 4) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 6) {
                                    suit6 = 1;
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 12) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 14) {
                                    if (suit6 == 5 && cardSuit1 < cardSuit2) {
                                        suit6 = 2;
                                    } else {
                                        suit6 = 2;
                                    }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 7; k++) {
                                if (hand[k] == 22) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit3) {
                                        suit6 = 3;
                                    } else if (suit6 == 2 && cardSuit2 < cardSuit3) {
                                        suit6 = 3;
                                    } else {
                                        suit6 = 3;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // девятка некозырной масти при более чем одном тузе
        if (suit == 1) {
            // A non-trump nine (10, 18 or 26 with trump 1) counts once haveT exceeds 1, which
            // means two or more aces. Example: a hand with 18 and aces 7 and 31 sets suit1 = 3.
            for (int i = 0; i < 7; i++) {
                if (hand[i] == 10 && haveT > 1) {
                    suit1 = 2;
                }
                if (hand[i] == 18 && haveT > 1) {
                    if (suit1 == 2 && cardSuit2 < cardSuit3) {
                        suit1 = 3;
                    } else {
                        suit1 = 3;
                    }
                }

                if (hand[i] == 26 && haveT > 1) {
                    if (suit1 == 2 && cardSuit2 < cardSuit4) {
                        suit1 = 4;
                    } else if (suit1 == 3 && cardSuit3 < cardSuit4) {
                        suit1 = 4;
                    } else {
                        suit1 = 4;
                    }
                }
            }
        }
        // Trump 2: the nines are 2, 18 and 26. With fewer than two aces, suit1 stays 0.
        if (suit == 2) {
            for (int i = 0; i < 7; i++) {
                if (hand[i] == 2 && haveT > 1) {
                    suit1 = 1;
                }
                if (hand[i] == 18 && haveT > 1) {
                    if (suit1 == 1 && cardSuit1 < cardSuit3) {
                        suit1 = 3;
                    } else {
                        suit1 = 3;
                    }
                }


                if (hand[i] == 26 && haveT > 1) {
                    if (suit1 == 1 && cardSuit1 < cardSuit4) {
                        suit1 = 4;
                    } else if (suit1 == 3 && cardSuit3 < cardSuit4) {
                        suit1 = 4;
                    } else {
                        suit1 = 4;
                    }
                }
            }
        }
        ;
        // Trump 3: the nines are 2, 10 and 26, each needing more than one ace.
        if (suit == 3) {

            for (int i = 0; i < 7; i++) {
                if (hand[i] == 2 && haveT > 1) {
                    suit1 = 1;
                }
                if (hand[i] == 10 && haveT > 1) {
                    if (suit1 == 1 && cardSuit1 < cardSuit2) {
                        suit1 = 2;
                    } else {
                        suit1 = 2;
                    }
                }

                if (hand[i] == 26 && haveT > 1) {
                    if (suit1 == 1 && cardSuit1 < cardSuit4) {
                        suit1 = 4;
                    } else if (suit1 == 2 && cardSuit2 < cardSuit4) {
                        suit1 = 4;
                    } else {
                        suit1 = 4;
                    }
                }
            }
        }
        // Trump 4: the nines are 2, 10 and 18. The last nine met in sorted order decides suit1.
        if (suit == 4) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 2 && haveT > 1) {
                    suit1 = 1;
                }
                if (hand[i] == 10 && haveT > 1) {
                    if (suit1 == 1 && cardSuit1 < cardSuit2) {
                        suit1 = 2;
                    } else {
                        suit1 = 2;
                    }
                }
                if (hand[i] == 18 && haveT > 1) {
                    if (suit1 == 1 && cardSuit1 < cardSuit3) {
                        suit1 = 3;
                    } else if (suit1 == 2 && cardSuit2 < cardSuit3) {
                        suit1 = 3;
                    } else {
                        suit1 = 3;
                    }
                }
            }
        }

        // валет некозырной масти при более чем одном тузе
        if (suit == 1) {
            // Jack rule with the lower threshold of more than one ace, where whoPlayC2 needs more
            // than two. Otherwise it matches that method and stores the highest non-trump suit
            // whose jack is held.
            for (int i = 0; i < 7; i++) {
                if (hand[i] == 12 && haveT > 1) {
                    suit2 = 2;
                }
                if (hand[i] == 20 && haveT > 1) {
                    if (suit2 == 2 && cardSuit2 < cardSuit3) {
                        suit2 = 3;
                    } else {
                        suit2 = 3;
                    }
                }

                if (hand[i] == 28 && haveT > 1) {
                    if (suit2 == 2 && cardSuit2 < cardSuit4) {
                        suit2 = 4;
                    } else if (suit2 == 3 && cardSuit3 < cardSuit4) {
                        suit2 = 4;
                    } else {
                        suit2 = 4;
                    }
                }
            }
        }
            // Trump 2: jacks 4, 20 and 28 qualify once two aces are held.
            if (suit == 2) {
                for (int i = 0; i < 7; i++) {
                    if (hand[i] == 4 && haveT > 1) {
                        suit2 = 1;
                    }
                    if (hand[i] == 20 && haveT > 1) {
                        if (suit2 == 1 && cardSuit1 < cardSuit3) {
                            suit2 = 3;
                        } else {
                            suit2 = 3;
                        }
                    }
                    if (hand[i] == 28 && haveT > 1) {
                        if (suit2 == 1 && cardSuit1 < cardSuit4) {
                            suit2 = 4;
                        } else if (suit2 == 3 && cardSuit3 < cardSuit4) {
                            suit2 = 4;
                        } else {
                            suit2 = 4;
                        }
                    }
                }
            }
            // Trump 3: jacks 4, 12 and 28 qualify once two aces are held.
            if (suit == 3) {
                for (int i = 0; i < 7; i++) {
                    if (hand[i] == 4 && haveT > 1) {
                        suit2 = 1;
                    }
                    if (hand[i] == 12 && haveT > 1) {
                        if (suit2 == 1 && cardSuit1 < cardSuit2) {
                            suit2 = 2;
                        } else {
                            suit2 = 2;
                        }
                    }
                    if (hand[i] == 28 && haveT > 1) {
                        if (suit2 == 1 && cardSuit1 < cardSuit4) {
                            suit2 = 4;
                        } else if (suit2 == 2 && cardSuit2 < cardSuit4) {
                            suit2 = 4;
                        } else {
                            suit2 = 4;
                        }
                    }
                }
            }
            // Trump 4: jacks 4, 12 and 20 qualify once two aces are held.
            if (suit == 4) {
                for (int i = 0; i < 7; i++) {
                    if (hand[i] == 4 && haveT > 1) {
                        suit2 = 1;
                    }
                    if (hand[i] == 12 && haveT > 1) {
                        if (suit2 == 1 && cardSuit1 < cardSuit2) {
                            suit2 = 2;
                        } else {
                            suit2 = 2;
                        }
                    }
                    if (hand[i] == 20 && haveT > 1) {
                        if (suit2 == 1 && cardSuit1 < cardSuit3) {
                            suit2 = 3;
                        } else if (suit2 == 2 && cardSuit2 < cardSuit3) {
                            suit2 = 3;
                        } else {
                            suit2 = 3;
                        }
                    }
                }
            }

        // валет и девятка одной некозырной масти
        if (suit == 1) {
            // Jack and nine of one non-trump suit, built as in whoPlayC2. This flag outranks every
            // other one at the end.
            for (int i = 0; i < 7; i++) {
                if (hand[i] == 12) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 10) {
                            suit3 = 2;
                        }
                    }
                }

                if (hand[i] == 20) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 18) {
                            if (suit3 == 2 && cardSuit2 < cardSuit3) {
                                suit3 = 3;
                            } else {
                                suit3 = 3;
                            }
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 26) {
                            if (suit3 == 2 && cardSuit2 < cardSuit4) {
                                suit3 = 4;
                            } else if (suit3 == 3 && cardSuit3 < cardSuit4) {
                                suit3 = 4;
                            } else {
                                suit3 = 4;
                            }
                        }
                    }
                }
            }
        }
        // Trump 2: pairs 4 with 2, 20 with 18, and 28 with 26.
        if (suit == 2) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 4) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 2) {
                            suit3 = 1;
                        }
                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 18) {
                            if (suit3 == 1 && cardSuit1 < cardSuit3) {
                                suit3 = 3;
                            } else {
                                suit3 = 3;
                            }
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 26) {
                            if (suit3 == 1 && cardSuit1 < cardSuit4) {
                                suit3 = 4;
                            } else if (suit3 == 3 && cardSuit3 < cardSuit4) {
                                suit3 = 4;
                            } else {
                                suit3 = 4;
                            }
                        }
                    }
                }
            }
        }
        // Trump 3: pairs 4 with 2, 12 with 10, and 28 with 26.
        if (suit == 3) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 4) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 2) {
                            suit3 = 1;
                        }
                    }
                }

                if (hand[i] == 12) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 10) {
                            if (suit3 == 1 && cardSuit1 < cardSuit2) {
                                suit3 = 2;
                            } else {
                                suit3 = 2;
                            }
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 26) {
                            if (suit3 == 1 && cardSuit1 < cardSuit4) {
                                suit3 = 4;
                            } else if (suit3 == 2 && cardSuit2 < cardSuit4) {
                                suit3 = 4;
                            } else {
                                suit3 = 4;
                            }
                        }
                    }
                }
            }
        }
        // Trump 4: pairs 4 with 2, 12 with 10, and 20 with 18.
        if (suit == 4) {
            for (int i = 0; i < 7; i++) {

                if (hand[i] == 4) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 2) {
                            suit3 = 1;
                        }
                    }
                }

                if (hand[i] == 12) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 10) {
                            if (suit3 == 1 && cardSuit1 < cardSuit2) {
                                suit3 = 2;
                            } else {
                                suit3 = 2;
                            }
                        }
                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 7; j++) {
                        if (hand[j] == 18) {
                            if (suit3 == 1 && cardSuit1 < cardSuit3) {
                                suit3 = 3;
                            } else if (suit3 == 2 && cardSuit2 < cardSuit3) {
                                suit3 = 3;
                            } else {
                                suit3 = 3;
                            }
                        }
                    }
                }
            }
        }

        /*результат*/
        if (suit3 != 0) {
            // Priority runs: jack with nine, jack-queen-king, jack with aces, nine with aces,
            // nine-queen-king, then longest suit. Example with trump 1: nine 10 plus aces 7 and 23
            // and no jacks gives suit1 = 2, which beats any suit4 from the counts.
            suitOut = suit3;
        } else if (suit6 != 0) {
            suitOut = suit6;
        } else if (suit2 != 0) {
            suitOut = suit2;
        } else if (suit1 != 0) {
            suitOut = suit1;
        } else if (suit5 != 0) {
            suitOut = suit5;
        } else if (suit4 != 0) {
            suitOut = suit4;
        }
        // 0 comes back only when every flag is 0. That needs no matching card combination together
        // with an unresolved three-way count tie, or a suit outside 1..4.
        return suitOut;
    }

}
