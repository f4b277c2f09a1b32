package com.melneno.wgg.appspot;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a Hangul syllable into its jamo (initial, medial and an optional final consonant, as the
 * compatibility jamo the Korean keyboard types) and joins such jamo back into syllables.
 */
public class HangulMy {
	private static final int FIRST = 0xAC00, LAST = 0xD7A3;
	private static final String CHO = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
	private static final String JUNG = "ㅏㅐㅑㅒㅓㅔㅕㅖㅗㅘㅙㅚㅛㅜㅝㅞㅟㅠㅡㅢㅣ";
	private static final String JONG = " ㄱㄲㄳㄴㄵㄶㄷㄹㄺㄻㄼㄽㄾㄿㅀㅁㅂㅄㅅㅆㅇㅈㅊㅋㅌㅍㅎ";

	public List<String> disassemble(char c) {
		if (c < FIRST || c > LAST) {
			throw new CharacterIndexOutOfBoundsException(c);
		}
		int i = c - FIRST;
		List<String> jamo = new ArrayList<String>();
		jamo.add(String.valueOf(CHO.charAt(i / 588)));
		jamo.add(String.valueOf(JUNG.charAt(i % 588 / 28)));
		if (i % 28 > 0) {
			jamo.add(String.valueOf(JONG.charAt(i % 28)));
		}
		return jamo;
	}

	/**
	 * Takes the jamo in groups of an initial, a medial and, unless a vowel follows it, a final
	 * consonant.
	 */
	public String assemble(List<String> jamo) throws HangulParserException {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < jamo.size();) {
			if (i + 1 >= jamo.size()) {
				throw new HangulParserException("incomplete syllable at " + i);
			}
			int l = CHO.indexOf(jamo.get(i)), v = JUNG.indexOf(jamo.get(i + 1)), t = 0;
			if (l < 0 || v < 0 || jamo.get(i).length() != 1 || jamo.get(i + 1).length() != 1) {
				throw new HangulParserException("not an initial and a medial at " + i);
			}
			i += 2;
			if (i < jamo.size() && (i + 1 >= jamo.size() || JUNG.indexOf(jamo.get(i + 1)) < 0)) {
				t = JONG.indexOf(jamo.get(i));
				if (t <= 0 || jamo.get(i).length() != 1) {
					throw new HangulParserException("not a final consonant at " + i);
				}
				i++;
			}
			text.append((char) (FIRST + (l * 21 + v) * 28 + t));
		}
		return text.toString();
	}
}
