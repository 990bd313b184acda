package com.norbenor.deberz2;

import java.util.Arrays;

/**
 * Two-player form of Game: a trick is kart1 and kart2, with kart3 and kart4 accepted but never
 * read. Ids, suit blocks and score scales are the same as in Game.
 */
public class GamePl2 {

    private static final String TAG = "myLogs";
    int K1, suitK1;
    int K2, suitK2;
    int K3, suitK3;
    int whoTake = 0; // кто берет

    /**
     * Holds the two ids, then their scores, then after sortK the scores in ascending order.
     */
    int[] m = new int[2];

    // кто будет брать и присваивать значение взятки каждой карте
    int whoWillTake(int kart1, int kart2, int kart3, int kart4, int tramp, int player) {

        int n = 0;

        // Reset so a player value other than 1 or 2 yields 0 rather than the previous winner.
        whoTake = 0;

        // создаем картам номиналы
        for(int i = 0; i<2; i++) {

            // The first pass fills both slots; the second only rewrites m[1] with kart2.
            if (n == 0) { m[n] = kart1; n++;}
            if (n == 1) { m[n] = kart2;}

        }


        // определяем масти для всех карт
        // масть первой карты

        if (kart1 < 8) {
            // The suit is the block of eight the id falls in: 0-7, 8-15, 16-23, 24 and up.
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

        for(int i = 0; i < 2; i++){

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
                    // Led-suit non-trump ranks 0..7 score -1, 0, 1, 10, 2, 3, 4, 11; an id outside
                    // 0..31 stays as it is.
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
                        // Off-suit non-trump cards score below every led-suit card, so they never
                        // take the trick.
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

        // Saved before sortK sorts m in place, so K1 and K2 still tell which card came first.
        K1 = m[0];
        K2 = m[1];

        // Scores never repeat across trump (12 to 200), led suit (-1 to 11) and other suits (-9 to
        // -2), so the top score matches exactly one of K1, K2. Example: tramp 2, kart1 7 (led ace,
        // 11) against kart2 8 (trump rank 0, 12) gives the trick to kart2.
        whoTake = sortK(m, player);

        return whoTake;
    }

    // создаем метод сортировки и закидвания взятки победителю
    public int sortK(int[] t, int player){

        // Relies on K1 and K2 from the last whoWillTake; from there, sorting t reorders m, and t
        // needs at least two slots.
        Arrays.sort(t);

        // int player - узнаем какой игрок взял, т.е. кто ходил больше всех

        if (player == 2){
            // K1 goes to seat (player % 2) + 1 and K2 to the other seat; any other player value
            // leaves whoTake as it was, 0 when called from whoWillTake.
            if (t[1] == K1){whoTake = 1;} // бот 1 взял свои карты
            if (t[1] == K2){whoTake = 2;} // бот 2 взял свои карты
        }

        if (player == 1) {
            if (t[1] == K1) {
                whoTake = 2;
            }
            if (t[1] == K2) {
                whoTake = 1;
            }
        }
        return whoTake;
    }

    // счет очков подсчет
    public int pointCalk(){

        // Same point table as Game over two cards; it reads m after whoWillTake, and the sorted
        // order does not change the sum. Example: trump ten 100 and led king 3 give 10 + 3 = 13.
        int point = 0; // определяем какие очки набрал победитель

        // начинаем подсчет

        for (int i = 0; i< 2; i++){
            if (m[i] == 200) {point += 20;} // джек козырный -20 карты
            if (m[i] == 140) {point += 14;} // девкнака козырная -14 карты
            if (m[i] == 110 || m[i] == 11 || m[i] == -2) {point += 11;} // туз -11 карты
            if (m[i] == 40 || m[i] == 4 || m[i] == -4) {point += 4;} // дама -4 карты
            if (m[i] == 30 || m[i] == 3 || m[i] == -5) {point += 3;} // король -3 карты
            if (m[i] == 2 || m[i] == -6) {point += 2;}
            if (m[i] == 100 || m[i] == 10 || m[i] == -3) {point += 10;} // десятка -10 карт
        }

        return point;
    }

    // создаем цепочку карт которую разыгруем
    public int[] gameCard(int[] over, int kart1, int kart2, int kart3, int kart4, int numVzatki){

        int n = 0;

        for(int i = 0; i<2; i++) {

            // Writes kart1 at over[numVzatki] and kart2 right after it; the caller's counter is
            // not advanced and kart3, kart4 are not used.
            if (n == 0) { over[numVzatki] = kart1; numVzatki++; n++;}
            if (n == 1) { over[numVzatki] = kart2; numVzatki++; n++;}
        }


        return over;
    }
}
