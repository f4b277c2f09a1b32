/*
 * Builds and runs a paged top-rankings screen. goStart lays out the title, an optional countdown,
 * a ten-row table and the paging, target, world and back buttons. It stores each control's slot in
 * the shared Main view arrays in static fields, then calls setPage to fill the table. boolWorld
 * picks one of three data sets (the plain, C and CC arrays, each indexed by Menu2Rankings.top),
 * and setPage parses the entries for the current intPage. runTimer refreshes the countdown about
 * once a second while goPage stays 262, and it triggers Back when the time runs out.
 */
package com.melneno.wgg.appspot;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

public class Menu2RankingsTop 
{
	/**
	 * Indices into Main.btnView, Main.txtView and Main.imgView, each read from Create's position
	 * counter just before that control is created, so the counter value before a Create call is
	 * the new control's index.
	 */
	static int btnBack, btnWorld, btnTarget, imgWorld, imgTarget, txtPage, btnLeft, btnLeft2, btnRight, btnRight2, txtTable, imgTable, txtTime;
	/**
	 * Ranking entries as colon-separated strings that setPage reads as country code, name and XP;
	 * goStart also reads field 3 of arrString[0] as the remaining server time.
	 */
	static String[] arrString, arrStringC, arrStringCC;
	/**
	 * Per-board counts and the player's zero-based place, indexed by Menu2Rankings.top; setPage
	 * treats a place of -1 as the player being absent from that list.
	 */
	static int[] myPosition = new int[]{0, 0, 0, 0, 0, 0}, myPositionC = new int[]{0, 0, 0, 0, 0, 0}, myPositionCC = new int[]{0, 0, 0, 0, 0, 0},
			arrCount = new int[]{0, 0, 0, 0, 0, 0}, arrCountC = new int[]{0, 0, 0, 0, 0, 0}, arrCountCC = new int[]{0, 0, 0, 0, 0, 0};
	static int count, countC, countCC, pages, intPage;
	/**
	 * When true, goStart resets boolWorld to 1; the world button clears it so its choice survives
	 * one rebuild.
	 */
	static boolean boolNew = true;
	/**
	 * Selects the data set: 1 uses the plain arrays, 2 the CC arrays, and any other value the C
	 * arrays.
	 */
	static int boolWorld = 1;
	/**
	 * True while the target button will jump to the player's page, false while it will return to
	 * page 1.
	 */
	static boolean boolTarget = true;
	/**
	 * serverEndTime is the remaining time in milliseconds as read from the entry, and -1 stops
	 * runTimer; endTime is the millisecond timestamp that elapsed time is measured from.
	 */
	static long serverEndTime = -1, endTime = 0;
	
	
	/**
	 * Rebuilds the whole screen between Create.start and Create.end; setting goPage to 262 is what
	 * keeps runTimer running.
	 */
	static void goStart()
	{
		try 
		{
			// Each rebuild starts with the target button in jump mode.
			boolTarget = true;
			
			if (boolNew) boolWorld = 1;
			
			boolNew = true;
			
			Create.start();
			
			Main.goPage = 262;
			
			Create.frameBackground(100, 0, 880, 1000, 5);
			
			// Boards 0, 4 and 5 show only the title; the other boards also get a GMT line with a
			// countdown, so their title is placed higher.
			if (Menu2Rankings.top == 0 || Menu2Rankings.top == 4 || Menu2Rankings.top == 5)
			{
				Create.txt(Main.txtLarge, DataText.top + " " + Main.numberFormat.format(Data.TOP_RANK) + " - " + Menu2Rankings.topName, 115, 50, 75, 900);
				
				Create.correctSizeTxt(785, DataText.top + " " + Main.numberFormat.format(Data.TOP_RANK) + " - " + Menu2Rankings.topName);
			}
			else
			{
				Create.txt(Main.txtLarge, DataText.top + " " + Main.numberFormat.format(Data.TOP_RANK) + " - " + Menu2Rankings.topName, 105, 50, 75, 900);
				
				Create.correctSizeTxt(785, DataText.top + " " + Main.numberFormat.format(Data.TOP_RANK) + " - " + Menu2Rankings.topName);
				
				txtTime = Create.txtPosition;
				Create.txt(Main.txtSmall1, "(" + DataText.gmt + ")", 150, 50, 50, 900);
				Create.correctSizeTxt(785, "(" + DataText.gmt + ")");
				
				try
				{
					// runTimer is posted before parsing; if parsing fails, serverEndTime stays -1
					// and the first tick returns without rescheduling.
					Main.handler.postDelayed(runTimer, 999);
					
					serverEndTime = -1;
					serverEndTime = Long.valueOf(arrString[0].split(":")[3]);
					
					// Example: 3,725,000 ms left gives 1 h, 2 min and 5 s, shown as "1:02:05";
					// 65,000 ms gives "1:05"; 9,000 ms gives "9".
					long time = serverEndTime - (System.currentTimeMillis() - endTime);
					
					if (time > 0)
					{
						long timeHours = (time / (60 * 60 * 1000));
						long timeMinutes = (time - (timeHours * (60 * 60 * 1000))) / (60 * 1000);
						long timeSeconds = ((time - (timeHours * (60 * 60 * 1000)) - (timeMinutes * (60 * 1000))) / 1000);
				    	
				    	String timeString = "";
				    	
				    	if (timeHours > 0) timeString += timeHours + ":";
				    	
				    	if ((timeMinutes > 0) || (timeHours > 0))
				    	{
				    		if ((timeMinutes < 10) && (timeHours > 0)) timeString += "0" + timeMinutes + ':';
				    		else timeString += timeMinutes + ":";
				    	}
				    	
				    	if ((timeMinutes > 0) || (timeHours > 0))
				    	{
				    		if (timeSeconds < 10) timeString += "0" + timeSeconds;
				    		else timeString += timeSeconds;
				    	}
				    	else timeString += timeSeconds;
				    	
				    	Main.txtView[txtTime].setText("(" + DataText.gmt + ", " + timeString + ")");
					}
					else Main.handler.post(new Runnable()
					{
						public void run()
						{
							Main.btnView[btnBack].performClick();
						}
					});
				}
				catch (Exception ex) {}
			}
			
						
			
			Create.img(R.drawable.trophy, 60 + 63, 25 + 13, 60, 72);
			Create.img(R.drawable.trophy, 60 + 63, 95 + 795, 60, 72);
			
			intPage = 1;
		    btnLeft = Create.btnPosition;
		    Create.btn(Main.btn_white, Main.txtLarge2, "<", 755, 200, 100, 200);
		    
		    btnLeft2 = Create.btnPosition;
		    Create.btn(Main.btn_white, Main.txtLarge2, "<<", 755, 0, 100, 200);
		    
		    btnRight = Create.btnPosition;
		    Create.btn(Main.btn_white, Main.txtLarge2, ">", 755, 600, 100, 200);
		    
		    btnRight2 = Create.btnPosition;
		    Create.btn(Main.btn_white, Main.txtLarge2, ">>", 755, 800, 100, 200);
		    
		    
		    txtPage = Create.txtPosition;
		    Create.txt(Main.txtLarge, "", 755, 350, 100, 300);
			
			
			// setPage finds row i from these bases with a stride of three images and three texts.
			// Image offset 0 is the highlight bar and offset 2 the flag; text offsets 0 to 2 are
			// rank, name and XP. The row layout below must keep that shape.
			imgTable = Create.imgPosition;
			txtTable = Create.txtPosition;
			
			
			for (int i = 0; i < 10; i++) 
			{				
				// Rows start at y 193 and step by 56, so row 9 sits at 697.
				Create.img(R.drawable.sf_yellow, (60 + 133) + (i * 56), 25, 50, 950);
				Create.frameLine(0, (60 + 186) + (i * 56), 20, 960, 5);
				Create.txt(Main.txtSmall, "" + (i + 1), (60 + 128) + (i * 56), 32, 60, 100);
				
				Create.img(R.drawable.x_czech_republic_flag, (60 + 133) + (i * 56), 126, 50, 120);
				
			    Create.txt(Main.txtSmall, "UserName", (60 + 128) + (i * 56), 250, 60, 380);
			    Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			    
			    
			    Create.txt(Main.txtSmall, "0 XP", (60 + 128) + (i * 56), 600, 60, 360);
			    Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			}
			
			Create.frameLine(0, 60 + 130, 20, 960, 5);
			
			
			if (boolWorld == 1) count = Menu2RankingsTop.arrCount[Menu2Rankings.top];
			else if (boolWorld == 2) count = Menu2RankingsTop.arrCountCC[Menu2Rankings.top];
			else count = Menu2RankingsTop.arrCountC[Menu2Rankings.top];
			
			// Ceiling division: 25 entries give 3 pages, 10 give 1, and 0 give 0 pages.
			pages = ((count + 9) / 10);
			
			
			
			Main.btnView[btnLeft].setOnClickListener(new OnClickListener()
			{
				public void onClick(View view)
				{
					// There is no bound check here; setPage disables the left buttons on page 1
					// and the right buttons on the last page.
					intPage--;
					setPage();
				}
			});
			
			Main.btnView[btnLeft2].setOnClickListener(new OnClickListener()
			{
				public void onClick(View view)
				{
					// Goes ten pages back, clamped to page 1.
					if (intPage <= 10) intPage = 1;
					else intPage -= 10;
					
					setPage();
				}
			});
			
			Main.btnView[btnRight].setOnClickListener(new OnClickListener()
			{
				public void onClick(View view)
				{
					intPage++;
					setPage();
				}
			});
			
			Main.btnView[btnRight2].setOnClickListener(new OnClickListener()
			{
				public void onClick(View view)
				{
					// Goes ten pages ahead, clamped to the last page: with 25 pages, page 12 goes
					// to 22, and 22 (above 15) goes to 25.
					if (intPage > (pages - 10)) intPage = pages;
					else intPage += 10;
					
					setPage();
				}
			});
			
			

			btnTarget = Create.btnPosition;
			imgTarget = Create.imgPosition;
			
			// Boards 1 to 3 get a narrower target button because they also get an extra trophy
			// button at the bottom.
			if ((Menu2Rankings.top == 1) || (Menu2Rankings.top == 2) || (Menu2Rankings.top == 3))
			{
				Create.btn(Main.rankKb1, Main.txtNormal, "", 855, 43, 80, 139);
				Create.img(R.drawable.top_target, 869, 68, 55, 88);
			}
			else
			{
				Create.btn(Main.rankKb2, Main.txtNormal, "", 855, 73, 80, 220);
				Create.img(R.drawable.top_target, 869, 139, 55, 88);
			}
			
			Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener()
			{
				public void onClick(View view)
				{
					if (boolTarget)
					{
						// Places are zero-based, so place 23 opens page 1 + 23/10 = 3.
						if (boolWorld == 1) intPage = 1 + (myPosition[Menu2Rankings.top] / 10);
						else if (boolWorld == 2) intPage = 1 + (myPositionCC[Menu2Rankings.top] / 10);
						else intPage = 1 + (myPositionC[Menu2Rankings.top] / 10);
						
						Create.setImage(imgTarget, R.drawable.top_back);
						
						boolTarget = false;
						setPage();
					}
					else
					{
						intPage = 1;
						Create.setImage(imgTarget, R.drawable.top_target);
						
						boolTarget = true;
						setPage();
					}
				}
			});
			
			
			
			btnWorld = Create.btnPosition;
	        imgWorld = Create.imgPosition;
	        
			// Resource id of the flag for the user's country group; getIdentifier returns 0 when
			// no drawable has that name.
			int userCountryFlag = Main.context.getResources().getIdentifier(Data.getCountryFlag(Data.setCountryGroup(Main.userCountry)), "drawable", Main.context.getPackageName());

			if ((Menu2Rankings.top == 1) || (Menu2Rankings.top == 2) || (Menu2Rankings.top == 3))
			{
				Create.btn(Main.rankKb1, Main.txtNormal, "", 855, 188, 80, 139);
				Create.img(userCountryFlag,  877,  210, 40,  96);
				
				
				// The extra button opens MenuConnect screen 18.
				Create.btn(Main.rankKb2, Main.txtNormal, "", 855, 707, 80, 220);
				Create.img(R.drawable.trophy, 864 + 23, 722 + 5, 20, 24);
				
				Create.img(R.drawable.trophy, 864 + 23, 878 + 5, 20, 24);
				
				
				Create.img(R.drawable.trophy, 44 + 837, 729 + 22, 30, 36);
				Create.img(R.drawable.trophy, 44 + 837, 825 + 22, 30, 36);
				
				Create.img(R.drawable.trophy, 35 + 837, 765 + 22, 50, 60);
				
				Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener()
				{
					public void onClick(View view)
					{
						MenuConnect.goStart(18);
					}
				});
			}
			else
			{
				Create.btn(Main.rankKb2, Main.txtNormal, "", 855, 707, 80, 220);
				Create.img(userCountryFlag, 19 + 855, 56 + 707, 45, 108);
			}
			
			
			// Sets the mode icon: 0 shows the world image and 2 the player image, while 1 keeps
			// the country flag created above unless the C list is empty.
			if (boolWorld == 0) Create.setImage(imgWorld, R.drawable.top_world);
			else if (boolWorld == 2) Create.setImage(imgWorld, R.drawable.top_player);
			
			
			if ((countC == 0) && (boolWorld == 1))
			{
				Create.setImage(imgWorld, R.drawable.top_world);
			}
			
			Main.btnView[btnWorld].setOnClickListener(new OnClickListener()
			{
				public void onClick(View view)
				{					
					// The cycle is 1 → 0 → 2 → 1; with an empty C list, mode 1 is moved to 0 here
					// and then handled by the 0 branch, so it goes straight to 2 and skips the C
					// set.
					if ((boolWorld == 1) && (countC == 0)) boolWorld = 0;
					
					
					if (boolWorld == 1)
					{
						Create.setImage(imgWorld, R.drawable.top_world);
						
						boolWorld = 0; 

						// Clearing boolNew makes goStart keep the new boolWorld instead of
						// resetting it to 1; goStart itself puts intPage back to 1.
						boolNew = false;
						goStart();
					}
					else if (boolWorld == 2)
					{
						intPage = 1;
						Create.setImage(imgWorld, R.drawable.top_player);
						
						boolWorld = 1; 

						boolNew = false;
						goStart();
					}
					else if (boolWorld == 0)
					{
						intPage = 1;
						Create.setImage(imgWorld, userCountryFlag);
						
						boolWorld = 2; 

						boolNew = false;
						goStart();
					}
				}
			});
			
			
			// setPage runs before btnBack is created, which is fine because it never touches
			// btnBack.
			setPage();
			

			btnBack = Create.btnPosition;
		    Create.btn(Main.base, Main.txtNormal, DataText.back, 850, 335, 90, 330);
		    Create.frame(100, 0, 880, 1000, 5);
		    
		    Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener()
			{
				public void onClick(View view)
				{
					// Clears the plain and C lists before returning to the rankings menu.
					arrString = null;
					arrStringC = null;
					
					Menu2Rankings.goStart();
				}
			});
			
			Create.end();
		}
		catch (Exception exc) {Data.getException(exc);}
	}
	
	
	/**
	 * A countdown that reschedules itself; it stops once goPage is no longer 262 or no end time
	 * was parsed.
	 */
	static Runnable runTimer = new Runnable() 
	{
		public void run() 
	    {	
			try
			{
				if ((Main.goPage != 262) || (serverEndTime == -1)) return;
				
				
				// The next tick is queued before the update, so a failure in the update below
				// still leaves it scheduled.
				Main.handler.postDelayed(this, 999);
				
				long timeFull = serverEndTime - (System.currentTimeMillis() - endTime);
				
				// Once the time is used up, it clicks Back to leave the screen.
				if (timeFull > 0)
				{
					long timeHours = (timeFull / (60 * 60 * 1000));
					long timeMinutes = (timeFull - (timeHours * (60 * 60 * 1000))) / (60 * 1000);
					long timeSeconds = ((timeFull - (timeHours * (60 * 60 * 1000)) - (timeMinutes * (60 * 1000))) / 1000);
			    	
			    	String timeString = "";
			    	
			    	if (timeHours > 0) timeString += timeHours + ":";
			    	
			    	if ((timeMinutes > 0) || (timeHours > 0))
			    	{
			    		if ((timeMinutes < 10) && (timeHours > 0)) timeString += "0" + timeMinutes + ':';
			    		else timeString += timeMinutes + ":";
			    	}
			    	
			    	if ((timeMinutes > 0) || (timeHours > 0))
			    	{
			    		if (timeSeconds < 10) timeString += "0" + timeSeconds;
			    		else timeString += timeSeconds;
			    	}
			    	else timeString += timeSeconds;
			    	
			    	Main.txtView[txtTime].setText("(" + DataText.gmt + ", " + timeString + ")");
				}
				else Main.btnView[btnBack].performClick();
			}
			catch (Exception ex) {}
	    }
	};
	
	
	/**
	 * Fills the ten table rows for intPage from the selected data set, then sets the page label,
	 * the arrow states and the target button to match.
	 */
	static void setPage()
	{
		int myPlace = 0;
		
		if (boolWorld == 1) myPlace = myPosition[Menu2Rankings.top];
		else if (boolWorld == 2) myPlace = myPositionCC[Menu2Rankings.top];
		else myPlace = myPositionC[Menu2Rankings.top];
		
		// When the player is not in the list, the target button is disabled with its off image on
		// page 1. On any other page it shows the back icon, and with boolTarget false a click
		// returns to page 1.
		if (myPlace == -1)
		{
			if (intPage == 1)
			{
				Create.setImage(imgTarget, R.drawable.top_target);
				boolTarget = true;
				
				if ((Menu2Rankings.top == 1) || (Menu2Rankings.top == 2) || (Menu2Rankings.top == 3)) Create.setBtnImage(btnTarget, R.drawable.kb_rank1_off);
				else Create.setBtnImage(btnTarget, R.drawable.kb_rank2_off);
				
				Main.btnView[btnTarget].setEnabled(false);
			}
			else
			{
				Create.setImage(imgTarget, R.drawable.top_back);
				boolTarget = false;
				
				if ((Menu2Rankings.top == 1) || (Menu2Rankings.top == 2) || (Menu2Rankings.top == 3)) Create.setBtnImage(btnTarget, Main.rankKb1);
				else Create.setBtnImage(btnTarget, Main.rankKb2);
				
				Main.btnView[btnTarget].setEnabled(true);
			}
		}
		else if ((intPage != (1 + (myPlace / 10))) && !boolTarget)
		{
			// Paging away from the player's page turns the back icon into the target icon again,
			// so the next click jumps back to the player.
			Create.setImage(imgTarget, R.drawable.top_target);
			boolTarget = true;
		}
		
		
		// Page 1 is checked first, so a single page, or zero pages shown as "1/0", lands here with
		// both right buttons disabled.
		if (intPage == 1)
		{

			Main.txtView[txtPage].setText("1/" + pages);
			
			Main.btnView[btnLeft].setEnabled(false);
			Main.btnView[btnLeft2].setEnabled(false);
			
			
			if (pages <= 1)
			{
				Main.btnView[btnRight].setEnabled(false);
				Main.btnView[btnRight2].setEnabled(false);
			}
			else
			{
				Main.btnView[btnRight].setEnabled(true);
				Main.btnView[btnRight2].setEnabled(true);
			}
		}
		else if (intPage == pages)
		{

			Main.txtView[txtPage].setText(pages + "/" + pages);
			
			Main.btnView[btnLeft].setEnabled(true);
			Main.btnView[btnLeft2].setEnabled(true);
			
			Main.btnView[btnRight].setEnabled(false);
			Main.btnView[btnRight2].setEnabled(false);
		}
		else
		{

			Main.txtView[txtPage].setText(intPage + "/" + pages);
			
			Main.btnView[btnLeft].setEnabled(true);
			Main.btnView[btnLeft2].setEnabled(true);
			
			Main.btnView[btnRight].setEnabled(true);
			Main.btnView[btnRight2].setEnabled(true);
		}
		
		Log.v("", count + ":" + pages + ":" + intPage);
		
		// Rows on this page: with 25 entries, page 3 gives 25 - 20 = 5 rows, and a full page is
		// capped at 10.
		int calculation = (count - ((intPage - 1) * 10));
		int countTable = 10;

		if (calculation > countTable) calculation = countTable;
		
		String[] arrayString = null;
	    String[] arrayStringRankCountry = null;
		
		for (int i = 0; i < calculation; i++) 
		{	
			// The highlight bar shows only after a target jump and only on the player's row: place
			// 23 lights row i = 3 on page 3, since 20 + 3 + 1 = 24.
			if (!boolTarget && (((intPage - 1) * 10) + i + 1) == (myPlace + 1)) Main.imgView[imgTable + (i * 3)].setVisibility(View.VISIBLE);
			else Main.imgView[imgTable + (i * 3)].setVisibility(View.INVISIBLE);
			
			String st = "" + (((intPage - 1) * 10) + i + 1);
			Main.txtView[txtTable + (i * 3)].setText(st);
			
			// String literals are interned, so this identity test matches rank "10000" exactly;
			// only that rank gets the smaller text size.
			if (st.intern() == "10000") Main.txtView[txtTable + (i * 3)].setTextSize(Main.txtSmall1);
			else Main.txtView[txtTable + (i * 3)].setTextSize(Main.txtSmall);
			
			
			// The entry index is (intPage - 1) * 10 + i, and each entry needs at least three colon
			// fields.
			if (boolWorld == 1) arrayString = arrString[(intPage - 1) * 10 + i].split(":");
			else if (boolWorld == 2) arrayString = arrStringCC[(intPage - 1) * 10 + i].split(":");
			else arrayString = arrStringC[(intPage - 1) * 10 + i].split(":");
			
		    Main.txtView[txtTable + (i * 3) + 1].setText(arrayString[1]);
		    
		    Main.txtView[txtTable + (i * 3) + 2].setText(Main.numberFormat.format(Long.valueOf(arrayString[2])) + " XP");
		    
		    
		    int flag = 0;
		    arrayStringRankCountry = arrayString;
		    
			// For a country that Data.getCountry names, the flag drawable with an "f" suffix is
			// tried first, then the plain name if that id is 0; otherwise country 0's flag is
			// used.
			if (Data.getCountry(Integer.valueOf(arrayStringRankCountry[0])).intern() != "")
			{
				flag = Main.context.getResources().getIdentifier(Data.getCountryFlag(Integer.valueOf(arrayStringRankCountry[0])) + "f", "drawable", Main.context.getPackageName());
				
				if (flag == 0)
				{
					flag = Main.context.getResources().getIdentifier(Data.getCountryFlag(Integer.valueOf(arrayStringRankCountry[0])), "drawable", Main.context.getPackageName());
				}
			}
			else flag = Main.context.getResources().getIdentifier(Data.getCountryFlag((0)), "drawable", Main.context.getPackageName());
			
			Create.setImage(imgTable + (i * 3) + 2, flag);
			
			// Made visible again here because the blanking loop below hides it on unused rows.
			Main.imgView[imgTable + (i * 3) + 1].setVisibility(View.VISIBLE);
		}
		
		if (calculation < countTable)
		{
			// Clears unused rows from the bottom up: with 5 rows filled, i from 0 to 4 blanks rows
			// 9, 8, 7, 6 and 5, emptying their texts and flag.
			for (int i = 0; i < (countTable - calculation); i++) 
			{					
				if (boolTarget || (((intPage - 1) * 10) + i + 1) != (myPlace + 1)) Main.imgView[imgTable + ((countTable - i - 1) * 3)].setVisibility(View.INVISIBLE);
				
				Main.txtView[txtTable + ((countTable - i - 1) * 3)].setText("");
				
				Main.txtView[txtTable + ((countTable - i - 1) * 3) + 1].setText("");
				
				Main.txtView[txtTable + ((countTable - i - 1) * 3) + 2].setText("");
				
				Create.setImage(imgTable + ((countTable - i - 1) * 3) + 2, 0);
				
				Main.imgView[imgTable + ((countTable - i - 1) * 3) + 1].setVisibility(View.INVISIBLE);
			}
		}
	}
}
