/*
 * Plays a 10-question game that uses one chosen question type. It checks the first question's
 * display, that the timer counts down, that a hint turns off two wrong choices, the XP shown for a
 * right answer, the info page and back, the display after a wrong answer, and that finishing early
 * cuts the game to the questions already asked.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	@Test
	public void gameAsksJudgesScoresTimesHintsInformsAndFinishesEarly() throws Exception {
		Steps.newPlayer(1000, 0, 0, 3);
		Device.tap(DataText.newGame);
		Device.tap(DataText.unSelectAll);
		Device.tap(DataText.options);
		// This option cell chooses the single question type that the game below asks.
		Device.tap(String.valueOf(Menu3Options.btnChck + 2));
		Device.tap(DataText.back);
		Device.tap(DataText.start);
		Device.tap("10 " + DataText.questions);
		Device.pass(3);
		String s = Device.screen();
		// The question's image name, question()[1], appears in brackets, and the right answer is
		// one of the choice texts.
		assertTrue(s, s.contains("\"1/10\"") && s.contains("[" + Steps.question()[1] + "]") && s.contains("\"" + Steps.right() + "\""));
		// The timer is read as a number before and after two simulated seconds. It must have
		// fallen in between.
		int time = Integer.parseInt(Main.btnView[GameUI.btnTimer].getText().toString());
		Device.pass(2);
		assertTrue(Integer.parseInt(Main.btnView[GameUI.btnTimer].getText().toString()) < time);

		Device.tap(DataText.hint);
		// Of the four choices, the right one must stay enabled, and exactly two of the others must
		// be off after the hint.
		int off = 0;
		for (int i = 0; i < 4; i++) {
			Button choice = Main.btnView[GameUI.btnButtons + i];
			if (choice.getText().toString().equals(Steps.right())) {
				assertTrue(choice.isEnabled());
			} else if (!choice.isEnabled()) {
				off++;
			}
		}
		assertEquals(2, off);
		Steps.answer(Steps.right());
		s = Device.screen();
		assertTrue(s, s.contains(DataText.rightAnswer) && s.matches("(?s).*\"\\+\\d+ XP\".*"));
		Device.tap(DataText.info);
		assertEquals(222, Main.goPage);
		assertTrue(Device.screen().contains("\"" + Steps.question()[5] + "\""));
		Device.back();
		assertEquals(50, Main.goPage);

		Steps.next();
		String wrong = Steps.wrong();
		Steps.answer(wrong);
		s = Device.screen();
		assertTrue(s, s.contains(DataText.wrongAnswer) && s.contains("\"" + wrong + "\""));
		Device.tap(DataText.finish);
		Device.tap(DataText.yes);
		assertEquals(49, Main.goPage);
		// After finishing with two questions answered, questMax drops from 10 to 2.
		assertEquals(2, Main.questMax);
	}
}
