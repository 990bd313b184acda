/*
 * Checks the first six cards of a hand for the first code of a suit (0, 8, 16 or 24 for suits
 * 1..4). iHave7 answers yes or no, and iHave returns the code found or 0.
 */
package com.norbenor.deberz2;

public class Ifhave7 {
    private static final String TAG ="myLogs" ;

    boolean iHave7(int[] cards, int suit) {
        boolean have7 = false;
        int i,kart=0;
        int kart1=0;if (suit==1) kart=0;
        if (suit==2) kart=8;
        if (suit==3) kart=16;
        if (suit==4) kart=24;
        for (i=0; i<6; i++){
            if (suit==1 && cards[i]==kart) {have7=true; kart1=cards[i];}
            if (suit==2 && cards[i]==kart) {have7=true; kart1=cards[i];}
            if (suit==3 && cards[i]==kart) {have7=true; kart1=cards[i];}
            if (suit==4 && cards[i]==kart) {have7=true; kart1=cards[i];}
        }
        return have7;
    }
    /**
     * For suit 1 the found code is itself 0, so a hit and a miss return the same value; iHave7
     * tells them apart.
     */
    int iHave(int[] cards, int suit) {
        int i,kart=0,numKart=0;
        if (suit==1) kart=0;
        if (suit==2) kart=8;
        if (suit==3) kart=16;
        if (suit==4) kart=24;
        for (i=0; i<6; i++){
            if (suit==1 && cards[i]==kart) {numKart=cards[i];
            }
            if (suit==2 && cards[i]==kart) {numKart=cards[i];
            }
            if (suit==3 && cards[i]==kart) {numKart=cards[i];
            }
            if (suit==4 && cards[i]==kart) {numKart=cards[i];
            }

        }
        return numKart;
    }
}
