/*
 * Decides which rule code applies to one seat's card in a trick, given the cards that seat still
 * holds. Card numbers 0–31 fall into four suits of eight (number / 8 + 1). The method first copies
 * the seat's eight-card slice of start into the shared hand array and blanks the cards already
 * played. It then compares the suit of the lead card v1 with the suit of the seat's card; for an
 * off-suit card it reports whether the hand held the lead suit or a trump. When trump was led and
 * followed, trick cards and hand trumps become rank values and are compared, with later checks
 * overwriting earlier codes.
 */
package com.norbenor.deberz2;

import android.util.Log;

public class SladkayaVzatka {
    private final static String TAG = "myLogs";
    /**
     * Working copy of the chosen seat's eight cards, kept between calls. A call with
     * chistoKolCards of 1 to 4 refills it from start, marks played slots with -1, and the trump
     * branches then overwrite trump entries with rank values in place. Any other chistoKolCards
     * leaves whatever the previous call left here.
     */
    int hand[] = new int[8];

    /**
     * Returns 0 when no rule applies. Returns 1 when the seat's card is off the lead suit while
     * the hand still holds a lead-suit card. Returns 2 when the card is neither lead suit nor
     * trump and the hand held trump but no lead suit. Returns 3 when trump was led and the hand
     * held a trump above every earlier trick card while cardSlad is false. Returns 4 when the
     * hand's best trump outranks the played one and activeSlad is true. suit is the trump suit and
     * v1..v4 are the trick's cards in order.
     */
    public int checkSladkach(int start[], int t1[], int t2[], int t3[], int t4[], int kt1, int kt2, int kt3, int kt4, int chistoKolCards,
                      int step, int suit, int v1, int v2, int v3, int v4, boolean cardSlad, boolean activeSlad) {
        // Result code; each later check may overwrite an earlier one, so the last rule that
        // matches decides the return value.
        int sladkach = 0;
        int i;
        int j;
        // Each seat owns eight consecutive slots of start: seat n reads start[8*(n-1)] to
        // start[8*n-1], so chistoKolCards 3 copies start[16..23] into hand[0..7].
        if (chistoKolCards == 1) {
            for (i = 0; i < 8; i++) {
                hand[i] = start[i];
            }
        }
        if (chistoKolCards == 2) {
            j = 0;
            for (i = 8; i < 16; i++) {
                hand[j] = start[i];
                j++;
            }
        }
        if (chistoKolCards == 3) {
            j = 0;
            for (i = 16; i < 24; i++) {
                hand[j] = start[i];
                j++;
            }
        }
        if (chistoKolCards == 4) {
            j = 0;
            for (i = 24; i < 32; i++) {
                hand[j] = start[i];
                j++;
            }
        }
        // The t arrays hold hand positions 0–7, not card numbers, and only the first kt entries
        // are read. Each listed position becomes -1, which falls in no suit range and so counts as
        // suit 0 below. With kt2 = 2 and t2 = {5, 0, ...}, hand[5] and hand[0] are blanked.
        if (chistoKolCards == 1) {
            for (i = 0; i < (kt1); i++) {
                hand[t1[i]] = -1;
            }
        }
        if (chistoKolCards == 2) {
            for (i = 0; i < (kt2); i++) {
                hand[t2[i]] = -1;
            }
        }
        if (chistoKolCards == 3) {
            for (i = 0; i < (kt3); i++) {
                hand[t3[i]] = -1;
            }
        }
        if (chistoKolCards == 4) {
            for (i = 0; i < (kt4); i++) {
                hand[t4[i]] = -1;
            }
        }
        // Debug output of the hand after blanking, one log line per slot.
        for (i = 0; i < 8; i++) {
            Log.d(TAG, "t[" + i + "]" + hand[i]);
        }

        // The seat's card is v2, v3 or v4 according to its place in the trick; for step 1 or any
        // other value nomerCardPl stays 0.
        int nomerCardPl = 0;
        if (step == 2) {
            nomerCardPl = v2;
        }
        if (step == 3) {
            nomerCardPl = v3;
        }
        if (step == 4) {
            nomerCardPl = v4;
        }
        // Suits are numbered 1 to 4 from blocks of eight card numbers, so v1 = 19 falls in 16..23
        // and gives suitFirstCard 3; a value outside 0..31 leaves suit 0, which no card number
        // has.
        int suitFirstCard = 0;
        int suitCardPl = 0;
        if (v1 < 8 && v1 >= 0) {
            suitFirstCard = 1;
        }
        if (v1 < 16 && v1 >= 8) {
            suitFirstCard = 2;
        }
        if (v1 < 24 && v1 >= 16) {
            suitFirstCard = 3;
        }
        if (v1 < 32 && v1 >= 24) {
            suitFirstCard = 4;
        }
        // The seat's card gets the same suit test; when step is not 2 to 4, its default 0 lands in
        // suit 1 whatever was actually played.
        if (nomerCardPl < 8 && nomerCardPl >= 0) {
            suitCardPl = 1;
        }
        if (nomerCardPl < 16 && nomerCardPl >= 8) {
            suitCardPl = 2;
        }
        if (nomerCardPl < 24 && nomerCardPl >= 16) {
            suitCardPl = 3;
        }
        if (nomerCardPl < 32 && nomerCardPl >= 24) {
            suitCardPl = 4;
        }
        // The seat did not follow the lead suit, so only which suits the hand holds matters here;
        // no ranks are compared.
        if (suitFirstCard != suitCardPl) {
            boolean slad = false;
            // The seat's card is neither the lead suit nor trump; the code becomes 1 or 2 as the
            // note that follows says, and the method returns at once.
            if (suitCardPl != suit) {
                // 1 - на руке была масть первой карты, 2 - её не было, но был козырь
                for (i = 0; i < 8; i++) {
                    // The same four-way range test recurs in every hand loop; blanked -1 slots
                    // keep suitCard 0 and never match a suit.
                    int suitCard = 0;
                    if (hand[i] < 8 && hand[i] >= 0) {
                        suitCard = 1;
                    }
                    if (hand[i] < 16 && hand[i] >= 8) {
                        suitCard = 2;
                    }
                    if (hand[i] < 24 && hand[i] >= 16) {
                        suitCard = 3;
                    }
                    if (hand[i] < 32 && hand[i] >= 24) {
                        suitCard = 4;
                    }
                    // There is no break: any lead-suit card anywhere in the hand sets 1, and later
                    // slots cannot clear it.
                    if (suitFirstCard == suitCard) {
                        sladkach = 1;
                    }
                }
                // The second pass only looks for any trump card; finding one changes nothing while
                // a lead-suit card was found.
                for (i = 0; i < 8; i++) {
                    int suitCard = 0;
                    if (hand[i] < 8 && hand[i] >= 0) {
                        suitCard = 1;
                    }
                    if (hand[i] < 16 && hand[i] >= 8) {
                        suitCard = 2;
                    }
                    if (hand[i] < 24 && hand[i] >= 16) {
                        suitCard = 3;
                    }
                    if (hand[i] < 32 && hand[i] >= 24) {
                        suitCard = 4;
                    }
                    if (suit == suitCard) {
                        slad = true;
                    }
                }
                // Code 2 is given only when no lead-suit card was found, so a hand holding both
                // the lead suit and trump still returns 1.
                if (slad && sladkach == 0) {
                    sladkach = 2;
                }
                return sladkach;
            }
            // Reached when the off-suit seat card is a trump. Holding the lead suit still yields
            // 1; otherwise sladkach stays 0 and falls through to the final return. Trump holdings
            // are not examined on this path.
            for (i = 0; i < 8; i++) {
                int suitCard = 0;
                if (hand[i] < 8 && hand[i] >= 0) {
                    suitCard = 1;
                }
                if (hand[i] < 16 && hand[i] >= 8) {
                    suitCard = 2;
                }
                if (hand[i] < 24 && hand[i] >= 16) {
                    suitCard = 3;
                }
                if (hand[i] < 32 && hand[i] >= 24) {
                    suitCard = 4;
                }
                if (suitFirstCard == suitCard) {
                    sladkach = 1;
                }
            }
        } else {
            // Ranks are compared only when trump was both led and followed; a followed non-trump
            // suit skips the whole block and returns 0.
            if (suit == suitCardPl && suit == suitFirstCard) {
                // A card outside the trump suit cannot take the trick, so it is compared as the lead.
                if (v2 < (suit - 1) * 8 || v2 >= suit * 8) {
                    v2 = v1;
                }
                if (v3 < (suit - 1) * 8 || v3 >= suit * 8) {
                    v3 = v1;
                }
                // перевод номеров козырных карт в их старшинство
                if (v1 == 26 || v1 == 18 || v1 == 10 || v1 == 2) {
                    v1 = 140;
                }
                if (v2 == 26 || v2 == 18 || v2 == 10 || v2 == 2) {
                    v2 = 140;
                }
                if (v3 == 26 || v3 == 18 || v3 == 10 || v3 == 2) {
                    v3 = 140;
                }
                // nomerCardPl is remapped like v1 to v3 so the seat's card and the trick cards
                // share one rank scale.
                if (nomerCardPl == 26 || nomerCardPl == 18 || nomerCardPl == 10 || nomerCardPl == 2) {
                    nomerCardPl = 140;
                }
                // Every mapped value is at least 39 and so lies outside the 0..31 lists tested
                // afterwards. A card rewritten by one group can never be rewritten again by a
                // later group, which makes the group order irrelevant.
                if (v1 == 28 || v1 == 20 || v1 == 12 || v1 == 4) {
                    v1 = 200;
                }
                if (v2 == 28 || v2 == 20 || v2 == 12 || v2 == 4) {
                    v2 = 200;
                }
                if (v3 == 28 || v3 == 20 || v3 == 12 || v3 == 4) {
                    v3 = 200;
                }
                if (nomerCardPl == 28 || nomerCardPl == 20 || nomerCardPl == 12 || nomerCardPl == 4) {
                    nomerCardPl = 200;
                }
                if (v1 == 27 || v1 == 19 || v1 == 11 || v1 == 3) {
                    v1 = 100;
                }
                if (v2 == 27 || v2 == 19 || v2 == 11 || v2 == 3) {
                    v2 = 100;
                }
                if (v3 == 27 || v3 == 19 || v3 == 11 || v3 == 3) {
                    v3 = 100;
                }
                if (nomerCardPl == 27 || nomerCardPl == 19 || nomerCardPl == 11 || nomerCardPl == 3) {
                    nomerCardPl = 100;
                }
                if (v1 == 31 || v1 == 23 || v1 == 15 || v1 == 7) {
                    v1 = 110;
                }
                if (v2 == 31 || v2 == 23 || v2 == 15 || v2 == 7) {
                    v2 = 110;
                }
                if (v3 == 31 || v3 == 23 || v3 == 15 || v3 == 7) {
                    v3 = 110;
                }
                if (nomerCardPl == 31 || nomerCardPl == 23 || nomerCardPl == 15 || nomerCardPl == 7) {
                    nomerCardPl = 110;
                }
                if (v1 == 30 || v1 == 22 || v1 == 14 || v1 == 6) {
                    v1 = 40;
                }
                if (v2 == 30 || v2 == 22 || v2 == 14 || v2 == 6) {
                    v2 = 40;
                }
                if (v3 == 30 || v3 == 22 || v3 == 14 || v3 == 6) {
                    v3 = 40;
                }
                if (nomerCardPl == 30 || nomerCardPl == 22 || nomerCardPl == 14 || nomerCardPl == 6) {
                    nomerCardPl = 40;
                }
                // Example: with suit 4, v1 = 29 (position 5) becomes 39 and a seat card of 28
                // (position 4) becomes 200, so the seat outranks the lead.
                if (v1 == 29 || v1 == 21 || v1 == 13 || v1 == 5) {
                    v1 = 39;
                }
                if (v2 == 29 || v2 == 21 || v2 == 13 || v2 == 5) {
                    v2 = 39;
                }
                if (v3 == 29 || v3 == 21 || v3 == 13 || v3 == 5) {
                    v3 = 39;
                }
                if (nomerCardPl == 29 || nomerCardPl == 21 || nomerCardPl == 13 || nomerCardPl == 5) {
                    nomerCardPl = 39;
                }
                // Highest trump rank in the hand, filled in as the hand loops remap it. It stays 0
                // when the hand holds no trump. A 0 never passes the strict tMax > nomerCardPl
                // test, because nomerCardPl is a trump number or rank here and so is never
                // negative.
                int tMax = 0;
                // Step 2: the seat answers the lead alone, so only v1 is compared.
                if (step == 2) {
                    // The seat's trump ranks below the lead, so the hand is checked for a trump
                    // that would have beaten v1.
                    if (v1 > nomerCardPl) {
                        // Each slot's suit is taken from the raw number before the slot is
                        // overwritten. After the loop, hand holds ranks for trumps and raw numbers
                        // for the other suits.
                        for (i = 0; i < 8; i++) {
                            int suitCard = 0;
                            if (hand[i] < 8 && hand[i] >= 0) {
                                suitCard = 1;
                            }
                            if (hand[i] < 16 && hand[i] >= 8) {
                                suitCard = 2;
                            }
                            if (hand[i] < 24 && hand[i] >= 16) {
                                suitCard = 3;
                            }
                            if (hand[i] < 32 && hand[i] >= 24) {
                                suitCard = 4;
                            }
                            // Hand cards are overwritten in place with their rank, after suitCard
                            // has already been taken from the raw number. Positions 2, 4, 3, 7, 6
                            // and 5 are remapped as for the trick cards.
                            if (suitCard == suit) {
                                if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                    hand[i] = 140;
                                }
                                if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                    hand[i] = 200;
                                }
                                if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                    hand[i] = 100;
                                }
                                if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                    hand[i] = 110;
                                }
                                if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                    hand[i] = 40;
                                }
                                if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                    hand[i] = 39;
                                }
                                // tMax keeps the highest rank seen; ranks and the raw positions 0
                                // and 1 share one scale, so a hand with ranks 39 and 140 gives
                                // 140.
                                if (hand[i] > tMax) {
                                    tMax = hand[i];
                                }
                            }
                            // Logs the seat's rank and the running tMax once per slot.
                            Log.d(TAG, "nomerCardPl " + nomerCardPl);
                            Log.d(TAG, "tMax1 " + tMax);
                            // hand[i] is already a rank here and v1 was remapped above, so both
                            // sides use the same scale. For example, v1 = 100 and a hand trump
                            // ranked 110 set 3 unless cardSlad is true.
                            if (suitCard == suit && hand[i] > v1) {
                                if (!cardSlad) {
                                    sladkach = 3;
                                }
                            }
                        }
                        //если есть козырь, который больше чем тот которым побили то обязываем бить
                        if (tMax > nomerCardPl) {
                            // This runs after the loop, so code 4 replaces a 3 set inside it. With
                            // nomerCardPl 39 and tMax 140, activeSlad true gives 4, while
                            // activeSlad false keeps any earlier 3 or 0.
                            if (activeSlad) {
                                sladkach = 4;
                            }
                        }
                    } else {
                        // The seat's trump already beats or equals the lead, so code 3 is not
                        // tested; the loop only remaps trumps and finds tMax for the code-4 check.
                        for (i = 0; i < 8; i++) {
                            int suitCard = 0;
                            if (hand[i] < 8 && hand[i] >= 0) {
                                suitCard = 1;
                            }
                            if (hand[i] < 16 && hand[i] >= 8) {
                                suitCard = 2;
                            }
                            if (hand[i] < 24 && hand[i] >= 16) {
                                suitCard = 3;
                            }
                            if (hand[i] < 32 && hand[i] >= 24) {
                                suitCard = 4;
                            }
                            if (suitCard == suit) {
                                if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                    hand[i] = 140;
                                }
                                if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                    hand[i] = 200;
                                }
                                if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                    hand[i] = 100;
                                }
                                if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                    hand[i] = 110;
                                }
                                if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                    hand[i] = 40;
                                }
                                if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                    hand[i] = 39;
                                }
                                if (hand[i] > tMax) {
                                    tMax = hand[i];
                                }
                            }
                        }
                        //если есть козырь, который больше чем тот которым побили то обязываем бить
                        if (tMax > nomerCardPl) {
                            if (activeSlad) {
                                sladkach = 4;
                            }
                        }
                    }
                }
                // Step 3: two cards precede the seat, v1 and v2; a non-trump v2 was already
                // replaced by v1.
                if (step == 3) {
                    if (v1 > nomerCardPl) {
                        // Code 3 is tested only when the seat's trump is below both earlier cards,
                        // and a hand trump must then beat both v1 and v2.
                        if (v2 > nomerCardPl) {

                            for (i = 0; i < 8; i++) {
                                int suitCard = 0;
                                if (hand[i] < 8 && hand[i] >= 0) {
                                    suitCard = 1;
                                }
                                if (hand[i] < 16 && hand[i] >= 8) {
                                    suitCard = 2;
                                }
                                if (hand[i] < 24 && hand[i] >= 16) {
                                    suitCard = 3;
                                }
                                if (hand[i] < 32 && hand[i] >= 24) {
                                    suitCard = 4;
                                }
                                if (suitCard == suit) {
                                    if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                        hand[i] = 140;
                                    }
                                    if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                        hand[i] = 200;
                                    }
                                    if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                        hand[i] = 100;
                                    }
                                    if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                        hand[i] = 110;
                                    }
                                    if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                        hand[i] = 40;
                                    }
                                    if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                        hand[i] = 39;
                                    }
                                    if (hand[i] > tMax) {
                                        tMax = hand[i];
                                    }
                                }
                                // Example: v1 = 100, v2 = 140, seat 40. A hand rank of 200 sets 3,
                                // while 110 does not, being below v2.
                                if (suitCard == suit && hand[i] > v2 && hand[i] > v1) {
                                    if (!cardSlad) {
                                        sladkach = 3;
                                    }
                                }
                            }
                            //если есть козырь, который больше чем тот которым побили то обязываем бить
                            if (tMax > nomerCardPl) {
                                if (activeSlad) {
                                    sladkach = 4;
                                }
                            }
                        } else {
                            // v1 is above the seat's card but v2 is not, so only the code-4 check
                            // follows.
                            for (i = 0; i < 8; i++) {
                                int suitCard = 0;
                                if (hand[i] < 8 && hand[i] >= 0) {
                                    suitCard = 1;
                                }
                                if (hand[i] < 16 && hand[i] >= 8) {
                                    suitCard = 2;
                                }
                                if (hand[i] < 24 && hand[i] >= 16) {
                                    suitCard = 3;
                                }
                                if (hand[i] < 32 && hand[i] >= 24) {
                                    suitCard = 4;
                                }
                                if (suitCard == suit) {
                                    if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                        hand[i] = 140;
                                    }
                                    if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                        hand[i] = 200;
                                    }
                                    if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                        hand[i] = 100;
                                    }
                                    if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                        hand[i] = 110;
                                    }
                                    if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                        hand[i] = 40;
                                    }
                                    if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                        hand[i] = 39;
                                    }
                                    if (hand[i] > tMax) {
                                        tMax = hand[i];
                                    }
                                }
                            }
                            //если есть козырь, который больше чем тот которым побили то обязываем бить
                            if (tMax > nomerCardPl) {
                                if (activeSlad) {
                                    sladkach = 4;
                                }
                            }
                        }
                    } else {
                        // The seat's card is at least v1; v2 is not looked at and only code 4 can
                        // be set.
                        for (i = 0; i < 8; i++) {
                            int suitCard = 0;
                            if (hand[i] < 8 && hand[i] >= 0) {
                                suitCard = 1;
                            }
                            if (hand[i] < 16 && hand[i] >= 8) {
                                suitCard = 2;
                            }
                            if (hand[i] < 24 && hand[i] >= 16) {
                                suitCard = 3;
                            }
                            if (hand[i] < 32 && hand[i] >= 24) {
                                suitCard = 4;
                            }
                            if (suitCard == suit) {
                                if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                    hand[i] = 140;
                                }
                                if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                    hand[i] = 200;
                                }
                                if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                    hand[i] = 100;
                                }
                                if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                    hand[i] = 110;
                                }
                                if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                    hand[i] = 40;
                                }
                                if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                    hand[i] = 39;
                                }
                                if (hand[i] > tMax) {
                                    tMax = hand[i];
                                }
                            }
                        }
                        //если есть козырь, который больше чем тот которым побили то обязываем бить
                        if (tMax > nomerCardPl) {
                            if (activeSlad) {
                                sladkach = 4;
                            }
                        }
                    }
                }

                // Step 4: the seat's card came from v4, which is ranked only through nomerCardPl,
                // and the three earlier cards are v1 to v3.
                if (step == 4) {
                    if (v1 > nomerCardPl) {
                        if (v2 > nomerCardPl) {
                            // Code 3 needs a hand trump above all of v1, v2 and v3, and it is
                            // tested only when the seat's card is below all three.
                            if (v3 > nomerCardPl) {
                                for (i = 0; i < 8; i++) {
                                    int suitCard = 0;
                                    if (hand[i] < 8 && hand[i] >= 0) {
                                        suitCard = 1;
                                    }
                                    if (hand[i] < 16 && hand[i] >= 8) {
                                        suitCard = 2;
                                    }
                                    if (hand[i] < 24 && hand[i] >= 16) {
                                        suitCard = 3;
                                    }
                                    if (hand[i] < 32 && hand[i] >= 24) {
                                        suitCard = 4;
                                    }
                                    if (suitCard == suit) {
                                        if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                            hand[i] = 140;
                                        }
                                        if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                            hand[i] = 200;
                                        }
                                        if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                            hand[i] = 100;
                                        }
                                        if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                            hand[i] = 110;
                                        }
                                        if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                            hand[i] = 40;
                                        }
                                        if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                            hand[i] = 39;
                                        }
                                        if (hand[i] > tMax) {
                                            tMax = hand[i];
                                        }
                                    }
                                    // A non-trump v2 or v3 equals v1 after the replacement above.
                                    // With v1 = 110, v2 = 39 and v3 = 110, a hand rank of 140 is
                                    // enough for 3.
                                    if (suitCard == suit && hand[i] > v3 && hand[i] > v2 && hand[i] > v1) {
                                        if (!cardSlad) {
                                            sladkach = 3;
                                        }
                                    }
                                }
                                //если есть козырь, который больше чем тот которым побили то обязываем бить
                                if (tMax > nomerCardPl) {
                                    if (activeSlad) {
                                        sladkach = 4;
                                    }
                                }
                            } else {
                                // v3 is not above the seat's card, so only code 4 is possible
                                // here.
                                for (i = 0; i < 8; i++) {
                                    int suitCard = 0;
                                    if (hand[i] < 8 && hand[i] >= 0) {
                                        suitCard = 1;
                                    }
                                    if (hand[i] < 16 && hand[i] >= 8) {
                                        suitCard = 2;
                                    }
                                    if (hand[i] < 24 && hand[i] >= 16) {
                                        suitCard = 3;
                                    }
                                    if (hand[i] < 32 && hand[i] >= 24) {
                                        suitCard = 4;
                                    }
                                    if (suitCard == suit) {
                                        if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                            hand[i] = 140;
                                        }
                                        if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                            hand[i] = 200;
                                        }
                                        if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                            hand[i] = 100;
                                        }
                                        if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                            hand[i] = 110;
                                        }
                                        if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                            hand[i] = 40;
                                        }
                                        if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                            hand[i] = 39;
                                        }
                                        if (hand[i] > tMax) {
                                            tMax = hand[i];
                                        }
                                    }
                                    // Per-slot debug output of the seat's rank and the running
                                    // maximum.
                                    Log.d(TAG, "nomerCardPl " + nomerCardPl);
                                    Log.d(TAG, "tMax7 " + tMax);
                                }
                                //если есть козырь, который больше чем тот которым побили то обязываем бить
                                if (tMax > nomerCardPl) {
                                    if (activeSlad) {
                                        sladkach = 4;
                                    }
                                }
                            }
                        } else {
                            // v2 is not above the seat's card; v3 is not looked at and only code 4
                            // can be set.
                            for (i = 0; i < 8; i++) {
                                int suitCard = 0;
                                if (hand[i] < 8 && hand[i] >= 0) {
                                    suitCard = 1;
                                }
                                if (hand[i] < 16 && hand[i] >= 8) {
                                    suitCard = 2;
                                }
                                if (hand[i] < 24 && hand[i] >= 16) {
                                    suitCard = 3;
                                }
                                if (hand[i] < 32 && hand[i] >= 24) {
                                    suitCard = 4;
                                }
                                if (suitCard == suit) {
                                    if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                        hand[i] = 140;
                                    }
                                    if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                        hand[i] = 200;
                                    }
                                    if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                        hand[i] = 100;
                                    }
                                    if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                        hand[i] = 110;
                                    }
                                    if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                        hand[i] = 40;
                                    }
                                    if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                        hand[i] = 39;
                                    }
                                    if (hand[i] > tMax) {
                                        tMax = hand[i];
                                    }
                                }
                                Log.d(TAG, "nomerCardPl " + nomerCardPl);
                                Log.d(TAG, "tMax8 " + tMax);
                            }
                            //если есть козырь, который больше чем тот которым побили то обязываем бить
                            if (tMax > nomerCardPl) {
                                if (activeSlad) {
                                    sladkach = 4;
                                }
                            }
                        }
                    } else {
                        // The seat's card is at least v1; neither v2 nor v3 is looked at.
                        for (i = 0; i < 8; i++) {
                            int suitCard = 0;
                            if (hand[i] < 8 && hand[i] >= 0) {
                                suitCard = 1;
                            }
                            if (hand[i] < 16 && hand[i] >= 8) {
                                suitCard = 2;
                            }
                            if (hand[i] < 24 && hand[i] >= 16) {
                                suitCard = 3;
                            }
                            if (hand[i] < 32 && hand[i] >= 24) {
                                suitCard = 4;
                            }
                            if (suitCard == suit) {
                                if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                    hand[i] = 140;
                                }
                                if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                    hand[i] = 200;
                                }
                                if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                    hand[i] = 100;
                                }
                                if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                    hand[i] = 110;
                                }
                                if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                    hand[i] = 40;
                                }
                                if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                    hand[i] = 39;
                                }
                                if (hand[i] > tMax) {
                                    tMax = hand[i];
                                }
                            }
                            Log.d(TAG, "nomerCardPl " + nomerCardPl);
                            Log.d(TAG, "tMax9 " + tMax);
                        }
                        //если есть козырь, который больше чем тот которым побили то обязываем бить
                        if (tMax > nomerCardPl) {
                            if (activeSlad) {
                                sladkach = 4;
                            }
                        }
                    }
                }
            }
        }
        // Reached by the off-suit trump path, by a followed non-trump suit (always 0) and by every
        // trump comparison. The hand field keeps its remapped trump ranks after the return.
        return sladkach;
    }
}
