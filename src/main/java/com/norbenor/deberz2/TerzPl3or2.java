/*
 * Finds runs of consecutive cards in one player's nine-card hand and labels the best combination
 * found. terzz copies that player's cards from a 27-slot deal array, sorts them, and counts cards
 * per block of eight values (value/8, as the same-suit checks use). It then makes three passes:
 * three-card runs per block, four-card runs that extend or reorder what was stored, and seven-card
 * runs that overwrite slots 0 to 6. All passes write the shared result field, which vivod later
 * reads, so vivod reflects whichever terzz call ran last.
 */
package com.norbenor.deberz2;

import java.util.Arrays;

public class TerzPl3or2 {
	int[] hand = new int[9];
	/**
	 * Slots fill from index 0 and -1 marks an empty slot; slots 7 and 8 are reset but never
	 * written. terzz returns this same array, so a reference kept by the caller changes on the
	 * next call.
	 */
	int[] result = { -1, -1, -1, -1, -1 ,-1, -1, -1, -1};
	/**
	 * Card counts per block for the current hand: d for 0–7, h for 8–15, p for 16–23, t for 24 and
	 * above.
	 */
	int dTerz=0;
	int hTerz=0;
	int pTerz=0;
	int tTerz=0;
	/**
	 * Three-card runs stored so far, summed over all blocks; once it is non-zero, a run whose
	 * first card is not in slots 0–2 goes to slots 3–5.
	 */
	int twoTerz=0;
	int twoPolt=0;
	String message="";
	private static final String TAG = "myLogs";
				
	/**
	 * Player 1 reads mas[0..8], player 2 mas[9..17] and player 3 mas[18..26], so mas needs at
	 * least 27 entries for player 3.
	 */
	int[] terzz (int mas[], int player){

	dTerz=0;
	hTerz=0;
	pTerz=0;
	tTerz=0;
	twoTerz=0;
	
	for(int i=0;i<9;i++){result[i]=-1;} //инициализация массива с результатом
	
	if(player==1){ for(int k1=0; k1<9;k1++){ hand[k1]=mas[k1];}}
	if(player==2){ int j=0;for(int k1=9; k1<18;k1++){ hand[j]=mas[k1];j++;}}
	if(player==3){ int j=0;for(int k1=18; k1<27; k1++){ hand[j]=mas[k1];j++;}} 
	
	// Every later pass compares only neighbours (hand[i+1]==hand[i]+1), so a run must sit in
	// adjacent slots, which sorting guarantees.
	Arrays.sort(hand); //сортировка
	
// расчитываем сколько каких карт на руках
	for(int i=0;i<9;i++){
		if (hand[i]<8) dTerz++;
		if (hand[i]<16&&hand[i]>=8) hTerz++;	
		if (hand[i]<24&&hand[i]>=16) pTerz++;	
		if (hand[i]>=24) tTerz++;	
	}				
//ищем 2 терца	
	
	if (dTerz>2){
		// i stops at 6 so hand[i+2] is the last card. A run overlapping slots 0–2 overwrites them:
		// cards 0,1,2,3 give 0,1,2 and then 1,2,3, leaving twoTerz at 2. A separate run goes to 3–5.
		for (int i=0;i<7;i++){
			if (hand[i]==hand[i+1]-1 && hand[i+1]==hand[i+2]-1 && hand[i]<8 && hand[i+1]<8 && hand[i+2]<8) {
				if (twoTerz>0 && hand[i]!=result[0] && hand[i]!=result[1] && hand[i]!=result[2]) {result[3] = hand[i]; result[4] = hand[i+1]; result[5] = hand[i+2];}
				else {result[0] = hand[i]; result[1] = hand[i+1]; result[2] = hand[i+2];}
				twoTerz++;//если нашли первый терц что бы их несколько
			}
		}
	}
// twoTerz carries over from the 0–7 pass, so with 2,3,4 already in slots 0–2, a run 9,10,11 lands
// in slots 3–5.
if(hTerz>2){
	for (int i=0;i<7;i++){
		if (hand[i]==hand[i+1]-1 && hand[i+1]==hand[i+2]-1 && 
				hand[i]<16 && hand[i]>=8 && 
				hand[i+1]<16 && hand[i+2]<16) {
			 if (twoTerz==0) {
					result[0] = hand[i];
					result[1] = hand[i+1];
					result[2] = hand[i+2];
					twoTerz++;
			 } else {
					// A start card already in slots 0–2 means this run overlaps the stored one and
					// shifts it along by one card.
					if (hand[i]!=result[0] && hand[i]!=result[1] && hand[i]!=result[2]){ 
						result[3] = hand[i];
						result[4] = hand[i+1];
						result[5] = hand[i+2];
						twoTerz++;
					}else { 
						result[0] = hand[i];
						result[1] = hand[i+1];
						result[2] = hand[i+2];
						twoTerz++;
					}
					
				}
			}
		}
	}
// ищем 2 терца
if(pTerz>2){
	for (int i=0;i<7;i++){
		if (hand[i]==hand[i+1]-1 && hand[i+1]==hand[i+2]-1 && 
				hand[i]<24 && hand[i]>=16 && 
				hand[i+1]<24 && hand[i+2]<24) {
			 if (twoTerz==0) {
					result[0] = hand[i];
					result[1] = hand[i+1];
					result[2] = hand[i+2];
					twoTerz++;
			 } else {
					if (hand[i]!=result[0] && hand[i]!=result[1] && hand[i]!=result[2]){ 
						result[3] = hand[i];
						result[4] = hand[i+1];
						result[5] = hand[i+2];
						twoTerz++;
					}else { 
						result[0] = hand[i];
						result[1] = hand[i+1];
						result[2] = hand[i+2];
						twoTerz++;
					}
					
				}
			}
		}
	}
// ищем 2 терца
if(tTerz>2){
	for (int i=0;i<7;i++){
		if (hand[i]==hand[i+1]-1 && hand[i+1]==hand[i+2]-1 && hand[i]>=24) {
			if (twoTerz==0) {
				result[0] = hand[i];
				result[1] = hand[i+1];
				result[2] = hand[i+2];
				twoTerz++;
		 } else {
				if (hand[i]!=result[0] && hand[i]!=result[1] && hand[i]!=result[2]){ 
					result[3] = hand[i];
					result[4] = hand[i+1];
					result[5] = hand[i+2];
					twoTerz++;
				}else {
					result[0] = hand[i];
					result[1] = hand[i+1];
					result[2] = hand[i+2];
					twoTerz++;
				}
				
			}
		}
	}
}
// ищем полтинники (4 карты подряд)
if (dTerz>3){
	// i stops at 5 so hand[i+3] is the last card; the run's last card is matched against the
	// stored triple ends to find which triple it grew from.
	for (int i=0;i<6;i++){
		if (hand[i]==hand[i+1]-1 && hand[i+1]==hand[i+2]-1 && hand[i+2]==hand[i+3]-1 && hand[i]<8 && hand[i+1]<8 && hand[i+2]<8 && hand[i+3]<8) {
			// With 0,1,2,3 the triple pass left 1,2,3 in slots 0–2; this writes 0,1,2,3 into slots
			// 0–3.
			if(result[2]==hand[i+3] && result[3]==-1){
				result[0] = hand[i];
				result[1] = hand[i+1];
				result[2] = hand[i+2];
				result[3] = hand[i+3];
			}
			// A second triple sits in slots 3–5, so it first moves up to 4–6 before slots 0–3 take
			// the four cards.
			if(result[2]==hand[i+3] && result[3]!=-1){
				result[6] = result[5];
				result[5] = result[4];
				result[4] = result[3];
				result[0] = hand[i];
				result[1] = hand[i+1];
				result[2] = hand[i+2];
				result[3] = hand[i+3];
			}
			// The four cards grew from the triple in slots 3–5, so the triple in slots 0–2 moves
			// to 4–6 and the four cards take 0–3.
			if(result[5]==hand[i+3] && result[3]!=-1){
				result[6] = result[2];
				result[5] = result[1];
				result[4] = result[0];
				result[0] = hand[i];
				result[1] = hand[i+1];
				result[2] = hand[i+2];
				result[3] = hand[i+3];
			}
		}
	}
}
if (hTerz>3){
	for (int i=0;i<6;i++){
		if (	hand[i]==hand[i+1]-1 && hand[i+1]==hand[i+2]-1 && hand[i+2]==hand[i+3]-1 && 
				hand[i]<16 && hand[i]>=8 && 
				hand[i+1]<16 && hand[i+1]>=8 && 
				hand[i+2]<16 && hand[i+2]>=8 && 
				hand[i+3]<16 && hand[i+3]>=8) {
			if(result[2]==hand[i+3] && result[3]==-1){
				result[0] = hand[i];
				result[1] = hand[i+1];
				result[2] = hand[i+2];
				result[3] = hand[i+3];
			}
			if(result[2]==hand[i+3] && result[3]!=-1){
				result[6] = result[5];
				result[5] = result[4];
				result[4] = result[3];
				result[0] = hand[i];
				result[1] = hand[i+1];
				result[2] = hand[i+2];
				result[3] = hand[i+3];
			}
			if(result[5]==hand[i+3] && result[3]!=-1){
				result[6] = result[2];
				result[5] = result[1];
				result[4] = result[0];
				result[0] = hand[i];
				result[1] = hand[i+1];
				result[2] = hand[i+2];
				result[3] = hand[i+3];
			}
		}
	}
}
if (pTerz>3){
	for (int i=0;i<6;i++){
		if (	hand[i]==hand[i+1]-1 && hand[i+1]==hand[i+2]-1 && hand[i+2]==hand[i+3]-1 && 
				hand[i]<24 && hand[i]>=16 && 
				hand[i+1]<24 && hand[i+1]>=16 && 
				hand[i+2]<24 && hand[i+2]>=16 && 
				hand[i+3]<24 && hand[i+3]>=16) {
			if(result[2]==hand[i+3] && result[3]==-1){
				result[0] = hand[i];
				result[1] = hand[i+1];
				result[2] = hand[i+2];
				result[3] = hand[i+3];
			}
			if(result[2]==hand[i+3] && result[3]!=-1){
				result[6] = result[5];
				result[5] = result[4];
				result[4] = result[3];
				result[0] = hand[i];
				result[1] = hand[i+1];
				result[2] = hand[i+2];
				result[3] = hand[i+3];
			}
			if(result[5]==hand[i+3] && result[3]!=-1){
				result[6] = result[2];
				result[5] = result[1];
				result[4] = result[0];
				result[0] = hand[i];
				result[1] = hand[i+1];
				result[2] = hand[i+2];
				result[3] = hand[i+3];
			}
		}
	}
}
if (tTerz>3){
	for (int i=0;i<6;i++){
		if (	hand[i]==hand[i+1]-1 && hand[i+1]==hand[i+2]-1 && hand[i+2]==hand[i+3]-1 && 
				hand[i]>=24 && 
				hand[i+1]>=24 && 
				hand[i+2]>=24 && 
				hand[i+3]>=24) {
			if(result[2]==hand[i+3] && result[3]==-1){
				result[0] = hand[i];
				result[1] = hand[i+1];
				result[2] = hand[i+2];
				result[3] = hand[i+3];
			}
			if(result[2]==hand[i+3] && result[3]!=-1){
				result[6] = result[5];
				result[5] = result[4];
				result[4] = result[3];
				result[0] = hand[i];
				result[1] = hand[i+1];
				result[2] = hand[i+2];
				result[3] = hand[i+3];
			}
			if(result[5]==hand[i+3] && result[3]!=-1){
				result[6] = result[2];
				result[5] = result[1];
				result[4] = result[0];
				result[0] = hand[i];
				result[1] = hand[i+1];
				result[2] = hand[i+2];
				result[3] = hand[i+3];
			}
		}
	}
}

//ищем полты
if (dTerz>=7){
	// The seven cards may start at hand[0], [1] or [2], must lie in one suit, and are copied to
	// result[0..6].
	for (int i=0;i<3;i++){
		if (hand[i]==hand[i+1]-1 && hand[i+1]==hand[i+2]-1 &&
			hand[i+2]==hand[i+3]-1 && hand[i+3]==hand[i+4]-1 && hand[i+4]==hand[i+5]-1 && hand[i+5]==hand[i+6]-1 && hand[i]/8==hand[i+6]/8) {
			for (int j1=i;j1<i+7;j1++){ result[j1-i] = hand[j1];}
		}
	}
}
if (hTerz>=7){
	for (int i=0;i<3;i++){
	    if (hand[i]==hand[i+1]-1 && hand[i+1]==hand[i+2]-1 &&
				hand[i+2]==hand[i+3]-1 && hand[i+3]==hand[i+4]-1 && hand[i+4]==hand[i+5]-1 && hand[i+5]==hand[i+6]-1 && hand[i]/8==hand[i+6]/8) 
	    {
			for (int j1=i;j1<i+7;j1++){ result[j1-i] = hand[j1];}
		}
	}
}
if (pTerz>=7){
	for (int i=0;i<3;i++){
	    if (hand[i]==hand[i+1]-1 && hand[i+1]==hand[i+2]-1 &&
				hand[i+2]==hand[i+3]-1 && hand[i+3]==hand[i+4]-1 && hand[i+4]==hand[i+5]-1 && hand[i+5]==hand[i+6]-1 && hand[i]/8==hand[i+6]/8) 
	    {
			for (int j1=i;j1<i+7;j1++){ result[j1-i] = hand[j1];}
		}
	}
}
if (tTerz>=7){
	for (int i=0;i<3;i++){
	    if (hand[i]==hand[i+1]-1 && hand[i+1]==hand[i+2]-1 &&
				hand[i+2]==hand[i+3]-1 && hand[i+3]==hand[i+4]-1 && hand[i+4]==hand[i+5]-1 && hand[i+5]==hand[i+6]-1 && hand[i]/8==hand[i+6]/8) 
	    {
			for (int j1=i;j1<i+7;j1++){ result[j1-i] = hand[j1];}
		}
	}
}

return result;
}


/**
 * Later checks override earlier ones: with slots 0–3 filled and the rest -1, both the slot-6 and
 * slot-5 checks hold and the result is " полтинник"; with only 0–2 filled it is " терц", as it is
 * before any terzz call.
 */
public String vivod (){
	
	// Slots 3–5 being consecutive in one suit decides between these two texts.
	if (result[3]==result[4]-1 && result[3]==result[5]-2 && result[3]/8==result[4]/8){message = " Деберц";
	}else{message=" полтинник и терц";}
	if (result[6]==-1){message = " два терца";}
	if (result[5]==-1){message = " полтинник";}
	if (result[3]==-1){message = " терц";}
	return message;
}
}
