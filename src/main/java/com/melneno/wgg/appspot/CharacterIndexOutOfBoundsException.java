/*
 * Unchecked exception whose message appends the offending character to a fixed notice.
 */
package com.melneno.wgg.appspot;

public class CharacterIndexOutOfBoundsException extends RuntimeException {
	public CharacterIndexOutOfBoundsException (char message) {
		super("Character index out of range: " + message);
        }
}
