/*
 * Produces type-ahead suggestions from the country table DataText.fullCountries, whose rows are
 * addressed as [group][row][column], with DataText.ARR_COUNTRY_COUNT[group] valid rows in each
 * group. Each Thread field reads text from an input view or a static field and scans the table on
 * its own thread. It then hands the finished strings and counts to Main.handler in posted
 * Runnables that rewrite buttons and flag images. Three of the five searches follow one plan:
 * shuffle the group and row orders, collect prefix matches, then add rows that contain every typed
 * word, dropping duplicates until a cap is reached. encyclopediaCheck looks up one exact name
 * instead, and changePrediction does a fixed-order substring search.
 */
package com.melneno.wgg.appspot;

import android.text.Html;
import android.util.Log;
import android.view.View;

import java.util.Arrays;
import java.util.Locale;

/**
 * Holds one Thread per search. A java.lang.Thread can be started only once, so each field can run
 * a single search, and another run of the same search needs a new RunSearch.
 */
public class RunSearch {

  /**
   * Result count from the last answerPrediction run that reached the UI step. Being static, it is
   * shared by every RunSearch instance, and it lets a later run with the same 2 or 3 results skip
   * redrawing the buttons.
   */
  static int predictSame;
  
  /**
   * Suggests up to four values for the current question from the text in the prediction field. The
   * question type picks which table columns are matched and which are returned, and the results
   * are then laid out on the prediction buttons.
   */
  Thread answerPrediction = new Thread(new Runnable() {
    public void run() {
      int searchColumn, resultColumn, groupCount, checkAnswer;
      // Main.qBase is flat, with four entries per question and the type at offset 3; for example,
      // quest 2 reads index (2 - 1) * 4 + 3 = 7.
      int questionType = Main.qBase[(Main.quest - 1) * 4 + 3];
      // Interned so the == comparisons below compare contents rather than object identity.
      String txt = Main.txtView[GameUI.txtPredictionText].getText().toString().intern();
      // Words for the second pass. A string of only spaces splits into an empty array, which skips
      // that pass; an empty string splits into one empty word, which every cell contains.
      String[] arrPredict = txt.split(" ");
      
      // Each case sets how many groups are searched, the column matched against the typed text,
      // the column whose value is offered, and whether the qLoad step below may run. Types 0, 2, 4
      // and 6 share one setup, as do types 1 and 12.
      switch (questionType) {
        case 0:
          groupCount = 8;
          checkAnswer = 0;
          searchColumn = 2;
          resultColumn = 0;
          break;
          
        case 1:
          groupCount = 8;
          checkAnswer = 0;
          searchColumn = 4;
          resultColumn = 3;
          break;
          
        case 2:
          groupCount = 8;
          checkAnswer = 0;
          searchColumn = 2;
          resultColumn = 0;
          break;
          
        case 4:
          groupCount = 8;
          checkAnswer = 0;
          searchColumn = 2;
          resultColumn = 0;
          break;
          
        case 5:
          groupCount = 5;
          checkAnswer = 0;
          searchColumn = 40;
          resultColumn = 39;
          break;
          
        case 6:
          groupCount = 8;
          checkAnswer = 0;
          searchColumn = 2;
          resultColumn = 0;
          break;
          
        // checkAnswer 1 allows the qLoad insertion step after the two passes; only types 7 and 8
        // set it.
        case 7:
          groupCount = 5;
          checkAnswer = 1;
          searchColumn = 19;
          resultColumn = 18;
          break;
          
        case 8:
          groupCount = 5;
          checkAnswer = 1;
          searchColumn = 15;
          resultColumn = 14;
          break;
          
        case 9:
          groupCount = 7;
          checkAnswer = 0;
          searchColumn = 12;
          resultColumn = 11;
          break;
          
        case 12:
          groupCount = 8;
          checkAnswer = 0;
          searchColumn = 4;
          resultColumn = 3;
          break;
          
        case 14:
          groupCount = 5;
          checkAnswer = 0;
          searchColumn = 25;
          resultColumn = 24;
          break;
          
        case 25:
          groupCount = 5;
          checkAnswer = 0;
          searchColumn = 21;
          resultColumn = 20;
          break;
          
        // Any other type searches and returns column 0 across all eight groups.
        default:
          groupCount = 8;
          checkAnswer = 0;
          searchColumn = 0;
          resultColumn = 0;
      }
      
      // Five slots, although the searches stop at four and the insertion step writes only indexes
      // 0 to 3.
      String[] arrCountryResult = {"", "", "", "", ""};
      // Group visit order. The swaps below only exchange positions below groupCount, so those
      // positions always hold exactly the groups 0 to groupCount - 1, in random order.
      int[] arrCountry = {0, 1, 2, 3, 4, 5, 6, 7};
      // For each group, a permutation of its valid row numbers, padded with -1 up to 305 entries.
      // Each group is therefore assumed to hold at most 305 rows.
      int[][] fullCountryIndex = new int[8][305];
      for (int g = 0; g < 8; ++g) {
        for (int j = 0; j < 305; ++j) {
          if (j < DataText.ARR_COUNTRY_COUNT[g]) {
            fullCountryIndex[g][j] = j;
          } else {
            fullCountryIndex[g][j] = -1;
          }
        }
      }
      
      int first;
      int second;
      int temp;
      int n;
      // A hundred random swaps shuffle both the group order and, within each searched group, its
      // first ARR_COUNTRY_COUNT rows. The swaps never reach the -1 padding, so position r is valid
      // exactly when r is below that group's count.
      for (int shuffle = 0; shuffle < 100; ++shuffle) {
        first = Main.random.nextInt(groupCount);
        second = Main.random.nextInt(groupCount);
        temp = arrCountry[first];
        arrCountry[first] = arrCountry[second];
        arrCountry[second] = temp;
        
        for (n = 0; n < groupCount; ++n) {
          // The row swap uses group n directly; this covers every group the scan can visit,
          // because only groups 0 to groupCount - 1 appear in the visited positions.
          first = Main.random.nextInt(DataText.ARR_COUNTRY_COUNT[n]);
          second = Main.random.nextInt(DataText.ARR_COUNTRY_COUNT[n]);
          temp = fullCountryIndex[n][first];
          fullCountryIndex[n][first] = fullCountryIndex[n][second];
          fullCountryIndex[n][second] = temp;
        }
      }
      
      int duplicate = 0;
      int count = 0;
      
      int group;
      int length;
      int row;
      // first pass: names starting with the typed text
      for (row = 0; row < 305; ++row) {
        // Rows are visited row-major across groups: position 0 of every group comes before
        // position 1 of any group, so early results come from different groups rather than all
        // from one.
        for (group = 0; group < groupCount; ++group) {
          if (fullCountryIndex[arrCountry[group]][row] != -1) {
            length = DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][searchColumn].length();
            // Case-sensitive prefix test on the search column. The length check keeps substring
            // from throwing when the cell is shorter than the typed text.
            if (length >= txt.length() && DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][searchColumn].substring(0, txt.length()).intern() == txt.intern()) {
              // duplicate is always 0 here, because every rejected row resets it below. The loop
              // flags the row when its offered value, after the '#' cut, equals one already
              // collected.
              if (duplicate == 0) {
                for (n = 0; n < count; ++n) {
                  // A value holding '#' is compared and stored by its second '#'-separated piece;
                  // for "abc#def" that is "def".
                  if (DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][resultColumn].intern().contains("#")) {
                    if (DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][resultColumn].split("#")[1].intern() == arrCountryResult[n].intern()) {
                      duplicate = 1;
                    }
                  } else if (DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][resultColumn].intern() == arrCountryResult[n].intern()) {
                    duplicate = 1;
                  }
                }
              }
              
              if (duplicate == 0) {
                if (DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][resultColumn].contains("#")) {
                  arrCountryResult[count] = DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][resultColumn].split("#")[1];
                } else {
                  arrCountryResult[count] = DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][resultColumn];
                }
                
                ++count;
                // A fourth result sets row past its bound and breaks out of the group loop, which
                // ends both loops at once.
                if (count == 4) {
                  row = 305;
                  break;
                }
              } else {
                // Clears the flag so the next matching row is checked afresh.
                duplicate = 0;
              }
            }
          }
        }
      }
      
      // second pass: names containing every typed word
      if (count < 4 && arrPredict.length > 0) {
        // Runs only when the prefix pass left free slots. Rows already taken there are rejected
        // again by the value comparison below, not by their position.
        for (row = 0; row < 305; ++row) {
          for (group = 0; group < groupCount; ++group) {
            if (fullCountryIndex[arrCountry[group]][row] != -1 && DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][searchColumn].contains(arrPredict[0])) {
              // Here duplicate is reused to mean a missing word. The row needs every word after
              // the first, in any order and anywhere in the column; for "New Gui", a cell reading
              // "Papua New Guinea" contains both words.
              for (n = 0; n < arrPredict.length - 1; ++n) {
                if (!DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][searchColumn].contains(arrPredict[n + 1])) {
                  duplicate = 1;
                }
              }
              
              // A row missing a word skips the duplicate scan and is rejected below, which also
              // clears the flag.
              if (duplicate == 0) {
                for (n = 0; n < count; ++n) {
                  if (DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][resultColumn].intern().contains("#")) {
                    if (DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][resultColumn].split("#")[1].intern() == arrCountryResult[n].intern()) {
                      duplicate = 1;
                    }
                  } else if (DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][resultColumn].intern() == arrCountryResult[n].intern()) {
                    duplicate = 1;
                  }
                }
              }
              
              if (duplicate == 0) {
                if (DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][resultColumn].contains("#")) {
                  arrCountryResult[count] = DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][resultColumn].split("#")[1];
                } else {
                  arrCountryResult[count] = DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][resultColumn];
                }
                
                ++count;
                if (count == 4) {
                  row = 305;
                  break;
                }
              } else {
                duplicate = 0;
              }
            }
          }
        }
      }
      
      // Exceptions in this step go to Data.getException, and the run carries on with the results
      // it already holds.
      try {
        // Runs only for types with checkAnswer set, with a full list of four, typed text longer
        // than three characters and no space.
        if (checkAnswer != 0 && count == 4 && txt.length() > 3 && !txt.contains(" ")) {
          int answerFound = 0;
          for (int k = 0; k < 4; ++k) {
            // answerFound is set when any of the four suggestions equals entry 4 of the current
            // question's row in Main.qLoad.
            if (Main.qLoad[Main.quest - 1][4].intern() == arrCountryResult[k].intern()) {
              answerFound = 1;
            }
          }
          
          if (answerFound == 0) {
            // When that entry is absent, every row of the searched groups whose result column
            // contains the typed text passes its value to Data.toast. Each such row also puts the
            // qLoad entry into a random one of the four slots, so several rows may overwrite
            // several slots.
            for (int g = 0; g < groupCount; ++g) {
              for (int m = 0; m < DataText.fullCountries[g].length; ++m) {
                if (DataText.fullCountries[g][m][resultColumn].contains(txt)) {
                  Data.toast(DataText.fullCountries[g][m][resultColumn]);
                  arrCountryResult[Main.random.nextInt(4)] = Main.qLoad[Main.quest - 1][4];
                }
              }
            }
          }
        }
      } catch (Exception e) {
        Data.getException(e);
      }
      
      // One random swap among the filled slots makes the order vary between runs; first and second
      // can be equal, which leaves the order unchanged.
      if (count > 1) {
        first = Main.random.nextInt(count);
        second = Main.random.nextInt(count);
        String swap = arrCountryResult[first];
        arrCountryResult[first] = arrCountryResult[second];
        arrCountryResult[second] = swap;
      }
      
      // For type 5, a non-empty first entry from QuestionReligion.searchReligion replaces the
      // whole list and forces the count to 4. That array must then supply at least four entries,
      // since the buttons below read arr[0] to arr[3] unsorted.
      if (questionType == 5 && QuestionReligion.searchReligion(txt)[0].intern() != "") {
        arrCountryResult = QuestionReligion.searchReligion(txt);
        count = 4;
      }
      
      // Sized to the final count so that Arrays.sort sees no empty slots.
      String[] arrStringAnswer = new String[count];
      // When 2 or 3 results match the count of the last displayed run, the list is set aside and
      // the UI step below is skipped, leaving the buttons as they were.
      if (count < 4 && count > 1 && count == predictSame) {
        arrCountryResult = arrStringAnswer;
      } else {
        questionType = Main.qBase[(Main.quest - 1) * 4 + 3];
        int sort = 0;
        // Alphabetical order applies to every type handled in the switch except 5; all other types
        // keep the shuffled order.
        if (questionType == 0 || questionType == 1 || questionType == 2 || questionType == 4 || questionType == 6 || questionType == 7 || questionType == 8 || questionType == 9 || questionType == 12 || questionType == 14 || questionType == 25) {
          sort = 1;
        }
        
        // Languages 18 and 23 always keep the shuffled order.
        if (Main.language == 18 || Main.language == 23) {
          sort = 0;
        }
        
        if (sort == 1) {
          for (n = 0; n < count; ++n) {
            arrStringAnswer[n] = arrCountryResult[n];
          }
          
          // Arrays.sort orders by String.compareTo, that is by UTF-16 code units. Uppercase
          // letters therefore sort before lowercase ones, and accented letters after plain ones.
          Arrays.sort(arrStringAnswer);
          arrCountryResult = arrStringAnswer;
        }
      }
      
      // The exact negation of the skip test above, so predictSame changes only when the buttons
      // are redrawn.
      if (count >= 4 || count <= 1 || count != predictSame) {
        predictSame = count;
        // Copies into final locals so the posted Runnables can capture them.
        final int total = count;
        final String[] arr = arrCountryResult;
        Main.handler.post(new Runnable() {
          public void run() {
            for (int p = 0; p < total; ++p) {
              // Writes each suggestion into three hidden buttons, at offsets 8, 12 and 16 past
              // GameUI.btnButtons, each at a smaller size, so that their line counts can be
              // measured.
              Main.btnView[p + GameUI.btnButtons + 8].setTextSize(Main.txtNormal);
              Main.btnView[p + GameUI.btnButtons + 8].setText(arr[p]);
              Main.btnView[p + GameUI.btnButtons + 12].setTextSize(Main.txtNormal - Main.txtCorrection * 2f);
              Main.btnView[p + GameUI.btnButtons + 12].setText(arr[p]);
              Main.btnView[p + GameUI.btnButtons + 16].setTextSize(Main.txtNormal - Main.txtCorrection * 4f);
              Main.btnView[p + GameUI.btnButtons + 16].setText(arr[p]);
              // The measuring copies stay invisible; only getLineCount is read from them.
              Main.btnView[p + GameUI.btnButtons + 8].setVisibility(View.INVISIBLE);
              Main.btnView[p + GameUI.btnButtons + 12].setVisibility(View.INVISIBLE);
              Main.btnView[p + GameUI.btnButtons + 16].setVisibility(View.INVISIBLE);
            }
          
            // Posted as a separate message, so it runs after this one returns, when the measuring
            // buttons already hold their text.
            Main.handler.post(new Runnable() {
              public void run() {
                // Hides and disables all seven prediction buttons first, so slots unused by this
                // count stay hidden; with no results, nothing is shown.
                for (int i = 0; i < 7; ++i) {
                  Main.btnView[GameUI.btnPrediction + i].setVisibility(View.GONE);
                  Main.btnView[GameUI.btnPrediction + i].setEnabled(false);
                  Main.btnView[GameUI.btnPrediction + i].setClickable(false);
                }
            
                float[] textSizes = {0f, 0f, 0f, 0f};
            
                // pick the largest size at which the text fits in two lines
                for (int j = 0; j < total; ++j) {
                  // Tests from the smallest copy upward. With txtNormal 20 and txtCorrection 1,
                  // text over two lines at 16 gets 14; text that fits at 16 but not at 18 gets 16;
                  // text that fits at 18 but not at 20 gets 18; text that fits at 20 keeps 20.
                  if (Main.btnView[j + GameUI.btnButtons + 16].getLineCount() > 2) {
                    textSizes[j] = Main.txtNormal - Main.txtCorrection * 6f;
                  } else if (Main.btnView[j + GameUI.btnButtons + 12].getLineCount() > 2) {
                    textSizes[j] = Main.txtNormal - Main.txtCorrection * 4f;
                  } else if (Main.btnView[j + GameUI.btnButtons + 8].getLineCount() > 2) {
                    textSizes[j] = Main.txtNormal - Main.txtCorrection * 2f;
                  } else {
                    textSizes[j] = Main.txtNormal;
                  }
                }
            
                // Each count uses its own run of the seven slots: one result uses slot 0, two use
                // slots 1 and 2, three use slots 2 to 4, and four use slots 3 to 6.
                switch (total) {
                  case 1:
                    Main.btnView[GameUI.btnPrediction].setText(arr[0]);
                    Main.btnView[GameUI.btnPrediction].setTextSize(textSizes[0]);
                    Main.btnView[GameUI.btnPrediction].setVisibility(View.VISIBLE);
                    Main.btnView[GameUI.btnPrediction].setEnabled(true);
                    Main.btnView[GameUI.btnPrediction].setClickable(true);
                    break;
              
                  case 2:
                    Main.btnView[GameUI.btnPrediction + 1].setText(arr[0]);
                    Main.btnView[GameUI.btnPrediction + 1].setTextSize(textSizes[0]);
                    Main.btnView[GameUI.btnPrediction + 1].setVisibility(View.VISIBLE);
                    Main.btnView[GameUI.btnPrediction + 1].setEnabled(true);
                    Main.btnView[GameUI.btnPrediction + 1].setClickable(true);
                    Main.btnView[GameUI.btnPrediction + 2].setText(arr[1]);
                    Main.btnView[GameUI.btnPrediction + 2].setTextSize(textSizes[1]);
                    Main.btnView[GameUI.btnPrediction + 2].setVisibility(View.VISIBLE);
                    Main.btnView[GameUI.btnPrediction + 2].setEnabled(true);
                    Main.btnView[GameUI.btnPrediction + 2].setClickable(true);
                    break;
              
                  // With three results, the third result goes into slot 2, ahead of the first and
                  // second in slots 3 and 4.
                  case 3:
                    Main.btnView[GameUI.btnPrediction + 2].setText(arr[2]);
                    Main.btnView[GameUI.btnPrediction + 2].setTextSize(textSizes[2]);
                    Main.btnView[GameUI.btnPrediction + 2].setVisibility(View.VISIBLE);
                    Main.btnView[GameUI.btnPrediction + 2].setEnabled(true);
                    Main.btnView[GameUI.btnPrediction + 2].setClickable(true);
                    Main.btnView[GameUI.btnPrediction + 3].setText(arr[0]);
                    Main.btnView[GameUI.btnPrediction + 3].setTextSize(textSizes[0]);
                    Main.btnView[GameUI.btnPrediction + 3].setVisibility(View.VISIBLE);
                    Main.btnView[GameUI.btnPrediction + 3].setEnabled(true);
                    Main.btnView[GameUI.btnPrediction + 3].setClickable(true);
                    Main.btnView[GameUI.btnPrediction + 4].setText(arr[1]);
                    Main.btnView[GameUI.btnPrediction + 4].setTextSize(textSizes[1]);
                    Main.btnView[GameUI.btnPrediction + 4].setVisibility(View.VISIBLE);
                    Main.btnView[GameUI.btnPrediction + 4].setEnabled(true);
                    Main.btnView[GameUI.btnPrediction + 4].setClickable(true);
                    break;
              
                  case 4:
                    Main.btnView[GameUI.btnPrediction + 3].setText(arr[0]);
                    Main.btnView[GameUI.btnPrediction + 3].setTextSize(textSizes[0]);
                    Main.btnView[GameUI.btnPrediction + 3].setVisibility(View.VISIBLE);
                    Main.btnView[GameUI.btnPrediction + 3].setEnabled(true);
                    Main.btnView[GameUI.btnPrediction + 3].setClickable(true);
                    Main.btnView[GameUI.btnPrediction + 4].setText(arr[1]);
                    Main.btnView[GameUI.btnPrediction + 4].setTextSize(textSizes[1]);
                    Main.btnView[GameUI.btnPrediction + 4].setVisibility(View.VISIBLE);
                    Main.btnView[GameUI.btnPrediction + 4].setEnabled(true);
                    Main.btnView[GameUI.btnPrediction + 4].setClickable(true);
                    Main.btnView[GameUI.btnPrediction + 5].setText(arr[2]);
                    Main.btnView[GameUI.btnPrediction + 5].setTextSize(textSizes[2]);
                    Main.btnView[GameUI.btnPrediction + 5].setVisibility(View.VISIBLE);
                    Main.btnView[GameUI.btnPrediction + 5].setEnabled(true);
                    Main.btnView[GameUI.btnPrediction + 5].setClickable(true);
                    Main.btnView[GameUI.btnPrediction + 6].setText(arr[3]);
                    Main.btnView[GameUI.btnPrediction + 6].setTextSize(textSizes[3]);
                    Main.btnView[GameUI.btnPrediction + 6].setVisibility(View.VISIBLE);
                    Main.btnView[GameUI.btnPrediction + 6].setEnabled(true);
                    Main.btnView[GameUI.btnPrediction + 6].setClickable(true);
                }
              }
            });
          }
        });
      }
    }
  });
  
  
  /**
   * Fills the encyclopedia list with up to five entries for the search text, trying seven column
   * pairs in turn. For each entry it keeps column 0 as its identity and column 1 as its flag name.
   */
  Thread encyclopediaPrediction = new Thread(new Runnable() {
    public void run() {
      String search = Main.txtView[Menu2Encyclopedia.txtSearch].getText().toString().intern();
      
      // Only the second '#'-separated piece is searched. The -1 limit keeps a trailing empty
      // piece, so "abc#" yields "" and index 1 always exists.
      if (search.contains("#")) {
        search = search.split("#", -1)[1];
      }
      
      String[] arrPredict = search.split(" ");
      // Six slots, at most five filled; the UI loop reads indexes 0 to 4.
      String[] arrStringAnswer = {"", "", "", "", "", ""};
      String[] arrStringFlag = {"", "", "", "", "", ""};
      String[] arrStrSearch = {"", "", "", "", "", ""};
      // count and duplicate sit outside the pass loop, so results accumulate over all seven
      // passes, and an entry found in an earlier pass is rejected later by its column 0 value.
      int duplicate = 0;
      int count = 0;
      int groupCount = 8;
      int searchColumn = 0;
      int resultColumn = 0;
      
      // The pass order sets the priority of the column pairs: the pairs answerPrediction uses for
      // types 0, 1, 9, 14, 25, 7 and 8, in that sequence.
      for (int pass = 0; pass < 7; ++pass) {
        switch (pass) {
          case 0:
            groupCount = 8;
            searchColumn = 2;
            resultColumn = 0;
            break;
          
          case 1:
            groupCount = 8;
            searchColumn = 4;
            resultColumn = 3;
            break;
          
          case 2:
            groupCount = 7;
            searchColumn = 12;
            resultColumn = 11;
            break;
          
          case 3:
            groupCount = 5;
            searchColumn = 25;
            resultColumn = 24;
            break;
          
          case 4:
            groupCount = 5;
            searchColumn = 21;
            resultColumn = 20;
            break;
          
          case 5:
            groupCount = 5;
            searchColumn = 19;
            resultColumn = 18;
            break;
          
          case 6:
            groupCount = 5;
            searchColumn = 15;
            resultColumn = 14;
        }
        
        // The group and row orders are rebuilt and reshuffled for every pass, in the same way as
        // in answerPrediction.
        int[] arrCountry = {0, 1, 2, 3, 4, 5, 6, 7};
        int[][] arrCountryIndex = new int[8][305];

        int group;
        for (group = 0; group < 8; ++group) {
          for (int j = 0; j < 305; ++j) {
            if (j < DataText.ARR_COUNTRY_COUNT[group]) {
              arrCountryIndex[group][j] = j;
            } else {
              arrCountryIndex[group][j] = -1;
            }
          }
        }
      
        int first;
        int second;
        int temp;
        int n;
        // In this shuffle, temp and first pick the two row positions, and second holds the value
        // being swapped.
        for (int shuffle = 0; shuffle < 100; ++shuffle) {
          first = Main.random.nextInt(groupCount);
          second = Main.random.nextInt(groupCount);
          temp = arrCountry[first];
          arrCountry[first] = arrCountry[second];
          arrCountry[second] = temp;
          
          for (n = 0; n < groupCount; ++n) {
            temp = Main.random.nextInt(DataText.ARR_COUNTRY_COUNT[n]);
            first = Main.random.nextInt(DataText.ARR_COUNTRY_COUNT[n]);
            second = arrCountryIndex[n][temp];
            arrCountryIndex[n][temp] = arrCountryIndex[n][first];
            arrCountryIndex[n][first] = second;
          }
        }

        // An exception in a pass goes to Data.getException, and the next pass still runs with the
        // results found so far.
        try {
          int row;
          int length;
          for (row = 0; row < 305; ++row) {
            for (group = 0; group < groupCount; ++group) {
              if (arrCountryIndex[arrCountry[group]][row] != -1) {
                length = DataText.fullCountries[arrCountry[group]][arrCountryIndex[arrCountry[group]][row]][searchColumn].length();
                // Same case-sensitive prefix test as in answerPrediction, applied to this pass's
                // search column.
                if (length >= search.length() && DataText.fullCountries[arrCountry[group]][arrCountryIndex[arrCountry[group]][row]][searchColumn].substring(0, search.length()).intern() == search.intern()) {
                  if (duplicate == 0) {
                    for (n = 0; n < count; ++n) {
                      // Duplicates are judged by column 0, not by the offered column, so entries
                      // sharing a column 0 value count once, whichever column matched them.
                      if (DataText.fullCountries[arrCountry[group]][arrCountryIndex[arrCountry[group]][row]][0].intern() == arrStrSearch[n].intern()) {
                        duplicate = 1;
                      }
                    }
                  }

                  if (duplicate == 0) {
                    // Stores the offered value unchanged; the '#' and line-break trimming happens
                    // after all passes.
                    arrStringAnswer[count] = DataText.fullCountries[arrCountry[group]][arrCountryIndex[arrCountry[group]][row]][resultColumn];
                    arrStringFlag[count] = DataText.fullCountries[arrCountry[group]][arrCountryIndex[arrCountry[group]][row]][1];
                    arrStrSearch[count] = DataText.fullCountries[arrCountry[group]][arrCountryIndex[arrCountry[group]][row]][0];
                    ++count;
                    // A fifth result ends the row loop and sets pass to 7, so the pass loop stops
                    // after this pass; the word pass is skipped because count is no longer below
                    // 5.
                    if (count == 5) {
                      row = 305;
                      pass = 7;
                      break;
                    }
                  } else {
                    duplicate = 0;
                  }
                }
              }
            }
          }
          
          // Adds rows whose search column contains every space-separated word, as in
          // answerPrediction's second pass.
          if (count < 5 && arrPredict.length > 0) {
            for (row = 0; row < 305; ++row) {
              for (group = 0; group < groupCount; ++group) {
                if (arrCountryIndex[arrCountry[group]][row] != -1 && DataText.fullCountries[arrCountry[group]][arrCountryIndex[arrCountry[group]][row]][searchColumn].contains(arrPredict[0])) {
                  for (n = 0; n < arrPredict.length - 1; ++n) {
                    if (!DataText.fullCountries[arrCountry[group]][arrCountryIndex[arrCountry[group]][row]][searchColumn].contains(arrPredict[n + 1])) {
                      duplicate = 1;
                    }
                  }

                  if (duplicate == 0) {
                    for (n = 0; n < count; ++n) {
                      if (DataText.fullCountries[arrCountry[group]][arrCountryIndex[arrCountry[group]][row]][0].intern() == arrStrSearch[n].intern()) {
                        duplicate = 1;
                      }
                    }
                  }
                
                  if (duplicate == 0) {
                    arrStringAnswer[count] = DataText.fullCountries[arrCountry[group]][arrCountryIndex[arrCountry[group]][row]][resultColumn];
                    arrStringFlag[count] = DataText.fullCountries[arrCountry[group]][arrCountryIndex[arrCountry[group]][row]][1];
                    arrStrSearch[count] = DataText.fullCountries[arrCountry[group]][arrCountryIndex[arrCountry[group]][row]][0];
                    ++count;
                    if (count == 5) {
                      row = 305;
                      pass = 7;
                      break;
                    }
                  } else {
                    duplicate = 0;
                  }
                }
              }
            }
          }
        } catch (Exception e) {
          Data.getException(e);
        }
      }
      
      // Each shown value keeps its second '#'-separated piece and then only its first line; for
      // "a#b\nc" the button reads "b".
      for (int k = 0; k < count; ++k) {
        if (arrStringAnswer[k].contains("#")) {
          arrStringAnswer[k] = arrStringAnswer[k].split("#")[1];
        }
        
        if (arrStringAnswer[k].contains("\n")) {
          arrStringAnswer[k] = arrStringAnswer[k].split("\n")[0];
        }
      }
      
      // Logs the collected flag names.
      Log.d("ARR_STR_FLAG", Arrays.toString(arrStringFlag));
      
      final String[] searchResult = arrStrSearch;
      final String[] answerResult = arrStringAnswer;
      final String[] flagResult = arrStringFlag;
      
      Main.handler.post(new Runnable() {
        public void run() {
          // The list becomes the same array as searchResult, so its slots line up with the buttons
          // by index.
          Menu2Encyclopedia.arrCountries = searchResult;
          for (int i = 0; i < 5; ++i) {
            // Slots never filled still hold the "" literal they were created with, so this
            // reference test tells them apart from filled ones; those slots are cleared and
            // hidden.
            if (answerResult[i] != "") {
              // Flag resources are named from column 1, lowercased, with spaces turned into
              // underscores; "New Zealand" gives x_new_zealand_flagf, which is tried first, then
              // x_new_zealand_flag.
              String flag = flagResult[i].toLowerCase(Locale.ENGLISH).replaceAll(" ", "_");
              String nameF = "x_" + flag + "_flagf";
              String name = "x_" + flag + "_flag";
              // getIdentifier returns 0 when no drawable has that name. The checks below treat 0
              // as missing, and with neither name present the image is set to 0.
              int build = Main.context.getResources().getIdentifier(name, "drawable", Main.context.getPackageName());
              int buildF = Main.context.getResources().getIdentifier(nameF, "drawable", Main.context.getPackageName());
          
              if (buildF != 0) {
                Create.setImage(Menu2Encyclopedia.imgFlag + i, buildF);
              } else if (build != 0) {
                Create.setImage(Menu2Encyclopedia.imgFlag + i, build);
              } else {
                Create.setImage(Menu2Encyclopedia.imgFlag + i, 0);
              }

              Main.btnView[Menu2Encyclopedia.btnText + i].setText(answerResult[i]);
              Main.btnView[Menu2Encyclopedia.btnText + i].setVisibility(View.VISIBLE);
              Menu2Encyclopedia.arrCountries[i] = searchResult[i];

            } else {
              Create.setImage(Menu2Encyclopedia.imgFlag + i, 0);
              Main.btnView[Menu2Encyclopedia.btnText + i].setText("");
              Main.btnView[Menu2Encyclopedia.btnText + i].setVisibility(View.INVISIBLE);
              Menu2Encyclopedia.arrCountries[i] = "";

            }
          }
        }
      });
    }
  });

  /**
   * Finds the table row for Menu2Encyclopedia2.country and posts its group and row to
   * Menu2Encyclopedia2.goShow; when no row matches, nothing is posted.
   */
  Thread encyclopediaCheck = new Thread(new Runnable() {
    public void run() {
      int k, j;
      // The second '#'-separated piece is used, so a stored "abc#def" searches for "def".
      String predict = Menu2Encyclopedia2.country;
      
      if (predict.contains("#")) {
        predict = predict.split("#")[1];
      }
      
      k = 0;
      
      // Pass 0 compares column 0 and pass 1 compares column 3; the first pass that matches ends
      // the search.
      for (int pass = 0; pass < 2; ++pass) {
        switch (pass) {
          case 0:
            k = 0;
            break;
          
          case 1:
            k = 3;
        }
        
        // Nothing is shuffled here, so group j and row l are the real table indexes that goShow
        // receives, and rows are scanned row-major in group order 0 to 7.
        int[] country = {0, 1, 2, 3, 4, 5, 6, 7};
        int[][] arrCountryIndex = new int[8][305];
        
        for (j = 0; j < 8; ++j) {
          for (int i = 0; i < 305; ++i) {
            if (i < DataText.ARR_COUNTRY_COUNT[j]) {
              arrCountryIndex[j][i] = i;
            } else {
              arrCountryIndex[j][i] = -1;
            }
          }
        }
        
        for (int l = 0; l < 305; ++l) {
          for (j = 0; j < 8; ++j) {
            if (arrCountryIndex[country[j]][l] != -1) {
              String name = DataText.fullCountries[country[j]][arrCountryIndex[country[j]][l]][k].intern();
              // An exact match selects the row; failing that, so does a cell that contains both
              // '#' and the searched text anywhere. The first row met in scan order wins.
              if (name == predict.intern()) {
                final int group = j;
                final int row = l;
                Main.handler.post(new Runnable() {
                  public void run() {
                    Menu2Encyclopedia2.goShow(group, row);
                  }
                });
                
                // Pushing l, j and pass past their bounds ends all three loops, so goShow is
                // posted at most once.
                l = 305;
                j = 8;
                pass = 3;
              } else if (name.contains("#") && name.contains(predict)) {
                final int group = j;
                final int row = l;
                Main.handler.post(new Runnable() {
                  public void run() {
                    Menu2Encyclopedia2.goShow(group, row);
                  }
                });
                
                l = 305;
                j = 8;
                pass = 3;
              }
            }
          }
        }
      }
    }
  });
  
  /**
   * Suggests up to three places for MenuLogin.loginCountry across all eight groups, always
   * offering column 0 with its column 1 flag name, and arranges them on the five country buttons.
   */
  Thread loginPrediction1 = new Thread(new Runnable() {
    public void run() {
      String loginCountry = MenuLogin.loginCountry;
      // Words for the second search; text made only of spaces gives no words and skips it.
      String[] arrString = loginCountry.split(" ");
      // Final because the posted Runnable reads these arrays.
      final String[] arrStringPredict = {"", "", ""};
      final String[] arrStringFlag = {"", "", ""};
      String[] arrStrSearch = {"", "", ""};
      int count = 0;
      int column = 0;
      boolean duplicate = false;
      
      // The three passes match column 0, then column 2, then column 1. count and duplicate live
      // outside the loop, so earlier matches are kept and never offered twice.
      for (int l = 0; l < 3; ++l) {
        switch (l) {
          case 0:
            column = 0;
            break;
          
          case 1:
            column = 2;
            break;
          
          case 2:
            column = 1;
        }
        
        int[] arrCountry = {0, 1, 2, 3, 4, 5, 6, 7};
        int[][] fullCountryIndex = new int[8][305];
        
        int row;
        int m;
        int k1;
        int group;
        for (int g = 0; g < 8; ++g) {
          for (row = 0; row < 305; ++row) {
            if (row < DataText.ARR_COUNTRY_COUNT[g]) {
              fullCountryIndex[g][row] = row;
            } else {
              fullCountryIndex[g][row] = -1;
            }
          }
        }
        
        // row, m, k1 and group serve as swap positions and temporary values during the shuffle;
        // the scans below reset row before using it.
        for (row = 0; row < 100; ++row) {
          m = Main.random.nextInt(8);
          k1 = Main.random.nextInt(8);
          group = arrCountry[m];
          arrCountry[m] = arrCountry[k1];
          arrCountry[k1] = group;
          
          for (group = 0; group < 8; ++group) {
            k1 = Main.random.nextInt(DataText.ARR_COUNTRY_COUNT[group]);
            m = Main.random.nextInt(DataText.ARR_COUNTRY_COUNT[group]);
            int temp = fullCountryIndex[group][k1];
            fullCountryIndex[group][k1] = fullCountryIndex[group][m];
            fullCountryIndex[group][m] = temp;
          }
        }
        
        for (row = 0; row < 305; ++row) {
          for (group = 0; group < 8; ++group) {
            if (fullCountryIndex[arrCountry[group]][row] != -1) {
              m = DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][column].length();
              // Case-sensitive prefix match of the whole typed text. A third hit ends all three
              // loops by pushing row and l past their bounds.
              if (m >= loginCountry.length() && DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][column].substring(0, loginCountry.length()).intern() == loginCountry.intern()) {
                if (!duplicate) {
                  for (m = 0; m < count; ++m) {
                    // Entries are deduplicated by column 0, which is also the text offered.
                    if (DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][0].intern() == arrStrSearch[m].intern()) {
                      duplicate = true;
                    }
                  }
                }
                
                if (!duplicate) {
                  arrStringPredict[count] = DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][0];
                  arrStringFlag[count] = DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][1];
                  arrStrSearch[count] = DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][0];
                  ++count;
                  if (count == 3) {
                    row = 305;
                    l = 3;
                    break;
                  }
                } else {
                  duplicate = false;
                }
              }
            }
          }
        }
        
        // Word pass: the row's column must contain every space-separated word. A missing word sets
        // duplicate, which rejects the row and is then cleared.
        if (count < 3 && arrString.length > 0) {
          for (row = 0; row < 305; ++row) {
            for (group = 0; group < 8; ++group) {
              if (fullCountryIndex[arrCountry[group]][row] != -1 && DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][column].contains(arrString[0])) {
                for (m = 0; m < arrString.length - 1; ++m) {
                  if (!DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][column].contains(arrString[m + 1])) {
                    duplicate = true;
                  }
                }
                
                if (!duplicate) {
                  for (m = 0; m < count; ++m) {
                    if (DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][0].intern() == arrStrSearch[m].intern()) {
                      duplicate = true;
                    }
                  }
                }
                
                if (!duplicate) {
                  arrStringPredict[count] = DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][0];
                  arrStringFlag[count] = DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][1];
                  arrStrSearch[count] = DataText.fullCountries[arrCountry[group]][fullCountryIndex[arrCountry[group]][row]][0];
                  ++count;
                  if (count == 3) {
                    row = 305;
                    l = 3;
                    break;
                  }
                } else {
                  duplicate = false;
                }
              }
            }
          }
        }
      }
      
      // Final copy of the count for the posted Runnable.
      final int total = count;
      
      Main.handler.post(new Runnable() {
        public void run() {
          // With no match, DataText.noCountryMatch appears in the red field and all five buttons
          // and images are hidden. The on-screen keys are then set through MenuLogin when
          // isLoginNow is 1, otherwise through Menu1SettingsChange.
          if (total == 0) {
            Main.txtView[MenuLogin.txtRedField].setText("*" + DataText.noCountryMatch);
            Main.btnView[MenuLogin.btnCountry1].setVisibility(View.INVISIBLE);
            Create.setImage(MenuLogin.imgCountry1, 0);
            Main.btnView[MenuLogin.btnCountry2].setVisibility(View.INVISIBLE);
            Create.setImage(MenuLogin.imgCountry2, 0);
            Main.btnView[MenuLogin.btnCountry3].setVisibility(View.INVISIBLE);
            Create.setImage(MenuLogin.imgCountry3, 0);
            Main.btnView[MenuLogin.btnCountry4].setVisibility(View.INVISIBLE);
            Create.setImage(MenuLogin.imgCountry4, 0);
            Main.btnView[MenuLogin.btnCountry5].setVisibility(View.INVISIBLE);
            Create.setImage(MenuLogin.imgCountry5, 0);
            if (MenuLogin.isLoginNow == 1) {
              MenuLogin.numbersShow(false);
              MenuLogin.lettersShow(false);
              MenuLogin.shiftShow(false);
              MenuLogin.deleteShow(true);
              MenuLogin.spaceShow(false);
              MenuLogin.backspaceShow(true);
            } else {
              Menu1SettingsChange.numbersShow(false);
              Menu1SettingsChange.lettersShow(false);
              Menu1SettingsChange.shiftShow(false);
              Menu1SettingsChange.deleteShow(true);
              Menu1SettingsChange.spaceShow(false);
              Menu1SettingsChange.backspaceShow(true);
            }
          } else if (total == 1) {
            // MenuLogin.arrPredictCountry is indexed by button number minus one. One result uses
            // button 2 and index 1; two results use buttons 4 and 5 with indexes 3 and 4; three
            // results use buttons 1 to 3 with indexes 0 to 2.
            MenuLogin.arrPredictCountry[1] = arrStringPredict[0];
            Main.txtView[MenuLogin.txtRedField].setText("");
            Main.btnView[MenuLogin.btnCountry1].setVisibility(View.INVISIBLE);
            Create.setImage(MenuLogin.imgCountry1, 0);
            Main.btnView[MenuLogin.btnCountry3].setVisibility(View.INVISIBLE);
            Create.setImage(MenuLogin.imgCountry3, 0);
            Main.btnView[MenuLogin.btnCountry4].setVisibility(View.INVISIBLE);
            Create.setImage(MenuLogin.imgCountry4, 0);
            Main.btnView[MenuLogin.btnCountry5].setVisibility(View.INVISIBLE);
            Create.setImage(MenuLogin.imgCountry5, 0);
            // Names are shown underlined through Html.fromHtml.
            Main.btnView[MenuLogin.btnCountry2].setText(Html.fromHtml("<u>" + arrStringPredict[0] + "</u>"));
            Main.btnView[MenuLogin.btnCountry2].setVisibility(View.VISIBLE);
            // Flag images use the y_ prefix and prefer the name ending in flagf; the image is set
            // to 0 when neither drawable exists.
            String flag = arrStringFlag[0].toLowerCase(Locale.ENGLISH).replaceAll(" ", "_");
            String nameF = "y_" + flag + "_flagf";
            String name = "y_" + flag + "_flag";
            int id = Main.context.getResources().getIdentifier(name, "drawable", Main.context.getPackageName());
            int idF = Main.context.getResources().getIdentifier(nameF, "drawable", Main.context.getPackageName());
            if (idF != 0) {
              Create.setImage(MenuLogin.imgCountry2, idF);
            } else if (id != 0) {
              Create.setImage(MenuLogin.imgCountry2, id);
            } else {
              Create.setImage(MenuLogin.imgCountry2, 0);
            }
          } else if (total == 2) {
            MenuLogin.arrPredictCountry[3] = arrStringPredict[0];
            MenuLogin.arrPredictCountry[4] = arrStringPredict[1];
            Main.txtView[MenuLogin.txtRedField].setText("");
            Main.btnView[MenuLogin.btnCountry1].setVisibility(View.INVISIBLE);
            Create.setImage(MenuLogin.imgCountry1, 0);
            Main.btnView[MenuLogin.btnCountry2].setVisibility(View.INVISIBLE);
            Create.setImage(MenuLogin.imgCountry2, 0);
            Main.btnView[MenuLogin.btnCountry3].setVisibility(View.INVISIBLE);
            Create.setImage(MenuLogin.imgCountry3, 0);
            Main.btnView[MenuLogin.btnCountry4].setText(Html.fromHtml("<u>" + arrStringPredict[0] + "</u>"));
            Main.btnView[MenuLogin.btnCountry4].setVisibility(View.VISIBLE);
            Main.btnView[MenuLogin.btnCountry5].setText(Html.fromHtml("<u>" + arrStringPredict[1] + "</u>"));
            Main.btnView[MenuLogin.btnCountry5].setVisibility(View.VISIBLE);
            String flag1 = arrStringFlag[0].toLowerCase(Locale.ENGLISH).replaceAll(" ", "_");
            String nameF1 = "y_" + flag1 + "_flagf";
            String name1 = "y_" + flag1 + "_flag";
            int id1 = Main.context.getResources().getIdentifier(name1, "drawable", Main.context.getPackageName());
            int idF1 = Main.context.getResources().getIdentifier(nameF1, "drawable", Main.context.getPackageName());
            if (idF1 != 0) {
              Create.setImage(MenuLogin.imgCountry4, idF1);
            } else if (id1 != 0) {
              Create.setImage(MenuLogin.imgCountry4, id1);
            } else {
              Create.setImage(MenuLogin.imgCountry4, 0);
            }

            String flag2 = arrStringFlag[1].toLowerCase(Locale.ENGLISH).replaceAll(" ", "_");
            String nameF2 = "y_" + flag2 + "_flagf";
            String name2 = "y_" + flag2 + "_flag";
            int id2 = Main.context.getResources().getIdentifier(name2, "drawable", Main.context.getPackageName());
            int idF2 = Main.context.getResources().getIdentifier(nameF2, "drawable", Main.context.getPackageName());
            if (idF2 != 0) {
              Create.setImage(MenuLogin.imgCountry5, idF2);
            } else if (id2 != 0) {
              Create.setImage(MenuLogin.imgCountry5, id2);
            } else {
              Create.setImage(MenuLogin.imgCountry5, 0);
            }
          } else if (total == 3) {
            MenuLogin.arrPredictCountry[0] = arrStringPredict[0];
            MenuLogin.arrPredictCountry[1] = arrStringPredict[1];
            MenuLogin.arrPredictCountry[2] = arrStringPredict[2];
            Main.txtView[MenuLogin.txtRedField].setText("");
            Main.btnView[MenuLogin.btnCountry4].setVisibility(View.INVISIBLE);
            Create.setImage(MenuLogin.imgCountry4, 0);
            Main.btnView[MenuLogin.btnCountry5].setVisibility(View.INVISIBLE);
            Create.setImage(MenuLogin.imgCountry5, 0);
            Main.btnView[MenuLogin.btnCountry1].setText(Html.fromHtml("<u>" + arrStringPredict[0] + "</u>"));
            Main.btnView[MenuLogin.btnCountry1].setVisibility(View.VISIBLE);
            Main.btnView[MenuLogin.btnCountry2].setText(Html.fromHtml("<u>" + arrStringPredict[1] + "</u>"));
            Main.btnView[MenuLogin.btnCountry2].setVisibility(View.VISIBLE);
            Main.btnView[MenuLogin.btnCountry3].setText(Html.fromHtml("<u>" + arrStringPredict[2] + "</u>"));
            Main.btnView[MenuLogin.btnCountry3].setVisibility(View.VISIBLE);
            String flag1 = arrStringFlag[0].toLowerCase(Locale.ENGLISH).replaceAll(" ", "_");
            String nameF1 = "y_" + flag1 + "_flagf";
            String name1 = "y_" + flag1 + "_flag";
            int id1 = Main.context.getResources().getIdentifier(name1, "drawable", Main.context.getPackageName());
            int idF1 = Main.context.getResources().getIdentifier(nameF1, "drawable", Main.context.getPackageName());
            if (idF1 != 0) {
              Create.setImage(MenuLogin.imgCountry1, idF1);
            } else if (id1 != 0) {
              Create.setImage(MenuLogin.imgCountry1, id1);
            } else {
              Create.setImage(MenuLogin.imgCountry1, 0);
            }

            String flag2 = arrStringFlag[1].toLowerCase(Locale.ENGLISH).replaceAll(" ", "_");
            String nameF2;
            nameF2 = "y_" + flag2 + "_flagf";
            String name2 = "y_" + flag2 + "_flag";
            int id2 = Main.context.getResources().getIdentifier(name2, "drawable", Main.context.getPackageName());
            int idF2 = Main.context.getResources().getIdentifier(nameF2, "drawable", Main.context.getPackageName());
            if (idF2 != 0) {
              Create.setImage(MenuLogin.imgCountry2, idF2);
            } else if (id2 != 0) {
              Create.setImage(MenuLogin.imgCountry2, id2);
            } else {
              Create.setImage(MenuLogin.imgCountry2, 0);
            }

            String flag3 = arrStringFlag[2].toLowerCase(Locale.ENGLISH).replaceAll(" ", "_");
            String nameF3;
            nameF3 = "y_" + flag3 + "_flagf";
            String name3 = "y_" + flag3 + "_flag";
            int id3 = Main.context.getResources().getIdentifier(name3, "drawable", Main.context.getPackageName());
            int idF3 = Main.context.getResources().getIdentifier(nameF3, "drawable", Main.context.getPackageName());
            // Each return only ends the Runnable, which has nothing left to do after the third
            // image is set.
            if (idF3 != 0) {
              Create.setImage(MenuLogin.imgCountry3, idF3);

              return;
            }

            if (id3 != 0) {
              Create.setImage(MenuLogin.imgCountry3, id3);

              return;
            }

            Create.setImage(MenuLogin.imgCountry3, 0);
          }

        }
      });
    }
  });
  /**
   * Finds one place for the text in Main.etView[0], checking groups in a fixed order and taking
   * the first row that passes any of six substring tests. The result is then shown with its flag
   * in Menu1Settings4.
   */
  Thread changePrediction = new Thread(new Runnable() {
    public void run() {
      String noSpaces;
      String flag = "";
      String upperNoSpaces;
      String input;
      String raw;
      String result = "";
      // raw keeps the text as typed, for the column 0 test. noSpaces and upperNoSpaces are also
      // built from the typed text, so the remapping below changes only input.
      input = raw = String.valueOf(Main.etView[0].getText());
      noSpaces = String.valueOf(Main.etView[0].getText());
      upperNoSpaces = String.valueOf(Main.etView[0].getText());
      
      // These exact names are replaced by fixed uppercase forms without accents, hyphens or
      // brackets; any other text passes through unchanged.
      if (input.intern() == "Guinea-Bissau") {
        input = "GUINEA BISSAU";
      } else if (input.intern() == "São Tomé and Príncipe") {
        input = "SAO TOME AND PRINCIPE";
      } else if (input.intern() == "Åland Islands") {
        input = "ALAND ISLANDS";
      } else if (input.intern() == "Sakha Republic (Yakutia)") {
        input = "SAKHA REPUBLIC";
      } else if (input.intern() == "Svalbard (Spitzbergen)") {
        input = "SVALBARD SPITZBERGEN";
      } else if (input.intern() == "Juan Fernàndez Islands") {
        input = "JUAN FERNANDEZ ISLANDS";
      } else if (input.intern() == "Jeju-do") {
        input = "JEJU DO";
      } else if (input.intern() == "Curaçao") {
        input = "CURACAO";
      } else if (input.intern() == "French Polynesia (Tahiti)") {
        input = "FRENCH POLYNESIA TAHITI";
      } else if (input.intern() == "Nagorno-Karabakh") {
        input = "NAGORNO KARABAKH";
      } else if (input.intern() == "North Ossetia-Alania") {
        input = "NORTH OSSETIA ALANIA";
      }
      
      // Text of zero or one character clears the suggestion instead of searching.
      if (input.length() > 1) {
        input = input.toUpperCase(Locale.ENGLISH);
        // After uppercasing, the exact inputs US and UK are widened to full names; "us" and "uk"
        // qualify too, because case is folded first.
        if (input.intern() == "US") {
          input = "UNITED STATES";
        } else if (input.intern() == "UK") {
          input = "UNITED KINGDOM";
        }
        
        // upperNoSpaces is uppercased with the default locale while noSpaces uses Locale.ENGLISH,
        // so the two can differ in locales with special case rules.
        upperNoSpaces = upperNoSpaces.toUpperCase().replace(" ", "");
        noSpaces = noSpaces.replace(" ", "").toUpperCase(Locale.ENGLISH);
        Log.v("STR3", upperNoSpaces);
        boolean found = false;
        
        int i;
        // Groups are tried in the order 1, 0, 3, 5, 4, 2, 6, 7, each over a fixed row count from
        // 14 up to 304; once a row matches, found skips every later group loop.
        for (i = 0; i < 46; ++i) {
          // Any one of six tests is enough: column 1 without spaces contains input without spaces;
          // column 1 or column 2 contains input; column 2 without spaces contains noSpaces; column
          // 0 contains the raw text; or column 0, uppercased and without spaces, contains
          // upperNoSpaces. For "Jeju-do", input becomes "JEJU DO", so the first test looks for
          // "JEJUDO".
          if (DataText.fullCountries[1][i][1].replace(" ", "").contains(input.replace(" ", ""))
          || DataText.fullCountries[1][i][1].contains(input)
          || DataText.fullCountries[1][i][2].contains(input)
          || DataText.fullCountries[1][i][2].replace(" ", "").contains(noSpaces)
          || DataText.fullCountries[1][i][0].contains(raw)
          || DataText.fullCountries[1][i][0].toUpperCase().replace(" ", "").contains(upperNoSpaces)) {
            result = DataText.fullCountries[1][i][0];
            flag = DataText.fullCountries[1][i][1];
            found = true;
            
            break;
          }
        }
        
        if (!found) {
          for (i = 0; i < 35; ++i) {
            if (DataText.fullCountries[0][i][1].replace(" ", "").contains(input.replace(" ", ""))
            || DataText.fullCountries[0][i][1].contains(input)
            || DataText.fullCountries[0][i][2].contains(input)
            || DataText.fullCountries[0][i][2].replace(" ", "").contains(noSpaces)
            || DataText.fullCountries[0][i][0].contains(raw)
            || DataText.fullCountries[0][i][0].toUpperCase().replace(" ", "").contains(upperNoSpaces)) {
              result = DataText.fullCountries[0][i][0];
              flag = DataText.fullCountries[0][i][1];
              found = true;
              
              break;
            }
          }
        }
        
        if (!found) {
          for (i = 0; i < 48; ++i) {
            if (DataText.fullCountries[3][i][1].replace(" ", "").contains(input.replace(" ", ""))
            || DataText.fullCountries[3][i][1].contains(input)
            || DataText.fullCountries[3][i][2].contains(input)
            || DataText.fullCountries[3][i][2].replace(" ", "").contains(noSpaces)
            || DataText.fullCountries[3][i][0].contains(raw)
            || DataText.fullCountries[3][i][0].toUpperCase().replace(" ", "").contains(upperNoSpaces)) {
              result = DataText.fullCountries[3][i][0];
              flag = DataText.fullCountries[3][i][1];
              found = true;
              
              break;
            }
          }
        }
        
        if (!found) {
          for (i = 0; i < 51; ++i) {
            if (DataText.fullCountries[5][i][1].replace(" ", "").contains(input.replace(" ", ""))
            || DataText.fullCountries[5][i][1].contains(input)
            || DataText.fullCountries[5][i][2].contains(input)
            || DataText.fullCountries[5][i][2].replace(" ", "").contains(noSpaces)
            || DataText.fullCountries[5][i][0].contains(raw)
            || DataText.fullCountries[5][i][0].toUpperCase().replace(" ", "").contains(upperNoSpaces)) {
              result = DataText.fullCountries[5][i][0];
              flag = DataText.fullCountries[5][i][1];
              found = true;
              
              break;
            }
          }
        }
        
        if (!found) {
          for (i = 0; i < 14; ++i) {
            if (DataText.fullCountries[4][i][1].replace(" ", "").contains(input.replace(" ", ""))
            || DataText.fullCountries[4][i][1].contains(input)
            || DataText.fullCountries[4][i][2].contains(input)
            || DataText.fullCountries[4][i][2].replace(" ", "").contains(noSpaces)
            || DataText.fullCountries[4][i][0].contains(raw)
            || DataText.fullCountries[4][i][0].toUpperCase().replace(" ", "").contains(upperNoSpaces)) {
              result = DataText.fullCountries[4][i][0];
              flag = DataText.fullCountries[4][i][1];
              found = true;
              
              break;
            }
          }
        }
        
        if (!found) {
          for (i = 0; i < 54; ++i) {
            if (DataText.fullCountries[2][i][1].replace(" ", "").contains(input.replace(" ", ""))
            || DataText.fullCountries[2][i][1].contains(input)
            || DataText.fullCountries[2][i][2].contains(input)
            || DataText.fullCountries[2][i][2].replace(" ", "").contains(noSpaces)
            || DataText.fullCountries[2][i][0].contains(raw)
            || DataText.fullCountries[2][i][0].toUpperCase().replace(" ", "").contains(upperNoSpaces)) {
              result = DataText.fullCountries[2][i][0];
              flag = DataText.fullCountries[2][i][1];
              found = true;
              
              break;
            }
          }
        }
        
        if (!found) {
          for (i = 0; i < 76; ++i) {
            if (DataText.fullCountries[6][i][1].replace(" ", "").contains(input.replace(" ", ""))
            || DataText.fullCountries[6][i][1].contains(input)
            || DataText.fullCountries[6][i][2].contains(input)
            || DataText.fullCountries[6][i][2].replace(" ", "").contains(noSpaces)
            || DataText.fullCountries[6][i][0].contains(raw)
            || DataText.fullCountries[6][i][0].toUpperCase().replace(" ", "").contains(upperNoSpaces)) {
              result = DataText.fullCountries[6][i][0];
              flag = DataText.fullCountries[6][i][1];
              found = true;
              
              break;
            }
          }
        }
        
        if (!found) {
          for (i = 0; i < 304; ++i) {
            if (DataText.fullCountries[7][i][1].replace(" ", "").contains(input.replace(" ", ""))
            || DataText.fullCountries[7][i][1].contains(input)
            || DataText.fullCountries[7][i][2].contains(input)
            || DataText.fullCountries[7][i][2].replace(" ", "").contains(noSpaces)
            || DataText.fullCountries[7][i][0].contains(raw)
            || DataText.fullCountries[7][i][0].toUpperCase().replace(" ", "").contains(upperNoSpaces)) {
              result = DataText.fullCountries[7][i][0];
              flag = DataText.fullCountries[7][i][1];
              
              break;
            }
          }
        }
        
        // result still being the initial "" literal means no row matched.
        if (result == "") {
          Main.handler.post(new Runnable() {
            public void run() {
              Main.txtView[1].setText("*" + DataText.noCountryMatch);
              Main.btnView[Menu1Settings4.btnCountry].setText("");
              Main.btnView[Menu1Settings4.btnCountry].setVisibility(View.INVISIBLE);
              Create.setImage(Menu1Settings4.imgCountry, 0);
              Main.imgView[Menu1Settings4.imgCountry].setVisibility(View.INVISIBLE);
            }
          });
        } else {
          // The matched column 0 text is stored in Menu1Settings4.strPredict, which the posted
          // Runnable shows underlined.
          Menu1Settings4.strPredict = result;
          // The flag lookup runs here on the worker thread, using column 1 lowercased with
          // underscores for spaces.
          flag = flag.toLowerCase(Locale.ENGLISH).replaceAll(" ", "_");
          String nameF = "y_" + flag + "_flagf";
          String name = "y_" + flag + "_flag";
          int flagId = Main.context.getResources().getIdentifier(name, "drawable", Main.context.getPackageName());
          int flagFId = Main.context.getResources().getIdentifier(nameF, "drawable", Main.context.getPackageName());
          // Uses the flagf drawable when present, otherwise the plain one; the value is 0 when
          // neither exists.
          final int imageF = flagFId == 0 ? flagId : flagFId;
          
          Main.handler.post(new Runnable() {
            public void run() {
              Main.btnView[Menu1Settings4.btnCountry].setVisibility(View.VISIBLE);
              Main.imgView[Menu1Settings4.imgCountry].setVisibility(View.VISIBLE);
              Create.setImage(Menu1Settings4.imgCountry, imageF);
              Main.btnView[Menu1Settings4.btnCountry].setText(Html.fromHtml("<u>" + Menu1Settings4.strPredict + "</u>"));
              Main.txtView[1].setText("");
            }
          });
        }
      } else {
        // Short input clears the message, the suggestion button and its image.
        Main.handler.post(new Runnable() {
          public void run() {
            Main.txtView[1].setText("");
            Main.btnView[Menu1Settings4.btnCountry].setText("");
            Main.btnView[Menu1Settings4.btnCountry].setVisibility(View.INVISIBLE);
            Create.setImage(Menu1Settings4.imgCountry, 0);
            Main.imgView[Menu1Settings4.imgCountry].setVisibility(View.INVISIBLE);
          }
        });
      }
      
    }
  });
}
