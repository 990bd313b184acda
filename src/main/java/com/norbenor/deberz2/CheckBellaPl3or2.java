/*
 * Runs the same bella test as the four-player version, but for three seats holding nine cards each
 * from the first 27 entries of deal, with three per-step card arguments. The king and queen
 * numbers per suit are the same as with four players.
 */
package com.norbenor.deberz2;

/**
 * Класс "Бела" для 3-х  и 2-х игроков
 */
public class CheckBellaPl3or2 {
    private static final String TAG = "myLogs";
    /**
     * Nine slots, filled from deal offsets 0, 9 or 18 for players 1 to 3; any other player value
     * leaves the previous call's cards in place.
     */
    int playerHand[] = new int [9];
    boolean bell = false;

    public boolean bella(int[] deal, int player, int suit, int nomerKart1, int nomerKart2, int nomerKart3, int step) {
        int count = 0, kingCard = 0, queenCard = 0; bell = false;
        // Массив для одного игрока
        if (player == 1){
            for (int i = 0; i < 9; i++) {
                playerHand[i] = deal[i];
            }
        }
        if (player == 2){
            for (int i = 9, j = 0; i < 18; i++, j++) {
                playerHand[j] = deal[i];
            }
        }
        if (player == 3){
            for (int i = 18, j = 0; i < 27; i++, j++) {
                playerHand[j] = deal[i];
            }
        }
        // номера короля и дамы козырной масти
        if (suit == 1){	kingCard = 6;	queenCard = 5;}
        if (suit == 2){	kingCard = 14;	queenCard = 13;}
        if (suit == 3){	kingCard = 22;	queenCard = 21;}
        if (suit == 4){	kingCard = 30;	queenCard = 29;}
        // ищем короля и даму (белу)
        for (int i = 0; i < 9; i++) {
            if (playerHand[i] == kingCard || playerHand[i] == queenCard ){
                count++;
            }
        }
        // count reaches 2 only when both cards are among the nine, e.g. suit 4 needs 29 and 30; a
        // step outside 1..3 returns false.
        if (count == 2) {
            if(step == 1){
                if(nomerKart1 == kingCard || nomerKart1 == queenCard){
                    bell = true;
                }
            }
            if(step == 2){
                if(nomerKart2 == kingCard || nomerKart2 == queenCard){
                    bell = true;
                }
            }
            if(step == 3) {
                if (nomerKart3 == kingCard || nomerKart3 == queenCard) {
                    bell = true;
                }
            }
        }
        return bell;
    }
}
