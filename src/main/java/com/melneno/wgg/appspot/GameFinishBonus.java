/*
 * Builds a bonus page with a three by three grid of gift buttons, each hiding a reward value and
 * covered by a randomly chosen country flag. goStart merges the category arrays into arrTreasure4,
 * shuffles all of them with the same swaps, creates hidden reward views, picks nine distinct
 * flags, then wires the gift buttons. A click reveals that tile, adds the running total to the
 * game counter for its category, saves, and on the last pick reveals every reward, records the
 * country ID and enables the finish button that opens GameFinishTable. The static int fields hold
 * base indices into Main's view arrays, so the handlers reach tile k as base plus k.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

import java.util.Locale;

public class GameFinishBonus {
	
	/**
	 * Template layouts; goStart clones them, so the shuffle never changes these saved arrays.
	 */
	static int[] arrTreasure1save = {0,0,0,0,0,0,0,0,0};	
	static int[] arrTreasure2save = {0,0,0,0,0,0,0,0,0};
	static int[] arrTreasure3save = {0,0,0,0,0,0,0,0,0};			
	/**
	 * A slot's category is the first of arrTreasure0, 1 and 2 holding a non-zero value there,
	 * otherwise arrTreasure3; arrTreasure4 holds the merged value shown for the slot.
	 */
	static int[] arrTreasure0 = {0,0,0,0,0,0,0,0,0};
	static int[] arrTreasure1 = {0,0,0,0,0,0,0,0,0};
	static int[] arrTreasure2 = {0,0,0,0,0,0,0,0,0};
	static int[] arrTreasure3 = {0,0,0,0,0,0,0,0,0};
	static int[] arrTreasure4 = {0,0,0,0,0,0,0,0,0};
	static double[] test = {0,0,0,0};
	static double[] test2 = {0,0,0,0};
	
	static double high0 = 0;
	static double high1 = 0;
	static double high2 = 0;
	static double high3 = 0;	
	
    static int total, total2, bonus;
    static String countryChosen = "";
    /**
     * Indices read from Create's position counters just before each view is created.
     */
    static int txtTotal, txtTotal2;
    static int treasure, txtChoose;
    static int btnGift, imgTreasure, txtTreasure, txtName, imgFlag;
    static int tr1, tr2, tr3, btnNext;
    
	/**
	 * Sets up the bonus page: nine gifts hiding hearts, hints, treasure or XP,
	 * each covered by a country flag.
	 */
	static void goStart() {
		Create.start();
		int gift;
		// Picks left on the page; the caption shows this count after each click.
		treasure=1;
		total=0;
		total2=0;		
		Main.goPage=49;
		
		// create frameBackground image
		Create.frameBackground(100,0,850,1000,5);
		
		// title
		Create.txt(Main.txtLarge, DataText.bonus, 105, 50, 100, 900);
		
		// create a Frame 
		Create.frame(100,0,850,1000,5);			

		arrTreasure1=arrTreasure1save.clone();
		arrTreasure2=arrTreasure2save.clone();
		arrTreasure3=arrTreasure3save.clone();
		// A fresh zeroed array, so heart values from an earlier run never carry over.
		arrTreasure0=new int[9];
		
		// Hearts fill from slot 8 downward, skipping zero codes; codeHeart {5,0,3,0,0} puts 5 in
		// slot 8 and 3 in slot 7.
		int check = 0;
		// fill heart or hints or treasure
		if(Main.codeHeart[0]>0) {
			arrTreasure0[8-check]=Main.codeHeart[0];
			check++;
		}
		if(Main.codeHeart[1]>0) {
			arrTreasure0[8-check]=Main.codeHeart[1];
			check++;
		}
		if(Main.codeHeart[2]>0) {
			arrTreasure0[8-check]=Main.codeHeart[2];
			check++;
		}
		if(Main.codeHeart[3]>0) {
			arrTreasure0[8-check]=Main.codeHeart[3];
			check++;
		}
		if(Main.codeHeart[4]>0) {
			arrTreasure0[8-check]=Main.codeHeart[4];
		}
	
		// Merge by precedence: arrTreasure0 {0,...}, arrTreasure1 {0,...}, arrTreasure2 {7,...}
		// give slot 0 the value 7 and the chest category.
		for(int i=0; i<9; i++) {
			if(arrTreasure0[i]!=0) {
				arrTreasure4[i]=arrTreasure0[i];
			} else if(arrTreasure1[i]!=0) {
				arrTreasure4[i]=arrTreasure1[i];
			} else if(arrTreasure2[i]!=0) {
				arrTreasure4[i]=arrTreasure2[i];
			} else {
				arrTreasure4[i]=arrTreasure3[i];
			}
		}

		int p1,p2;
		// Each swap uses the same p1 and p2 on all five arrays, so categories stay aligned with
		// the merged values; p1 equal to p2 changes nothing.
		for (int i=0; i<100; i++) {
			p1=Main.random.nextInt(9);
			p2=Main.random.nextInt(9);
			gift=arrTreasure0[p1];
			arrTreasure0[p1]=arrTreasure0[p2];
			arrTreasure0[p2]=gift;
			gift=arrTreasure1[p1];
			arrTreasure1[p1]=arrTreasure1[p2];
			arrTreasure1[p2]=gift;			
			gift=arrTreasure2[p1];
			arrTreasure2[p1]=arrTreasure2[p2];
			arrTreasure2[p2]=gift;			
			gift=arrTreasure3[p1];
			arrTreasure3[p1]=arrTreasure3[p2];
			arrTreasure3[p2]=gift;			
			gift=arrTreasure4[p1];
			arrTreasure4[p1]=arrTreasure4[p2];
			arrTreasure4[p2]=gift;			
		}	

		// Tile i*3+j gets exactly one image and one text below, so imgTreasure+k and txtTreasure+k
		// address tile k; i sets the x position and j the y position.
		imgTreasure= Create.imgPosition;
		txtTreasure= Create.txtPosition;
		// create treasure image
		for (int i=0; i<3; i++) {
			for (int j=0; j<3; j++) {
				if(arrTreasure0[i*3+j]!= 0 ) {
					Create.img(R.drawable.heart_plus, 270+i*158, 200+j*276, 60, 96);
					Create.txt(Main.txtNormal, arrTreasure4[i*3+j]+"", 220+i*158, 95+j*276, 158, 95);
					Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				} else if(arrTreasure1[i*3+j]!= 0 ) {
					Create.img(R.drawable.hint, 276+i*158, 190+j*276, 50, 80);
					Create.txt(Main.txtNormal, arrTreasure4[i*3+j]+"", 220+i*158, 95+j*276, 158, 95);
					Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				} else if(arrTreasure2[i*3+j]!= 0 ) {
					Create.img(R.drawable.chest, 270+i*158, 200+j*276, 60, 96);
					Create.txt(Main.txtNormal, arrTreasure4[i*3+j]+"", 220+i*158, 95+j*276, 158, 95);
					Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				} else {
					// XP icon depends on the value being under 1000; text size steps down at
					// 100000 and 1000000, so 250000 uses txtSmall.
					if(arrTreasure3[i*3+j] < 1000) {
						Create.img(R.drawable.bonus_xp2, 260+i*158, 167+j*276, 80, 128);
					} else {
						Create.img(R.drawable.bonus_xp3, 259+i*158, 167+j*276, 80, 128);
					}		
					if(arrTreasure3[i*3+j]<100000) {
						Create.txt(Main.txtNormal,Main.numberFormat.format(arrTreasure4[i*3+j])+ "", 220+i*158, 95+j*276, 158, 276);
					} else if(arrTreasure3[i*3+j]<1000000) {
						Create.txt(Main.txtSmall,Main.numberFormat.format(arrTreasure4[i*3+j])+ "", 220+i*158, 95+j*276, 158, 276);
					} else {
						Create.txt(Main.txtSmall1,Main.numberFormat.format(arrTreasure4[i*3+j])+ "", 220+i*158, 95+j*276, 158, 276);
					}
				}
				// Rewards stay hidden until their gift is clicked.
				Main.imgView[Create.imgPosition-1].setVisibility(View.INVISIBLE);
				Main.txtView[Create.txtPosition-1].setVisibility(View.INVISIBLE);				
			}
		}
		 		 		
		// making a random list of countries with a flag image, not duplicated
		String[] arrTest 	= new String[9];
		String[] arrName 	= new String[9];		
		String[] arrCheck 	= new String[9];
		String[] finArrID 	= new String[9];
		String[] finArrName = new String[9];	
		int ii;
		boolean found;
		
	    // count the number of countries
	    int sum=0;
	    // Cumulative counts give a group pick weighted by its country count: counts {3,5,...} give
	    // {3,8,...}, and a draw of 4 selects group 1.
	    int[] sumCountry = new int[8];
	    for (int i=0; i<8; i++) {
	      sum+=DataText.ARR_COUNTRY_COUNT[i];
	      sumCountry[i] = sum;
	    }		
	    
		for (int i=0; i<9; i++) {		// find 9 countries
			found = false;
			while(found==false) {

				ii = Main.random.nextInt(sum);
				for (int k=0; k<8; k++) {
					if (ii < sumCountry[k]) {
						ii = k;
						break;
					}					
				}	
				
				int txtPosition1 = Main.random.nextInt(DataText.ARR_COUNTRY_COUNT[ii]);
				String jj = DataText.fullCountries[ii][txtPosition1][1].intern();
				String kk = DataText.fullCountries[ii][txtPosition1][0].intern();	
				// The "_flagf" drawable is preferred, but both names must resolve; otherwise the
				// plain "_flag" name is used, and a country with neither is redrawn.
				String flagf = "x_"+jj.toLowerCase(Locale.ENGLISH).replaceAll(" ", "_")+"_flagf";
				String flag = "x_"+jj.toLowerCase(Locale.ENGLISH).replaceAll(" ", "_")+"_flag";
				int i11 = Main.context.getResources().getIdentifier(flagf, "drawable", Main.context.getPackageName());
				int i12 = Main.context.getResources().getIdentifier(flag, "drawable", Main.context.getPackageName());

				if (i11 == 0 || i12 == 0) {
					// fall back to the plain flag image
					flagf = "x_"+jj.toLowerCase(Locale.ENGLISH).replaceAll(" ", "_")+"_flag";
					i11 = Main.context.getResources().getIdentifier(flagf, "drawable", Main.context.getPackageName());
					if (i11 == 0) {
						continue;
					}
				}

				found = true;
				// Strings are interned, so == compares content; a flag already chosen makes the
				// loop draw again.
				for (int y = 0; y < 9; y++) {
					if (arrCheck[y]==null) {
						continue;
					} else if (flagf.intern() == arrCheck[y].intern()) {
						found = false;
						break;
					}
				}
				if (found == false) {
					continue;
				}

				// The ID is the 1-based group number followed by the 1-based country index padded
				// to two digits: group 2, index 4 gives "3" + "05" = "305".
				String ii2 	= ii + 1 + "";
				String in2  = txtPosition1 + 1 + "";
				if(txtPosition1+1<10) {
					in2 = "0"+in2;
				}
				String countryId = ii2 +	in2;
				
				arrCheck[i]=flagf;
				arrTest[i]=countryId;
				arrName[i]=kk;
				// Leaves the while loop once slot i holds a distinct country.
				break;
			}
			finArrID[i]	 = arrTest[i];
			finArrName[i]= arrName[i];			
		}

		// butons
		 btnGift=Create.btnPosition;
		 for (int i=0; i<3; i++){
			 for (int j=0; j<3; j++){				 
				 // Button i*3+j sits over tile i*3+j, matching the index used by the handlers.
				 Create.btn(R.drawable.gift, 0, "", 190+i*158, 90+j*276, 158, 275);
			}
		}
		 
		 imgFlag=Create.imgPosition;	
			// flags
		 for (int i=0; i<3; i++){
			 for (int j=0; j<3; j++){
					// arrCheck holds whichever drawable name resolved, flagf or the plain flag.
					int i1			= Main.context.getResources().getIdentifier(arrCheck[i*3+j], "drawable", Main.context.getPackageName());
					Create.img(i1, 270+i*158, 158+j*276, 60, 144);		
			 }
		}

		 for (int i=0; i<3; i++){
			 for (int j=0; j<3; j++){
				 // Final copies let the anonymous listener capture the tile position.
				 final int fi=i;
				 final int fj=j;
				 Main.btnView[btnGift+i*3+j].setOnClickListener(new View.OnClickListener() { public void onClick(View arg0) {

					 Main.btnView[btnGift+fi*3+fj].setVisibility(View.INVISIBLE);
					 Main.imgView[imgFlag+fi*3+fj].setVisibility(View.INVISIBLE);
					 Main.imgView[imgTreasure+fi*3+fj].setVisibility(View.VISIBLE);
					 
					 Main.txtView[txtTreasure+fi*3+fj].setVisibility(View.VISIBLE);

					 // All three marks hold the clicked tile, which the covering loops leave
					 // uncovered.
					 tr1=fi*3+fj;
					 tr2=fi*3+fj;					 
					 tr3=fi*3+fj;		
					 
					 treasure--;
					 Main.txtView[txtChoose].setText(DataText.choose+": "+treasure);					 
					 
					 // total is the running sum of picked values, and that sum is what gets added
					 // to the counter of the tile's category.
					 total+=arrTreasure4[fi*3+fj];	
					 
					 // Hearts and chests show the sum in txtTotal, hints in txtTotal2, and XP gets
					 // a newly created caption.
					 if(arrTreasure0[fi*3+fj]!=0) {
						 Main.gameLife +=total;
						 Main.txtView[txtTotal].setText("+"+total);	
				        Create.img(R.drawable.heart_plus, 712, 480, 75, 120);
					 } else if(arrTreasure1[fi*3+fj]!=0) {
						 Main.gamePracticeHint +=total;
						 Main.txtView[txtTotal2].setText("+"+total);			
				        Create.img(R.drawable.hint, 715, 485, 60, 96);
					 } else if(arrTreasure2[fi*3+fj]!=0) {
						 Main.gameTreasure +=total;
						 Main.txtView[txtTotal].setText("+"+total);		
						 Main.arrGameAchiev[6] +=total;
				    	 Create.img(R.drawable.chest, 712, 480, 75, 120);
					 } else {
						Main.gameBonusXp +=total;
						Create.txt(Main.txtLarge, "+" + Main.numberFormat.format(total) + " XP", 705, 50, 60, 900);
					 }
					 // Progress is saved after every pick, not only when the page finishes.
					 Main.gameContinue=1;
					 Main.saveAll(6);
					   
					 // Last pick: show the country name, store its ID and reveal the board.
					 if(treasure<1) {
						 Main.txtView[txtChoose].setText("");
						 Main.txtView[txtName].setText(finArrName[fi*3+fj]);
						 countryChosen = finArrID[fi*3+fj];

						// disable all gifts and hide the flags
						for (int i=0; i<3; i++){
							for (int j=0; j<3; j++){
								// Empty listeners make further clicks do nothing.
								Main.btnView[btnGift+i*3+j].setOnClickListener(new View.OnClickListener() { public void onClick(View view) {
								}});
								Main.imgView[imgFlag+i*3+j].setVisibility(View.INVISIBLE);					
							}
						}
						// cover the gifts that were not chosen
						for (int i=0; i<3; i++){
							for (int j=0; j<3; j++){
								if(i*3+j!=tr1 && i*3+j!=tr2 && i*3+j!=tr3) {
									Create.img(R.drawable.sf241_half, 190+i*158, 90+j*276, 158, 275);
								} 
							}
						}						
							 
						for (int i=0; i<3; i++){
							for (int j=0; j<3; j++){
								if(i*3+j!=tr1 && i*3+j!=tr2 && i*3+j!=tr3) {
									Create.img(R.drawable.sf241_half, 190+i*158, 90+j*276, 158, 275);
								} 
							}
						}							

						// reveal all treasures
						for (int i=0; i<3; i++){
							for (int j=0; j<3; j++){										 
								Main.imgView[imgTreasure+i*3+j].bringToFront();
								Main.txtView[txtTreasure+i*3+j].bringToFront();		
								Main.imgView[imgTreasure+i*3+j].setVisibility(View.VISIBLE);
								Main.txtView[txtTreasure+i*3+j].setVisibility(View.VISIBLE);
							}
						}	

						// cover the gifts that were not chosen
						for (int i=0; i<3; i++){
							for (int j=0; j<3; j++){
								if(i*3+j!=tr1 && i*3+j!=tr2 && i*3+j!=tr3) {
									Create.img(R.drawable.sf241_half, 190+i*158, 90+j*276, 158, 275);
								} 
							}
						}	
						
						// The finish button was disabled at creation and becomes usable only here.
						Main.btnView[btnNext].setEnabled(true);
						Create.setBtnImage(btnNext, Main.base);						
			      }
					 
					// Every click disables all nine gifts, so one gift can be opened per page
					// visit.
					Main.btnView[btnGift].setEnabled(false);
					Main.btnView[btnGift+1].setEnabled(false);
					Main.btnView[btnGift+2].setEnabled(false);
					Main.btnView[btnGift+3].setEnabled(false);
					Main.btnView[btnGift+4].setEnabled(false);
					Main.btnView[btnGift+5].setEnabled(false);
					Main.btnView[btnGift+6].setEnabled(false);
					Main.btnView[btnGift+7].setEnabled(false);
					Main.btnView[btnGift+8].setEnabled(false);		
					 
				 }});		
			}
		}
		 
		// choose caption
		txtChoose= Create.txtPosition;
		Create.txt(Main.txtNormal, DataText.choose, 705, 50,	50, 900);
		
		// country name
		txtName= Create.txtPosition;
		Create.txt(Main.txtSmall, "", 660, 50,	50, 900);		
		
		// total points
		txtTotal= Create.txtPosition;
		Create.txt(Main.txtLarge, "", 715, 50, 	60, 420);
		Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		
		// Separate field used by the hint category, laid out slightly wider than txtTotal.
		txtTotal2= Create.txtPosition;
		Create.txt(Main.txtLarge, "", 715, 50, 	60, 440);
		Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		
		 // next button
		btnNext = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.finish + "", 800,250,100,500);
		Main.btnView[btnNext].setOnClickListener(new View.OnClickListener() {
		 public void onClick(View arg0) {	
			 GameFinishTable.goStart();	
		 }});
		// Starts disabled with the off image until the last gift is opened.
		Main.btnView[btnNext].setEnabled(false);
		Create.setBtnImage(btnNext, R.drawable.blue_button_off);
		
		// finish the page
		Create.end();
	}
}
