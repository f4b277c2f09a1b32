/*
 * Builds a band-choice question from the median age in column 27 of DataText.fullCountries[c][n],
 * writing into row i of the shared Main.qLoad table. The level q sets how many bands are shown (4,
 * 6 or 8), and level 4 reuses the level-3 bands. The bands fill slots 6 onward, and the band
 * containing the value is copied into slot 4. Level 4 is labelled level 5 and also appends a
 * numeric range around the value to slot 4.
 */
package com.melneno.wgg.appspot;

public class QuestionMedianAge {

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
	Main.qLoad[i][2] = DataText.arrOptTxt[18];
	
	
	// Slot 3 joins two texts with "&" and states a one-year tolerance. Slot 5 holds the exact age
	// formatted with the year unit.
	Main.qLoad[i][3] = DataText.inYears + "&" + DataText.inYears + "\n(" + DataText.tolerance +": 1 " + DataText.years1 + ")";
	Main.qLoad[i][5] = Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[c][n][27])) + " " + DataText.years5;
	
	// the correct option is the range that contains the value
	double ma = Double.parseDouble(DataText.fullCountries[c][n][27]);

	// With no default case, a q outside 1 to 4 leaves slot 4 and the option slots unset.
	switch(q) {
		// Bands are half-open, so a boundary value moves up: 30 gives "<40", and 19.9 gives "<20".
		case 1: {
			String optLevel= new String ("<" + Main.numberFormat.format(20));
			String optLevel2= new String ("<" + Main.numberFormat.format(30));
			String optLevel3= new String ("<" + Main.numberFormat.format(40));
			String optLevel4= new String (Main.numberFormat.format(40) + "+");
			Main.qLoad[i][6]= optLevel;
			Main.qLoad[i][7]= optLevel2;
			Main.qLoad[i][8]= optLevel3;
			Main.qLoad[i][9]= optLevel4;

			// Bounds are checked from the lowest up, and the first one the age is below decides.
			// Slot 4 gets the same string object placed in the options.
			if (ma < 20) {
				Main.qLoad[i][4] = optLevel;
			} 
			else if (ma < 30) {
				Main.qLoad[i][4] = optLevel2;
			} 
			else if (ma < 40) {
				Main.qLoad[i][4] = optLevel3;
			}
			else if (ma >= 40) {
				Main.qLoad[i][4] = optLevel4;
			}
			
			break;		
		}case 2: {
			String optLevel= new String ("<" + Main.numberFormat.format(18));
			String optLevel2= new String ("<" + Main.numberFormat.format(25));
			String optLevel3= new String ("<" + Main.numberFormat.format(30));
			String optLevel4= new String ("<" + Main.numberFormat.format(35));
			String optLevel5= new String ("<" + Main.numberFormat.format(40));
			String optLevel6= new String (Main.numberFormat.format(40) + "+");
			Main.qLoad[i][6]= optLevel;
			Main.qLoad[i][7]= optLevel2;
			Main.qLoad[i][8]= optLevel3;
			Main.qLoad[i][9]= optLevel4;
			Main.qLoad[i][10]= optLevel5;
			Main.qLoad[i][11]= optLevel6;
			
			if (ma < 18) {
				Main.qLoad[i][4] = optLevel;
			} 
			else if (ma < 25) {
				Main.qLoad[i][4] = optLevel2;
			} 
			else if (ma < 30) {
				Main.qLoad[i][4] = optLevel3;
			}
			else if (ma < 35) {
				Main.qLoad[i][4] = optLevel4;
			}
			else if (ma < 40) {
				Main.qLoad[i][4] = optLevel5;
			}
			else if (ma >= 40) {
				Main.qLoad[i][4] = optLevel6;
			}
			
			break;		
		}case 3: {
			String optLevel= new String ("<" + Main.numberFormat.format(18));
			String optLevel2= new String ("<" + Main.numberFormat.format(21));
			String optLevel3= new String ("<" + Main.numberFormat.format(25));
			String optLevel4= new String ("<" + Main.numberFormat.format(30));
			String optLevel5= new String ("<" + Main.numberFormat.format(35));
			String optLevel6= new String ("<" + Main.numberFormat.format(40));
			String optLevel7= new String ("<" + Main.numberFormat.format(45));
			String optLevel8= new String (Main.numberFormat.format(45) + "+");
			Main.qLoad[i][6]= optLevel;
			Main.qLoad[i][7]= optLevel2;
			Main.qLoad[i][8]= optLevel3;
			Main.qLoad[i][9]= optLevel4;
			Main.qLoad[i][10]= optLevel5;
			Main.qLoad[i][11]= optLevel6;
			Main.qLoad[i][12]= optLevel7;
			Main.qLoad[i][13]= optLevel8;
			
			if (ma < 18) {
				Main.qLoad[i][4] = optLevel;
			} 
			else if (ma < 21) {
				Main.qLoad[i][4] = optLevel2;
			} 
			else if (ma < 25) {
				Main.qLoad[i][4] = optLevel3;
			}
			else if (ma < 30) {
				Main.qLoad[i][4] = optLevel4;
			}
			else if (ma < 35) {
				Main.qLoad[i][4] = optLevel5;
			}
			else if (ma < 40) {
				Main.qLoad[i][4] = optLevel6;
			}
			else if (ma < 45) {
				Main.qLoad[i][4] = optLevel7;
			}
			else if (ma >= 45) {
				Main.qLoad[i][4] = optLevel8;
			}
			
			break;		
		}case 4: {
			String optLevel= new String ("<" + Main.numberFormat.format(18));
			String optLevel2= new String ("<" + Main.numberFormat.format(21));
			String optLevel3= new String ("<" + Main.numberFormat.format(25));
			String optLevel4= new String ("<" + Main.numberFormat.format(30));
			String optLevel5= new String ("<" + Main.numberFormat.format(35));
			String optLevel6= new String ("<" + Main.numberFormat.format(40));
			String optLevel7= new String ("<" + Main.numberFormat.format(45));
			String optLevel8= new String (Main.numberFormat.format(45) + "+");
			Main.qLoad[i][6]= optLevel;
			Main.qLoad[i][7]= optLevel2;
			Main.qLoad[i][8]= optLevel3;
			Main.qLoad[i][9]= optLevel4;
			Main.qLoad[i][10]= optLevel5;
			Main.qLoad[i][11]= optLevel6;
			Main.qLoad[i][12]= optLevel7;
			Main.qLoad[i][13]= optLevel8;
			
			// For 33 this chain picks "<35". The line after it appends "&" plus the age minus and
			// plus 1.001, roughly "<35&31.999&34.001". That range is 2.002 wide and spans the
			// stated one-year tolerance.
			if (ma < 18) {
				Main.qLoad[i][4] = optLevel;
			} 
			else if (ma < 21) {
				Main.qLoad[i][4] = optLevel2;
			} 
			else if (ma < 25) {
				Main.qLoad[i][4] = optLevel3;
			}
			else if (ma < 30) {
				Main.qLoad[i][4] = optLevel4;
			}
			else if (ma < 35) {
				Main.qLoad[i][4] = optLevel5;
			}
			else if (ma < 40) {
				Main.qLoad[i][4] = optLevel6;
			}
			else if (ma < 45) {
				Main.qLoad[i][4] = optLevel7;
			}
			else if (ma >= 45) {
				Main.qLoad[i][4] = optLevel8;
			}
			// append the accepted range for a typed answer
			Main.qLoad[i][4] = Main.qLoad[i][4]+"&"+(ma-1.001)+"&"+(ma+1.001);
			
			break;		
		}
	}
	
  }

}
