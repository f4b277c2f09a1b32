/*
 * A checked exception; both constructors delegate to Exception, one taking a message.
 */
package com.melneno.wgg.appspot;

public class HangulParserException extends Exception {
	
	public HangulParserException(){
		super();
	}
	
	public HangulParserException(String s){
		super(s);
	}

}
