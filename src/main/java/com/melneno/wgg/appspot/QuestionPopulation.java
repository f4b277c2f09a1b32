/*
 * Fills one row j of the shared Main.qLoad question table with a population question, using the
 * country rows in DataText.fullCountries. In each row, slot 0 holds the grade label, slots 1–3 the
 * subject, question type and note, slot 4 the correct option, slot 5 the answer text shown
 * afterwards, and slots 6 onward the options. go picks one of two builders through Main.random and
 * passes 7 as the data column dc. go0 asks which value band one country falls in, while go1 asks
 * which of several randomly drawn countries has the highest value.
 */
package com.melneno.wgg.appspot;

public class QuestionPopulation {

	static void go(int j, int grade, int category, int i, int optionNo){
		int choice = Main.random.nextInt(1);
		switch (choice){
		case 0:
			go0(j, grade, category, i, optionNo, 7);
			break;
		case 1:
			go1(j, grade, category, i, optionNo, 7);
			break;
		default: //Do nothing
		}
		
	}
	
	
	/**
	 * Band question for the country in row i of the given category; the number of bands grows with
	 * the grade, and the correct band is found by testing the upper bounds in ascending order.
	 */
	static void go0(int j, int grade, int category, int i, int optionNo, int dc){
		// Grades 4 and above are all labelled "5".
		if(grade<4){
			Main.qLoad[j][0] = Integer.toString(grade);
		} else {
			Main.qLoad[j][0] = "5";
		}
		
		Main.qLoad[j][1] = DataText.fullCountries[category][i][0]; //country name
		Main.qLoad[j][2] = DataText.arrOptTxt[3]; //question type
		// Interning makes == compare content here, so the note is prefixed with the bracketed text
		// only when column 5 is non-empty.
		if(DataText.fullCountries[category][i][5].intern() == ""){
			Main.qLoad[j][3] = "&" + DataText.tolerance + ": 2-25%";
		} else {
			Main.qLoad[j][3] = "(" + DataText.fullCountries[category][i][5] + ")&" + DataText.tolerance + ": 2-25%";				
		}
		// Column dc must parse as a number, or parseDouble throws NumberFormatException before any
		// option is written.
		Main.qLoad[j][5] = Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[category][i][dc])); //answer
		double answer = Double.parseDouble(DataText.fullCountries[category][i][dc]);
		
		// A grade outside 1–4 leaves slot 4 and the option slots untouched.
		switch(grade){
		case 1:{
			String str2 = "<" + Main.numberFormat.format(1000000.0);
			String str4 = "<" + Main.numberFormat.format(10000000.0);
			String str5 = "<" + Main.numberFormat.format(100000000.0);
			String str6 = Main.numberFormat.format(100000000.0) + "+";
			Main.qLoad[j][6] = str2;
			Main.qLoad[j][7] = str4;
			Main.qLoad[j][8] = str5;
			Main.qLoad[j][9] = str6;
			// For example, an answer of 3,500,000 fails the first test and passes the second, so
			// the "<10,000,000" band is chosen.
			if(answer < 1000000){
				Main.qLoad[j][4] = str2;
			} else if(answer < 10000000){
				Main.qLoad[j][4] = str4;
			} else if(answer < 100000000){
				Main.qLoad[j][4] = str5;
			} else if(answer >= 100000000){
				Main.qLoad[j][4] = str6;
			}
		}
			break;
		// Six bands: an answer of 7,000,000 lands in "<10,000,000".
		case 2:{
			String str2 = "<" + Main.numberFormat.format(1000000.0);
			String str3 = "<" + Main.numberFormat.format(5000000.0);
			String str4 = "<" + Main.numberFormat.format(10000000.0);
			String str5 = "<" + Main.numberFormat.format(25000000.0);
			String str6 = "<" + Main.numberFormat.format(100000000.0);
			String str7 = Main.numberFormat.format(100000000.0) + "+";
			Main.qLoad[j][6] = str2;
			Main.qLoad[j][7] = str3;
			Main.qLoad[j][8] = str4;
			Main.qLoad[j][9] = str5;
			Main.qLoad[j][10] = str6;
			Main.qLoad[j][11] = str7;
			if(answer < 1000000){
				Main.qLoad[j][4] = str2;
			} else if(answer < 5000000){
				Main.qLoad[j][4] = str3;
			} else if(answer < 10000000){
				Main.qLoad[j][4] = str4;
			} else if(answer < 25000000){
				Main.qLoad[j][4] = str5;
			} else if(answer < 100000000){
				Main.qLoad[j][4] = str6;
			} else if(answer >= 100000000){
				Main.qLoad[j][4] = str7;
			}	
		}
			break;
		// Eight bands with finer steps; grade 4 reuses the same bands below.
		case 3:{
			String str2 = "<" + Main.numberFormat.format(1000000.0);
			String str3 = "<" + Main.numberFormat.format(2500000.0);
			String str4 = "<" + Main.numberFormat.format(5000000.0);
			String str5 = "<" + Main.numberFormat.format(10000000.0);
			String str6 = "<" + Main.numberFormat.format(25000000.0);
			String str7 = "<" + Main.numberFormat.format(50000000.0);
			String str8 = "<" + Main.numberFormat.format(100000000.0);
			String str9 = Main.numberFormat.format(100000000.0) + "+";
			Main.qLoad[j][6] = str2;
			Main.qLoad[j][7] = str3;
			Main.qLoad[j][8] = str4;
			Main.qLoad[j][9] = str5;
			Main.qLoad[j][10] = str6;
			Main.qLoad[j][11] = str7;
			Main.qLoad[j][12] = str8;
			Main.qLoad[j][13] = str9;
			if(answer < 1000000){
				Main.qLoad[j][4] = str2;
			} else if(answer < 2500000){
				Main.qLoad[j][4] = str3;
			} else if(answer < 5000000){
				Main.qLoad[j][4] = str4;
			} else if(answer < 10000000){
				Main.qLoad[j][4] = str5;
			} else if(answer < 25000000){
				Main.qLoad[j][4] = str6;
			} else if(answer < 50000000){
				Main.qLoad[j][4] = str7;
			} else if(answer < 100000000){
				Main.qLoad[j][4] = str8;
			} else if(answer >= 100000000){
				Main.qLoad[j][4] = str9;
			}	
		}
			break;
		case 4:{
			double accuracy, dif;
		// The tolerance percentage shrinks as the value grows, from 25 for values under 10,000
		// down to 2 for values of 500,000,000 or more.
		if(answer<10000){accuracy = 25;} 
			else if (answer<100000){accuracy = 22;}
			else if (answer<250000){accuracy = 20;}
			else if (answer<500000){accuracy = 18;}
			else if (answer<1000000){accuracy = 16;}
			else if (answer<5000000){accuracy = 14;}
			else if (answer<10000000){accuracy = 12;}
			else if (answer<25000000){accuracy = 10;}
			else if (answer<50000000){accuracy = 8;}
			else if (answer<100000000){accuracy = 6;}
			else if (answer<250000000){accuracy = 4;}
			else if (answer<500000000){accuracy = 3;}
			else {accuracy = 2;}
			dif = accuracy/100;
			
			String str2 = "<" + Main.numberFormat.format(1000000.0);
			String str3 = "<" + Main.numberFormat.format(2500000.0);
			String str4 = "<" + Main.numberFormat.format(5000000.0);
			String str5 = "<" + Main.numberFormat.format(10000000.0);
			String str6 = "<" + Main.numberFormat.format(25000000.0);
			String str7 = "<" + Main.numberFormat.format(50000000.0);
			String str8 = "<" + Main.numberFormat.format(100000000.0);
			String str9 = Main.numberFormat.format(100000000.0) + "+";
			Main.qLoad[j][6] = str2;
			Main.qLoad[j][7] = str3;
			Main.qLoad[j][8] = str4;
			Main.qLoad[j][9] = str5;
			Main.qLoad[j][10] = str6;
			Main.qLoad[j][11] = str7;
			Main.qLoad[j][12] = str8;
			Main.qLoad[j][13] = str9;
			if(answer < 1000000){
				Main.qLoad[j][4] = str2;
			} else if(answer < 2500000){
				Main.qLoad[j][4] = str3;
			} else if(answer < 5000000){
				Main.qLoad[j][4] = str4;
			} else if(answer < 10000000){
				Main.qLoad[j][4] = str5;
			} else if(answer < 25000000){
				Main.qLoad[j][4] = str6;
			} else if(answer < 50000000){
				Main.qLoad[j][4] = str7;
			} else if(answer < 100000000){
				Main.qLoad[j][4] = str8;
			} else if(answer >= 100000000){
				Main.qLoad[j][4] = str9;
			}	
			// Appends the accepted range as raw doubles rather than through numberFormat; an
			// answer of 3,000,000 gets tolerance 14, giving roughly 2,580,000 to 3,420,000.
			Main.qLoad[j][4] += "&" + answer*(1-dif) + "&" + answer*(1+dif);
		}
			break;
		default: //Do nothing
			break;
		}
	}
	
	
	/**
	 * Highest-value question: draws 8 distinct countries from the categories enabled in
	 * Main.chckCnt, sorts them, keeps a run of grade*2+2 neighbours and asks for the largest. At
	 * least one category must be enabled, since nextInt(0) throws. The enabled categories must
	 * hold at least 8 distinct names with a non-empty column dc, or the drawing loop never ends.
	 */
	static void go1(int j, int grade, int category, int i, int optionNo, int dc){
		if(grade<4){
			Main.qLoad[j][0] = Integer.toString(grade);
		} else {
			Main.qLoad[j][0] = "5";
		}
		Main.qLoad[j][1] = DataText.population; //question subject
		Main.qLoad[j][2] = DataText.highest; //question type
		Main.qLoad[j][3] = ""; //question source
		
		// Collects the indices (0–5) of categories whose flag is 1 into the first catCount slots
		// of chCnt.
		int catCount = 0;
		int[] chCnt = new int[8]; //Category choice indices
		for(int cntr=0; cntr<6; cntr++){
			if(Main.chckCnt[cntr]==1){
				chCnt[catCount] = cntr;
				catCount++;
			}
		}
		// choice+1 is the index of the last, and largest, kept option; grade must stay within 0–3
		// so that 9 - temp stays positive for nextInt.
		int choice = grade*2;
		int temp = choice + 2; //temp: options number		
		
		String[] options = new String[8];
		double[] countryPop = new double[8];
		String[] tmp = new String[8];
		double[] tmpPop = new double[8];
		
		int k=0;
		while(k<8){
			int cat =  Main.random.nextInt(catCount);
			int item =  Main.random.nextInt(Questions.countryMax(chCnt[cat]));
			if(DataText.fullCountries[chCnt[cat]][item][dc].intern() != ""){
				int rep = 0;
				// rep counts earlier options whose name differs, so a country is accepted only
				// when it matches none of them.
				for(int f=0; f<k; f++){
					if(DataText.fullCountries[chCnt[cat]][item][0].intern() != options[f].intern()){
						rep++;}
				}
				if(rep == k){
					countryPop[k] = Double.parseDouble(DataText.fullCountries[chCnt[cat]][item][dc]);
					options[k] = DataText.fullCountries[chCnt[cat]][item][0];
					k++;
				}
			}
		}
		//Sort arrays in ascending order of population
		for(k=0; k<8; k++){
			// Selection by repeated maximum: each pass takes the largest remaining value and
			// zeroes it, filling tmp from index 7 downwards so tmp ends up in ascending order;
			// this assumes every drawn value is positive.
			double maxPop = 0;
			int maxIndex = 0;
			for(int z=0; z<8; z++){
				if(countryPop[z] > maxPop){
					maxIndex = z;
					maxPop = countryPop[z];
				}
			}
			tmp[7-k] = options[maxIndex];
			tmpPop[7-k] = countryPop[maxIndex];
			countryPop[maxIndex] = 0;
		}
		String[] op = new String[temp];
		double[] opPop = new double[temp];
		// shift ranges over 0 to 8 - temp, so the window never runs past tmp; for grade 2, temp is
		// 6 and the window starts at index 0, 1 or 2.
		int shift = Main.random.nextInt(9 - temp);
		for(int s = 0; s<temp; s++){
			op[s] = tmp[s+shift];
			opPop[s] = tmpPop[s+shift];
		}
		//Fill answer: the last option has the highest population
		Main.qLoad[j][4] = op[choice+1];
		Main.qLoad[j][5] = op[choice+1] + "\n" + Main.numberFormat.format(opPop[choice+1]);
		String temp2;
		//Shuffle the array
		for(k=0; k<temp*2; k++){
			int item1 =  Main.random.nextInt(temp);
			int item2 =  Main.random.nextInt(temp);
			temp2 = op[item1]; op[item1] = op[item2]; op[item2] = temp2;
		}
		//Put the shuffled array into output
		for(k=0;k<temp;k++){
			Main.qLoad[j][6+k] = op[k];
		}
	}
}
