package com.melneno.wgg.appspot;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Runs the settings change and the rankings download off the UI thread. Every screen update goes
 * back through Main.handler.
 */
public class RunConnect {

	/**
	 * Set while either request is in flight, and cleared once its answer has been handled.
	 */
	static boolean boolRun = false;

	static int intWaitImg;

	/**
	 * Request code for the settings change. It stays the same across retries until a change
	 * succeeds, then goes back to 0.
	 */
	static long code = 0;

	// settings change
	Thread change = new Thread(new Runnable () {
		@Override
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// The waiting thread comes from a fresh instance because a Thread can be started only
			// once.
			new RunConnect().waiting.start();
			String[] par = { "salt", "userId", "password", "code", "str", "userName", "version" };
			// A code left from an earlier failed attempt is kept, so a retry sends the same code.
			if (code == 0) { code = System.currentTimeMillis(); }
			String[] val = { "SALT_PLACEHOLDER", Main.userId, Main.userPassword, String.valueOf(code), Menu1Settings2.str, Main.userName, "1.2.212" };
			String answer = connect("settingschange", Menu1Settings2.method, par, val);
			// only the status is logged, the answer carries the password
			Log.v("C", "Answer:" + answer.split(";")[0]);
			String[] separate = answer.split(";");
			// Answers are fields separated by ";" and count as complete only when both the first
			// and the last field are OK. Each field is interned before comparing, since == matches
			// the literal only for the interned copy.
			if (separate[0].intern() == "OK" && separate[separate.length - 1].intern() == "OK") {
				// life, name, country, password
				MenuLogin.loginMoreIntFacebook = 0;
				MenuLogin.loginMoreIntGoogle = 0;
				Main.userLife = Integer.valueOf(separate[1]);
				Main.userName = String.valueOf(separate[2]);
				Main.userCountry = Integer.valueOf(separate[3]);
				Main.userPassword = String.valueOf(separate[4]);
				Main.saveAll(1);
				// Reset only after the new values are saved, so the next change gets a new code.
				code = 0;
				Main.handler.post(new Runnable () {
					@Override
					public void run() {
						Data.tracker("Button", "Change - Password");
						Menu1Settings2.goStart();
					}
				});
			} else if (separate[0].intern() == "UPDATE") {
				Menu1Update.version = separate[1].intern();
				// Any third field other than YES leaves later as it was.
				if (separate[2].intern() == "YES") { Menu1Update.later = 1; }
				Main.handler.post(new Runnable () {
					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			} else if (separate[0].intern() == "NO" || separate[0].intern() == "NOUSER" || separate[0].intern() == "BAD" || separate[0].intern() == "NOLIFE" || separate[0].intern().contains("WRONG")) {
				final String fStr = separate[0].intern();
				Main.handler.post(new Runnable () {
					@Override
					public void run() {
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						}
						if (fStr == "NOUSER") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						}
						if (fStr == "BAD") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						}
						if (fStr == "NOLIFE") {
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if (fStr.contains("WRONG")) {
							// The status has the form WRONG:text. The part after the first colon
							// is shown and reported.
							String str = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + str + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + str);
						} else {
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Only these two statuses clear the stored credentials before
								// going back to login.
								if (fStr == "NOUSER" || fStr == "BAD") {
									Main.userId = "";
									Main.userPassword = "";
								}
								Main.loginOrStart();
							}
						});
					}
				});
			} else {
				Main.handler.post(new Runnable () {
					@Override
					public void run() {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			}
			boolRun = false;
		}
	});

	// top
	Thread top = new Thread(new Runnable () {
		@Override
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			new RunConnect().waiting.start();
			String[] par = { "salt", "userId", "userName", "version", "top" };
			String[] val = { "SALT_PLACEHOLDER", Main.userId, Main.userName, "1.2.212", String.valueOf(Menu2Rankings.maximum) };
			String answer = connect("top", Menu2Rankings.top, par, val);
			String maxName = "";
			Log.v("C", "Answer:" + answer);
			String[] separate = answer.split(";");
			if (separate[0].intern() == "OK" && separate[separate.length - 1].intern() == "OK") {
				Data.tracker("Top", "top " + Menu2Rankings.top);
				// A first entry of 0:0:0 means the list is empty, so the ranking is reset to 0.
				if (separate[1].intern() == "0:0:0") {
					Main.userRanking[Menu2Rankings.top] = 0;
					
					Main.handler.post(new Runnable () {
						@Override
						public void run() {
							Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
							Main.txtView[MenuConnect.txt].setText("");
							Main.txtView[MenuConnect.txt2].setText(DataText.noScore);
							Main.txtView[MenuConnect.txt2].setTextColor(Color.parseColor("#000000"));
							Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
							Main.btnView[MenuConnect.btn].setText(DataText.ok);
							Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Menu2Rankings.goStart();
								}
							});
						}
					});
				} else {
					try {
						Menu2RankingsTop.endTime = System.currentTimeMillis();
						long user = 0;
						boolean bool = true;
						if (Menu2Rankings.top == 0) { user = Main.userXp; }
						else if (Menu2Rankings.top == 1) { user = Main.userXpDate[0]; }
						else if (Menu2Rankings.top == 2) { user = Main.userXpDate[1]; }
						else if (Menu2Rankings.top == 3) { user = Main.userXpDate[2]; }
						else if (Menu2Rankings.top == 4) { user = Main.userBestScore; }
						else if (Menu2Rankings.top == 5) { user = Main.userBestScoreChallenge; }
						
						// Entries lie between the leading and trailing OK. For example,
						// OK;a;b;c;OK gives 5 - 2 = 3 slots.
						Data.TOP_RANK = separate.length - 2;
						Menu2RankingsTop.arrString = new String[Data.TOP_RANK];
						Menu2RankingsTop.arrStringC = new String[Data.TOP_RANK];
						Menu2RankingsTop.arrStringCC = new String[Data.TOP_RANK];
						// top
						Menu2RankingsTop.count = 0;
						for (int i=0; i<Data.TOP_RANK; i++) {
							int iii = i + 1;
							// 0:0:0 marks the end of the real entries. Setting i to TOP_RANK stops
							// the loop, so count holds only the entries before it.
							if (separate[iii].intern() != "0:0:0") {
								Menu2RankingsTop.arrString[i] = separate[iii];
								Menu2RankingsTop.count++;
								if (bool) {
									// Entries are country:name:value, and the first one whose
									// value is not above the user's gives the user's slot.
									// userRanking is 1-based and myPosition is 0-based.
									if (Long.valueOf(Menu2RankingsTop.arrString[i].split(":")[2]) <= user) {
										Menu2RankingsTop.myPosition[Menu2Rankings.top] = i;
										Main.userRanking[Menu2Rankings.top] = iii;
										bool = false;
									}
								}
							} else {
								i = Data.TOP_RANK;
							}
						}
						// When the user is not placed, a previous ranking from 1 to TOP_RANK - 1
						// becomes TOP_RANK + 1. A ranking of 0, or of TOP_RANK or more, is kept.
						if (bool) {
							Menu2RankingsTop.myPosition[Menu2Rankings.top] = -1;
							if (Main.userRanking[Menu2Rankings.top] < Data.TOP_RANK) {
								if (Main.userRanking[Menu2Rankings.top] > 0) {
									Main.userRanking[Menu2Rankings.top] = Data.TOP_RANK + 1;
								}
							}
						}
						String userString = Main.userCountry + ":" + Main.userName + ":" + user;
						if (!bool) {
							int i = Menu2RankingsTop.myPosition[Menu2Rankings.top];
							boolean contains = false;
							String tmp = userString;
							// Writes the user into its slot and shifts the rest down until the
							// user's older entry (same country and name) is overwritten. If no
							// such entry is found, the last of the count entries drops off, so
							// count never grows.
							while (!contains && i < Menu2RankingsTop.count) {
								String old = Menu2RankingsTop.arrString[i];
								Menu2RankingsTop.arrString[i] = tmp;
								if (old.split(":")[0].intern() == String.valueOf(Main.userCountry).intern() && old.split(":")[1].intern() == Main.userName.intern()) {
									contains = true;
								}
								tmp = old;
								i++;
							}
						}
						// top, country
						int arrStringCcount = Data.TOP_RANK - 1;
						Menu2RankingsTop.countC = 0;
						Menu2RankingsTop.myPositionC[Menu2Rankings.top] = - 1;
						int c = Data.setCountryGroup(Main.userCountry);
						for (int i=0; i<Menu2RankingsTop.count; i++) {
							int myC = Data.setCountryGroup(Integer.valueOf(Menu2RankingsTop.arrString[i].split(":")[0]));
							if (c == myC) {
								// TOP_RANK - 1 - arrStringCcount is the number of entries skipped
								// so far, so matches are packed at the front in order. With
								// TOP_RANK 5 and entries match, other, match: the first goes to
								// slot 0, the other writes 0:0:0 into slot 4, and the second goes
								// to 2 - 1 = 1.
								Menu2RankingsTop.arrStringC[i - (Data.TOP_RANK - 1 - arrStringCcount)] = Menu2RankingsTop.arrString[i];
								Menu2RankingsTop.countC++;
								if (Menu2RankingsTop.myPosition[Menu2Rankings.top] != -1) {
									// The user is found in the group list only by an exact match
									// with the string written into its slot above.
									if (Menu2RankingsTop.arrString[i].intern() == userString.intern()) {
										Menu2RankingsTop.myPositionC[Menu2Rankings.top] = i - (Data.TOP_RANK - 1 - arrStringCcount); 
									}
								}
							} else {
								Menu2RankingsTop.arrStringC[arrStringCcount] = "0:0:0";
								arrStringCcount--;
							}
						}
						Menu2RankingsTop.arrCount[Menu2Rankings.top] = Menu2RankingsTop.count;
						Menu2RankingsTop.arrCountC[Menu2Rankings.top] = Menu2RankingsTop.countC;
						// top, world
						int size = Menu2RankingsTop.arrString.length;
						// Adds up the values of the listed entries per country group. Groups with
						// an empty name and the codes listed below are left out.
						HashMap<Integer, String> top_world_arrString = new HashMap<Integer, String>();
						for (int i=0; i<size; i++) {
							if (Menu2RankingsTop.arrString[i] != null) {
								if (Menu2RankingsTop.arrString[i].contains(":")) {
									String[] string = Menu2RankingsTop.arrString[i].split(":");
									int world = Data.setCountryGroup(Integer.valueOf(string[0]));
									if (Data.getCountry(world).intern() != "" && world != 813 && world != 804 && world != 802
											&& world != 805 && world != 807 && world != 803 && world != 812
													&& world != 811 && world != 806) {
										if (top_world_arrString.get(world) != null) {
											String tmp = top_world_arrString.get(world);
											String[] split = tmp.split(":");
											// Stored as group:name:total, the same three-field
											// form as the entries, so the sort below can parse it.
											String put = world + ":" + Data.getCountry(world) + ":" + (Long.valueOf(split[2]) + Long.valueOf(string[2]));
											top_world_arrString.put(world, put);
										} else {
											String put = world + ":" + Data.getCountry(world) + ":" + Long.valueOf(string[2]);
											top_world_arrString.put(world, put);
										}
									}
								}
							}
						}
						int world = 0;
						Menu2RankingsTop.myPositionCC[Menu2Rankings.top] = -1;
						// HashMap order is unspecified, so these positions are arbitrary until the
						// sort below.
						Iterator<?> it = top_world_arrString.values().iterator();
						while(it.hasNext()){
							Object o = it.next();
							Menu2RankingsTop.arrStringCC[world] = String.valueOf(o);
							if (Integer.valueOf(String.valueOf(o).split(":")[0]) == Main.userCountry) {
								Menu2RankingsTop.myPositionCC[Menu2Rankings.top] = world;
							}
							world++;
						}
						// There are at most count groups, so they always fit in arrStringCC, whose
						// length is TOP_RANK.
						Menu2RankingsTop.arrCountCC[Menu2Rankings.top] = world;
						// top, world, sort: highest value first, ties by name
						int arrLength = Menu2RankingsTop.arrStringCC.length;
						for (int i=0; i<arrLength; i++) {
							// Starting at -1 lets a value of 0 still be picked. Null slots are
							// never picked, so the filled slots end up in front.
							long		maxValue =	-1;
							int			maxPosition =	-1;
							for (int i2=i; i2<arrLength; i2++) {
								if (Menu2RankingsTop.arrStringCC[i2] != null) {
									if (Menu2RankingsTop.arrStringCC[i2].contains(":")) {
										String[] string = Menu2RankingsTop.arrStringCC[i2].split(":");
										long value = Long.valueOf(string[2]);
										if (value > maxValue) {
											maxName = string[1];
											maxValue = value;
											maxPosition = i2;
										} else if (value == maxValue) {
											if (string[1].compareToIgnoreCase(maxName) < 0) {
												maxName = string[1];
												maxValue = value;
												maxPosition = i2;
											}
										}
									}
								}
							}
							if (maxPosition > -1) {
								String tmp = Menu2RankingsTop.arrStringCC[i];
								Menu2RankingsTop.arrStringCC[i] = Menu2RankingsTop.arrStringCC[maxPosition];
								Menu2RankingsTop.arrStringCC[maxPosition] = tmp;
								// Keeps myPositionCC pointing at the user's group when its slot
								// takes part in the swap.
								if (Menu2RankingsTop.myPositionCC[Menu2Rankings.top] == i) {
									Menu2RankingsTop.myPositionCC[Menu2Rankings.top] = maxPosition;
								} else if (Menu2RankingsTop.myPositionCC[Menu2Rankings.top] == maxPosition) {
									Menu2RankingsTop.myPositionCC[Menu2Rankings.top] = i;
								}
							}
						}
					} catch (Exception e) {
						// A parse error is reported here, and the rankings screen still opens with
						// whatever was filled so far.
						Data.getException(e);
					}
					Main.handler.post(new Runnable () {
						@Override
						public void run() {
							Menu2RankingsTop.goStart();
						}
					});
				}
			} else if (separate[0].intern() == "UPDATE") {
				Menu1Update.version = separate[1].intern();
				if (separate[2].intern() == "YES") { Menu1Update.later = 1; }
				Main.handler.post(new Runnable () {
					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			} else if (separate[0].intern() == "NO" || separate[0].intern() == "NOUSER" || separate[0].intern() == "BAD" || separate[0].intern() == "NOLIFE" || separate[0].intern().contains("WRONG")) {
				final String fStr = separate[0].intern();
				Main.handler.post(new Runnable () {
					@Override
					public void run() {
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						}
						if (fStr == "NOUSER") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						}
						if (fStr == "BAD") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						}
						if (fStr == "NOLIFE") {
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if (fStr.contains("WRONG")) {
							String str = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + str + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + str);
						} else {
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (fStr == "NOUSER" || fStr == "BAD") {
									Main.userId = "";
									Main.userPassword = "";
								}
								Main.loginOrStart();
							}
						});
					}
				});
			} else {
				Main.handler.post(new Runnable () {
					@Override
					public void run() {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			}
			boolRun = false;
		}
	});
	
}
