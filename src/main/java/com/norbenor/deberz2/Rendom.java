package com.norbenor.deberz2;

import java.util.Random;

/**
 * Shuffles the deck: rend leaves the 32-card array, in place, as a random permutation of the card
 * codes 0 to 31, whatever it held before.
 */
public class Rendom {
	
	private Random random = new Random();
	
	public int[] rend(int[] deck) {
		// кладём все карты по порядку
		for (int i=0; i<deck.length; i++)
			deck[i] = i;
		// перемешиваем (Фишер-Йетс)
		for (int i=deck.length-1; i>0; i--) {
			int j = random.nextInt(i+1);
			int t = deck[i];
			deck[i] = deck[j];
			deck[j] = t;
		}
		return deck;
	}
}
