/*
 * Finds runs of consecutive cards in one player's eight-card hand, where cards are ints grouped
 * into suits by blocks of eight (value/8). terzz copies the chosen player's slice of a 32-card
 * array into t0 and sorts it so that same-suit runs become adjacent ascending values. It then
 * makes three passes, for three-card, four-card and seven-card runs, each rewriting the shared
 * result array left by the earlier ones. vivod reads result as the last terzz call left it and
 * returns a label, so it must be called after terzz.
 */
package com.norbenor.deberz2;

import java.util.Arrays;

public class Terz {
  /**
   * Sorted copy of the current hand, overwritten on each call with part 1 to 4.
   */
  int[] t0=new int[8];
  /**
   * Eight slots where -1 marks empty; terzz returns this same array, so a later call changes what
   * an earlier caller holds.
   */
  int[] result={-1,-1,-1,-1,-1,-1,-1,-1};
  /**
   * The per-suit counts gate each search, since a suit needs at least three, four or seven cards
   * before its runs are looked for. twoTerz counts matching three-card windows across all suits,
   * not distinct runs, and only steers where a new match is stored.
   */
  int dTerz=0,hTerz=0,pTerz=0,tTerz=0,twoTerz=0,twoPolt=0;
  String p="";
  private static final String TAG = "myLogs";
   
  
  
   int []  terzz (int[] tt, int part)
   {
	  // These fields keep their values between calls, so they must be cleared first.
	  dTerz=0;hTerz=0;pTerz=0;tTerz=0;twoTerz=0;
	   for (int i=0;i<8;i++)
	   {
		   // vivod and the four-card stage test slots for -1, so runs left from a previous hand
		   // must be erased.
		   result[i] =-1;
	   }   // сброс result
	   
	   // берём восемь карт нужного игрока
	   if (part==1)
	   {
		   for (int i=0;i<8; i++)
		   {t0[i]=tt[i];}	   
	   }
	   // Player part takes tt[8*(part-1)] through tt[8*part-1], so tt needs 8*part entries. Any
	   // other part value leaves t0 holding the previous hand.
	   if (part==2)
	   {
		   int j=0;
		   for (int i=8;i<16; i++)
		   {t0[j]=tt[i]; j++;}	   
	   }
	   if (part==3)
	   {
		   int j=0;
		   for (int i=16;i<24; i++)
		   {t0[j]=tt[i]; j++;}	   
	   }
	   if (part==4)
	   {
		   int j=0;
		   for (int i=24;i<32; i++)
		   {t0[j]=tt[i]; j++;}	   
	   }
	   
	   // After sorting, a run is a set of consecutive indices whose values rise by one, such as
	   // 9,10,11.
	   Arrays.sort(t0);
	   // подсчёт карт каждой масти: 0-7, 8-15, 16-23, 24-31
	   for (int i=0;i<8;i++)
	   {
		   if ((t0[i]<8))	 {dTerz ++;}
		   if ((t0[i]<16)&& (t0[i]>=8))	 {hTerz ++;}
		   if ((t0[i]<24)&& (t0[i]>=16))	 {pTerz ++;}
		   if ((t0[i]>=24))				 {tTerz ++;}
	   }
	   
	   if (dTerz>2)  // двухтерц бубны
	   {
		   // A triple overlapping slots 0–2 overwrites them, so for a longer run slots 0–2 end up
		   // holding its last three cards (2,3,4,5 leaves 3,4,5); a separate triple goes to 3–5.
		   for (int i=0;i<6;i++)
		   {
			   if ((t0[i]==t0[i+1]-1)&&(t0[i+1]==t0[i+2]-1)&&(t0[i]<8)&&(t0[i+1]<8)&&(t0[i+2]<8))
			   {
				   if ((twoTerz>0)&&(t0[i]!=result[0])&&(t0[i]!=result[1])&&(t0[i]!=result[2])) {result[3]=t0[i]; result[4]=t0[i+1];result[5]=t0[i+2];}
				   else {result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2];}
				   twoTerz++; 
			   }
		   }
	   }
	   if (hTerz>2) // двухтерц червы
	   {
		   for (int i=0;i<6;i++)
		   {
			   // Only t0[i] is bounded from below, because the later cards are larger by the
			   // step-by-one rule. The upper bound on t0[i+2] keeps 14,15,16 from counting as a
			   // run across two suits.
			   if ((t0[i]==t0[i+1]-1)&&(t0[i+1]==t0[i+2]-1)&&(t0[i]<16)&&(t0[i]>=8) && (t0[i+1]<16)&&(t0[i+2]<16))
			   {
				   // The first match in any suit goes to slots 0 to 2. A later match whose first
				   // card is not in 0 to 2 goes to 3 to 5, while an overlapping one replaces 0 to
				   // 2. Example: diamonds 2,3,4 then hearts 9,10,11 gives 2,3,4,9,10,11,-1,-1.
				   if (twoTerz==0)
				   {
					   result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2];
					   twoTerz++;
				   }
				   else
				   {  if (((t0[i]!=result[0])&&(t0[i]!=result[1])&&(t0[i]!=result[2])))
					   { 
						result[3]=t0[i]; result[4]=t0[i+1];result[5]=t0[i+2];
						twoTerz++;
					   }  
					   else
					   {
						   result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2];
							twoTerz++;
					   }
				   }
			   }
		   }
	   }
	   if (pTerz>2) // двухтерц пики
	   {
		   for (int i=0;i<6;i++)
		   {
			   if ((t0[i]==t0[i+1]-1)&&(t0[i+1]==t0[i+2]-1)&&(t0[i]<24)&&(t0[i]>=16) && (t0[i+1]<24)&&(t0[i+2]<24))
			   {
				   if (twoTerz==0)
				   {
					   result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2];
					   twoTerz++;
				   }
				   else 
				   { 
					   if (((t0[i]!=result[0])&&(t0[i]!=result[1])&&(t0[i]!=result[2])))
					   { 
						result[3]=t0[i]; result[4]=t0[i+1];result[5]=t0[i+2];
						twoTerz++;
					   }  
					   else
					   {
							   result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2];
							   twoTerz++;
					   }
				   }
			   }
		   }
	   }
	   if (tTerz>2)// двухтерц тере
	   {
		   for (int i=0;i<6;i++)
		   {
			   // Only the lower bound is tested, because the following cards are larger by the
			   // step-by-one rule.
			   if ((t0[i]==t0[i+1]-1)&&(t0[i+1]==t0[i+2]-1)&&(t0[i]>=24))
			   {
				   if (twoTerz==0)
				   {
					   result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2];
					   twoTerz++;
				   }
				   else 
				   { 
					   			if (((t0[i]!=result[0])&&(t0[i]!=result[1])&&(t0[i]!=result[2])))
							   { 
								result[3]=t0[i]; result[4]=t0[i+1];result[5]=t0[i+2];
								twoTerz++;
							   }  
							   else
							   {
									   result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2];
										twoTerz++;
							   }
					   
				   }
			   }
		   }
	   }
	   
	   // четыре карты подряд в одной масти
	   if (dTerz>3)
	   {
		   for (int i=0;i<5;i++)
		   {	   
			   if ((t0[i]==t0[i+1]-1)&&(t0[i+1]==t0[i+2]-1)&&(t0[i+2]==t0[i+3]-1)&&(t0[i]<8)&&(t0[i+1]<8)&&(t0[i+2]<8)&&(t0[i+3]<8))
			   {
				// A four-card run's two three-card windows overlap, so its top three cards were
				// left in 0 to 2 and result[2] equals its top card. With 3 to 5 empty, the whole
				// run goes to 0 to 3. Example: 2,3,4,5 left 3,4,5 in 0 to 2 and becomes 2,3,4,5.
				if ((result[2]==t0[i+3])&&(result[3]==-1))
				{
				result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2]; result[3]=t0[i+3];
				}
				if ((result[2]==t0[i+3])&&(result[3]!=-1))
				{
				// Another suit's three-card run sits in 3 to 5, so it shifts to 4 to 6 before slot
				// 3 is overwritten.
				result[6]=result[5];result[5]=result[4];result[4]=result[3];
				result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2]; result[3]=t0[i+3];
				}
				// Here a run from an earlier-checked suit took 0 to 2 and this run's top three
				// cards went to 3 to 5, so the earlier run moves to 4 to 6. Example: diamonds
				// 1,2,3 and hearts 10 to 13 end as 10,11,12,13,1,2,3,-1.
				if ((result[5]==t0[i+3])&&(result[3]!=-1))
				{
				result[6]=result[2];result[5]=result[1];result[4]=result[0];
				result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2]; result[3]=t0[i+3];
				}
			   }
		   }
	   }
	   if (hTerz>3)
	   {
		   for (int i=0;i<5;i++)
		   {
			   if ((t0[i]==t0[i+1]-1)&&(t0[i+1]==t0[i+2]-1)&&(t0[i+2]==t0[i+3]-1)&&(t0[i]<16)&&(t0[i]>=8)&&(t0[i+1]<16)&&(t0[i+1]>=8)&&(t0[i+2]<16)&&(t0[i+2]>=8)&&(t0[i+3]<16)&&(t0[i+3]>=8))
			   {
				if ((result[2]==t0[i+3])&&(result[3]==-1))
				{
				result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2]; result[3]=t0[i+3];
				}
				if ((result[2]==t0[i+3])&&(result[3]!=-1))
				{
				result[6]=result[5];result[5]=result[4];result[4]=result[3];
				result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2]; result[3]=t0[i+3];
				}
				if ((result[5]==t0[i+3])&&(result[3]!=-1))
				{
				result[6]=result[2];result[5]=result[1];result[4]=result[0];
				result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2]; result[3]=t0[i+3];
				}
			   }
		   }
	   }
	   if (pTerz>3)
	   {
		   for (int i=0;i<5;i++)
		   {
			   if ((t0[i]==t0[i+1]-1)&&(t0[i+1]==t0[i+2]-1)&&(t0[i+2]==t0[i+3]-1)&&(t0[i]<24)&&(t0[i]>=16)&&(t0[i+1]<24)&&(t0[i+1]>=16)&&(t0[i+2]<24)&&(t0[i+2]>=16)&&(t0[i+3]<24)&&(t0[i+3]>=16))
			   {
				if ((result[2]==t0[i+3])&&(result[3]==-1))
				{
				result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2]; result[3]=t0[i+3];
				}
				if ((result[2]==t0[i+3])&&(result[3]!=-1))
				{
				result[6]=result[5];result[5]=result[4];result[4]=result[3];
				result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2]; result[3]=t0[i+3];
				}
				if ((result[5]==t0[i+3])&&(result[3]!=-1))
				{
				result[6]=result[2];result[5]=result[1];result[4]=result[0];
				result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2]; result[3]=t0[i+3];
				}
			   }
		   }
	   }
	   if (tTerz>3)
	   {
		   for (int i=0;i<5;i++)
		   {
			   if ((t0[i]==t0[i+1]-1)&&(t0[i+1]==t0[i+2]-1)&&(t0[i+2]==t0[i+3]-1)&&(t0[i]>=24)&&(t0[i+1]>=24)&&(t0[i+2]>=24)&&(t0[i+3]>=24))
			   {
				if ((result[2]==t0[i+3])&&(result[3]==-1))
				{
				result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2]; result[3]=t0[i+3];
				}
				if ((result[2]==t0[i+3])&&(result[3]!=-1))
				{
				result[6]=result[5];result[5]=result[4];result[4]=result[3];
				result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2]; result[3]=t0[i+3];
				}
				if ((result[5]==t0[i+3])&&(result[3]!=-1))
				{
				result[6]=result[2];result[5]=result[1];result[4]=result[0];
				result[0]=t0[i]; result[1]=t0[i+1];result[2]=t0[i+2]; result[3]=t0[i+3];
				}
			   }
		   }
	   }
	   
	   
	   
	   // семь карт подряд в одной масти
	   if (dTerz>=7)
	   {
		   // The seven cards may start at sorted position 0 or 1, must lie in one suit, and are
		   // copied to positions 0–6.
		   for (int i=0;i<2;i++)
		   {
			   // The /8 test rejects runs that span two suits. Example: diamonds 1 to 7 plus heart
			   // 8 sort to 1..8, and window i=1 (2..8) is consecutive, but 2/8 differs from 8/8,
			   // so only i=0 is copied.
			   if ((t0[i]==t0[i+1]-1)&&(t0[i+1]==t0[i+2]-1)&&(t0[i+2]==t0[i+3]-1)&&(t0[i+3]==t0[i+4]-1)&&(t0[i+4]==t0[i+5]-1)&&(t0[i+5]==t0[i+6]-1)&&(t0[i]/8==t0[i+6]/8))
			   {
				// When all eight cards form one run, both i=0 and i=1 match and i=1 writes last,
				// so slots 0 to 6 hold the top seven cards and slot 7 stays -1.
				for (int j=i;j<i+7;j++)
				{
					result[j-i]=t0[j];
				}
			   }
		   }
	   }
	   if (hTerz>=7)
	   {
		   for (int i=0;i<2;i++)
		   {
			   if ((t0[i]==t0[i+1]-1)&&(t0[i+1]==t0[i+2]-1)&&(t0[i+2]==t0[i+3]-1)&&(t0[i+3]==t0[i+4]-1)&&(t0[i+4]==t0[i+5]-1)&&(t0[i+5]==t0[i+6]-1)&&(t0[i]/8==t0[i+6]/8))
			   {
				for (int j=i;j<i+7;j++)
				{
					result[j-i]=t0[j];
				}
			   }
		   }
	   }
	   if (pTerz>=7)
	   {
		   for (int i=0;i<2;i++)
		   {
			   if ((t0[i]==t0[i+1]-1)&&(t0[i+1]==t0[i+2]-1)&&(t0[i+2]==t0[i+3]-1)&&(t0[i+3]==t0[i+4]-1)&&(t0[i+4]==t0[i+5]-1)&&(t0[i+5]==t0[i+6]-1)&&(t0[i]/8==t0[i+6]/8))
			   {
				for (int j=i;j<i+7;j++)
				{
					result[j-i]=t0[j];
				}
			   }
		   }
	   }
	   if (tTerz>=7)
	   {
		   for (int i=0;i<2;i++)
		   {
			   if ((t0[i]==t0[i+1]-1)&&(t0[i+1]==t0[i+2]-1)&&(t0[i+2]==t0[i+3]-1)&&(t0[i+3]==t0[i+4]-1)&&(t0[i+4]==t0[i+5]-1)&&(t0[i+5]==t0[i+6]-1)&&(t0[i]/8==t0[i+6]/8))
			   {
				for (int j=i;j<i+7;j++)
				{
					result[j-i]=t0[j];
				}
			   }
		   }
	   }
	   
	   
	   return result;
   }
   /**
    * The checks run in order and later ones override earlier ones. result[3]==-1 means a single
    * three-card run, result[5]==-1 a lone four-card run, and result[6]==-1 two three-card runs.
    * Otherwise, slots 3–5 consecutive in one suit mean a seven-card run, and anything else is a
    * four-card run plus a three-card run.
    */
   public String vivod()
   {   
	   if ((result[3]==result[4]-1)&&(result[3]==result[5]-2)&&(result[3]/8==result[4]/8))
		{p = " Деберц";
		}
	   else
	   {p = " полтинник и терц";
		}
	   // Example: for 2,3,4,9,10,11,-1,-1 the slot-3 test first matches (9,10,11 in one suit), but
	   // result[6]==-1 then replaces that label with the two-run one.
	   if (result[6]==-1)
	   {p = " два терца";
	   }
	   if (result[5]==-1)
	   {p = " полтинник";
	   }
	   if (result[3]==-1)
	   {p = " терц";
	   }
	   
	   return p;
   }
   
   
   
   
}
