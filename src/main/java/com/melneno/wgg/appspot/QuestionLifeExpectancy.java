/*
 * Builds a band-choice question from the life expectancy in column 28 of
 * DataText.fullCountries[c][n], writing into row i of the shared Main.qLoad table. The level q
 * sets how many bands are shown (4, 6 or 8), and level 4 reuses the level-3 bands. The bands go
 * into slots 6 onward, and the band containing the value is copied into slot 4. Level 4 is
 * labelled level 5 and also appends a numeric range around the value to slot 4.
 */
package com.melneno.wgg.appspot;

public class QuestionLifeExpectancy {

  static void go(int i, int q, int c, int n, int r) {
	// qLoad[i][0] = level
	// qLoad[i][1] = country name
	// qLoad[i][2] = question text
	// qLoad[i][3] = unit and tolerance text
	
	// level
	if (q < 4) {Main.qLoad[i][0] = Integer.toString(q);}
	else {Main.qLoad[i][0] = "5";}
	// country name
	Main.qLoad[i][1] = DataText.fullCountries[c][n][0];
	// question
	Main.qLoad[i][2] = DataText.arrOptTxt[19];
	
	
	// Slot 3 carries two texts joined by "&" and states a tolerance of one year. Slot 5 holds the
	// exact value formatted with the year unit.
	Main.qLoad[i][3] = DataText.inYears + "&" + DataText.inYears + "\n(" + DataText.tolerance +": 1 " + DataText.years1 + ")";
	Main.qLoad[i][5] = Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[c][n][28])) + " " + DataText.years5;
	
	// the correct option is the range that contains the value
	double le = Double.parseDouble(DataText.fullCountries[c][n][28]);

	// With no default case, any q outside 1 to 4 leaves slot 4 and the option slots unset.
	switch(q) {
				
		// Bands are half-open, so a value on a boundary goes to the higher band: 70 gives "<80",
		// as does 72.5.
		case 1: {
			String optLevel= new String ("<" + Main.numberFormat.format(60));
			String optLevel2= new String ("<" + Main.numberFormat.format(70));
			String optLevel3= new String ("<" + Main.numberFormat.format(80));
			String optLevel4= new String (Main.numberFormat.format(80) + "+");
			Main.qLoad[i][6]= optLevel;
			Main.qLoad[i][7]= optLevel2;
			Main.qLoad[i][8]= optLevel3;
			Main.qLoad[i][9]= optLevel4;

			// Bounds are tested from the lowest up, so the first bound the value lies below wins.
			// Slot 4 receives the same string object stored among the options.
			if (le < 60) {
				Main.qLoad[i][4] = optLevel;
			} 
			else if (le < 70) {
				Main.qLoad[i][4] = optLevel2;
			} 
			else if (le < 80) {
				Main.qLoad[i][4] = optLevel3;
			}
			else if (le >= 80) {
				Main.qLoad[i][4] = optLevel4;
			}
			
		break;
		

		}case 2: {
			String optLevel= new String ("<" + Main.numberFormat.format(55));
			String optLevel2= new String ("<" + Main.numberFormat.format(65));
			String optLevel3= new String ("<" + Main.numberFormat.format(70));
			String optLevel4= new String ("<" + Main.numberFormat.format(75));
			String optLevel5= new String ("<" + Main.numberFormat.format(80));
			String optLevel6= new String (Main.numberFormat.format(80) + "+");
			Main.qLoad[i][6]= optLevel;
			Main.qLoad[i][7]= optLevel2;
			Main.qLoad[i][8]= optLevel3;
			Main.qLoad[i][9]= optLevel4;
			Main.qLoad[i][10]= optLevel5;
			Main.qLoad[i][11]= optLevel6;

			if (le < 55) {
				Main.qLoad[i][4] = optLevel;
			} 
			else if (le < 65) {
				Main.qLoad[i][4] = optLevel2;
			} 
			else if (le < 70) {
				Main.qLoad[i][4] = optLevel3;
			}
			else if (le < 75) {
				Main.qLoad[i][4] = optLevel4;
			}
			else if (le < 80) {
				Main.qLoad[i][4] = optLevel5;
			}
			else if (le >= 80) {
				Main.qLoad[i][4] = optLevel6;
			}
		
		break;

		}case 3: {
			String optLevel= new String ("<" + Main.numberFormat.format(50));
			String optLevel2= new String ("<" + Main.numberFormat.format(55));
			String optLevel3= new String ("<" + Main.numberFormat.format(60));
			String optLevel4= new String ("<" + Main.numberFormat.format(65));
			String optLevel5= new String ("<" + Main.numberFormat.format(70));
			String optLevel6= new String ("<" + Main.numberFormat.format(75));
			String optLevel7= new String ("<" + Main.numberFormat.format(80));
			String optLevel8= new String (Main.numberFormat.format(80) + "+");
			Main.qLoad[i][6]= optLevel;
			Main.qLoad[i][7]= optLevel2;
			Main.qLoad[i][8]= optLevel3;
			Main.qLoad[i][9]= optLevel4;
			Main.qLoad[i][10]= optLevel5;
			Main.qLoad[i][11]= optLevel6;
			Main.qLoad[i][12]= optLevel7;
			Main.qLoad[i][13]= optLevel8;
			
			if (le < 50) {
				Main.qLoad[i][4] = optLevel;
			} 
			else if (le < 55) {
				Main.qLoad[i][4] = optLevel2;
			} 
			else if (le < 60) {
				Main.qLoad[i][4] = optLevel3;
			}
			else if (le < 65) {
				Main.qLoad[i][4] = optLevel4;
			}
			else if (le < 70) {
				Main.qLoad[i][4] = optLevel5;
			}
			else if (le < 75) {
				Main.qLoad[i][4] = optLevel6;
			}
			else if (le < 80) {
				Main.qLoad[i][4] = optLevel7;
			}
			else if (le >= 80) {
				Main.qLoad[i][4] = optLevel8;
			}
			
		break;
			
		}case 4: {
			String optLevel= new String ("<" + Main.numberFormat.format(50));
			String optLevel2= new String ("<" + Main.numberFormat.format(55));
			String optLevel3= new String ("<" + Main.numberFormat.format(60));
			String optLevel4= new String ("<" + Main.numberFormat.format(65));
			String optLevel5= new String ("<" + Main.numberFormat.format(70));
			String optLevel6= new String ("<" + Main.numberFormat.format(75));
			String optLevel7= new String ("<" + Main.numberFormat.format(80));
			String optLevel8= new String (Main.numberFormat.format(80) + "+");
			Main.qLoad[i][6]= optLevel;
			Main.qLoad[i][7]= optLevel2;
			Main.qLoad[i][8]= optLevel3;
			Main.qLoad[i][9]= optLevel4;
			Main.qLoad[i][10]= optLevel5;
			Main.qLoad[i][11]= optLevel6;
			Main.qLoad[i][12]= optLevel7;
			Main.qLoad[i][13]= optLevel8;
			
			// For 72.5 this picks "<75". The line after the chain then extends slot 4 with "&" and
			// the value minus and plus 1.001, giving about "<75&71.499&73.501". That range is
			// 2.002 wide and covers the stated one-year tolerance.
			if (le < 50) {
				Main.qLoad[i][4] = optLevel;
			} 
			else if (le < 55) {
				Main.qLoad[i][4] = optLevel2;
			} 
			else if (le < 60) {
				Main.qLoad[i][4] = optLevel3;
			}
			else if (le < 65) {
				Main.qLoad[i][4] = optLevel4;
			}
			else if (le < 70) {
				Main.qLoad[i][4] = optLevel5;
			}
			else if (le < 75) {
				Main.qLoad[i][4] = optLevel6;
			}
			else if (le < 80) {
				Main.qLoad[i][4] = optLevel7;
			}
			else if (le >= 80) {
				Main.qLoad[i][4] = optLevel8;
			}
			// append the accepted range for a typed answer
			Main.qLoad[i][4] = Main.qLoad[i][4]+"&"+(le-1.001)+"&"+(le+1.001);
			
		break;
		}
	}
	
  }

}
