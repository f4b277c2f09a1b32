/*
 * Builds and runs the encyclopedia detail screen for one country, drawing everything from the row
 * DataText.fullCountries[CNT][CNTC]. goStart resets the page counter and starts a search thread,
 * and goShow creates every view of the screen, wires the buttons, fills the page contents through
 * createPages and reveals the first page through setPage. Up to seven pages share one frame:
 * hidePage and setPage switch visibility based on the shared intPage, and the pager buttons change
 * intPage between those two calls. goShow records how many buttons, images and texts it appended
 * to the shared Create/Main arrays, and goEnd later removes exactly that many from the top of each
 * array.
 */
package com.melneno.wgg.appspot;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Locale;

public class Menu2Encyclopedia2 {

	/**
	 * Country string handed in by goStart; the code in this class stores it but never reads it.
	 */
	static String country;
	/**
	 * goShow first stores the Create positions here, then overwrites them with the number of views
	 * it created; goEnd uses those counts, so goShow has to finish before goEnd is called.
	 */
	static int txtThisPosition, btnThisPosition, imgThisPosition;

	/**
	 * Pager state: intPage is the visible page, starting at 1, and maxPage is set by goShow from
	 * CNT. The other three are view indexes that exist only when maxPage > 1.
	 */
	static int txtPage, btnLeft, btnRight, maxPage, intPage;
	/**
	 * Indexes into Main.imgView, Main.txtView and Main.btnView for the first page: the map, its
	 * caption, the zoom controls and the restriction overlay image.
	 */
	static int txt1, img1, imgZoom, imgZoomWorld, btnZoom, imgFind;
	static int txt2, img2;
	static int txt3, txt4, txt5, txt6, txt7, img7;
	/**
	 * zoom tracks whether the zoomed map is currently shown; isZoom records whether a
	 * "z_<name>_zoom" drawable exists, which decides whether setPage shows the zoom controls.
	 */
	static boolean zoom, isZoom;
	static int btnWiki, btnBack;

	/**
	 * Resets the pager to page 1 before starting the encyclopedia check thread, so a later goShow
	 * always opens on the first page.
	 */
	static void goStart(final String C) {
		country = C;

		intPage = 1;

		new RunSearch().encyclopediaCheck.start();
	}

	/**
	 * CNT and CNTC select the row of DataText.fullCountries. Every view made here is appended to
	 * the shared Create arrays, and the counts taken at the end let goEnd remove them again.
	 */
	static void goShow(final int CNT, final int CNTC) {
		try {
			Main.goPage = 222;

			// Snapshot the current array tops; the differences against these at the end give the
			// counts goEnd removes.
			txtThisPosition = Create.txtPosition;
			btnThisPosition = Create.btnPosition;
			imgThisPosition = Create.imgPosition;

			// goPageGameEncyclopedia == 0 means the screen was opened from the menu, so the normal
			// background is used; otherwise a black background is used, and the back button
			// returns to page 50 instead of 221.
			if (Main.goPageGameEncyclopedia == 0) {
				Create.btnBackground(Main.backgroundImage, 0, "");
			} else {
				Create.btnBackground(Main.backgroundBlack, 0, "");
			}

			// Page count depends on the group: CNT 0–4 get all seven pages, CNT 5 and 6 get two
			// (map and capital info), and anything above 6 gets the map page only. For example,
			// CNT 6 gives maxPage 2, so createPages fills only txt1 and txt2.
			if (CNT < 5) {
				maxPage = 7;
			} else if (CNT == 5) {
				maxPage = 2;
			} else if (CNT == 6) {
				maxPage = 2;
			} else {
				maxPage = 1;
			}

			// ########## LEFT FRAME AREA 1 - create ##########
			zoom = false;
			if (Main.userAds == 1) {
				if (Main.adView[0] != null) {
					Main.adView[0].bringToFront();
				}
			}
			Create.frameBackground(100, 50, 875, 900, 5);

			// Strings are compared with == after intern(); this works because the literal "" is
			// interned too. Any replacement for these values must still be interned, or the test
			// is always false.
			if (DataText.fullCountries[CNT][CNTC][5].intern() != "") {
				Create.txt(Main.txtLarge, DataText.fullCountries[CNT][CNTC][0], 100, 50, 100, 900);
				Create.correctSizeTxt(820, DataText.fullCountries[CNT][CNTC][0]);
				Create.txt(Main.txtSmall - Main.txtCorrection, "(" + DataText.fullCountries[CNT][CNTC][5] + ")", 165, 50, 50, 900);
				Create.correctSizeTxt(820, "(" + DataText.fullCountries[CNT][CNTC][5] + ")");
			} else {
				// When column 5 is empty, the name moves down and an empty text is still created,
				// so both branches add the same number of text views and the position-relative
				// offsets below stay valid.
				Create.txt(Main.txtLarge, DataText.fullCountries[CNT][CNTC][0], 120, 50, 100, 900);
				Create.correctSizeTxt(820, DataText.fullCountries[CNT][CNTC][0]);
				Create.txt(Main.txtSmall, "", 0, 0, 0, 0);
			}

			// ########## LEFT FRAME AREA 2 - create ##########
			if (CNT == 5 || CNT == 6) {
				Create.txt(Main.txtSmall - Main.txtCorrection, DataText.fullCountries[CNT][CNTC][DataText.EXCEL_CONTINENT[1]], 198, 50, 50, 900);
				Create.correctSizeTxt(820, DataText.fullCountries[CNT][CNTC][DataText.EXCEL_CONTINENT[1]]);
			} else if (CNT == 7) {
				Create.txt(Main.txtSmall - Main.txtCorrection, DataText.fullCountries[CNT][CNTC][DataText.EXCEL_CONTINENT[2]], 198, 50, 50, 900);
				Create.correctSizeTxt(820, DataText.fullCountries[CNT][CNTC][DataText.EXCEL_CONTINENT[2]]);
			} else {
				Create.txt(Main.txtSmall - Main.txtCorrection, DataText.fullCountries[CNT][CNTC][DataText.EXCEL_CONTINENT[0]], 198, 50, 50, 900);
				Create.correctSizeTxt(820, DataText.fullCountries[CNT][CNTC][DataText.EXCEL_CONTINENT[0]]);
			}

			// ########## LEFT FRAME AREA 3 - create ##########
			float widthLarge3 = Main.txtView[Create.txtPosition - 2].getPaint().measureText(Main.txtView[Create.txtPosition - 2].getText().toString().intern());
			int spaceClear3 = 0;
			while (widthLarge3 >= Main.pxW * 0.8) {
				spaceClear3++;
				Main.txtView[Create.txtPosition - 2].setTextSize(Main.txtLarge - spaceClear3);
				widthLarge3 = Main.txtView[Create.txtPosition - 2].getPaint().measureText(Main.txtView[Create.txtPosition - 2].getText().toString().intern());
			}

			// ########## CENTRE FRAME AREA 1 - create ##########
			img1 = Create.imgPosition;
			Create.img(0, 244, 80, 246, 840);
			int img1I = Create.imgPosition;
			Create.frameLine(0, 242, 65, 870, 8);
			Create.frameLine(0, 492, 65, 870, 8);

			Create.img(0, 510, 100, 165, 396);
			Create.img(0, 510, 610, 165, 264);
			
			// The zoom-related views come next in a fixed order: imgZoomWorld, the transparent
			// btnZoom laid over the map area, imgFind, then the zoom_plus icon held in imgZoom.
			Create.img(0, 244, 80, 246, 840);
			imgZoomWorld = Create.imgPosition;
			Create.img(0, 244, 80, 246, 840);
			btnZoom = Create.btnPosition;
			Create.btn(0, 0, "", 244, 80, 246, 840);
			imgFind = Create.imgPosition;
			Create.img(0, 244, 80, 246, 840);
			imgZoom = Create.imgPosition;
			Create.img(R.drawable.zoom_plus, 252, 780, 40, 128);

			// Brings the map image and the view right after it back to the front over the zoom
			// layers created above them.
			Main.imgView[img1I].bringToFront();
			Main.imgView[img1I + 1].bringToFront();

			txt1 = Create.txtPosition;
			// Without a pager row at the bottom, the caption sits lower (695 instead of 670).
			if (maxPage > 1) {
				Create.txt(Main.txtNormal, "", 670, 80, 100, 840);
			} else {
				Create.txt(Main.txtNormal, "", 695, 80, 100, 840);
			}

			// ########## CENTRE FRAME AREA 2 - create ##########
			img2 = Create.imgPosition;
			Create.img(0, 245, 65, 242, 870);
			Create.frameLine(0, 242, 65, 870, 8);
			Create.frameLine(0, 492, 65, 870, 8);
			txt2 = Create.txtPosition;
			Create.txt(Main.txtNormal, "", 115, 80, 700, 840);

			// ########## CENTRE FRAME AREA 3 - create ##########
			txt3 = Create.txtPosition;
			Create.txt(Main.txtNormal, "", 115, 80, 700, 840);

			// ########## CENTRE FRAME AREA 4 - create ##########
			txt4 = Create.txtPosition;
			Create.txt(Main.txtNormal, "", 115, 80, 700, 840);

			// ########## CENTRE FRAME AREA 5 - create ##########
			txt5 = Create.txtPosition;
			Create.txt(Main.txtNormal, "", 115, 80, 700, 840);

			// ########## CENTRE FRAME AREA 6 - create ##########
			txt6 = Create.txtPosition;
			Create.txt(Main.txtNormal, "", 115, 80, 700, 840);

			// ########## CENTRE FRAME AREA 7 - create ##########
			img7 = Create.imgPosition;
			Create.img(0, 245, 65, 242, 870);
			Create.frameLine(0, 242, 65, 870, 8);
			Create.frameLine(0, 492, 65, 870, 8);
			txt7 = Create.txtPosition;
			Create.txt(Main.txtNormal, "", 115, 80, 700, 840);

			// ########## RIGHT FUNCTION AREA 2 - create ##########
			if (Main.challenge == 0 && Main.userLevel > 0 && DataText.fullCountries[CNT][CNTC][6].intern() != "") {
				if (DataText.fullCountries[CNT][CNTC][0].intern() != "") {
					btnWiki = Create.btnPosition;

					Create.btn(Main.base, Main.txtSmall, DataText.wikipedia, 848, 105, 100, 380);
					Create.correctSizeBtn(210, DataText.wikipedia);
					// Gravity 19 combines Android's LEFT (3) and CENTER_VERTICAL (16). The left
					// padding of 14.5% of the screen width keeps the label clear of the logo image
					// drawn over the button.
					Main.btnView[Create.btnPosition - 1].setGravity(19);
					Main.btnView[Create.btnPosition - 1].setPadding((Main.pxW * 145) / 1000, 0, 0, 0);
					Create.img(R.drawable.wiki_logo, 863, 130, 70, 112);

					btnBack = Create.btnPosition;
					Create.btn(Main.base, Main.txtNormal, DataText.back, 848, 515, 100, 380);

					Main.btnView[btnWiki].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// for these user ids, while ratings are not shown, the button stores the country as a preset answer
							if ((Main.userId.intern() == "1000100101" || Main.userId.intern() == "1000101010") && Main.showRatings == 0) {
								// The integer from Data.setCountry is split by its digits: the
								// first digit minus 1 gives the group and the next two digits
								// minus 1 give the index. For example, 2305 gives group 1 and
								// index 29 (from "30").
								final int intC = Data.setCountry(DataText.fullCountries[CNT][CNTC][0]);

								if (Run.presetC == -1) {
									Run.presetC = Integer.parseInt(Integer.toString(intC).substring(0, 1)) - 1;
									Run.presetCC = Integer.parseInt(Integer.toString(intC).substring(1, 3)) - 1;
								} else {
									// Once presetC is set, each further press fills the first free
									// pair in presetB, eight pairs of group and index. Setting i =
									// 8 stops after one pair, and when all pairs are full the
									// press does nothing.
									for (int i = 0; i < 8; i++) {
										if (Run.presetB[i * 2] == -1) {
											Run.presetB[i * 2] = Integer.parseInt(Integer.toString(intC).substring(0, 1)) - 1;
											Run.presetB[i * 2 + 1] = Integer.parseInt(Integer.toString(intC).substring(1, 3)) - 1;
											Data.toast("answer " + (i + 1) + " " + DataText.fullCountries[CNT][CNTC][0]);
											i = 8;
										}
									}
								}
							} else {

								// A running game is marked to continue and saved before the
								// browser is opened.
								if (Main.gameRunning == 1) {
									Main.gameContinue = 1;
									Main.saveAll(6);
								}

								// The browser is launched 100 ms later on the main handler, so the
								// save above comes first. Any failure is reported through
								// Data.tracker with the language, the country code and the wiki
								// path.
								Main.handler.postDelayed(new Runnable() {
									public void run() {
										try {
											String lang = Menu1SettingsLanguage.getLanguage();
											// Two language indexes override the code from
											// getLanguage, with "id" and "he" used as the
											// Wikipedia subdomain.
											if (Main.language == 17) {
												lang = "id";
											} else if (Main.language == 23) {
												lang = "he";
											}
											// Column 6 is appended as is as the article path after
											// "/wiki/".
											String urlWiki = "https://" + lang + ".wikipedia.org/wiki/" + DataText.fullCountries[CNT][CNTC][6];
											Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse(urlWiki));
											Main.activity.startActivity(webIntent);

											Data.tracker("Wikipedia", Main.language + ":" + Data.setCountry(DataText.fullCountries[CNT][CNTC][0]) + ":" + DataText.fullCountries[CNT][CNTC][0]);
											Data.stats("WIKIPEDIA", "_" + Menu1SettingsLanguage.getLanguage() + "_" + Data.setCountry(DataText.fullCountries[CNT][CNTC][0]));
										} catch (Exception e) {
											Data.tracker("Wikipedia", "ERROR:" + Main.language + "|" + Data.setCountry(DataText.fullCountries[CNT][CNTC][0]) + "|" + DataText.fullCountries[CNT][CNTC][0] + "|"
													+ DataText.fullCountries[CNT][CNTC][6] + "|" + e);
										}
									}
								}, 100);
							}
						}
					});
				}
			} else {
				btnBack = Create.btnPosition;
				Create.btn(Main.base, Main.txtNormal, DataText.back, 848, 275, 100, 450);
			}

			// MAIN FRAME
			Create.frame(100, 50, 875, 900, 5);

			// ########## LEFT FUNCTION AREA - create ##########
			if (maxPage > 1) {
				//[ - ]
				btnLeft = Create.btnPosition;
				Create.btn(Main.btn_white, Main.txtLarge2, "<", 750, 85, 100, 325);

				//[TEXT]
				txtPage = Create.txtPosition;
				Create.txt(Main.txtLarge, "", 750, 400, 100, 200);

				//[ + ]
				btnRight = Create.btnPosition;
				Create.btn(Main.btn_white, Main.txtLarge2, ">", 750, 590, 100, 325);

				// hidePage runs before intPage changes because it hides the views of the page
				// currently shown; calling it afterwards would hide the wrong page and leave the
				// old one visible.
				Main.btnView[btnLeft].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The bounds checks keep intPage in 1..maxPage even if a disabled button
						// still delivers a click.
						if (intPage > 1) {
							hidePage();
							intPage--;
							setPage(CNT, CNTC);
						}
					}
				});

				Main.btnView[btnRight].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (intPage < maxPage) {
							hidePage();
							intPage++;
							setPage(CNT, CNTC);
						}
					}
				});
			}

			Main.btnView[btnBack].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The return target follows the entry route, and the flag is cleared so the
					// next visit opens from the menu by default. goEnd then removes every view
					// this screen created.
					if (Main.goPageGameEncyclopedia == 0) {
						Main.goPage = 221;
					} else {
						Main.goPage = 50;
					}
					Main.goPageGameEncyclopedia = 0;

					Menu2Encyclopedia2.goEnd();
				}
			});

			Main.txtView[txt1].bringToFront();
			// Drawable names come from column 1, lower-cased with the ENGLISH locale and with
			// spaces turned into underscores. For example, "SOUTH SUDAN" becomes "south_sudan" and
			// is looked up as "z_south_sudan_zoom".
			String coutryNameImg = DataText.fullCountries[CNT][CNTC][1].intern().toLowerCase(Locale.ENGLISH).replaceAll(" ", "_");
			int imgF = 0;
			String coutryNameImgF = "z_" + coutryNameImg + "_zoom";

			// getIdentifier returns 0 when no such drawable exists, so isZoom is true only when a
			// zoom image is packaged for this country.
			imgF = Main.context.getResources().getIdentifier(coutryNameImgF, "drawable", Main.context.getPackageName());
			if (imgF == 0) {
				isZoom = false;
			} else {
				isZoom = true;
			}

			// For each entry of Main.listRestriction in order, looks for "x_<name>_<entry>_find";
			// the first one found is shown on imgFind, and i = 1000 ends the loop.
			if (Main.listRestriction.size() > 0) {
				for (int i = 0; i < Main.listRestriction.size(); i++) {
					coutryNameImgF = "x_" + coutryNameImg + "_" + Main.listRestriction.get(i) + "_find";

					imgF = Main.context.getResources().getIdentifier(coutryNameImgF, "drawable", Main.context.getPackageName());
					if (imgF == 0) {
						continue;
					} else {
						Main.imgView[imgFind].setVisibility(View.VISIBLE);
						Create.setImage(imgFind, imgF);
						i = 1000;
					}
				}
			}

			// Toggles between the regional map and the zoomed view. Any exception is swallowed, so
			// a failed lookup leaves the current images as they are.
			Main.btnView[btnZoom].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						int img = 0;
						String coutryNameImg = DataText.fullCountries[CNT][CNTC][1].intern().toLowerCase(Locale.ENGLISH).replaceAll(" ", "_");

						if (zoom == false) {
							zoom = true;
							Create.setImage(imgZoom, R.drawable.zoom_minus);
							int iF2 = 0;
							int iF = 0;
							if (Main.listRestriction.size() > 0) {
								// iF2 is overwritten on every pass, so the world image belongs to
								// the restriction entry where the country image was found, or to
								// the last entry if none matched. Each one falls back to its
								// generic drawable when still 0.
								for (int i = 0; i < Main.listRestriction.size(); i++) {
									iF2 = Main.context.getResources().getIdentifier("z_world_" + Main.listRestriction.get(i) + "_zoom", "drawable", Main.context.getPackageName());
									iF = Main.context.getResources().getIdentifier("z_" + coutryNameImg + "_" + Main.listRestriction.get(i) + "_zoom", "drawable", Main.context.getPackageName());
									if (iF == 0) {
										continue;
									} else {
										i = 1000;
									}
								}
							}
							if (iF == 0) {
								iF = Main.context.getResources().getIdentifier("z_" + coutryNameImg + "_zoom", "drawable", Main.context.getPackageName());
							}
							if (iF2 == 0) {
								iF2 = Main.context.getResources().getIdentifier("z_world_zoom", "drawable", Main.context.getPackageName());
							}
							// While zoomed, img1 holds the world map and imgZoomWorld holds the
							// zoomed country image, and the restriction overlay is hidden.
							Create.setImage(img1, iF2);
							Create.setImage(imgZoomWorld, iF);
							if (Main.listRestriction.size() > 0) {
								Main.imgView[imgFind].setVisibility(View.INVISIBLE);
							}
						} else {
							zoom = false;
							// Zooming out restores the default "x_<name>_find" map into img1,
							// clears the zoomed layer and brings the restriction overlay back.
							String coutryNameImgF = "x_" + coutryNameImg + "_find";
							img = Main.context.getResources().getIdentifier(coutryNameImgF, "drawable", Main.context.getPackageName());
							Create.setImage(img1, img);
							Create.setImage(imgZoom, R.drawable.zoom_plus);
							Create.setImage(imgZoomWorld, 0);
							if (Main.listRestriction.size() > 0) {
								Main.imgView[imgFind].setVisibility(View.VISIBLE);
							}
						}
					} catch (Exception e) {
					}
				}
			});

			// Every page starts hidden; setPage then reveals only page intPage, which is 1 after
			// goStart.
			Main.imgView[img1].setVisibility(View.INVISIBLE);
			Main.imgView[img1 + 1].setVisibility(View.INVISIBLE);
			Main.imgView[img1 + 2].setVisibility(View.INVISIBLE);
			Main.imgView[img1 + 3].setVisibility(View.INVISIBLE);
			Main.imgView[img1 + 4].setVisibility(View.INVISIBLE);
			Main.txtView[txt1].setVisibility(View.INVISIBLE);
			Main.imgView[imgZoom].setVisibility(View.INVISIBLE);
			Main.imgView[imgZoomWorld].setVisibility(View.INVISIBLE);
			Main.btnView[btnZoom].setVisibility(View.INVISIBLE);
			Main.imgView[img2].setVisibility(View.INVISIBLE);
			Main.imgView[img2 + 1].setVisibility(View.INVISIBLE);
			Main.imgView[img2 + 2].setVisibility(View.INVISIBLE);
			Main.txtView[txt2].setVisibility(View.INVISIBLE);
			Main.txtView[txt3].setVisibility(View.INVISIBLE);
			Main.txtView[txt4].setVisibility(View.INVISIBLE);
			Main.txtView[txt5].setVisibility(View.INVISIBLE);
			Main.txtView[txt6].setVisibility(View.INVISIBLE);
			Main.imgView[img7].setVisibility(View.INVISIBLE);
			Main.imgView[img7 + 1].setVisibility(View.INVISIBLE);
			Main.imgView[img7 + 2].setVisibility(View.INVISIBLE);
			Main.txtView[txt7].setVisibility(View.INVISIBLE);

			// ########## MANY PAGES - create ##########
			createPages(CNT, CNTC);
			setPage(CNT, CNTC);
			// The array tops minus the snapshot from the start give the number of buttons, images
			// and texts created here, which is what goEnd pops.
			txtThisPosition = Create.txtPosition - txtThisPosition;
			btnThisPosition = Create.btnPosition - btnThisPosition;
			imgThisPosition = Create.imgPosition - imgThisPosition;

		} catch (Exception e) {
			Data.getException(e);
			for (int i = 0; i < DataText.fullCountries[CNT][CNTC].length; i++) {
				String iContent = i + " -> " + DataText.fullCountries[CNT][CNTC][i];
				Create.txt(Main.txtSmall2, iContent, 175 + i * 12, 50, 100, 900);
			}
		}
	}

	/**
	 * Fills page contents in page order, but only for pages up to maxPage, so views of pages that
	 * won't be shown are left empty. Numeric columns go through Double.parseDouble, and a
	 * non-numeric value throws here, which goShow catches.
	 */
	static void createPages(final int CNT, final int CNTC) {
		String coutryNameImg = DataText.fullCountries[CNT][CNTC][1].intern().toLowerCase(Locale.ENGLISH).replaceAll(" ", "_");
		String coutryNameImgF = "x_" + coutryNameImg + "_find";
		int imgF = Main.context.getResources().getIdentifier(coutryNameImgF, "drawable", Main.context.getPackageName());

		if (imgF != 0) {
			// The default map is set only if it exists; otherwise img1 keeps whatever Create.img
			// gave it.
			Create.setImage(img1, imgF);
		}

		// A "_flagf" drawable is preferred over "_flag", and "_emblemf" over "_emblem"; when
		// neither exists, the slot is left untouched.
		coutryNameImgF = "x_" + coutryNameImg + "_flagf";
		imgF = Main.context.getResources().getIdentifier(coutryNameImgF, "drawable", Main.context.getPackageName());

		if (imgF != 0) {
			Create.setImage(img1 + 3, imgF);
		} else {
			coutryNameImgF = "x_" + coutryNameImg + "_flag";
			imgF = Main.context.getResources().getIdentifier(coutryNameImgF, "drawable", Main.context.getPackageName());

			if (imgF != 0) {
				Create.setImage(img1 + 3, imgF);
			}
		}

		coutryNameImgF = "x_" + coutryNameImg + "_emblemf";
		imgF = Main.context.getResources().getIdentifier(coutryNameImgF, "drawable", Main.context.getPackageName());

		if (imgF != 0) {
			Create.setImage(img1 + 4, imgF);
		} else {
			coutryNameImgF = "x_" + coutryNameImg + "_emblem";
			imgF = Main.context.getResources().getIdentifier(coutryNameImgF, "drawable", Main.context.getPackageName());

			if (imgF != 0) {
				Create.setImage(img1 + 4, imgF);
			}
		}

		// Column 3 holds two parts split by '#': the part before it labels page 1 and the part
		// after it opens page 7. A value without '#' is used whole on page 1 and on page 7.
		if (DataText.fullCountries[CNT][CNTC][3].intern() != "") {
			if (DataText.fullCountries[CNT][CNTC][3].contains("#")) {
				Main.txtView[txt1].setText(DataText.arrOptTxt[1] + ":\n" + DataText.fullCountries[CNT][CNTC][3].split("#")[0]);
			} else {
				Main.txtView[txt1].setText(DataText.arrOptTxt[1] + ":\n" + DataText.fullCountries[CNT][CNTC][3].intern());
			}
		}

		if (maxPage > 1) {
			coutryNameImgF = "x_" + coutryNameImg + "_border";

			imgF = 0;
			// The first restriction-specific "x_<name>_<entry>_border" wins. The size check inside
			// the loop is always true there, so an empty list simply skips the loop.
			for (int i = 0; i < Main.listRestriction.size(); i++) {
				if (Main.listRestriction.size() > 0) {
					imgF = Main.context.getResources().getIdentifier(coutryNameImgF.replace("_border", "_" + Main.listRestriction.get(i) + "_border"), "drawable", Main.context.getPackageName());
					if (imgF == 0) {
						continue;
					} else {
						break;
					}
				}
			}
			// Without a restriction match, group 6 tries "_borderc" before "_border", and all
			// other groups use "_border" directly.
			if (imgF == 0) {
				if (CNT == 6) {
					coutryNameImgF = "x_" + coutryNameImg + "_borderc";
					imgF = Main.context.getResources().getIdentifier(coutryNameImgF, "drawable", Main.context.getPackageName());
					if (imgF == 0) {
						coutryNameImgF = "x_" + coutryNameImg + "_border";
						imgF = Main.context.getResources().getIdentifier(coutryNameImgF, "drawable", Main.context.getPackageName());
					}
				} else {
					imgF = Main.context.getResources().getIdentifier(coutryNameImgF, "drawable", Main.context.getPackageName());
				}
			}

			String txtCapitalInfo = "";
			if (imgF != 0) {
				Create.setImage(img2, imgF);
				// Eleven blank lines push the capital text below the border map. With no map, the
				// two frame lines are cleared instead.
				txtCapitalInfo += "\n\n\n\n\n\n\n\n\n\n\n";
			} else {
				Create.setImage(img2 + 1, 0);
				Create.setImage(img2 + 2, 0);
			}
			
			int size = 3;

			if (DataText.fullCountries[CNT][CNTC][7].intern() != "") {
				// arrOptTxt is indexed by label number; size is just the label index 3 here, used
				// for column 7.
				txtCapitalInfo += DataText.arrOptTxt[size] + ": " + Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][7].intern()));
			}

			// Main.distance == 0 shows raw metric values: area (column 9) in km², density (column
			// 8) per km² and column 10 in meters. Any other setting converts them to imperial
			// units.
			if (Main.distance == 0) {
				if (DataText.fullCountries[CNT][CNTC][9].intern() != "") {
					txtCapitalInfo += "\n" + DataText.arrOptTxt[11] + ": " + Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][9].intern())) + " " + DataText.kmSquare;
				}
				if (DataText.fullCountries[CNT][CNTC][8].intern() != "") {
					txtCapitalInfo += "\n" + DataText.arrOptTxt[21] + ": " + Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][8].intern())) + "/" + DataText.kmSquare;
				}
				if (DataText.fullCountries[CNT][CNTC][10].intern() != "") {
					txtCapitalInfo += "\n" + DataText.arrOptTxt[10] + ": " + Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][10].intern())) + " " + DataText.meter;
				}
			} else {
				// Area and density in imperial units are shown only for groups below 6; column 10
				// is converted for every group.
				if (CNT < 6) {
					if (DataText.fullCountries[CNT][CNTC][9].intern() != "") {
						double distanceMile = Double.parseDouble(DataText.fullCountries[CNT][CNTC][9]);
						distanceMile *= Data.SQ_KM_TO_SQ_MILE_RATION;
						// Rounding depends on size: values above 10 become whole numbers, above 1
						// keep one decimal, and anything else keeps two. For example, 1234.56
						// gives 1235, 5.678 gives 5.7 and 0.4567 gives 0.46.
						double distanceMile10 = (distanceMile > 10.0) ? Math.round(distanceMile) : ((distanceMile > 1) ? Math.round(distanceMile * 10.0) / 10.0 : Math.round(distanceMile * 100.0) / 100.0);

						txtCapitalInfo += "\n" + DataText.arrOptTxt[11] + ": " + Main.numberFormat.format(distanceMile10) + " " + DataText.mileSquare;
					}

					if (DataText.fullCountries[CNT][CNTC][8].intern() != "") {
						double densityMile = Double.parseDouble(DataText.fullCountries[CNT][CNTC][8]);
						// Density is per area, so it is multiplied by the
						// square-kilometres-per-square-mile factor to get the per mileSquare value
						// shown.
						densityMile *= 2.58998811034;
						double densityMile10 = (densityMile > 10.0) ? Math.round(densityMile) : ((densityMile > 1) ? Math.round(densityMile * 10.0) / 10.0 : Math.round(densityMile * 100.0) / 100.0);

						txtCapitalInfo += "\n" + DataText.arrOptTxt[21] + ": " + Main.numberFormat.format(densityMile10) + "/" + DataText.mileSquare;
					}
				}

				if (DataText.fullCountries[CNT][CNTC][10].intern() != "") {
					double feetLength = Double.parseDouble(DataText.fullCountries[CNT][CNTC][10]);
					feetLength *= Data.M_TO_FT;
					double feetLength10 = (feetLength > 10.0) ? Math.round(feetLength) : ((feetLength > 1) ? Math.round(feetLength * 10.0) / 10.0 : Math.round(feetLength * 100.0) / 100.0);

					txtCapitalInfo += "\n" + DataText.arrOptTxt[10] + ": " + Main.numberFormat.format(feetLength10) + " " + DataText.feet;
				}
			}
			if (DataText.fullCountries[CNT][CNTC][11].intern() != "") {
				// Column 11 shows only the text before '#'.
				if (DataText.fullCountries[CNT][CNTC][11].contains("#")) {
					txtCapitalInfo += "\n" + DataText.arrOptTxt[9] + ":\n" + DataText.fullCountries[CNT][CNTC][11].split("#")[0];
				} else {
					txtCapitalInfo += "\n" + DataText.arrOptTxt[9] + ":\n" + DataText.fullCountries[CNT][CNTC][11].intern();
				}
			}

			Main.txtView[txt2].setText(txtCapitalInfo);
		}

		if (maxPage > 2) {
			String textGovernment = "";
			if (DataText.fullCountries[CNT][CNTC][22].intern() != "") {
				// Column 22 gets four leading line breaks when present and two when empty, which
				// keeps the first heading at about the same height. Columns 22 and 18 show the
				// text after '#', and column 24 the text before it.
				textGovernment = "\n\n\n\n" + DataText.arrOptTxt[15] + ":\n";
				if (DataText.fullCountries[CNT][CNTC][22].contains("#")) {
					textGovernment += DataText.fullCountries[CNT][CNTC][22].split("#")[1];
				} else {
					textGovernment += DataText.fullCountries[CNT][CNTC][22].intern();
				}
			} else {
				textGovernment += "\n\n";
			}
			if (DataText.fullCountries[CNT][CNTC][24].intern() != "") {
				textGovernment += "\n\n" + DataText.arrOptTxt[14] + ":\n";
				if (DataText.fullCountries[CNT][CNTC][24].contains("#")) {
					textGovernment += DataText.fullCountries[CNT][CNTC][24].split("#")[0];
				} else {
					textGovernment += DataText.fullCountries[CNT][CNTC][24];
				}
			}

			if (DataText.fullCountries[CNT][CNTC][18].intern() != "") {
				textGovernment += "\n\n" + DataText.arrOptTxt[7] + ":\n";
				if (DataText.fullCountries[CNT][CNTC][18].contains("#")) {
					textGovernment += DataText.fullCountries[CNT][CNTC][18].split("#")[1];
				} else {
					textGovernment += DataText.fullCountries[CNT][CNTC][18].intern();
				}
			}

			if (DataText.fullCountries[CNT][CNTC][20].intern() != "") {
				textGovernment += "\n\n" + DataText.arrOptTxt[25] + ":\n" + DataText.fullCountries[CNT][CNTC][20].intern();
			}

			Main.txtView[txt3].setText(textGovernment);
		}

		if (maxPage > 3) {
			String textEconomy = "";
			if (DataText.fullCountries[CNT][CNTC][14].intern() != "") {
				// split("#")[0] gives the whole string when there is no '#', so no contains()
				// check is needed here. Columns 16 and 17 carry unit captions from DataText.
				textEconomy += "\n\n" + DataText.arrOptTxt[8] + ":\n" + DataText.fullCountries[CNT][CNTC][14].intern().split("#")[0];
			} else {
				textEconomy += "\n\n";
			}
			if (DataText.fullCountries[CNT][CNTC][16].intern() != "") {
				textEconomy += "\n\n" + DataText.arrOptTxt[16] + ":\n(" + DataText.inBillionPerYear + ")\n"
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][16].intern()));
			}
			if (DataText.fullCountries[CNT][CNTC][17].intern() != "") {
				textEconomy += "\n\n" + DataText.arrOptTxt[17] + ":\n(" + DataText.inUsdPerYear + ")\n"
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][17].intern()));
			}
			Main.txtView[txt4].setText(textEconomy);
		}

		if (maxPage > 4) {
			String textSociology = "";
			if (DataText.fullCountries[CNT][CNTC][26].intern() != "") {
				textSociology += "\n\n" + DataText.arrOptTxt[22] + ":\n"
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][26].intern())) + "%";
			} else {
				textSociology += "\n\n";
			}
			if (DataText.fullCountries[CNT][CNTC][27].intern() != "") {
				textSociology += "\n\n" + DataText.arrOptTxt[18] + ":\n"
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][27].intern())) + " " + DataText.years5;
			}
			if (DataText.fullCountries[CNT][CNTC][28].intern() != "") {
				textSociology += "\n\n" + DataText.arrOptTxt[19] + ":\n"
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][28].intern())) + " " + DataText.years5;
			}
			if (DataText.fullCountries[CNT][CNTC][29].intern() != "") {
				// Language 13 puts the unit before the number; all other languages put it after.
				if (Main.language != 13) {
					textSociology += "\n\n" + DataText.arrOptTxt[24] + ":\n"
							+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][29].intern())) + " " + DataText.childrensPerWoman;
				} else {
					textSociology += "\n\n" + DataText.arrOptTxt[24] + ":\n" + DataText.childrensPerWoman + " "
							+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][29].intern()));
				}
			}
			if (DataText.fullCountries[CNT][CNTC][30].intern() != "") {
				textSociology += "\n\n" + DataText.arrOptTxt[23] + ":\n"
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][30].intern())) + " " + DataText.years5;
			}
			Main.txtView[txt5].setText(textSociology);
		}

		if (maxPage > 5) {
			// Religion shares are listed with column 38 before column 37, so the "other" line
			// comes last. A row with no shares still shows the heading.
			String textDemographics = "\n\n" + DataText.religionE + "\n";

			if (DataText.fullCountries[CNT][CNTC][31].intern() != "") {
				textDemographics += "\n" + DataText.christian + ": "
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][31].intern())) + "%";
			}

			if (DataText.fullCountries[CNT][CNTC][32].intern() != "") {
				textDemographics += "\n" + DataText.muslim + ": "
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][32].intern())) + "%";
			}
			if (DataText.fullCountries[CNT][CNTC][33].intern() != "") {
				textDemographics += "\n" + DataText.unaffiliated + ": "
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][33].intern())) + "%";
			}
			if (DataText.fullCountries[CNT][CNTC][34].intern() != "") {
				textDemographics += "\n" + DataText.hindu + ": "
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][34].intern())) + "%";
			}
			if (DataText.fullCountries[CNT][CNTC][35].intern() != "") {
				textDemographics += "\n" + DataText.buddhist + ": "
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][35].intern())) + "%";
			}
			if (DataText.fullCountries[CNT][CNTC][36].intern() != "") {
				textDemographics += "\n" + DataText.folk + ": "
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][36].intern())) + "%";
			}
			if (DataText.fullCountries[CNT][CNTC][38].intern() != "") {
				textDemographics += "\n" + DataText.jewish + ": "
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][38].intern())) + "%";
			}
			if (DataText.fullCountries[CNT][CNTC][37].intern() != "") {
				textDemographics += "\n" + DataText.otherReligion + ": "
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][37].intern())) + "%";
			}

			Main.txtView[txt6].setText(textDemographics);
		}

		// Page 7 looks for "x_<name>_<entry>_borderc" first. The replace turns "_borderc" into
		// "_<entry>_borderc", and the plain "_borderc" name is the fallback.
		if (maxPage > 6) {
			coutryNameImgF = "x_" + coutryNameImg + "_borderc";

			imgF = 0;
			for (int i = 0; i < Main.listRestriction.size(); i++) {
				if (Main.listRestriction.size() > 0) {
					imgF = Main.context.getResources().getIdentifier(coutryNameImgF.replace("_border", "_" + Main.listRestriction.get(i) + "_border"), "drawable", Main.context.getPackageName());
					if (imgF == 0) {
						continue;
					} else {
						break;
					}
				}
			}
			if (imgF == 0) {
				coutryNameImgF = "x_" + coutryNameImg + "_borderc";
				imgF = Main.context.getResources().getIdentifier(coutryNameImgF, "drawable", Main.context.getPackageName());
			}

			String textDemographics = "";
			if (imgF != 0) {
				Create.setImage(img7, imgF);
				// Ten blank lines push the text below the image when one is found, mirroring page
				// 2.
				textDemographics += "\n\n\n\n\n\n\n\n\n\n";
			} else {
				Create.setImage(img7 + 1, 0);
				Create.setImage(img7 + 2, 0);
			}

			if (DataText.fullCountries[CNT][CNTC][3].intern() != "") {
				if (DataText.fullCountries[CNT][CNTC][3].contains("#")) {
					textDemographics += DataText.fullCountries[CNT][CNTC][3].split("#")[1];
				} else {
					textDemographics += DataText.fullCountries[CNT][CNTC][3].intern();
				}
			}

			if (DataText.fullCountries[CNT][CNTC][13].intern() != "") {
				textDemographics += "\n\n" + DataText.arrOptTxt[3] + " (" + DataText.urbanArea + "):\n"
						+ Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[CNT][CNTC][13].intern()));
			}

			if (DataText.fullCountries[CNT][CNTC][42].intern() != "") {
				textDemographics += "\n\n" + DataText.largestCities + ":\n" + DataText.fullCountries[CNT][CNTC][42].intern();
			}

			Main.txtView[txt7].setText(textDemographics);
		}
	}

	/**
	 * Hides only the views of the page in intPage, so it must run before intPage changes. Failures
	 * are sent to Data.stats and do not stop page changes.
	 */
	static void hidePage() {
		try {
			switch (intPage) {
			case 1:
				Main.imgView[img1].setVisibility(View.INVISIBLE);
				Main.imgView[img1 + 1].setVisibility(View.INVISIBLE);
				Main.imgView[img1 + 2].setVisibility(View.INVISIBLE);
				Main.imgView[img1 + 3].setVisibility(View.INVISIBLE);
				Main.imgView[img1 + 4].setVisibility(View.INVISIBLE);
				Main.txtView[txt1].setVisibility(View.INVISIBLE);
				Main.imgView[imgZoom].setVisibility(View.INVISIBLE);
				Main.imgView[imgZoomWorld].setVisibility(View.INVISIBLE);
				Main.btnView[btnZoom].setVisibility(View.INVISIBLE);
				// imgFind is hidden on every page change, even though setPage shows it again only
				// when restrictions exist.
				Main.imgView[imgFind].setVisibility(View.INVISIBLE);
				break;
			case 2:
				Main.imgView[img2].setVisibility(View.INVISIBLE);
				Main.imgView[img2 + 1].setVisibility(View.INVISIBLE);
				Main.imgView[img2 + 2].setVisibility(View.INVISIBLE);
				Main.txtView[txt2].setVisibility(View.INVISIBLE);
				break;
			case 3:
				Main.txtView[txt3].setVisibility(View.INVISIBLE);
				break;
			case 4:
				Main.txtView[txt4].setVisibility(View.INVISIBLE);
				break;
			case 5:
				Main.txtView[txt5].setVisibility(View.INVISIBLE);
				break;
			case 6:
				Main.txtView[txt6].setVisibility(View.INVISIBLE);
				break;
			case 7:
				Main.imgView[img7].setVisibility(View.INVISIBLE);
				Main.imgView[img7 + 1].setVisibility(View.INVISIBLE);
				Main.imgView[img7 + 2].setVisibility(View.INVISIBLE);
				Main.txtView[txt7].setVisibility(View.INVISIBLE);
				break;
			}
		} catch (Exception e) {
			Data.stats("EXC_ENC", "" + e);
		}
	}

	/**
	 * Shows the views of page intPage, updates the "n/max" label and enables or disables the pager
	 * buttons so they can't move past 1 or maxPage.
	 */
	static void setPage(final int CNT, final int CNTC) {
		switch (intPage) {
		case 1:
			// Pager views exist only when maxPage > 1, so page 1 touches them only in that case;
			// pages 2 to 7 can be reached only through those buttons.
			if (maxPage > 1) {
				Main.txtView[txtPage].setText("1/" + maxPage);
				Main.btnView[btnLeft].setEnabled(false);
				Main.btnView[btnRight].setEnabled(true);
			}
			Main.imgView[img1].setVisibility(View.VISIBLE);
			Main.imgView[img1 + 1].setVisibility(View.VISIBLE);
			Main.imgView[img1 + 2].setVisibility(View.VISIBLE);
			Main.imgView[img1 + 3].setVisibility(View.VISIBLE);
			Main.imgView[img1 + 4].setVisibility(View.VISIBLE);
			Main.txtView[txt1].setVisibility(View.VISIBLE);
			// Zoom controls appear only when a zoom drawable exists and column 1 is not
			// "SVALBARD", compared via intern() like the other checks here.
			if (isZoom == true && DataText.fullCountries[CNT][CNTC][1].intern() != "SVALBARD") {
				Main.imgView[imgZoom].setVisibility(View.VISIBLE);
				Main.imgView[imgZoomWorld].setVisibility(View.VISIBLE);
				Main.btnView[btnZoom].setVisibility(View.VISIBLE);
				if (Main.listRestriction.size() > 0) {
					Main.imgView[imgFind].setVisibility(View.VISIBLE);
				}
			}
			break;
		case 2:
			if (Main.txtView[txtPage] != null) {
				Main.txtView[txtPage].setText("2/" + maxPage);
			}
			Main.btnView[btnLeft].setEnabled(true);
			if (intPage == maxPage) {
				Main.btnView[btnRight].setEnabled(false);
			} else {
				Main.btnView[btnRight].setEnabled(true);
			}
			Main.imgView[img2].setVisibility(View.VISIBLE);
			Main.imgView[img2 + 1].setVisibility(View.VISIBLE);
			Main.imgView[img2 + 2].setVisibility(View.VISIBLE);
			Main.txtView[txt2].setVisibility(View.VISIBLE);
			break;
		case 3:
			if (Main.txtView[txtPage] != null) {
				Main.txtView[txtPage].setText("3/" + maxPage);
			}
			Main.btnView[btnLeft].setEnabled(true);
			if (intPage == maxPage) {
				Main.btnView[btnRight].setEnabled(false);
			} else {
				Main.btnView[btnRight].setEnabled(true);
			}
			Main.txtView[txt3].setVisibility(View.VISIBLE);
			break;
		case 4:
			if (Main.txtView[txtPage] != null) {
				Main.txtView[txtPage].setText("4/" + maxPage);
			}
			Main.btnView[btnLeft].setEnabled(true);
			if (intPage == maxPage) {
				Main.btnView[btnRight].setEnabled(false);
			} else {
				Main.btnView[btnRight].setEnabled(true);
			}
			Main.txtView[txt4].setVisibility(View.VISIBLE);
			break;
		case 5:
			if (Main.txtView[txtPage] != null) {
				Main.txtView[txtPage].setText("5/" + maxPage);
			}
			Main.btnView[btnLeft].setEnabled(true);
			if (intPage == maxPage) {
				Main.btnView[btnRight].setEnabled(false);
			} else {
				Main.btnView[btnRight].setEnabled(true);
			}
			Main.txtView[txt5].setVisibility(View.VISIBLE);
			break;
		case 6:
			if (Main.txtView[txtPage] != null) {
				Main.txtView[txtPage].setText("6/" + maxPage);
			}
			Main.btnView[btnLeft].setEnabled(true);
			if (intPage == maxPage) {
				Main.btnView[btnRight].setEnabled(false);
			} else {
				Main.btnView[btnRight].setEnabled(true);
			}
			Main.txtView[txt6].setVisibility(View.VISIBLE);
			break;
		case 7:
			if (Main.txtView[txtPage] != null) {
				Main.txtView[txtPage].setText("7/" + maxPage);
			}
			Main.btnView[btnLeft].setEnabled(true);
			if (intPage == maxPage) {
				Main.btnView[btnRight].setEnabled(false);
			} else {
				Main.btnView[btnRight].setEnabled(true);
			}
			Main.imgView[img7].setVisibility(View.VISIBLE);
			Main.imgView[img7 + 1].setVisibility(View.VISIBLE);
			Main.imgView[img7 + 2].setVisibility(View.VISIBLE);
			Main.txtView[txt7].setVisibility(View.VISIBLE);
			break;
		}
	}
	
	/**
	 * Pops the views created by goShow from the top of each array: each one is removed from
	 * layout_2, its params and view slots are set to null, and the position goes down by the
	 * stored count. This assumes no other views were added after goShow finished; otherwise the
	 * wrong views would be removed.
	 */
	static void goEnd() {
		for (int i = 0; i < btnThisPosition; i++) {
			Main.layout_2.removeView(Main.btnView[Create.btnPosition - i - 1]);
			Main.btnParams[Create.btnPosition - i - 1] = null;
			Main.btnView[Create.btnPosition - i - 1] = null;
		}
		Create.btnPosition -= btnThisPosition;

		for (int i = 0; i < imgThisPosition; i++) {
			Main.layout_2.removeView(Main.imgView[Create.imgPosition - i - 1]);
			Main.imgParams[Create.imgPosition - i - 1] = null;
			Main.imgView[Create.imgPosition - i - 1] = null;
		}
		Create.imgPosition -= imgThisPosition;

		for (int i = 0; i < txtThisPosition; i++) {
			Main.layout_2.removeView(Main.txtView[Create.txtPosition - i - 1]);
			Main.txtParams[Create.txtPosition - i - 1] = null;
			Main.txtView[Create.txtPosition - i - 1] = null;
		}
		Create.txtPosition -= txtThisPosition;
	}
}
