/*
 * Picks the card a seat plays in a four-seat, 32-card trick game with a trump suit: putFirst
 * chooses a lead, putAfterMe a reply as second, third or fourth card, and both rank cards through
 * bigCard. A card is an int 0..31 whose suit is value/8 + 1 and whose rank offset is value%8.
 * Cards holds one card per position, and seat osPlayer owns the eight positions starting at
 * 8*(osPlayer-1). The field mCard is the state all calls share: each chooser ends by marking the
 * positions of the card it returns as -1, so later calls skip it. Nothing here resets mCard.
 */
package com.norbenor.deberz2;

import android.util.Log;

public class WhatPlayerPutCard {
    private static final String TAG = "myLogs";
    /**
     * One flag per position of the Cards array: 0 means the card there is still live, -1 means one
     * of the two choosers returned it. Both choosers only consider positions still at 0, both for
     * the seat's own hand and for the counts and scans over all 32 positions. This array is the
     * only thing that carries history from one call to the next.
     */
    int[] mCard = new int[32];

    /**
     * Picks the reply of seat osPlayer when step-1 cards already lie on the table. nomerKart1 is
     * the led card and fixes the led suit, nomerKart2 and nomerKart3 are the next cards, and
     * Smaket is the trump suit 1..4. Three passes run over the seat's live positions, each only if
     * the ones before chose nothing: follow a non-trump led suit, then play trumps, then discard
     * another suit. For a step other than 2, 3 or 4, or a hand with no live position, Card stays
     * -1 and -1 is returned.
     */
    public int putAfterMe(int step, int[] Cards,int osPlayer,int Smaket,int nomerKart1,int nomerKart2,int nomerKart3,boolean KomandaGame,boolean vibivSmaket) {
        // -1 means no candidate yet. In every branch the first qualifying live card is taken while
        // Card is -1, and later cards only replace it through bigCard comparisons. So the order of
        // positions in the hand can decide ties between equal rules.
        int Card = -1;
        // Filled only in the step-4 trump pass: 2 there when the current candidate does not beat
        // the third table card.
        int bigCard5 = 0;
        // Seat 1, and any osPlayer outside 2..4, keeps n at 0. The ifs below give 8, 16 or 24, so
        // the hand is always positions n to n+7.
        int n = 0;
        int smaketPolzovatelaCard = 0;
        int smaket1Card = 0;
        int smaket2Card = 0;
        int smaket3Card = 0;
        int kartJ = 0;//сдесь будет идти определение номера j каждого по отдельности
        int kart9 = 0;
        int kartT = 0;

        /////////////////////////
        // n - индекс первой карты игрока в массиве
        if (osPlayer == 2) {
            n = 8;
        }
        if (osPlayer == 3) {
            n = 16;
        }
        if (osPlayer == 4) {
            n = 24;
        }
        // Card values of the trump suit's jack (offset 4), nine (offset 2) and ace (offset 7).
        // Suit s starts at 8*(s-1), so Smaket 3 gives 20, 18 and 23. Any Smaket outside 1..4
        // leaves all three at 0.
        if (Smaket == 1) {
            kartJ = 4;
            kart9 = 2;
            kartT = 7;
        }


        if (Smaket == 2) {
            kartJ = 12;
            kart9 = 10;
            kartT = 15;
        }


        if (Smaket == 3) {
            kartJ = 20;
            kart9 = 18;
            kartT = 23;
        }


        if (Smaket == 4) {
            kartJ = 28;
            kart9 = 26;
            kartT = 31;
        }

        // Set only in the trump pass at steps 2 and 3, by scanning other seats' positions for a
        // live trump jack or nine. A step-4 call never runs a scan, so there both stay true.
        boolean DontHaveJ = true;
        boolean DontHave9 = true;
////////////////////////////////////////////////////////

        if (nomerKart1 < 8) {
            // Suit of each table card from its value range: below 8 is suit 1, 8..15 suit 2,
            // 16..23 suit 3, 24 and above suit 4; a negative value also counts as suit 1.
            // smaket1Card, the led suit, is passed to every bigCard call, so it decides which
            // cards rank as the followed suit.
            smaket1Card = 1;
        }
        if (nomerKart1 < 16 && nomerKart1 >= 8) {
            smaket1Card = 2;
        }
        if (nomerKart1 < 24 && nomerKart1 >= 16) {
            smaket1Card = 3;
        }
        if (nomerKart1 >= 24) {
            smaket1Card = 4;
        }


        if (nomerKart2 < 8) {
            smaket2Card = 1;
        }
        if (nomerKart2 < 16 && nomerKart2 >= 8) {
            smaket2Card = 2;
        }
        if (nomerKart2 < 24 && nomerKart2 >= 16) {
            smaket2Card = 3;
        }
        if (nomerKart2 >= 24) {
            smaket2Card = 4;
        }

        if (nomerKart3 < 8) {
            smaket3Card = 1;
        }
        if (nomerKart3 < 16 && nomerKart3 >= 8) {
            smaket3Card = 2;
        }
        if (nomerKart3 < 24 && nomerKart3 >= 16) {
            smaket3Card = 3;
        }
        if (nomerKart3 >= 24) {
            smaket3Card = 4;
        }




        ////////////////РАСЧЕТ ОСТАВШИХСЯ КАРТ КАЖДОЙ МАСТИ

        int kovloDimonds=0;
        // Live cards per suit over all 32 positions, the seat's own hand included. Only the
        // discard pass reads them, to hold back an ace whose suit still has more than four live
        // cards.
        int kolvoHards=0;
        int kolvoPiks=0;
        int kolvoTrefs=0;

        // The suit of Cards[i] is tested, not the suit of position i, so a position's card is
        // counted whatever seat owns it.
        for (int i = 0; i < 32; i++) {
            if(mCard[i]==0){
                if (Cards[i] < 8) {
                    kovloDimonds++;
                }
                if (Cards[i] < 16 && Cards[i] >= 8) {
                    kolvoHards++;
                }
                if (Cards[i] < 24 && Cards[i] >= 16) {
                    kolvoPiks++;
                }
                if (Cards[i] >= 24) {
                    kolvoTrefs++;
                }
            }
        }


        //////////////////////////////////////////////////////// ХОДИМ В МАСТЬ ПЕРВОЙ КАРТЫ (НЕ КОЗЫРЬ)


        for (int i = n; i < n + 8; i++) {
            // First pass: only live positions of this seat's hand, and only cards of the led suit
            // when that suit is not the trump. smaketPolzovatelaCard is set from the value range
            // of Cards[i] on each turn, so it describes the card now being checked. When the led
            // suit is trump this pass takes nothing.
            if(mCard[i]==0) {
                if (Cards[i] < 8) {
                    smaketPolzovatelaCard = 1;
                }
                if (Cards[i] < 16 && Cards[i] >= 8) {
                    smaketPolzovatelaCard = 2;
                }
                if (Cards[i] < 24 && Cards[i] >= 16) {
                    smaketPolzovatelaCard = 3;
                }
                if (Cards[i] >= 24) {
                    smaketPolzovatelaCard = 4;
                }
                // Second to play with the led suit in hand. The pass keeps the highest card that
                // beats the lead, with the ten rule below, and otherwise the lowest card. Example:
                // trump 1, lead 13, hand holds 11 then 15. Against the lead's rank 3, 11 ranks 10
                // and wins, so it is taken as the first candidate. Then 15 ranks 11, is no ten,
                // and outranks 11, so Card becomes 15.
                if (step == 2 && smaket1Card == smaketPolzovatelaCard && smaket1Card != Smaket) {// ЕСЛИ МАСТЬ РАВНА МАСТИ ПРИШЕДШЕЙ КАРТЫ
                    int bigCard1 = bigCard(Cards[i], nomerKart1, Smaket, smaket1Card);
                    if (bigCard1 == 1) {// ЕСЛИ КАРТА ПРОВЕРЯЕМОГО ИГРОКА БОЛЬШЕ ЧЕМ ПРИШЕДШАЯ -ЕСТЬ ВАРИАНТЫ
                        // The first winning card is taken without the ten check, so a ten met
                        // first can still become the candidate.
                        if (Card == -1) {
                            Card = Cards[i];
                        } else {
                            // десятку играем, только если туз этой масти уже вышел
                            boolean DontHaveT = true;

                            // The four checks cover the ten of each suit (offset 3) and look for
                            // that suit's ace (offset 7) at any live position, the seat's own hand
                            // included. A single live ace makes DontHaveT false, and the ten is
                            // then passed over.
                            if (Cards[i] == 3) {

                                for (int k = 0; k < 32; k++) {
                                    if (mCard[k] == 0) {
                                        if (Cards[k] == 7) {
                                            DontHaveT = false;
                                        }
                                    }
                                }

                            }

                            if (Cards[i] == 11) {

                                for (int k = 0; k < 32; k++) {
                                    if (mCard[k] == 0) {
                                        if (Cards[k] == 15) {
                                            DontHaveT = false;
                                        }
                                    }
                                }

                            }

                            if (Cards[i] == 19) {

                                for (int k = 0; k < 32; k++) {
                                    if (mCard[k] == 0) {
                                        if (Cards[k] == 23) {
                                            DontHaveT = false;
                                        }
                                    }
                                }

                            }
                            if (Cards[i] == 27) {

                                for (int k = 0; k < 32; k++) {
                                    if (mCard[k] == 0) {
                                        if (Cards[k]  == 31) {
                                            DontHaveT = false;
                                        }
                                    }
                                }

                            }
                            // With the ace gone, or with a card that is not a ten, the seat moves
                            // to this card if it outranks the current winner. It also moves off a
                            // ten it already holds, even to a lower winner. Example: Card is 11
                            // and this card is 12, both winning. bigCard(12, 11) compares 2 with
                            // 10 and gives 2, but Card is a ten, so Card becomes 12.
                            if (DontHaveT== true) {
                                int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                if (bigCard == 1) {
                                    Card = Cards[i];
                                } else {

                                    if (Card == 3 || Card == 11 || Card ==19|| Card == 27) {
                                        Card = Cards[i];

                                    }

                                }
                            }

                        }
                    } else {
                        // This card loses to the lead. With a candidate held, the seat only moves
                        // when that candidate also loses to the lead, and then only to a lower
                        // card, so losing picks drift to the lowest card. A candidate that wins is
                        // never swapped for a loser here.
                        if (Card == -1) {
                            Card = Cards[i];

                        } else {
                            // A value of 1 means the led card outranks the current candidate, so
                            // the candidate cannot take the trick either.
                            int bigCard = bigCard(nomerKart1, Card, Smaket, smaket1Card);
                            if (bigCard == 1) {// ПРИШЕДШАЯ КАРТА БОЛЬШЕ ТЕКУЩЕЙ - ИЩЕМ МЕНЬШУЮ
                                int Card2 = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                if (Card2 == 2) {
                                    Card = Cards[i];
                                }
                            }
                        }

                    }

                }

                // Third to play, following a non-trump lead. cardsPl2 says whether this card
                // outranks the second card. A trump second card maps to 12 or more, so no led-suit
                // card beats it. A second card of another non-trump suit maps below every led-suit
                // value, so every led-suit card beats it.
                if (step == 3 && smaket1Card == smaketPolzovatelaCard && smaket1Card != Smaket) {
                    int cardsPl2= bigCard(Cards[i], nomerKart2, Smaket, smaket1Card);

                    if (smaket2Card != Smaket && cardsPl2== 1) {// 2-я карта не козырь и наша карта больше нее
                        // This card tops the second card, which is not a trump. If it also tops
                        // the lead it can take the trick, and the same highest-winner and ten
                        // rules as at step 2 apply.
                        int bigCard1 = bigCard(Cards[i], nomerKart1, Smaket, smaket1Card);
                        if (bigCard1 == 1) {// ЕСЛИ КАРТА ПРОВЕРЯЕМОГО ИГРОКА БОЛЬШЕ ЧЕМ ПРИШЕДШАЯ -ЕСТЬ ВАРИАНТЫ
                            if (Card == -1) {
                                Card = Cards[i];
                            } else {

                                // десятку играем, только если туз этой масти уже вышел
                                boolean DontHaveT = true;

                                // Same ten-against-ace scan as at step 2: a live ace of the ten's
                                // suit at any position keeps the seat from moving to that ten.
                                if (Cards[i] == 3) {

                                    for (int k = 0; k < 32; k++) {
                                        if (mCard[k] == 0) {
                                            if (Cards[k]== 7) {
                                                DontHaveT = false;
                                            }
                                        }
                                    }

                                }

                                if (Cards[i] == 11) {

                                    for (int k = 0; k < 32; k++) {
                                        if (mCard[k] == 0) {
                                            if (Cards[k] == 15) {
                                                DontHaveT = false;
                                            }
                                        }
                                    }

                                }

                                if (Cards[i]  == 19) {

                                    for (int k = 0; k < 32; k++) {
                                        if (mCard[k] == 0) {
                                            if (Cards[k]  == 23) {
                                                DontHaveT = false;
                                            }
                                        }
                                    }

                                }
                                if (Cards[i]  == 27) {

                                    for (int k = 0; k < 32; k++) {
                                        if (mCard[k] == 0) {
                                            if (Cards[k]  == 31) {
                                                DontHaveT = false;
                                            }
                                        }
                                    }

                                }
                                // The move up is to a higher winner or off a held ten, exactly as
                                // at step 2, and the first winner seen is still taken without this
                                // check.
                                if (DontHaveT== true) {
                                    int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                    if (bigCard == 1) {
                                        Card = Cards[i];
                                    } else {
                                        if (Card == 3 || Card == 11 || Card ==19|| Card == 27){
                                            Card = Cards[i];
                                        }


                                    }
                                }
                            }
                        } else if (Card == -1) {
                            // This card beats the second card but not the lead. It is taken when
                            // nothing is chosen yet; otherwise the partner or step-down rules
                            // below decide.
                            Card = Cards[i];
                        } else if (KomandaGame == true &&(osPlayer == 3 ||osPlayer ==2||osPlayer ==4)) {
                            // Team play for seats 2 to 4; seat 1 always falls to the plain rule
                            // below. When the first card beats both the candidate and the second
                            // card, the seat moves to a higher card. Otherwise, while the first or
                            // second card beats the candidate, it moves to a lower one.
                            int bigCard22 = bigCard(nomerKart1, Card, Smaket, smaket1Card);
                            int bigCard23 = bigCard(nomerKart1, nomerKart2, Smaket, smaket1Card);
                            if (bigCard22 == 1 && bigCard23 == 1) {// карта партнера (1-я) берет взятку
                                bigCard1 = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                if (bigCard1 == 1) {
                                    Card = Cards[i];
                                }
                            } else {
                                bigCard1 = bigCard(nomerKart1, Card, Smaket, smaket1Card);
                                int bigCard2 = bigCard(nomerKart2, Card, Smaket, smaket1Card);
                                if (bigCard1 == 1 || bigCard2 == 1) {
                                    int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);//ИЩЕМ МЕНЬШУЮ
                                    if (bigCard == 2) {
                                        Card = Cards[i];
                                    }
                                }
                            }
                        } else {
                            // Plain rule, used outside team play and by seat 1. While the first or
                            // second card beats the candidate, the seat moves to any lower card. A
                            // candidate that tops both table cards is kept.
                            int bigCard22 = bigCard(nomerKart1, Card, Smaket, smaket1Card);
                            int bigCard2 = bigCard(nomerKart2, Card, Smaket, smaket1Card);
                            if (bigCard22 == 1 || bigCard2 == 1) {
                                int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);//ИЩЕМ МЕНЬШУЮ
                                if (bigCard == 2) {
                                    Card = Cards[i];
                                }
                            }
                        }
                    } else {
                        // This card cannot top the second card, either because that card is a
                        // trump or because it ranks higher. It is taken if nothing is chosen;
                        // otherwise the same partner rule or step-down rule as above applies.
                        if (Card == -1) {
                            Card = Cards[i];
                        } else {


                            // The seat list 2, 3, 4 matches the earlier team branch, so seat 1
                            // uses the plain step-down rule at step 3 in both branches.
                            if (KomandaGame == true &&(osPlayer == 3 ||osPlayer ==2||osPlayer ==4)) {
                                int bigCard22 = bigCard(nomerKart1, Card, Smaket, smaket1Card);
                                int bigCard23 = bigCard(nomerKart1, nomerKart2, Smaket, smaket1Card);
                                if (bigCard22 == 1 && bigCard23 == 1) {// карта партнера (1-я) берет взятку
                                    int bigCard1 = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                    if (bigCard1 == 1) {
                                        Card = Cards[i];
                                    }
                                } else {
                                    int bigCard1 = bigCard(nomerKart1, Card, Smaket, smaket1Card);
                                    int bigCard2 = bigCard(nomerKart2, Card, Smaket, smaket1Card);
                                    if (bigCard1 == 1 || bigCard2 == 1) {
                                        int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);//ИЩЕМ МЕНЬШУЮ
                                        if (bigCard == 2) {
                                            Card = Cards[i];
                                        }
                                    }
                                }

                            } else {
                                int bigCard22 = bigCard(nomerKart1, Card, Smaket, smaket1Card);
                                int bigCard2 = bigCard(nomerKart2, Card, Smaket, smaket1Card);
                                if (bigCard22 == 1 || bigCard2 == 1) {
                                    int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);//ИЩЕМ МЕНЬШУЮ
                                    if (bigCard == 2) {
                                        Card = Cards[i];
                                    }
                                }
                            }

                        }

                    }

                }



                // Fourth to play, following a non-trump lead. cardsPl2 and cardsPl3 compare this
                // card with the second and third cards. The card counts as a possible winner only
                // when neither of those is a trump and it tops both.
                if (step == 4 && smaket1Card == smaketPolzovatelaCard && smaket1Card!= Smaket) {
                    int cardsPl2= bigCard(Cards[i], nomerKart2, Smaket, smaket1Card);
                    int cardsPl3= bigCard(Cards[i], nomerKart3, Smaket, smaket1Card);
                    if (smaket2Card != Smaket && cardsPl2== 1 && smaket3Card != Smaket && cardsPl3== 1) {// 2-я и 3-я карты не козыри и наша карта больше них
                        // A card that also tops the lead is a winner. Among winners the seat
                        // climbs to the highest one, with no ten check at this step.
                        int bigCard1 = bigCard(Cards[i], nomerKart1, Smaket, smaket1Card);
                        if (bigCard1 == 1) {// ЕСЛИ КАРТА ПРОВЕРЯЕМОГО ИГРОКА БОЛЬШЕ ЧЕМ ПРИШЕДШАЯ -ЕСТЬ ВАРИАНТЫ
                            if (Card == -1) {
                                Card = Cards[i];
                            } else {
                                // 1 means this card outranks the current candidate, so the
                                // candidate is replaced by the higher winner.
                                int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card); //ИЩЕМ БОЛЬШЕ
                                if (bigCard == 1) {
                                    Card = Cards[i];
                                }


                            }

                        } else if (Card == -1) {
                            // This card tops the second and third cards but not the lead. It is
                            // taken if nothing is chosen; otherwise the partner or step-down rules
                            // decide.
                            Card = Cards[i];
                        } else if (KomandaGame == true && (osPlayer == 3 || osPlayer ==2||osPlayer ==4)) {
                            // At step 4 the second card plays the partner's role. It must beat the
                            // candidate, the lead and the third card before the seat moves to a
                            // higher card. Otherwise, if any of the three table cards beats the
                            // candidate, the seat moves to a lower card.
                            int bigCard22 = bigCard(nomerKart2, Card, Smaket, smaket1Card);
                            int bigCard23 = bigCard(nomerKart2, nomerKart1, Smaket, smaket1Card);
                            int bigCard24 = bigCard(nomerKart2, nomerKart3, Smaket, smaket1Card);
                            if (bigCard22 == 1 && bigCard23 == 1 && bigCard24 == 1) {// карта партнера (2-я) берет взятку
                                bigCard1 = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                if (bigCard1 == 1) {
                                    Card = Cards[i];
                                }
                            } else {
                                bigCard1 = bigCard(nomerKart1, Card, Smaket, smaket1Card);
                                int bigCard2 = bigCard(nomerKart2, Card, Smaket, smaket1Card);
                                int bigCard3 = bigCard(nomerKart3, Card, Smaket, smaket1Card);
                                if (bigCard1 == 1 || bigCard2 == 1 || bigCard3 == 1) {
                                    int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);//ИЩЕМ МЕНЬШУЮ
                                    if (bigCard == 2) {
                                        Card = Cards[i];
                                    }
                                }
                            }
                        } else {
                            // Plain rule: while any of the three table cards beats the candidate,
                            // the seat moves to any lower card.
                            bigCard1 = bigCard(nomerKart1, Card, Smaket, smaket1Card);
                            int bigCard2 = bigCard(nomerKart2, Card, Smaket, smaket1Card);
                            int bigCard3 = bigCard(nomerKart3, Card, Smaket, smaket1Card);
                            if (bigCard1 == 1 || bigCard2 == 1 || bigCard3 == 1) {
                                int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);//ИЩЕМ МЕНЬШУЮ
                                if (bigCard == 2) {
                                    Card = Cards[i];
                                }
                            }
                        }
                    } else {
                        // This card cannot top both later table cards. It is taken if nothing is
                        // chosen; otherwise the same partner or step-down rules choose between it
                        // and the candidate.
                        if (Card == -1) {
                            Card = Cards[i];
                        } else {

                            // Seats 2 to 4 again; for seat 1 the plain rule in the else branch
                            // applies.
                            if (KomandaGame == true && (osPlayer == 3 || osPlayer ==4||osPlayer ==2)) {
                                int bigCard22 = bigCard(nomerKart2, Card, Smaket, smaket1Card);
                                int bigCard23 = bigCard(nomerKart2, nomerKart1, Smaket, smaket1Card);
                                int bigCard24 = bigCard(nomerKart2, nomerKart3, Smaket, smaket1Card);
                                if (bigCard22 == 1 && bigCard23 == 1 && bigCard24 == 1) {// карта партнера (2-я) берет взятку
                                    int bigCard1 = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                    if (bigCard1 == 1) {
                                        Card = Cards[i];
                                    }
                                } else {
                                    int bigCard1 = bigCard(nomerKart1, Card, Smaket, smaket1Card);
                                    int bigCard2 = bigCard(nomerKart2, Card, Smaket, smaket1Card);
                                    int bigCard3 = bigCard(nomerKart3, Card, Smaket, smaket1Card);
                                    if (bigCard1 == 1 || bigCard2 == 1 || bigCard3 == 1) {
                                        int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);//ИЩЕМ МЕНЬШУЮ
                                        if (bigCard == 2) {
                                            Card = Cards[i];

                                        }
                                    }
                                }
                            } else {
                                int bigCard1 = bigCard(nomerKart1, Card, Smaket, smaket1Card);
                                int bigCard2 = bigCard(nomerKart2, Card, Smaket, smaket1Card);
                                int bigCard3 = bigCard(nomerKart3, Card, Smaket, smaket1Card);
                                if (bigCard1 == 1 || bigCard2 == 1 || bigCard3 == 1) {
                                    int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);//ИЩЕМ МЕНЬШУЮ
                                    if (bigCard == 2) {
                                        Card = Cards[i];
                                    }
                                }
                            }

                        }

                    }

                }


            }


        }
        ///////////////////// КОЗЫРИ
        if (Card == -1) {

            // Second pass, only when the first chose nothing for steps 2 to 4. That happens when
            // the led suit is the trump, or when the hand holds no live card of the led suit.
            // Steps 2 and 4 look only at trump cards here. The step-3 block also handles non-trump
            // cards in its else branch.
            for (int i = n; i < n + 8; i++) {
                if (mCard[i] == 0) {
                    if (Cards[i] < 8) {
                        smaketPolzovatelaCard = 1;
                    }
                    if (Cards[i] < 16 && Cards[i] >= 8) {
                        smaketPolzovatelaCard = 2;
                    }
                    if (Cards[i] < 24 && Cards[i] >= 16) {
                        smaketPolzovatelaCard = 3;
                    }
                    if (Cards[i] >= 24) {
                        smaketPolzovatelaCard = 4;
                    }
                    // Second to play with a trump. Any trump outranks a non-trump lead, since
                    // trump values start at 12 and led-suit values end at 11, so a trump loses to
                    // the lead only when trumps were led.
                    if (step == 2 && smaketPolzovatelaCard == Smaket) {
                        int bigCard1 = bigCard(Cards[i], nomerKart1, Smaket, smaket1Card);
                        if (bigCard1 == 1) {
                            if (Card == -1) {
                                Card = Cards[i];
                            } else {
                                // bigCard is 2 when this card outranks the candidate. bigCard33 is
                                // 2 when this card ranks at or below it. bigCard3 is 2 when the
                                // candidate does not beat the lead.
                                int bigCard = bigCard(Card, Cards[i], Smaket, smaket1Card);
                                int bigCard33 = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                int bigCard3 = bigCard(Card, nomerKart1, Smaket, smaket1Card);
                                // With vibivSmaket set and trumps led, the seat simply climbs to
                                // the highest winning trump, and the jack, nine and ace rules
                                // below are skipped.
                                if (vibivSmaket == true && Smaket == smaket1Card && bigCard == 2) {
                                    Card = Cards[i];

                                } else  {
                                    // Both flags are reset, then cleared if the trump jack or nine
                                    // is live in the scanned positions. Seat 2 scans 16..31. Seat
                                    // 3 scans 0..7 and 24..31, because the j==7 jump makes the
                                    // next index 24. Seat 4 scans 0..15. Seat 1 scans nothing, so
                                    // both stay true.
                                    DontHaveJ = true;
                                    DontHave9 = true;
                                    if (osPlayer == 2) {
                                        for (int j = 16; j < 32; j++) {
                                            if(mCard[j]==0) {
                                                if (Cards[j] == kartJ) {

                                                    DontHaveJ = false;
                                                }
                                                if (Cards[j] == kart9) {

                                                    DontHave9 = false;
                                                }
                                            }
                                        }
                                    }
                                    if (osPlayer  == 3) {
                                        for (int j = 0; j < 32; j++) {
                                            if(mCard[j]==0) {
                                                if (Cards[j] == kartJ) {

                                                    DontHaveJ = false;
                                                }
                                                if (Cards[j] == kart9) {

                                                    DontHave9 = false;
                                                }
                                            }
                                            if (j==7){
                                                j=23;
                                            }
                                        }
                                    }
                                    if (osPlayer  == 4) {
                                        for (int j = 0; j < 16; j++) {
                                            if(mCard[j]==0) {
                                                if (Cards[j] == kartJ) {

                                                    DontHaveJ = false;
                                                }
                                                if (Cards[j] == kart9) {

                                                    DontHave9 = false;
                                                }
                                            }
                                        }
                                    }

                                    // Order among winning trumps: the jack always when trumps were
                                    // led. Next the nine, unless the candidate is the jack; with
                                    // trumps led, the scan must also have found no live jack. Next
                                    // the ace, unless the candidate is the nine or the jack; with
                                    // trumps led, neither jack nor nine may have been found. With
                                    // another suit led, the scan conditions drop out.
                                    if (Smaket == smaket1Card && Cards[i]  == kartJ) {
                                        Card = Cards[i];
                                    } else if(Cards[i]  == kart9 && Card != kartJ && DontHaveJ == true && Smaket == smaket1Card||Cards[i]  == kart9 && Card != kartJ && Smaket != smaket1Card){
                                        Card = Cards[i];


                                    } else if(Cards[i]  == kartT && Card != kart9 && Card != kartJ &&DontHaveJ == true && DontHave9 == true && Smaket == smaket1Card||Cards[i]  == kartT && Card != kart9 && Card != kartJ && Smaket != smaket1Card){
                                        Card = Cards[i];


                                    } else if (Card != kart9 && Card != kartT && !(Card == kartJ && Smaket == smaket1Card) && (bigCard3 == 2 || (bigCard33 == 2 && bigCard3 == 1 ))) {
                                        // Fallback for any other winning trump: the seat moves if
                                        // the candidate is not a held nine, ace, or a jack with
                                        // trumps led, and either the candidate does not beat the
                                        // lead or this card is lower. Example: trump 1, lead 12,
                                        // candidate 6 (value 40), this card 5 (value 30). Both
                                        // beat the lead's 2 and 5 is lower, so Card becomes 5.
                                        Card = Cards[i];

                                    }


                                }


                            }
                        }else {
                            // This trump does not beat the lead, which only happens when trumps
                            // were led. It is taken if nothing is chosen yet.
                            if (Card == -1) {
                                Card = Cards[i];

                            } else {
                                // Only a candidate that also loses to the lead is replaced, so a
                                // winning trump is never given up for a losing one.
                                int bigCard = bigCard(nomerKart1, Card, Smaket, smaket1Card);
                                if (bigCard == 1) {
                                    int Card2;
                                    // With vibivSmaket set the seat moves to the higher losing
                                    // trump; without it, to the lower one.
                                    if (vibivSmaket== true){
                                        Card2 = bigCard(Card, Cards[i], Smaket, smaket1Card);

                                    }else {
                                        Card2 = bigCard(Cards[i], Card, Smaket, smaket1Card);

                                    }

                                    if (Card2 == 2) {

                                        Card = Cards[i];

                                    }
                                }
                            }
                        }



                    }



                    //ШАГ 3
                    if (step == 3 ) {
                        // Third to play in the second pass. The log line is written for every live
                        // card of the hand at this step, trump or not, since the trump test comes
                        // after it.
                        Log.d(TAG, "Карта № 3 козырь" );
                        if (smaketPolzovatelaCard == Smaket) {//ЕСЛИ ПРОВЕРЯЕМАЯ КАРТА - КОЗЫРЬ
                            int bigCard2 = bigCard(Cards[i], nomerKart2, Smaket, smaket1Card);//ПРОВЕРЯЕМ, ЧТО КОЗЫРЬ БОЛЬШЕ 2
                            int bigCard1 = bigCard(Cards[i], nomerKart1, Smaket, smaket1Card);//ПРОВЕРЯЕМ, ЧТО КОЗЫРЬ БОЛЬШЕ 1
                            // This trump tops both table cards and can win the trick. The first
                            // one seen is taken; later ones go through the ranked choice below.
                            if (bigCard1 == 1 && bigCard2 == 1) {
                                Log.d(TAG, "Если эта карта больше 1 и 2" );
                                if (Card == -1) {
                                    Card = Cards[i];

                                } else {


                                    // bigCard is 2 when this card outranks the candidate. bigCard3
                                    // is 2 when this card ranks at or below it. bigCard33 and
                                    // bigCard34 are 2 when the candidate does not beat the first
                                    // card or the second card.
                                    int bigCard = bigCard(Card, Cards[i], Smaket, smaket1Card);
                                    int bigCard3 = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                    int bigCard33 = bigCard(Card, nomerKart1, Smaket, smaket1Card);
                                    int bigCard34 = bigCard(Card, nomerKart2, Smaket, smaket1Card);
                                    // The same vibivSmaket climb as at step 2: with trumps led,
                                    // move to any higher winning trump and skip the jack, nine and
                                    // ace rules.
                                    if (vibivSmaket == true &&Smaket == smaket1Card &&  bigCard == 2) {
                                        Card = Cards[i];

                                    }else {
                                        // osPlayer 2 scans positions 16..23, osPlayer 3 scans
                                        // 24..31 and osPlayer 4 scans 0..7. osPlayer 1 scans
                                        // nothing, and both flags stay true.
                                        DontHaveJ = true;
                                        DontHave9 = true;
                                        if (osPlayer == 2) {
                                            for (int j = 16; j < 24; j++) {
                                                if(mCard[j]==0) {
                                                    if (Cards[j] == kartJ) {
                                                        DontHaveJ = false;
                                                    }
                                                    if (Cards[j] == kart9) {
                                                        DontHave9 = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (osPlayer == 3) {
                                            for (int j = 24; j < 32; j++) {
                                                if(mCard[j]==0) {
                                                    if (Cards[j] == kartJ) {
                                                        DontHaveJ = false;
                                                    }
                                                    if (Cards[j] == kart9) {
                                                        DontHave9 = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (osPlayer == 4) {
                                            for (int j = 0; j < 8; j++) {
                                                if(mCard[j]==0) {
                                                    if (Cards[j] == kartJ) {
                                                        DontHaveJ = false;
                                                    }
                                                    if (Cards[j] == kart9) {
                                                        DontHave9 = false;
                                                    }
                                                }
                                            }
                                        }


                                        // Team play adds one condition: the jack rule and the
                                        // fallback both require the first card not to be the trump
                                        // nine. The nine and ace rules keep the same form as
                                        // outside team play.
                                        if (KomandaGame == true) {

                                            // Jack first when trumps were led, unless the first
                                            // card is the trump nine.
                                            if (Smaket == smaket1Card && Cards[i] == kartJ && nomerKart1 != kart9) {
                                                Card = Cards[i];
                                            } else if (Cards[i] == kart9 && Card != kartJ && DontHaveJ == true && Smaket == smaket1Card || Cards[i] == kart9 && Card != kartJ && Smaket != smaket1Card) {
                                                Card = Cards[i];


                                            } else if (Cards[i] == kartT && Card != kart9 && Card != kartJ && DontHaveJ == true && DontHave9 == true && Smaket == smaket1Card || Cards[i] == kartT && Card != kart9 && Card != kartJ && Smaket != smaket1Card) {
                                                Card = Cards[i];


                                            } else if (Card != kart9 && Card != kartT && !(Card == kartJ&&Smaket == smaket1Card && nomerKart1!= kart9 ) && (bigCard34 == 2 || bigCard33 == 2 || (bigCard3 == 2 && bigCard33 == 1&& bigCard34 == 1))&&nomerKart1!= kart9) {
                                                // Fallback: the seat leaves a candidate that is not
                                                // a held nine, ace, or jack with trumps led. It does
                                                // so when the candidate loses to the first or second
                                                // card, or when it wins against both and this card
                                                // is lower. Nothing moves here while the first card
                                                // is the trump nine.
                                                Card = Cards[i];

                                            }
                                        }

                                        else {

                                            // Outside team play the jack rule only needs trumps to
                                            // have been led; the nine and ace rules read the flags
                                            // from the scan above.
                                            if (Smaket == smaket1Card && Cards[i] == kartJ ) {
                                                Card = Cards[i];
                                            } else if (Cards[i] == kart9 && Card != kartJ && DontHaveJ == true && Smaket == smaket1Card || Cards[i] == kart9 && Card != kartJ && Smaket != smaket1Card) {
                                                Card = Cards[i];


                                            } else if (Cards[i] == kartT && Card != kart9 && Card != kartJ && DontHaveJ == true && DontHave9 == true && Smaket == smaket1Card || Cards[i] == kartT && Card != kart9 && Card != kartJ && Smaket != smaket1Card) {
                                                Card = Cards[i];


                                            } else if (Card != kart9 && Card != kartT && !(Card == kartJ&&Smaket == smaket1Card  ) && (bigCard34 == 2 || bigCard33 == 2 || (bigCard3 == 2 && bigCard33 == 1&& bigCard34 == 1))) {
                                                Card = Cards[i];

                                            }
                                        }
                                    }

                                }

                            } else {
                                // A non-trump card at step 3 of this pass lands here. It is taken
                                // if nothing is chosen yet.
                                if (Card == -1) {
                                    Card = Cards[i];

                                } else {
                                    // With a candidate held, the seat only moves when the first or
                                    // second card beats it. The move goes to a higher card with
                                    // vibivSmaket set, or to a lower card without it.
                                    int bigCard = bigCard(nomerKart1, Card, Smaket, smaket1Card);

                                    bigCard2 = bigCard(nomerKart2, Card, Smaket, smaket1Card);
                                    if (bigCard == 1 || bigCard2 == 1) {
                                        int Card3;
                                        if (vibivSmaket== true){
                                            Card3 = bigCard(Card, Cards[i], Smaket, smaket1Card);

                                        }else {
                                            Card3 = bigCard(Cards[i], Card, Smaket, smaket1Card);

                                        }

                                        if (Card3 == 2) {
                                            Card = Cards[i];
                                        }
                                    }

                                }


                            }
                        }



                    }

                    //ШАГ 4
                    if (step == 4 && smaketPolzovatelaCard == Smaket) {//ЕСЛИ ПРОВЕРЯЕМАЯ КАРТА - КОЗЫРЬ
                        // Fourth to play with a trump. The three values show whether this trump
                        // beats each table card.
                        int bigCard3 = bigCard(Cards[i], nomerKart3, Smaket, smaket1Card);//ПРОВЕРЯЕМ, ЧТО КОЗЫРЬ БОЛЬШЕ 3
                        int bigCard2 = bigCard(Cards[i], nomerKart2, Smaket, smaket1Card);//ПРОВЕРЯЕМ, ЧТО КОЗЫРЬ БОЛЬШЕ 2
                        int bigCard1 = bigCard(Cards[i], nomerKart1, Smaket, smaket1Card);//ПРОВЕРЯЕМ, ЧТО КОЗЫРЬ БОЛЬШЕ 1
                        // Only a trump topping all three table cards enters the ranked choice;
                        // others go to the step-down branch below.
                        if (bigCard1 == 1 && bigCard2 == 1 && bigCard3 == 1) {
                            if (Card == -1) {
                                Card = Cards[i];

                            } else {

                                // bigCard is 2 when this card outranks the candidate. bigCard34 is
                                // 2 when this card ranks at or below it. bigCard33, bigCard23 and
                                // bigCard5 are 2 when the candidate does not beat the first,
                                // second or third card.
                                int bigCard = bigCard(Card, Cards[i], Smaket, smaket1Card);
                                int bigCard34 = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                int bigCard33 = bigCard(Card, nomerKart1, Smaket, smaket1Card);
                                int bigCard23 = bigCard(Card, nomerKart2, Smaket, smaket1Card);
                                bigCard5 = bigCard(Card, nomerKart3, Smaket, smaket1Card);
                                // vibivSmaket with trumps led again means climbing to the highest
                                // winning trump.
                                if (vibivSmaket== true&&Smaket == smaket1Card  &&  bigCard == 2 ) {
                                    Card = Cards[i];

                                } else {
                                    // In team play the second card stands for the partner. The
                                    // jack rule and the fallback need it not to be the trump nine.
                                    // The nine rule only needs the candidate not to be the jack,
                                    // and the ace rule only needs it not to be the nine or jack;
                                    // no scan flags are read.
                                    if (KomandaGame == true) {

                                        // The jack is chosen when trumps were led and the second
                                        // card is not the trump nine.
                                        if (Smaket == smaket1Card && Cards[i] == kartJ && nomerKart2!= kart9) {
                                            Card = Cards[i];
                                        } else if (Cards[i] == kart9 && Card != kartJ && Smaket == smaket1Card || Cards[i] == kart9 && Card != kartJ && Smaket != smaket1Card) {
                                            Card = Cards[i];


                                        } else if (Cards[i] == kartT &&Card != kart9&& Card != kartJ && Smaket == smaket1Card || Cards[i] == kartT && Card != kart9&& Card != kartJ && Smaket != smaket1Card) {
                                            Card = Cards[i];


                                        } else if (Card != kart9 && Card != kartT && (bigCard5 == 2 || bigCard23 == 2 || bigCard33 == 2 || (bigCard34 == 2 && bigCard33 == 1 && bigCard23 == 1&& bigCard5 == 1))&&nomerKart2!= kart9) {
                                            Card = Cards[i];

                                        }
                                    } else {
                                        // Outside team play these rules read DontHaveJ and
                                        // DontHave9. A step-4 call runs no scan, so both still
                                        // hold their starting true, and only the checks on the
                                        // candidate and the led suit take effect.
                                        if (Smaket == smaket1Card && Cards[i]== kartJ) {
                                            Card = Cards[i];
                                        } else if(Cards[i]  == kart9 && Card != kartJ && DontHaveJ == true && Smaket == smaket1Card||Cards[i]  == kart9 && Card != kartJ && Smaket != smaket1Card){
                                            Card = Cards[i];


                                        } else if(Cards[i]  == kartT && Card != kart9 && Card != kartJ &&DontHaveJ == true && DontHave9 == true && Smaket == smaket1Card||Cards[i]== kartT && Card != kart9 && Card != kartJ && Smaket != smaket1Card){
                                            Card = Cards[i];


                                        } else if (Card != kart9 && Card!= kartT &&  (bigCard5 == 2 || bigCard23 == 2 || bigCard33 == 2||(bigCard34 == 2 && bigCard33 == 1 && bigCard23 == 1&& bigCard5 == 1))) {
                                            // Fallback: the seat leaves a candidate other than a
                                            // held nine or ace when it loses to one of the three
                                            // table cards. It also moves to a lower card when the
                                            // candidate beats all three.
                                            Card = Cards[i];

                                        }
                                    }


                                }


                            }

                        } else {
                            // This trump cannot top all three cards. It is taken if nothing is
                            // chosen. Otherwise, when any table card beats the candidate, the seat
                            // moves up with vibivSmaket set or down without it.
                            if (Card == -1) {
                                Card = Cards[i];

                            } else {
                                int bigCard = bigCard(nomerKart1, Card, Smaket, smaket1Card);
                                int bigCard22 = bigCard(nomerKart2, Card, Smaket, smaket1Card);
                                int bigCard224 = bigCard(nomerKart3, Card, Smaket, smaket1Card);
                                if (bigCard == 1 || bigCard22 == 1||bigCard224 == 1) {
                                    int Card3;
                                    if (vibivSmaket== true){
                                        Card3 = bigCard(Card, Cards[i], Smaket, smaket1Card);

                                    }else {
                                        Card3 = bigCard(Cards[i], Card, Smaket, smaket1Card);

                                    }

                                    if (Card3 == 2) {

                                        Card = Cards[i];

                                    }
                                }

                            }


                        }



                    }

                }

            }
        }


        /////////////////////////////////////////////////////////// СБРОС КАРТЫ ДРУГОЙ МАСТИ
        if (Card == -1) {
            // Third pass, only when nothing is chosen yet: any live non-trump card of the hand.
            // None of these is of the led suit, so bigCard maps them to negative values. Offset 0
            // is lowest at -9, then offsets 1, 2, 4, 5, 6 and 3, and offset 7 is highest at -2.
            for (int i = n; i < n + 8; i++) {
                if (mCard[i] == 0) {
                    if (Cards[i] < 8) {
                        smaketPolzovatelaCard = 1;
                    }
                    if (Cards[i] < 16 && Cards[i] >= 8) {
                        smaketPolzovatelaCard = 2;
                    }
                    if (Cards[i] < 24 && Cards[i] >= 16) {
                        smaketPolzovatelaCard = 3;
                    }
                    if (Cards[i] >= 24) {
                        smaketPolzovatelaCard = 4;
                    }
                    // Second to play: discard the lowest card. Example: trump 1, hand holds 13
                    // (-5) then 16 (-9). bigCard(16, 13) gives 2, so Card becomes 16. Equal ranks
                    // from different suits compare as 2, so the later position replaces the
                    // earlier one.
                    if (step == 2 && smaketPolzovatelaCard != Smaket) {
                        if (Card == -1) {
                            Card = Cards[i];
                        } else {
                            int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);
                            if (bigCard == 2) {
                                Card = Cards[i];

                            }
                        }
                    }

                    // Third to play. The first card is taken when nothing is chosen; after that,
                    // team play and the plain rule differ.
                    if (step == 3 && smaketPolzovatelaCard != Smaket) {
                        if (Card == -1) {
                            Card = Cards[i];
                        } else  {
                            // Team play for seats 2 to 4. When the first card beats both the
                            // candidate and the second card, the seat moves to the highest card.
                            // An ace whose suit still has more than four live cards is left out of
                            // this.
                            if (KomandaGame == true &&(osPlayer == 3 || osPlayer  == 4||osPlayer ==2)) {
                                int bigCard1 = bigCard(nomerKart1, Card, Smaket, smaket1Card);
                                int bigCard2 = bigCard(nomerKart1, nomerKart2, Smaket, smaket1Card);
                                if (bigCard1 == 1 && bigCard2 == 1) {
                                    // туза не сбрасываем, пока в его масти осталось больше 4 карт
                                    if (!((Cards[i]  == 7 && kovloDimonds > 4) || (Cards[i] == 15 && kolvoHards > 4) || (Cards[i]  == 23 && kolvoPiks > 4) || (Cards[i] == 31 && kolvoTrefs > 4))) {
                                        // 1 means this card outranks the candidate, so the higher
                                        // discard is taken.
                                        int Card2 = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                        if (Card2 == 1) {
                                            Card = Cards[i];
                                        } else {
                                            // A held ace of a suit with more than four live cards
                                            // is given up for any other card that passed the
                                            // check, even a lower one.
                                            if ((Card== 7 && kovloDimonds> 4) || (Card == 15 && kolvoHards > 4) || (Card == 23 && kolvoPiks > 4) || (Card == 31 && kolvoTrefs > 4)){
                                                Card = Cards[i];


                                            }


                                        }

                                    }
                                } else {
                                    // The first card does not hold the trick against the candidate
                                    // and the second card, so the seat falls back to the lowest
                                    // discard.
                                    int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                    if (bigCard == 2) {
                                        Card = Cards[i];

                                    }
                                }
                            }else{
                                // Plain rule for non-team play and seat 1: always the lowest card.
                                int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                if (bigCard == 2) {
                                    Card = Cards[i];

                                }
                            }
                        }
                    }

                    // Fourth to play, with the same shape as step 3.
                    if (step == 4 && smaketPolzovatelaCard != Smaket) {
                        if (Card == -1) {
                            Card = Cards[i];
                        } else {
                            // In team play the second card must beat the candidate, the first card
                            // and the third card. Only then does the seat move to the highest
                            // card, with the same ace exception.
                            if (KomandaGame == true &&(osPlayer == 3 || osPlayer ==2||osPlayer ==4)) {
                                int bigCard22 = bigCard(nomerKart2, Card, Smaket, smaket1Card);
                                int bigCard2 = bigCard(nomerKart2, nomerKart1, Smaket, smaket1Card);
                                int bigCard3 = bigCard(nomerKart2, nomerKart3, Smaket, smaket1Card);
                                if (bigCard22 == 1 && bigCard2 == 1 && bigCard3 == 1) {
                                    // туза не сбрасываем, пока в его масти осталось больше 4 карт
                                    if (!((Cards[i]== 7 && kovloDimonds> 4) || (Cards[i] == 15 && kolvoHards > 4) || (Cards[i] == 23 && kolvoPiks > 4) || (Cards[i] == 31&& kolvoTrefs > 4))) {
                                        // 1 means this card outranks the candidate; a held ace of
                                        // a long suit is dropped in the else branch below.
                                        int Card3 = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                        if (Card3 == 1) {
                                            Card = Cards[i];
                                        } else {

                                            if ((Card == 7 && kovloDimonds > 4) || (Card == 15 && kolvoHards > 4) || (Card == 23 && kolvoPiks > 4) || (Card == 31 && kolvoTrefs > 4)) {
                                                Card = Cards[i];
                                            }

                                        }

                                    }

                                }else {
                                    // The second card does not hold the trick, so the seat
                                    // discards its lowest card.
                                    int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                    if (bigCard == 2) {
                                        Card = Cards[i];

                                    }
                                }
                            }

                            else {
                                // Outside team play, or for seat 1, the lowest card.
                                int bigCard = bigCard(Cards[i], Card, Smaket, smaket1Card);
                                if (bigCard == 2) {
                                    Card = Cards[i];

                                }
                            }

                        }
                    }
                }
            }
        }

        // Every position holding the returned value is marked -1. This write lets later calls on
        // this object see the card as played.
        for (int i = 0; i < 32; i++) {
            if (Card == Cards[i]) {
                mCard[i] = -1;
            }
        }

        // The card value itself is returned, not its position.
        return Card;
    }


    // Выбирает карту для первого хода: берется карта с наименьшим номером приоритета kartBest
    public int putFirst(int[] cards, int osPlayer,int smaket) {
        // Leads a card for seat osPlayer, using the same position layout as putAfterMe, with
        // smaket as the trump suit. kartBest holds the priority of the current pick, 0 meaning
        // none. Each rule takes its card when kartBest is 0 or larger than the rule's number, so
        // the lowest number wins, and within one number the first position wins. Card 0 marks
        // "nothing chosen", which is why the card of value 0 is recorded as 32 and turned back at
        // the end.
        int Card=0;
        int n = 0;
        int kartJ=0;//сдесь будет идти определение номера j каждого по отдельности
        int kart9=0;
        int kartT=0;
        // The trump ten at offset 3, used only in the priority-15 ten rule.
        int kart10 = 0;
        int kartBest = 0;
        int smaketCard = 0;
        int smaketCardPl = 0;

////////////////////////////////////////////////////////////////////////////


        boolean DontHaveJ = true;
        // Neither flag is reset between positions except where a rule resets DontHaveJ itself. The
        // flags are only cleared when a card is found live, and mCard is not written inside the
        // main loop, so every scan gives the same answer during this call.
        boolean DontHave9 = true;
        //////////////////////////////////////////////////////////////////// номера козырных карт ////////////////////////





        if (smaket == 1) {
            // Smaket 1 gives jack 4, nine 2, ace 7 and ten 3. Each next suit adds 8, so smaket 2
            // gives 12, 10, 15 and 11.
            kartJ = 4;
            kart9 = 2;
            kartT = 7;
            kart10 = 3;

        }


        if (smaket == 2) {
            kartJ = 12;
            kart9 = 10;
            kartT = 15;
            kart10 = 11;

        }


        if (smaket == 3) {
            kartJ = 20;
            kart9 = 18;
            kartT = 23;
            kart10 = 19;

        }


        if (smaket == 4) {
            kartJ = 28;
            kart9 = 26;
            kartT = 31;
            kart10 = 27;

        }








        // The same mapping as in putAfterMe: seats 2, 3, 4 start at 8, 16, 24, and anything else
        // starts at 0.
        if (osPlayer == 2) {
            n = 8;
        }



        if (osPlayer == 3) {
            n = 16;
        }

        if (osPlayer == 4) {
            n = 24;
        }

        //////////подсчет суммы наших козырей///////////////////////////

        for (int i = n; i <  n + 8; i++) {
            // smaketCard counts the live trumps in this seat's eight positions.
            if (mCard[i] == 0) {
                if (smaket == 1) {
                    if (cards[i] < 8) {
                        smaketCard = smaketCard + 1;

                    }
                }
                if (smaket == 2) {
                    if (cards[i] < 16 && cards[i] >= 8) {
                        smaketCard = smaketCard + 1;

                    }


                }
                if (smaket == 3) {
                    if (cards[i] < 24 && cards[i] >= 16) {
                        smaketCard = smaketCard + 1;

                    }

                }
                if (smaket == 4) {
                    if (cards[i] >= 24) {
                        smaketCard = smaketCard + 1;

                    }

                }
            }
        }


        ////////////


        //////////подсчет СУММЫ ВСЕХ КОЗЫРЕЙ///////////////////////////


        for (int i = 0; i <  32; i++) {
            // smaketCardPl first counts live trumps at all 32 positions; subtracting smaketCard
            // then leaves those outside this hand.
            if (mCard[i] == 0) {
                if (smaket == 1) {
                    if (cards[i] < 8) {
                        smaketCardPl = smaketCardPl + 1;

                    }
                }
                if (smaket == 2) {
                    if (cards[i] < 16 && cards[i] >= 8) {
                        smaketCardPl = smaketCardPl + 1;

                    }


                }
                if (smaket == 3) {
                    if (cards[i] < 24 && cards[i] >= 16) {
                        smaketCardPl = smaketCardPl + 1;

                    }

                }
                if (smaket == 4) {
                    if (cards[i] >= 24) {
                        smaketCardPl = smaketCardPl + 1;

                    }

                }
            }
        }


        //////// козыри у остальных игроков

        smaketCardPl = smaketCardPl - smaketCard;



        ////////////



        //////основной цикл для определения наиболее выгодной карты///////////////////////////


        for (int i = n; i <  n + 8; i++) {
            // Main pass over the seat's live positions. Each card is tested against every rule,
            // and the priority numbers alone decide the result, not the order of rules. Example:
            // trump 2, 5 live trumps in all, 2 in hand, so smaketCardPl is 3. A non-trump ace
            // (priority 5) seen before a non-trump offset-0 card (priority 7) stays chosen, since
            // 5 is not larger than 7.
            if (mCard[i] == 0) {

            if (cards[i] == kart9) {//ЕСЛИ ТЕКУЩАЯ КАРТА - НАША КОЗЫРНАЯ 9

                // Priority 1: when the hand holds the trump nine, this looks for the trump jack
                // among the seat's own live positions only, and leads the jack if found.
                for (int j = n; j < n + 8; j++) {
                    if(mCard[j] == 0) {
                        if (cards[j] == kartJ) {
                            if (kartBest > 1) {
                                Card = cards[j];
                                Log.d(TAG, "j and 9"+Card);
                                kartBest = 1;
                            }
                            if(kartBest == 0){
                                Card = cards[j];
                                Log.d(TAG, "j and 9"+Card);
                                kartBest = 1;
                            }



                        }



                    }


                }



            }
            // Priority 2: the trump nine, when the trump jack is not live at any position and the
            // hand holds more than one trump. Example: trump 2, hand holds 10 and 14, card 12
            // already marked. smaketCard is 2, so 10 gets priority 2.
            if (cards[i] == kart9){
                Log.d(TAG, "9ка"+Card);
                for (int j = 0; j < 32; j++) {
                    if(mCard[j] == 0) {
                        if (cards[j] == kartJ) {
                         Log.d(TAG, "вальта есть"+Card);
                            DontHaveJ = false;
                        }
                    }
                }
                if (DontHaveJ == true && smaketCard > 1 ) {
                    if (kartBest > 2) {
                        Card = cards[i];
                        Log.d(TAG, " 9"+Card);
                        kartBest = 2;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, " 9"+Card);
                        kartBest = 2;
                    }



                }





            }

            if (cards[i] == kartT) {//ЕСЛИ ТЕКУЩАЯ КАРТА - КОЗЫРНЫЙ ТУЗ
               // Priority 3: the trump ace, when neither the trump jack nor the trump nine is live
               // anywhere, the hand holds more than one trump, and trumps remain live outside the
               // hand. Both scans cover all 32 positions, the seat's own included.
               for (int j = 0; j < 32; j++) {
                    if(mCard[j] == 0) {
                        if (cards[j] == kartJ) {
                            DontHaveJ = false;
                        }
                    }
                }
                    for (int j = 0; j < 32; j++) {
                        if(mCard[j] == 0) {
                        if (cards[j] == kart9) {

                            DontHave9 = false;
                        }
                    }}
                // smaketCardPl != 0 is what separates this from the priority-15 ace rule, which
                // applies when no trump is live outside the hand.
                if (DontHaveJ == true && DontHave9 == true && smaketCard > 1 && smaketCardPl !=0) {

                    if (kartBest > 3) {
                        Card = cards[i];
                        Log.d(TAG, "T"+Card);
                        kartBest = 3;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "T"+Card);
                        kartBest = 3;
                    }



                }





            }

            if (cards[i] == kartJ && smaketCard > 2) {//если у нас больше 2-х козырей, ходим вальтом
                // Priority 4: the trump jack, with more than two trumps in hand.
                if (kartBest > 4) {
                    Card = cards[i];
                    Log.d(TAG, " J 2k "+Card);
                    kartBest = 4;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, " J 2k "+Card);
                    kartBest = 4;
                }





            }
            // Priority 5: the ace of any non-trump suit, unconditionally.
            if (cards[i]== 7 && smaket!= 1){
                if (kartBest > 5) {
                    Card = cards[i];
                    Log.d(TAG, " T 1"+Card);
                    kartBest = 5;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, " T 1"+Card);
                    kartBest = 5;
                }
            }
            if (cards[i]== 15 && smaket!= 2){
                if (kartBest > 5) {
                    Card = cards[i];
                    Log.d(TAG, " T 2"+Card);
                    kartBest = 5;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, " T 2"+Card);
                    kartBest = 5;
                }
            }
            if (cards[i]== 23 && smaket!= 3){
                if (kartBest > 5) {
                    Card = cards[i];
                    Log.d(TAG, " T 3"+Card);
                    kartBest = 5;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, " T 3"+Card);
                    kartBest = 5;
                }
            }
            if (cards[i]== 31 && smaket!= 4){
                if (kartBest > 5) {
                    Card = cards[i];
                    Log.d(TAG, " T 4"+Card);
                    kartBest = 5;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, " T 4"+Card);
                    kartBest = 5;
                }
            }
          // needCard counts how many of the four blocks of positions (0-7, 8-15, 16-23, 24-31)
          // still hold a live card of the ten's suit. Each block adds at most 1 because of the
          // break, and nothing is counted while that suit's ace is live.
          int needCard=0;
            boolean DontHaveT = true;
            if (cards[i]== 3 && smaket!= 1){
                for (int k = 0; k < 32; k++) {
                    if(mCard[k] == 0) {
                        if (cards[k] == 7) {
                            DontHaveT = false;
                        }
                    }
                }

            // The ten's own block includes the ten itself, so the leading seat always counts once;
            // priority 6 needs all 4 blocks.
            for (int j = 0; j < 8; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] <8  ) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}
                for (int j = 8; j < 16; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] <8  ) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}
                for (int j = 16; j < 24; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] <8  ) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}

                for (int j = 24; j < 32; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] <8  ) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}



                // Priority 6 for the non-trump ten of suit 1. The blocks below repeat the same
                // check for suits 2, 3 and 4 with their own value ranges.
                if (needCard == 4) {//туза уже нет, и у всех игроков есть эта масть
                    if (kartBest > 6) {
                        Card = cards[i];
                        Log.d(TAG, " 10"+Card);
                        kartBest = 6;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, " 10"+Card);
                        kartBest = 6;
                    }}
            }
            // needCard and DontHaveT are reset before each suit's check, so counts from one ten
            // never carry into another.
            needCard=0;
             DontHaveT = true;
            if (cards[i]== 11 && smaket!= 2){
                for (int k = 0; k < 32; k++) {
                    if(mCard[k] == 0) {
                        if (cards[k]  == 15) {
                            DontHaveT = false;
                        }
                    }
                }

                for (int j = 0; j < 8; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] > 7  && cards[j] < 16) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}
                for (int j = 8; j < 16; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] > 7  && cards[j] < 16) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}
                for (int j = 16; j < 24; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] > 7  && cards[j] < 16) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}

                for (int j = 24; j < 32; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] > 7  && cards[j] < 16) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}


                if (needCard == 4) {//туза уже нет, и у всех игроков есть эта масть
                    if (kartBest > 6) {
                        Card = cards[i];
                        Log.d(TAG, " 10"+Card);
                        kartBest = 6;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, " 10"+Card);
                        kartBest = 6;
                    }}
            }
            needCard=0;
            DontHaveT = true;
            if (cards[i]== 19 && smaket!= 3){
                for (int k = 0; k < 32; k++) {
                    if(mCard[k] == 0) {
                        if (cards[k] == 23) {
                            DontHaveT = false;
                        }
                    }
                }

                for (int j = 0; j < 8; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] > 15  && cards[j] < 24) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}
                for (int j = 8; j < 16; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] > 15  && cards[j] < 24) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}
                for (int j = 16; j < 24; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] > 15  && cards[j] < 24) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}

                for (int j = 24; j < 32; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] > 15  && cards[j] < 24) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}


                if (needCard == 4) {//туза уже нет, и у всех игроков есть эта масть
                    if (kartBest > 6) {
                        Card = cards[i];
                        Log.d(TAG, " 10"+Card);
                        kartBest = 6;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, " 10"+Card);
                        kartBest = 6;
                    }}
            }
            needCard=0;
            DontHaveT = true;
            if (cards[i]== 27 && smaket!= 4){
                for (int k = 0; k < 32; k++) {
                    if(mCard[k] == 0) {
                        if (cards[k] == 31) {
                            DontHaveT = false;
                        }
                    }
                }

                for (int j = 0; j < 8; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] > 23  && cards[j] < 32) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}
                for (int j = 8; j < 16; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] > 23  && cards[j] < 32) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}
                for (int j = 16; j < 24; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] > 23  && cards[j] < 32) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}

                for (int j = 24; j < 32; j++) {
                    if(mCard[j] == 0) {
                        if (DontHaveT == true&& cards[j] > 23  && cards[j] < 32) {
                            needCard = needCard + 1;
                            break;
                        }
                    }}


                if (needCard == 4) {//туза уже нет, и у всех игроков есть эта масть
                    if (kartBest > 6) {
                        Card = cards[i];
                        Log.d(TAG, " 10"+Card);
                        kartBest = 6;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, " 10"+Card);
                        kartBest = 6;
                    }}
            }

            // Priority 7: offset 0 of a non-trump suit. Card value 0 is stored as 32, so the
            // "nothing chosen" test after the loop does not treat it as empty.
            if (cards[i]== 0 && smaket!= 1){// карта 0 временно обозначается как 32
                if (kartBest > 7) {
                    Card = 32;
                    Log.d(TAG, "7 "+Card);
                    kartBest = 7;



                }
                if(kartBest == 0){
                    Card = 32;
                    Log.d(TAG, "7 "+Card);
                    kartBest = 7;
                }
            }
            if (cards[i]== 8 && smaket!= 2){
                if (kartBest > 7) {
                    Card = cards[i];
                    Log.d(TAG, "7 "+Card);
                    kartBest = 7;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "7 "+Card);
                    kartBest = 7;
                }
            }
            if (cards[i]== 16 && smaket!= 3){
                if (kartBest > 7) {
                    Card = cards[i];
                    Log.d(TAG, "7 "+Card);
                    kartBest = 7;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "7 "+Card);
                    kartBest = 7;
                }
            }
            if (cards[i]== 24 && smaket!= 4){
                if (kartBest > 7) {
                    Card = cards[i];
                    Log.d(TAG, "7 "+Card);
                    kartBest = 7;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "7 "+Card);
                    kartBest = 7;
                }
            }
            // Priority 8: offset 1 of a non-trump suit.
            if (cards[i]== 1 && smaket!= 1){
                if (kartBest > 8) {
                    Card = cards[i];
                    Log.d(TAG, "8 "+Card);
                    kartBest = 8;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "8 "+Card);
                    kartBest = 8;
                }
            }
            if (cards[i]== 9 && smaket!= 2){
                if (kartBest > 8) {
                    Card = cards[i];
                    Log.d(TAG, "8 "+Card);
                    kartBest = 8;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "8 "+Card);
                    kartBest = 8;
                }
            }
            if (cards[i]== 17 && smaket!= 3){
                if (kartBest > 8) {
                    Card = cards[i];
                    Log.d(TAG, "8 "+Card);
                    kartBest = 8;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "8 "+Card);
                    kartBest = 8;
                }
            }
            if (cards[i]== 25 && smaket!= 4){
                if (kartBest > 8) {
                    Card = cards[i];
                    Log.d(TAG, "8 "+Card);
                    kartBest = 8;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "8 "+Card);
                    kartBest = 8;
                }
            }

            // Priority 9: offset 2 of a non-trump suit.
            if (cards[i]== 2 && smaket!= 1){
                if (kartBest > 9) {
                    Card = cards[i];
                    Log.d(TAG, "9 "+Card);
                    kartBest = 9;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "9 "+Card);
                    kartBest = 9;
                }
            }
            if (cards[i]== 10 && smaket!= 2){
                if (kartBest > 9) {
                    Card = cards[i];
                    Log.d(TAG, "9 "+Card);
                    kartBest = 9;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "9 "+Card);
                    kartBest = 9;
                }
            }
            if (cards[i]== 18 && smaket!= 3){
                if (kartBest > 9) {
                    Card = cards[i];
                    Log.d(TAG, "9 "+Card);
                    kartBest = 9;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "9 "+Card);
                    kartBest = 9;
                }
            }
            if (cards[i]== 26 && smaket!= 4){
                if (kartBest > 9) {
                    Card = cards[i];
                    Log.d(TAG, "9 "+Card);
                    kartBest = 9;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "9 "+Card);
                    kartBest = 9;
                }
            }

            // Priority 10: offset 4 of a non-trump suit.
            if (cards[i]== 4 && smaket!= 1){
                if (kartBest > 10) {
                    Card = cards[i];
                    Log.d(TAG, "j "+Card);
                    kartBest = 10;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "j "+Card);
                    kartBest = 10;
                }
            }
            if (cards[i]== 12 && smaket!= 2){
                if (kartBest > 10) {
                    Card = cards[i];
                    Log.d(TAG, "j "+Card);
                    kartBest = 10;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "j "+Card);
                    kartBest = 10;
                }
            }
            if (cards[i]== 20 && smaket!= 3){
                if (kartBest > 10) {
                    Card = cards[i];
                    Log.d(TAG, "j "+Card);
                    kartBest = 10;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "j "+Card);
                    kartBest = 10;
                }
            }
            if (cards[i]== 28 && smaket!= 4){
                if (kartBest > 10) {
                    Card = cards[i];
                    Log.d(TAG, "j "+Card);
                    kartBest = 10;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "j "+Card);
                    kartBest = 10;
                }
            }
            // Priority 11: offset 5 of a non-trump suit.
            if (cards[i]== 5 && smaket!= 1){
                if (kartBest > 11) {
                    Card = cards[i];
                    Log.d(TAG, "d "+Card);
                    kartBest = 11;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "d "+Card);
                    kartBest = 11;
                }
            }
            if (cards[i]== 13 && smaket!= 2){
                if (kartBest > 11) {
                    Card = cards[i];
                    Log.d(TAG, "d "+Card);
                    kartBest = 11;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "d "+Card);
                    kartBest = 11;
                }
            }
            if (cards[i]== 21 && smaket!= 3){
                if (kartBest > 11) {
                    Card = cards[i];
                    Log.d(TAG, "d "+Card);
                    kartBest = 11;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "d "+Card);
                    kartBest = 11;
                }
            }
            if (cards[i]== 29 && smaket!= 4){
                if (kartBest > 11) {
                    Card = cards[i];
                    Log.d(TAG, "d "+Card);
                    kartBest = 11;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "d "+Card);
                    kartBest = 11;
                }
            }

            // Priority 12: offset 6 of a non-trump suit. Every non-trump card now has a priority,
            // since tens fall back to 16 below.
            if (cards[i]== 6 && smaket!= 1){
                if (kartBest > 12) {
                    Card = cards[i];
                    Log.d(TAG, "k "+Card);
                    kartBest = 12;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "k "+Card);
                    kartBest = 12;
                }
            }
            if (cards[i]== 14 && smaket!= 2){
                if (kartBest > 12) {
                    Card = cards[i];
                    Log.d(TAG, "k "+Card);
                    kartBest = 12;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "k "+Card);
                    kartBest = 12;
                }
            }
            if (cards[i]== 22 && smaket!= 3){
                if (kartBest > 12) {
                    Card = cards[i];
                    Log.d(TAG, "k "+Card);
                    kartBest = 12;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "k "+Card);
                    kartBest = 12;
                }
            }
            if (cards[i]== 30 && smaket!= 4){
                if (kartBest > 12) {
                    Card = cards[i];
                    Log.d(TAG, "k "+Card);
                    kartBest = 12;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "k "+Card);
                    kartBest = 12;
                }
            }



                // Priority 13: the trump jack with no further condition, used when the hand offers
                // no non-trump card.
                if (cards[i]  == kartJ) {
                    if (kartBest > 13) {
                        Card = cards[i];
                        Log.d(TAG, "j безысходность"+Card);
                        kartBest = 13;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "j безысходность"+Card);
                        kartBest = 13;
                    }
                }
                // Priority 14: the trump nine, when the trump jack is not live at any position;
                // DontHaveJ is reset and rescanned first.
                if (cards[i]==  kart9) {
                    DontHaveJ = true;
                    for (int j = 0; j < 32; j++) {
                        if(mCard[j] == 0) {
                            if (cards[j] == kartJ) {

                                DontHaveJ = false;
                            }
                        }
                    }

                    if (DontHaveJ == true) {
                        if (kartBest > 14) {
                            Card = cards[i];
                            Log.d(TAG, "9 безысходность" + Card);
                            kartBest = 14;
                        }
                        if(kartBest == 0){
                            Card = cards[i];
                            Log.d(TAG, "9 безысходность"+Card);
                            kartBest = 14;
                        }



                    }









                }
                // Priority 15: the trump ace, when jack and nine are not live anywhere and the
                // hand holds more than one trump. Unlike priority 3, it does not need trumps live
                // outside the hand.
                if (cards[i]== kartT) {
                    DontHaveJ = true;
                    for (int j = 0; j < 32; j++) {
                        if(mCard[j] == 0) {
                            if (cards[j] == kartJ) {

                                DontHaveJ = false;
                            }
                        }
                    }
                    for (int j = 0; j < 32; j++) {
                        if(mCard[j] == 0) {
                            if (cards[j]== kart9) {

                                DontHave9 = false;
                            }
                        }
                    }

                    if (DontHaveJ == true && DontHave9 == true && smaketCard > 1) {//козырных валета и девятки больше нет
                        if (kartBest > 15) {
                            Card = cards[i];
                            Log.d(TAG, "T безысходность" + Card);

                            kartBest = 15;
                        }
                        if(kartBest == 0){
                            Card = cards[i];
                            Log.d(TAG, "T безысходность" + Card);

                            kartBest = 15;
                        }



                    }







                }
                // Priority 15 as well: the trump ten, when jack, nine and ace are not live
                // anywhere, trumps remain outside the hand, and the hand holds more than one
                // trump. If both this and the ace qualify, the earlier position is kept.
                if (cards[i]== kart10) {
                    DontHaveJ = true;
                    DontHaveT = true;
                    for (int j = 0; j < 32; j++) {
                        if(mCard[j] == 0) {
                            if (cards[j] == kartJ) {

                                DontHaveJ = false;
                            }
                        }
                    }
                    for (int j = 0; j < 32; j++) {
                        if(mCard[j] == 0) {
                            if (cards[j] ==kart9) {

                                DontHave9 = false;
                            }
                        }
                    }
                    for (int j = 0; j < 32; j++) {
                        if(mCard[j] == 0) {
                            if (cards[j]==kartT) {

                                DontHaveT = false;
                            }
                        }
                    }


                    // All five conditions must hold. Otherwise the trump ten gets no priority and
                    // can only be chosen by the last-card fallback after the loop.
                    if (DontHaveJ == true && DontHave9 == true && DontHaveT==true&& smaketCardPl !=0 && smaketCard > 1) {//козырных валета, девятки и туза больше нет
                        if (kartBest > 15) {
                            Card = cards[i];
                            Log.d(TAG,"10 безысходность" +Card);

                            kartBest = 15;
                        }
                        if(kartBest == 0){
                            Card = cards[i];
                            Log.d(TAG,"10 безысходность" +Card);

                            kartBest = 15;
                        }



                    }









                }



                // Priority 16: any non-trump ten, with no ace or suit-count condition.
                if (cards[i]== 3 && smaket!= 1){
                    if (kartBest > 16) {
                        Card = cards[i];
                        Log.d(TAG, "10 "+Card);
                        kartBest = 16;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "10 "+Card);
                        kartBest = 16;
                    }
                }
                if (cards[i]== 11 && smaket!= 2){
                    if (kartBest > 16) {
                        Card = cards[i];
                        Log.d(TAG, "10 "+Card);
                        kartBest = 16;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "10 "+Card);
                        kartBest = 16;
                    }
                }
            if (cards[i]== 19 && smaket!= 3){
                if (kartBest > 16) {
                    Card = cards[i];
                    Log.d(TAG, "10 "+Card);
                    kartBest = 16;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "10 "+Card);
                    kartBest = 16;
                }
            }
            if (cards[i]== 27 && smaket!= 4){
                if (kartBest > 16) {
                    Card = cards[i];
                    Log.d(TAG, "10 "+Card);
                    kartBest = 16;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "10 "+Card);
                    kartBest = 16;
                }
            }

            // Priority 17: trump offset 0, again recorded as 32 for card value 0.
            if (cards[i]== 0 && smaket == 1){
                if (kartBest > 17) {
                    Card=32;
                    Log.d(TAG, "7 безысходность"+Card);
                    kartBest = 17;



                }
                if(kartBest == 0){
                    Card=32;
                    Log.d(TAG, "7 безысходность"+Card);
                    kartBest = 17;
                }
            }
            if (cards[i]== 8 && smaket == 2){
                if (kartBest > 17) {
                    Card = cards[i];
                    Log.d(TAG, "7 безысходность"+Card);
                    kartBest = 17;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "7 безысходность"+Card);
                    kartBest = 17;
                }
            }
            if (cards[i]== 16 && smaket == 3){
                if (kartBest > 17) {
                    Card = cards[i];
                    Log.d(TAG, "7 безысходность"+Card);
                    kartBest = 17;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "7 безысходность"+Card);
                    kartBest = 17;
                }
            }
            if (cards[i]== 24 && smaket == 4){
                if (kartBest > 17) {
                    Card = cards[i];
                    Log.d(TAG, "7 безысходность"+Card);
                    kartBest = 17;



                }
                if(kartBest == 0){
                    Card = cards[i];
                    Log.d(TAG, "7 безысходность"+Card);
                    kartBest = 17;
                }
            }


                // Priority 18: trump offset 1.
                if (cards[i]== 1 && smaket == 1){
                    if (kartBest > 18) {
                        Card = cards[i];
                        Log.d(TAG, "8безысходность "+Card);
                        kartBest = 18;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "8безысходность "+Card);
                        kartBest = 18;
                    }
                }
                if (cards[i]== 9 && smaket == 2){
                    if (kartBest > 18) {
                        Card = cards[i];
                        Log.d(TAG, "8безысходность "+Card);
                        kartBest = 18;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "8безысходность "+Card);
                        kartBest = 18;
                    }
                }
                if (cards[i]== 17 && smaket == 3){
                    if (kartBest > 18) {
                        Card = cards[i];
                        Log.d(TAG, "8безысходность "+Card);
                        kartBest = 18;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "8безысходность "+Card);
                        kartBest = 18;
                    }
                }
                if (cards[i]== 25 && smaket == 4){
                    if (kartBest > 18) {
                        Card = cards[i];
                        Log.d(TAG, "8безысходность "+Card);
                        kartBest = 18;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "8безысходность "+Card);
                        kartBest = 18;
                    }
                }


                // Priority 19: trump offset 5.
                if (cards[i]== 5 && smaket == 1){
                    if (kartBest > 19) {
                        Card = cards[i];
                        Log.d(TAG, "dбезысходность "+Card);
                        kartBest = 19;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "dбезысходность "+Card);
                        kartBest = 19;
                    }
                }
                if (cards[i]== 13 && smaket == 2){
                    if (kartBest > 19) {
                        Card = cards[i];
                        Log.d(TAG, "dбезысходность "+Card);
                        kartBest = 19;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "dбезысходность "+Card);
                        kartBest = 19;
                    }
                }
                if (cards[i]== 21 && smaket == 3){
                    if (kartBest > 19) {
                        Card = cards[i];
                        Log.d(TAG, "dбезысходность "+Card);
                        kartBest = 19;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "dбезысходность "+Card);
                        kartBest = 19;
                    }
                }
                if (cards[i]== 29 && smaket == 4){
                    if (kartBest > 19) {
                        Card = cards[i];
                        Log.d(TAG, "dбезысходность "+Card);
                        kartBest = 19;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "dбезысходность "+Card);
                        kartBest = 19;
                    }
                }

                // Priority 20: trump offset 6, the last rule.
                if (cards[i]== 6 && smaket == 1){
                    if (kartBest > 20) {
                        Card = cards[i];
                        Log.d(TAG, "kбезысходность "+Card);
                        kartBest = 20;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "kбезысходность "+Card);
                        kartBest = 20;
                    }
                }
                if (cards[i]== 14 && smaket == 2){
                    if (kartBest > 20) {
                        Card = cards[i];
                        Log.d(TAG, "kбезысходность "+Card);
                        kartBest = 20;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "kбезысходность "+Card);
                        kartBest = 20;
                    }
                }
                if (cards[i]== 22 && smaket == 3){
                    if (kartBest > 20) {
                        Card = cards[i];
                        Log.d(TAG, "kбезысходность "+Card);
                        kartBest = 20;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "kбезысходность "+Card);
                        kartBest = 20;
                    }
                }
                if (cards[i]== 30 && smaket == 4){
                    if (kartBest > 20) {
                        Card = cards[i];
                        Log.d(TAG, "kбезысходность "+Card);
                        kartBest = 20;



                    }
                    if(kartBest == 0){
                        Card = cards[i];
                        Log.d(TAG, "kбезысходность "+Card);
                        kartBest = 20;
                    }
                }

            }
        }
       // Only the trump nine, ace and ten have priorities with conditions, so this runs when the
       // live hand holds only those with no rule met, or no live card. The loop keeps overwriting,
       // so the highest live position is returned.
       if (Card ==0) {//если карта не выбрана, берем последнюю оставшуюся
            for (int i = n; i < n + 8; i++) {
                if(mCard[i]==0) {
                        Card = cards[i];

                }
            }
        }

       // Turns the recorded 32 back into card value 0 before the marking loop, so position
       // matching uses the real value.
       if (Card ==32){
            Card=0;


        }








        // Marks the positions of the led card as played, as putAfterMe does for its reply.
        for (int i = 0; i < 32; i++) {
            if (Card == cards[i]) {
                mCard[i]=-1;
            }
        }
        // The value returned is the card itself. If the hand has no live card it stays 0.
        return Card;
    }





    /**
     * Maps both cards to comparable numbers given the trump suit smaket and the led suit
     * smaket1Card, then compares them. Followed non-trump suit: offsets 0..7 become -1, 0, 1, 10,
     * 2, 3, 4, 11. Trumps range from 12 up to 200. Any other suit is negative. Example: trump 1,
     * led suit 2, bigCard(12, 7) compares 2 with 110 and gives 2. A value outside 0..31 matches no
     * case and is compared as it stands.
     */
    public int bigCard(int Card1,int Card2,int smaket,int smaket1Card){//1 - первая карта больше, 2 - иначе

            // A local copy, so the remapping never writes to the caller's values.
            int[] t = {Card1, Card2};
            for(int i=0;i<2;i++){

                // Cards of the led suit when that suit is not the trump. The order is offset 0
                // lowest, then 1, 2, 4, 5, 6, then 3 (value 10) and 7 (value 11) on top. Each case
                // ends with continue, so a remapped value is never tested again.
                if (t[i]<8 && smaket!= 1 && smaket1Card  == 1 || t[i] <16 && t[i] >= 8&& smaket != 2&& smaket1Card  == 2 || t[i] <24 && t[i] >= 16&& smaket != 3&& smaket1Card  == 3 || t[i] >= 24&& smaket != 4&& smaket1Card  == 4) {
                    if(t[i]==0 ||t[i]==8 ||t[i] ==16|| t[i]==24 ){//цикл самый обычный перевод
                        t[i]=-1;
                        continue;
                    }
                    if(t[i]==1 ||t[i]==9 ||t[i] ==17|| t[i]==25 ){//цикл самый обычный перевод
                        t[i]=0;
                        continue;
                    }
                    if(t[i]==2 ||t[i]==10 ||t[i] ==18|| t[i]==26 ){//цикл самый обычный перевод
                        t[i]=1;
                        continue;
                    }
                    if(t[i]==3 ||t[i]==11 ||t[i] ==19|| t[i]==27 ){//цикл самый обычный перевод
                        t[i]=10;
                        continue;
                    }
                    if(t[i]==4 ||t[i]==12 ||t[i] ==20|| t[i]==28 ){//цикл самый обычный перевод
                        t[i]=2;
                        continue;
                    }
                    if(t[i]==5 ||t[i]==13 ||t[i] ==21|| t[i]==29 ){//цикл самый обычный перевод
                        t[i]=3;
                        continue;
                    }
                    if(t[i]==6 ||t[i]==14 ||t[i] ==22|| t[i]==30 ){//цикл самый обычный перевод
                        t[i]=4;
                        continue;
                    }

                    if(t[i]==31 ||t[i]==23 ||t[i] ==15|| t[i]==7 ){//цикл самый обычный перевод
                        t[i]=11;
                        continue;
                    }
                }else if (t[i]<8  && smaket == 1|| t[i] <16 && t[i] >= 8&& smaket == 2|| t[i] <24 && t[i] >= 16&& smaket == 3 || t[i] >= 24&& smaket == 4) {
                    // Trump cards. Jack 200, nine 140, ace 110, ten 100, offset 6 40, offset 5 30,
                    // offset 1 13, offset 0 12. Every trump value is above every led-suit value,
                    // so any trump beats any card of a non-trump lead.
                    if(t[i]==4 &&smaket == 1 ||t[i]==12 &&smaket == 2 ||t[i] ==20&&smaket == 3|| t[i]==28&&smaket == 4 ){//цикл самый обычный перевод
                        t[i]=200;
                        continue;
                    }
                    if(t[i]==2 &&smaket == 1 ||t[i]==10 &&smaket == 2 ||t[i] ==18&&smaket == 3|| t[i]==26&&smaket == 4 ){//цикл самый обычный перевод
                        t[i]=140;
                        continue;
                    }
                    if(t[i]==0 &&smaket == 1 ||t[i]==8 &&smaket == 2 ||t[i] ==16&&smaket == 3|| t[i]==24&&smaket == 4 ){//цикл самый обычный перевод
                        t[i]=12;
                        continue;
                    }
                    if(t[i]==1 &&smaket == 1 ||t[i]==9 &&smaket == 2 ||t[i] ==17&&smaket == 3|| t[i]==25&&smaket == 4 ){//цикл самый обычный перевод
                        t[i]=13;
                        continue;
                    }
                    if(t[i]==3 &&smaket == 1 ||t[i]==11 &&smaket == 2 ||t[i] ==19&&smaket == 3|| t[i]==27&&smaket == 4 ){//цикл самый обычный перевод
                        t[i]=100;
                        continue;
                    }
                    if(t[i]==5 &&smaket == 1 ||t[i]==13 &&smaket == 2 ||t[i] ==21&&smaket == 3|| t[i]==29&&smaket == 4 ){//цикл самый обычный перевод
                        t[i]=30;
                        continue;
                    }
                    if(t[i]==6 &&smaket == 1 ||t[i]==14 &&smaket == 2 ||t[i] ==22&&smaket == 3|| t[i]==30&&smaket == 4 ){//цикл самый обычный перевод
                        t[i]=40;
                        continue;
                    }

                    if(t[i]==7 &&smaket == 1 ||t[i]==15 &&smaket == 2 ||t[i] ==23&&smaket == 3|| t[i]==31&&smaket == 4 ){//цикл самый обычный перевод
                        t[i]=110;
                        continue;
                    }

                } else {//тут попадаешь если работа с не козырем другой масти

                    // Cards of a suit that is neither led nor trump. They get -9 to -2 in the same
                    // order as the led suit, so they lose to every led-suit card and every trump.
                    // Two such cards with the same offset get equal values.
                    if(t[i]==0 ||t[i]==8 ||t[i] ==16|| t[i]==24 ){//цикл самый обычный перевод
                        t[i]=-9;
                        continue;
                    }
                    if(t[i]==1 ||t[i]==9 ||t[i] ==17|| t[i]==25 ){//цикл самый обычный перевод
                        t[i]=-8;
                        continue;
                    }
                    if(t[i]==2 ||t[i]==10 ||t[i] ==18|| t[i]==26 ){//цикл самый обычный перевод
                        t[i]=-7;
                        continue;
                    }
                    if(t[i]==3 ||t[i]==11 ||t[i] ==19|| t[i]==27 ){//цикл самый обычный перевод
                        t[i]=-3;
                        continue;
                    }
                    if(t[i]==4 ||t[i]==12 ||t[i] ==20|| t[i]==28 ){//цикл самый обычный перевод
                        t[i]=-6;
                        continue;
                    }
                    if(t[i]==5 ||t[i]==13 ||t[i] ==21|| t[i]==29 ){//цикл самый обычный перевод
                        t[i]=-5;
                        continue;
                    }
                    if(t[i]==6 ||t[i]==14 ||t[i] ==22|| t[i]==30 ){//цикл самый обычный перевод
                        t[i]=-4;
                        continue;
                    }

                    if(t[i]==31 ||t[i]==23 ||t[i] ==15|| t[i]==7 ){//цикл самый обычный перевод
                        t[i]=-2;
                        continue;
                    }
                }
            }
        // Equal values, such as two same-offset cards of other suits, give 2, so callers that move
        // on a 2 let a later card replace an equal one.
        int result;
        // Only a strictly higher first value yields 1.
        if(t[0]>t[1]){
            result=1;
        }else{
            result=2;
        }
        return result;


    }
}
