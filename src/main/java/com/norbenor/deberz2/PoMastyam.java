/*
 * Sorts fixed-size groups of an int array in place into ascending order and returns the same
 * array. Each method copies one group into a buffer sized exactly to the group, sorts it with
 * Arrays.sort and copies it back, leaving the positions between groups untouched. The buffers and
 * the sortIndex counter are instance fields reused by every call and every group.
 */
package com.norbenor.deberz2;

import java.util.Arrays;

public class PoMastyam {
	private static final String TAG = "myLogs";
	
	/**
	 * Each buffer is filled completely for every group because the group size equals the buffer
	 * length, so no values from an earlier group remain when it is sorted.
	 */
	int[] sortBuf6 = new int[6];
	int[] sortBuf8 = new int[8];
	int[] sortBuf9 = new int[9];
	
	int sortIndex = 0; //переменная для сортировки
	
	//=======================================================================


	public int[] poMastyamToChangeSuit(int[] cardSuit){ // сортирует группы по 6 карт, начинающиеся через каждые 8 позиций
		
		// границы групп
		int firstFold = 6, secondFold = 14, thirdFold = 22;
		
		// The groups are indexes 0–5, 8–13, 16–21 and 24–29, so the array needs at least 30
		// elements, and indexes 6, 7, 14, 15, 22 and 23 keep their order.
		for (int i=0; i<firstFold; i++)	sortBuf6[i] = cardSuit[i];
		Arrays.sort(sortBuf6);
		for (int i=0; i<firstFold; i++)	cardSuit[i] = sortBuf6[i];
		
		// The counter is a shared field, so it must be reset before each group's fill and copy
		// loops, or the buffer index would start past the end.
		sortIndex = 0;
		for (int i=firstFold+2; i<secondFold; i++)
		{	sortBuf6[sortIndex] = cardSuit[i]; sortIndex++; }
		// Example: if indexes 8–13 hold 5, 3, 9, 1, 7, 2, they become 1, 2, 3, 5, 7, 9.
		Arrays.sort(sortBuf6); sortIndex = 0;
		for (int i=firstFold+2; i<secondFold; i++)
		{	cardSuit[i] = sortBuf6[sortIndex]; sortIndex++; }

		sortIndex = 0;
		for (int i=secondFold+2; i<thirdFold; i++)
		{	sortBuf6[sortIndex] = cardSuit[i]; sortIndex++; }
		Arrays.sort(sortBuf6); sortIndex = 0;
		for (int i=secondFold+2; i<thirdFold; i++)
		{	cardSuit[i] = sortBuf6[sortIndex]; sortIndex++; }
		
		sortIndex = 0;
		for (int i=thirdFold+2; i<thirdFold+6+2; i++)
		{	sortBuf6[sortIndex] = cardSuit[i]; sortIndex++; }
		Arrays.sort(sortBuf6); sortIndex = 0;
		for (int i=thirdFold+2; i<thirdFold+6+2; i++)
		{	cardSuit[i] = sortBuf6[sortIndex]; sortIndex++; }
		
		return cardSuit;
	}
	
	public int[] poMastyamToChangeSuitPl3(int[] cardSuit){ //для 3 игрока (игра в 3), последовательность другая
		
		// границы групп
		int firstFold = 6, secondFold = 6+3, thirdFold = 6+3+6;
		
		// Groups are indexes 0–5, 9–14 and 18–23, so at least 24 elements are needed, and indexes
		// 6–8 and 15–17 are not moved.
		for (int i=0; i<firstFold; i++)	sortBuf6[i] = cardSuit[i];
		Arrays.sort(sortBuf6);
		for (int i=0; i<firstFold; i++)	cardSuit[i] = sortBuf6[i];
		
		sortIndex = 0;
		for (int i=firstFold+3; i<secondFold+6; i++)
		{	sortBuf6[sortIndex] = cardSuit[i]; sortIndex++; }
		Arrays.sort(sortBuf6); sortIndex = 0;
		for (int i=firstFold+3; i<secondFold+6; i++)
		{	cardSuit[i] = sortBuf6[sortIndex]; sortIndex++; }

		sortIndex = 0;
		for (int i=thirdFold+3; i<thirdFold+9; i++)
		{	sortBuf6[sortIndex] = cardSuit[i]; sortIndex++; }
		Arrays.sort(sortBuf6); sortIndex = 0;
		for (int i=thirdFold+3; i<thirdFold+9; i++)
		{	cardSuit[i] = sortBuf6[sortIndex]; sortIndex++; }
		
		
		return cardSuit;
	}
	
	public int[] poMastyamGame(int[] cardSuit){ // сортирует четыре группы по 8 карт
		
		// границы групп
		int firstFold = 8, secondFold = 8*2, thirdFold = 8*3;
		
		// The four contiguous groups are 0–7, 8–15, 16–23 and 24–31, so the array needs at least
		// 32 elements.
		for (int i=0; i<firstFold; i++)	sortBuf8[i] = cardSuit[i];
		Arrays.sort(sortBuf8);
		for (int i=0; i<firstFold; i++)	cardSuit[i] = sortBuf8[i];
		
		sortIndex = 0;
		for (int i=firstFold; i<secondFold; i++)
		{	sortBuf8[sortIndex] = cardSuit[i];
			sortIndex++; }
		Arrays.sort(sortBuf8); sortIndex = 0;
		for (int i=firstFold; i<secondFold; i++)
		{	cardSuit[i] = sortBuf8[sortIndex]; sortIndex++; }

		sortIndex = 0;
		for (int i=secondFold; i<thirdFold; i++)
		{	sortBuf8[sortIndex] = cardSuit[i];
		sortIndex++; }
		Arrays.sort(sortBuf8); sortIndex = 0;
		for (int i=secondFold; i<thirdFold; i++)
		{	cardSuit[i] = sortBuf8[sortIndex]; sortIndex++; }
		
		sortIndex = 0;
		for (int i=thirdFold; i<thirdFold+8; i++)
		{	sortBuf8[sortIndex] = cardSuit[i]; sortIndex++; }
		Arrays.sort(sortBuf8); sortIndex = 0;
		for (int i=thirdFold; i<thirdFold+8; i++)
		{	cardSuit[i] = sortBuf8[sortIndex]; sortIndex++; }

		return cardSuit;
	}
	
	public int[] poMastyamGamePl3(int[] cardSuit){ // для 3-игрока
		
		// границы групп
		int firstFold = 9, secondFold = 9*2, thirdFold = 9*3;
		
		// Only three contiguous groups of nine are sorted: indexes 0–8, 9–17 and 18–26. The array
		// needs at least 27 elements, and anything after index 26 is left alone.
		for (int i=0; i<firstFold; i++)	sortBuf9[i] = cardSuit[i];
		Arrays.sort(sortBuf9);
		for (int i=0; i<firstFold; i++)	cardSuit[i] = sortBuf9[i];
		
		sortIndex = 0;
		for (int i=firstFold; i<secondFold; i++)
		{	sortBuf9[sortIndex] = cardSuit[i];
			sortIndex++; }
		Arrays.sort(sortBuf9); sortIndex = 0;
		for (int i=firstFold; i<secondFold; i++)
		{	cardSuit[i] = sortBuf9[sortIndex]; sortIndex++; }

		sortIndex = 0;
		for (int i=secondFold; i<thirdFold; i++)
		{	sortBuf9[sortIndex] = cardSuit[i];
		sortIndex++; }
		Arrays.sort(sortBuf9); sortIndex = 0;
		for (int i=secondFold; i<thirdFold; i++)
		{	cardSuit[i] = sortBuf9[sortIndex]; sortIndex++; }
		
		sortIndex = 0;
		return cardSuit;
	}
	
	
}
