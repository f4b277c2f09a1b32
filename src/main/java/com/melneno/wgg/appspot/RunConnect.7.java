package com.melneno.wgg.appspot;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds one Thread per ranking request: all, player and country. Each one posts a request, parses
 * the ";"-separated reply, and hands the result to a ranking screen.
 */
public class RunConnect {

	static boolean boolRun;
	static int intWaitImg;
	
	// Ranking All
	Thread hofAll = new Thread(new Runnable()
	{
		public void run()
		{
			// intWaitImg is set before waiting starts. A Thread can be started only once, so each
			// request needs a new RunConnect instance.
			RunConnect.boolRun = true;
			RunConnect.intWaitImg = MenuConnect.img;
			new RunConnect().waiting.start();
			
			String answer = "";

			String[] postDataName = { "salt", "userId", "userName", "version" };
			// The version literal here should match the one sent in the tracker messages below.
			String[] postDataValue = { "SALT_PLACEHOLDER", Main.userId, Main.userName, "1.2.212" };

			answer = connect("hofall", Menu2Rankings.top, postDataName, postDataValue);
			Log.v("C", "Answer:" + answer);
			
			ArrayList<String> list = new ArrayList<String>();
			ArrayList<String> listTopName = new ArrayList<String>();

			// check if answer is right
			String[] arrAnswer = answer.split(";");
			// intern() lets == compare contents here, because string literals are interned too;
			// dropping intern() would make every reply check fail. A valid reply starts and ends
			// with an OK field when split on ";".
			if (arrAnswer[0].intern() == "OK" && arrAnswer[arrAnswer.length-1].intern() == "OK") 
			{
				if (arrAnswer[1].intern() == "0|0|0")
				{
					// UI changes are posted through Main.handler instead of being made on this
					// request thread.
					Main.handler.post(new Runnable() {
						public void run() {
							Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
							Main.txtView[MenuConnect.txt].setText("");
							Main.txtView[MenuConnect.txt2].setText(DataText.noScore);
							Main.txtView[MenuConnect.txt2].setTextColor(Color.parseColor("#000000"));
							Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
							Main.btnView[MenuConnect.btn].setText(DataText.ok);
							Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() 
							{
								public void onClick(View view) 
								{
									Menu2RankingsTop.goStart();
								}
							});
						}
					});
				}
				else
				{
					try {
						String[] arrRank = answer.split("#");
						
						int all = arrRank.length;
						int j = 0;
						int number = 0;
						int count = -1;
						Menu2RankingsHofAll.count = 0;
						
						// Block 0 of the "#" split comes before the first ranking and is skipped.
						// In each block, field 1 holds "|"-separated date parts and fields 2..11
						// hold exactly ten entries.
						for (int x = 1; x < all; x++) 
						{
							String[] arrUser = arrRank[x].split(";");
							String[] arrDate = arrUser[1].split("\\|");
							
							if (Menu2Rankings.top == 3)
							{
								number = 10;
								listTopName.add(arrDate[0] + ". " + DataText.arrMonthTxt[Integer.valueOf(arrDate[1])]);
								count = 0;
								j = 1;
							}
							else if (Menu2Rankings.top == 2)
							{
								count++;
								j = 5;
								if (count == 5) 
								    count = 0;
								// count cycles 0..4, starting at 0 on the first block, so number
								// steps 10, 20, ... 50 and then repeats.
								number = 10 + (count * 10);
								listTopName.add(DataText.arrMonthTxt[Integer.valueOf(arrDate[0])]);
							}
							else if (Menu2Rankings.top == 1)
							{
								count++;
								j = 10;
								if (count == 10)
									count = 0;
								// count cycles 0..9, so number steps 10 to 100 and then repeats.
								number = 10 + (count * 10);
								listTopName.add(arrDate[0]);
							}
							else
							{
								// With any other top, number, j and count keep their starting
								// values of 0, 0 and -1.
								listTopName.add("");
							}

							for (int y = 2; y < 12; y++) 
							{
								// count for HallOfFame
								Menu2RankingsHofAll.count++;
								
								String[] arrData = arrUser[y].split("\\|");
								// Each entry gets two derived numbers. With top 2 and count 0,
								// number is 10, so y=2..11 gives 10..1 and (5-1-0)*10+(y-1) gives
								// 41..50. With count 4, they give 50..41 and 1..10.
								list.add(arrData[1] + ":" + arrData[2] + ":" + arrData[3] + ":" + String.valueOf(number + 2 - y) + ":" + String.valueOf((j - 1 - count) * 10 + (y - 1)));
							}
						}

						int listLength = list.size();
						int listTopNameLength = listTopName.size();
						Menu2RankingsHofAll.arrString = new String[listLength];
						Menu2RankingsHofAll.topName = new String[listTopNameLength];

						// This reverses the order of the ten-entry blocks but keeps the order
						// inside each block. For 30 entries, arrString gets list items 20..29,
						// then 10..19, then 0..9. The list size is always a multiple of ten, so
						// the division drops nothing.
						for (int x = 0; x < listLength / 10; x++) 
						{
							for (int y = 0; y < 10; y++) 
							{
								Menu2RankingsHofAll.arrString[x * 10 + y] = list.get(listLength - (x + 1) * 10 + y);
							}
						}
						
						// topName is reversed the same way, so topName[x] stays the heading for
						// arrString block x.
						for (int x = 0; x < listTopNameLength; x++) 
							Menu2RankingsHofAll.topName[x] = listTopName.get(listTopNameLength - 1 - x);
					} 
					catch (Exception e) 
					{
						Data.getException(e);
					}
				
					// goStart is posted even when parsing threw. The arrays may then be partly
					// filled or left as they were.
					Main.handler.post(new Runnable() {
						public void run() {
							Menu2RankingsHofAll.goStart();
						}
					});
				}
			} 
			else if (arrAnswer[0].intern() == "UPDATE")
			{
				// Field 1 is the version and field 2 the "YES" flag. later is only ever set to 1
				// here; otherwise it keeps its current value.
				Menu1Update.version = arrAnswer[1].intern();
				if (arrAnswer[2].intern() == "YES") 
					Menu1Update.later = 1;
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Menu1Update.goStart();
					}
				});
			}
			else if (arrAnswer[0].intern() == "NO" || arrAnswer[0].intern() == "NOUSER" || arrAnswer[0].intern() == "BAD" || arrAnswer[0].intern() == "NOLIFE" || arrAnswer[0].intern().contains("WRONG"))
			{
				// fStr is interned, so the == checks inside the posted Runnable compare contents.
				final String fStr = arrAnswer[0].intern();
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						if (fStr == "NOUSER") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						if (fStr == "BAD") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						if (fStr == "NOLIFE")
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						// A WRONG reply carries its detail after ":" within the first ";" field,
						// and that detail is shown and tracked.
						if (fStr.contains("WRONG"))
						{
							String[] arr = fStr.split(":");
							Data.tracker("Error", fStr + ":1.2.212:" + arr[1] + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + arr[1]);
						}
						else
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new 
								View.OnClickListener() 
								{
									public void onClick(View view) 
									{
										// For NOUSER and BAD, the stored id and password are
										// cleared before loginOrStart runs.
										if (fStr == "NOUSER" || fStr == "BAD")
										{
											Main.userId = "";
											Main.userPassword = "";
										}
										Main.loginOrStart();
									}
								});
					}
				});
			}
			else
			{
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			}	

			// This only means the request is done. The posted UI Runnables may not have run yet.
			RunConnect.boolRun = false;
		}

	});
	
	// Ranking Player
	Thread hofPlayer = new Thread(new Runnable()
	{
		public void run()
		{
			RunConnect.boolRun = true;
			RunConnect.intWaitImg = MenuConnect.img;
			new RunConnect().waiting.start();
			
			String answer = "";

			String[] postDataName = { "salt", "userId", "userName", "version" };
			String[] postDataValue = { "SALT_PLACEHOLDER", Main.userId, Main.userName, "1.2.212" };

			answer = connect("hofplayer", Menu2Rankings.top, postDataName, postDataValue);
			Log.v("C", "Answer:" + answer);

			// check if answer is right
			String[] arrAnswer = answer.split(";");
			if (arrAnswer[0].intern() == "OK" && arrAnswer[arrAnswer.length-1].intern() == "OK") 
			{
				if (arrAnswer[1].intern() == "0|0|0")
				{
					Main.handler.post(new Runnable() {
						public void run() {
							Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
							Main.txtView[MenuConnect.txt].setText("");
							Main.txtView[MenuConnect.txt2].setText(DataText.noScore);
							Main.txtView[MenuConnect.txt2].setTextColor(Color.parseColor("#000000"));
							Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
							Main.btnView[MenuConnect.btn].setText(DataText.ok);
							Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() 
							{
								public void onClick(View view) 
								{
									Menu2Rankings.goStart();
								}
							});
						}
					});
				}
				else
				{
					try {
						String[] arrUsers = answer.split(";");
	
						int all = arrUsers.length;
						int position = -1;
						Menu2RankingsHofPlayer.count = 0;
						Menu2RankingsHofPlayer.arrString = new String[all];
	
						// Fields 0..3 and the final OK are not entries. arrString is sized to the
						// whole reply, so its last five slots stay null.
						for (int x = 4; x < all - 1; x++) 
						{
							String[] arrData = arrUsers[x].split("\\|");
	
							// count for HallOfFame
							Menu2RankingsHofPlayer.count++;
	
							// Stores fields 1..3 as "a:b:c". The sort below reads part 1 as the
							// name and part 2 as the score.
							Menu2RankingsHofPlayer.arrString[x - 4] = arrData[1] + ":" + arrData[2] + ":" + arrData[3];
	
							// position of user in arrString
							if (arrData[0].intern() == Main.userId.intern()) 
							{
								position = x - 4;
							}
						}
	
						String temp = "";
						int score = 0;
						int length = Menu2RankingsHofPlayer.arrString.length;
	
						// This is a selection sort: highest score first, with ties ordered by name
						// ignoring case. Scores are compared as numbers, because the Integer is
						// unboxed against an int. Unfilled null slots are skipped and stay at the
						// tail.
						for (int i = 0; i < length; i++) 
						{
							int place = -1;
							score = -1;
							
							for (int j = i; j < length; j++) 
							{
								if (Menu2RankingsHofPlayer.arrString[j] != null && Menu2RankingsHofPlayer.arrString[j].contains(":")) 
								{
									String[] arrSplit = Menu2RankingsHofPlayer.arrString[j].split(":");
	
									// highest score first, ties ordered by name
									if (Integer.valueOf(arrSplit[2]) > score || (Integer.valueOf(arrSplit[2]) == score && arrSplit[1].compareToIgnoreCase(temp) < 0)) {
										score = Integer.valueOf(arrSplit[2]);
										temp = arrSplit[1];
										place = j;
									}
								}
							}
	
							if (place > -1) 
							{
								String tmp1 = Menu2RankingsHofPlayer.arrString[i];
								Menu2RankingsHofPlayer.arrString[i] = Menu2RankingsHofPlayer.arrString[place];
								Menu2RankingsHofPlayer.arrString[place] = tmp1;
	
								// Follows the current user's entry through each swap, so
								// myPosition holds its sorted index. It stays -1 when the user is
								// absent.
								if (position == i) 
								{
									position = place;
								} 
								else if (position == place) 
								{
									position = i;
								}
							}
						}
	
						Menu2RankingsHofPlayer.myPosition[Menu2Rankings.top] = position;
					} 
					catch (Exception e) 
					{
						Data.getException(e);
					}
				
					Main.handler.post(new Runnable() {
						public void run() {
							Menu2RankingsHofPlayer.goStart();
						}
					});
				}
			} 
			else if (arrAnswer[0].intern() == "UPDATE")
			{
				Menu1Update.version = arrAnswer[1].intern();
				if (arrAnswer[2].intern() == "YES") 
					Menu1Update.later = 1;
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Menu1Update.goStart();
					}
				});
			}
			else if (arrAnswer[0].intern() == "NO" || arrAnswer[0].intern() == "NOUSER" || arrAnswer[0].intern() == "BAD" || arrAnswer[0].intern() == "NOLIFE" || arrAnswer[0].intern().contains("WRONG"))
			{
				final String fStr = arrAnswer[0].intern();
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						if (fStr == "NOUSER") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						if (fStr == "BAD") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						if (fStr == "NOLIFE")
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						if (fStr.contains("WRONG"))
						{
							String[] arr = fStr.split(":");
							Data.tracker("Error", fStr + ":1.2.212:" + arr[1] + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + arr[1]);
						}
						else
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new 
								View.OnClickListener() 
								{
									public void onClick(View view) 
									{
										if (fStr == "NOUSER" || fStr == "BAD")
										{
											Main.userId = "";
											Main.userPassword = "";
										}
										Main.loginOrStart();
									}
								});
					}
				});
			}
			else
			{
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			}

			RunConnect.boolRun = false;
		}
	});
	
	
	// Ranking Country
	Thread hofCountry = new Thread(new Runnable()
	{
		public void run()
		{
			RunConnect.boolRun = true;
			RunConnect.intWaitImg = MenuConnect.img;
			new RunConnect().waiting.start();
			
			String answer = "";

			String[] postDataName = { "salt", "userId", "userName", "version" };
			String[] postDataValue = { "SALT_PLACEHOLDER", Main.userId, Main.userName, "1.2.212" };

			answer = connect("hofcountry", Menu2Rankings.top, postDataName, postDataValue);
			Log.v("C", "Answer:" + answer);

			// check if answer is right
			String[] arrAnswer = answer.split(";");
			if (arrAnswer[0].intern() == "OK" && arrAnswer[arrAnswer.length-1].intern() == "OK") 
			{
				if (arrAnswer[1].intern() == "0|0|0")
				{
					Main.handler.post(new Runnable() {
						public void run() {
							Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
							Main.txtView[MenuConnect.txt].setText("");
							Main.txtView[MenuConnect.txt2].setText(DataText.noScore);
							Main.txtView[MenuConnect.txt2].setTextColor(Color.parseColor("#000000"));
							Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
							Main.btnView[MenuConnect.btn].setText(DataText.ok);
							Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() 
							{
								public void onClick(View view) 
								{
									Menu2Rankings.goStart();
								}
							});
						}
					});
				}
				else
				{
					
					try {
						// Same reply layout as hofPlayer: fields 4 to length-2 are rows of the
						// form "country|score".
						String[] arrUser = answer.split(";");
						int all = arrUser.length;
	
						// Only the first count slots are filled; the rest stay null and the sort
						// skips them.
						Menu2RankingsHofCountry.arrString = new String[all];
						HashMap<Integer, String> hashCountry = new HashMap<Integer, String>();
						int countryInt = -1;
						int counter = 0;
						int position = -1;
						int score = 0;
	
						for (int x = 4; x < all - 1; x++) 
						{
							String[] arrUsers = arrUser[x].split("\\|");
							
							// arrUsers[0] = user country
							countryInt = Data.setCountryGroup(Integer.valueOf(arrUsers[0]));
	
							if (hashCountry.get(countryInt) != null) 
							{
								// country exists
								// group:country:score
								score = Integer.valueOf(hashCountry.get(countryInt).split(":")[2]) + Integer.valueOf(arrUsers[1]);
								String str = countryInt + ":" + Data.getCountry(countryInt) + ":" + score;
								hashCountry.put(countryInt, str);
							} 
							else
							{
								// country does not exist
								// group:country:score
								score = Integer.valueOf(arrUsers[1]);
								String str = countryInt + ":" + Data.getCountry(countryInt) + ":" + score;
								hashCountry.put(countryInt, str);
							}
						}
	
						// write countries in arrString
						String value = "";
						// HashMap order is unspecified, so these slots come out in arbitrary
						// order. Only the sort below fixes the final order.
						Iterator<?> iterator = hashCountry.values().iterator();
						while (iterator.hasNext()) 
						{
							value = String.valueOf(iterator.next());
							Menu2RankingsHofCountry.arrString[counter] = value;
							int test = Integer.valueOf(value.split(":")[0]);
							// Main.userCountry is compared with the group number, not the raw
							// country field.
							if (test == Main.userCountry) 
							{
								position = counter;
							}
							counter++;
						}
	
						// count for HallOfFame
						Menu2RankingsHofCountry.count = counter;
						String temp = "";
						score = 0;
						int length = Menu2RankingsHofCountry.arrString.length;
	
						for (int i = 0; i < length; i++) 
						{
							int place = -1;
							score = -1;
							for (int j = i; j < length; j++) 
							{
								if (Menu2RankingsHofCountry.arrString[j] != null && Menu2RankingsHofCountry.arrString[j].contains(":")) 
								{
									String[] split = Menu2RankingsHofCountry.arrString[j].split(":");
									if (Integer.valueOf(split[2]) > score || (Integer.valueOf(split[2]) == score && split[1].compareToIgnoreCase(temp) < 0)) 
									{
										score = Integer.valueOf(split[2]);
										temp = split[1];
										place = j;
									}
								}
							}
	
							if (place > -1) 
							{
								String tmp1 = Menu2RankingsHofCountry.arrString[i];
								Menu2RankingsHofCountry.arrString[i] = Menu2RankingsHofCountry.arrString[place];
								Menu2RankingsHofCountry.arrString[place] = tmp1;
	
								if (position == i) 
								{
									position = place;
								} 
								else if (position == place) 
								{
									position = i;
								}
							}
						}
	
						Menu2RankingsHofCountry.myPosition[Menu2Rankings.top] = position;
					} 
					catch (Exception e) 
					{
						Data.getException(e);
					}
				
					Main.handler.post(new Runnable() {
						public void run() {
							Menu2RankingsHofCountry.goStart();
						}
					});
				}
			}
			else if (arrAnswer[0].intern() == "UPDATE")
			{
				Menu1Update.version = arrAnswer[1].intern();
				if (arrAnswer[2].intern() == "YES") 
					Menu1Update.later = 1;
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Menu1Update.goStart();
					}
				});
			}
			else if (arrAnswer[0].intern() == "NO" || arrAnswer[0].intern() == "NOUSER" || arrAnswer[0].intern() == "BAD" || arrAnswer[0].intern() == "NOLIFE" || arrAnswer[0].intern().contains("WRONG"))
			{
				final String fStr = arrAnswer[0].intern();
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						if (fStr == "NOUSER") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						if (fStr == "BAD") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						if (fStr == "NOLIFE")
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						if (fStr.contains("WRONG"))
						{
							String[] arr = fStr.split(":");
							Data.tracker("Error", fStr + ":1.2.212:" + arr[1] + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + arr[1]);
						}
						else
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new 
								View.OnClickListener() 
								{
									public void onClick(View view) 
									{
										if (fStr == "NOUSER" || fStr == "BAD")
										{
											Main.userId = "";
											Main.userPassword = "";
										}
										Main.loginOrStart();
									}
								});
					}
				});
			}
			else
			{
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			}
			
			RunConnect.boolRun = false;
		}
	});

}
