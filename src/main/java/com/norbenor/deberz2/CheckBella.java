/*
 * Decides whether the card a player plays on a given step is the king or queen of trump while that
 * player's dealt hand holds both. It copies the player's eight cards from a 32-card deal into the
 * reused field playerHand and scans them.
 */
package com.norbenor.deberz2;

/**
 * Класс "Бела"
 */
public class CheckBella {

	private static final String TAG = "myLogs";
	/**
	 * Overwritten on each call; a player outside 1..4 leaves the previous call's cards here.
	 */
	int playerHand[] = new int [8];
	boolean bell = false;

	public boolean bella(int[] deal, int player, int suit, int nomerKart1, int nomerKart2, int nomerKart3, int nomerKart4, int step) {
		int count = 0, kingCard = 0, queenCard = 0;	bell = false;
		// Массив для одного игрока
		if (player == 1){
			for (int i = 0; i < 8; i++) {
				playerHand[i] = deal[i];
			}
		}
		if (player == 2){
			for (int i = 8, j = 0; i < 16; i++, j++) {
				playerHand[j] = deal[i];
			}
		}
		if (player == 3){
			for (int i = 16, j = 0; i < 24; i++, j++) {
				playerHand[j] = deal[i];
			}
		}
		if (player == 4){
			for (int i = 24, j = 0; i < 32; i++, j++) {
				playerHand[j] = deal[i];
			}
		}
		// номера короля и дамы козырной масти
		if (suit == 1){	kingCard = 6;	queenCard = 5;}
		// Each suit owns a block of eight numbers with the queen at offset 5 and the king at 6, so
		// suit 3 gives 21 and 22.
		if (suit == 2){	kingCard = 14;	queenCard = 13;}
		if (suit == 3){	kingCard = 22;	queenCard = 21;}
		if (suit == 4){	kingCard = 30;	queenCard = 29;}
		// ищем короля и даму (белу)
		for (int i = 0; i < 8; i++) {
			if (playerHand[i] == kingCard || playerHand[i] == queenCard ){
				count++;
			}
		}
		// Only the card argument chosen by step is tested, e.g. suit 2, step 2, nomerKart2 = 13
		// returns true.
		if(count == 2) {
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
			if(step == 3){
				if(nomerKart3 == kingCard || nomerKart3 == queenCard){

				bell = true;
				}
			}
			if(step == 4){
				if(nomerKart4 == kingCard || nomerKart4 == queenCard){

				bell = true;
				}
			}
		}

		return bell;
	}
}
