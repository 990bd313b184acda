/*
 * Rates one player's eight cards, drawn from a 32-value card array in which values 0–7, 8–15,
 * 16–23 and 24–31 form suits 1 to 4, to decide whether to play in a given trump suit and which
 * other suit to name. Each public method first fills the shared hand field with the slice for seat
 * pl, in some cases putting card 31 into the eighth slot, and then scans it for card combinations.
 * whoPlay returns a yes/no for the trump suit passed in, while whoPlayС2 and ifObaz return a
 * non-trump suit number from 1 to 4, or 0 when no rule matches. hand is an instance field that
 * each call rewrites and that whoPlayС2 and ifObaz also sort in place, so calls on one instance
 * share that state.
 */
package com.norbenor.deberz2;

import android.util.Log;

import java.util.Arrays;

public class WhoPlay {

	/**
	 * Result of the latest whoPlay call; cleared at its start and set only by that method's jack
	 * rules.
	 */
	boolean play = false;

	/**
	 * Trump card values set by whoPlay from its suit argument: for suit s, kart9 = 8(s-1)+2, kartJ
	 * = 8(s-1)+4, kartD = 8(s-1)+5 and kartK = 8(s-1)+6, so suit 3 gives 18, 20, 21 and 22. A suit
	 * outside 1–4 leaves the values from the previous call, or 0 on a new instance; whoPlayС2 and
	 * ifObaz do not use them.
	 */
	int kartD;
	int kartK;
	int kartJ;
	int kart9;
	/**
	 * Eight card values for the seat being rated. Each public method overwrites all eight slots
	 * when pl is 1–4 and leaves the earlier contents when it is not; whoPlayС2 and ifObaz then
	 * sort it ascending in place.
	 */
	int[] hand = new int[8];
	/**
	 * Tag for the debug lines whoPlay logs each time one of its play rules fires.
	 */
	private final static String TAG = "myLogs";

	/**
	 * True when the hand holds kartJ together with kart9, with both kartD and kartK, or with at
	 * least two of the values 7, 15, 23 and 31. cards is read up to index 31, so it needs 32 or
	 * more entries; pl picks the slice (1 reads 0–7, 2 reads 8–15, 3 reads 16–23, 4 reads 24–31),
	 * and whoseObaz and suitToDealer only decide whether card 31 replaces the slice's last card.
	 */
	public boolean whoPlay(int[]cards, int pl, int whoseObaz, int suit, boolean suitToDealer){
		// Cleared first so a true from an earlier call does not leak into this result.
		play = false;

		// haveT counts the hand's values 7, 15, 23 and 31; haveBella turns 1 once kartD and kartK
		// are both found.
		int haveT=0,
				haveBella=0;

		// carts refers to the same array as cards; it is only read here.
		int[] carts = cards;

		//если козырь у заказчика
		if (suitToDealer) {

			//если первый игрок не заказчик
			if (pl == 1 && whoseObaz != 2){

				//метод arraycopy класса System
				//  массив-источник
				// начальный элемент массива-источника для копирования
				//  массив-назначение
				// начальный элемент массива-назначения, в который идет копирование
				// количество копируемых элементов
				System.arraycopy(carts,0,hand,0,8);
			}
			//если первый игрок заказчик
			else if (pl == 1 && whoseObaz == 2) {
				// With suitToDealer true, seat 1 swaps card 31 into its eighth slot only when
				// whoseObaz is 2; the branches below pair seat 2 with 3, seat 3 with 4 and seat 4
				// with 1, and any other whoseObaz keeps the plain slice.
				for (int i=0; i<8; i++) {
					if (i == 7) hand[i] = carts[31];
					else hand[i] = carts[i];
				}
			}
			//если второй игрок не заказчик
			if (pl == 2 && whoseObaz != 3) {

					// m walks hand slots 0–7 while i walks cards 8–15, so slot m holds card m+8.
					int m=0;
					for (int i = 8; i < 16; i++) {
						hand[m] = carts[i];
						m++;
					}
			}
			//если второй игрок заказчик
			else if (pl == 2 && whoseObaz == 3) {
					int m=0;
					for (int i = 8; i < 16; i++) {
						// m reaches 7 when i is 15, so card 15 gives way to card 31.
						if (m == 7) hand[m] = carts[31];
						else hand[m] = carts[i];
						m++;
					}
			}

			//если третий игрок не заказчик
			if (pl == 3 && whoseObaz != 4) {
					int m=0;
					for (int i = 16; i < 24; i++) {
						hand[m] = carts[i];
						m++;
					}
				}
			//если третий игрок заказчик
			else if (pl == 3 && whoseObaz == 4) {
				int m=0;
				for (int i = 16; i < 24; i++) {
					if (m == 7) hand[m] = carts[31];
					else hand[m] = carts[i];
					m++;
				}
			}

			//если четвертый игрок не заказчик
			if (pl == 4 && whoseObaz != 1) {
					// Seat 4's slice already ends at card 31, so this branch and the next one fill
					// the same hand.
					int m=0;
					for (int i = 24; i < 32; i++) {
						hand[m] = carts[i];
						m++;
					}
				}
			//если четвертый игрок заказчик
			else if (pl == 4 && whoseObaz == 1) {
					int m=0;
					for (int i = 24; i < 32; i++) {
					// At m == 7, i is 31, so this substitution copies the card the plain slice
					// would have copied anyway.
					if (m == 7) hand[m] = carts[31];
					else hand[m] = carts[i];
					m++;
				}
			}
		}
		else if (!suitToDealer) {

			//если первый игрок
			if (pl == 1) {

				// With suitToDealer false, each seat from 1 to 4 takes card 31 as its eighth card
				// whatever whoseObaz is; e.g. seat 1 ends up with cards 0–6 and 31.
				for (int i=0; i<8; i++) {
					if (i == 7) hand[i] = carts[31];
					else hand[i] = carts[i];
				}
			}
			//если второй игрок
			if (pl == 2){

					// Seat 2 here holds cards 8–14 plus card 31.
					int m=0;
					for (int i = 8; i < 16; i++) {
						if (m == 7) hand[m] = carts[31];
						else hand[m] = carts[i];
						m++;
					}
				}
			//если третий игрок
			if (pl == 3){
					int m = 0;
					for (int i = 16; i < 24; i++) {
						if (m == 7) hand[m] = carts[31];
						else hand[m] = carts[i];
						m++;
					}
				}

			//если четвертый игрок
			if (pl == 4) {
					int m = 0;
					for (int i = 24; i < 32; i++) {
						if (m == 7) hand[m] = carts[31];
						else hand[m] = carts[i];
						m++;
					}
				}
		}


		// Pick the trump values for the four suits; e.g. suit 2 spans 8–15, giving kart9 10, kartJ
		// 12, kartD 13 and kartK 14.
		if (suit ==1){
			kartJ=4;
			kart9=2;
			kartD=5;
			kartK=6;
		}
		if (suit ==2){
			kartJ=12;
			kart9=10;
			kartD=13;
			kartK=14;
		}

		if (suit ==3){
			kartJ=20;
			kart9=18;
			kartD=21;
			kartK=22;
		}

		if (suit ==4){
			kartJ=28;
			kart9=26;
			kartD=29;
			kartK=30;
		}

		//количество тузов
		for (int i=0; i<8; i++){
			// These four values are the top of each eight-value suit block and are counted in all
			// four suits, the trump suit included.
			if ((hand[i]==31)||(hand[i]==23)||(hand[i]==15)||(hand[i]==7)) {haveT++;
			}
		}

		// hand is not sorted in this method, so each rule searches all eight slots for its values.
		for (int i=0; i<8; i++){
			if (hand[i]==kartD) {
				for (int j=0; j<8; j++){
					// haveBella stays 1 for the rest of the call once set.
					if (hand[j]==kartK) { haveBella=1; }
				}
			}
		}

		//валет с девяткой
		for (int i=0; i<8; i++){
			// The three rules only ever set play to true, so the result is their OR and their
			// order only affects which debug lines appear; e.g. suit 2 with 12 and 10 in hand is
			// enough.
			if (hand[i]==kartJ) {
				for (int j=0; j<8; j++){
					if (hand[j]==kart9) { play = true; Log.d(TAG, "J 9 "); }
				}
			}
		}

		//валет и белла
		for (int i=0; i<8; i++){
			if (hand[i]==kartJ) {
				// kartJ plus both kartD and kartK also qualifies, e.g. 4, 5 and 6 for suit 1.
				if (haveBella==1) { play = true; Log.d(TAG, "J DK "); }
			}
		}

		//валет и два туза
		for (int i=0; i<8; i++){
			if (hand[i]==kartJ) {
				// haveT > 1 needs two or more of 7, 15, 23 and 31; with suit 1, a hand holding 4,
				// 7 and 15 already gives true here.
				if (haveT>1) { play = true; Log.d(TAG, "J 2 T "); }
			}
		}

		// Same value as the play field after the call.
		return play;
	}



	/**
	 * Returns a suit other than suit for the seat's hand: the highest-numbered non-trump suit
	 * holding its own jack (offset 4 in its block) and nine (offset 2); failing that, one holding
	 * jack, queen and king (offsets 4–6); failing that, one whose jack sits in a hand with two or
	 * more of the values 7, 15, 23 and 31. The result is 0 when none applies or when suit is
	 * outside 1–4.
	 */
	public int whoPlayС2(int[] cards, int pl, int whoseObaz, int suit, boolean suitToDealer){
		// Card counts per suit block (0–7, 8–15, 16–23, 24–31), filled from the sorted hand.
		int cardSuit1 = 0;
		int cardSuit2 = 0;
		int cardSuit3 = 0;
		int cardSuit4 = 0;

		int haveT=0;

		int cardSuit2max = 0;
		int cardSuit3max = 0;
		int cardSuit4max = 0;

		// Stays 0 unless one of the three rule results below is non-zero.
		int suitOut = 0;

		// Rule results, each 0 or a non-trump suit: suit3 for jack with nine, suit6 for jack,
		// queen and king, suit2 for a jack with two or more aces.
		int suit2 = 0;
		int suit3 = 0;
		int suit6 = 0;

		int[] carts = cards;

		//если козырь у заказчика
		if (suitToDealer) {

			//если первый игрок не заказчик
			if (pl == 1 && whoseObaz != 2){

				//метод arraycopy класса System
				//  массив-источник
				// начальный элемент массива-источника для копирования
				//  массив-назначение
				// начальный элемент массива-назначения, в который идет копирование
				// количество копируемых элементов
				System.arraycopy(carts,0,hand,0,8);
			}
			//если первый игрок заказчик
			else if (pl == 1 && whoseObaz == 2) {
				// Same seat-to-slice selection as in whoPlay, including the card-31 swap when
				// whoseObaz is the next seat.
				for (int i=0; i<8; i++) {
					if (i == 7) hand[i] = carts[31];
					else hand[i] = carts[i];
				}
			}
			//если второй игрок не заказчик
			if (pl == 2 && whoseObaz != 3) {

				int m=0;
				for (int i = 8; i < 16; i++) {
					hand[m] = carts[i];
					m++;
				}
			}
			//если второй игрок заказчик
			else if (pl == 2 && whoseObaz == 3) {
				int m=0;
				for (int i = 8; i < 16; i++) {
					if (m == 7) hand[m] = carts[31];
					else hand[m] = carts[i];
					m++;
				}
			}

			//если третий игрок не заказчик
			if (pl == 3 && whoseObaz != 4) {
				int m=0;
				for (int i = 16; i < 24; i++) {
					hand[m] = carts[i];
					m++;
				}
			}
			//если третий игрок заказчик
			else if (pl == 3 && whoseObaz == 4) {
				int m=0;
				for (int i = 16; i < 24; i++) {
					if (m == 7) hand[m] = carts[31];
					else hand[m] = carts[i];
					m++;
				}
			}

			//если четвертый игрок не заказчик
			if (pl == 4 && whoseObaz != 1) {
				int m=0;
				for (int i = 24; i < 32; i++) {
					hand[m] = carts[i];
					m++;
				}
			}
			//если четвертый игрок заказчик
			else if (pl == 4 && whoseObaz == 1) {
				int m=0;
				for (int i = 24; i < 32; i++) {
					if (m == 7) hand[m] = carts[31];
					else hand[m] = carts[i];
					m++;
				}
			}
		}
		else if (!suitToDealer) {

			//если первый игрок
			if (pl == 1) {

				// With suitToDealer false the eighth slot again holds card 31 for seats 1–4.
				for (int i=0; i<8; i++) {
					if (i == 7) hand[i] = carts[31];
					else hand[i] = carts[i];
				}
			}
			//если второй игрок
			if (pl == 2){

				int m=0;
				for (int i = 8; i < 16; i++) {
					if (m == 7) hand[m] = carts[31];
					else hand[m] = carts[i];
					m++;
				}
			}
			//если третий игрок
			if (pl == 3){
				int m = 0;
				for (int i = 16; i < 24; i++) {
					if (m == 7) hand[m] = carts[31];
					else hand[m] = carts[i];
					m++;
				}
			}

			//если четвертый игрок
			if (pl == 4) {
				int m = 0;
				for (int i = 24; i < 32; i++) {
					if (m == 7) hand[m] = carts[31];
					else hand[m] = carts[i];
					m++;
				}
			}
		}




		// Ascending order keeps each suit's cards together and puts a suit's jack before the next
		// suit's jack; the rule loops below depend on it to keep the highest-numbered qualifying
		// suit as their last assignment.
		Arrays.sort(hand);      // сортировка массива


		// Each value 0–31 falls in exactly one block; e.g. 13 takes the 8–15 branch, so cardSuit2
		// rises and cardSuit2max becomes 13.
		for (int i=0; i<8; i++){
if (hand[i] < 8 && hand[i] >=0)        {
	cardSuit1++;
	int cardSuit1max = hand[i];

}

if (hand[i] < 16 && hand[i] >=8)       {
	cardSuit2++;
	cardSuit2max = hand[i];
}
if (hand[i] < 24 && hand[i] >=16)     {
	cardSuit3++;
	cardSuit3max = hand[i];
}
final boolean b = hand[i] < 32;
if (b & hand[i] >=24)  {
	cardSuit4++;
	cardSuit4max = hand[i];
}

		}
		//старшая карта относительно начала масти

		cardSuit2max = cardSuit2max-8;
		cardSuit3max = cardSuit3max-16;
		cardSuit4max = cardSuit4max-24;


		//количество тузов
		for (int i=0; i<8; i++){
	// Values 7, 15, 23 and 31 are counted as aces in any suit, trump included; haveT > 1 gates the
	// jack-with-two-aces rule.
	if ((hand[i]==31)||(hand[i]==23)||(hand[i]==15)||(hand[i]==7)) {haveT++;
						}
					}


		//валет, дама и король одной масти
		if (suit ==1){
			// Trump 1 is skipped, so only 12–14, 20–22 and 28–30 are tested. Each branch of the
			// nested ifs assigns the suit under test, and because hand is sorted the last match
			// wins; e.g. a hand with 12, 13, 14, 28, 29 and 30 ends with suit6 4.
			for (int i=0; i<8; i++){
				if (hand[i]==12) {
					for (int j=0; j<8; j++){
						if (hand[j]==13) {
							for (int k=0; k<8; k++){
								if (hand[k]==14) {suit6 = 2;}
							}
						}
					}
				}
				// Since 20 sorts after 12, a suit-3 match found here replaces an earlier suit-2
				// result.
				if (hand[i]==20) {
					for (int j=0; j<8; j++){
						if (hand[j]==21) {
							for (int k=0; k<8; k++){
								if (hand[k]==22) {
									if (suit6 == 2 && cardSuit2<cardSuit3) {suit6 = 3;} else {suit6 = 3;}
								}
							}
						}
					}
				}
				if (hand[i]==28) {
					for (int j=0; j<8; j++){
						if (hand[j]==29) {
							for (int k=0; k<8; k++){
								if (hand[k]==30) {
									if (suit6 == 2 && cardSuit2<cardSuit4) {
										suit6 = 4;
									} else if (suit6 == 3 && cardSuit3<cardSuit4) {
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

		if (suit ==2){
			// Trump 2: the same jack, queen and king test runs on suits 1, 3 and 4 (4–6, 20–22,
			// 28–30).
			for (int i=0; i<8; i++){
				if (hand[i]==4) {
					for (int j=0; j<8; j++){
						if (hand[j]==5) {
							for (int k=0; k<8; k++){
								if (hand[k]==6) {suit6 = 1;}
							}
						}
					}
				}
				if (hand[i]==20) {
					for (int j=0; j<8; j++){
						if (hand[j]==21) {
							for (int k=0; k<8; k++){
								if (hand[k]==22) {
									if (suit6 == 1 && cardSuit1<cardSuit3) {suit6 = 3;} else {suit6 = 3;}
								}
							}
						}
					}
				}
				if (hand[i]==28) {
					for (int j=0; j<8; j++){
						if (hand[j]==29) {
							for (int k=0; k<8; k++){
								if (hand[k]==30) {
									if (suit6 == 1 && cardSuit1<cardSuit4) {
										suit6 = 4;
									} else if (suit6 == 3 && cardSuit3<cardSuit4) {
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

		if (suit ==3){
			// Trump 3: suits 1, 2 and 4 are tested.
			for (int i=0; i<8; i++){
				if (hand[i]==4) {
					for (int j=0; j<8; j++){
						if (hand[j]==5) {
							for (int k=0; k<8; k++){
								if (hand[k]==6) {suit6 = 1;}
							}
						}
					}
				}
				if (hand[i]==12) {
					for (int j=0; j<8; j++){
						if (hand[j]==13) {
							for (int k=0; k<8; k++){
								if (hand[k]==14) {
									if (suit6 == 1 && cardSuit1<cardSuit2) {suit6 = 2;} else {suit6 = 2;}
								}
							}
						}
					}
				}
				if (hand[i]==28) {
					for (int j=0; j<8; j++){
						if (hand[j]==29) {
							for (int k=0; k<8; k++){
								if (hand[k]==30) {
									if (suit6 == 1 && cardSuit1<cardSuit4) {
										suit6 = 4;
									} else if (suit6 == 2 && cardSuit2<cardSuit4) {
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

		if (suit ==4){
			// Trump 4: suits 1, 2 and 3 are tested, the highest match again left in suit6.
			for (int i=0; i<8; i++){
				if (hand[i]==4) {
					for (int j=0; j<8; j++){
						if (hand[j]==5) {
							for (int k=0; k<8; k++){
								if (hand[k]==6) {suit6 = 1;}
							}
						}
					}
				}
				if (hand[i]==12) {
					for (int j=0; j<8; j++){
						if (hand[j]==13) {
							for (int k=0; k<8; k++){
								if (hand[k]==14) {
									if (suit6 == 5 && cardSuit1<cardSuit2) {suit6 = 2;} else {suit6 = 2;}
								}
							}
						}
					}
				}
				if (hand[i]==20) {
					for (int j=0; j<8; j++){
						if (hand[j]==21) {
							for (int k=0; k<8; k++){
								if (hand[k]==22) {
									if (suit6 == 1 && cardSuit1<cardSuit3) {
										suit6 = 3;
									} else if (suit6 == 2 && cardSuit2<cardSuit3) {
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

		//валет при двух тузах
		if (suit ==1){
			// Any non-trump jack qualifies once haveT is 2 or more; e.g. trump 1 with 7, 12, 23
			// and 28 sets suit2 to 2 at value 12 and then to 4 at value 28.
			for (int i=0; i<8; i++){
					if (hand[i]==12 && haveT>1) {
						suit2 = 2;}
				if (hand[i]==20 && haveT>1) { if (suit2 == 2 && cardSuit2<cardSuit3) {suit2 = 3;} else {suit2 = 3;} }
				if (hand[i]==28 && haveT>1) { if (suit2 == 2 && cardSuit2<cardSuit4) {suit2 = 4;} else if (suit2 == 3 && cardSuit3<cardSuit4) {suit2 = 4;} else {suit2 = 4;} }
			} }

			if (suit ==2){
				// Trump 2 excludes value 12, so the jacks checked are 4, 20 and 28.
				for (int i=0; i<8; i++){
					if (hand[i]==4 && haveT>1) {
						suit2 = 1;}
					if (hand[i]==20 && haveT>1) { if (suit2 == 1 && cardSuit1<cardSuit3) {suit2 = 3;} else {suit2 = 3;} }
					if (hand[i]==28 && haveT>1) { if (suit2 == 1 && cardSuit1<cardSuit4) {suit2 = 4;} else if (suit2 == 3 && cardSuit3<cardSuit4) {suit2 = 4;} else {suit2 = 4;} }
				} }
			if (suit ==3){
				for (int i=0; i<8; i++) {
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

			if (suit ==4){
				for (int i=0; i<8; i++) {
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
		//валет с девяткой
		if (suit ==1) {
			// A non-trump suit qualifies when its jack and nine (offsets 4 and 2) are both
			// present; e.g. trump 1 with 10 and 12 sets suit3 to 2.
			for (int i=0; i<8; i++){
				if (hand[i]==12) {
					for (int j=0; j<8; j++){
						if (hand[j]==10) {suit3=2;}
					}
				}
				if (hand[i]==20) {
					for (int j=0; j<8; j++){
						if (hand[j]==18) { if (suit3 == 2 && cardSuit2<cardSuit3) {suit3 = 3;} else {suit3 = 3;} }
					}
				}
				if (hand[i]==28) {
					for (int j=0; j<8; j++){
						if (hand[j]==26) { if (suit3 == 2 && cardSuit2<cardSuit4) {suit3 = 4;} else if (suit3 == 3 && cardSuit3<cardSuit4) {suit3 = 4;} else {suit3 = 4;} }
					}
				}
			} }
			if (suit ==2){
				// Trump 2: pairs 4 with 2, 20 with 18 and 28 with 26 are checked.
				for (int i=0; i<8; i++){
					if (hand[i]==4) {
						for (int j=0; j<8; j++){
							if (hand[j]==2) {suit3=1;}
						}
					}
					if (hand[i]==20) {
						for (int j=0; j<8; j++){
							if (hand[j]==18) { if (suit3 == 1 && cardSuit1<cardSuit3) {suit3 = 3;} else {suit3 = 3;} }
						}
					}
					if (hand[i]==28) {
						for (int j=0; j<8; j++){
							if (hand[j]==26) { if (suit3 == 1 && cardSuit1<cardSuit4) {suit3 = 4;} else if (suit3 == 3 && cardSuit3<cardSuit4) {suit3 = 4;} else {suit3 = 4;} }
						}
					}
				} }
			if (suit ==3){
				for (int i=0; i<8; i++){
					if (hand[i]==4) {
						for (int j=0; j<8; j++){
							if (hand[j]==2) {suit3=1;}
						}
					}
					if (hand[i]==12) {
						for (int j=0; j<8; j++){
							if (hand[j]==10) { if (suit3 == 1 && cardSuit1<cardSuit2) {suit3 = 2;} else {suit3 = 2;} }
						}
					}
					if (hand[i]==28) {
						for (int j=0; j<8; j++){
							if (hand[j]==26) { if (suit3 == 1 && cardSuit1<cardSuit4) {suit3 = 4;} else if (suit3 == 2 && cardSuit2<cardSuit4) {suit3 = 4;} else {suit3 = 4;} }
						}
					}
				} }
			if (suit ==4){
				for (int i=0; i<8; i++){
					if (hand[i]==4) {
						for (int j=0; j<8; j++){
							if (hand[j]==2) {suit3=1;}
						}
					}
					if (hand[i]==12) {
						for (int j=0; j<8; j++){
							if (hand[j]==10) { if (suit3 == 1 && cardSuit1<cardSuit2) {suit3 = 2;} else {suit3 = 2;} }
						}
					}
					if (hand[i]==20) {
						for (int j=0; j<8; j++){
							if (hand[j]==18) { if (suit3 == 1 && cardSuit1<cardSuit3) {suit3 = 3;} else if (suit3 == 2 && cardSuit2<cardSuit3) {suit3 = 3;} else {suit3 = 3;} }
						}
					}
				} }

		// Jack with nine outranks jack, queen and king, which outranks jack with two aces; suitOut
		// stays 0 when all three are 0.
		if (suit3 != 0) suitOut = suit3;
			else if(suit6 != 0) suitOut = suit6;
				else if(suit2 != 0) suitOut = suit2;


		return suitOut;

	}




	/**
	 * Returns a non-trump suit for the seat's hand using six rules in falling priority: jack with
	 * nine, jack with queen and king, jack with two or more aces, nine with two or more aces, nine
	 * with queen and king, and finally the longest suit with ties broken on its highest card. Each
	 * rule yields 0 or a suit number; the result is 0 when every rule does, which includes a suit
	 * outside 1–4.
	 */
	public int ifObaz(int[]cards, int pl, int whoseObaz, int suit, boolean suitToDealer) {

		// Final answer; left at 0 when all six rule results are 0.
		int suitR = 0;
		int cardSuit1 = 0;
		int cardSuit2 = 0;
		int cardSuit3 = 0;
		int cardSuit4 = 0;
		int haveT=0;

		// Highest value seen in each block; cardSuit1max needs no shift later because block 1
		// starts at 0.
		int cardSuit1max = 0;
		int cardSuit2max = 0;
		int cardSuit3max = 0;
		int cardSuit4max = 0;

		// suit1: nine with two aces; suit2: jack with two aces; suit3: jack with nine; suit4:
		// longest suit.
		int suit1 = 0;
		int suit2 = 0;
		int suit3 = 0;
		int suit4 = 0;

		// suit5: nine, queen and king; suit6: jack, queen and king.
		int suit5 = 0;
		int suit6 = 0;



		int[] carts = cards;


		//если козырь у заказчика
		if (suitToDealer) {

			//если первый игрок не заказчик
			if (pl == 1 && whoseObaz != 2){

				//метод arraycopy класса System
				//  массив-источник
				// начальный элемент массива-источника для копирования
				//  массив-назначение
				// начальный элемент массива-назначения, в который идет копирование
				// количество копируемых элементов
				System.arraycopy(carts, 0, hand, 0, 8);
			}
			//если первый игрок заказчик
			else if (pl == 1 && whoseObaz == 2) {
				// Hand selection matches whoPlay's, so whoseObaz and suitToDealer only decide
				// whether card 31 fills slot 7.
				for (int i=0; i<8; i++) {
					if (i == 7) hand[i] = carts[31];
					else hand[i] = carts[i];
				}
			}
			//если второй игрок не заказчик
			if (pl == 2 && whoseObaz != 3) {

				int m=0;
				for (int i = 8; i < 16; i++) {
					hand[m] = carts[i];
					m++;
				}
			}
			//если второй игрок заказчик
			else if (pl == 2 && whoseObaz == 3) {
				int m=0;
				for (int i = 8; i < 16; i++) {
					if (m == 7) hand[m] = carts[31];
					else hand[m] = carts[i];
					m++;
				}
			}

			//если третий игрок не заказчик
			if (pl == 3 && whoseObaz != 4) {
				int m=0;
				for (int i = 16; i < 24; i++) {
					hand[m] = carts[i];
					m++;
				}
			}
			//если третий игрок заказчик
			else if (pl == 3 && whoseObaz == 4) {
				int m=0;
				for (int i = 16; i < 24; i++) {
					if (m == 7) hand[m] = carts[31];
					else hand[m] = carts[i];
					m++;
				}
			}

			//если четвертый игрок не заказчик
			if (pl == 4 && whoseObaz != 1) {
				int m=0;
				for (int i = 24; i < 32; i++) {
					hand[m] = carts[i];
					m++;
				}
			}
			//если четвертый игрок заказчик
			else if (pl == 4 && whoseObaz == 1) {
				int m=0;
				for (int i = 24; i < 32; i++) {
					if (m == 7) hand[m] = carts[31];
					else hand[m] = carts[i];
					m++;
				}
			}
		}
		else if (!suitToDealer) {

			//если первый игрок
			if (pl == 1) {

				for (int i=0; i<8; i++) {
					if (i == 7) hand[i] = carts[31];
					else hand[i] = carts[i];
				}
			}
			//если второй игрок
			if (pl == 2){

				int m=0;
				for (int i = 8; i < 16; i++) {
					if (m == 7) hand[m] = carts[31];
					else hand[m] = carts[i];
					m++;
				}
			}
			//если третий игрок
			if (pl == 3){
				int m = 0;
				for (int i = 16; i < 24; i++) {
					if (m == 7) hand[m] = carts[31];
					else hand[m] = carts[i];
					m++;
				}
			}

			//если четвертый игрок
			if (pl == 4) {
				int m = 0;
				for (int i = 24; i < 32; i++) {
					if (m == 7) hand[m] = carts[31];
					else hand[m] = carts[i];
					m++;
				}
			}
		}

		// Sorting makes each max variable end as the block's highest value and lets the rule loops
		// keep the highest-numbered qualifying suit.
		Arrays.sort(hand);      // сортировка массива

		for (int i=0; i<8; i++){
			if (hand[i] < 8 && hand[i] >=0)        {
				cardSuit1++;
				cardSuit1max = hand[i];

			}

			if (hand[i] < 16 && hand[i] >=8)       {
				cardSuit2++;
				cardSuit2max = hand[i];
			}
			if (hand[i] < 24 && hand[i] >=16)     {
				cardSuit3++;
				cardSuit3max = hand[i];
			}
			final boolean b = hand[i] < 32;
			if (b & hand[i] >=24)  {
				cardSuit4++;
				cardSuit4max = hand[i];
			}

		}
		//старшая карта относительно начала масти

		cardSuit2max = cardSuit2max-8;
		// Subtracting each block's start turns the top value into an offset 0–7; an empty suit
		// keeps 0 and goes negative, e.g. an empty suit 3 gives -16 and so loses the highest-card
		// comparisons below to any non-empty suit.
		cardSuit3max = cardSuit3max-16;
		cardSuit4max = cardSuit4max-24;

		//количество тузов
		for (int i=0; i<8; i++){
			// Aces are counted across all four blocks.
			if ((hand[i]==31)||(hand[i]==23)||(hand[i]==15)||(hand[i]==7)) {haveT++;
			}
		}

		//сравниваем масти

		//самая длинная масть - приоритет
		if (suit ==1)
			if(suit4==0) {
				// Only a strictly longest non-trump suit is set here; e.g. trump 1 with 3, 2 and 2
				// cards in suits 2–4 gives suit4 2, while two suits tied for the lead set nothing.
				if (cardSuit2 > cardSuit3 && cardSuit2 > cardSuit4) suit4 = 2;
				if (cardSuit3 > cardSuit2 && cardSuit3 > cardSuit4) suit4 = 3;
				if (cardSuit4 > cardSuit3 && cardSuit4 > cardSuit2) suit4 = 4;

			}
		if (suit ==2)
			if(suit4==0) {
					// Trump 2 compares suits 1, 3 and 4.
					if (cardSuit1 > cardSuit3 && cardSuit1 > cardSuit4) suit4 = 1;
					if (cardSuit3 > cardSuit1 && cardSuit3 > cardSuit4) suit4 = 3;
					if (cardSuit4 > cardSuit3 && cardSuit4 > cardSuit1) suit4 = 4;
						}
		if (suit ==3)
			if(suit4==0) {
						if (cardSuit1 > cardSuit2 && cardSuit1 > cardSuit4) suit4 = 1;
						if (cardSuit2 > cardSuit1 && cardSuit2 > cardSuit4) suit4 = 2;
						if (cardSuit4 > cardSuit1 && cardSuit4 > cardSuit2) suit4 = 4;
					}
		if (suit ==4)
			if(suit4==0) {
							if (cardSuit1 > cardSuit2 && cardSuit1 > cardSuit3) suit4 = 1;
							if (cardSuit2 > cardSuit3 && cardSuit2 > cardSuit1) suit4 = 2;
							if (cardSuit3 > cardSuit1 && cardSuit3 > cardSuit2) suit4 = 3;
						}
		//если количества равны, берем масть со старшей картой


		if (suit ==1)
			if (suit4 == 0) {

				// Reached only with no strict leader. When two suits tie and the third count
				// differs, the third is shorter, and the pair is split by highest offset with the
				// second-named suit winning equal offsets; e.g. suits 2 and 3 at 3 cards with
				// offsets 7 and 6 give 2.
				if (cardSuit2 == cardSuit3 && cardSuit4 != cardSuit2) {
					if (cardSuit2max > cardSuit3max) {
						suit4 = 2;
					} else {
						suit4 = 3;
					}
				}
				if (cardSuit2 == cardSuit4 && cardSuit3 != cardSuit2) {
					if (cardSuit2max > cardSuit4max) {
						suit4 = 2;
					} else {
						suit4 = 4;
					}
				}
				if (cardSuit4 == cardSuit3 && cardSuit3 != cardSuit2) {
					if (cardSuit4max > cardSuit3max) {
						suit4 = 4;
					} else {
						suit4 = 3;
					}
				}

				// With all three counts equal only a strictly highest offset wins, so equal top
				// offsets leave suit4 0; if all eight cards are trump, counts are 0, 0, 0 and
				// offsets -8, -16, -24, so suit 2 is chosen.
				if (cardSuit2 == cardSuit3 && cardSuit3 == cardSuit4) {
					if (cardSuit2max > cardSuit3max && cardSuit2max > cardSuit4max)
						suit4 = 2;
					if (cardSuit3max > cardSuit2max && cardSuit3max > cardSuit4max)
						suit4 = 3;
					if (cardSuit4max > cardSuit2max && cardSuit4max > cardSuit3max)
						suit4 = 4;
				}
			}
		if (suit ==2)
			if (suit4 == 0) {
				// Trump 2: cardSuit1max is unshifted, which already makes it an offset within
				// block 1.
				if (cardSuit1 == cardSuit3 && cardSuit4 != cardSuit1) {
					if (cardSuit1max > cardSuit3max) {
						suit4 = 1;
					} else {
						suit4 = 3;
					}
				}
				if (cardSuit1 == cardSuit4 && cardSuit3 != cardSuit1) {
					if (cardSuit1max > cardSuit4max) {
						suit4 = 1;
					} else {
						suit4 = 4;
					}
				}
				if (cardSuit4 == cardSuit3 && cardSuit3 != cardSuit1) {
					if (cardSuit4max > cardSuit3max) {
						suit4 = 4;
					} else {
						suit4 = 3;
					}
				}

				if (cardSuit1 == cardSuit3 && cardSuit3 == cardSuit4) {
					if (cardSuit1max > cardSuit3max && cardSuit1max > cardSuit4max)
						suit4 = 1;
					if (cardSuit3max > cardSuit1max && cardSuit3max > cardSuit4max)
						suit4 = 3;
					if (cardSuit4max > cardSuit3max && cardSuit4max > cardSuit1max)
						suit4 = 4;
				}
			}
		if (suit ==3)
			if (suit4 == 0) {
				// Trump 3: same tie rules over suits 1, 2 and 4.
				if (cardSuit2 == cardSuit1 && cardSuit4 != cardSuit2) {
					if (cardSuit2max > cardSuit1max) {
						suit4 = 2;
					} else {
						suit4 = 1;
					}
				}
				if (cardSuit2 == cardSuit4 && cardSuit1 != cardSuit2) {
					if (cardSuit2max > cardSuit4max) {
						suit4 = 2;
					} else {
						suit4 = 4;
					}
				}
				if (cardSuit4 == cardSuit1 && cardSuit1 != cardSuit2) {
					if (cardSuit4max > cardSuit1max) {
						suit4 = 4;
					} else {
						suit4 = 1;
					}
				}

				if (cardSuit2 == cardSuit1 && cardSuit1 == cardSuit4) {
					if (cardSuit1max > cardSuit2max && cardSuit1max > cardSuit4max)
						suit4 = 1;
					if (cardSuit2max > cardSuit1max && cardSuit2max > cardSuit4max)
						suit4 = 2;
					if (cardSuit4max > cardSuit1max && cardSuit4max > cardSuit2max)
						suit4 = 4;
				}
			}
		if (suit ==4)
			if (suit4 == 0) {
				// Trump 4: same tie rules over suits 1, 2 and 3.
				if (cardSuit2 == cardSuit3 && cardSuit1 != cardSuit2) {
					if (cardSuit2max > cardSuit3max) {
						suit4 = 2;
					} else {
						suit4 = 3;
					}
				}
				if (cardSuit2 == cardSuit1 && cardSuit3 != cardSuit2) {
					if (cardSuit2max > cardSuit1max) {
						suit4 = 2;
					} else {
						suit4 = 1;
					}
				}
				if (cardSuit1 == cardSuit3 && cardSuit3 != cardSuit2) {
					if (cardSuit1max > cardSuit3max) {
						suit4 = 1;
					} else {
						suit4 = 3;
					}
				}

				if (cardSuit2 == cardSuit3 && cardSuit3 == cardSuit1) {
					if (cardSuit1max > cardSuit2max && cardSuit1max > cardSuit3max)
						suit4 = 1;
					if (cardSuit2max > cardSuit3max && cardSuit2max > cardSuit1max)
						suit4 = 2;
					if (cardSuit3max > cardSuit1max && cardSuit3max > cardSuit2max)
						suit4 = 3;
				}
			}


		//девятка, дама и король одной масти
		if (suit ==1){
			// Nine, queen and king (offsets 2, 5 and 6) of one non-trump suit; every branch
			// assigns the suit under test, so the sorted hand leaves the highest-numbered match,
			// e.g. 10, 13 and 14 set suit5 to 2.
			for (int i=0; i<8; i++){
				if (hand[i]==10) {
					for (int j=0; j<8; j++){
						if (hand[j]==13) {
							for (int k=0; k<8; k++){
								if (hand[k]==14) {suit5 = 2;}
							}
						}
					}
				}
				if (hand[i]==18) {
					for (int j=0; j<8; j++){
						if (hand[j]==21) {
							for (int k=0; k<8; k++){
								if (hand[k]==22) {
									if (suit5 == 2 && cardSuit2<cardSuit3) {suit5 = 3;} else {suit5 = 3;}
								}
							}
						}
					}
				}
				if (hand[i]==26) {
					for (int j=0; j<8; j++){
						if (hand[j]==29) {
							for (int k=0; k<8; k++){
								if (hand[k]==30) {
									if (suit5 == 2 && cardSuit2<cardSuit4) {
										suit5 = 4;
									} else if (suit5 == 3 && cardSuit3<cardSuit4) {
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

		if (suit ==2){
			// Trump 2: triples 2/5/6, 18/21/22 and 26/29/30 are checked.
			for (int i=0; i<8; i++){
				if (hand[i]==2) {
					for (int j=0; j<8; j++){
						if (hand[j]==5) {
							for (int k=0; k<8; k++){
								if (hand[k]==6) {suit5 = 1;}
							}
						}
					}
				}
				if (hand[i]==18) {
					for (int j=0; j<8; j++){
						if (hand[j]==21) {
							for (int k=0; k<8; k++){
								if (hand[k]==22) {
									if (suit5 == 1 && cardSuit1<cardSuit3) {suit5 = 3;} else {suit5 = 3;}
								}
							}
						}
					}
				}
				if (hand[i]==26) {
					for (int j=0; j<8; j++){
						if (hand[j]==29) {
							for (int k=0; k<8; k++){
								if (hand[k]==30) {
									if (suit5 == 1 && cardSuit1<cardSuit4) {
										suit5 = 4;
									} else if (suit2 == 3 && cardSuit3<cardSuit4) {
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

		if (suit ==3){
			// Trump 3: triples from suits 1, 2 and 4.
			for (int i=0; i<8; i++){
				if (hand[i]==2) {
					for (int j=0; j<8; j++){
						if (hand[j]==5) {
							for (int k=0; k<8; k++){
								if (hand[k]==6) {suit5 = 1;}
							}
						}
					}
				}
				if (hand[i]==10) {
					for (int j=0; j<8; j++){
						if (hand[j]==13) {
							for (int k=0; k<8; k++){
								if (hand[k]==14) {
									if (suit5 == 1 && cardSuit1<cardSuit2) {suit5 = 2;} else {suit5 = 2;}
								}
							}
						}
					}
				}
				if (hand[i]==26) {
					for (int j=0; j<8; j++){
						if (hand[j]==29) {
							for (int k=0; k<8; k++){
								if (hand[k]==30) {
									if (suit5 == 1 && cardSuit1<cardSuit4) {
										suit5 = 4;
									} else if (suit5 == 2 && cardSuit2<cardSuit4) {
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

		if (suit ==4){
			// Trump 4: triples from suits 1, 2 and 3.
			for (int i=0; i<8; i++){
				if (hand[i]==2) {
					for (int j=0; j<8; j++){
						if (hand[j]==5) {
							for (int k=0; k<8; k++){
								if (hand[k]==6) {suit5 = 1;}
							}
						}
					}
				}
				if (hand[i]==10) {
					for (int j=0; j<8; j++){
						if (hand[j]==13) {
							for (int k=0; k<8; k++){
								if (hand[k]==14) {
									if (suit5 == 5 && cardSuit1<cardSuit2) {suit5 = 2;} else {suit5 = 2;}
								}
							}
						}
					}
				}
				if (hand[i]==18) {
					for (int j=0; j<8; j++){
						if (hand[j]==21) {
							for (int k=0; k<8; k++){
								if (hand[k]==22) {
									if (suit5 == 1 && cardSuit1<cardSuit3) {
										suit5 = 3;
									} else if (suit5 == 2 && cardSuit2<cardSuit3) {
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

		//валет, дама и король одной масти
		if (suit ==1){
			// Same jack, queen and king rule as in whoPlayС2, stored in suit6.
			for (int i=0; i<8; i++){
				if (hand[i]==12) {
					for (int j=0; j<8; j++){
						if (hand[j]==13) {
							for (int k=0; k<8; k++){
								if (hand[k]==14) {suit6 = 2;}
							}
						}
					}
				}
				if (hand[i]==20) {
					for (int j=0; j<8; j++){
						if (hand[j]==21) {
							for (int k=0; k<8; k++){
								if (hand[k]==22) {
									if (suit6 == 2 && cardSuit2<cardSuit3) {suit6 = 3;} else {suit6 = 3;}
								}
							}
						}
					}
				}
				if (hand[i]==28) {
					for (int j=0; j<8; j++){
						if (hand[j]==29) {
							for (int k=0; k<8; k++){
								if (hand[k]==30) {
									if (suit6 == 2 && cardSuit2<cardSuit4) {
										suit6 = 4;
									} else if (suit6 == 3 && cardSuit3<cardSuit4) {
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

		if (suit ==2){
			for (int i=0; i<8; i++){
				if (hand[i]==4) {
					for (int j=0; j<8; j++){
						if (hand[j]==5) {
							for (int k=0; k<8; k++){
								if (hand[k]==6) {suit6 = 1;}
							}
						}
					}
				}
				if (hand[i]==20) {
					for (int j=0; j<8; j++){
						if (hand[j]==21) {
							for (int k=0; k<8; k++){
								if (hand[k]==22) {
									if (suit6 == 1 && cardSuit1<cardSuit3) {suit6 = 3;} else {suit6 = 3;}
								}
							}
						}
					}
				}
				if (hand[i]==28) {
					for (int j=0; j<8; j++){
						if (hand[j]==29) {
							for (int k=0; k<8; k++){
								if (hand[k]==30) {
									if (suit6 == 1 && cardSuit1<cardSuit4) {
										suit6 = 4;
									} else if (suit6 == 3 && cardSuit3<cardSuit4) {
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

		if (suit ==3){
			for (int i=0; i<8; i++){
				if (hand[i]==4) {
					for (int j=0; j<8; j++){
						if (hand[j]==5) {
							for (int k=0; k<8; k++){
								if (hand[k]==6) {suit6 = 1;}
							}
						}
					}
				}
				if (hand[i]==12) {
					for (int j=0; j<8; j++){
						if (hand[j]==13) {
							for (int k=0; k<8; k++){
								if (hand[k]==14) {
									if (suit6 == 1 && cardSuit1<cardSuit2) {suit6 = 2;} else {suit6 = 2;}
								}
							}
						}
					}
				}
				if (hand[i]==28) {
					for (int j=0; j<8; j++){
						if (hand[j]==29) {
							for (int k=0; k<8; k++){
								if (hand[k]==30) {
									if (suit6 == 1 && cardSuit1<cardSuit4) {
										suit6 = 4;
									} else if (suit6 == 2 && cardSuit2<cardSuit4) {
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

		if (suit ==4){
			for (int i=0; i<8; i++){
				if (hand[i]==4) {
					for (int j=0; j<8; j++){
						if (hand[j]==5) {
							for (int k=0; k<8; k++){
								if (hand[k]==6) {suit6 = 1;}
							}
						}
					}
				}
				if (hand[i]==12) {
					for (int j=0; j<8; j++){
						if (hand[j]==13) {
							for (int k=0; k<8; k++){
								if (hand[k]==14) {
									if (suit6 == 5 && cardSuit1<cardSuit2) {suit6 = 2;} else {suit6 = 2;}
								}
							}
						}
					}
				}
				if (hand[i]==20) {
					for (int j=0; j<8; j++){
						if (hand[j]==21) {
							for (int k=0; k<8; k++){
								if (hand[k]==22) {
									if (suit6 == 1 && cardSuit1<cardSuit3) {
										suit6 = 3;
									} else if (suit6 == 2 && cardSuit2<cardSuit3) {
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

		//девятка при двух тузах
		if (suit ==1){
			// Any non-trump nine counts once haveT is 2 or more, the highest-numbered one winning;
			// e.g. trump 2 with 2, 7, 18 and 31 sets suit1 to 1 and then to 3.
			for (int i=0; i<8; i++){
				if (hand[i]==10 && haveT>1) { suit1 = 2; }
				if (hand[i]==18 && haveT>1) { if (suit1 == 2 && cardSuit2<cardSuit3) {suit1 = 3;} else {suit1 = 3;} }
				if (hand[i]==26 && haveT>1) { if (suit1 == 2 && cardSuit2<cardSuit4) {suit1 = 4;} else if (suit1 == 3 && cardSuit3<cardSuit4) {suit1 = 4;} else {suit1 = 4;} }
			}
		}
		if (suit ==2){
			// Trump 2 skips value 10, its own nine.
			for (int i=0; i<8; i++){
				if (hand[i]==2 && haveT>1) { suit1 = 1; }
				if (hand[i]==18 && haveT>1) { if (suit1 == 1 && cardSuit1<cardSuit3) {suit1 = 3;} else {suit1 = 3;} }
				if (hand[i]==26 && haveT>1) { if (suit1 == 1 && cardSuit1<cardSuit4) {suit1 = 4;} else if (suit1 == 3 && cardSuit3<cardSuit4) {suit1 = 4;} else {suit1 = 4;} }
			}
		}
		if (suit ==3){
			for (int i=0; i<8; i++){
				if (hand[i]==2 && haveT>1) { suit1 = 1; }
				if (hand[i]==10 && haveT>1) { if (suit1 == 1 && cardSuit1<cardSuit2) {suit1 = 2;} else {suit1 = 2;} }
				if (hand[i]==26 && haveT>1) { if (suit1 == 1 && cardSuit1<cardSuit4) {suit1 = 4;} else if (suit1 == 2 && cardSuit2<cardSuit4) {suit1 = 4;} else {suit1 = 4;} }
			}
		}
		if (suit ==4){
			for (int i=0; i<8; i++){
				if (hand[i]==2 && haveT>1) { suit1 = 1; }
				if (hand[i]==10 && haveT>1) { if (suit1 == 1 && cardSuit1<cardSuit2) {suit1 = 2;} else {suit1 = 2;} }
				if (hand[i]==18 && haveT>1) { if (suit1 == 1 && cardSuit1<cardSuit3) {suit1 = 3;} else if (suit1 == 2 && cardSuit2<cardSuit3) {suit1 = 3;} else {suit1 = 3;} }
			}
		}

		//валет при двух тузах
		if (suit ==1){
			// Same jack-with-two-aces rule as in whoPlayС2, stored in suit2.
			for (int i=0; i<8; i++){
				if (hand[i]==12 && haveT>1) { suit2 = 2; }
				if (hand[i]==20 && haveT>1) { if (suit2 == 2 && cardSuit2<cardSuit3) {suit2 = 3;} else {suit2 = 3;} }
				if (hand[i]==28 && haveT>1) { if (suit2 == 2 && cardSuit2<cardSuit4) {suit2 = 4;} else if (suit2 == 3 && cardSuit3<cardSuit4) {suit2 = 4;} else {suit2 = 4;} }
			} }

			if (suit ==2){
				for (int i=0; i<8; i++){
					if (hand[i]==4 && haveT>1) { suit2 = 1; }
					if (hand[i]==20 && haveT>1) { if (suit2 == 1 && cardSuit1<cardSuit3) {suit2 = 3;} else {suit2 = 3;} }
					if (hand[i]==28 && haveT>1) { if (suit2 == 1 && cardSuit1<cardSuit4) {suit2 = 4;} else if (suit2 == 3 && cardSuit3<cardSuit4) {suit2 = 4;} else {suit2 = 4;} }
				}
			}
			if (suit ==3){
				for (int i=0; i<8; i++){
					if (hand[i]==4 && haveT>1) { suit2 = 1; }
					if (hand[i]==12 && haveT>1) { if (suit2 == 1 && cardSuit1<cardSuit2) {suit2 = 2;} else {suit2 = 2;} }
					if (hand[i]==28 && haveT>1) { if (suit2 == 1 && cardSuit1<cardSuit4) {suit2 = 4;} else if (suit2 == 2 && cardSuit2<cardSuit4) {suit2 = 4;} else {suit2 = 4;} }
				}
			}
			if (suit ==4){
				for (int i=0; i<8; i++){
					if (hand[i]==4 && haveT>1) { suit2 = 1; }
					if (hand[i]==12 && haveT>1) { if (suit2 == 1 && cardSuit1<cardSuit2) {suit2 = 2;} else {suit2 = 2;} }
					if (hand[i]==20 && haveT>1) { if (suit2 == 1 && cardSuit1<cardSuit3) {suit2 = 3;} else if (suit2 == 2 && cardSuit2<cardSuit3) {suit2 = 3;} else {suit2 = 3;} }
				}
			}

		//валет с девяткой
		if (suit ==1) {
			// Same jack-with-nine rule as in whoPlayС2, stored in suit3.
			for (int i=0; i<8; i++){
				if (hand[i]==12) {
					for (int j=0; j<8; j++){
						if (hand[j]==10) {suit3=2;}
					}
				}
				if (hand[i]==20) {
					for (int j=0; j<8; j++){
						if (hand[j]==18) { if (suit3 == 2 && cardSuit2<cardSuit3) {suit3 = 3;} else {suit3 = 3;} }
					}
				}
				if (hand[i]==28) {
					for (int j=0; j<8; j++){
						if (hand[j]==26) { if (suit3 == 2 && cardSuit2<cardSuit4) {suit3 = 4;} else if (suit3 == 3 && cardSuit3<cardSuit4) {suit3 = 4;} else {suit3 = 4;} }
					}
				}
			} }
		if (suit ==2){
			for (int i=0; i<8; i++){
				if (hand[i]==4) {
					for (int j=0; j<8; j++){
						if (hand[j]==2) {suit3=1;}
					}
				}
				if (hand[i]==20) {
					for (int j=0; j<8; j++){
						if (hand[j]==18) { if (suit3 == 1 && cardSuit1<cardSuit3) {suit3 = 3;} else {suit3 = 3;} }
					}
				}
				if (hand[i]==28) {
					for (int j=0; j<8; j++){
						if (hand[j]==26) { if (suit3 == 1 && cardSuit1<cardSuit4) {suit3 = 4;} else if (suit3 == 3 && cardSuit3<cardSuit4) {suit3 = 4;} else {suit3 = 4;} }
					}
				}
			} }
		if (suit ==3){
			for (int i=0; i<8; i++){
				if (hand[i]==4) {
					for (int j=0; j<8; j++){
						if (hand[j]==2) {suit3=1;}
					}
				}
				if (hand[i]==12) {
					for (int j=0; j<8; j++){
						if (hand[j]==10) { if (suit3 == 1 && cardSuit1<cardSuit2) {suit3 = 2;} else {suit3 = 2;} }
					}
				}
				if (hand[i]==28) {
					for (int j=0; j<8; j++){
						if (hand[j]==26) { if (suit3 == 1 && cardSuit1<cardSuit4) {suit3 = 4;} else if (suit3 == 2 && cardSuit2<cardSuit4) {suit3 = 4;} else {suit3 = 4;} }
					}
				}
			} }
		if (suit ==4){
			for (int i=0; i<8; i++){
				if (hand[i]==4) {
					for (int j=0; j<8; j++){
						if (hand[j]==2) {suit3=1;}
					}
				}
				if (hand[i]==12) {
					for (int j=0; j<8; j++){
						if (hand[j]==10) { if (suit3 == 1 && cardSuit1<cardSuit2) {suit3 = 2;} else {suit3 = 2;} }
					}
				}
				if (hand[i]==20) {
					for (int j=0; j<8; j++){
						if (hand[j]==18) { if (suit3 == 1 && cardSuit1<cardSuit3) {suit3 = 3;} else if (suit3 == 2 && cardSuit2<cardSuit3) {suit3 = 3;} else {suit3 = 3;} }
					}
				}
			} }



		// The first non-zero result in this chain wins, so a jack with nine beats everything and
		// suit length is used only when no card rule matched.
		if (suit3 != 0) suitR = suit3;
		else 	if (suit6 != 0) suitR = suit6;
		else 	if (suit2 != 0) suitR = suit2;
		else 	if (suit1 != 0) suitR = suit1;
		else 	if (suit5 != 0) suitR = suit5;
		else 	if (suit4 != 0) suitR = suit4;


		return suitR;

	}

}
