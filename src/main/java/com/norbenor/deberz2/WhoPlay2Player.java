/*
 * Judges a nine-card hand for one player from a shared array of card values 0..31, grouped into
 * four blocks of eight (0-7 is suit 1, 8-15 suit 2, 16-23 suit 3, 24-31 suit 4). Each public
 * method first copies the player's nine cards from allHand into the shared hand field, taking
 * indices 0-8 or 9-17 by player and in some cases replacing the ninth card with allHand[31].
 * whoPlay then returns a yes/no answer for the given suit by looking for fixed offsets inside that
 * suit's block. whoPlayС2 and ifObaz sort the hand, run several pattern tests over the other three
 * blocks, and return one block number 1-4 chosen by a fixed priority, or 0. hand, the kart fields
 * and play are instance state rewritten by every call, so results reflect only the latest call,
 * and overlapping calls on one object would overwrite each other's hand.
 */
package com.norbenor.deberz2;

import android.util.Log;

import java.util.Arrays;

/**
 * Needs no setup before use: every method fills hand from its own allHand argument before reading
 * it, and whoPlay sets the kart fields itself.
 */
public class WhoPlay2Player {
    /**
     * Tag passed to android.util.Log.d for the debug messages whoPlay writes each time one of its
     * rules matches.
     */
    private static final String TAG = "myLogs";
    /**
     * Nine-slot scratch buffer holding the current player's cards. Each public method overwrites
     * it before reading it; whoPlayС2 and ifObaz leave it sorted ascending, whoPlay leaves it in
     * deal order. If player is neither 1 nor 2, nothing is copied and the previous call's cards
     * are evaluated instead.
     */
    int hand [] = new int[9];
    /**
     * Value at offset 4 inside the trump block (4, 12, 20 or 28), set by whoPlay from suit. When
     * suit is outside 1-4 it keeps its previous value, which is 0 before the first call.
     */
    int kartJ;
    /**
     * Value at offset 6 inside the trump block (6, 14, 22 or 30), paired with kartD to set
     * haveBella.
     */
    int kartK;
    /**
     * Value at offset 5 inside the trump block (5, 13, 21 or 29).
     */
    int kartD;
    /**
     * Value at offset 2 inside the trump block (2, 10, 18 or 26), paired with kartJ in the first
     * rule of whoPlay.
     */
    int kart9;
    /**
     * Result of the latest whoPlay call. The method resets it to false first and afterwards only
     * ever sets it to true, so it also stays readable after the call.
     */
    boolean play = false;


    // where player = 1 - first player, 2 - second;
    // whoseObaz == 1 - trump is first player, 2 - second player;
    public boolean whoPlay (int[] allHand, int player, int whoseObaz, int suit, boolean myLittleObaz){


        // Reset first; without it a true from an earlier call would survive into this one, because
        // every later step only sets play to true.
        play = false;
        // Counts cards at the top position of any block (7, 15, 23 or 31), across all four blocks
        // and not only the trump block.
        int haveT = 0;
        // Becomes true when the hand holds both kartD and kartK; only the second rule reads it.
        boolean haveBella = false;

        // With myLittleObaz true, whoseObaz decides whether the ninth card is the player's own or
        // allHand[31]. With it false, allHand[31] always takes the ninth slot.
        if(myLittleObaz == true) {

            // Player 1 owns allHand[0..8]. Any whoseObaz other than 2, including 0, keeps all
            // nine, so allHand needs only 9 entries in this case.
            if (player == 1 && whoseObaz != 2) {
                for (int i = 0; i < 9; i++) hand[i] = allHand[i];
            } else if (player == 1 && whoseObaz == 2) {
                // whoseObaz == 2: slots 0-7 come from allHand[0..7] and slot 8 takes allHand[31]
                // instead of allHand[8], so allHand must hold at least 32 entries or indexing
                // throws.
                for (int i = 0; i < 9; i++) {
                    if (i == 8) hand[i] = allHand[31];
                    else hand[i] = allHand[i];
                }
            }

            // Player 2 owns allHand[9..17], copied into hand[0..8] through a second index j. Any
            // whoseObaz other than 1 keeps all nine.
            if (player == 2 && whoseObaz != 1) {
                int j = 0;
                for (int i = 9; i < 18; i++) {
                    hand[j] = allHand[i];
                    j++;
                }
            } else if (player == 2 && whoseObaz == 1) {
                // whoseObaz == 1: allHand[9..16] fill slots 0-7 and slot 8 takes allHand[31]. The
                // loop still visits i == 17, but that value is never stored.
                int j = 0;
                for (int i = 9; i < 18; i++) {
                    if (j == 8) hand[j] = allHand[31];
                    else hand[j] = allHand[i];
                    j++;
                }
            }
        }

        else {


            // whoseObaz is ignored here: player 1 always gets allHand[0..7] plus allHand[31] as
            // the ninth card.
            if (player == 1) {
                for (int i = 0; i < 9; i++) {
                    if (i == 8) hand[i] = allHand[31];
                    else hand[i] = allHand[i];
                }
            }

            // Player 2 always gets allHand[9..16] plus allHand[31]. A player value other than 1 or
            // 2 matches no branch, so hand keeps the last call's cards.
            if (player == 2) {
                int j = 0;
                for (int i = 9; i < 18; i++){

                    if (j == 8) hand[j] = allHand[31];
                    else hand[j] = allHand[i];
                    j++;
                }
            }

        }




        // Each suit maps to a block base of 0, 8, 16 or 24, and the kart fields sit at offsets 4,
        // 2, 5 and 6 from that base. Suit 1 has base 0, so the values equal the offsets.
        if (suit == 1) {
            kartJ = 4;
            kart9 = 2;
            kartD = 5;
            kartK = 6;
        }
        // Base 8: offsets 4, 2, 5, 6 give 12, 10, 13, 14.
        if (suit == 2) {
            kartJ = 12;
            kart9 = 10;
            kartD = 13;
            kartK = 14;
        }
        // Base 16: offsets 4, 2, 5, 6 give 20, 18, 21, 22.
        if (suit == 3) {
            kartJ = 20;
            kart9 = 18;
            kartD = 21;
            kartK = 22;
        }
        // Base 24: offsets 4, 2, 5, 6 give 28, 26, 29, 30.
        if (suit == 4) {
            kartJ = 28;
            kart9 = 26;
            kartD = 29;
            kartK = 30;
        }
        // Example: a hand holding 7 and 23 gives haveT = 2, which meets the haveT > 1 rule below
        // even though neither card lies in the trump block.
        for (int i = 0; i < 9; i++) {
            if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) haveT++;
        }

        // The nested scan sets the flag for any kartD together with any kartK, whatever their
        // positions in the unsorted hand.
        for (int i = 0; i < 9; i++) {
            if (hand[i] == kartD) {
                for (int j = 0; j < 9; j++) {
                    if (hand[j] == kartK) {
                        haveBella = true;
                    }

                }
            }
        }

        // Rule one: kartJ together with kart9. All three rules need kartJ in the hand, so without
        // it the method returns false whatever else is held.
        for (int i = 0; i < 9; i++) {
            if (hand[i] == kartJ) {
                for (int j = 0; j < 9; j++) {
                    if (hand[j] == kart9) {
                        play = true;
                        // Written once for every matching pair, so a hand with repeated values
                        // would log this more than once.
                        Log.d(TAG, "J 9 ");
                    }
                }
            }
        }

        // Rule two: kartJ plus the kartD/kartK pair, which is why haveBella is computed before
        // this loop.
        for (int i = 0; i < 9; i++) {
            if (hand[i] == kartJ && haveBella == true) {
                play = true;
                Log.d(TAG, "J DK ");
            }
        }

        // Rule three: kartJ plus at least two top-position cards. Example for suit 1: a hand with
        // 4, 7 and 15 has kartJ = 4 and haveT = 2, so play becomes true.
        for (int i = 0; i < 9; i++) {
            if (hand[i] == kartJ && haveT > 1) {
                play = true;
                Log.d(TAG, "J 2 T ");
            }
        }
        // The rules combine as a logical OR; their order changes only which debug messages appear,
        // not the result.
        return play;
    }


    // where player = 1 - first player, 2 - second;
    //whoseObaz == 1 - trump is first player, 2 - second player;
    public int whoPlayС2 (int[] allHand, int player, int whoseObaz, int suit, boolean myLittleObaz){

        // Card counts per block 1-4. The conditional branches below compare them, but every branch
        // in this method assigns the same block either way.
        int cardSuit1 = 0;
        int cardSuit2 = 0;
        int cardSuit3 = 0;
        int cardSuit4 = 0;
        // Top-position cards (7, 15, 23, 31) across the whole hand; test B below runs only when
        // this exceeds 1.
        int haveT = 0;
        int cardSuit1max = 0;
        int cardSuit2max = 0;
        int cardSuit3max = 0;
        int cardSuit4max = 0;
        // Block number returned, 0 when none of the three tests marks a block.
        int suitOut = 0;
        // suit2, suit3 and suit6 each hold the block (1-4) picked by one pattern test, 0 meaning
        // no match; at the end suit3 outranks suit6, which outranks suit2.
        int suit2 = 0;
        int suit3 = 0;
        int suit6 = 0;





        // Same nine-card selection as whoPlay, with the same reliance on allHand[31] and on player
        // being 1 or 2.
        if(myLittleObaz == true) {

            if (player == 1 && whoseObaz != 2) {
                for (int i = 0; i < 9; i++) hand[i] = allHand[i];
            } else if (player == 1 && whoseObaz == 2) {
                for (int i = 0; i < 9; i++) {
                    if (i == 8) hand[i] = allHand[31];
                    else hand[i] = allHand[i];
                }
            }

            if (player == 2 && whoseObaz != 1) {
                int j = 0;
                for (int i = 9; i < 18; i++) {
                    hand[j] = allHand[i];
                    j++;
                }
            } else if (player == 2 && whoseObaz == 1) {
                int j = 0;
                for (int i = 9; i < 18; i++) {
                    if (j == 8) hand[j] = allHand[31];
                    else hand[j] = allHand[i];
                    j++;
                }
            }
        }

        else {


            if (player == 1) {
                for (int i = 0; i < 9; i++) {
                    if (i == 8) hand[i] = allHand[31];
                    else hand[i] = allHand[i];
                }
            }

            if (player == 2) {
                int j = 0;
                for (int i = 9; i < 18; i++){

                    if (j == 8) hand[j] = allHand[31];
                    else hand[j] = allHand[i];
                    j++;
                }
            }

        }

        // Sorting ascending makes the scans below meet blocks in order 1 to 4. A later match
        // overwrites an earlier one, so each test ends with the highest-numbered qualifying block.
        Arrays.sort(hand);


        // One pass sorts each card into its block of eight; a value below 0 or above 31 is counted
        // in no block.
        for (int i = 0; i < 9; i++) {

            if (hand[i] < 8 && hand[i] >= 0) {
                cardSuit1++;
                cardSuit1max = hand[i];
            }
            if (hand[i] < 16 && hand[i] >= 8)  {
                cardSuit2++;
                cardSuit2max = hand[i];
            }
            if (hand[i] < 24 && hand[i] >= 16) {
                cardSuit3++;
                cardSuit3max = hand[i];
            }
            // The non-short-circuit & gives the same result as && here, since both sides are plain
            // comparisons with no side effects.
            if ((hand[i] < 32) & (hand[i] >= 24)) {
                cardSuit4++;
                cardSuit4max = hand[i];
            }
        }
        cardSuit2max = cardSuit2max - 9;
        cardSuit3max = cardSuit3max - 18;





        // Example: cards 15 and 31 give haveT = 2, which is enough for test B.
        for (int i = 0; i < 9; i++) {
            if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) haveT++;
        }


        // Test A (into suit6): a non-trump block that holds its offset-4, 5 and 6 cards together.
        // With trump suit 1 the triples are 12/13/14, 20/21/22 and 28/29/30; block 1 is never
        // checked.
        if(suit == 1) {
            for (int i = 0; i < 9; i++) {
                // Entered only on block 2's offset-4 card; the inner loops then look for 13 and 14
                // anywhere in the hand.
                if (hand[i] == 12) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 14) {
                                    suit6 = 2;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 22) {
                                    // Both branches yield 3, so a qualifying block 3 replaces an
                                    // earlier block 2 result whatever cardSuit2 and cardSuit3 are.
                                    if (suit6 == 2 && cardSuit2 < cardSuit3) {
                                        suit6 = 3;
                                    } else suit6 = 3;
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 28) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 30) {
                                    // Every branch yields 4. Example: a hand with 12, 13, 14, 28,
                                    // 29 and 30 sets suit6 to 2 and then to 4, and 4 is kept.
                                    if (suit6 == 2 && cardSuit2 < cardSuit4) {
                                        suit6 = 4;
                                    } else if (suit6 == 3 && cardSuit3 < cardSuit4) {
                                        suit6 = 4;
                                    } else suit6 = 4;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Trump suit 2: the same test over blocks 1, 3 and 4, with triples 4/5/6, 20/21/22 and
        // 28/29/30.
        if(suit == 2) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 6) {
                                    suit6 = 1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 22) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit3) {
                                        suit6 = 3;
                                    } else suit6 = 3;
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 28) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 30) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit4) {
                                        suit6 = 4;
                                    } else if (suit6 == 3 && cardSuit3 < cardSuit4) {
                                        suit6 = 4;
                                    } else suit6 = 4;
                                }
                            }
                        }
                    }
                }
            }
        }




        // Trump suit 3: triples 4/5/6, 12/13/14 and 28/29/30 for blocks 1, 2 and 4.
        if(suit == 3) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 6) {
                                    suit6 = 1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 12) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 14) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit2) {
                                        suit6 = 2;
                                    } else suit6 = 2;
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 28) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 30) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit4) {
                                        suit6 = 4;
                                    } else if (suit6 == 2 && cardSuit2 < cardSuit4) {
                                        suit6 = 4;
                                    } else suit6 = 4;
                                }
                            }
                        }
                    }
                }
            }
        }


        // Trump suit 4: triples 4/5/6, 12/13/14 and 20/21/22. Block 3 is the highest candidate
        // here, so it wins whenever it qualifies.
        if(suit == 4) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 6) {
                                    suit6 = 1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 12) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 14) {
                                    if (suit6 == 5 && cardSuit1 < cardSuit2) {
                                        suit6 = 2;
                                    } else suit6 = 2;
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 20) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 22) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit3) {
                                        suit6 = 3;
                                    } else if (suit6 == 2 && cardSuit2 < cardSuit3) {
                                        suit6 = 3;
                                    } else suit6 = 3;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Test B (into suit2): only when haveT > 1, a non-trump block counts if it holds its
        // offset-4 card; for trump suit 1 these are 12, 20 and 28.
        if(suit == 1) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 12 && haveT > 1) suit2 = 2;
                if (hand[i] == 20 && haveT > 1) {
                    if (suit2 == 2 && cardSuit2 < cardSuit3) {
                        suit2 = 3;
                    } else suit2 = 3;

                }
                // 28 is met last in the sorted hand, so block 4 wins when present. Example: haveT
                // = 2 with cards 12 and 28 gives suit2 = 4.
                if (hand[i] == 28 && haveT > 1) {
                    if (suit2 == 2 && cardSuit2 < cardSuit4) {
                        suit2 = 4;
                    } else if (suit2 == 3 && cardSuit3 < cardSuit4) {
                        suit2 = 4;

                    } else suit2 = 4;

                }
            }
        }

        // Trump suit 2: offset-4 cards 4, 20 and 28 for blocks 1, 3 and 4.
        if(suit == 2) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4 && haveT > 1) suit2 = 1;
                if (hand[i] == 20 && haveT > 1) {
                    if (suit2 == 1 && cardSuit1 < cardSuit3) {
                        suit2 = 3;
                    } else suit2 = 3;

                }
                if (hand[i] == 28 && haveT > 1) {
                    if (suit2 == 1 && cardSuit1 < cardSuit4) {
                        suit2 = 4;
                    } else if (suit2 == 3 && cardSuit3 < cardSuit4) {
                        suit2 = 4;

                    } else suit2 = 4;

                }
            }
        }


        // Trump suit 3: offset-4 cards 4, 12 and 28 for blocks 1, 2 and 4.
        if(suit == 3) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4 && haveT > 1) suit2 = 1;
                if (hand[i] == 12 && haveT > 1) {
                    if (suit2 == 1 && cardSuit1 < cardSuit2) {
                        suit2 = 2;
                    } else suit2 = 2;

                }
                if (hand[i] == 28 && haveT > 1) {
                    if (suit2 == 1 && cardSuit1 < cardSuit4) {
                        suit2 = 4;
                    } else if (suit2 == 2 && cardSuit2 < cardSuit4) {
                        suit2 = 4;

                    } else suit2 = 4;

                }
            }
        }

        // Trump suit 4: offset-4 cards 4, 12 and 20 for blocks 1, 2 and 3.
        if(suit == 4) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4 && haveT > 1) suit2 = 1;
                if (hand[i] == 12 && haveT > 1) {
                    if (suit2 == 1 && cardSuit1 < cardSuit2) {
                        suit2 = 2;
                    } else suit2 = 2;

                }
                if (hand[i] == 20 && haveT > 1) {
                    if (suit2 == 1 && cardSuit1 < cardSuit3) {
                        suit2 = 3;
                    } else if (suit2 == 2 && cardSuit2 < cardSuit3) {
                        suit2 = 3;

                    } else suit2 = 3;

                }
            }
        }




        // Test C (into suit3): a non-trump block holding both its offset-4 and offset-2 cards; for
        // trump suit 1 these pairs are 12 with 10, 20 with 18, and 28 with 26.
        if(suit == 1) {
            for (int i = 0; i < 9; i++) {
                // The offset-2 card is searched over the whole hand, so it is found even though it
                // sorts before the offset-4 card.
                if (hand[i] == 12) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 10) {
                            suit3 = 2;
                        }

                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 18) {
                            if (suit3 == 2 && cardSuit2 < cardSuit3) {
                                suit3 = 3;
                            } else suit3 = 3;
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 26) {
                            if (suit3 == 2 && cardSuit2 < cardSuit4) {
                                suit3 = 4;
                            } else if (suit3 == 3 && cardSuit3 < cardSuit4) {
                                suit3 = 4;
                            } else suit3 = 4;
                        }
                    }
                }
            }
        }


        // Trump suit 2: pairs 4/2, 20/18 and 28/26.
        if(suit == 2) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 2) {
                            suit3 = 1;
                        }

                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 18) {
                            if (suit3 == 1 && cardSuit1 < cardSuit3) {
                                suit3 = 3;
                            } else suit3 = 3;
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 26) {
                            if (suit3 == 1 && cardSuit1 < cardSuit4) {
                                suit3 = 4;
                            } else if (suit3 == 3 && cardSuit3 < cardSuit4) {
                                suit3 = 4;
                            } else suit3 = 4;
                        }
                    }
                }
            }
        }


        // Trump suit 3: pairs 4/2, 12/10 and 28/26.
        if(suit == 3) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 2) {
                            suit3 = 1;
                        }

                    }
                }
                if (hand[i] == 12) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 10) {
                            if (suit3 == 1 && cardSuit1 < cardSuit2) {
                                suit3 = 2;
                            } else suit3 = 2;
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 26) {
                            if (suit3 == 1 && cardSuit1 < cardSuit4) {
                                suit3 = 4;
                            } else if (suit3 == 2 && cardSuit2 < cardSuit4) {
                                suit3 = 4;
                            } else suit3 = 4;
                        }
                    }
                }
            }
        }


        // Trump suit 4: pairs 4/2, 12/10 and 20/18.
        if(suit == 4) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 2) {
                            suit3 = 1;
                        }

                    }
                }
                if (hand[i] == 12) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 10) {
                            if (suit3 == 1 && cardSuit1 < cardSuit2) {
                                suit3 = 2;
                            } else suit3 = 2;
                        }
                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 18) {
                            if (suit3 == 1 && cardSuit1 < cardSuit3) {
                                suit3 = 3;
                            } else if (suit3 == 2 && cardSuit2 < cardSuit3) {
                                suit3 = 3;
                            } else suit3 = 3;
                        }
                    }
                }
            }
        }





        // Priority C, then A, then B. Example: trump suit 1 with a hand holding 18, 20 and 12, 13,
        // 14 gives suit3 = 3 and suit6 = 2, so 3 is returned.
        if (suit3 != 0) suitOut = suit3;
        else if (suit6 != 0) suitOut = suit6;
        else if (suit2 != 0) suitOut = suit2;

        // The result is 0-4 and never the trump suit, since every test skips the trump block; a
        // suit outside 1-4 runs no test and yields 0.
        return suitOut;

    }









    public int ifObaz (int[] allHand, int player, int whoseObaz, int suit, boolean myLittleObaz){

        // Card counts per block 1-4, read by the count-based test F and its tie-break.
        int cardSuit1 = 0;
        int cardSuit2 = 0;
        int cardSuit3 = 0;
        int cardSuit4 = 0;
        // Top-position cards (7, 15, 23, 31) across the whole hand; tests B and D need more than
        // one.
        int haveT = 0;
        // Highest value seen in each block, later shifted to an offset 0-7 so that blocks can be
        // compared in the tie-break.
        int cardSuit1max = 0;
        int cardSuit2max = 0;
        int cardSuit3max = 0;
        int cardSuit4max = 0;
        // Block number returned, 0 when none of the six tests sets a value.
        int suitOut = 0;
        // Six candidate results, each a block number 1-4 or 0. suit4 comes from card counts and
        // the other five from card patterns; the final chain ranks them suit3, suit6, suit2,
        // suit1, suit5, suit4.
        int suit1 = 0;
        int suit2 = 0;
        int suit3 = 0;
        int suit4 = 0;
        int suit5 = 0;
        int suit6 = 0;



        // Same nine-card selection as whoPlay, including the read of allHand[31] and the stale
        // hand when player is neither 1 nor 2.
        if(myLittleObaz == true) {

            if (player == 1 && whoseObaz != 2) {
                for (int i = 0; i < 9; i++) hand[i] = allHand[i];
            } else if (player == 1 && whoseObaz == 2) {
                for (int i = 0; i < 9; i++) {
                    if (i == 8) hand[i] = allHand[31];
                    else hand[i] = allHand[i];
                }
            }

            if (player == 2 && whoseObaz != 1) {
                int j = 0;
                for (int i = 9; i < 18; i++) {
                    hand[j] = allHand[i];
                    j++;
                }
            } else if (player == 2 && whoseObaz == 1) {
                int j = 0;
                for (int i = 9; i < 18; i++) {
                    if (j == 8) hand[j] = allHand[31];
                    else hand[j] = allHand[i];
                    j++;
                }
            }
        }

        else {


            if (player == 1) {
                for (int i = 0; i < 9; i++) {
                    if (i == 8) hand[i] = allHand[31];
                    else hand[i] = allHand[i];
                }
            }

            if (player == 2) {
                int j = 0;
                for (int i = 9; i < 18; i++){

                    if (j == 8) hand[j] = allHand[31];
                    else hand[j] = allHand[i];
                    j++;
                }
            }

        }

        // The ascending sort lets the max fields below end on each block's highest card and makes
        // pattern scans meet blocks in order 1 to 4.
        Arrays.sort(hand);


        // Each card falls into one block of eight; values outside 0..31 are counted nowhere.
        for (int i = 0; i < 9; i++) {

            if (hand[i] < 8 && hand[i] >= 0) {
                cardSuit1++;
                // In sorted order, the last assignment leaves the block's highest value.
                cardSuit1max = hand[i];
            }
            if (hand[i] < 16 && hand[i] >= 8)  {
                cardSuit2++;
                cardSuit2max = hand[i];
            }
            if (hand[i] < 24 && hand[i] >= 16) {
                cardSuit3++;
                cardSuit3max = hand[i];
            }
            // & behaves like && here, since both operands are side-effect-free comparisons.
            if ((hand[i] < 32) & (hand[i] >= 24)) {
                cardSuit4++;
                cardSuit4max = hand[i];
            }
        }
        // These adjusted values feed the tie-break below. Example: a top suit-2 card of 14 becomes
        // 6, and a top suit-3 card of 22 becomes 6.
        cardSuit2max = cardSuit2max - 8;
        cardSuit3max = cardSuit3max - 16;
        // An empty block keeps its initial 0 and so ends at -8, -16 or -24. Block 1 needs no shift
        // because it starts at 0, and an empty block 1 stays at 0.
        cardSuit4max = cardSuit4max - 24;





        // Example: cards 7, 23 and 31 give haveT = 3.
        for (int i = 0; i < 9; i++) {
            if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) haveT++;
        }



        // Test F (into suit4), first pass: the non-trump block with strictly more cards than both
        // other non-trump blocks. Example: trump suit 1 with 2, 4 and 1 cards in blocks 2, 3 and 4
        // gives suit4 = 3.
        if(suit == 1 && suit4 == 0) {

            if ((cardSuit2 > cardSuit3) && (cardSuit2 > cardSuit4)) suit4 = 2;
            if ((cardSuit3 > cardSuit2) && (cardSuit3 > cardSuit4)) suit4 = 3;
            if ((cardSuit4 > cardSuit3) && (cardSuit4 > cardSuit2)) suit4 = 4;
        }

            // Trump suit 2 compares blocks 1, 3 and 4. The suit4 == 0 guard always holds here,
            // since only the branch for the given suit can have run.
            if(suit == 2 && suit4 == 0) {
                if ((cardSuit1 > cardSuit3) && (cardSuit1 > cardSuit4)) suit4 = 1;
                if ((cardSuit3 > cardSuit1) && (cardSuit3 > cardSuit4)) suit4 = 3;
                if ((cardSuit4 > cardSuit3) && (cardSuit4 > cardSuit1)) suit4 = 4;
            }

            // Trump suit 3 compares blocks 1, 2 and 4; at most one strict comparison can hold.
            if(suit == 3 && suit4 == 0) {

                if ((cardSuit1 > cardSuit2) && (cardSuit1 > cardSuit4)) suit4 = 1;

                if ((cardSuit2 > cardSuit1) && (cardSuit2 > cardSuit4)) suit4 = 2;

                if ((cardSuit4 > cardSuit1) && (cardSuit4 > cardSuit2)) suit4 = 4;
            }

            // Trump suit 4 compares blocks 1, 2 and 3.
            if(suit == 4 && suit4 == 0) {

                if ((cardSuit1 > cardSuit2) && (cardSuit1 > cardSuit3)) suit4 = 1;

                if ((cardSuit2 > cardSuit3) && (cardSuit2 > cardSuit1)) suit4 = 2;

                if ((cardSuit3 > cardSuit1) && (cardSuit3 > cardSuit2)) suit4 = 3;
            }


        // Second pass, reached only when no block led alone, so the top count is shared. A
        // pairwise check fires only when the third block differs, and that block must then be
        // lower, so the tied pair is the leading one.
        if(suit == 1 && suit4 == 0) {

            if ((cardSuit2 == cardSuit3) && (cardSuit4 != cardSuit2)) {
                // The higher shifted top card wins; equal tops fall to the else branch. Example:
                // counts 3, 3, 2 with tops 14 and 23 compare 6 against 7, so suit4 = 3.
                if (cardSuit2max > cardSuit3max) suit4 = 2;
                else suit4 = 3;
            }

            if ((cardSuit2 == cardSuit4) && (cardSuit3 != cardSuit2)) {
                if (cardSuit2max > cardSuit4max) suit4 = 2;
                else suit4 = 4;
            }

            // When cardSuit2 is the higher count, block 2 already led alone in the first pass, so
            // this branch only settles a tie between blocks 3 and 4.
            if ((cardSuit4 == cardSuit3) && (cardSuit3 != cardSuit2)) {
                if (cardSuit4max > cardSuit3max) suit4 = 4;
                else suit4 = 3;

            }

            // Three-way tie: a block wins only with a strictly highest top card; if the two
            // highest tops are equal, suit4 stays 0 and test F contributes nothing.
            if ((cardSuit2 == cardSuit3) && (cardSuit3 == cardSuit4)) {
                if ((cardSuit2max > cardSuit3max) && (cardSuit2max > cardSuit4max)) suit4 = 2;
                if ((cardSuit3max > cardSuit2max) && (cardSuit3max > cardSuit4max)) suit4 = 3;
                if ((cardSuit4max > cardSuit2max) && (cardSuit4max > cardSuit3max)) suit4 = 4;
            }

        }

            // Trump suit 2: the same tie-break over blocks 1, 3 and 4, with cardSuit1max compared
            // unshifted.
            if(suit == 2 && suit4 == 0) {

                if ((cardSuit1 == cardSuit3) && (cardSuit4 != cardSuit1)) {
                    if (cardSuit1max > cardSuit3max) suit4 = 1;
                    else suit4 = 3;
                }

                if ((cardSuit1 == cardSuit4) && (cardSuit3 != cardSuit1)) {
                    if (cardSuit1max > cardSuit4max) suit4 = 1;
                    else suit4 = 4;
                }

                if ((cardSuit4 == cardSuit3) && (cardSuit3 != cardSuit1)) {
                    if (cardSuit4max > cardSuit3max) suit4 = 4;
                    else suit4 = 3;

                }

                if ((cardSuit1 == cardSuit3) && (cardSuit3 == cardSuit4)) {
                    if ((cardSuit1max > cardSuit3max) && (cardSuit1max > cardSuit4max)) suit4 = 1;
                    if ((cardSuit3max > cardSuit1max) && (cardSuit3max > cardSuit4max)) suit4 = 3;
                    if ((cardSuit4max > cardSuit3max) && (cardSuit4max > cardSuit1max)) suit4 = 4;
                }

            }

            // Trump suit 3: tie-break over blocks 1, 2 and 4.
            if(suit == 3 && suit4 == 0) {

                if ((cardSuit2 == cardSuit1) && (cardSuit4 != cardSuit2)) {
                    if (cardSuit2max > cardSuit1max) suit4 = 2;
                    else suit4 = 1;
                }

                if ((cardSuit2 == cardSuit4) && (cardSuit1 != cardSuit2)) {
                    if (cardSuit2max > cardSuit4max) suit4 = 2;
                    else suit4 = 4;
                }

                if ((cardSuit4 == cardSuit1) && (cardSuit1 != cardSuit2)) {
                    if (cardSuit4max > cardSuit1max) suit4 = 4;
                    else suit4 = 1;
                }

                if ((cardSuit2 == cardSuit1) && ( cardSuit1 == cardSuit4)) {
                    if ((cardSuit1max > cardSuit2max) && (cardSuit1max > cardSuit4max)) suit4 = 1;
                    if ((cardSuit2max > cardSuit1max) && (cardSuit2max > cardSuit4max)) suit4 = 2;
                    if ((cardSuit4max > cardSuit1max) && (cardSuit4max > cardSuit2max)) suit4 = 4;
                }

            }

            // Trump suit 4: tie-break over blocks 1, 2 and 3.
            if(suit == 4 && suit4 == 0) {

                if ((cardSuit2 == cardSuit3) && (cardSuit1 != cardSuit2)) {
                    if (cardSuit2max > cardSuit3max) suit4 = 2;
                    else suit4 = 3;
                }

                if ((cardSuit2 == cardSuit1) && (cardSuit3 != cardSuit2)) {
                    if (cardSuit2max > cardSuit1max) suit4 = 2;
                    else suit4 = 1;
                }

                if ((cardSuit1 == cardSuit3) && (cardSuit3 != cardSuit2)) {
                    if (cardSuit1max > cardSuit3max) suit4 = 1;
                    else suit4 = 3;

                }

                if ((cardSuit2 == cardSuit3) && (cardSuit3 == cardSuit1)) {
                    if ((cardSuit1max > cardSuit2max) && (cardSuit1max > cardSuit3max)) suit4 = 1;
                    if ((cardSuit2max > cardSuit3max) && (cardSuit2max > cardSuit1max)) suit4 = 2;
                    if ((cardSuit3max > cardSuit1max) && (cardSuit3max > cardSuit2max)) suit4 = 3;
                }

            }


        // Test E (into suit5): a non-trump block holding its offset-2, 5 and 6 cards; for trump
        // suit 1 the triples are 10/13/14, 18/21/22 and 26/29/30.
        if(suit == 1) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 10) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 14) {
                                    suit5 = 2;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 18) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 22) {
                                    // Either branch gives 3, so a qualifying block 3 replaces a
                                    // block 2 result.
                                    if (suit5 == 2 && cardSuit2 < cardSuit3) {
                                        suit5 = 3;
                                    } else suit5 = 3;
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 26) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 30) {
                                    // All branches give 4, so block 4 is kept whenever 26, 29 and
                                    // 30 are all held.
                                    if (suit5 == 2 && cardSuit2 < cardSuit4) {
                                        suit5 = 4;
                                    } else if (suit5 == 3 && cardSuit3 < cardSuit4) {
                                        suit5 = 4;
                                    } else suit5 = 4;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Trump suit 2: triples 2/5/6, 18/21/22 and 26/29/30 for blocks 1, 3 and 4.
        if(suit == 2) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 2) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 6) {
                                    suit5 = 1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 18) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 22) {
                                    if (suit5 == 1 && cardSuit1 < cardSuit3) {
                                        suit5 = 3;
                                    } else suit5 = 3;
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 26) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 30) {
                                    if (suit5 == 1 && cardSuit1 < cardSuit4) {
                                        suit5 = 4;
                                    } else if (suit2 == 3 && cardSuit3 < cardSuit4) {
                                        suit5 = 4;
                                    } else suit5 = 4;
                                }
                            }
                        }
                    }
                }
            }
        }




        // Trump suit 3: triples 2/5/6, 10/13/14 and 26/29/30.
        if(suit == 3) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 2) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 6) {
                                    suit5 = 1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 10) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 14) {
                                    if (suit5 == 1 && cardSuit1 < cardSuit2) {
                                        suit5 = 2;
                                    } else suit5 = 2;
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 26) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 30) {
                                    if (suit5 == 1 && cardSuit1 < cardSuit4) {
                                        suit5 = 4;
                                    } else if (suit5 == 2 && cardSuit2 < cardSuit4) {
                                        suit5 = 4;
                                    } else suit5 = 4;
                                }
                            }
                        }
                    }
                }
            }
        }


        // Trump suit 4: triples 2/5/6, 10/13/14 and 18/21/22; block 3 wins when it qualifies.
        if(suit == 4) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 2) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 6) {
                                    suit5 = 1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 10) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 14) {
                                    if (suit5 == 5 && cardSuit1 < cardSuit2) {
                                        suit5 = 2;
                                    } else suit5 = 2;
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 18) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 22) {
                                    if (suit5 == 1 && cardSuit1 < cardSuit3) {
                                        suit5 = 3;
                                    } else if (suit5 == 2 && cardSuit2 < cardSuit3) {
                                        suit5 = 3;
                                    } else suit5 = 3;
                                }
                            }
                        }
                    }
                }
            }
        }





        // Test A (into suit6), the same as in whoPlayС2: a non-trump block with its offset-4, 5
        // and 6 cards, keeping the highest-numbered qualifying block.
        if(suit == 1) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 12) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 14) {
                                    suit6 = 2;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 22) {
                                    if (suit6 == 2 && cardSuit2 < cardSuit3) {
                                        suit6 = 3;
                                    } else suit6 = 3;
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 28) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 30) {
                                    if (suit6 == 2 && cardSuit2 < cardSuit4) {
                                        suit6 = 4;
                                    } else if (suit6 == 3 && cardSuit3 < cardSuit4) {
                                        suit6 = 4;
                                    } else suit6 = 4;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Trump suit 2: triples 4/5/6, 20/21/22 and 28/29/30.
        if(suit == 2) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 6) {
                                    suit6 = 1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 22) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit3) {
                                        suit6 = 3;
                                    } else suit6 = 3;
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 28) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 30) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit4) {
                                        suit6 = 4;
                                    } else if (suit6 == 3 && cardSuit3 < cardSuit4) {
                                        suit6 = 4;
                                    } else suit6 = 4;
                                }
                            }
                        }
                    }
                }
            }
        }




        // Trump suit 3: triples 4/5/6, 12/13/14 and 28/29/30.
        if(suit == 3) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 6) {
                                    suit6 = 1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 12) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 14) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit2) {
                                        suit6 = 2;
                                    } else suit6 = 2;
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 28) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 29) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 30) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit4) {
                                        suit6 = 4;
                                    } else if (suit6 == 2 && cardSuit2 < cardSuit4) {
                                        suit6 = 4;
                                    } else suit6 = 4;
                                }
                            }
                        }
                    }
                }
            }
        }


        // Trump suit 4: triples 4/5/6, 12/13/14 and 20/21/22.
        if(suit == 4) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 5) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 6) {
                                    suit6 = 1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 12) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 13) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 14) {
                                    if (suit6 == 5 && cardSuit1 < cardSuit2) {
                                        suit6 = 2;
                                    } else suit6 = 2;
                                }
                            }
                        }
                    }
                }

                if (hand[i] == 20) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 21) {
                            for (int k = 0; k < 9; k++) {
                                if (hand[k] == 22) {
                                    if (suit6 == 1 && cardSuit1 < cardSuit3) {
                                        suit6 = 3;
                                    } else if (suit6 == 2 && cardSuit2 < cardSuit3) {
                                        suit6 = 3;
                                    } else suit6 = 3;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Test D (into suit1): only when haveT > 1, a non-trump block counts if it holds its
        // offset-2 card; for trump suit 1 these are 10, 18 and 26.
        if(suit == 1) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 10 && haveT > 1) suit1 = 2;
                if (hand[i] == 18 && haveT > 1) {
                    if (suit1 == 2 && cardSuit2 < cardSuit3) {
                        suit1 = 3;
                    } else suit1 = 3;

                }
                // 26 is met last in the sorted hand. Example: haveT = 3 with cards 10 and 26 gives
                // suit1 = 2 and then 4.
                if (hand[i] == 26 && haveT > 1) {
                    if (suit1 == 2 && cardSuit2 < cardSuit4) {
                        suit1 = 4;
                    } else if (suit1 == 3 && cardSuit3 < cardSuit4) {
                        suit1 = 4;

                    } else suit1 = 4;

                }
            }
        }

        // Trump suit 2: offset-2 cards 2, 18 and 26.
        if(suit == 2) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 2 && haveT > 1) suit1 = 1;
                if (hand[i] == 18 && haveT > 1) {
                    if (suit1 == 1 && cardSuit1 < cardSuit3) {
                        suit1 = 3;
                    } else suit1 = 3;

                }
                if (hand[i] == 26 && haveT > 1) {
                    if (suit1 == 1 && cardSuit1 < cardSuit4) {
                        suit1 = 4;
                    } else if (suit1 == 3 && cardSuit3 < cardSuit4) {
                        suit1 = 4;

                    } else suit1 = 4;

                }
            }
        }


        // Trump suit 3: offset-2 cards 2, 10 and 26.
        if(suit == 3) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 2 && haveT > 1) suit1 = 1;
                if (hand[i] == 10 && haveT > 1) {
                    if (suit1 == 1 && cardSuit1 < cardSuit2) {
                        suit1 = 2;
                    } else suit1 = 2;

                }
                if (hand[i] == 26 && haveT > 1) {
                    if (suit1 == 1 && cardSuit1 < cardSuit4) {
                        suit1 = 4;
                    } else if (suit1 == 2 && cardSuit2 < cardSuit4) {
                        suit1 = 4;

                    } else suit1 = 4;

                }
            }
        }

        // Trump suit 4: offset-2 cards 2, 10 and 18.
        if(suit == 4) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 2 && haveT > 1) suit1 = 1;
                if (hand[i] == 10 && haveT > 1) {
                    if (suit1 == 1 && cardSuit1 < cardSuit2) {
                        suit1 = 2;
                    } else suit1 = 2;

                }
                if (hand[i] == 18 && haveT > 1) {
                    if (suit1 == 1 && cardSuit1 < cardSuit3) {
                        suit1 = 3;
                    } else if (suit1 == 2 && cardSuit2 < cardSuit3) {
                        suit1 = 3;

                    } else suit1 = 3;

                }
            }
        }








        // Test B (into suit2), the same as in whoPlayС2: with haveT > 1, the highest non-trump
        // block holding its offset-4 card.
        if(suit == 1) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 12 && haveT > 1) suit2 = 2;
                if (hand[i] == 20 && haveT > 1) {
                    if (suit2 == 2 && cardSuit2 < cardSuit3) {
                        suit2 = 3;
                    } else suit2 = 3;

                }
                if (hand[i] == 28 && haveT > 1) {
                    if (suit2 == 2 && cardSuit2 < cardSuit4) {
                        suit2 = 4;
                    } else if (suit2 == 3 && cardSuit3 < cardSuit4) {
                        suit2 = 4;

                    } else suit2 = 4;

                }
            }
        }

        // Trump suit 2: offset-4 cards 4, 20 and 28.
        if(suit == 2) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4 && haveT > 1) suit2 = 1;
                if (hand[i] == 20 && haveT > 1) {
                    if (suit2 == 1 && cardSuit1 < cardSuit3) {
                        suit2 = 3;
                    } else suit2 = 3;

                }
                if (hand[i] == 28 && haveT > 1) {
                    if (suit2 == 1 && cardSuit1 < cardSuit4) {
                        suit2 = 4;
                    } else if (suit2 == 3 && cardSuit3 < cardSuit4) {
                        suit2 = 4;

                    } else suit2 = 4;

                }
            }
        }


        // Trump suit 3: offset-4 cards 4, 12 and 28.
        if(suit == 3) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4 && haveT > 1) suit2 = 1;
                if (hand[i] == 12 && haveT > 1) {
                    if (suit2 == 1 && cardSuit1 < cardSuit2) {
                        suit2 = 2;
                    } else suit2 = 2;

                }
                if (hand[i] == 28 && haveT > 1) {
                    if (suit2 == 1 && cardSuit1 < cardSuit4) {
                        suit2 = 4;
                    } else if (suit2 == 2 && cardSuit2 < cardSuit4) {
                        suit2 = 4;

                    } else suit2 = 4;

                }
            }
        }

        // Trump suit 4: offset-4 cards 4, 12 and 20.
        if(suit == 4) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4 && haveT > 1) suit2 = 1;
                if (hand[i] == 12 && haveT > 1) {
                    if (suit2 == 1 && cardSuit1 < cardSuit2) {
                        suit2 = 2;
                    } else suit2 = 2;

                }
                if (hand[i] == 20 && haveT > 1) {
                    if (suit2 == 1 && cardSuit1 < cardSuit3) {
                        suit2 = 3;
                    } else if (suit2 == 2 && cardSuit2 < cardSuit3) {
                        suit2 = 3;

                    } else suit2 = 3;

                }
            }
        }




        // Test C (into suit3), the same as in whoPlayС2: the highest non-trump block holding both
        // its offset-4 and offset-2 cards.
        if(suit == 1) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 12) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 10) {
                            suit3 = 2;
                        }

                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 18) {
                            if (suit3 == 2 && cardSuit2 < cardSuit3) {
                                suit3 = 3;
                            } else suit3 = 3;
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 26) {
                            if (suit3 == 2 && cardSuit2 < cardSuit4) {
                                suit3 = 4;
                            } else if (suit3 == 3 && cardSuit3 < cardSuit4) {
                                suit3 = 4;
                            } else suit3 = 4;
                        }
                    }
                }
            }
        }


        // Trump suit 2: pairs 4/2, 20/18 and 28/26.
        if(suit == 2) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 2) {
                            suit3 = 1;
                        }

                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 18) {
                            if (suit3 == 1 && cardSuit1 < cardSuit3) {
                                suit3 = 3;
                            } else suit3 = 3;
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 26) {
                            if (suit3 == 1 && cardSuit1 < cardSuit4) {
                                suit3 = 4;
                            } else if (suit3 == 3 && cardSuit3 < cardSuit4) {
                                suit3 = 4;
                            } else suit3 = 4;
                        }
                    }
                }
            }
        }


        // Trump suit 3: pairs 4/2, 12/10 and 28/26.
        if(suit == 3) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 2) {
                            suit3 = 1;
                        }

                    }
                }
                if (hand[i] == 12) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 10) {
                            if (suit3 == 1 && cardSuit1 < cardSuit2) {
                                suit3 = 2;
                            } else suit3 = 2;
                        }
                    }
                }
                if (hand[i] == 28) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 26) {
                            if (suit3 == 1 && cardSuit1 < cardSuit4) {
                                suit3 = 4;
                            } else if (suit3 == 2 && cardSuit2 < cardSuit4) {
                                suit3 = 4;
                            } else suit3 = 4;
                        }
                    }
                }
            }
        }


        // Trump suit 4: pairs 4/2, 12/10 and 20/18.
        if(suit == 4) {
            for (int i = 0; i < 9; i++) {
                if (hand[i] == 4) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 2) {
                            suit3 = 1;
                        }

                    }
                }
                if (hand[i] == 12) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 10) {
                            if (suit3 == 1 && cardSuit1 < cardSuit2) {
                                suit3 = 2;
                            } else suit3 = 2;
                        }
                    }
                }
                if (hand[i] == 20) {
                    for (int j = 0; j < 9; j++) {
                        if (hand[j] == 18) {
                            if (suit3 == 1 && cardSuit1 < cardSuit3) {
                                suit3 = 3;
                            } else if (suit3 == 2 && cardSuit2 < cardSuit3) {
                                suit3 = 3;
                            } else suit3 = 3;
                        }
                    }
                }
            }
        }





        // Ranking is C, A, B, D, E, then the count-based F, so F decides only when no pattern test
        // marked a block. Example: suit3 = 0, suit6 = 2 and suit4 = 3 return 2.
        if (suit3 != 0) suitOut = suit3;
        else if (suit6 != 0) suitOut = suit6;
        else if (suit2 != 0) suitOut = suit2;
        else if (suit1 != 0) suitOut = suit1;
        else if (suit5 != 0) suitOut = suit5;
        else if (suit4 != 0) suitOut = suit4;



        // The result is 0-4 and never the trump suit, since every test, including the count
        // comparison, leaves out the trump block; a suit outside 1-4 runs no test and yields 0.
        return suitOut;

    }











}
