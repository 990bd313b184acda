/*
 * Decides whether one player's declared combinations beat the best combination recorded so far
 * among four seats. check takes the player's array t and the current best t1 and tries categories
 * from highest to lowest: deberz, fifty with terz, fifty, two terzes, then terz. It either lets t
 * take over outright or passes both arrays to a rost comparison, which copies t into t1 only when
 * t wins. Results come back through the returned array and the fields whoseTerz1, pointTerz1 and
 * out, which the caller reads after each check. The rost methods read whoseTerz1, so they depend
 * on check having set it first.
 */
package com.norbenor.deberz2;

import android.util.Log;

public class CheckTerzPl3or2 {
    private static final String TAG = "myLogs";
    /**
     * Seat holding the best combination after the latest check, and the current holder that the
     * rost tie-breaks compare a challenger against.
     */
    int whoseTerz1 = 0;
    /**
     * Announcement for the winning combination, or the caller's previous text when nothing new
     * won.
     */
    String out = "";
    String out1 = "";
    /**
     * Points of the best combination after check; stays 0 inside check until a branch wins.
     */
    int pointTerz1 = 0;

    /**
     * In t and t1, -1 marks an empty slot. Slots 2, 3 and 5 hold card values for a terz, a fifty
     * and a second terz, and slot 6 marks a seventy. The returned array is the best combination
     * after this player.
     */
    public int[] check(int[] t, int[] t1, int player, String name1, String name2, String name3, String name4, int pointTerz, String textTerz, int whoseTerz, int whoseObaz, int maxPointGame) {

        // Reset on every call so a previous player's result does not leak in; whoseTerz1 starts as
        // the current holder because the rost tie-breaks compare against it.
        pointTerz1 = 0;
        whoseTerz1 = whoseTerz;
        out = "";
        String name = "";
        // A player number outside 1 to 4 leaves name empty in the message.
        if(player ==1){
            name = name1;
        }
        if(player ==2){
            name = name2;
        }
        if(player ==3){
            name = name3;
        }
        if(player ==4){
            name = name4;
        }

        // Slot 6 filled while slots 3, 4 and 5 hold consecutive values of one suit, such as 10, 11
        // and 12, scores maxPointGame instead of 70.
        if (isDeberz(t)) {
            Log.d(TAG, "есть деберц");
            for (int i = 0; i < 9; i++) {
                t1[i] = t[i];
            }
            whoseTerz1 = player;
            pointTerz1 = maxPointGame;
            out = "У игрока "+name+" Деберц.";
        }else
        // A 70 takes no deberz; against another 70 the higher fifty wins.
        if (t[6] != -1 && (t1[6] == -1 || !isDeberz(t1) && rostPolt(t, t1, whoseObaz, player)[0] == t[0])) {
            // rostPolt runs inside the condition above and may already have copied t into t1;
            // element 0 matching afterwards means t's fifty won.
            Log.d(TAG, "есть полтинник и терц");
            for (int i = 0; i < 9; i++) {
                t1[i] = t[i];
            }
            whoseTerz1 = player;
            pointTerz1 = 70;
            out = "У игрока "+name+" полтинник и терц.";
        }else
        if ((t1[6] == -1) && (t[3] != -1) && (t1[3] == -1) && (t[5] == -1) && (t[6] == -1)) { //есть и ещё не было
            Log.d(TAG, "есть 50  и ещё не было");
            for (int i = 0; i < 9; i++) {
                t1[i] = t[i];
            }
            whoseTerz1 = player;
            pointTerz1 = 50;
            out = "У игрока "+name+" полтинник.";
        }else
        if (t[3] != -1 && t1[3] != -1 && t1[6] == -1) { //есть и был
            Log.d(TAG, "есть 50");
            // rostPolt changes t1 only when t wins, so element 0 of the result matching t tells
            // whether the player took over.
            t1 = rostPolt(t,t1,whoseObaz,player);
            if(t1[0] == t[0]) {
                whoseTerz1 = player;
                pointTerz1 = 50;
                out = "У игрока "+name+" полтинник.";
                Log.d(TAG, "проходит");
            }
        }else
        if ((t1[5] == -1) && (t1[3] == -1) && (t1[2] == -1) && (t[5] != -1)) { ///есть 2 терца, терцов не было
            Log.d(TAG, "есть 2 терца небыло терцов");
            for (int i = 0; i < 9; i++) {
                t1 = t;
            }
            whoseTerz1 = player;
            pointTerz1 = 40;
            out = "У игрока "+name+" два терца. ";
        }else
        if ((t1[5] == -1) && (t1[3] == -1) && (t1[2] != -1) && (t[5] != -1)) { //есть 2 терца, был терц
            Log.d(TAG, "2 терца, был терц  ");
            // t's two terzes challenge t1's single terz.
            t1 = rost2TerzAfterTerz(t,t1,whoseObaz,player);
            if(t1[0] == t[0]) {
                whoseTerz1 = player;
                pointTerz1 = 40;
                out = "У игрока "+name+" два терца.";
                Log.d(TAG, "проходит");
            }
        }else
        if ((t1[2] == -1) && (t[2] != -1)) { //есть и ещё не было
            Log.d(TAG, "есть терц и ещё не было");
            for (int i = 0; i < 9; i++) {
                t1[i] = t[i];
            }
            whoseTerz1 = player;
            pointTerz1 = 20;
            out = "У игрока "+name+" терц.";
        }else
        if ((t1[2] != -1) && (t[2] != -1) && (t1[3] == -1)) { ///есть и был
            Log.d(TAG, "есть терц");
            t1 = rostTerz(t,t1,whoseObaz,player);
            if(t1[0] == t[0])
            {
                whoseTerz1 = player;
                pointTerz1 = 20;
                out = "У игрока "+name+" терц. ";
                Log.d(TAG, "проходит");
            }
        }else
        if ((t1[2] != -1) && (t[2] != -1) && (t1[5] != -1) && (t1[6] == -1)) { ///есть и был
            Log.d(TAG, "есть терц после 2х");
            // t's single terz challenges t1's two terzes.
            t1 = rost2TerzAfter2Terz(t,t1,whoseObaz,player);
            if(t1[0] == t[0]) {
                Log.d(TAG, "проходит");
                whoseTerz1 = player;
                pointTerz1 = 20;
                out = "У игрока "+name+" терц.";
            }
        }

        // When no branch won, the caller's previous message, points and holder carry over, so a
        // losing player leaves the standings unchanged.
        if(out == "")
            out = textTerz;
        if(pointTerz1 == 0)
            pointTerz1 = pointTerz;
        if(whoseTerz1 == 0)
            whoseTerz1 = whoseTerz;
        return t1;
    }

    /**
     * Compares the terz in slot 2 of t and t1 by rank within suit. Subtracting the suit base (0,
     * 8, 16 or 24) turns 13 into rank 5 and 21 into rank 5, which is a tie. A higher rank copies t
     * into t1, and a tie goes to seat precedence. Otherwise t1 comes back untouched.
     */
    public int[] rostTerz(int[] t,int[] t1,int whoseObaz,int player){ ///есть и был
        int n1 =0;
        int n2 = 0;
        // An empty slot (-1) keeps base 0 and so ranks -1, below any card.
        if (t[2] < 16 && t[2] >= 8)
            n1 = 8;
        if (t[2] < 24 && t[2] >= 16)
            n1 = 16;
        if (t[2] >= 24)
            n1 = 24;
        if (t1[2] < 16 && t1[2] >= 8)
            n2 = 8;
        if (t1[2] < 24 && t1[2] >= 16)
            n2 = 16;
        if (t1[2] >= 24)
            n2 = 24;
        if ((t[2] - n1 ) > (t1[2]-n2)) {
            for (int i = 0; i < 9; i++) {
                t1[i] = t[i];
            }
        }

        // On a tie, precedence runs cyclically from seat whoseObaz. With whoseObaz 3 the order is
        // 3, 4, 1, 2, so player 1 takes over from holder 2 but not from holder 4. With whoseObaz 1
        // the lower seat number wins.
        if ((t[2] - n1) == (t1[2] - n2)){
            if (whoseObaz == 1 && (player< whoseTerz1)){
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 2 && ((player==4 && whoseTerz1==1)||(player==3&&(whoseTerz1==4||whoseTerz1==1))||player==2)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 3 && ((player==1 && whoseTerz1==2)||(player==4&&(whoseTerz1==1||whoseTerz1==2))||player==3)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 4 && ((player==2 && whoseTerz1==3)||(player==1&&(whoseTerz1==2||whoseTerz1==3))||player==4)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
        }

        return t1;
    }

    /**
     * Compares t, holding two terzes in slots 2 and 5, with t1, holding one in slot 2. Either of
     * t's terzes outranking t1's wins: ranks 3 and 6 against 5 copy t because of the second terz.
     */
    public int[] rost2TerzAfterTerz (int[] t,int[] t1,int whoseObaz,int player){ ///есть и был
        int n1 =0;
        int n2 = 0;
        int n3 = 0;
        if (t[2] < 16 && t[2] >= 8)
            n1 = 8;
        if (t[2] < 24 && t[2] >= 16)
            n1 = 16;
        if (t[2] >= 24)
            n1 = 24;
        if (t1[2] < 16 && t1[2] >= 8)
            n2 = 8;
        if (t1[2] < 24 && t1[2] >= 16)
            n2 = 16;
        if (t1[2] >= 24)
            n2 = 24;
        if (t[5] < 16 && t[5] >= 8)
            n3 = 8;
        if (t[5] < 24 && t[5] >= 16)
            n3 = 16;
        if (t[5] >= 24)
            n3 = 24;
        if (((t[2] - n1) > (t1[2]-n2))||((t[5] - n3) > (t1[2]-n2))) {
            for (int i = 0; i < 9; i++) {
                t1[i] = t[i];
            }
        }

        // A tie on the first terz, with the second not higher, goes to seat precedence.
        if (((t[2] - n1) == (t1[2] - n2))&&((t[5] - n3) <= (t1[2] - n2))) {
            if (whoseObaz == 1 && (player< whoseTerz1)){
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 2 && ((player==4 && whoseTerz1==1)||(player==3&&(whoseTerz1==4||whoseTerz1==1))||player==2)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 3 && ((player==1 && whoseTerz1==2)||(player==4&&(whoseTerz1==1||whoseTerz1==2))||player==3)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 4 && ((player==2 && whoseTerz1==3)||(player==1&&(whoseTerz1==2||whoseTerz1==3))||player==4)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
        }

        // A tie on the second terz counts only when the first is lower, so equal first and second
        // terzes are handled once, above.
        if (((t[5] - n3) == (t1[2] - n2))&&((t[2] - n1) < (t1[2] - n2))) {
            if (whoseObaz == 1 && (player< whoseTerz1)){
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 2 && ((player==4 && whoseTerz1==1)||(player==3&&(whoseTerz1==4||whoseTerz1==1))||player==2)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 3 && ((player==1 && whoseTerz1==2)||(player==4&&(whoseTerz1==1||whoseTerz1==2))||player==3)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 4 && ((player==2 && whoseTerz1==3)||(player==1&&(whoseTerz1==2||whoseTerz1==3))||player==4)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
        }

        return t1;
    }

    /**
     * Compares t's single terz in slot 2 with t1's two terzes in slots 2 and 5. t must outrank
     * both to win outright, for example rank 6 against ranks 4 and 5.
     */
    public int[] rost2TerzAfter2Terz (int[] t,int[] t1,int whoseObaz,int player){ ///есть и был
        int n1 =0;
        int n2 = 0;
        int n3 = 0;
        if (t[2] < 16 && t[2] >= 8)
            n1 = 8;
        if (t[2] < 24 && t[2] >= 16)
            n1 = 16;
        if (t[2] >= 24)
            n1 = 24;
        if (t1[2] < 16 && t1[2] >= 8)
            n2 = 8;
        if (t1[2] < 24 && t1[2] >= 16)
            n2 = 16;
        if (t1[2] >= 24)
            n2 = 24;

        if (t1[5] < 16 && t1[5] >= 8)
            n3 = 8;
        if (t1[5] < 24 && t1[5] >= 16)
            n3 = 16;
        if (t1[5] >= 24)
            n3 = 24;
        if (((t[2] - n1) > (t1[2]-n2))&&((t[2] - n1) > (t1[5]-n3))) {
            for (int i = 0; i < 9; i++) {
                t1[i] = t[i];
            }
        }

        // A tie with t1's first terz, while not below its second, goes to seat precedence.
        if (((t[2] - n1) == (t1[2] - n2))&&((t[2] - n1) >= (t1[5] - n3))) {
            if (whoseObaz == 1 && (player< whoseTerz1)){
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 2 && ((player==4 && whoseTerz1==1)||(player==3&&(whoseTerz1==4||whoseTerz1==1))||player==2)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 3 && ((player==1 && whoseTerz1==2)||(player==4&&(whoseTerz1==1||whoseTerz1==2))||player==3)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 4 && ((player==2 && whoseTerz1==3)||(player==1&&(whoseTerz1==2||whoseTerz1==3))||player==4)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
        }

        // A tie with t1's second terz counts only when t is above the first terz.
        if (((t[2] - n1) == (t1[5] - n3))&&((t[2] - n1) > (t1[2] - n2))) {
            if (whoseObaz == 1 && (player< whoseTerz1)){
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 2 && ((player==4 && whoseTerz1==1)||(player==3&&(whoseTerz1==4||whoseTerz1==1))||player==2)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 3 && ((player==1 && whoseTerz1==2)||(player==4&&(whoseTerz1==1||whoseTerz1==2))||player==3)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 4 && ((player==2 && whoseTerz1==3)||(player==1&&(whoseTerz1==2||whoseTerz1==3))||player==4)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
        }

        return t1;
    }

    /**
     * Applies the same rank comparison and seat tie-break as rostTerz to the fifty in slot 3.
     */
    public int[] rostPolt(int[] t,int[] t1,int whoseObaz,int player){ ///есть полтинник и был
        int n1 =0;
        int n2 = 0;
        if (t[3] < 16 && t[3] >= 8)
            n1 = 8;
        if (t[3] < 24 && t[3] >= 16)
            n1 = 16;
        if (t[3] >= 24)
            n1 = 24;
        if (t1[3] < 16 && t1[3] >= 8)
            n2 = 8;
        if (t1[3] < 24 && t1[3] >= 16)
            n2 = 16;
        if (t1[3] >= 24)
            n2 = 24;
        if ((t[3] - n1 ) > (t1[3]-n2)) {
            for (int i = 0; i < 9; i++) {
                t1[i] = t[i];
            }
        }

        if ((t[3] - n1) == (t1[3] - n2)){
            if (whoseObaz == 1 && (player< whoseTerz1)){
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 2 && ((player==4 && whoseTerz1==1)||(player==3&&(whoseTerz1==4||whoseTerz1==1))||player==2)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 3 && ((player==1 && whoseTerz1==2)||(player==4&&(whoseTerz1==1||whoseTerz1==2))||player==3)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
            if (whoseObaz == 4 && ((player==2 && whoseTerz1==3)||(player==1&&(whoseTerz1==2||whoseTerz1==3))||player==4)) {
                for (int i = 0; i < 9; i++) {
                    t1[i] = t[i];
                }
            }
        }

        return t1;
    }

    /**
     * Requires slot 6 to be set and slots 3, 4 and 5 to hold consecutive values, with slots 3 and
     * 4 in the same suit (value / 8).
     */
    private boolean isDeberz(int t[]) {
        return (t[6] != -1) && (t[3] == t[4] - 1) && (t[3] == (t[5] - 2)) && (t[3] / 8 == t[4] / 8);
    }
}
