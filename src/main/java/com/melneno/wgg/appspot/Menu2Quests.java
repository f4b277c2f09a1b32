/*
 * Builds the quest screen and shows the current quest's status. goStart stores the Create indexes
 * of the quest title, quest text, reward button and treasure button in static fields. setQuest
 * writes through those indexes, so it only works after goStart has laid out the page. goStart then
 * starts Run().runQuest2 while quest time remains, or otherwise calls setQuest(""). An empty
 * argument rebuilds the text from Main.userQuests (index 0 is the type, 1 the progress, 2 the
 * target); a non-empty one only replaces the quest text.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

public class Menu2Quests {

	static int what = 0;
	static int txtQuest = 0;
	static int txtQuestText = 0;
	static int btnReward = 0;
	static int btnTreasure = 0;
	static int btnBack = 0;

	static void goStart() {

		Create.start();
		Main.goPage = 231;

		int xSize = 730;

		Create.frameBackground(200 - 65, 50, xSize, 900, 5);

		Main.questAccepted2 = 1;
		what = 0;

		Create.txt(Main.txtLarge, DataText.quests, 200 - 65, 50, 100, 900);
		Create.frameLine(0, 200 + 35, 51, 898, 5);

		Create.txt(Main.txtNormal, DataText.treasure, 200 + 35, 50, 100, 450);
		// Each position is read before its Create call, so the stored value is the index that call
		// fills.
		btnTreasure = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, "", 245, 525, 80, 350);
		// The treasure button costs 100, shown by the -100 label. It is disabled when userTreasure
		// is below 100, and again further down when treasureLimit is set.
		if (Main.userTreasure < 100) {

			Create.setBtnImage(btnTreasure, R.drawable.blue_button_off);
			Main.btnView[btnTreasure].setEnabled(false);
		}
		for (int i = 0; i < 24; i++) {

			Main.arrGameAchiev[i] = 0;
		}
		Create.txt(Main.txtNormal, "-100", 245, 525, 80, 175);
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		Create.img(R.drawable.chest, 250, 200 + 500, 70, 112);
		Create.frameLine(0, 200 + 135, 51, 898, 5);

		txtQuest = Create.txtPosition;
		Create.txt(Main.txtNormal, DataText.nextQuest + ":", 200 + 135, 50, 100, 900);
		btnReward = Create.btnPosition;
		Create.btn(R.drawable.blue_button_off, Main.txtNormal, DataText.getReward, 575, 275, 100, 450);
		Create.correctSizeBtn(200 + 200 - 25, DataText.getReward);
		Main.btnView[btnReward].setEnabled(false);

		txtQuestText = Create.txtPosition;
		Create.txt(Main.txtNormal, "", 200 + 160, 80, 180, 840);

		Create.frameLine(0, 200 + 500, 51, 898, 5);

		Create.frame(200 - 65, 50, xSize, 900, 5);

		// Remaining time is userQuestTime minus estimated server time. That estimate is the last
		// server time plus the local milliseconds elapsed since userTimeNow.
		if (Main.userQuestTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow)) > 0) {

			new Run().runQuest2.start();
		} else {

			setQuest("");
		}

		// Button
		btnBack = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.back, 725, 275, 100, 450);
		Main.btnView[btnBack].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Menu2.goStart();
			}
		});
		Main.btnView[btnTreasure].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Data.tracker("Button", "Quests - Treasure");
				MenuConnect.goStart(4);
			}
		});
		if (Main.treasureLimit) {

			Create.setBtnImage(btnTreasure, R.drawable.blue_button_off);
			Main.btnView[btnTreasure].setEnabled(false);
		}

		// ---- End.

		Create.end();
	}

	static void setQuest(String quest1Text) {

		if (quest1Text.intern() != "") {

			Main.txtView[txtQuestText].setText(quest1Text);
		} else {

			// When progress reaches or passes the target, the screen shows completed and enables
			// the reward button. The return skips the questAccepted update at the end of this
			// method.
			if (Main.userQuests[1] >= Main.userQuests[2]) {

				Main.txtView[txtQuest].setText(DataText.quest + ":");
				Main.txtView[txtQuestText].setText(DataText.completed);
				Create.setBtnImage(btnReward, Main.base);
				Main.btnView[btnReward].setText(DataText.getReward);
				Create.correctSizeBtn(200 + 200 - 25, DataText.getReward);
				Main.btnView[btnReward].setEnabled(true);
				Main.btnView[btnReward].setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Data.tracker("Button", "Quests - Reward");
						// Level progress is passed to Menu2Quests2 through its static now and
						// next, before the reward screen is requested.
						Menu2Quests2.now = Main.arrLevelNowNext[0];
						Menu2Quests2.next = Main.arrLevelNowNext[1];
						MenuConnect.goStart(3);
					}
				});
				return;
			} else {

				String attr = DataText.rightAnswerIn;
				// A remaining count of 1 keeps rightAnswerIn, 2 to 4 selects rightAnswersIn; any
				// other count selects rightAnswers5In.
				if (Main.userQuests[2] - Main.userQuests[1] > 1 && Main.userQuests[2] - Main.userQuests[1] < 5) {

					attr = DataText.rightAnswersIn;
				} else if (Main.userQuests[2] - Main.userQuests[1] != 1) {

					attr = DataText.rightAnswers5In;
				}

				if (Main.questAccepted == 0) {

					Main.txtView[txtQuest].setText(DataText.newQuest + ":");
				} else {

					Main.txtView[txtQuest].setText(DataText.quest + ":");
				}

				// Type 1 means any question. Types 2 to 9 index arrCntTxt from 0. Types of 10 and
				// above list the unlocked categories from Data.getQuest(type - 10). For example,
				// userQuests {12, 3, 10} shows 7 remaining with categories from Data.getQuest(2).
				if (Main.userQuests[0] == 1) {

					Main.txtView[txtQuestText].setText(
							(Main.userQuests[2] - Main.userQuests[1]) + " " + attr + "\n" + DataText.anyQuestion);
				} else {

					if (Main.userQuests[0] < 10) {

						Main.txtView[txtQuestText].setText((Main.userQuests[2] - Main.userQuests[1]) + " " + attr
								+ "\n" + DataText.arrCntTxt[Main.userQuests[0] - 2]);
					} else {

						String quest = (Main.userQuests[2] - Main.userQuests[1]) + " " + attr + "\n";
						int categories[] = Data.getQuest(Main.userQuests[0] - 10);
						if (categories != null) {

							for (int i = 0; i < categories.length; i++) {

								if (Main.userUnlock[categories[i]] > 0) {

									quest = quest + DataText.arrOptTxt[categories[i]] + ", ";
								}
							}
							// Removes the trailing separator. If no category is unlocked, the text
							// ends right after the newline.
							if (quest.endsWith(", ")) quest = quest.substring(0, quest.length() - 2);
						}
						Main.txtView[txtQuestText].setText(quest);
						Create.correctSizeTxt(4500, quest);
					}
				}
			}
			// Marks the quest as accepted and saves once, so later redraws do not save again.
			if (Main.questAccepted != 1) {

				Main.questAccepted = 1;
				Main.saveAll(5);
			}
		}
	}
}
