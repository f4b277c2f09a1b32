package com.melneno.wgg.appspot;

public class QuestionLanguage {

  static void go(int i, int q, int c, int n, int r) {
	// qLoad[i][0] = level
	// qLoad[i][1] = country name
	// qLoad[i][2] = question text
	// qLoad[i][3] = extra text (empty or in brackets)
	int areaC6;

	// level
	Main.qLoad[i][0] = Integer.toString(q);
	// country name
	Main.qLoad[i][1] = DataText.fullCountries[c][n][0];
	// question
	Main.qLoad[i][2] = DataText.arrOptTxt[7];
	
		
	if (DataText.fullCountries[c][n][5].intern() == "") {
		Main.qLoad[i][3] = "";
	} else {
		Main.qLoad[i][3] = "(" + DataText.fullCountries[c][n][5] + ")";
	}
	
	// correct option
	String partLokalName = DataText.fullCountries[c][n][18];
 	String partEnglishName[];
    partEnglishName = partLokalName.split("#");
    Main.qLoad[i][4] = partEnglishName[1];
    Main.qLoad[i][5] = partEnglishName[0];
    
	if (q == 4) {q = 3;}
	int opNum = 2*q+2;
	// wrong options: elements 6..opNum+5
	for (int x=0; x<opNum; x++) {
		boolean valid;
		int r2=0;
		do {
			if (q==1) {
				// The asked area is forced 1 time in 6, 4 or 2 for levels 1, 2 and 3; level 4 uses
				// the level 3 odds and 8 options.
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
			areaC6=Questions.countryMax(r2);
	    	int r3=Main.random.nextInt(areaC6);
			valid = false;
			// Any non-empty candidate must also contain "#"; intern() makes == compare content.
			if (DataText.fullCountries[r2][r3][18].intern() != "") {
				partLokalName = DataText.fullCountries[r2][r3][18];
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
