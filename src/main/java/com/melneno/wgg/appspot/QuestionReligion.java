/*
 * Builds religion questions into row j of Main.qLoad from a country row in DataText.fullCountries,
 * and matches search keys to religion answer bands. go reads eight religion percentages (columns
 * 31–38), finds the leading one and writes options whose form depends on the grade: a religion
 * name, a religion with an 80% band, or the text from column 39. searchReligion maps a key to four
 * percentage-band options for a single religion, or to four empty strings when no single religion
 * matches.
 */
package com.melneno.wgg.appspot;

public class QuestionReligion {

	static void go(int j, int grade, int category, int i, int optionNo){
		Main.qLoad[j][1] = DataText.fullCountries[category][i][0]; //country name
		Main.qLoad[j][2] = DataText.religion; //question type
		// Unlike the population builder, the grade label is stored as is.
		Main.qLoad[j][0] = Integer.toString(grade); //grade of question
		if(DataText.fullCountries[category][i][5].intern() == ""){
			Main.qLoad[j][3] = "";
		} else {
			Main.qLoad[j][3] = "(" + DataText.fullCountries[category][i][5] + ")";
		}

		String[] religionLeading = {
				DataText.christian,
				DataText.muslim,
				DataText.unaffiliated,
				DataText.hindu, 
				DataText.buddhist,
				DataText.folk,
				DataText.otherReligion,
				DataText.jewish
		}; //Religion names leading
		// The percentages are in the same order as religionLeading; each column must parse as a
		// number.
		double[] religionPercent = {
				Double.valueOf( DataText.fullCountries[category][i][31]),
				Double.valueOf( DataText.fullCountries[category][i][32]),
				Double.valueOf( DataText.fullCountries[category][i][33]),
				Double.valueOf( DataText.fullCountries[category][i][34]),
				Double.valueOf( DataText.fullCountries[category][i][35]),
				Double.valueOf( DataText.fullCountries[category][i][36]),
				Double.valueOf( DataText.fullCountries[category][i][37]),
				Double.valueOf( DataText.fullCountries[category][i][38])
		}; //Religion percentages
		String topName = "", topReligion = "";
		double topPercent = 0;
		int counter = 0;
		// A strict greater-than keeps the first religion on ties; if every value is 0, topName
		// stays empty and counter stays 0.
		for(int cntr=0; cntr<8; cntr++){ //Search for leading religion
			if(religionPercent[cntr]>topPercent){
				topName = String.valueOf(religionLeading[cntr]);
				// Whole percentages print without decimals: 72.0 gives "name 72%", 72.5 gives
				// "name 72.5%".
				if((double)religionPercent[cntr]-(int)religionPercent[cntr]==0){
					topReligion = topName + " " + (int) religionPercent[cntr]  +"%";	
				} else {
					topReligion = topName + " " + (double) religionPercent[cntr]+"%";
				}
				counter = cntr;
				topPercent = religionPercent[cntr];
			}
		}
		Main.qLoad[j][5] = topReligion;
		if(grade<3){
			Main.qLoad[j][4] = topName;
			int k2=0;
			// Grade 1 gives 4 options and grade 2 gives 6.
			int option = grade*2+2; //option = number of possible answers
			while(k2<option){
				int item =  Main.random.nextInt(8); //Select a religion
				// Distractors exclude the leading religion and the "other" entry, compared by
				// reference, leaving six or seven candidates.
				if(religionLeading[item] != topName && religionLeading[item] != DataText.otherReligion){
					Main.qLoad[j][6+k2] = religionLeading[item];
					boolean rep = true;
					// Compares the new slot with every earlier option and also with slots 5 and 4,
					// so a candidate equal to the answer is rejected too.
					for(int s=0; s<k2+2; s++){//Check for repetition
						if(Main.qLoad[j][6+k2].intern()==Main.qLoad[j][6+k2-s-1].intern()){rep = false;}
					}
					if(rep==true){k2++;} //If not repeated, then accept and proceed
				}
			}
			// The answer overwrites one random distractor, so the total number of options stays at
			// option.
			int ansPosition =  Main.random.nextInt(option);
			Main.qLoad[j][ansPosition+6] = Main.qLoad[j][4]; //Fill answer
			
		} else if(grade==3){
			// With 80 or more, the answer is the "80%+" variant; otherwise it is the "<80%"
			// variant.
			if(religionPercent[counter]>=80)
			{
				Main.qLoad[j][4] = religionLeading[counter]+"\n80%+";
			} else{
				Main.qLoad[j][4] = religionLeading[counter]+"\n<80%";
			}
			// repti records the distractor religions already used, so the four pairs stay
			// distinct.
			String[] repti = {"", "", "", ""};
			int tempor = 0, item = 0;
			for(int k2=0; k2<4; k2++){
				boolean rep = true;
				while(rep == true){
					item =  Main.random.nextInt(8); //Select a religion
					if (religionLeading[item].intern() != DataText.otherReligion && religionLeading[item].intern() != religionLeading[counter].intern()){
						
						rep = false;
						for(int s=0; s<k2; s++){//Check for repetition
							if(religionLeading[item].intern() == repti[s].intern()) {rep = true;}
						}
						tempor = item;
				}}
				repti[k2] = religionLeading[tempor];
				// Each distractor fills a pair of adjacent slots, "<80%" then "80%+", covering
				// slots 6–13.
				Main.qLoad[j][6+k2*2] = religionLeading[tempor]+"\n<80%";
				Main.qLoad[j][7+k2*2] = religionLeading[tempor]+"\n80%+";
			}
			// The leading religion replaces one whole pair, so exactly one of its two variants is
			// correct.
			int ansPosition =  Main.random.nextInt(4);
			Main.qLoad[j][ansPosition*2+6] = religionLeading[counter]+"\n<80%"; //Fill answer
			Main.qLoad[j][ansPosition*2+7] = religionLeading[counter]+"\n80%+"; //Fill answer
		
		
		} else {
			// Grade 4 and above uses the text in column 39, with 8 distractors from other
			// countries in categories 0–4.
			Main.qLoad[j][4] = DataText.fullCountries[category][i][39]; //Fill answer
			int k2=0;
			int option = 8;
			while(k2<option){
				int category2 =  Main.random.nextInt(5); //Select a category
				int item =  Main.random.nextInt(Questions.countryMax(category2)); //Select a country
				if(DataText.fullCountries[category2][item][39].intern() != ""){
					Main.qLoad[j][6+k2] = DataText.fullCountries[category2][item][39];
					boolean rep = true;
					// Including slots 4 and 5 in the check keeps the answer text out of the
					// distractors; at least 8 distinct non-empty column 39 values other than the
					// answer must exist, or the loop never ends.
					for(int s=0; s<k2+2; s++){//Check for repetition
						if(Main.qLoad[j][6+k2].intern()==Main.qLoad[j][6+k2-s-1].intern()){rep = false;}
					}
					if(rep==true){k2++;} //If not repeated, then accept and proceed
				}
			}
			int ansPosition =  Main.random.nextInt(option);
			Main.qLoad[j][ansPosition+6] = Main.qLoad[j][4];
		}
	}
	
	/**
	 * The key is compared against the uppercase names and must be non-empty, since charAt(0)
	 * throws on an empty string. The "other" entry is not searched.
	 */
	static String[] searchReligion(String key){
		String[] options = {"", "", "", ""};
		String[] religionLeading = {
				DataText.christian,
				DataText.muslim,
				DataText.unaffiliated,
				DataText.hindu, 
				DataText.buddhist,
				DataText.folk,
				DataText.jewish
		}; //Religion names leading
		String[] religionLeadingUpper = {
				DataText.christianUpper,
				DataText.muslimUpper,
				DataText.unaffiliatedUpper,
				DataText.hinduUpper, 
				DataText.buddhistUpper,
				DataText.folkUpper,
				DataText.jewishUpper
		}; //Religion names leading uppercase
		
		boolean match = false;
		// First pass: a religion matches when its uppercase name starts with the key's first
		// character and contains the key; the first such religion wins.
		for(int i = 0; i<7; i++){
			if(key.charAt(0) == religionLeadingUpper[i].charAt(0)
					&& religionLeadingUpper[i].contains(key)){
				String[] temp = {religionLeading[i]+"\n<60%",
						religionLeading[i]+"\n60–75%",
						religionLeading[i]+"\n75–90%",
						religionLeading[i]+"\n>90%"};
				options = temp;
				match = true;
				break;
			}
		}
		// Second pass: the key may appear anywhere in a name; each hit overwrites options, and a
		// second hit sets repeated.
		if(match == false){
			boolean metKey = false;
			boolean repeated = false; //Key found in more than one religion
			if(DataText.christianUpper.contains(key)){
				String[] temp = {DataText.christian+"\n<60%",
						DataText.christian+"\n60–75%",
						DataText.christian+"\n75–90%",
						DataText.christian+"\n>90%"};
				options = temp;
				metKey = true;
			}
			if(DataText.muslimUpper.contains(key)){
				String[] temp = {DataText.muslim+"\n<60%",
						DataText.muslim+"\n60–75%",
						DataText.muslim+"\n75–90%",
						DataText.muslim+"\n>90%"};
				options = temp;
				if(metKey==false){
				metKey = true;} else {repeated = true;}
			}
			if(DataText.unaffiliatedUpper.contains(key)){
				String[] temp = {DataText.unaffiliated+"\n<60%",
						DataText.unaffiliated+"\n60–75%",
						DataText.unaffiliated+"\n75–90%",
						DataText.unaffiliated+"\n>90%"};
				options = temp;
				if(metKey==false){
				metKey = true;} else {repeated = true;}
			}
			if(DataText.hinduUpper.contains(key)){
				String[] temp = {DataText.hindu+"\n<60%",
						DataText.hindu+"\n60–75%",
						DataText.hindu+"\n75–90%",
						DataText.hindu+"\n>90%"};
				options = temp;
				if(metKey==false){
				metKey = true;} else {repeated = true;}
			}
			if(DataText.buddhistUpper.contains(key)){
				String[] temp = {DataText.buddhist+"\n<60%",
						DataText.buddhist+"\n60–75%",
						DataText.buddhist+"\n75–90%",
						DataText.buddhist+"\n>90%"};
				options = temp;
				if(metKey==false){
				metKey = true;} else {repeated = true;}
			}
			if(DataText.folkUpper.contains(key)){
				String[] temp = {DataText.folk+"\n<60%",
						DataText.folk+"\n60–75%",
						DataText.folk+"\n75–90%",
						DataText.folk+"\n>90%"};
				options = temp;
				if(metKey==false){
				metKey = true;} else {repeated = true;}
			}
			if(DataText.jewishUpper.contains(key)){
				String[] temp = {DataText.jewish+"\n<60%",
						DataText.jewish+"\n60–75%",
						DataText.jewish+"\n75–90%",
						DataText.jewish+"\n>90%"};
				options = temp;
				if(metKey==false){
				metKey = true;} else {repeated = true;}
			}
			
			// The options count only when exactly one religion contains the key; two or more hits
			// give the empty result.
			if(metKey == true && repeated == false){match = true;}
		}
		
		if(match == true){
		return options;
		} else {
			String[] nothing = {"", "", "", ""};
			return nothing;
		}
	}

}
