/*
 * Chooses which card a computer player puts into a trick, and marks that card as played. The deal
 * is a 32-slot array of card codes 0–31, where the suit is code/8 + 1 and the offset within the
 * suit is code % 8. Players 1, 2 and 3 hold nine slots each, starting at 0, 9 and 18, and the
 * field mCard tracks which slots are gone. putFirst picks a lead from a ranked table of patterns,
 * and putAfterMe picks a reply to the cards already down. Both rank cards through bigCard, which
 * scores two codes against the trump and led suits. Each pick writes -1 into mCard for the slot
 * holding the chosen code, so the state carries from call to call and calls must follow the real
 * order of play.
 */
package com.norbenor.deberz2;

import android.util.Log;

public class WhatPlayerPutCard2Player {
	/**
	 * Log tag for the debug lines that putFirst writes while it ranks candidates.
	 */
	private static final String TAG = "myLogs";
	/**
	 * Play state for each slot, parallel to the mkard arrays passed in: 0 means the card in that
	 * slot is still unplayed. The methods here only ever write -1 into it, after they play that
	 * slot's card.
	 */
	int [] mCard = new int [32];
	/**
	 * Picks a reply for player (1, 2 or 3). Final's suit counts as the led suit and koz is the
	 * trump suit (1–4); step 2 means one card is down, and step 3 means voshpl is down as well.
	 * Three passes run in order, each only while Card is still -1: non-trump cards of Final's
	 * suit, then trumps, then a non-trump discard. The last two passes run only for step 2, so a
	 * step-3 call with no card of Final's suit, or with a trump Final, returns -1.
	 */
	public int putAfterMe (int step,int[] mkard,int player,int koz,int Final,
			int voshpl, int N, boolean KomandaGame, boolean vibivSuit)

	{
		// -1 means nothing is chosen yet, and it is what the method returns when no pass finds a
		// card.
		int Card=-1;
		int bigKartaN=0;
		int bigKartaN1=0;
		int bigKartaN2=0;
		int firstPlayer=0;
		int mastN=0;
		int mastFin=0;
		int mastVp=0;
		int kartaJ=0;
		int karta9=0;
		int kartaT=0;
		// Start of this player's nine slots in mkard; any player value other than 2 or 3 falls
		// back to slot 0.
		if (player==2){firstPlayer=9;}
		if (player==3){firstPlayer=18;}
		
		// Codes of the trump jack, nine and ace, at offsets 4, 2 and 7 in the trump suit's block
		// of eight; only the trump pass reads them.
		if (koz==1){kartaJ=4; karta9=2; kartaT=7;}
		if (koz==2){kartaJ=12;karta9=10;kartaT=15;}
		if (koz==3){kartaJ=20;karta9=18;kartaT=23;}
		if (koz==4){kartaJ=28;karta9=26;kartaT=31;}
		
		boolean HaveJ=false;
		boolean DontHaveJ=true;
		boolean DontHaveT=true;
		boolean DontHave9=true;
		
		// Suit of Final by block of eight, e.g. Final 13 gives 2; every bigCard call below passes
		// it as the led suit.
		if (Final<8){mastFin=1;}
		if (Final<16 &&	 Final>=8){mastFin=2;}
		if (Final<24 &&	 Final>=16){mastFin=3;}
		if (Final>=24){mastFin=4;}
		
		// Suit of voshpl, read only in step 3 to tell whether voshpl was a trump.
		if (voshpl<8){mastVp=1;}
		if (voshpl<16 && voshpl>=8){mastVp=2;}
		if (voshpl<24 && voshpl>=16){mastVp=3;}
		if (voshpl>=24){mastVp=4;}
		
		int hebDubonov=0; int hebPikov=0;int hebChervei=0; int hebTrefl=0;
		for (int i=0;i<32;i++)
		{
			if (mCard[i]==0)
			{
				if (mkard[i]<8){hebDubonov++;}
				if (mkard[i]<16 && mkard[i]>=8){hebChervei++;}
				if (mkard[i]<24 && mkard[i]>=16){hebPikov++;}
				if (mkard[i]>=24){hebTrefl++;}
			}
		}
		
		// First pass: walks this player's unplayed slots and keeps only cards of Final's suit, and
		// only when that suit is not trump.
		for (int i=firstPlayer;i<firstPlayer+9;i++)
		{
			if (mCard[i]==0)
			{
				if (mkard[i]<8){mastN=1;}
				if (mkard[i]<16 && mkard[i]>=8){mastN=2;}
				if (mkard[i]<24 && mkard[i]>=16){mastN=3;}
				if (mkard[i]>=24){mastN=4;}
				
				//проверка следующий в масти
				if (step==2 && mastFin==mastN && mastFin!=koz)
				{
					// This card beats Final. Among winners the highest is kept, with two
					// exceptions: a ten (code 3, 11, 19 or 27) is passed over while its suit's ace
					// is still unplayed in any slot, and a ten already held as Card gives way to
					// any later winner.
					bigKartaN=bigCard(mkard[i],Final,koz,mastFin);
					if (bigKartaN==1) 
					{
						if (Card==-1) {Card=mkard[i];} 
						else
						{ 
							DontHaveT=true;
							// The matching ace is the ten's code plus 4. DontHaveT turns false if
							// that ace is unplayed anywhere in the 32 slots, not only in other
							// hands.
							if (mkard[i]==3) {for (int k=0;k<32;k++)
							{if (mCard[k]==0 && mkard[k]==7){DontHaveT=false;}}}
							else if (mkard[i]==11){	for (int k=0;k<32;k++)
								{if (mCard[k]==0 && mkard[k]==15){DontHaveT=false;}}}
							else if (mkard[i]==19){	for (int k=0;k<32;k++)
								{if (mCard[k]==0 && mkard[k]==23){DontHaveT=false;}}}
							else if (mkard[i]==27){	for (int k=0;k<32;k++)
								{if (mCard[k]==0 && mkard[k]==31){DontHaveT=false;}}}
							
							//не подставлять под некого
							if (DontHaveT)
							{	
								// For example, with trump 1 and Final 13 (score 3), holding 11
								// (score 10) then 15 (score 11): 11 is taken first, then
								// bigCard(15, 11) returns 1 and 15 replaces it.
								bigKartaN=bigCard(mkard[i],Card,koz,mastFin); 
								
								if (bigKartaN==1) {Card=mkard[i];} 
								
								else if (Card==3 || Card==11|| Card==19 || Card==27)
									{Card=mkard[i];}
							}
						}
					}
					else 
					{  
						// This card loses to Final. A later loser replaces Card only if Final also
						// beats Card and the new card is lower, so the lowest loser is kept. A
						// winner already held is never displaced here.
						if (Card==-1) {Card=mkard[i];} 
						else
						{
						bigKartaN=bigCard(Final,Card,koz,mastFin);
						if(bigKartaN==1) 
						{
							bigKartaN=bigCard(mkard[i],Card,koz,mastFin);
							if (bigKartaN==2) {Card=mkard[i];}
						}
						}
					}
				}
				//перебивка масти
				if (step==3 && mastFin==mastN && mastFin!=koz)
				{
					// Step 3 first compares this card with voshpl. The first branch needs voshpl
					// to be a non-trump that this card beats; if the card also beats Final, the
					// same winner rules as in step 2 apply.
					bigKartaN1=bigCard(mkard[i],voshpl,koz,mastFin);
					if (mastVp!=koz && bigKartaN1==1 )//не ранняя козырка
					{
						bigKartaN=bigCard(mkard[i],Final,koz,mastFin);
						if(bigKartaN==1) 
						{ 
							if (Card==-1) {Card=mkard[i];}
							else
							{ 
								DontHaveT=true;
								if (mkard[i]==3) {for (int k=0;k<32;k++)
								{if (mCard[k]==0 && mkard[k]==7){DontHaveT=false;}}}
								else if (mkard[i]==11){	for (int k=0;k<32;k++)
									{if (mCard[k]==0 && mkard[k]==15){DontHaveT=false;}}}
								else if (mkard[i]==19){	for (int k=0;k<32;k++)
									{if (mCard[k]==0 && mkard[k]==23){DontHaveT=false;}}}
								else if (mkard[i]==27){	for (int k=0;k<32;k++)
									{if (mCard[k]==0 && mkard[k]==31){DontHaveT=false;}}}
								
								//не подставлять под некого
							if (DontHaveT)
							{	
								bigKartaN=bigCard(mkard[i],Card,koz,mastFin); 
								
								if (bigKartaN==1) {Card=mkard[i];} 

								
								else if (Card==3 || Card==11|| Card==19 || Card==27)
									{Card=mkard[i];}
							}
							}
							
							
							
						}
						else 
						{
							// This card beats voshpl but not Final.
							if (Card==-1) {Card=mkard[i];}
							else{
							// In a team game, when Final beats both Card and voshpl, the higher
							// card is kept. Otherwise, while Final or voshpl beats Card, the lower
							// card is kept.
							if (KomandaGame && (player==3|| player==2 || player==3))
							{
							bigKartaN=bigCard(Final,Card,koz,mastFin);
							bigKartaN1=bigCard(Final,voshpl,koz,mastFin);
							if(bigKartaN==1 && bigKartaN1==1 )
							{
								bigKartaN=bigCard(mkard[i],Card,koz,mastFin);
								if (bigKartaN==1) {Card=mkard[i];}
							}
							else 
							{
							bigKartaN=bigCard(Final,Card,koz,mastFin);
							bigKartaN1=bigCard(voshpl,Card,koz,mastFin);
							if(bigKartaN==1 || bigKartaN1==1 )
							{
								bigKartaN=bigCard(mkard[i],Card,koz,mastFin);
								if (bigKartaN==2) {Card=mkard[i];}
							}
							}
							}
							else
							{
								// Outside a team game, only the lowest card is kept while Final or
								// voshpl beats Card.
								bigKartaN=bigCard(Final,Card,koz,mastFin);
								bigKartaN1=bigCard(voshpl,Card,koz,mastFin);
								if(bigKartaN==1 || bigKartaN1==1 )
								{
									bigKartaN=bigCard(mkard[i],Card,koz,mastFin);
									if (bigKartaN==2) {Card=mkard[i];}
								}
							}
							}
						}
					}
					else //ранняя козырка
					{
						// Reached when voshpl is a trump or this card does not beat voshpl. The
						// choice follows the same team and non-team rules as the branch above.
						if (Card==-1) {Card=mkard[i];}
						else
						{
						if (KomandaGame && (player==3|| player==2 || player==4))
						{
						bigKartaN=bigCard(Final,Card,koz,mastFin);
						bigKartaN1=bigCard(Final,voshpl,koz,mastFin);
						if(bigKartaN==1 && bigKartaN1==1 )
						{
							bigKartaN=bigCard(mkard[i],Card,koz,mastFin);
							if (bigKartaN==1) {Card=mkard[i];}
						}
						else 
						{
						bigKartaN=bigCard(Final,Card,koz,mastFin);
						bigKartaN1=bigCard(voshpl,Card,koz,mastFin);
						if(bigKartaN==1 || bigKartaN1==1 )
						{
							bigKartaN=bigCard(mkard[i],Card,koz,mastFin);
							if (bigKartaN==2) {Card=mkard[i];}
						}
						}
						}
						else
						{
							bigKartaN=bigCard(Final,Card,koz,mastFin);
							bigKartaN1=bigCard(voshpl,Card,koz,mastFin);
							if(bigKartaN==1 || bigKartaN1==1 )
							{
								bigKartaN=bigCard(mkard[i],Card,koz,mastFin);
								if (bigKartaN==2) {Card=mkard[i];}
							}
						}		
						}
					}
				}
			}
		}
		//кладем козырь
		if (Card==-1){
			// Second pass, step 2 only: trumps in hand. This covers both a non-trump Final (any
			// trump wins) and a trump Final.
			for (int i=firstPlayer;i<firstPlayer+9;i++)
			{
				if (mCard[i]==0)
				{
					if (mkard[i]<8){mastN=1;}				
					if (mkard[i]<16 && mkard[i]>=8){mastN=2;}
					if (mkard[i]<24 && mkard[i]>=16){mastN=3;}
					if (mkard[i]>=24){mastN=4;}
					
					if (step==2 && mastN==koz)
					{
						// This trump beats Final. The first such trump is taken, and HaveJ records
						// whether it was the jack.
						bigKartaN=bigCard(mkard[i],Final,koz,mastFin);
						if (bigKartaN==1)
						{
							if (Card==-1){Card=mkard[i];if (mkard[i]==kartaJ) {HaveJ=true;}}
							else
							{ 
								bigKartaN=bigCard(Card,mkard[i],koz,mastFin);
								bigKartaN1=bigCard(mkard[i],Card,koz,mastFin);
								// bigKartaCart == 2 means Card does not beat Final, so any winner
								// replaces it. With vibivSuit set and trump led, a trump higher
								// than Card also replaces it (bigKartaN == 2).
								int bigKartaCart=bigCard(Card,Final,koz,mastFin);
								if ( bigKartaCart==2)
								{Card=mkard[i];if (mkard[i]==kartaJ) {HaveJ=true;}}
								else if (vibivSuit && mastFin==koz && bigKartaN==2) {Card=mkard[i];;}
								else
								{ 
								//проверка на разыграность
									DontHaveJ=true;
									// For player 2 only, slots 0–8 are checked for the unplayed
									// trump jack and nine. For other players both flags stay true.
									DontHave9=true;
									if(player==2)
									{
									for (int j=0;j<9;j++){
										if(mCard[j]==0){if (mkard[j]==kartaJ) {DontHaveJ=false;}
													if (mkard[j]==karta9){DontHave9=false;}}}
									} 
									if (HaveJ)
									{Card=mkard[i];}
									
									// When trump is led, holding or having chosen the jack forces
									// the jack. Otherwise the nine, then the ace, take over unless
									// a higher honour is already chosen; with trump led they also
									// need DontHaveJ, and for the ace DontHave9 too.
									if (mastFin==koz && (mkard[i]==kartaJ || HaveJ))
									{ Card=kartaJ;}
									else if (mkard[i]==karta9 && Card!=kartaJ && DontHaveJ && mastFin==koz ||
											mkard[i]==karta9 && Card!=kartaJ && mastFin!=koz)
									{ Card=mkard[i];}

									else if (mkard[i]==kartaT && Card!=karta9 && Card!=kartaJ && 
											DontHaveJ && DontHave9 && mastFin==koz ||
											mkard[i]==kartaT && Card!=karta9 && Card!=kartaJ && mastFin!=koz)
									{ Card=mkard[i];}
									else if (Card!=karta9 && Card!=kartaT && Card!=kartaJ
											&& bigKartaN2==1 && bigKartaCart==1 && bigKartaN1==1)
									{ Card=mkard[i];}
								}
							}
							
						}
						else 
						{
							// This trump does not beat Final, so trump was led and a higher trump
							// is down. While Card also loses to Final, the higher card is kept
							// when vibivSuit is set and the lower one otherwise.
							if (Card==-1) {Card=mkard[i];} 
							else
							{
							int bigKartaCart=bigCard(Final,Card,koz,mastFin);
							if( bigKartaCart==1)
							{
								if(vibivSuit) bigKartaN1=bigCard(Card,mkard[i],koz,mastFin);
								  else	bigKartaN1=bigCard(mkard[i],Card,koz,mastFin);
						
								if (bigKartaN1==2) {Card=mkard[i];}
							}
							}
						}
					}
				}
			}
		}
		
		//след проверка на случай полного позора
		if (Card==-1){
			// Third pass, step 2 only: there is no card of the led suit and no trump, so every
			// candidate falls in bigCard's negative off-suit scale, and the lowest is discarded.
			for (int i=firstPlayer;i<firstPlayer+9;i++)
			{
				if (mCard[i]==0)
				{
					if (mkard[i]<8){mastN=1;}				
					if (mkard[i]<16 && mkard[i]>=8){mastN=2;}
					if (mkard[i]<24 && mkard[i]>=16){mastN=3;}
					if (mkard[i]>=24){mastN=4;}
					
					if (step==2 && mastN!=koz)
					{
						
						if (Card==-1){Card=mkard[i];} 
						else
						{

							// For example, with trump 1 and Final 13, holding 16 (score -9) then
							// 31 (score -2): bigCard(31, 16) returns 1, so 16 stays.
							bigKartaN1=bigCard(mkard[i],Card,koz,mastFin);
							if(bigKartaN1==2) {Card=mkard[i];}
							
						}
						
					}
					
				}
			}
		}
		
		// Marks the slot whose code equals the pick as played. A -1 pick matches no code 0–31, so
		// it leaves the state unchanged.
		for (int i=0;i<32;i++)
		{if (Card==mkard[i]){mCard[i]=-1;} }			
		
		return Card;
	}
	
	
	/**
	 * Chooses a lead from this player's unplayed slots. kartaBest holds the rank of the current
	 * pick (0 means none), and a card replaces the pick only with a strictly lower rank, so the
	 * best rank wins and ties keep the earliest slot. Ranks 1–4 are guarded trump honours, 5 and 6
	 * are off-suit aces and tens, 7–12 are low off-suit cards, and 13–20 are trumps with looser or
	 * no guards. If nothing matches, the last unplayed slot is led.
	 */
	public int putFirst( int[] mkard,int player,int koz)
	{
		// 0 also means "nothing chosen" in the fallback check below, which is why code 0 is
		// carried as 32 until the end.
		int Card=0;
		
		boolean DontHaveJ=true;
		boolean DontHaveT=true;
		boolean DontHave9=true;
		
		int kartaJ=0;
		int karta9=0;
		int kartaT=0;
		int karta10=0;
		int kartaBest=0;
		// hebKofr counts unplayed trumps in this hand. hebPlayer, after the subtraction below,
		// counts unplayed trumps in every other slot, including slots outside the three hands.
		int hebKofr=0;
		int hebPlayer=0;
		
		
		//1 d 4j 2;9  3 10 7
		//2 h 12j 10;11 15 
		//3 s 20j 18;19 23
		//4 c 28j 26;27 31
		if (koz==1){kartaJ=4; karta9=2; kartaT=7;karta10=3;}
		if (koz==2){kartaJ=12;karta9=10;kartaT=15;karta10=11;}
		if (koz==3){kartaJ=20;karta9=18;kartaT=23;karta10=19;}
		if (koz==4){kartaJ=28;karta9=26;kartaT=31;karta10=27;}
		
		int firstPlayer=0;
		if (player==2){firstPlayer=9;}
		if (player==3){firstPlayer=18;}
		
		//посчитать кофр
		for (int i=firstPlayer;i<firstPlayer+9;i++)
		{
			if (mCard[i]==0)
				{
				if (koz==1 && mkard[i]<8){hebKofr++;}
				if (koz==2 && mkard[i]<16 && mkard[i]>=8){hebKofr++;}
				if (koz==3 && mkard[i]<24 && mkard[i]>=16){hebKofr++;}
				if (koz==4 && mkard[i]>=24){hebKofr++;}
				}
		}
		for (int i=0;i<32;i++)
		{
			if (mCard[i]==0)
				{
				if (koz==1 && mkard[i]<8){hebPlayer++;}
				if (koz==2 && mkard[i]<16 && mkard[i]>=8){hebPlayer++;}
				if (koz==3 && mkard[i]<24 && mkard[i]>=16){hebPlayer++;}
				if (koz==4 && mkard[i]>=24){hebPlayer++;}
				}
		}
		// For example, 8 unplayed trumps across all 32 slots with 3 in hand leaves hebPlayer at 5;
		// 0 means every remaining trump is in this hand.
		hebPlayer-=hebKofr;
		
		for (int i=firstPlayer;i<firstPlayer+9;i++)
		{// j,9,T
			if(mCard[i]==0)
			{				
				// Rank 1: holding both the trump nine and the trump jack leads the jack.
				if (mkard[i]==karta9)
				{ for (int j=firstPlayer;j<firstPlayer+9;j++)
					{
						if (mCard[j]==0 && mkard[j]==kartaJ) 
							{ if (kartaBest>1) {Card=mkard[j];Log.d(TAG, "j and 9"+ Card); kartaBest=1;}
								if (kartaBest==0) {Card=mkard[j];Log.d(TAG, "j and 9"+ Card); kartaBest=1;}
							}
					}
				}
				// Rank 2: the trump nine, when slots 0–17 hold no unplayed trump jack and the hand
				// has two or more trumps.
				if (mkard[i]==karta9)
				{
					Log.d(TAG, "9ка"+ Card);
					//в чужых руках валет
					
					for (int j=0;j<18;j++)
					{if (mCard[j]==0 && mkard[j]==kartaJ) 
						{Log.d(TAG, "вальта есть"+ Card);
							DontHaveJ=false;}}
					if (DontHaveJ && hebKofr>1)
					{if (kartaBest>2) {Card=mkard[i];Log.d(TAG, " 9"+ Card);kartaBest=2;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, " 9"+ Card);kartaBest=2;}
					}
					
				}
				
				// Rank 3: the trump ace, when slots 0–17 hold neither the unplayed jack nor the
				// nine, the hand has two or more trumps, and some trump is left elsewhere.
				if (mkard[i]==kartaT)
				{
					for (int j=0;j<18;j++)
					{if (mCard[j]==0 && mkard[j]==kartaJ) 
						{ DontHaveJ=false;}}
					for (int t=0;t<18;t++){if (mCard[t]==0 && mkard[t]==karta9) {DontHave9=false;}}
							if ( DontHaveJ && DontHave9 && hebKofr>1 && hebPlayer!=0)
							{   if (kartaBest>3) {Card=mkard[i];Log.d(TAG, "T"+ Card); kartaBest=3;}
							if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "T"+ Card); kartaBest=3;}
							}
						
				}
				
				// Rank 4: the trump jack, with three or more trumps in hand.
				if (mkard[i]==kartaJ && hebKofr>2)
				{
					if (kartaBest>4) {Card=mkard[i];Log.d(TAG, " J 2k "+ Card); kartaBest=4;}
					if (kartaBest==0) {Card=mkard[i];Log.d(TAG, " J 2k "+ Card); kartaBest=4;}
				}
				
					// Rank 5: the ace (code 7, 15, 23 or 31) of any non-trump suit.
					if (mkard[i]==7 && koz!=1)
					{   if (kartaBest>5) {Card=mkard[i];Log.d(TAG, " T 1"+ Card); kartaBest=5;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, " T 1"+ Card); kartaBest=5;}
					}
					
					if (mkard[i]==15 && koz!=2)
					{   if (kartaBest>5) {Card=mkard[i];Log.d(TAG, " T 2"+ Card); kartaBest=5;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, " T 2"+ Card); kartaBest=5;}
					}
					
				
					if (mkard[i]==23 && koz!=3)
					{   if (kartaBest>5) {Card=mkard[i];Log.d(TAG, " T 3"+ Card); kartaBest=5;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, " T 3"+ Card); kartaBest=5;}
					}
					
					
					
					if (mkard[i]==31 && koz!=4)
					{   if (kartaBest>5) {Card=mkard[i];Log.d(TAG, " T 4"+ Card); kartaBest=5;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, " T 4"+ Card); kartaBest=5;}
					}
										
					// Rank 6: a non-trump ten, when its ace is not unplayed in slots 0–17 and both
					// 0–8 and 9–17 still hold an unplayed card of its suit. Each inner loop adds
					// at most 1, so needCard reaches 2 only when both blocks qualify.
					int needCard=0;DontHaveT=true;
					if (mkard[i]==3 && koz!=1){
						for (int t=0;t<18;t++)
						{if (mCard[t]==0 && mkard[t]==7) {DontHaveT=false;}}
						for (int j1=0;j1<9;j1++)
						{if (mCard[j1]==0 && DontHaveT && mkard[j1]<8) {needCard++;break;}}
						for (int j1=9;j1<18;j1++)
						{if (mCard[j1]==0 && DontHaveT && mkard[j1]<8) {needCard++;break;}}
							if (needCard==2)
								{   if (kartaBest>6) {Card=mkard[i];Log.d(TAG, " 10"+ Card); kartaBest=6;}
							if (kartaBest==0) {Card=mkard[i];Log.d(TAG, " 10"+ Card); kartaBest=6;}
							}
					}
					needCard=0;DontHaveT=true;
					if (mkard[i]==11 && koz!=2){
						for (int t=0;t<18;t++)
						{if (mCard[t]==0 && mkard[t]==15) {DontHaveT=false;}}
							for (int j1=0;j1<9;j1++)
							{if (mCard[j1]==0 && DontHaveT && mkard[j1]>=8 && mkard[j1]<16) {needCard++;break;}}
							for (int j1=9;j1<18;j1++)
							{if (mCard[j1]==0 && DontHaveT && mkard[j1]>=8 && mkard[j1]<16) {needCard++;break;}}
							if (needCard==2)
							{   if (kartaBest>6) {Card=mkard[i];Log.d(TAG, " 10"+ Card); kartaBest=6;}
							if (kartaBest==0) {Card=mkard[i];Log.d(TAG, " 10"+ Card); kartaBest=6;}
							}
						}
					needCard=0;DontHaveT=true;
					if (mkard[i]==19 && koz!=3){
						for (int t=0;t<18;t++)
						{if (mCard[t]==0 && mkard[t]==23) {DontHaveT=false;}}
							for (int j1=0;j1<9;j1++)
							{if (mCard[j1]==0 && DontHaveT && mkard[j1]>=16 && mkard[j1]<24) {needCard++;break;}}
							for (int j1=9;j1<18;j1++)
							{if (mCard[j1]==0 && DontHaveT && mkard[j1]>=16 && mkard[j1]<24) {needCard++;break;}}
							if (needCard==2)
							{   if (kartaBest>6) {Card=mkard[i];Log.d(TAG, " 10"+ Card); kartaBest=6;}
							if (kartaBest==0) {Card=mkard[i];Log.d(TAG, " 10"+ Card); kartaBest=6;}
							}
					}
					needCard=0;DontHaveT=true;
					if (mkard[i]==27 && koz!=4){
						 {for (int t=0;t<18;t++)
						{if (mCard[t]==0 && mkard[t]==31) {DontHaveT=false;}}}
							for (int j1=0;j1<9;j1++)
							{if (mCard[j1]==0 && DontHaveT && mkard[j1]>=24 && mkard[j1]<32) {needCard++;break;}}
							for (int j1=9;j1<18;j1++)
							{if (mCard[j1]==0 && DontHaveT && mkard[j1]>=24 && mkard[j1]<32) {needCard++;break;}}
							if (needCard==2)
							{   if (kartaBest>6) {Card=mkard[i];Log.d(TAG, " 10"+ Card); kartaBest=6;}
							if (kartaBest==0) {Card=mkard[i];Log.d(TAG, " 10"+ Card); kartaBest=6;}
							}
					}							
					
					
					
					// семерка бубен имеет номер 0, поэтому временно помечается как 32
					if (mkard[i]==0 && koz!=1)
					{   if (kartaBest>7) {Card=32;Log.d(TAG, "7 "+ Card); kartaBest=7;}
						if (kartaBest==0) {Card=32;Log.d(TAG, "7 "+ Card); kartaBest=7;}
					}
					if (mkard[i]==8 && koz!=2)
					{   if (kartaBest>7) {Card=mkard[i];Log.d(TAG, "7 "+ Card); kartaBest=7;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "7 "+ Card); kartaBest=7;}
					}
					if (mkard[i]==16 && koz!=3)
					{   if (kartaBest>7) {Card=mkard[i];Log.d(TAG, "7 "+ Card); kartaBest=7;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "7 "+ Card); kartaBest=7;}
					}
					if (mkard[i]==24 && koz!=4)
					{   if (kartaBest>7) {Card=mkard[i];Log.d(TAG, "7 "+ Card); kartaBest=7;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "7 "+ Card); kartaBest=7;}
					}
					
					if (mkard[i]==1 && koz!=1)
					{   if (kartaBest>8) {Card=mkard[i];Log.d(TAG, "8 "+ Card); kartaBest=8;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "8 "+ Card); kartaBest=8;}
					}
					if (mkard[i]==9 && koz!=2)
					{   if (kartaBest>8) {Card=mkard[i];Log.d(TAG, "8 "+ Card); kartaBest=8;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "8 "+ Card); kartaBest=8;}
					}
					if (mkard[i]==17 && koz!=3)
					{   if (kartaBest>8) {Card=mkard[i];Log.d(TAG, "8 "+ Card); kartaBest=8;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "8 "+ Card); kartaBest=8;}
					}
					if (mkard[i]==25 && koz!=4)
					{   if (kartaBest>8) {Card=mkard[i];Log.d(TAG, "8 "+ Card); kartaBest=8;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "8 "+ Card); kartaBest=8;}
					}
					
					if (mkard[i]==2 && koz!=1)
					{   if (kartaBest>9) {Card=mkard[i];Log.d(TAG, "9 "+ Card); kartaBest=9;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "9 "+ Card); kartaBest=9;}
					}
					if (mkard[i]==10 && koz!=2)
					{   if (kartaBest>9) {Card=mkard[i];Log.d(TAG, "9 "+ Card); kartaBest=9;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "9 "+ Card); kartaBest=9;}
					}
					if (mkard[i]==18 && koz!=3)
					{   if (kartaBest>9) {Card=mkard[i];Log.d(TAG, "9 "+ Card); kartaBest=9;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "9 "+ Card); kartaBest=9;}
					}
					if (mkard[i]==26 && koz!=4)
					{   if (kartaBest>9) {Card=mkard[i];Log.d(TAG, "9 "+ Card); kartaBest=9;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "9 "+ Card); kartaBest=9;}
					}
					
					
					if (mkard[i]==4 && koz!=1)
					{   if (kartaBest>10) {Card=mkard[i];Log.d(TAG, "j "+ Card); kartaBest=10;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "j "+ Card); kartaBest=10;}
					}
					if (mkard[i]==12 && koz!=2)
					{   if (kartaBest>10) {Card=mkard[i];Log.d(TAG, "j "+ Card); kartaBest=10;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "j "+ Card); kartaBest=10;}
					}
					if (mkard[i]==20 && koz!=3)
					{   if (kartaBest>10) {Card=mkard[i];Log.d(TAG, "j "+ Card); kartaBest=10;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "j "+ Card); kartaBest=10;}
					}
					if (mkard[i]==28 && koz!=4)
					{   if (kartaBest>10) {Card=mkard[i];Log.d(TAG, "j "+ Card); kartaBest=10;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "j "+ Card); kartaBest=10;}
					}
					
					if (mkard[i]==5 && koz!=1)
					{   if (kartaBest>11) {Card=mkard[i];Log.d(TAG, "d "+ Card); kartaBest=11;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "d "+ Card); kartaBest=11;}
					}
					if (mkard[i]==13 && koz!=2)
					{   if (kartaBest>11) {Card=mkard[i];Log.d(TAG, "d "+ Card); kartaBest=11;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "d "+ Card); kartaBest=11;}
					}
					if (mkard[i]==21 && koz!=3)
					{   if (kartaBest>11) {Card=mkard[i];Log.d(TAG, "d "+ Card); kartaBest=11;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "d "+ Card); kartaBest=11;}
					}
					if (mkard[i]==29 && koz!=4)
					{   if (kartaBest>11) {Card=mkard[i];Log.d(TAG, "d "+ Card); kartaBest=11;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "d "+ Card); kartaBest=11;}
					}
					
					if (mkard[i]==6 && koz!=1)
					{   if (kartaBest>12) {Card=mkard[i];Log.d(TAG, "k "+ Card); kartaBest=12;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "k "+ Card); kartaBest=12;}
					}
					if (mkard[i]==14 && koz!=2)
					{   if (kartaBest>12) {Card=mkard[i];Log.d(TAG, "k "+ Card); kartaBest=12;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "k "+ Card); kartaBest=12;}
					}
					if (mkard[i]==22 && koz!=3)
					{   if (kartaBest>12) {Card=mkard[i];Log.d(TAG, "k "+ Card); kartaBest=12;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "k "+ Card); kartaBest=12;}
					}
					if (mkard[i]==30 && koz!=4)
					{   if (kartaBest>12) {Card=mkard[i];Log.d(TAG, "k "+ Card); kartaBest=12;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "k "+ Card); kartaBest=12;}
					}
				
					
				//Джеки
					if (mkard[i]==kartaJ)
					{   if (kartaBest>13) {Card=mkard[i];Log.d(TAG, "j безысходность"+ Card); kartaBest=13;}
						// Rank 13: the trump jack with no further condition.
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "j безысходность"+ Card); kartaBest=13;}
					}
					// Rank 14: the trump nine whenever slots 0–17 hold no unplayed trump jack.
					if (mkard[i]==karta9 )
					{ DontHaveJ=true;
					for (int j=0;j<18;j++)
					{
						if (mCard[j]==0 && mkard[j]==kartaJ) 
							{DontHaveJ=false;}
					}
					if (DontHaveJ)
						{if (kartaBest>14) {Card=mkard[i];Log.d(TAG, "9 безысходность"+ Card); kartaBest=14;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "9 безысходность"+ Card); kartaBest=14;}}
					}
					
					// Rank 15: the trump ace, needing no unplayed jack or nine in slots 0–17 and
					// two or more trumps in hand.
					if (mkard[i]==kartaT )
					{ DontHaveJ=true;
					for (int j=0;j<18;j++)
					{
						if (mCard[j]==0 && mkard[j]==kartaJ) 
							{DontHaveJ=false;}
					}
					for (int t=0;t<18;t++)
					{if (mCard[t]==0 && mkard[t]==karta9){DontHave9=false;}}
						if (DontHaveJ && DontHave9 && hebKofr>1)
						{if (kartaBest>15) {Card=mkard[i];Log.d(TAG, "T безысходность"+ Card); kartaBest=15;}
					if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "T безысходность"+ Card); kartaBest=15;}
					}}
					
					// Also rank 15: the trump ten, needing the flags below to stay true, some
					// trump left elsewhere, and two or more trumps in hand.
					if (mkard[i]==karta10 )
					{ DontHaveJ=true; DontHaveT=true;
					for (int j=0;j<18;j++)
					{
						if (mCard[j]==0 && mkard[j]==kartaJ) 
							{DontHaveJ=false;}
					}
					for (int t=0;t<18;t++)
					{if (mCard[t]==0 && mkard[t]==karta9){DontHave9=false;}}
					for (int j=0;j<18;j++)
					{
						if (mCard[j]==0 && mkard[j]==kartaT) 
							{DontHaveJ=false;}
					}
						if (DontHaveJ && DontHave9 && DontHaveT && hebPlayer!=0&& hebKofr>1)
						{if (kartaBest>15) {Card=mkard[i];Log.d(TAG, "10 безысходность"+ Card); kartaBest=15;}
					if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "10 безысходность"+ Card); kartaBest=15;}
					}}
					
					
					// Rank 16: any non-trump ten with no further condition.
					if (mkard[i]==3 && koz!=1)
					{   if (kartaBest>16) {Card=mkard[i];Log.d(TAG, "10 "+ Card); kartaBest=16;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "10 "+ Card); kartaBest=16;}
					}
					if (mkard[i]==11 && koz!=2)
					{   if (kartaBest>16) {Card=mkard[i];Log.d(TAG, "10 "+ Card); kartaBest=16;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "10 "+ Card); kartaBest=16;}
					}
					if (mkard[i]==19 && koz!=3)
					{   if (kartaBest>16) {Card=mkard[i];Log.d(TAG, "10 "+ Card); kartaBest=16;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "10 "+ Card); kartaBest=16;}
					}
					if (mkard[i]==27 && koz!=4)
					{   if (kartaBest>16) {Card=mkard[i];Log.d(TAG, "10 "+ Card); kartaBest=16;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "10 "+ Card); kartaBest=16;}
					}
					
					// Ranks 17 to 20 are trumps at offsets 0, 1, 5 and 6, i.e. the cheapest trumps
					// on bigCard's trump scale (12, 13, 30, 40), lowest first.
					if (mkard[i]==0 && koz==1)
					{   if (kartaBest>17) {Card=32;Log.d(TAG, "7 безысходность"+ Card); kartaBest=17;}
						if (kartaBest==0) {Card=32;Log.d(TAG, "7 безысходность"+ Card); kartaBest=17;}
					}
					if (mkard[i]==8 && koz==2)
					{   if (kartaBest>17) {Card=mkard[i];Log.d(TAG, "7 безысходность"+ Card); kartaBest=17;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "7 безысходность"+ Card); kartaBest=17;}
					}
					if (mkard[i]==16 && koz==3)
					{   if (kartaBest>17) {Card=mkard[i];Log.d(TAG, "7 безысходность"+ Card); kartaBest=17;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "7 безысходность"+ Card); kartaBest=17;}
					}
					if (mkard[i]==24 && koz==4)
					{   if (kartaBest>17) {Card=mkard[i];Log.d(TAG, "7 безысходность"+ Card); kartaBest=17;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "7 безысходность"+ Card); kartaBest=17;}
					}
					
					if (mkard[i]==1 && koz==1)
					{   if (kartaBest>18) {Card=mkard[i];Log.d(TAG, "8безысходность "+ Card); kartaBest=18;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "8безысходность "+ Card); kartaBest=18;}
					}
					if (mkard[i]==9 && koz==2)
					{   if (kartaBest>18) {Card=mkard[i];Log.d(TAG, "8безысходность "+ Card); kartaBest=18;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "8безысходность "+ Card); kartaBest=18;}
					}
					if (mkard[i]==17 && koz==3)
					{   if (kartaBest>18) {Card=mkard[i];Log.d(TAG, "8безысходность "+ Card); kartaBest=18;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "8безысходность "+ Card); kartaBest=18;}
					}
					if (mkard[i]==25 && koz==4)
					{   if (kartaBest>18) {Card=mkard[i];Log.d(TAG, "8безысходность "+ Card); kartaBest=18;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "8безысходность "+ Card); kartaBest=18;}
					}
					
					if (mkard[i]==5 && koz==1)
					{   if (kartaBest>19) {Card=mkard[i];Log.d(TAG, "dбезысходность "+ Card); kartaBest=19;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "dбезысходность "+ Card); kartaBest=19;}
					}
					if (mkard[i]==13 && koz==2)
					{   if (kartaBest>19) {Card=mkard[i];Log.d(TAG, "dбезысходность "+ Card); kartaBest=19;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "dбезысходность "+ Card); kartaBest=19;}
					}
					if (mkard[i]==21 && koz==3)
					{   if (kartaBest>19) {Card=mkard[i];Log.d(TAG, "dбезысходность "+ Card); kartaBest=19;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "dбезысходность "+ Card); kartaBest=19;}
					}
					if (mkard[i]==29 && koz==4)
					{   if (kartaBest>19) {Card=mkard[i];Log.d(TAG, "dбезысходность "+ Card); kartaBest=19;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "dбезысходность "+ Card); kartaBest=19;}
					}
					
					if (mkard[i]==6 && koz==1)
					{   if (kartaBest>20) {Card=mkard[i];Log.d(TAG, "kбезысходность "+ Card); kartaBest=20;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "kбезысходность "+ Card); kartaBest=20;}
					}
					if (mkard[i]==14 && koz==2)
					{   if (kartaBest>20) {Card=mkard[i];Log.d(TAG, "kбезысходность "+ Card); kartaBest=20;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "kбезысходность "+ Card); kartaBest=20;}
					}
					if (mkard[i]==22 && koz==3)
					{   if (kartaBest>20) {Card=mkard[i];Log.d(TAG, "kбезысходность "+ Card); kartaBest=20;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "kбезысходность "+ Card); kartaBest=20;}
					}
					if (mkard[i]==30 && koz==4)
					{   if (kartaBest>20) {Card=mkard[i];Log.d(TAG, "kбезысходность "+ Card); kartaBest=20;}
						if (kartaBest==0) {Card=mkard[i];Log.d(TAG, "kбезысходность "+ Card); kartaBest=20;}
					}
					
				}
			}
			
			// No rank matched; this can happen when the hand holds only trump nines, aces or tens
			// whose guards fail. The loop then keeps the last unplayed slot in the hand.
			if (Card==0)
			{
				for (int i=firstPlayer;i<firstPlayer+9;i++)
				{
					if (mCard[i]==0)
					{
						Card=mkard[i];
					}
				}
			}
			
			// Maps 32 back to code 0 so that the marking loop and the caller see the real card.
			if(Card==32) {Card=0;}
	
		
		
		
		for (int i=0;i<32;i++)
		{if (Card==mkard[i]){mCard[i]=-1;} }			
		return Card;
		
	}

	
	/**
	 * Compares two codes in a trick where mastN is the led suit and koz the trump suit. Each code
	 * is mapped to a score, and the result is 1 only if kartaN scores strictly higher, else 2, so
	 * ties (including a card against itself) give 2. Trumps score 12–200, led non-trumps -1–11,
	 * and other suits -9 to -2, so any trump beats any led card and any led card beats any
	 * off-suit card. For example, bigCard(15, 4, 1, 2) maps 15 to 11 and 4 to 200, and returns 2.
	 */
	public int bigCard(int kartaN, int kartaFin,int koz,int mastN )
	{
		int kartaRezult=0;
		int[] card=new int[2];
		card[0]=kartaN;
		card[1]=kartaFin;
		
		for (int i=0;i<2;i++)
		{//1 d 4j 2;9  3 10 7
			//2 h 12j 10;11 15 
			//3 s 20j 18;19 23
			//4 c 28j 26;27 31
			//карта масти хода, не козырь
			if ((card[i]<8 && koz!=1) && (mastN==1) 
					|| (card[i]<16 && card[i]>=8 && koz!=2) && (mastN==2)
					|| (card[i]<24 && card[i]>=16 && koz!=3) && (mastN==3)
					|| (card[i]>=24 && koz!=4) && (mastN==4))
			{
					// Led-suit order from low to high by offset is 0, 1, 2, 4, 5, 6, 3, 7 (scores
					// -1, 0, 1, 2, 3, 4, 10, 11), so the ten sits just under the ace.
					if (card[i]==0 || card[i]==8 || card[i]==16 || card[i]==24)
					{card[i]=-1;} 
					else if (card[i]==1
							|| card[i]==9
							|| card[i]==17
							|| card[i]==25)
							{card[i]=0;}
					else if (card[i]==2
							|| card[i]==10
							|| card[i]==18
							|| card[i]==26)
						{card[i]=1;}
					else if (card[i]==3
							|| card[i]==11
							|| card[i]==19
							|| card[i]==27)
						{card[i]=10;}
					else if (card[i]==4
							|| card[i]==12
							|| card[i]==20
							|| card[i]==28)
						{card[i]=2;}
						else if (card[i]==5
							|| card[i]==13
							|| card[i]==21
							|| card[i]==29)
						{card[i]=3;}
						else if (card[i]==6
							|| card[i]==14
							|| card[i]==22
							|| card[i]==30)
						{card[i]=4;}
						else if (card[i]==31
							|| card[i]==23
							|| card[i]==15
							|| card[i]==7)
						{card[i]=11;}
			}
			//если это козырь
			else if ((card[i]<8 && koz==1)
					|| (card[i]<16 && card[i]>=8 && koz==2)
					|| (card[i]<24 && card[i]>=16 && koz==3)
					|| (card[i]>=24 && koz==4))
			{
				// Trump order from low to high by offset is 0, 1, 5, 6, 3, 7, 2, 4 (scores 12, 13,
				// 30, 40, 100, 110, 140, 200), which puts the nine second and the jack on top.
				if (card[i]==4 && koz==1 || card[i]==12 && koz==2 || card[i]==20 && koz==3 || card[i]==28 && koz==4)
				{
					card[i]=200;
				} 
				else if (card[i]==2 && koz==1 || card[i]==10 && koz==2 || card[i]==18 && koz==3 || card[i]==26 && koz==4)
				
				{card[i]=140;} 
				else if (card[i]==0 && koz==1 || card[i]==8 && koz==2 || card[i]==16 && koz==3 || card[i]==24 && koz==4)
				{card[i]=12;}
				else if (card[i]==1 && koz==1 || card[i]==9 && koz==2 || card[i]==17 && koz==3 || card[i]==25 && koz==4)
				{card[i]=13;}
				else if (card[i]==3 && koz==1 || card[i]==11 && koz==2 || card[i]==19 && koz==3 || card[i]==27 && koz==4)
				{card[i]=100;}
				else if (card[i]==5 && koz==1 || card[i]==13 && koz==2 || card[i]==21 && koz==3 || card[i]==29 && koz==4)
				{card[i]=30;}
				else if (card[i]==6 && koz==1 || card[i]==14 && koz==2 || card[i]==22 && koz==3 || card[i]==30 && koz==4)
				{card[i]=40;}
				else if (card[i]==7 && koz==1 || card[i]==15 && koz==2 || card[i]==23 && koz==3 || card[i]==31 && koz==4)
				{card[i]=110;}
			}
			//прочие масти
			else 
				{
				// Off-suit cards keep the led-suit order but all score below -1, so they never
				// beat a card of the led suit.
				if (card[i]==0 || card[i]==8 || card[i]==16 || card[i]==24)
				{card[i]=-9;} 
				else if (card[i]==1
						|| card[i]==9
						|| card[i]==17
						|| card[i]==25)
						{card[i]=-8;}
				else if (card[i]==2
						|| card[i]==10
						|| card[i]==18
						|| card[i]==26)
					{card[i]=-7;}
				else if (card[i]==3
						|| card[i]==11
						|| card[i]==19
						|| card[i]==27)
					{card[i]=-3;}
				else if (card[i]==4
						|| card[i]==12
						|| card[i]==20
						|| card[i]==28)
					{card[i]=-6;}
					else if (card[i]==5
						|| card[i]==13
						|| card[i]==21
						|| card[i]==29)
					{card[i]=-5;}
					else if (card[i]==6
						|| card[i]==14
						|| card[i]==22
						|| card[i]==30)
					{card[i]=-4;}
					else if (card[i]==31
						|| card[i]==23
						|| card[i]==15
						|| card[i]==7)
					{card[i]=-2;}
				
				}
			
			
		}
			
		//решение
		{
		if (card[0]>card[1])
		{kartaRezult=1;
		}
		else
		{kartaRezult=2;}
		}
		return kartaRezult;
	}
	
	
	}
