/*
 * Ranks one player's declared combinations against the best seen so far; when the player wins, it
 * copies their slot array into bestHand and records the winner, score and message. check is the
 * entry point: it picks a branch from which slots of hand and bestHand are set (-1 means absent)
 * and passes comparisons to the rost* methods. Those methods mutate bestHand in place and break
 * rank ties by seat order starting at whoseObaz. They read whoseTerz1 as the current holder, so
 * check sets it before calling them. Results are left in whoseTerz1, pointTerz1 and out for the
 * caller to read.
 */
package com.norbenor.deberz2;

import android.util.Log;

/**
 * класс для расчёта очков за комбинацию
 */
public class CheckTerz {

    private static final String TAG = "myLogs";
    /**
     * whoseTerz1 is the holder the rost* tie-breaks compare against; pointTerz1 stays 0 unless a
     * branch awards points.
     */
    int whoseTerz1 = 0, pointTerz1 = 0;
    String out="", out1 = "";
    /**
     * Сравнивает комбинации игрока с лучшими на данный момент (bestHand).
     * Если у игрока комбинация лучше, запоминает его, очки и текст.
     */
    public int[] check(int hand[], int bestHand[], int player, String name1, String name2, String name3, String name4, int pointTerz, String textTerz, int whoseTerz, int whoseObaz, int maxPointGame) {
        pointTerz1 = 0; whoseTerz1 = whoseTerz;
        out = "";String name="";
        if (player == 1){name = name1;}
        if (player == 2){name = name2;}
        if (player == 3){name = name3;}
        if (player == 4){name = name4;}
        // Slot 6 set together with consecutive numbers of one suit in slots 3..5, e.g. 9, 10, 11,
        // scores maxPointGame.
        if (isDeberz(hand)) {
            Log.d(TAG, "есть деберц");
            for (int i=0; i<8;i++){
                bestHand[i] = hand[i];
            }
            whoseTerz1 = player;
            pointTerz1 = maxPointGame;
            out = "У игрока "+name+" Деберц.";
        }
        else if (hand[6] != -1) {
            Log.d(TAG, "есть полтинник и терц");
            // With no 70-point holder the hand wins without calling rostPolt. Otherwise rostPolt
            // may copy hand into bestHand, and slot 0 then equal to hand[0] marks the win. A
            // deberz already held blocks this branch.
            if (bestHand[6] == -1 || !isDeberz(bestHand) && rostPolt(hand, bestHand, whoseObaz, player)[0] == hand[0]) {
                for (int i=0; i<8;i++){
                    bestHand[i] = hand[i];
                }
                whoseTerz1 = player;
                pointTerz1 = 70;
                out = "У игрока "+name+" полтинник и терц.";
            }
        } else if (bestHand[6] == -1 &&hand[3] !=-1 && bestHand[3] == -1 && hand[5] == -1 && hand[6] == -1) {
            Log.d(TAG, "есть 50  и ещё не было");
            for (int i=0; i<8;i++){
                bestHand[i] = hand[i];
            }
            whoseTerz1 = player;
            pointTerz1 = 50;
            out = "У игрока "+name+" полтинник.";
        } else if (hand[3] !=-1 && bestHand[3] != -1 && bestHand[6] == -1) {
            Log.d(TAG, "есть 50");
            // rostPolt returns the same array it mutates; slot 0 now equal to hand[0] is the only
            // sign of a win, so this assumes the two hands never share a slot-0 value.
            bestHand = rostPolt(hand, bestHand, whoseObaz, player);
            if (bestHand[0] == hand[0]) {
                whoseTerz1 = player;
                pointTerz1 = 50;
                out = "У игрока "+name+" полтинник.";
                Log.d(TAG, "проходит");
            }
        } else if (bestHand[5] == -1 && bestHand[3] == -1 && bestHand[2] == -1 && hand[5] != -1) {
            Log.d(TAG, "есть 2 терца небыло терцов");
            // This rebinds the local reference instead of copying, so the returned array is hand
            // itself and the caller's bestHand array stays unchanged.
            for (int i=0; i<8;i++){
                bestHand = hand;
            }
            whoseTerz1 = player;
            pointTerz1 = 40; out = "У игрока "+name+" два терца. ";
        }else if (bestHand[5] == -1 && bestHand[3] == -1 && bestHand[2] != -1 && hand[5] != -1) {
            Log.d(TAG, "2 терца, был терц  ");
            // Two terz against one: every terz rank in hand is compared with the held one.
            bestHand = rost2TerzAfterTerz(hand, bestHand, whoseObaz, player);
            if (bestHand[0] == hand[0]) {
                whoseTerz1 = player;
                pointTerz1 = 40; out = "У игрока "+name+" два терца.";
                Log.d(TAG, "проходит");
            }
        } else if (bestHand[2] == -1 && hand[2] != -1) {
            Log.d(TAG, "есть терц и ещё не было");
            for (int i=0; i<8;i++){
                bestHand[i] = hand[i];
            }
            whoseTerz1 = player;
            pointTerz1 = 20; out = "У игрока "+name+" терц.";
        } else if (bestHand[2] != -1 && hand[2] != -1 && bestHand[3] == -1) {
            Log.d(TAG, "есть терц");
            bestHand = rostTerz(hand, bestHand, whoseObaz, player);
            if (bestHand[0] == hand[0]) {
                whoseTerz1 = player;
                pointTerz1 = 20; out = "У игрока "+name+" терц. ";
                Log.d(TAG, "проходит");
            }
        }
        else if (bestHand[2] != -1 && hand[2] != -1 && bestHand[5] != -1 && bestHand[6] == -1) {
            Log.d(TAG, "есть терц после 2х");
            bestHand = rost2TerzAfter2Terz(hand, bestHand, whoseObaz, player);
            if (bestHand[0] == hand[0]) {
                Log.d(TAG, "проходит");
                whoseTerz1 = player;
                pointTerz1 = 20; out = "У игрока "+name+" терц.";
            }
        }
        // out is assigned the interned "" literal at the top and otherwise only built by
        // concatenation, so this reference test is true exactly when no branch wrote a message;
        // the caller's textTerz is then kept.
        if(out==""){out = textTerz;}
        // A losing player leaves the previous score and holder in place.
        if(pointTerz1 == 0){pointTerz1 = pointTerz;}
        if(whoseTerz1 == 0){whoseTerz1 = whoseTerz;}
        return bestHand;
    }

    /**
     * n1 and n2 strip the block base of 8, 16 or 24 (0 below 8), so 13 ranks 5 and 22 ranks 6, and
     * a held 22 beats 13. A higher rank copies hand into bestHand. Equal ranks go to whichever of
     * player and whoseTerz1 comes first in seat order starting at whoseObaz, e.g. order 3,4,1,2
     * for whoseObaz 3, so player 1 beats holder 2.
     */
    public int[] rostTerz(int hand[],int bestHand[], int whoseObaz, int player) {
        int n1=0, n2=0;
        if(hand[2] < 16 & hand[2] >= 8){n1=8;}
        if(hand[2] < 24 & hand[2] >= 16){n1=16;}
        if(hand[2] >= 24){n1=24;}
        if(bestHand[2] < 16 & bestHand[2] >= 8){n2=8;}
        if(bestHand[2] < 24 & bestHand[2] >= 16){n2=16;}
        if(bestHand[2] >= 24){n2=24;}
        if(hand[2]-n1 > bestHand[2]-n2) {
            for (int i= 0;i<8;i++){
                bestHand[i] = hand[i];
            }
        }
        if(hand[2]-n1 == bestHand[2]-n2) {
            // whoseObaz 1 uses plain order 1,2,3,4; the next three conditions express the same
            // rule for orders 2,3,4,1 and 3,4,1,2 and 4,1,2,3, where a player equal to whoseObaz
            // always wins the tie.
            if(whoseObaz == 1 && player < whoseTerz1){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 2 && (player == 4 && whoseTerz1 == 1 || player == 3 && (whoseTerz1 == 4 || whoseTerz1 == 1) || player == 2)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 3 && (player == 1 && whoseTerz1 == 2 || player == 4 && (whoseTerz1 == 1 || whoseTerz1 == 2) || player == 3)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 4 && (player == 2 && whoseTerz1 == 3 || player == 1 && (whoseTerz1 == 2 || whoseTerz1 == 3) || player == 4)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
                return bestHand;
            }
        }
        return bestHand;
    }
    /**
     * hand carries terz tops in slots 2 and 5, bestHand one in slot 2. hand wins outright if
     * either rank is strictly higher, e.g. hand ranks 3 and 6 against a held 5. An equal rank with
     * the other not higher goes to the seat-order tie-break; n3 strips the block base from
     * hand[5].
     */
    public int[] rost2TerzAfterTerz(int hand[],int bestHand[], int whoseObaz, int player) {
        int n1=0, n2=0, n3=0;
        if(hand[2] < 16 & hand[2] >= 8){n1=8;}
        if(hand[2] < 24 & hand[2] >= 16){n1=16;}
        if(hand[2] >= 24){n1=24;}
        if(bestHand[2] < 16 & bestHand[2] >= 8){n2=8;}
        if(bestHand[2] < 24 & bestHand[2] >= 16){n2=16;}
        if(bestHand[2] >= 24){n2=24;}
        if(hand[5] < 16 & hand[5] >= 8){n3=8;}
        if(hand[5] < 24 & hand[5] >= 16){n3=16;}
        if(hand[5] >= 24){n3=24;}
        if(hand[2]-n1 > bestHand[2]-n2 || hand[5]-n3 > bestHand[2]-n2) {
            for (int i= 0;i<8;i++){
                bestHand[i] = hand[i];
            }
        }
        if(hand[2]-n1 == bestHand[2]-n2 && hand[5]-n3 <= bestHand[2]-n2) {
            if(whoseObaz == 1 && player < whoseTerz1){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 2 && (player == 4 && whoseTerz1 == 1 || player == 3 && (whoseTerz1 == 4 || whoseTerz1 == 1) || player == 2)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 3 && (player == 1 && whoseTerz1 == 2 || player == 4 && (whoseTerz1 == 1 || whoseTerz1 == 2) || player == 3)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 4 && (player == 2 && whoseTerz1 == 3 || player == 1 && (whoseTerz1 == 2 || whoseTerz1 == 3) || player == 4)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
        }
        // Slot 5 ties the held rank while slot 2 is lower: also settled by seat order.
        if(hand[5]-n3 == bestHand[2]-n2 && hand[2]-n1 < bestHand[2]-n2) {
            if(whoseObaz == 1 && player < whoseTerz1){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 2 && (player == 4 && whoseTerz1 == 1 || player == 3 && (whoseTerz1 == 4 || whoseTerz1 == 1) || player == 2)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 3 && (player == 1 && whoseTerz1 == 2 || player == 4 && (whoseTerz1 == 1 || whoseTerz1 == 2) || player == 3)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 4 && (player == 2 && whoseTerz1 == 3 || player == 1 && (whoseTerz1 == 2 || whoseTerz1 == 3) || player == 4)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
                return bestHand;
            }
        }
        return bestHand;
    }

    /**
     * hand's single terz in slot 2 must outrank both held terz, in slots 2 and 5, to win outright;
     * hand[5] is never read. Rank 6 against held 4 and 5 wins; rank 5 against held 4 and 5 ties
     * with slot 5 and goes to seat order.
     */
    public int[] rost2TerzAfter2Terz(int hand[],int bestHand[], int whoseObaz, int player) {
        int n1=0, n2=0, n3=0;
        if(hand[2] < 16 & hand[2] >= 8){n1=8;}
        if(hand[2] < 24 & hand[2] >= 16){n1=16;}
        if(hand[2] >= 24){n1=24;}
        if(bestHand[2] < 16 & bestHand[2] >= 8){n2=8;}
        if(bestHand[2] < 24 & bestHand[2] >= 16){n2=16;}
        if(bestHand[2] >= 24){n2=24;}
        if(bestHand[5] < 16 & bestHand[5] >= 8){n3=8;}
        if(bestHand[5] < 24 & bestHand[5] >= 16){n3=16;}
        if(bestHand[5] >= 24){n3=24;}
        if(hand[2]-n1 > bestHand[2]-n2 && hand[2]-n1 > bestHand[5]-n3) {
            for (int i= 0;i<8;i++){
                bestHand[i] = hand[i];
            }
        }
        if(hand[2]-n1 == bestHand[2]-n2 && hand[2]-n1 >= bestHand[5]-n3) {
            if(whoseObaz == 1 && player < whoseTerz1){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 2 && (player == 4 && whoseTerz1 == 1 || player == 3 && (whoseTerz1 == 4 || whoseTerz1 == 1) || player == 2)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 3 && (player == 1 && whoseTerz1 == 2 || player == 4 && (whoseTerz1 == 1 || whoseTerz1 == 2) || player == 3)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 4 && (player == 2 && whoseTerz1 == 3 || player == 1 && (whoseTerz1 == 2 || whoseTerz1 == 3) || player == 4)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
        }
        if(hand[2]-n1 == bestHand[5]-n3 && hand[2]-n1 > bestHand[2]-n2) {
            if(whoseObaz == 1 && player < whoseTerz1){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 2 && (player == 4 && whoseTerz1 == 1 || player == 3 && (whoseTerz1 == 4 || whoseTerz1 == 1) || player == 2)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 3 && (player == 1 && whoseTerz1 == 2 || player == 4 && (whoseTerz1 == 1 || whoseTerz1 == 2) || player == 3)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 4 && (player == 2 && whoseTerz1 == 3 || player == 1 && (whoseTerz1 == 2 || whoseTerz1 == 3) || player == 4)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
                return bestHand;
            }
        }
        return bestHand;
    }
    /**
     * Applies the rank and seat-order rule of rostTerz to slot 3; check calls it both for a 50 and
     * from the 70-point branch.
     */
    public int[] rostPolt(int hand[],int bestHand[], int whoseObaz, int player) {
        int n1=0, n2=0;
        if(hand[3] < 16 & hand[3] >= 8){n1=8;}
        if(hand[3] < 24 & hand[3] >= 16){n1=16;}
        if(hand[3] >= 24){n1=24;}
        if(bestHand[3] < 16 & bestHand[3] >= 8){n2=8;}
        if(bestHand[3] < 24 & bestHand[3] >= 16){n2=16;}
        if(bestHand[3] >= 24){n2=24;}
        if(hand[3]-n1 > bestHand[3]-n2) {
            for (int i= 0;i<8;i++){
                bestHand[i] = hand[i];
            }
        }
        if(hand[3]-n1 == bestHand[3]-n2) {
            if(whoseObaz == 1 && player < whoseTerz1){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 2 && (player == 4 && whoseTerz1 == 1 || player == 3 && (whoseTerz1 == 4 || whoseTerz1 == 1) || player == 2)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 3 && (player == 1 && whoseTerz1 == 2 || player == 4 && (whoseTerz1 == 1 || whoseTerz1 == 2) || player == 3)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
            }
            if(whoseObaz == 4 && (player == 2 && whoseTerz1 == 3 || player == 1 && (whoseTerz1 == 2 || whoseTerz1 == 3) || player == 4)){
                for (int i= 0;i<8;i++){
                    bestHand[i] = hand[i];
                }
                return bestHand;
            }
        }
        return bestHand;
    }

    /**
     * Division by 8 rejects runs that cross a block edge, e.g. 15, 16, 17 gives 1 and 2.
     */
    private boolean isDeberz(int h[]) {
        return h[6] != -1 && h[3] == h[4]-1 && h[3] == h[5]-2 && h[3]/8 == h[5]/8;
    }

}
