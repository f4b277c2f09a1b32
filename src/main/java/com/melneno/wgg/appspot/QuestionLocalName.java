package com.melneno.wgg.appspot;

public class QuestionLocalName {

  /**
   * Level 4 reads the name pair from column 23 and is labelled "6"; other levels use column 22.
   * Non-empty entries must contain "#".
   */
  static void go(int i, int q, int c, int n, int r) {
	// qLoad[i][0] = level
	// qLoad[i][1] = country name
	// qLoad[i][2] = question text
	// qLoad[i][3] = (extras: empty)
	int areaC6;
	// column holding the name pair
	int colCorOP;
	// level
	if (q < 4) {Main.qLoad[i][0] = Integer.toString(q); colCorOP=22;}
	else {Main.qLoad[i][0] = "6"; colCorOP=23;}
	// country name
	Main.qLoad[i][1] = DataText.fullCountries[c][n][0];
	// question
	Main.qLoad[i][2] = DataText.arrOptTxt[15];
	
	
	Main.qLoad[i][3] = "";
	
	// correct option
	String partLokalName = DataText.fullCountries[c][n][colCorOP];
 	String partEnglishName[];
    partEnglishName = partLokalName.split("#");
    Main.qLoad[i][4] = partEnglishName[1];
    Main.qLoad[i][5] = partEnglishName[0];
    
	if (q == 4) {q = 3;}
	int opNum = 2*q+2;
	// wrong options: elements 6..opNum+5
	for (int x=0; x<opNum; x++) {
		// The area is drawn once per option, so retries for that option stay in the same area; it
		// is forced to the asked one 1 time in 6, 4 or 2 for levels 1 to 3.
		int r2=0;
		if (q==1) {
			if(Main.random.nextInt(6)!= 0){
				r2=Main.random.nextInt(5);
			}
			else {
				r2=c;
			}
		}
		else if (q==2) {
			if(Main.random.nextInt(4)!= 0){
				r2=Main.random.nextInt(5);
			}
			else {
				r2=c;
			}
		}
		else if (q==3) {
			if(Main.random.nextInt(2)!= 0){
				r2=Main.random.nextInt(5);
			}
			else {
				r2=c;
			}
		}
		boolean valid;
		do {
			areaC6=Questions.countryMax(r2);
	    	int r3=Main.random.nextInt(areaC6);
			valid = false;
			if (DataText.fullCountries[r2][r3][colCorOP].intern() != "") {
				partLokalName = DataText.fullCountries[r2][r3][colCorOP];
		        partEnglishName = partLokalName.split("#");
		        Main.qLoad[i][x+6] = partEnglishName[1];
				valid = true;
				for (int w=0; w<x+2; w++) {
					// check if this value may be valid (not the same...)
					if (Main.qLoad[i][x+6].intern() == Main.qLoad[i][x+6-w-1].intern()) {
						valid = false;
					}
				}
			}
		} while (valid == false);
	}

	// save correct option
	int corOP=Main.random.nextInt(opNum);
	Main.qLoad[i][corOP+6] = Main.qLoad[i][4];
	
  }

}
