/*
 * Checks a card played at a given turn of a trick against the cards its player still holds, and
 * returns a code from 0 to 4. The player's remaining hand is rebuilt in the shared hand array from
 * a 27-slot deal and the positions already played. Suits are then derived from card numbers 0-31,
 * eight per suit, as suits 1-4. When the lead card and the checked card differ in suit, the code
 * looks for lead-suit cards or trumps left in hand. When both are trump, it maps trump numbers to
 * strengths and looks for a stronger trump still held; hand is refilled only when numPlayer is 1,
 * 2 or 3.
 */
package com.norbenor.deberz2;

import android.util.Log;

/**
 * Holds no state beyond the hand buffer, so one instance can be reused for successive checks as
 * long as each call rebuilds the hand first.
 */
public class SladkayaVzatkaPl3or2 {
    /**
     * Log tag used by the debug lines that print the checked card's strength and the running trump
     * maximum.
     */
    private static final String TAG = "myLogs";
    /**
     * Nine-slot working copy of one player's cards; played slots become -1 and, in the all-trump
     * branch, trump slots are overwritten with strengths, so its contents after a call are not raw
     * card numbers.
     */
    int[] hand = new int[9];


      /**
       * Result codes as computed below: 0 when nothing applies, 1 when the hand still has the lead
       * suit, 2 when it lacks the lead suit but has trump, 3 when a held card beats every earlier
       * trick card that beat the checked one, 4 when a held trump beats the checked card. Code 4
       * is assigned after code 3 and replaces it. playedFull needs at least 27 entries for player
       * 3, and each playedPos entry must be 0-8 or the hand write throws. Only local copies of
       * nKart1-3 are converted, so the caller's values are unchanged.
       */
      public int checkSladkach(int[] playedFull, int[] playedPos1, int[] playedPos2, int[] playedPos3, int[] playedPos4,
                               int numCardStep1, int numCardStep2, int numCardStep3, int numCardStep4, int numPlayer,
                               int parturuyu1, int tursteram, int nKart1, int nKart2, int nKart3, int nKart4, boolean eCanForward, boolean checkEposibleWavise) {
        int colorCard = 0;
        int colorCard1 = 0;
        int colorCard2 = 0;
        int res = 0;

          // Player 1 owns deal slots 0-8, player 2 slots 9-17 and player 3 slots 18-26; s maps
          // each into hand slots 0-8. For example, player 2's deal slot 12 lands in hand[3].
          if (numPlayer == 1) {
              for(int i = 0; i < 9; i++){
                  hand[i] = playedFull[i];
              }
          }
          int s = 0;
          if (numPlayer == 2) {
              for(int i = 9; i < 18; i++){
                  hand[s] = playedFull[i];
                  s++;
              }
          }
          if (numPlayer == 3) {
              for(int i = 18; i < 27; i++){
                  hand[s] = playedFull[i];
                  s++;
              }
          }


          // Slots listed in the first numCardStep entries of that player's position array are
          // marked -1. A -1 falls in no suit range, so later suit tests give it flagColor 0 and
          // never count it as held.
          if (numPlayer == 1) {
              for(int i = 0; i < numCardStep1; i++){
                  hand[playedPos1[i]] = -1;
              }
          }
          if (numPlayer == 2) {
              for(int i = 0; i < numCardStep2; i++){
                  hand[playedPos2[i]] = -1;
              }
          }
          if (numPlayer == 3) {
              for(int i = 0; i < numCardStep3; i++){
                  hand[playedPos3[i]] = -1;
              }
          }

          // colorCard2 becomes the card played at turn tursteram, which is the card being checked.
          // For any other tursteram it stays 0, which reads as suit 1 below and skips every
          // strength branch.
          if (tursteram == 2){colorCard2 = nKart2;}
          if (tursteram == 3){colorCard2 = nKart3;}
          if (tursteram == 4){colorCard2 = nKart4;}

      // The lead card's suit is nKart1 / 8 + 1 written as ranges. For example, nKart1 = 13 lies in
      // 8-15, so colorCard = 2.
      if (nKart1 < 8 && nKart1 >= 0) {colorCard = 1;}
      if (nKart1 < 16 && nKart1 >= 8) {colorCard = 2;}
      if (nKart1 < 24 && nKart1 >= 16) {colorCard = 3;}
      if (nKart1 < 32 && nKart1 >= 24) {colorCard = 4;}
      // Same range test for the checked card; colorCard2 = 29 lies in 24-31, giving colorCard1 =
      // 4.
      if (colorCard2 < 8 && colorCard2 >= 0) {colorCard1 = 1;}
      if (colorCard2 < 16 && colorCard2 >= 8) {colorCard1 = 2;}
      if (colorCard2< 24 && colorCard2 >= 16) {colorCard1 = 3;}
      if (colorCard2 < 32 && colorCard2 >= 24) {colorCard1 = 4;}
      // The checked card did not follow the lead suit, so the question is only what suits the
      // player still holds; card strengths are not compared in this branch.
      if (colorCard != colorCard1){
          int flagColor;
          boolean VznaloKarty = false;

          // The checked card is not trump either.
          if (colorCard1 != parturuyu1 ) { // если можно забить другим цветом
              // Any remaining card of the lead suit sets res to 1, and the loop keeps scanning
              // because the value cannot change.
              for (int i = 0; i < 9; i++) {
                  flagColor = 0;
                  if (hand[i] < 8 && hand[i] >= 0) {flagColor = 1;}
                  if (hand[i] < 16 && hand[i] >= 8) {flagColor = 2;}
                  if (hand[i] < 24 && hand[i] >= 16) {flagColor = 3;}
                  if (hand[i] < 32 && hand[i] >= 24) {flagColor = 4;}
                  if (colorCard == flagColor){
                      res = 1;
                  }
              }
              // A separate pass records whether any trump remains, independent of the lead-suit
              // result.
              for (int i = 0; i < 9; i++) {
                  flagColor = 0;
                  if (hand[i] < 8 && hand[i] >= 0) {flagColor = 1;}
                  if (hand[i] < 16 && hand[i] >= 8) {flagColor = 2;}
                  if (hand[i] < 24 && hand[i] >= 16) {flagColor = 3;}
                  if (hand[i] < 32 && hand[i] >= 24) {flagColor = 4;}
                  if (parturuyu1 == flagColor){
                      VznaloKarty = true;
                  }
              }
              // Code 2 is given only when no lead-suit card was found, so holding both suits still
              // returns 1.
              if ((VznaloKarty == true) && (res == 0) ) {
                  res = 2;
              }
           // Returns here with 0, 1 or 2; the strength logic below is never reached for an
           // off-suit, non-trump card.
           return res;
          } else { // если придется забить козырем
              // The checked card is trump on a non-trump lead, so only a held lead-suit card
              // matters; the trump count is not checked and the result is 0 or 1.
              for (int i = 0; i < 9; i++) {
                  flagColor = 0;
                  if (hand[i] < 8 && hand[i] >= 0) {flagColor = 1;}
                  if (hand[i] < 16 && hand[i] >= 8) {flagColor = 2;}
                  if (hand[i] < 24 && hand[i] >= 16) {flagColor = 3;}
                  if (hand[i] < 32 && hand[i] >= 24) {flagColor = 4;}
                  if (colorCard == flagColor){
                      res = 1;
                  }
              }
          }
          // Reached only from the trump-on-off-suit path, returning 0 or 1.
          return res;
      } else {
          // Same-suit cards are compared only when that suit is trump; a matching non-trump suit
          // falls through and returns 0.
          if (parturuyu1 == colorCard1 && parturuyu1 == colorCard){
              // Highest trump strength in the hand; starting at 0 means a hand without trump never
              // yields code 4.
              int tMax = 0;
              int flagColor;
              // переводим номера козырных карт в их силу для сравнения
              if (nKart1 == 26 || nKart1 == 18 || nKart1 == 10 || nKart1 == 2) { nKart1 = 140;}
              // Trump numbers are mapped by their offset within the suit to strengths of 39 and
              // above. All mapped values exceed 31, so a card converted by one rule cannot match a
              // later rule's list, and the order of these blocks does not matter.
              if (nKart2 == 26 || nKart2 == 18 || nKart2 == 10 || nKart2 == 2) { nKart2 = 140;}
              if (nKart3 == 26 || nKart3 == 18 || nKart3 == 10 || nKart3 == 2) { nKart3 = 140;}
              // colorCard2 is converted on its own because, for turn 4, it is the only copy of
              // nKart4 used here.
              if (colorCard2 == 26 || colorCard2 == 18 || colorCard2 == 10 || colorCard2 == 2) { colorCard2 = 140;}

              // Offset 4 of each suit becomes the highest strength, 200; for example, 20 in suit 3
              // becomes 200.
              if (nKart1 == 28 || nKart1 == 20 || nKart1 == 12 || nKart1 == 4) { nKart1 = 200;}
              if (nKart2 == 28 || nKart2 == 20 || nKart2 == 12 || nKart2 == 4) { nKart2 = 200;}
              if (nKart3 == 28 || nKart3 == 20 || nKart3 == 12 || nKart3 == 4) { nKart3 = 200;}
              if (colorCard2 == 28 || colorCard2 == 20 || colorCard2 == 12 || colorCard2 == 4) { colorCard2 = 200;}

              if (nKart1 == 27 || nKart1 == 19 || nKart1 == 11 || nKart1 == 3) { nKart1 = 100;}
              if (nKart2 == 27 || nKart2 == 19 || nKart2 == 11 || nKart2 == 3) { nKart2 = 100;}
              if (nKart3 == 27 || nKart3 == 19 || nKart3 == 11 || nKart3 == 3) { nKart3 = 100;}
              if (colorCard2 == 27 || colorCard2 == 19 || colorCard2 == 11 || colorCard2 == 3) { colorCard2 = 100;}

              if (nKart1 == 31 || nKart1 == 23 || nKart1 == 15 || nKart1 == 7) { nKart1 = 110;}
              if (nKart2 == 31 || nKart2 == 23 || nKart2 == 15 || nKart2 == 7) { nKart2 = 110;}
              if (nKart3 == 31 || nKart3 == 23 || nKart3 == 15 || nKart3 == 7) { nKart3 = 110;}
              if (colorCard2 == 31 || colorCard2 == 23 || colorCard2 == 15 || colorCard2 == 7) { colorCard2 = 110;}

              if (nKart1 == 30 || nKart1 == 22 || nKart1 == 14 || nKart1 == 6) { nKart1 = 40;}
              if (nKart2 == 30 || nKart2 == 22 || nKart2 == 14 || nKart2 == 6) { nKart2 = 40;}
              if (nKart3 == 30 || nKart3 == 22 || nKart3 == 14 || nKart3 == 6) { nKart3 = 40;}
              if (colorCard2 == 30 || colorCard2 == 22 || colorCard2 == 14 || colorCard2 == 6) { colorCard2 = 40;}

              // Offset 5 becomes 39. Offsets 0 and 1 are left as raw numbers (at most 25), so they
              // rank below every mapped trump. For example, 24 stays 24 and loses to a mapped 13,
              // which becomes 39.
              if (nKart1 == 29 || nKart1 == 21 || nKart1 == 13 || nKart1 == 5) { nKart1 = 39;}
              if (nKart2 == 29 || nKart2 == 21 || nKart2 == 13 || nKart2 == 5) { nKart2 = 39;}
              if (nKart3 == 29 || nKart3 == 21 || nKart3 == 13 || nKart3 == 5) { nKart3 = 39;}
              if (colorCard2 == 29 || colorCard2 == 21 || colorCard2 == 13 || colorCard2 == 5) { colorCard2 = 39;}
              // Second card of the trick: the lead nKart1 is the only earlier card to compare with
              // the checked one.
              if (tursteram == 2) {
                  // The lead is stronger than the checked card, so the loop also looks for a held
                  // card that would have beaten the lead. Example with trump suit 3: nKart1 = 19
                  // maps to 100 and colorCard2 = 21 maps to 39. Since 100 > 39, this branch runs,
                  // and a held 20 becomes 200.
                  if (nKart1 > colorCard2){
                      // One pass does the suit test, the in-place strength conversion and the
                      // code-3 test, so the comparison below sees the converted value of the
                      // current slot.
                      for (int i = 0; i < 9; i++) {
                          flagColor = 0;
                          if (hand[i] < 8 && hand[i] >= 0) {
                              flagColor = 1;
                          }
                          if (hand[i] < 16 && hand[i] >= 8) {
                              flagColor = 2;
                          }
                          if (hand[i] < 24 && hand[i] >= 16) {
                              flagColor = 3;
                          }
                          if (hand[i] < 32 && hand[i] >= 24) {
                              flagColor = 4;
                          }

                              // The suit is read from the raw number before conversion, because
                              // strengths of 100 and above fall outside every suit range. Trump
                              // slots at positions 4, 2, 3, 7, 6 and 5 are mapped in place with the same
                              // strengths, so tMax ends as the strongest remaining trump. tMax
                              // starts at 0, so without a remaining trump it never exceeds
                              // colorCard2 and 4 cannot be set.
                              if (flagColor == parturuyu1) {
                                  if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                      hand[i] = 140;
                                  }
                                  if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                      hand[i] = 200;
                                  }
                                  if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                      hand[i] = 100;
                                  }
                                  if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                      hand[i] = 110;
                                  }
                                  if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                      hand[i] = 40;
                                  }
                                  if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                      hand[i] = 39;
                                  }
                                  if (hand[i] > tMax) {
                                      tMax = hand[i];
                                  }
                              }
                          // Prints the checked card's strength and the running maximum on every
                          // slot, not once per call.
                          Log.d(TAG, "nomerCardPl " + colorCard2);
                          Log.d(TAG, "tMax1 " + tMax);

                          // With the example above, 200 > 100 gives code 3 unless eCanForward is
                          // true. The test runs on every slot, including non-trump ones still
                          // holding raw numbers, while -1 slots never exceed a card number.
                          if ((hand[i] > nKart1) && (eCanForward != true)) {
                              res = 3;
                          }
                      }

                      // Runs after the loop, so code 4 replaces a 3 already set. In the example,
                      // 200 > 39 gives 4 when checkEposibleWavise is true.
                      if ((tMax > colorCard2) && (checkEposibleWavise == true)){
                          res = 4;
                      }
                  } else {
                      // The checked card already beats the lead, so only the code-4 test for a
                      // stronger held trump remains. The conversion still has to run so that tMax
                      // holds strengths, not raw numbers.
                      for (int i = 0; i < 9; i++) {
                          flagColor = 0;
                          if (hand[i] < 8 && hand[i] >= 0) {
                              flagColor = 1;
                          }
                          if (hand[i] < 16 && hand[i] >= 8) {
                              flagColor = 2;
                          }
                          if (hand[i] < 24 && hand[i] >= 16) {
                              flagColor = 3;
                          }
                          if (hand[i] < 32 && hand[i] >= 24) {
                              flagColor = 4;
                          }
                          if (flagColor == parturuyu1) {
                              if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                  hand[i] = 140;
                              }
                              if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                  hand[i] = 200;
                              }
                              if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                  hand[i] = 100;
                              }
                              if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                  hand[i] = 110;
                              }
                              if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                  hand[i] = 40;
                              }
                              if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                  hand[i] = 39;
                              }
                              if (hand[i] > tMax) {
                                  tMax = hand[i];
                              }
                          }
                      }
                      // tMax is compared with the checked card's strength, so an equal strength
                      // does not count as stronger.
                      if ((tMax > colorCard2) && (checkEposibleWavise == true)){
                          res = 4;
                      }
                  }
              }
              // Third card of the trick: the checked card is compared with both earlier cards.
              if (tursteram == 3) {
                  if (nKart1 > colorCard2){
                      // Code 3 is possible only when both earlier cards are stronger than the
                      // checked one; if either is weaker, the branches below test only for code 4.
                      if (nKart2 > colorCard2) {
                          for (int i = 0; i < 9; i++) {
                              flagColor = 0;
                              if (hand[i] < 8 && hand[i] >= 0) {
                                  flagColor = 1;
                              }
                              if (hand[i] < 16 && hand[i] >= 8) {
                                  flagColor = 2;
                              }
                              if (hand[i] < 24 && hand[i] >= 16) {
                                  flagColor = 3;
                              }
                              if (hand[i] < 32 && hand[i] >= 24) {
                                  flagColor = 4;
                              }
                              if (flagColor == parturuyu1) {
                                  if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                      hand[i] = 140;
                                  }
                                  if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                      hand[i] = 200;
                                  }
                                  if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                      hand[i] = 100;
                                  }
                                  if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                      hand[i] = 110;
                                  }
                                  if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                      hand[i] = 40;
                                  }
                                  if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                      hand[i] = 39;
                                  }
                                  if (hand[i] > tMax) {
                                      tMax = hand[i];
                                  }
                              }
                              // The held card must exceed both earlier strengths; for example,
                              // with nKart1 = 100 and nKart2 = 110, a held 140 qualifies but a
                              // held 110 does not.
                              if ((hand[i] > nKart2) && (hand[i] > nKart1) && (eCanForward != true)) {
                                  res = 3;
                              }
                          }

                          // As on the second turn, this check comes after the loop and replaces
                          // code 3 with 4.
                          if ((tMax > colorCard2) && (checkEposibleWavise == true)){
                              res = 4;
                          }
                      } else {
                          // The second card is not stronger than the checked one, so no code-3
                          // test is made, and the loop only converts the hand and finds the
                          // maximum.
                          for (int i = 0; i < 9; i++) {
                              flagColor = 0;
                              if (hand[i] < 8 && hand[i] >= 0) {
                                  flagColor = 1;
                              }
                              if (hand[i] < 16 && hand[i] >= 8) {
                                  flagColor = 2;
                              }
                              if (hand[i] < 24 && hand[i] >= 16) {
                                  flagColor = 3;
                              }
                              if (hand[i] < 32 && hand[i] >= 24) {
                                  flagColor = 4;
                              }
                              if (flagColor == parturuyu1) {
                                  if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                      hand[i] = 140;
                                  }
                                  if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                      hand[i] = 200;
                                  }
                                  if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                      hand[i] = 100;
                                  }
                                  if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                      hand[i] = 110;
                                  }
                                  if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                      hand[i] = 40;
                                  }
                                  if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                      hand[i] = 39;
                                  }
                                  if (hand[i] > tMax) {
                                      tMax = hand[i];
                                  }
                              }
                          }
                          if ((tMax > colorCard2) && (checkEposibleWavise == true)){
                              res = 4;
                          }
                      }
                  } else {
                      // The lead is not stronger than the checked card, which skips the nKart2
                      // test entirely; only the code-4 test applies.
                      for (int i = 0; i < 9; i++) {
                          flagColor = 0;
                          if (hand[i] < 8 && hand[i] >= 0) {
                              flagColor = 1;
                          }
                          if (hand[i] < 16 && hand[i] >= 8) {
                              flagColor = 2;
                          }
                          if (hand[i] < 24 && hand[i] >= 16) {
                              flagColor = 3;
                          }
                          if (hand[i] < 32 && hand[i] >= 24) {
                              flagColor = 4;
                          }
                          if (flagColor == parturuyu1) {
                              if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                  hand[i] = 140;
                              }
                              if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                  hand[i] = 200;
                              }
                              if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                  hand[i] = 100;
                              }
                              if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                  hand[i] = 110;
                              }
                              if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                  hand[i] = 40;
                              }
                              if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                  hand[i] = 39;
                              }
                              if (hand[i] > tMax) {
                                  tMax = hand[i];
                              }
                          }
                      }
                      // The code-4 test is the same in every sub-branch: a held trump strictly
                      // stronger than the checked card.
                      if ((tMax > colorCard2) && (checkEposibleWavise == true)){
                          res = 4;
                      }
                  }
              }
              // Fourth card of the trick: nKart1-3 are the earlier cards and colorCard2 carries
              // the converted nKart4.
              if (tursteram == 4) {
                  if (nKart1 > colorCard2){
                      if (nKart2 > colorCard2) {
                          // Code 3 requires all three earlier cards to be stronger than the
                          // checked one.
                          if (nKart3 > colorCard2) {
                              for (int i = 0; i < 9; i++) {
                                  flagColor = 0;
                                  if (hand[i] < 8 && hand[i] >= 0) {
                                      flagColor = 1;
                                  }
                                  if (hand[i] < 16 && hand[i] >= 8) {
                                      flagColor = 2;
                                  }
                                  if (hand[i] < 24 && hand[i] >= 16) {
                                      flagColor = 3;
                                  }
                                  if (hand[i] < 32 && hand[i] >= 24) {
                                      flagColor = 4;
                                  }
                                  if (flagColor == parturuyu1) {
                                      if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                          hand[i] = 140;
                                      }
                                      if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                          hand[i] = 200;
                                      }
                                      if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                          hand[i] = 100;
                                      }
                                      if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                          hand[i] = 110;
                                      }
                                      if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                          hand[i] = 40;
                                      }
                                      if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                          hand[i] = 39;
                                      }
                                      if (hand[i] > tMax) {
                                          tMax = hand[i];
                                      }
                                  }
                                  // The held card must beat all three earlier strengths at once,
                                  // and eCanForward must be false.
                                  if ((hand[i] > nKart3) && (hand[i] > nKart2) && (hand[i] > nKart1) && (eCanForward != true)) {
                                      res = 3;
                                  }
                              }
                              // Applied after the scan, so a hand qualifying for both codes
                              // returns 4.
                              if ((tMax > colorCard2) && (checkEposibleWavise == true)){
                                  res = 4;
                              }
                          } else {
                              // The third card does not beat the checked one, so only the maximum
                              // is collected and logged per slot.
                              for (int i = 0; i < 9; i++) {
                                  flagColor = 0;
                                  if (hand[i] < 8 && hand[i] >= 0) {
                                      flagColor = 1;
                                  }
                                  if (hand[i] < 16 && hand[i] >= 8) {
                                      flagColor = 2;
                                  }
                                  if (hand[i] < 24 && hand[i] >= 16) {
                                      flagColor = 3;
                                  }
                                  if (hand[i] < 32 && hand[i] >= 24) {
                                      flagColor = 4;
                                  }
                                  if (flagColor == parturuyu1) {
                                      if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                          hand[i] = 140;
                                      }
                                      if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                          hand[i] = 200;
                                      }
                                      if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                          hand[i] = 100;
                                      }
                                      if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                          hand[i] = 110;
                                      }
                                      if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                          hand[i] = 40;
                                      }
                                      if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                          hand[i] = 39;
                                      }
                                      if (hand[i] > tMax) {
                                          tMax = hand[i];
                                      }
                                  }
                                  Log.d(TAG, "nomerCardPl " + colorCard2);
                                  Log.d(TAG, "tMax7 " + tMax);
                              }
                              if ((tMax > colorCard2) && (checkEposibleWavise == true)){
                                  res = 4;
                              }
                          }
                      } else {
                          // The second card does not beat the checked one, so the nKart3 test is
                          // skipped and only code 4 can result.
                          for (int i = 0; i < 9; i++) {
                              flagColor = 0;
                              if (hand[i] < 8 && hand[i] >= 0) {
                                  flagColor = 1;
                              }
                              if (hand[i] < 16 && hand[i] >= 8) {
                                  flagColor = 2;
                              }
                              if (hand[i] < 24 && hand[i] >= 16) {
                                  flagColor = 3;
                              }
                              if (hand[i] < 32 && hand[i] >= 24) {
                                  flagColor = 4;
                              }
                              if (flagColor == parturuyu1) {
                                  if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                      hand[i] = 140;
                                  }
                                  if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                      hand[i] = 200;
                                  }
                                  if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                      hand[i] = 100;
                                  }
                                  if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                      hand[i] = 110;
                                  }
                                  if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                      hand[i] = 40;
                                  }
                                  if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                      hand[i] = 39;
                                  }
                                  if (hand[i] > tMax) {
                                      tMax = hand[i];
                                  }
                              }
                              Log.d(TAG, "nomerCardPl " + colorCard2);
                              Log.d(TAG, "tMax8 " + tMax);
                          }
                          if ((tMax > colorCard2) && (checkEposibleWavise == true)){
                              res = 4;
                          }
                      }
                  } else {
                      // The lead does not beat the checked card, so this loop has no code-3 test,
                      // matching the other turns.
                      for (int i = 0; i < 9; i++) {
                          flagColor = 0;
                          if (hand[i] < 8 && hand[i] >= 0) {
                              flagColor = 1;
                          }
                          if (hand[i] < 16 && hand[i] >= 8) {
                              flagColor = 2;
                          }
                          if (hand[i] < 24 && hand[i] >= 16) {
                              flagColor = 3;
                          }
                          if (hand[i] < 32 && hand[i] >= 24) {
                              flagColor = 4;
                          }
                          if (flagColor == parturuyu1) {
                              if (hand[i] == 26 || hand[i] == 18 || hand[i] == 10 || hand[i] == 2) {
                                  hand[i] = 140;
                              }
                              if (hand[i] == 28 || hand[i] == 20 || hand[i] == 12 || hand[i] == 4) {
                                  hand[i] = 200;
                              }
                              if (hand[i] == 27 || hand[i] == 19 || hand[i] == 11 || hand[i] == 3) {
                                  hand[i] = 100;
                              }
                              if (hand[i] == 31 || hand[i] == 23 || hand[i] == 15 || hand[i] == 7) {
                                  hand[i] = 110;
                              }
                              if (hand[i] == 30 || hand[i] == 22 || hand[i] == 14 || hand[i] == 6) {
                                  hand[i] = 40;
                              }
                              if (hand[i] == 29 || hand[i] == 21 || hand[i] == 13 || hand[i] == 5) {
                                  hand[i] = 39;
                              }
                              if (hand[i] > tMax) {
                                  tMax = hand[i];
                              }
                          }
                          Log.d(TAG, "nomerCardPl " + colorCard2);
                          Log.d(TAG, "tMax9 " + tMax);
                      }
                      if ((tMax > colorCard2) && (checkEposibleWavise == true)){
                          res = 4;
                      }
                  }
              }
          }
      }
     // Reached by the all-trump path and by a shared non-trump suit, which leaves res at 0; the
     // result is 0, 3 or 4 here.
     return res;
       }



}
