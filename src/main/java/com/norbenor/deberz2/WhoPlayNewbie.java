/*
 * Reads one player's seven cards out of a 32-entry deal array and scores them with fixed
 * card-pattern rules. whoPlay answers yes or no; whoPlayС2 and ifObaz each return a suit number 1
 * to 4, or 0 when nothing applies. Card codes run 0 to 31: codes 0..7 are suit 1, 8..15 suit 2,
 * 16..23 suit 3 and 24..31 suit 4. Within each block of eight the code uses offset 2 as 9, 4 as J,
 * 5 as D, 6 as K and 7 as T. Every method first rebuilds the shared hand field from cardsInGame
 * for player m, so no call order is required, but hand and the kart fields are overwritten on each
 * call. The two suit pickers sort hand, count cards per suit, fill candidate variables that each
 * name a suit other than gameS meeting one rule, and return the first non-zero candidate in a
 * fixed priority.
 */
package com.norbenor.deberz2;

import android.util.Log;

import java.util.Arrays;

//this class program good play for newbie
public class WhoPlayNewbie {

    /**
     * Seven card codes for the player being scored. Each method refills it from cardsInGame before
     * reading it, and whoPlayС2 and ifObaz leave it sorted ascending when they return. If m is
     * outside 1..4 nothing is refilled, so the previous call's cards are scored instead, or all
     * zeros on a new instance.
     */
    int[] hand = new int[7];
    /**
     * Tag for the Log.d lines in whoPlay that record which rule set play to true.
     */
    private static final String TAG = "myLogs";
    /**
     * Codes of the J, 9, D and K of the gameS suit, and only whoPlay sets them. With gameS outside
     * 1..4 they keep the previous call's values, or 0 on a new instance, and in that case the 0
     * that may sit in slot 6 matches all four of them.
     */
    int kartJ,kart9,kartD,kartK;
    /**
     * Holds the result of the last whoPlay call; it is reset at the start of each call so a true
     * from an earlier hand cannot carry over.
     */
    boolean play = false;

    //Logic method, if return is true you need to play
    public boolean whoPlay (int[] cardsInGame, int m, int o, int gameS, boolean f){
        // Returns true when the hand holds the gameS J together with its 9, or together with both
        // its D and K, or together with at least three T cards of any suit, and false otherwise.
        // Every rule only tests whether codes are present, so the unsorted order of hand does not
        // matter, and several rules can fire and log for the same hand.
        play = false;
        // Number of T cards (codes 7, 15, 23 and 31) in the hand, filled by the first scan below.
        int haveT = 0;
        // Set when both the D and the K of the gameS suit are held; rule two reads it, so it must
        // be computed before that rule runs.
        boolean haveBella = false;

        /*In this blok split cards in game for 4 array of cards, and replace cards on 0 in array if this
        player play for obaz, or on T if he play in obaz for noObaz player.
        'm' - index of player; 'o' - index of player, who have obaz.                                     */
        if (f){
            // Player 1 takes cardsInGame[0..5] as its first six cards. When f is true the seventh
            // slot gets cardsInGame[31] only if o is 2; in every other case it gets 0, a code that
            // falls inside suit 1's range, which the suit pickers later subtract back out.
            if (m == 1 && o != 2){
                // i can serve as the hand index here because player 1's block starts at 0;
                // cardsInGame[6] and cardsInGame[7] are never read.
                for (int i = 0; i < 7; i++) {                                                                               // from obaz dealer!!!
                    if (i == 6) {
                        hand[i] = 0;
                    } else {
                        hand[i] = cardsInGame[i];
                    }
                }
            }
            else if (m == 1 && o == 2){
                for (int i = 0; i < 7; i++){
                    if (i == 6){
                        // For player 1 with f true, this is the only case that pulls in the card
                        // at index 31.
                        hand[i] = cardsInGame[31];
                    }
                    else {
                        hand[i] = cardsInGame[i];
                    }
                }
            }
            // Player 2 reads the block starting at 8, so a separate counter n maps i = 8..14 onto
            // hand slots 0..6. For player 2 the pairing value is o = 3.
            if (m == 2 && o != 3){
                int n = 0;
                for (int i = 8; i < 15; i++){
                    // n reaches 6 exactly when i is 14, so cardsInGame[14] is skipped and 0 goes
                    // in its place. Example: with o = 1 the hand becomes cardsInGame[8..13]
                    // followed by 0.
                    if (n == 6){
                        hand[n]=0;
                    }else {
                        hand[n]=cardsInGame[i];
                    }
                    n++;
                }
            }
            else if (m == 2 && o == 3){
                // Player 2 paired with o = 3 ends its hand with cardsInGame[31] rather than 0.
                int n = 0;
                for (int i = 8; i < 15; i++){
                    if (n == 6){
                        hand[n] = cardsInGame[31];
                    }
                    else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
            // Player 3 takes cardsInGame[16..21]; 0 replaces its seventh card unless o is 4.
            if (m == 3 && o != 4){
                int n = 0;
                for (int i = 16; i < 23; i++){
                    if (n == 6){
                        hand[n]=0;
                    }
                    else {
                        hand[n]=cardsInGame[i];
                    }
                    n++;
                }
            }
            else if (m == 3 && o == 4){
                // Player 3 with o = 4 ends with cardsInGame[31].
                int n = 0;
                for (int i = 16; i < 23; i++){
                    if (n == 6){
                        hand[n] = cardsInGame[31];
                    }
                    else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
            // Player 4 takes cardsInGame[24..29]. The pairing wraps around, so o == 1 is the case
            // that brings in cardsInGame[31] for this player.
            if (m== 4 && o != 1){
                int n = 0;
                for (int i = 24; i < 31; i++){
                    if (n == 6){
                        hand[n]=0;
                    }
                    else {
                        hand[n]=cardsInGame[i];
                    }
                    n++;
                }
            }
            else if (m== 4 && o == 1){
                // cardsInGame[30] is skipped here in the same way that offset 6 is skipped for the
                // other players.
                int n = 0;
                for (int i = 24; i < 31; i++){
                    if (n == 6){
                        hand[n]=cardsInGame[31];
                    }
                    else {
                        hand[n]=cardsInGame[i];
                    }
                    n++;
                }
            }
        }else {
            // With f false every player gets cardsInGame[31] as its seventh card whatever o is, so
            // no 0 is ever placed on this path.
            if (m == 1) {
                for (int i = 0; i < 7; i++) {                                                         //from obaz noObaz
                    if (i == 6) {
                        hand[i] = cardsInGame[31];
                    } else {
                        hand[i] = cardsInGame[i];
                    }
                }
            }
            // Player 2 under f false: cardsInGame[8..13], then cardsInGame[31].
            if (m == 2) {
                int n = 0;
                for (int i = 8; i < 15; i++) {
                    if (n == 6) {
                        hand[n] = cardsInGame[31];
                    } else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
            // Player 3 under f false: cardsInGame[16..21], then cardsInGame[31].
            if (m == 3) {
                int n = 0;
                for (int i = 16; i < 23; i++) {
                    if (n == 6) {
                        hand[n] = cardsInGame[31];
                    } else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
            // Player 4 under f false: cardsInGame[24..29], then cardsInGame[31].
            if (m == 4) {
                int n = 0;
                for (int i = 24; i < 31; i++) {
                    if (n == 6) {
                        hand[n] = cardsInGame[31];
                    } else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
        }
        /*Indexes of the J, 9, D and K of the suit 'gameS', used to look for "Bella"                     */
        if (gameS == 1){
            // Suit 1 covers codes 0..7, so its J, 9, D and K sit at offsets 4, 2, 5 and 6. Each
            // later suit adds 8 to every code.
            kartJ = 4;
            kart9 = 2;
            kartD = 5;
            kartK = 6;
        }
        if (gameS == 2){
            // Suit 2 starts at 8: J is 12, 9 is 10, D is 13 and K is 14.
            kartJ = 12;
            kart9 = 10;
            kartD = 13;
            kartK = 14;
        }
        if (gameS == 3){
            // Suit 3 starts at 16, which gives 20, 18, 21 and 22.
            kartJ = 20;
            kart9 = 18;
            kartD = 21;
            kartK = 22;
        }
        if (gameS == 4){
            // Suit 4 starts at 24, which gives 28, 26, 29 and 30.
            kartJ = 28;
            kart9 = 26;
            kartD = 29;
            kartK = 30;
        }
        /*Count the T cards in hand and check for "Bella" (D and K of the suit)                         */
        for (int i = 0; i < 7; i++){
            // T is offset 7 of each block of eight. A 0 placed in slot 6 never matches, so it
            // cannot raise the count.
            if (hand[i] == 31 ||hand[i] == 23 ||hand[i] == 15||hand[i] == 7){
                haveT++;
            }
        }
        for (int i = 0; i < 7; i++){
            // The nested scan only checks that the D and K are both present somewhere in the hand;
            // finding them more than once just sets the flag again.
            if (hand[i] == kartD){
                for (int n = 0; n < 7; n++){
                    if (hand[n] == kartK){
                        haveBella = true;
                    }
                }
            }
        }
        for (int i = 0; i < 7; i++){
            // Rule one needs the gameS J together with the gameS 9. Example: with gameS = 3, a
            // hand holding 20 and 18 sets play and logs once for each matching pair found.
            if (hand[i] == kartJ){
                for (int n = 0; n < 7; n++){
                    if (hand[n] == kart9){
                        play=true; // J and 9
                        Log.d(TAG,"J 9 ");
                    }
                }
            }
        }
        for (int i = 0; i < 7; i++){
            // Rule two needs the J together with the D and K found by the Bella scan above, so
            // that scan has to run first.
            if (hand[i] == kartJ && haveBella){
                play = true;
                Log.d(TAG,"J DK ");
            }
        }
        for (int i = 0; i < 7; i++){
            // Rule three needs the J together with haveT above 2, that is three or more T.
            // Example: a hand of 4, 7, 15 and 23 with gameS = 1 gives haveT = 3, so play becomes
            // true.
            if (hand[i] == kartJ && haveT > 2){
                play = true;
                Log.d(TAG,"J 2 T ");
            }
        }

        // True if any of the three rules matched in this call; the same value also remains in the
        // play field.
        return play;
    }

    /**
     * Picks a suit other than gameS from three patterns and returns its number, or 0 when none
     * applies or gameS is outside 1..4. The priority is J with 9 of the same suit first, then J, D
     * and K of the same suit, then any J outside gameS when at least three T are held. Within each
     * pattern the highest-numbered qualifying suit is returned. For m in 1..4 the hand is rebuilt
     * and sorted here, so the result does not depend on earlier calls.
     */
    public int whoPlayС2 (int[] cardsInGame, int m, int o, int gameS, boolean f){
        // The 0 placed in the seventh slot falls in 0..7, so the counting loop meets it as a suit-1
        // card. It is taken back out of suit 1's count after that loop.
        int cardSuit1 = 0;                                                                                   // counting amount of suits
        int cardSuit2 = 0;
        int cardSuit3 = 0;
        int cardSuit4 = 0;
        // T count that the lone-J rule below uses as its threshold.
        int haveT = 0;
        // Last code seen in each suit during the sorted counting loop, which is the highest card
        // of that suit.
        int cardSuit1max = 0;
        int cardSuit2max = 0;
        int cardSuit3max = 0;
        int cardSuit4max = 0;
        // Stays 0 when no candidate is set; otherwise it takes one of the candidates below.
        int suitOut = 0;                                                                                    //what suit player must to play
        // Candidates filled below. Each stays 0 until its pattern is found and then holds a suit
        // number; only the final priority chain compares them.
        int suit2=0;
        int suit3=0;
        int suit6=0;

        /*In this blok split cards in game for 4 array of cards, and replace cards on 0 in array if this
        player play for obaz, or on T if he play in obaz for noObaz player.
        'm' - index of player; 'o' - index of player, who have obaz.                                     */
        if (f){
            // Same split as in whoPlay: six cards from the player's block of eight plus a seventh
            // that is 0 or cardsInGame[31]. The counting correction after the loop assumes exactly
            // these 0 cases, so both must change together.
            if (m == 1 && o != 2){
                for (int i = 0; i < 7; i++) {                                                                               // from obaz dealer!!!
                    if (i == 6) {
                        hand[i] = 0;
                    } else {
                        hand[i] = cardsInGame[i];
                    }
                }
            }
            else if (m == 1 && o == 2){
                for (int i = 0; i < 7; i++){
                    if (i == 6){
                        hand[i] = cardsInGame[31];
                    }
                    else {
                        hand[i] = cardsInGame[i];
                    }
                }
            }
            // Player 2 under f true, with the 0 case.
            if (m == 2 && o != 3){
                int n = 0;
                for (int i = 8; i < 15; i++){
                    if (n == 6){
                        hand[n]=0;
                    }else {
                        hand[n]=cardsInGame[i];
                    }
                    n++;
                }
            }
            else if (m == 2 && o == 3){
                int n = 0;
                for (int i = 8; i < 15; i++){
                    if (n == 6){
                        hand[n] = cardsInGame[31];
                    }
                    else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
            // Player 3 under f true, with the 0 case.
            if (m == 3 && o != 4){
                int n = 0;
                for (int i = 16; i < 23; i++){
                    if (n == 6){
                        hand[n]=0;
                    }
                    else {
                        hand[n]=cardsInGame[i];
                    }
                    n++;
                }
            }
            else if (m == 3 && o == 4){
                int n = 0;
                for (int i = 16; i < 23; i++){
                    if (n == 6){
                        hand[n] = cardsInGame[31];
                    }
                    else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
            // Player 4 under f true, with the 0 case.
            if (m== 4 && o != 1){
                int n = 0;
                for (int i = 24; i < 31; i++){
                    if (n == 6){
                        hand[n]=0;
                    }
                    else {
                        hand[n]=cardsInGame[i];
                    }
                    n++;
                }
            }
            else if (m== 4 && o == 1){
                int n = 0;
                for (int i = 24; i < 31; i++){
                    if (n == 6){
                        hand[n]=cardsInGame[31];
                    }
                    else {
                        hand[n]=cardsInGame[i];
                    }
                    n++;
                }
            }
        }else {
            // f false: the seventh card for every player is cardsInGame[31].
            if (m == 1) {
                for (int i = 0; i < 7; i++) {                                                         //from obaz noObaz
                    if (i == 6) {
                        hand[i] = cardsInGame[31];
                    } else {
                        hand[i] = cardsInGame[i];
                    }
                }
            }
            if (m == 2) {
                int n = 0;
                for (int i = 8; i < 15; i++) {
                    if (n == 6) {
                        hand[n] = cardsInGame[31];
                    } else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
            if (m == 3) {
                int n = 0;
                for (int i = 16; i < 23; i++) {
                    if (n == 6) {
                        hand[n] = cardsInGame[31];
                    } else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
            if (m == 4) {
                int n = 0;
                for (int i = 24; i < 31; i++) {
                    if (n == 6) {
                        hand[n] = cardsInGame[31];
                    } else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
        }
        // Ascending order makes each suit's last match in the counting loop its top card. It also
        // makes every pattern scan below meet lower-numbered suits first, so a later, higher suit
        // overwrites an earlier candidate.
        Arrays.sort(hand);
        for (int i = 0; i < 7; i++){                                                                            //count cards of each suit and remember the highest one
            // The ranges 0..7, 8..15, 16..23 and 24..31 do not overlap, so each code from 0 to 31
            // is counted in exactly one suit and a code outside 0..31 is counted in none.
            if (hand[i] < 8 && hand[i] >= 0 ){
                cardSuit1++;
                cardSuit1max = hand[i];
            }
            if (hand[i] < 16 && hand[i] >= 8){
                cardSuit2++;
                cardSuit2max = hand[i];
            }
            if (hand[i] < 24 && hand[i] >=16){
                cardSuit3++;
                cardSuit3max = hand[i];
            }
            // The single & evaluates both comparisons, which gives the same result as && here
            // because neither side has side effects.
            if (hand[i] < 32 & hand[i] >= 24){
                cardSuit4++;
                cardSuit4max = hand[i];
            }
        }
        // These are exactly the f-true cases in which the split put 0 in slot 6. Example: m = 2, o
        // = 4 gives cardsInGame[8..13] plus 0, so suit 1 was counted one too high and is reduced
        // here. With m = 2, o = 3 the seventh card is real and nothing is subtracted.
        if (f && ((m == 1 && o != 2) || (m == 2 && o != 3) || (m == 3 && o != 4) || (m == 4 && o != 1))){
            cardSuit1--;
        }
        cardSuit2max = cardSuit2max - 8;
        cardSuit3max = cardSuit3max - 16;
        cardSuit4max = cardSuit4max - 24;
        /*Count the T cards in hand                                                                      */
        for (int i = 0; i < 7; i++) {
            // The T codes are tested directly by value; sorting does not affect this count.
            if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                haveT++;
            }
        }
        // suit6: J, D and K of another suit
        if (gameS == 1 ){
            // For gameS = 1 only suits 2, 3 and 4 are scanned. The triple nested scan sets suit6
            // when the J, D and K of one suit are all present, and every assignment writes the
            // suit being tested, so with the hand sorted the highest qualifying suit is the value
            // that remains.
            for (int i = 0; i < 7; i++){
                // Codes 12, 13 and 14 are the J, D and K of suit 2.
                if (hand[i] == 12){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 13){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 14){
                                    suit6=2;
                                }
                            }
                        }
                    }
                }
                // Suit 3's J, D and K are 20, 21 and 22. Example: a hand holding 12, 13, 14, 20,
                // 21 and 22 first sets suit6 to 2 and then to 3.
                if (hand[i] == 20){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 21){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 22){
                                    if (suit6==2 && cardSuit2 < cardSuit3){
                                        suit6=3;
                                    }
                                    else {
                                        suit6=3;
                                    }
                                }
                            }
                        }
                    }
                }
                // Suit 4's J, D and K are 28, 29 and 30. No lower J code can follow 28 in the
                // sorted hand, so a match here leaves suit6 at 4.
                if (hand[i] == 28){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 29){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 30){
                                    if (suit6 == 2 && cardSuit2<cardSuit4){
                                        suit6=4;
                                    }
                                    else if (suit6 == 3 && cardSuit3<cardSuit4){
                                        suit6=4;
                                    }
                                    else {
                                        suit6 = 4;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For gameS = 2, suit 2 is skipped and the J-D-K triples tested are 4-5-6, 20-21-22 and
        // 28-29-30.
        if (gameS == 2 ){
            for (int i = 0; i < 7; i++){
                // Suit 1's J, D and K are 4, 5 and 6; the 0 that may sit in slot 6 matches none of
                // them.
                if (hand[i]==4){
                    for (int k=0;k<7;k++){
                        if (hand[k]==5){
                            for (int n=0;n<7;n++){
                                if (hand[n]==6){
                                    suit6=1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 20){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 21){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 22){
                                    if (suit6==1 && cardSuit1 < cardSuit3){
                                        suit6=3;
                                    } else {suit6=3; }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 28){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 29){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 30){
                                    if (suit6==1 && cardSuit1 < cardSuit4){
                                        suit6=4;
                                    }
                                    else if (suit6 == 3 && cardSuit3 < cardSuit4){
                                        suit6=4;
                                    }
                                    else {suit6=4;}
                                }
                            }
                        }
                    }
                }
            }
        }
        // For gameS = 3 the scanned suits are 1, 2 and 4.
        if (gameS == 3 ){
            for (int i = 0; i < 7; i++){
                if (hand[i] == 4){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 5){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 6){
                                    suit6=1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 12){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 13){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 14){
                                    if (suit6==1 && cardSuit1<cardSuit2){
                                        suit6=2;
                                    } else { suit6=2; }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 28){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 29){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 30){
                                    if (suit6==1 && cardSuit1<cardSuit4){
                                        suit6=4;
                                    }
                                    else if (suit6==2 && cardSuit2<cardSuit4){
                                        suit6=4;
                                    } else { suit6=4; }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For gameS = 4 the scanned suits are 1, 2 and 3, so 3 is the highest result this block
        // can give.
        if (gameS == 4 ){
            for (int i = 0; i < 7; i++){
                if (hand[i] == 4){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 5){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 6){
                                    suit6=1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 12){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 13){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 14){
                                    if (suit6==5 && cardSuit1<cardSuit2){
                                        suit6=2;
                                    }
                                    else { suit6=2; }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 20){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 21){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 22){
                                    if (suit6==1 && cardSuit1<cardSuit3){
                                        suit6=3;
                                    }
                                    else if (suit6==2 && cardSuit2<cardSuit3){
                                        suit6=3;
                                    } else { suit6=3; }
                                }
                            }
                        }
                    }
                }
            }
        }
        // suit2: J of another suit with more than two T
        if (gameS == 1){
            for (int i = 0; i < 7; i++ ) {
                // Here a bare suit-2 J (code 12) is enough once haveT exceeds 2; no 9, D or K is
                // needed. Example: codes 7, 12, 15 and 23 give haveT = 3 and suit2 = 2.
                if (hand[i] == 12 && haveT > 2){
                    suit2=2;
                }
                // A suit-3 J (code 20) comes later in the sorted hand and replaces a suit-2
                // result, so the highest suit holding a J wins.
                if (hand[i]==20 && haveT>2){
                    if (suit2==2 && cardSuit2<cardSuit3){
                        suit2=3;
                    } else {suit2=3;}
                }
                // Code 28 is the last J code, so if it is held and haveT > 2, suit2 ends at 4.
                if (hand[i]==28 && haveT>2){
                    if (suit2==2 && cardSuit2<cardSuit4){
                        suit2=4;
                    }
                    else if (suit2==3 && cardSuit3<cardSuit4){
                        suit2=4;
                    } else { suit2=4; }
                }
            }
        }
        // For gameS = 2 the J codes checked are 4, 20 and 28.
        if (gameS==2) {
            for (int i=0;i<7;i++) {
                if (hand[i] == 4 && haveT > 2) {
                    suit2=1;
                }
                if (hand[i]==20 && haveT>2) {
                    if (suit2==1 && cardSuit1<cardSuit3){
                        suit2=3;
                    } else { suit2=3; }
                }
                if (hand[i]==28 && haveT>2){
                    if (suit2==1 && cardSuit1<cardSuit4){
                        suit2=4;
                    }
                    else if (suit2==3 && cardSuit3<cardSuit4) {
                        suit2=4;
                    } else { suit2=4; }
                }
            }
        }
        // For gameS = 3 the J codes checked are 4, 12 and 28.
        if (gameS==3) {
            for (int i=0;i<7;i++) {
                if (hand[i] == 4 && haveT > 2) {
                    suit2 = 1;
                }
                if (hand[i]==12 && haveT>2) {
                    if (suit2==1 && cardSuit1<cardSuit2){
                        suit2 = 2;
                    } else { suit2 = 2; }
                }
                if (hand[i]==28 && haveT>2) {
                    if (suit2==1 && cardSuit1<cardSuit4){
                        suit2 = 4;
                    }
                    else if (suit2==2 && cardSuit2<cardSuit4) {
                        suit2 = 4;
                    } else { suit2 = 4; }
                }
            }
        }
        // For gameS = 4 the J codes checked are 4, 12 and 20.
        if (gameS==4) {
            for (int i=0;i<7;i++) {
                if (hand[i] == 4 && haveT > 2) {
                    suit2 = 1;
                }
                if (hand[i]==12 && haveT>2) {
                    if (suit2==1 && cardSuit1<cardSuit2){
                        suit2 = 2;
                    } else {suit2 = 2; }
                }
                if (hand[i]==20 && haveT>2) {
                    if (suit2 ==1 && cardSuit1<cardSuit3){
                        suit2 = 3;
                    }
                    else if (suit2 ==2 && cardSuit2<cardSuit3) {
                        suit2 = 3;
                    } else { suit2 = 3; }
                }
            }
        }

        // suit3: J and 9 of another suit
        if (gameS == 1){
            // For gameS = 1 the J-9 pairs tested are 12-10, 20-18 and 28-26: in each, the J is
            // offset 4 and the 9 is offset 2 of the same suit.
            for (int i = 0; i < 7; i++){
                if (hand[i] == 12){
                    for (int k = 0; k < 7; k++){
                        // The 9 can sit anywhere in the hand; the inner scan only proves that it
                        // is present.
                        if (hand[k] == 10){
                            suit3=2;                 //J.9
                        }
                    }
                }
                // Holding 20 with 18 moves the result to suit 3 even when suit 2 also qualified.
                if (hand[i] == 20){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 18){
                            if (suit3==2 && cardSuit2 < cardSuit3){
                                suit3=3;
                            }
                            else {
                                suit3=3;
                            }
                        }
                    }
                }
                // Holding 28 with 26 leaves 4, the highest candidate this block can give.
                if (hand[i] == 28){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 26){
                            if (suit3 == 2 && cardSuit2<cardSuit4){
                                suit3=4;
                            }
                            else if (suit3 == 3 && cardSuit3<cardSuit4){
                                suit3=4;
                            }
                            else {
                                suit3 = 4;
                            }
                        }
                    }
                }
            }
        }
        // For gameS = 2 the pairs are 4-2, 20-18 and 28-26.
        if (gameS == 2 ){
            for (int i = 0; i < 7; i++){
                if (hand[i]==4){
                    for (int k=0;k<7;k++){
                        // Code 2 is suit 1's 9. The 0 in slot 6 is a different code, so it cannot
                        // satisfy this test.
                        if (hand[k]==2){
                            suit3=1;
                        }
                    }
                }
                if (hand[i] == 20){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 18){
                            if (suit3==1 && cardSuit1 < cardSuit3){
                                suit3=3;
                            } else { suit3=3; }
                        }
                    }
                }
                if (hand[i] == 28){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 26){
                            if (suit3==1 && cardSuit1 < cardSuit4){
                                suit3=4;
                            }
                            else if (suit3 == 3 && cardSuit3 < cardSuit4){
                                suit3=4;
                            }
                            else { suit3 = 4; }
                        }
                    }
                }
            }
        }
        // For gameS = 3 the pairs are 4-2, 12-10 and 28-26.
        if (gameS == 3 ){
            for (int i = 0; i < 7; i++){
                if (hand[i] == 4){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 2){
                            suit3 = 1;
                        }
                    }
                }
                if (hand[i] == 12){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 10){
                            if (suit3==1 && cardSuit1<cardSuit2){
                                suit3=2;
                            } else { suit3=2; }
                        }
                    }
                }
                if (hand[i] == 28){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 26){
                            if (suit3==1 && cardSuit1<cardSuit4){
                                suit3=4;
                            }
                            else if (suit3==2 && cardSuit2<cardSuit4){
                                suit3=4;
                            } else { suit3=4; }
                        }
                    }
                }
            }
        }
        // For gameS = 4 the pairs are 4-2, 12-10 and 20-18.
        if (gameS == 4 ){
            for (int i = 0; i < 7; i++){
                if (hand[i] == 4){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 2){
                            suit3=1;
                        }
                    }
                }
                if (hand[i] == 12){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 10){
                            if (suit3==1 && cardSuit1<cardSuit2){
                                suit3=2;
                            } else { suit3=2; }
                        }
                    }
                }
                if (hand[i] == 20){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 18){
                            if (suit3==1 && cardSuit1<cardSuit3){
                                suit3=3;
                            }
                            else if (suit3==2 && cardSuit2<cardSuit3){
                                suit3=3;
                            } else { suit3=3;}
                        }
                    }
                }
            }
        }
        // pick the suit by priority: suit3, then suit6, then suit2
        if (suit3 != 0){
            // A J-9 pair outranks J-D-K, which outranks a lone J with T, and the chain takes the
            // first non-zero candidate. Example: suit3 = 0, suit6 = 2 and suit2 = 4 return 2.
            suitOut=suit3;
        }
        else if (suit6 != 0){
            suitOut=suit6;
        }
        else if (suit2 != 0){
            suitOut=suit2;
        }
        // Returns 0 when no candidate was set, which includes every call with gameS outside 1..4;
        // otherwise returns a suit number different from gameS.
        return suitOut;
    }

    /**
     * Works like whoPlayС2 but with six candidates, tried in this order: a J-9 pair, J-D-K, a J
     * with at least two T, a 9 with at least two T, 9-D-K, and finally the suit other than gameS
     * with the most cards. Returns 0 only when gameS is outside 1..4, or when no pattern matched
     * and the three other suits hold equal counts with no single highest top card.
     */
    public int ifObaz (int[] cardsInGame, int m, int o, int gameS, boolean f){
        // The 0 placed in the seventh slot falls in 0..7, so the counting loop meets it as a
        // suit-1 card of rank 0. It is taken back out of suit 1's count before the most-cards
        // choice.
        int cardSuit1 = 0;                                                                               // counting amount of suits
        int cardSuit2 = 0;
        int cardSuit3 = 0;
        int cardSuit4 = 0;
        // T count that the lone-9 and lone-J rules below test against a threshold of more than
        // one.
        int haveT = 0;
        // Top code per suit, which the tie-break below uses when two or three suits have equal
        // counts.
        int cardSuit1max = 0;
        int cardSuit2max = 0;
        int cardSuit3max = 0;
        int cardSuit4max = 0;
        // Stays 0 unless the priority chain at the end finds a non-zero candidate.
        int suitOut = 0;                                                                        //what suit player must to play
        // Candidate suits, one per rule, each 0 until its rule fires. The chain at the end sets
        // the order they are tried in; their numbers do not.
        int suit1=0;
        int suit2=0;
        int suit3=0;
        int suit4=0;
        int suit5=0;
        int suit6=0;

    /*In this blok split cards in game for 4 array of cards, and replace cards on 0 in array if this
        player play for obaz, or on T if he play in obaz for noObaz player.
        'm' - index of player; 'o' - index of player, who have obaz.*/
        if (f){
            // Same player split as in the other two methods; the count correction after sorting
            // depends on these exact 0 cases.
            if (m == 1 && o != 2){
                for (int i = 0; i < 7; i++) {                                              // from obaz dealer!!!
                    if (i == 6) {
                        hand[i] = 0;
                    } else {
                        hand[i] = cardsInGame[i];
                    }
                }
            }
            else if (m == 1 && o == 2){
                for (int i = 0; i < 7; i++){
                    if (i == 6){
                        hand[i] = cardsInGame[31];
                    }
                    else {
                        hand[i] = cardsInGame[i];
                    }
                }
            }
            // Player 2 under f true; o = 3 is the pairing value that takes cardsInGame[31].
            if (m == 2 && o != 3){
                int n = 0;
                for (int i = 8; i < 15; i++){
                    if (n == 6){
                        hand[n]=0;
                    }else {
                        hand[n]=cardsInGame[i];
                    }
                    n++;
                }
            }
            else if (m == 2 && o == 3){
                int n = 0;
                for (int i = 8; i < 15; i++){
                    if (n == 6){
                        hand[n] = cardsInGame[31];
                    }
                    else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
            if (m == 3 && o != 4){
                int n = 0;
                for (int i = 16; i < 23; i++){
                    if (n == 6){
                        hand[n]=0;
                    }
                    else {
                        hand[n]=cardsInGame[i];
                    }
                    n++;
                }
            }
            else if (m == 3 && o == 4){
                int n = 0;
                for (int i = 16; i < 23; i++){
                    if (n == 6){
                        hand[n] = cardsInGame[31];
                    }
                    else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
            if (m== 4 && o != 1){
                int n = 0;
                for (int i = 24; i < 31; i++){
                    if (n == 6){
                        hand[n]=0;
                    }
                    else {
                        hand[n]=cardsInGame[i];
                    }
                    n++;
                }
            }
            else if (m== 4 && o == 1){
                int n = 0;
                for (int i = 24; i < 31; i++){
                    if (n == 6){
                        hand[n]=cardsInGame[31];
                    }
                    else {
                        hand[n]=cardsInGame[i];
                    }
                    n++;
                }
            }
        }else {
            // With f false every player ends with cardsInGame[31], so no correction is applied
            // later.
            if (m == 1) {
                for (int i = 0; i < 7; i++) {                                                         //from obaz noObaz
                    if (i == 6) {
                        hand[i] = cardsInGame[31];
                    } else {
                        hand[i] = cardsInGame[i];
                    }
                }
            }
            if (m == 2) {
                int n = 0;
                for (int i = 8; i < 15; i++) {
                    if (n == 6) {
                        hand[n] = cardsInGame[31];
                    } else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
            if (m == 3) {
                int n = 0;
                for (int i = 16; i < 23; i++) {
                    if (n == 6) {
                        hand[n] = cardsInGame[31];
                    } else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
            if (m == 4) {
                int n = 0;
                for (int i = 24; i < 31; i++) {
                    if (n == 6) {
                        hand[n] = cardsInGame[31];
                    } else {
                        hand[n] = cardsInGame[i];
                    }
                    n++;
                }
            }
        }
        // Ascending order makes each suit's last counted card its top card, and lets later, higher
        // suits overwrite candidates in the pattern scans.
        Arrays.sort(hand);
        for (int i = 0; i < 7; i++){                                                                            //count cards of each suit and remember the highest one
            if (hand[i] < 8 && hand[i] >= 0 ){
                cardSuit1++;
                cardSuit1max = hand[i];
            }
            if (hand[i] < 16 && hand[i] >= 8){
                cardSuit2++;
                cardSuit2max = hand[i];
            }
            if (hand[i] < 24 && hand[i] >=16){
                cardSuit3++;
                cardSuit3max = hand[i];
            }
            if (hand[i] < 32 & hand[i] >= 24){
                cardSuit4++;
                cardSuit4max = hand[i];
            }
        }
        // Undoes the count of the placed 0, and only in the cases that placed it; it must run
        // before the most-cards choice. Example: gameS = 3, suit 1 holds two real cards plus the
        // 0, suit 2 holds three, suit 4 none. The raw counts 3 and 3 would tie, while the
        // corrected 2 and 3 pick suit 2.
        if (f && ((m == 1 && o != 2) || (m == 2 && o != 3) || (m == 3 && o != 4) || (m == 4 && o != 1))){
            cardSuit1--;
        }
        // Turns the top codes of suits 2..4 into offsets 0..7 so they can be compared with
        // cardSuit1max, which is already an offset. Example: a top suit-4 card of 31 becomes 7. An
        // empty suit keeps 0 and so becomes -8, -16 or -24, which is below any real offset.
        cardSuit2max = cardSuit2max - 8;
        cardSuit3max = cardSuit3max - 16;
        cardSuit4max = cardSuit4max - 24;
    /*Count the T cards in hand*/
        for (int i = 0; i < 7; i++) {
            // T cards are counted by their four fixed codes; the sorted order does not affect
            // this.
            if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                haveT++;
            }
        }
        // suit4: the other suit with the most cards
        if (gameS == 1 && suit4 == 0){
            // For gameS = 1, a suit among 2, 3 and 4 is chosen only if its count is strictly
            // greater than both others. Any tie leaves suit4 at 0 for the tie-break below.
            // Example: counts 3, 2 and 1 give suit4 = 2.
            if (cardSuit2 > cardSuit3 && cardSuit2 > cardSuit4){
                suit4 = 2;
            }
            if (cardSuit3 > cardSuit2 && cardSuit3 > cardSuit4){
                suit4 = 3;
            }
            if (cardSuit4 > cardSuit3 && cardSuit4 > cardSuit2){
                suit4 = 4;
            }
        }
        // gameS = 2 compares suits 1, 3 and 4 in the same way, using the corrected suit-1 count.
        if (gameS == 2 && suit4 == 0){
            if (cardSuit1 > cardSuit3 && cardSuit1 > cardSuit4){
                suit4 = 1;
            }
            if (cardSuit3 > cardSuit1 && cardSuit3 > cardSuit4){
                suit4 = 3;
            }
            if (cardSuit4 > cardSuit3 && cardSuit4 > cardSuit1){
                suit4 = 4;
            }
        }
        // gameS = 3 compares suits 1, 2 and 4.
        if (gameS == 3 && suit4 == 0){
            if (cardSuit1 > cardSuit2 && cardSuit1 > cardSuit4){
                suit4 = 1;
            }
            if (cardSuit2 > cardSuit1 && cardSuit2 > cardSuit4){
                suit4 = 2;
            }
            if (cardSuit4 > cardSuit1 && cardSuit4 > cardSuit2){
                suit4 = 4;
            }
        }
        // gameS = 4 compares suits 1, 2 and 3.
        if (gameS == 4 && suit4 == 0){
            if (cardSuit1 > cardSuit2 && cardSuit1 > cardSuit3){
                suit4 = 1;
            }
            if (cardSuit2 > cardSuit3 && cardSuit2 > cardSuit1){
                suit4 = 2;
            }
            if (cardSuit3 > cardSuit1 && cardSuit3 > cardSuit2){
                suit4 = 3;
            }
        }
        //by more cards and then more max cards
        if (gameS == 1 && suit4 == 0){
            // This is reached only when no suit had a strict lead, so a pair that ties while the
            // third count differs must be the larger pair. The higher top offset wins, and equal
            // top offsets go to the else suit. Example: counts 3, 3 and 0 for suits 2, 3 and 4
            // with top codes 15 and 22 give offsets 7 and 6, so suit4 = 2.
            if (cardSuit2 == cardSuit3 && cardSuit4 != cardSuit2){
                if(cardSuit2max > cardSuit3max){suit4 = 2;}
                else { suit4 = 3; }
            }
            // At most one of these four checks can fire: each of the first three needs the
            // remaining suit to differ, and two equal pairs would mean all three counts are equal.
            if (cardSuit2 == cardSuit4 && cardSuit3 != cardSuit2){
                if (cardSuit2max > cardSuit4max){suit4 = 2;}
                else { suit4 = 4; }
            }
            if (cardSuit4 == cardSuit3 && cardSuit3 != cardSuit2){
                if (cardSuit4max > cardSuit3max){suit4 = 4;}
                else {suit4=3;}
            }
            // When all three counts are equal, the suit with the strictly highest top offset wins.
            // If the top two offsets are equal nothing fires and suit4 stays 0. Example: counts 2,
            // 2 and 2 with offsets 7, 7 and 4 leave suit4 at 0.
            if (cardSuit2 == cardSuit3 && cardSuit3 == cardSuit4){
                if (cardSuit2max > cardSuit3max && cardSuit2max > cardSuit4max){
                    suit4 = 2;}
                if (cardSuit3max > cardSuit2max && cardSuit3max > cardSuit4max){
                    suit4 = 3;}
                if (cardSuit4max > cardSuit2max && cardSuit4max > cardSuit3max){
                    suit4 = 4;
                }
            }
        }
        // The same tie-break over suits 1, 3 and 4.
        if (gameS == 2 && suit4 == 0){
            // cardSuit1max is the raw code, already in 0..7, while suits 3 and 4 are compared
            // using the offsets computed above.
            if (cardSuit1 == cardSuit3 && cardSuit4 != cardSuit1){
                if(cardSuit1max > cardSuit3max){suit4 = 1;}
                else {suit4 = 3; }
            }
            if (cardSuit1 == cardSuit4 && cardSuit3 != cardSuit1){
                if (cardSuit1max > cardSuit4max){suit4 = 1; }
                else {suit4 = 4; }
            }
            if (cardSuit4 == cardSuit3 && cardSuit3 != cardSuit1){
                if (cardSuit4max > cardSuit3max){suit4 = 4;}
                else { suit4 = 3; }
            }
            if (cardSuit1 == cardSuit3 && cardSuit3 == cardSuit4){
                if (cardSuit1max > cardSuit3max && cardSuit1max > cardSuit4max){suit4 = 1;}
                if (cardSuit3max > cardSuit1max && cardSuit3max > cardSuit4max){suit4 = 3;}
                if (cardSuit4max > cardSuit3max && cardSuit4max > cardSuit1max){suit4 = 4;}
            }
        }
        // Tie-break for gameS = 3 over suits 1, 2 and 4. On equal top offsets the else branch
        // decides, so in the first check suit 1 wins over suit 2.
        if (gameS == 3 && suit4 == 0){
            if (cardSuit2 == cardSuit1 && cardSuit4 != cardSuit2){
                if (cardSuit2max > cardSuit1max){suit4=2;}
                else { suit4=1; }
            }
            if (cardSuit2 == cardSuit4 && cardSuit1 != cardSuit2){
                if (cardSuit2max > cardSuit4max){suit4 = 2;}
                else {suit4 = 4; }
            }
            if (cardSuit4 == cardSuit1 && cardSuit1 != cardSuit2){
                if (cardSuit4max > cardSuit1max){suit4 = 4;}
                else {suit4 = 1; }
            }
            if (cardSuit2 == cardSuit1 && cardSuit1 == cardSuit4){
                if (cardSuit1max > cardSuit2max && cardSuit1max > cardSuit4max){suit4 = 1;}
                if (cardSuit2max > cardSuit1max && cardSuit2max > cardSuit4max){suit4 = 2;}
                if (cardSuit4max > cardSuit1max && cardSuit4max > cardSuit2max){suit4 = 4;}
            }
        }
        // Tie-break for gameS = 4 over suits 1, 2 and 3.
        if (gameS == 4 && suit4 == 0){
            if (cardSuit2 == cardSuit3 && cardSuit1 != cardSuit2) {
                if (cardSuit2max > cardSuit3max) {suit4 = 2;}
                else {suit4 = 3;}
            }
            if (cardSuit2 == cardSuit1 && cardSuit3 != cardSuit2) {
                if (cardSuit2max > cardSuit1max) {suit4 = 2;}
                else { suit4 = 1;}
            }
            if (cardSuit1 == cardSuit3 && cardSuit3 != cardSuit2) {
                if (cardSuit1max > cardSuit3max) {suit4 = 1;}
                else {suit4 = 3;    }
            }
            if (cardSuit2 == cardSuit3 && cardSuit3 == cardSuit1) {
                if (cardSuit1max > cardSuit2max && cardSuit1max > cardSuit3max) {suit4 = 1;}
                if (cardSuit2max > cardSuit3max && cardSuit2max > cardSuit1max) {suit4 = 2;}
                if (cardSuit3max > cardSuit1max && cardSuit3max > cardSuit2max) {suit4 = 3;}
            }
        }
        // suit5: 9, D and K of another suit
        if (gameS == 1 ){
            // suit5 is set when the 9, D and K of one suit outside gameS are all held: the scan
            // starts from the 9 (offset 2) and then looks for D and K (offsets 5 and 6). For gameS
            // = 1 the triples are 10-13-14, 18-21-22 and 26-29-30.
            for (int i = 0; i < 7; i++){
                if (hand[i] == 10){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 13){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 14){
                                    suit5=2;
                                }
                            }
                        }
                    }
                }
                // As the sorted hand is walked, a later suit's triple replaces an earlier one, so
                // the highest qualifying suit is what remains.
                if (hand[i] == 18){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 21){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 22){
                                    if (suit5==2 && cardSuit2 < cardSuit3){
                                        suit5=3;
                                    }else { suit5=3;}
                                }
                            }
                        }
                    }
                }
                // 26, 29 and 30 belong to suit 4, the last suit scanned, so holding all three
                // leaves suit5 at 4.
                if (hand[i] == 26){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 29){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 30){
                                    if (suit5 == 2 && cardSuit2 < cardSuit4){
                                        suit5=4;
                                    }
                                    else if (suit5 == 3 && cardSuit3 < cardSuit4){
                                        suit5=4;
                                    }
                                    else { suit5 = 4; }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For gameS = 2 the triples are 2-5-6, 18-21-22 and 26-29-30.
        if (gameS == 2 ){
            for (int i = 0; i < 7; i++){
                if (hand[i]==2){
                    for (int k=0;k<7;k++){
                        if (hand[k]==5){
                            for (int n=0;n<7;n++){
                                if (hand[n]==6){
                                    suit5=1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 18){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 21){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 22){
                                    if (suit5==1 && cardSuit1 < cardSuit3){
                                        suit5=3;
                                    } else {suit5=3; }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 26){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 29){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 30){
                                    if (suit5==1 && cardSuit1 < cardSuit4){
                                        suit5=4;
                                    }
                                    else if (suit2 == 3 && cardSuit3 < cardSuit4){
                                        suit5=4;
                                    }
                                    else {suit5=4;}
                                }
                            }
                        }
                    }
                }
            }
        }
        // For gameS = 3 the triples are 2-5-6, 10-13-14 and 26-29-30.
        if (gameS == 3 ){
            for (int i = 0; i < 7; i++){
                if (hand[i] == 2){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 5){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 6){
                                    suit5=1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 10){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 13){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 14){
                                    if (suit5==1 && cardSuit1<cardSuit2){
                                        suit5=2;
                                    } else { suit5=2; }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 26){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 29){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 30){
                                    if (suit5==1 && cardSuit1<cardSuit4){
                                        suit5=4;
                                    }
                                    else if (suit5==2 && cardSuit2<cardSuit4){
                                        suit5=4;
                                    }
                                    else { suit5=4; }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For gameS = 4 the triples are 2-5-6, 10-13-14 and 18-21-22, so 3 is the highest result
        // this block can give.
        if (gameS == 4 ){
            for (int i = 0; i < 7; i++){
                if (hand[i] == 2){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 5){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 6){
                                    suit5=1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 10){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 13){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 14){
                                    if (suit5 == 5 && cardSuit1<cardSuit2){
                                        suit5=2;
                                    }
                                    else { suit5=2; }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 18){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 21){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 22){
                                    if (suit5==1 && cardSuit1<cardSuit3){
                                        suit5=3;
                                    }
                                    else if (suit5==2 && cardSuit2<cardSuit3){
                                        suit5=3;
                                    }
                                    else { suit5=3; }
                                }
                            }
                        }
                    }
                }
            }
        }
        // suit6: J, D and K of another suit
        if (gameS == 1 ){
            // Same J, D and K test as in whoPlayС2, run again because this method works on its own
            // local variables.
            for (int i = 0; i < 7; i++){
                if (hand[i] == 12){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 13){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 14){
                                    suit6=2;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 20){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 21){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 22){
                                    if (suit6==2 && cardSuit2 < cardSuit3){
                                        suit6=3;
                                    }
                                    else {
                                        suit6=3;
                                    }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 28){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 29){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 30){
                                    if (suit6 == 2 && cardSuit2<cardSuit4){
                                        suit6=4;
                                    }
                                    else if (suit6 == 3 && cardSuit3<cardSuit4){
                                        suit6=4;
                                    }
                                    else {
                                        suit6 = 4;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Triples for gameS = 2: 4-5-6, 20-21-22 and 28-29-30.
        if (gameS == 2 ){
            for (int i = 0; i < 7; i++){
                if (hand[i]==4){
                    for (int k=0;k<7;k++){
                        if (hand[k]==5){
                            for (int n=0;n<7;n++){
                                if (hand[n]==6){
                                    suit6=1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 20){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 21){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 22){
                                    if (suit6==1 && cardSuit1 < cardSuit3){
                                        suit6=3;
                                    } else {suit6=3; }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 28){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 29){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 30){
                                    if (suit6==1 && cardSuit1 < cardSuit4){
                                        suit6=4;
                                    }
                                    else if (suit6 == 3 && cardSuit3 < cardSuit4){
                                        suit6=4;
                                    }
                                    else {suit6=4;}
                                }
                            }
                        }
                    }
                }
            }
        }
        // Triples for gameS = 3: 4-5-6, 12-13-14 and 28-29-30.
        if (gameS == 3 ){
            for (int i = 0; i < 7; i++){
                if (hand[i] == 4){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 5){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 6){
                                    suit6=1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 12){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 13){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 14){
                                    if (suit6==1 && cardSuit1<cardSuit2){
                                        suit6=2;
                                    } else { suit6=2; }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 28){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 29){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 30){
                                    if (suit6==1 && cardSuit1<cardSuit4){
                                        suit6=4;
                                    }
                                    else if (suit6==2 && cardSuit2<cardSuit4){
                                        suit6=4;
                                    } else { suit6=4; }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Triples for gameS = 4: 4-5-6, 12-13-14 and 20-21-22.
        if (gameS == 4 ){
            for (int i = 0; i < 7; i++){
                if (hand[i] == 4){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 5){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 6){
                                    suit6=1;
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 12){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 13){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 14){
                                    if (suit6==5 && cardSuit1<cardSuit2){
                                        suit6=2;
                                    }
                                    else { suit6=2; }
                                }
                            }
                        }
                    }
                }
                if (hand[i] == 20){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 21){
                            for (int n=0; n < 7; n++){
                                if (hand[n] == 22){
                                    if (suit6==1 && cardSuit1<cardSuit3){
                                        suit6=3;
                                    }
                                    else if (suit6==2 && cardSuit2<cardSuit3){
                                        suit6=3;
                                    } else { suit6=3; }
                                }
                            }
                        }
                    }
                }
            }
        }
        // suit1: 9 of another suit with more than one T
        if (gameS == 1 ){
            // A lone 9 of another suit qualifies once more than one T is held. Example: codes 7,
            // 10 and 31 with gameS = 1 give haveT = 2 and suit1 = 2.
            for (int i = 0; i < 7; i++){
                if (hand[i] == 10 && haveT > 1){
                    suit1=2;
                }
                // A suit-3 9 (code 18) comes later in sorted order and replaces a suit-2 result.
                if (hand[i] == 18 && haveT > 1){
                    if (suit1==2 && cardSuit2 < cardSuit3){
                        suit1=3;
                    } else { suit1=3; }
                }
                if (hand[i]==26 && haveT > 1){
                    if (suit1 == 2 && cardSuit2<cardSuit4){
                        suit1 = 4;
                    }
                    else if (suit1 == 3 && cardSuit3<cardSuit4){
                        suit1 = 4;
                    }
                    else {
                        suit1 = 4;
                    }
                }
            }
        }
        // For gameS = 2 the 9 codes checked are 2, 18 and 26.
        if (gameS == 2 ){
            for (int i = 0; i < 7; i++){
                if (hand[i]==2 && haveT > 1){
                    suit1=1;
                }
                if (hand[i] == 18 && haveT > 1){
                    if (suit1==1 && cardSuit1<cardSuit3){
                        suit1=3;
                    } else { suit1 = 3; }
                }
                if (hand[i] == 26 && haveT > 1){
                    if (suit1==1 && cardSuit1<cardSuit4){
                        suit1=4;
                    }
                    else if (suit1 == 3 && cardSuit3<cardSuit4){
                        suit1=4;
                    }
                    else {suit1=4;
                    }
                }
            }
        }
        // For gameS = 3 the 9 codes checked are 2, 10 and 26.
        if (gameS == 3 ){
            for (int i = 0; i < 7; i++){
                if (hand[i] == 2 && haveT > 1){
                    suit1=1;
                }
                if (hand[i] == 10 && haveT > 1){
                    if (suit1==1 && cardSuit1<cardSuit2){
                        suit1=2;
                    } else { suit1=2; }
                }
                if (hand[i] == 26 && haveT > 1){
                    if (suit1==1 && cardSuit1<cardSuit4){
                        suit1=4;
                    }
                    else if (suit1 == 2 && cardSuit2<cardSuit4){
                        suit1=4;
                    }
                    else { suit1=4; }
                }
            }
        }
        // For gameS = 4 the 9 codes checked are 2, 10 and 18.
        if (gameS == 4 ){
            for (int i = 0; i < 7; i++){
                if (hand[i] == 2 && haveT > 1){
                    suit1 = 1;
                }
                if (hand[i] == 10 && haveT > 1){
                    if (suit1==1 && cardSuit1 < cardSuit2){
                        suit1=2;
                    } else { suit1=2; }
                }
                if (hand[i] == 18 && haveT > 1){
                    if (suit1==1 && cardSuit1<cardSuit3){
                        suit1=3;
                    }
                    else if (suit1==2 && cardSuit2<cardSuit3){
                        suit1=3;
                    }
                    else { suit1=3; }
                }
            }
        }

        // suit2: J of another suit with more than one T
        if (gameS == 1){
            // In this method two T are enough for a lone J, whereas whoPlayС2 needs three. A hand
            // with J code 12 and T codes 7 and 23 qualifies here but not there.
            for (int i = 0; i < 7; i++){
                if (hand[i] == 12 && haveT > 1){
                    suit2=2;
                }
                if (hand[i]==20 && haveT > 1){
                    if (suit2==2 && cardSuit2<cardSuit3){
                        suit2=3;
                    } else {suit2=3;}
                }
                if (hand[i]==28 && haveT > 1){
                    if (suit2==2 && cardSuit2<cardSuit4){
                        suit2=4;
                    }
                    else if (suit2==3 && cardSuit3<cardSuit4){
                        suit2=4;
                    } else { suit2=4; }
                }
            }
        }
        // For gameS = 2 the J codes checked are 4, 20 and 28.
        if (gameS==2) {
            for (int i=0;i<7;i++) {
                if (hand[i] == 4 && haveT > 1) {
                    suit2=1;
                }
                if (hand[i]==20 && haveT>1) {
                    if (suit2==1 && cardSuit1<cardSuit3){
                        suit2=3;
                    } else { suit2=3; }
                }
                if (hand[i]==28 && haveT>1){
                    if (suit2==1 && cardSuit1<cardSuit4){
                        suit2=4;
                    }
                    else if (suit2==3 && cardSuit3<cardSuit4) {
                        suit2=4;
                    } else { suit2=4; }
                }
            }
        }

        // For gameS = 3 the J codes checked are 4, 12 and 28.
        if (gameS==3) {
            for (int i=0;i<7;i++) {
                if (hand[i] == 4 && haveT > 1) {
                    suit2 = 1;
                }
                if (hand[i]==12 && haveT>1) {
                    if (suit2==1 && cardSuit1<cardSuit2){
                        suit2 = 2;
                    } else { suit2 = 2; }
                }
                if (hand[i]==28 && haveT>1) {
                    if (suit2==1 && cardSuit1<cardSuit4){
                        suit2 = 4;
                    }
                    else if (suit2==2 && cardSuit2<cardSuit4) {
                        suit2 = 4;
                    } else { suit2 = 4; }
                }
            }
        }

        // For gameS = 4 the J codes checked are 4, 12 and 20.
        if (gameS==4) {
            for (int i=0;i<7;i++) {
                if (hand[i] == 4 && haveT > 1) {
                    suit2 = 1;
                }
                if (hand[i]==12 && haveT>1) {
                    if (suit2==1 && cardSuit1<cardSuit2){
                        suit2 = 2;
                    } else {suit2 = 2; }
                }
                if (hand[i]==20 && haveT>1) {
                    if (suit2 ==1 && cardSuit1<cardSuit3){
                        suit2 = 3;
                    }
                    else if (suit2 ==2 && cardSuit2<cardSuit3) {
                        suit2 = 3;
                    } else { suit2 = 3; }
                }
            }
        }
        // suit3: J and 9 of another suit
        if (gameS == 1 ){
            // Same J-9 pair test as in whoPlayС2. It runs last in this method but still comes
            // first in the chain below, so its position here does not change the result.
            for (int i = 0; i < 7; i++){
                if (hand[i] == 12){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 10){
                            suit3=2;                 //J.9
                        }
                    }
                }
                if (hand[i] == 20){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 18){
                            if (suit3==2 && cardSuit2 < cardSuit3){
                                suit3=3;
                            }else { suit3=3;}
                        }
                    }
                }
                if (hand[i]==28){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 26){
                            if (suit3 == 2 && cardSuit2<cardSuit4){
                                suit3=4;
                            }
                            else if (suit3 == 3 && cardSuit3<cardSuit4){
                                suit3=4;
                            }
                            else {
                                suit3 = 4;
                            }
                        }
                    }
                }
            }
        }
        // Pairs for gameS = 2: 4-2, 20-18 and 28-26.
        if (gameS == 2 ){
            for (int i = 0; i < 7; i++){
                if (hand[i]==4){
                    for (int k=0;k<7;k++){
                        if (hand[k]==2){
                            suit3=1;
                        }
                    }
                }
                if (hand[i] == 20){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 18){
                            if (suit3==1 && cardSuit1 < cardSuit3){
                                suit3=3;
                            } else { suit3=3; }
                        }
                    }
                }
                if (hand[i] == 28){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 26){
                            if (suit3==1 && cardSuit1 < cardSuit4){
                                suit3=4;
                            }
                            else if (suit3 == 3 && cardSuit3 < cardSuit4){
                                suit3=4;
                            }
                            else { suit3 = 4; }
                        }
                    }
                }
            }
        }
        // Pairs for gameS = 3: 4-2, 12-10 and 28-26.
        if (gameS == 3 ){
            for (int i = 0; i < 7; i++){
                if (hand[i] == 4){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 2){
                            suit3 = 1;
                        }
                    }
                }
                if (hand[i] == 12){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 10){
                            if (suit3==1 && cardSuit1<cardSuit2){
                                suit3=2;
                            } else { suit3=2; }
                        }
                    }
                }
                if (hand[i] == 28){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 26){
                            if (suit3==1 && cardSuit1<cardSuit4){
                                suit3=4;
                            }
                            else if (suit3==2 && cardSuit2<cardSuit4){
                                suit3=4;
                            } else { suit3=4; }
                        }
                    }
                }
            }
        }
        // Pairs for gameS = 4: 4-2, 12-10 and 20-18.
        if (gameS == 4 ){
            for (int i = 0; i < 7; i++){
                if (hand[i] == 4){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 2){
                            suit3=1;
                        }
                    }
                }
                if (hand[i] == 12){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 10){
                            if (suit3==1 && cardSuit1<cardSuit2){
                                suit3=2;
                            } else { suit3=2; }
                        }
                    }
                }
                if (hand[i] == 20){
                    for (int k = 0; k < 7; k++){
                        if (hand[k] == 18){
                            if (suit3==1 && cardSuit1<cardSuit3){
                                suit3=3;
                            }
                            else if (suit3==2 && cardSuit2<cardSuit3){
                                suit3=3;
                            } else { suit3=3;}
                        }
                    }
                }
            }
        }
        // pick the suit by priority: suit3, suit6, suit2, suit1, suit5, then suit4
        if (suit3 != 0){
            // Every pattern candidate is tried before the most-cards fallback, so suit4 only
            // decides when no pattern matched. Example: suit3, suit6 and suit2 all 0, suit1 = 3
            // and suit4 = 2 return 3.
            suitOut=suit3;
        }
        else if (suit6 != 0){
            suitOut=suit6;
        }
        else if (suit2 != 0){
            suitOut=suit2;
        }
        else if (suit1 != 0){
            suitOut=suit1;
        }
        else if (suit5 != 0){
            suitOut=suit5;
        }
        else if (suit4 != 0){
            // The fallback is the suit outside gameS with the most cards, or the winner of the
            // tie-break when counts are equal.
            suitOut=suit4;
        }
        // Returns 0 only when every candidate stayed 0; otherwise returns a suit number different
        // from gameS.
        return suitOut;
    }

 }
