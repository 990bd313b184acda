package com.norbenor.deberz2;

import java.util.Arrays;

/**
 * Resolves one four-card trick: scores each card id against the led suit and trump, picks the
 * winning seat and counts the trick's points. m and K1..K4 carry state from whoWillTake to sortK
 * and pointCalk, so an instance holds one trick at a time.
 */
public class Game {

    private static final String TAG = "myLogs";
    int K1, suitK1;
    int K2, suitK2;
    int K3, suitK3;
    int K4, suitK4;
    int whoTake = 0; // кто берет

    /**
     * Holds the raw ids, then their scores, then after sortK the scores in ascending order.
     */
    int[] m = new int[4];

    // кто будет брать и присваивать значение взятки каждой карте
    int whoWillTake(int kart1, int kart2, int kart3, int kart4, int tramp, int player) {

        int n = 0;

        // Reset so a player value outside 1..4 yields 0 rather than the previous winner.
        whoTake = 0;

        // создаем картам номиналы
        for(int i = 0; i<4; i++) {

            // The first pass fills all four slots; later passes only rewrite m[3] with kart4.
            if (n == 0) { m[n] = kart1; n++;}
            if (n == 1) { m[n] = kart2; n++;}
            if (n == 2) { m[n] = kart3; n++;}
            if (n == 3) { m[n] = kart4;}

        }


        // определяем масти для всех карт
        // масть первой карты

        if (kart1 < 8) {
            // The suit is the block of eight the id falls in: 0-7, 8-15, 16-23, 24 and up; e.g. id
            // 19 is suit 3.
            suitK1 = 1; // 1 = пик
        }
        if (kart1 < 16 && kart1 >= 8){
            suitK1 = 2; // 2 = крести
        }
        if (kart1 < 24 && kart1 >= 16){
            suitK1 = 3; // 3 = черви
        }
        if (kart1 >= 24) {
            suitK1 = 4; // 4 = буби
        }

        // масть второй карты

        if (kart2 < 8) {
            suitK2 = 1; // 1 = пик
        }
        if (kart2 < 16 && kart2 >= 8){
            suitK2 = 2; // 2 = крести
        }
        if (kart2 < 24 && kart2 >= 16){
            suitK2 = 3; // 3 = черви
        }
        if (kart2 >= 24) {
            suitK2 = 4; // 4 = буби
        }

        // масть третей карты

        if (kart3 < 8) {
            suitK3 = 1; // 1 = пик
        }
        if (kart3 < 16 && kart3 >= 8){
            suitK3 = 2; // 2 = крести
        }
        if (kart3 < 24 && kart3 >= 16){
            suitK3 = 3; // 3 = черви
        }
        if (kart3 >= 24) {
            suitK3 = 4; // 4 = буби
        }

        // масть четвертой карты

        if (kart4 < 8) {
            suitK4 = 1; // 1 = пик
        }
        if (kart4 < 16 && kart4 >= 8){
            suitK4 = 2; // 2 = крести
        }
        if (kart4 < 24 && kart4 >= 16){
            suitK4 = 3; // 3 = черви
        }
        if (kart4 >= 24) {
            suitK4 = 4; // 4 = буби
        }


        // присваем каждой карте значения взятки
        // в зависимости от козыря
        // 200 = джек козырной, 140 = девятка козырная
        // 100 = десятка козырная
        // 30 = кароль козырный, 40 = дама козыря
        // 110 = туз козырный
        // -2 = туз мастной старший
        // -3 = десятка мастная старшая, -4 = дама мастной старшая
        // -5 = король мастной старший
        // -7 = девятка мастная старшая

        for(int i = 0; i < 4; i++){

            // если масть карты совпадают

            if ((suitK1 == 1 && m[i] < 8) || (suitK1 == 2 && m[i] < 16 && m[i] >= 8)
                    | (suitK1 == 3 & m[i] < 24 & m[i] >= 16) | (suitK1 == 4 && m[i] >= 24)) {

                // если к нам пришла карта масть которой не соответствуюет козырю
                if ((m[i] < 8 && tramp != 1) || (m[i] < 16 && m[i] >= 8 && tramp != 2) |
                        (m[i] < 24 & m[i] >=16 && tramp != 3) | (m[i] >= 24 && tramp !=4)) {

                    // если карта не козыщная то
                    if (m[i] != 0 && m[i] != 8 && m[i] != 16 && m[i] != 24){if (m[i] != 1 && m[i] != 9 && m[i] != 17 && m[i] != 25){
                    if (m[i] != 2 && m[i] != 10 && m[i] != 18 && m[i] != 26){
                    if (m[i] != 3 && m[i] != 11 && m[i] != 19 && m[i] != 27){ // если другие карты
                    if (m[i] != 4 && m[i] != 12 && m[i] != 20 && m[i] != 28){
                    if (m[i] != 5 && m[i] != 13 && m[i] != 21 && m[i] != 29){
                    if (m[i] != 6 && m[i] != 14 && m[i] != 22 && m[i] != 30){
                    // Within a suit the rank is id % 8; led-suit non-trump ranks 0..7 score -1, 0,
                    // 1, 10, 2, 3, 4, 11, so the ace beats the ten. An id on no list, outside
                    // 0..31, stays as it is.
                    if (m[i] == 31 || m[i] == 23 || m[i] == 15 || m[i] == 7){ // если туз
                        m[i] = 11; // туз 11
                    }
                    }else { m[i] = 4; } // если дама
                    }else { m[i] = 3; }
                    }else { m[i] = 2; }
                    }else { m[i] = 10; }
                    }else { m[i] = 1; }
                    }else { m[i] = 0; } // если тел на 8
                    }else { m[i] = -1; } // если карта не козыщная
                }

                // если масть гети карты совпадает с козырем
                else {
                    // если джек козырный
                    if (m[i] == 4 && tramp == 1 || m[i] == 12 && tramp == 2 || m[i] == 20 && tramp == 3 || m[i] == 28 && tramp == 4) {m[i] = 200;}
                    else
                        // если девятка козырная
                        if (m[i] == 2 && tramp == 1 || m[i] == 10 && tramp == 2 || m[i] == 18 && tramp == 3 || m[i] == 26 && tramp == 4){m[i] = 140;}
                        else
                            if (m[i] == 0 && tramp == 1 || m[i] == 8 && tramp == 2  || m[i] == 16 && tramp == 3 || m[i] == 24 && tramp == 4){m[i] = 12;}
                            else
                                if (m[i] == 1 && tramp == 1 || m[i] == 9 && tramp == 2 || m[i] == 17 && tramp == 3 || m[i] == 25 && tramp == 4){m[i] = 13;}
                                else
                                    // если десять козырная
                                    if (m[i] == 3 && tramp == 1 || m[i] == 11 && tramp == 2 || m[i] == 19 && tramp == 3 || m[i] == 27 && tramp == 4){m[i] = 100;}
                                    else
                                        // если король козырный
                                        if (m[i] == 5 && tramp == 1 || m[i] == 13 && tramp == 2 || m[i] == 21 && tramp == 3 || m[i] == 29 && tramp == 4){m[i] = 30;}
                                        else
                                            // если дама козырная
                                            if (m[i] == 6 && tramp == 1 || m[i] == 14 && tramp == 2 || m[i] == 22 && tramp == 3 || m[i] == 30 && tramp == 4){m[i] = 40;}
                                            else
                                                // если туз козырный
                                                if (m[i] == 7 && tramp == 1 || m[i] == 15 && tramp == 2 || m[i] == 23 && tramp == 3 || m[i] == 31 && tramp == 4){m[i] = 110;}
                }
            }

            // если масть пришедшей карты НЕ совпадает с мастью карты игрока
            else {
                // если карта масть которой совпадает с мастью козыря
                if ((m[i] < 8 && tramp == 1) || (m[i] < 16 && m[i] >= 8 && tramp == 2 ) |
                        (m[i] < 24 & m[i] >=16 && tramp == 3) | (m[i] >= 24 && tramp ==4)) {

                    // если джек козырный
                    if (m[i] == 4 && tramp == 1 || m[i] == 12 && tramp == 2 || m[i] == 20 && tramp == 3 || m[i] == 28 && tramp == 4) {m[i] = 200;}
                    else
                        // если девятка козырная
                        if (m[i] == 2 && tramp == 1 || m[i] == 10 && tramp == 2 || m[i] == 18 && tramp == 3 || m[i] == 26 && tramp == 4){m[i] = 140;}
                        else
                            if (m[i] == 0 && tramp == 1 || m[i] == 8 && tramp == 2  || m[i] == 16 && tramp == 3 || m[i] == 24 && tramp == 4){m[i] = 12;}
                            else
                                if (m[i] == 1 && tramp == 1 || m[i] == 9 && tramp == 2 || m[i] == 17 && tramp == 3 || m[i] == 25 && tramp == 4){m[i] = 13;}
                                else
                                // если десять козырная
                                    if (m[i] == 3 && tramp == 1 || m[i] == 11 && tramp == 2 || m[i] == 19 && tramp == 3 || m[i] == 27 && tramp == 4){m[i] = 100;}
                                    else
                                    // если король козырный
                                        if (m[i] == 5 && tramp == 1 || m[i] == 13 && tramp == 2 || m[i] == 21 && tramp == 3 || m[i] == 29 && tramp == 4){m[i] = 30;}
                                        else
                                        // если дама козырная
                                            if (m[i] == 6 && tramp == 1 || m[i] == 14 && tramp == 2 || m[i] == 22 && tramp == 3 || m[i] == 30 && tramp == 4){m[i] = 40;}
                                            else
                                            // если туз козырный
                                                if (m[i] == 7 && tramp == 1 || m[i] == 15 && tramp == 2 || m[i] == 23 && tramp == 3 || m[i] == 31 && tramp == 4){m[i] = 110;}
                }

                // если масть карты быстрой не совпадает с козырем
                else {
                    // если масть пришедшей карты не совпадает с мастью козыря

                    // если карта не козыщная то
                    if (m[i] != 0 && m[i] != 8 && m[i] != 16 && m[i] != 24){if (m[i] != 1 && m[i] != 9 && m[i] != 17 && m[i] != 25){
                    if (m[i] != 2 && m[i] != 10 && m[i] != 18 && m[i] != 26){
                    if (m[i] != 3 && m[i] != 11 && m[i] != 19 && m[i] != 27){ // если другие карты
                    if (m[i] != 4 && m[i] != 12 && m[i] != 20 && m[i] != 28){
                    if (m[i] != 5 && m[i] != 13 && m[i] != 21 && m[i] != 29){
                    if (m[i] != 6 && m[i] != 14 && m[i] != 22 && m[i] != 30){
                    if (m[i] == 31 || m[i] == 23 || m[i] == 15 || m[i] == 7){ // если туз
                        // Cards of neither the led suit nor trump score -9 to -2, below every
                        // led-suit card, yet keep their rank order so pointCalk can still count
                        // them.
                        m[i] = -2; // туз -2
                    }
                    }else { m[i] = -4; } // если дама
                    }else { m[i] = -5; }
                    }else { m[i] = -6; }
                    }else { m[i] = -3; }
                    }else { m[i] = -7; }
                    }else { m[i] = -8; } // если тел на 8
                    }else { m[i] = -9; } // если карта не козыщная


                }
            }
        }

        // K1..K4 keep the scores in seat order because sortK sorts m in place; copied after that
        // call they would no longer tell which card was played by whom.
        K1 = m[0];
        K2 = m[1];
        K3 = m[2];
        K4 = m[3];

        // Every score is distinct across the three scales (trump 12 to 200, led suit -1 to 11,
        // other suits -9 to -2), so the top value matches exactly one of K1..K4. Since m[0] always
        // sets the led suit, a card of another non-trump suit can never take the trick.
        whoTake = sortK(m, player);

        return whoTake;
    }

    // создаем метод сортировки и закидвания взятки победителю
    public int sortK(int[] t, int player){

        // This sorts the caller's array in place, so from whoWillTake it reorders m. It relies on
        // K1..K4 left by the last whoWillTake and on t having at least four slots.
        Arrays.sort(t);

        // int player - узнаем какой игрок взял, т.е. кто ходил больше всех

        if (player == 4){
            // Card k of the trick is credited to seat ((player + k - 1) % 4) + 1; e.g. player 3
            // gives K2 to seat 1. For a player outside 1..4 whoTake keeps its earlier value, which
            // is 0 when called from whoWillTake.
            if (t[3] == K1){whoTake = 1;} // бот 1 взял свои карты
            if (t[3] == K2){whoTake = 2;} // бот 2 взял свои карты
            if (t[3] == K3){whoTake = 3;} // бот 3 взял свои карты
            if (t[3] == K4){whoTake = 4;} // человек взял свои карты
        }

        if (player == 3){
            if (t[3] == K1){whoTake = 4;} // человек взял свои карты
            if (t[3] == K2){whoTake = 1;} // бот 1 взял свои карты
            if (t[3] == K3){whoTake = 2;} // бот 2 взял свои карты
            if (t[3] == K4){whoTake = 3;} // бот 3 взял свои карты
        }

        if (player == 2){
            if (t[3] == K1){whoTake = 3;} // бот 3 взял свои карты
            if (t[3] == K2){whoTake = 4;} // человек взял свои карты
            if (t[3] == K3){whoTake = 1;} // бот 1 взял свои карты
            if (t[3] == K4){whoTake = 2;} // бот 2 взял свои карты
        }

        if (player == 1){
            if (t[3] == K1){whoTake = 2;} // бот 2 взял свои карты
            if (t[3] == K2){whoTake = 3;} // бот 3 взял свои карты
            if (t[3] == K3){whoTake = 4;} // человек взял свои карты
            if (t[3] == K4){whoTake = 1;} // бот 1 взял свои карты
        }

        return whoTake;
    }

    // счет очков подсчет
    public int pointCalk(){

        // This reads the scores left in m by the last whoWillTake; their sorted order does not
        // change the sum. Scores 12, 13, -1, 0, 1, -7, -8 and -9 add nothing. Example: trump jack
        // 200, led ace 11, off-suit ten -3 and led 0 give 20 + 11 + 10 = 41.
        int point = 0; // определяем какие очки набрал победитель

        // начинаем подсчет

        for (int i = 0; i< 4; i++){
            if (m[i] == 200) {point += 20;} // джек козырный -20 карты
            if (m[i] == 140) {point += 14;} // девкнака козырная -14 карты
            if (m[i] == 110 || m[i] == 11 || m[i] == -2) {point += 11;} // туз -11 карты
            if (m[i] == 40 || m[i] == 4 || m[i] == -4) {point += 4;} // дама -4 карты
            if (m[i] == 30 || m[i] == 3 || m[i] == -5) {point += 3;} // король -3 карты
            // 2 and -6 are rank 4 (ids 4, 12, 20, 28) outside trump; as trump that rank is the 200
            // above.
            if (m[i] == 2 || m[i] == -6) {point += 2;}
            if (m[i] == 100 || m[i] == 10 || m[i] == -3) {point += 10;} // десятка -10 карт
        }

        return point;
    }

    // создаем цепочку карт которую разыгруем
    public int[] gameCard(int[] over, int kart1, int kart2, int kart3, int kart4, int numVzatki){

        int n = 0;

        for(int i = 0; i<4; i++) {

            // Writes the four cards to over[numVzatki..numVzatki+3], so over needs at least
            // numVzatki + 4 slots. The caller's counter is not advanced; the same array comes back
            // filled.
            if (n == 0) { over[numVzatki] = kart1; numVzatki++; n++;}
            if (n == 1) { over[numVzatki] = kart2; numVzatki++; n++;}
            if (n == 2) { over[numVzatki] = kart3; numVzatki++; n++;}
            if (n == 3) { over[numVzatki] = kart4;}

        }


        return over;
    }
}
