/*
 * Decides who wins a three-card trick and what it is worth. whoWillTake turns the first three card
 * codes (0..31, eight per suit) into rank values in m. Every trump ranks above every led-suit
 * card, and those rank above the rest. sortK then maps the position of the highest rank to a
 * player number. K1..K3 keep the unsorted ranks for that lookup, and pointCalk must follow
 * whoWillTake because it scores the values left in m; gameCard copies the three cards into a pile
 * array.
 */
package com.norbenor.deberz2;

import java.util.Arrays;

public class GamePl3 {
    int whoTake = 0;
    /**
     * Holds the card codes, then their rank values, then those values sorted; pointCalk reads it
     * afterwards.
     */
    int m[] = new int[3];
    /**
     * Rank values of the first, second and third card, saved because sortK sorts m in place.
     */
    int K1;
    int K2;
    int K3;
    int suitK1;
    int suitK2;
    int suitK3;
    private static final String TAG = "myLogs";

    /**
     * Cards must be distinct codes 0..31 and tramp a suit 1..4. The first card always ranks as led
     * or trump, so the highest rank is unique.
     */
    int whoWillTake(int kart1, int kart2, int kart3, int kart4, int tramp, int player) {
        int i, n = 0;
        whoTake = 0;
        // The passes leave m = {kart1, kart2, kart3}; later passes just rewrite m[2].
        for (i = 0; i < 3; i++) {
            if (n==0){
                m[n]=kart1;
                n++;
            }if (n==1){
                m[n]=kart2;
                n++;
            }if (n==2){
                m[n]=kart3;
            }
        }
        // 3 узнаем масти и переводим их в их цветные ранги для сравнения
        // масти нумеруются 1..4 по блокам из 8 карт
        if (kart1<8) suitK1=1;if (kart1<16&&kart1>=8) suitK1=2;if(kart1<24&&kart1>=16)suitK1=3;if(kart1>=24)suitK1=4;
        if (kart2<8) suitK2=1;if (kart2<16&&kart2>=8) suitK2=2;if(kart2<24&&kart2>=16)suitK2=3;if(kart2>=24)suitK2=4;
        if (kart3<8) suitK3=1;if (kart3<16&&kart3>=8) suitK3=2;if(kart3<24&&kart3>=16)suitK3=3;if(kart3>=24)suitK3=4;
        // 4 ранжируем карты
        for (i = 0; i < 3; i++) {
            // если масть совпадает с мастью первой карты
            if ((suitK1==1 && m[i]<8)||(suitK1==2 && m[i]<16&&m[i]>=8)||(suitK1==3 &m[i]<24&&m[i]>=16)||(suitK1==4&&m[i]>=24)){
                // если масть не козырь, то значения небольшие
                if ((m[i]<8&&tramp!=1)||(m[i]<16&&m[i]>=8&&tramp!=2)||(m[i]<24&&m[i]>=16&&tramp!=3)||(m[i]>=24&&tramp!=4)) {
                    // Offsets within the suit (code mod 8) 0,1,2,4,5,6,3,7 become
                    // -1,0,1,2,3,4,10,11, all below the lowest trump rank 12.
                    if (m[i] == 0 || m[i] == 8 || m[i] == 16 || m[i] == 24) {
                        m[i] = -1;
                    } else if (m[i] == 1 || m[i] == 9 || m[i] == 17 || m[i] == 25) {
                        m[i] = 0;
                    } else if (m[i] == 2 || m[i] == 10 || m[i] == 18 || m[i] == 26) {
                        m[i] = 1;
                    } else if (m[i] == 3 || m[i] == 11 || m[i] == 19 || m[i] == 27) {
                        m[i] = 10;
                    } else if (m[i] == 4 || m[i] == 12 || m[i] == 20 || m[i] == 28) {
                        m[i] = 2;
                    } else if (m[i] == 5 || m[i] == 13 || m[i] == 21 || m[i] == 29) {
                        m[i] = 3;
                    } else if (m[i] == 6 || m[i] == 14 || m[i] == 22 || m[i] == 30) {
                        m[i] = 4;
                    } else if (m[i] == 31 || m[i] == 23 || m[i] == 15 || m[i] == 7) {
                        m[i] = 11;
                    }
                }//если масть козырь то значение положительное дофига
                else if ((m[i]<8&&tramp==1)||(m[i]<16&&m[i]>=8&&tramp==2)||(m[i]<24&&m[i]>=16&&tramp==3)||(m[i]>=24&&tramp==4)) {
                    // Trump offsets 0,1,5,6,3,7,2,4 become 12,13,30,40,100,110,140,200.
                    if ((m[i] == 4 && tramp == 1) || (m[i] == 12 && tramp == 2) || (m[i] == 20 && tramp == 3) || (m[i] == 28 && tramp == 4)) {
                        m[i] = 200;
                    } else if ((m[i] == 2 && tramp == 1) || (m[i] == 10 && tramp == 2) || (m[i] == 18 && tramp == 3) || (m[i] == 26 && tramp == 4)) {
                        m[i] = 140;
                    } else if ((m[i] == 0 && tramp == 1) || (m[i] == 8 && tramp == 2) || (m[i] == 16 && tramp == 3) || (m[i] == 24 && tramp == 4)) {
                        m[i] = 12;
                    } else if ((m[i] == 1 && tramp == 1) || (m[i] == 9 && tramp == 2) || (m[i] == 17 && tramp == 3) || (m[i] == 25 && tramp == 4)) {
                        m[i] = 13;
                    } else if ((m[i] == 3 && tramp == 1) || (m[i] == 11 && tramp == 2) || (m[i] == 19 && tramp == 3) || (m[i] == 27 && tramp == 4)) {
                        m[i] = 100;
                    } else if ((m[i] == 5 && tramp == 1) || (m[i] == 13 && tramp == 2) || (m[i] == 21 && tramp == 3) || (m[i] == 29 && tramp == 4)) {
                        m[i] = 30;
                    } else if ((m[i] == 6 && tramp == 1) || (m[i] == 14 && tramp == 2) || (m[i] == 22 && tramp == 3) || (m[i] == 30 && tramp == 4)) {
                        m[i] = 40;
                    } else if ((m[i] == 7 && tramp == 1) || (m[i] == 15 && tramp == 2) || (m[i] == 23 && tramp == 3) || (m[i] == 31 && tramp == 4)) {
                        m[i] = 110;
                    }

                }
            } else if ((m[i]<8&&tramp==1)||(m[i]<16&&m[i]>=8&&tramp==2)||(m[i]<24&&m[i]>=16&&tramp==3)||(m[i]>=24&&tramp==4)){
                // Same trump table, so a trump ranks the same whether or not its suit was led.
                if ((m[i]==4&&tramp==1)||(m[i]==12&&tramp==2)||(m[i]==20&&tramp==3)||(m[i]==28&&tramp==4)){
                    m[i]=200;}
                else if ((m[i]==2&&tramp==1)||(m[i]==10&&tramp==2)||(m[i]==18&&tramp==3)||(m[i]==26&&tramp==4)) {
                    m[i]=140;}
                else if ((m[i]==0&&tramp==1)||(m[i]==8&&tramp==2)||(m[i]==16&&tramp==3)||(m[i]==24&&tramp==4)) {
                    m[i]=12;}
                else if ((m[i]==1&&tramp==1)||(m[i]==9&&tramp==2)||(m[i]==17&&tramp==3)||(m[i]==25&&tramp==4)) {
                    m[i]=13;}
                else if ((m[i]==3&&tramp==1)||(m[i]==11&&tramp==2)||(m[i]==19&&tramp==3)||(m[i]==27&&tramp==4)) {
                    m[i]=100;}
                else if ((m[i]==5&&tramp==1)||(m[i]==13&&tramp==2)||(m[i]==21&&tramp==3)||(m[i]==29&&tramp==4)) {
                    m[i]=30;}
                else if ((m[i]==6&&tramp==1)||(m[i]==14&&tramp==2)||(m[i]==22&&tramp==3)||(m[i]==30&&tramp==4)) {
                    m[i]=40;}
                else if ((m[i]==7&&tramp==1)||(m[i]==15&&tramp==2)||(m[i]==23&&tramp==3)||(m[i]==31&&tramp==4)) {
                    m[i]=110;}
            } else {
                // чужая некозырная масть — отрицательные значения
                if (m[i]==0||m[i]==8||m[i]==16||m[i]==24){
                    // Off-suit ranks -9..-2 follow the led order but sit below its lowest value
                    // -1, so such a card never wins.
                    m[i]=-9;
                } else if (m[i]==1||m[i]==9||m[i]==17||m[i]==25){
                    m[i]=-8;
                } else if (m[i]==2||m[i]==10||m[i]==18||m[i]==26){
                    m[i]=-7;
                } else if (m[i]==3||m[i]==11||m[i]==19||m[i]==27){
                    m[i]=-3;
                } else if (m[i]==4||m[i]==12||m[i]==20||m[i]==28){
                    m[i]=-6;
                } else if (m[i]==5||m[i]==13||m[i]==21||m[i]==29){
                    m[i]=-5;
                } else if (m[i]==6||m[i]==14||m[i]==22||m[i]==30){
                    m[i]=-4;
                } else if (m[i]==31||m[i]==23||m[i]==15||m[i]==7){
                    m[i]=-2;
                }
            }
        }

        K1 = m[0];
        K2 = m[1];
        K3 = m[2];

        // 5 сортируем по возрастанию 0 1 2 м н в позиции
        whoTake = sortK(m, player);
        return whoTake; // возвращаем номер игрока кто взял взятку
    }

    /**
     * Sorts t in place and finds which of K1..K3 equals the largest value. Position p maps to
     * (player + p - 1) mod 3 + 1, e.g. player 2 with p = 1 gives 3. Other player values leave
     * whoTake unchanged, which whoWillTake has reset to 0.
     */
    public int sortK(int t[], int player) {   // сортировка карт
        Arrays.sort(t);
        if (player == 3) {
            if (t[2] == K1) whoTake = 1;
            if (t[2] == K2) whoTake = 2;
            if (t[2] == K3) whoTake = 3;
        }
        if (player == 2) {
            if (t[2] == K1) whoTake = 3;
            if (t[2] == K2) whoTake = 1;
            if (t[2] == K3) whoTake = 2;
        }
        if (player == 1) {
            if (t[2] == K1) whoTake = 2;
            if (t[2] == K2) whoTake = 3;
            if (t[2] == K3) whoTake = 1;
        }
        return whoTake;
    }

    /**
     * Sums points over the three ranks in m, recognising each card's trump, led and off-suit
     * value: 200→20, 140→14, 110/11/-2→11, 100/10/-3→10, 40/4/-4→4, 30/3/-5→3, 2/-6→2, the rest 0.
     * Example: {-6, 10, 200} scores 2 + 10 + 20 = 32.
     */
    public int pointCalk() {   // считаем сколько баз в сумме сидит в массиве
        int i, point = 0;
        for (i = 0; i < 3; i++) {
            if (m[i] == 200) point = point + 20;
            if (m[i] == 140) point = point + 14;
            if (m[i] == 110 || m[i] == 11 || m[i] == -2) point = point + 11;
            if (m[i] == 40 || m[i] == 4 || m[i] == -4) point = point + 4;
            if (m[i] == 30 || m[i] == 3 || m[i] == -5) point = point + 3;
            if (m[i] == 2 || m[i] == -6)  point = point + 2;
            if (m[i] == 100 || m[i] == 10 || m[i] == -3) point = point + 10;
        }
        return point;
    }
    /**
     * Writes kart1..kart3 to over[numVzatki..numVzatki+2] in the first loop pass, since n reaches
     * 3 there, and returns the same array. numVzatki is a copy, so the caller advances its own
     * index by 3. A start within two slots of the end throws ArrayIndexOutOfBoundsException.
     */
    public int[] gameCard(int over[], int kart1, int kart2, int kart3, int kart4, int numVzatki) {   // сохраняем в массив взятку

        int i, n = 0;
        for (i = 0; i < 4; i++) {
            if (n == 0) {
                over[numVzatki] = kart1;
                numVzatki++;
                n++;
            }
            if (n == 1) {
                over[numVzatki] = kart2;
                numVzatki++;
                n++;
            }
            if (n == 2) {
                over[numVzatki] = kart3;
                numVzatki++;
                n++;
            }
        }
        return over;
    }
}
