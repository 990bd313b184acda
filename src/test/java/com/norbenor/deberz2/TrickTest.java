package com.norbenor.deberz2;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Trick winner and card points (Game for 4 seats, GamePl2 for 2), called as the game screens do. */
public class TrickTest {

    @Test
    public void fourSeatTrickWinner() {
        Game game = new Game();
        // Trump 3, seat 1 leads (last argument 4): trump J beats trump 9 and trump A.
        assertEquals(2, game.whoWillTake(16, 20, 18, 23, 3, 4));
        assertEquals(20 + 14 + 11, game.pointCalk());
        // Led suit 1: the led 8 beats the led 7; off-suit aces take nothing.
        assertEquals(3, game.whoWillTake(0, 15, 1, 31, 3, 4));
        assertEquals(22, game.pointCalk());
        // Seat 3 leads (argument 2): the trump 7 of seat 4 beats the led ace, K and Q.
        assertEquals(4, game.whoWillTake(7, 16, 6, 5, 3, 2));
        assertEquals(11 + 4 + 3, game.pointCalk());
    }

    @Test
    public void twoSeatTrickWinner() {
        GamePl2 game = new GamePl2();
        // Trump 2: the trump 7 beats the led ace; seat 2 leads (argument 1), so seat 1 takes it.
        assertEquals(1, game.whoWillTake(7, 8, 0, 0, 2, 1));
        assertEquals(11, game.pointCalk());
        // Trump J beats trump 9; seat 1 leads (argument 2).
        assertEquals(2, game.whoWillTake(10, 12, 0, 0, 2, 2));
        assertEquals(34, game.pointCalk());
        // An off-suit ace loses to the led 7.
        assertEquals(1, game.whoWillTake(0, 31, 0, 0, 2, 2));
    }

    @Test
    public void aWholeDeckIsWorth152() {
        for (int trump = 1; trump <= 4; trump++) {
            Game game = new Game();
            GamePl2 game2 = new GamePl2();
            int sum = 0, sum2 = 0;
            for (int r = 0; r < 8; r++) {
                game.whoWillTake(r, 8 + r, 16 + r, 24 + r, trump, 4);
                sum += game.pointCalk();
            }
            for (int c = 0; c < 32; c += 2) {
                game2.whoWillTake(c, 31 - c, 0, 0, trump, 2);
                sum2 += game2.pointCalk();
            }
            assertEquals(152, sum);
            assertEquals(152, sum2);
        }
    }
}
