package com.melneno.wgg.appspot;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

/**
 * Request threads and helpers for the game server. The static fields are shared by every instance:
 * boolRun is true while a request thread runs, and intWaitImg holds the image index of the waiting
 * screen in use.
 */
public class RunConnect{
	static boolean boolRun;
	static long code;
	static int intWaitImg;
	
	/**
	 * Reports an Amazon purchase to the server and updates the UI on the main thread from the
	 * answer.
	 */
	Thread amazonPurchase = new Thread(new Runnable() {
		@Override
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			String[] strParam = {"salt","userId","password","code","recId","recUserId","unlockOpt","unlockDif","price","change","userName","version","language","country"};
			// The code is created only when it is zero and reset only after an OK answer. An
			// UPDATE, error or failed answer keeps it, so a repeated run sends the same code.
			if(code==0){code=System.currentTimeMillis();}
			String[] strData = {"YOUR_SALT",Main.userId,Main.userPassword,""+code,"Amazon.recId","Amazon.recUserId",""+Menu3Options2.unlockOptions,""+Menu3Options2.unlockDifficulty,"Amazon.price",""+Menu1Settings2.str,Main.userName,"1.2.212",""+Main.language,Data.getCountry(Main.userCountry)};
			String strInfo = connect("amazonpurchase",1,strParam,strData);
			Log.v("C", "Answer:"+strInfo);
			String[] strAns = strInfo.split(";");
			// Answers are ";"-separated and count as OK only when both the first and last fields
			// are OK, e.g. "OK;1;5;3;name;2;OK". intern() makes the == tests against literals
			// compare contents.
			if(strAns[0].intern() == "OK" && strAns[strAns.length-1].intern() == "OK") {
				Log.i("DONE","Successfuly update purchase from PAID->FULFILLED for receipt id Amazon.recId");
				Main.purchasePending = 0;
				Main.saveAll(10);
				Menu2Shop2.ads=0;
				Menu2Shop2.life=0;
				Menu2Shop2.hint=0;
				// Only the first field that differs from local state is acted on, checked in the
				// order ads, life, hint, user name, country.
				if(Integer.valueOf(strAns[1]) != Main.userAds){
					Menu2Shop2.ads=1;
				}
				else if(Integer.valueOf(strAns[2]) != Main.userLife){
					Menu2Shop2.life=Integer.valueOf(strAns[2])-Main.userLife;
				}
				else if(Integer.valueOf(strAns[3]) != Main.userHint){
					Menu2Shop2.hint=Integer.valueOf(strAns[3])-Main.userHint;
				}
				else if(strAns[4].intern() != Main.userName.intern()){
					Data.tracker("Button", "Change - Username");
					Data.tracker("Change ID", "Username:"+Main.userId+":"+Main.userName+":"+strAns[4]);
					// A user name or country change returns early, skipping the shop screen, so
					// code and boolRun must be reset here because the reset at the end is not
					// reached.
					Main.userName = strAns[4];
					Main.handler.post(new Runnable() {
						@Override
						public void run() {
							Menu1Settings2.goStart();
						}
					});
					code=0;
					boolRun = false;
					return;
				}
				else if(Integer.valueOf(strAns[5]) != Main.userCountry){
					Data.tracker("Button", "Change - Country");
					Data.tracker("Change ID", "Country:"+Main.userId+":"+Main.userCountry+":"+strAns[5]);
					Main.userCountry = Integer.valueOf(strAns[5]);
					Main.handler.post(new Runnable() {
						@Override
						public void run() {
							Menu1Settings2.goStart();
						}
					});
					code=0;
					boolRun = false;
					return;
				}
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Menu2Shop2.goStart();
					}
				});
				code=0;
			}
			else if(strAns[0].intern() == "UPDATE") {
				Menu1Update.version = strAns[1].intern();
				if(strAns[2].intern() == "YES"){Menu1Update.later=1;}
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			}
			else if(strAns[0].intern() == "NO" || strAns[0].intern() == "NOUSER"  || strAns[0].intern() == "BAD" || strAns[0].intern() == "NOLIFE" || strAns[0].intern().contains("WRONG")) {
				// Interned so the == tests inside the posted runnable match the literals.
				final String fStr = strAns[0].intern();
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if(fStr == "NO"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNo+")");
						}
						if(fStr == "NOUSER"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNoUser+")");
						}
						if(fStr == "BAD"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorBad+")");
						}
						if(fStr == "NOLIFE"){
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if(fStr.contains("WRONG")==true){
							Main.purchasePending = 0;
							Main.saveAll(10);
							// A WRONG answer carries detail after ":", e.g. "WRONG:abc" gives
							// "abc" for the tracker and the message.
							String[] strAnsWrong = fStr.split(":");  
							Data.tracker("Error","AMAZON_PURCHASE"+fStr+":1.2.212:"+strAnsWrong[1]+":"+Main.userId);			
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" "+strAnsWrong[1]);
						}
						else{
							Data.tracker("Error","AMAZON_PURCHASE"+fStr+":1.2.212:"+Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);	
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
						    @Override
						    public void onClick(View view) {		
						    	// NOUSER and BAD clear the stored credentials before loginOrStart.
						    	if(fStr == "NOUSER" || fStr == "BAD"){
						    		Main.userId = "";
									Main.userPassword = "";
						    	}
						        Main.loginOrStart();
						    }
						});
					
					}
				});
			}
			else {
				// Any other answer, including "failed" from connect, is shown as a connection
				// error.
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);	
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);							
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			}
			// Reached on every path that does not return early.
			boolRun = false;
		}
	});
	
	/**
	 * Same flow as amazonPurchase, but sends the Google purchase data and signature.
	 */
	Thread googlePurchase = new Thread(new Runnable() {
		@Override
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			String[] strParam = {"salt","userId","password","code","purchaseData","signature","unlockOpt","unlockDif","price","change","userName","version","language","country"};
			if(code==0){code=System.currentTimeMillis();}
			String[] strData = {"YOUR_SALT",Main.userId,Main.userPassword,""+code,""+GoogleNew.purchaseData,""+GoogleNew.signature,""+Menu3Options2.unlockOptions,""+Menu3Options2.unlockDifficulty,""+GoogleNew.price,""+Menu1Settings2.str,Main.userName,"1.2.212",""+Main.language,Data.getCountry(Main.userCountry)};
			String strInfo = connect("googlepurchase",1,strParam,strData);
			Log.v("C", "Answer:"+strInfo);
			String[] strAns = strInfo.split(";");
			// Appends the first and last answer fields and an ANSWER marker to GoogleNew.name
			// before any branch, so every answer is recorded.
			GoogleNew.name = GoogleNew.name+"|"+strAns[0];
			GoogleNew.name = GoogleNew.name+"|"+strAns[strAns.length-1];
			GoogleNew.name = GoogleNew.name+"|ANSWER";
			if(strAns[0].intern() == "OK" && strAns[strAns.length-1].intern() == "OK") {
				GoogleNew gn = new GoogleNew();
				// Cleared so a later run of this thread does not resend the same purchase data.
				GoogleNew.purchaseData = "";
				GoogleNew.signature = "";
				gn.consumeProduct();
				Main.purchasePending = 0;
				Main.saveAll(10);
				Menu2Shop2.ads=0;
				Menu2Shop2.life=0;
				Menu2Shop2.hint=0;
				if(Integer.valueOf(strAns[1]) != Main.userAds){
					Menu2Shop2.ads=1;
				}
				else if(Integer.valueOf(strAns[2]) != Main.userLife){
					Menu2Shop2.life=Integer.valueOf(strAns[2])-Main.userLife;
				}
				else if(Integer.valueOf(strAns[3]) != Main.userHint){
					Menu2Shop2.hint=Integer.valueOf(strAns[3])-Main.userHint;
				}
				else if(strAns[4].intern() != Main.userName.intern()){
					Data.tracker("Button", "Change - Username");
					Data.tracker("Change ID", "Username:"+Main.userId+":"+Main.userName+":"+strAns[4]);
					Main.userName = strAns[4];
					Main.handler.post(new Runnable() {
						@Override
						public void run() {
							Menu1Settings2.goStart();
						}
					});
					code=0;
					boolRun = false;
					return;
				}
				else if(Integer.valueOf(strAns[5]) != Main.userCountry){
					Data.tracker("Button", "Change - Country");
					Data.tracker("Change ID", "Country:"+Main.userId+":"+Main.userCountry+":"+strAns[5]);
					Main.userCountry = Integer.valueOf(strAns[5]);
					Main.handler.post(new Runnable() {
						@Override
						public void run() {
							Menu1Settings2.goStart();
						}
					});
					code=0;
					boolRun = false;
					return;
				}
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Menu2Shop2.goStart();
					}
				});
				code=0;
			}
			else if(strAns[0].intern() == "UPDATE") {
				Menu1Update.version = strAns[1].intern();
				if(strAns[2].intern() == "YES"){Menu1Update.later=1;}
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			}
			else if(strAns[0].intern() == "NO" || strAns[0].intern() == "NOUSER"  || strAns[0].intern() == "BAD" || strAns[0].intern() == "NOLIFE" || strAns[0].intern().contains("WRONG")) {
				final String fStr = strAns[0].intern();
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if(fStr == "NO"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNo+")");
						}
						if(fStr == "NOUSER"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNoUser+")");
						}
						if(fStr == "BAD"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorBad+")");
						}
						if(fStr == "NOLIFE"){
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if(fStr.contains("WRONG")==true){
							// For WRONG the purchase is consumed and the pending state is cleared.
							// No tracker event is sent, since the else branch covers the other
							// errors.
							new GoogleNew().consumeProduct();
							GoogleNew.purchaseData = "";
							GoogleNew.signature = "";
							Main.purchasePending = 0;
							Main.itemOwnedDelivery = 0;
							Main.saveAll(10);
						}
						else{
							Data.tracker("Error","GOOGLE_PURCHASE"+fStr+":1.2.212:"+Main.userId);			
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);	
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
						    @Override
						    public void onClick(View view) {		
						    	if(fStr == "NOUSER" || fStr == "BAD"){
						    		Main.userId = "";
									Main.userPassword = "";
						    		Main.loginOrStart();
						    	}
						    	else{
						    		// Errors other than NOUSER and BAD go back to Menu1 instead of
						    		// the login screen.
						    		Menu1.goStart();
						    	}
						    }
						});	
					}
				});
			}
			else {
				Main.handler.post(new Runnable() {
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
	
	Thread translationGet = new Thread(new Runnable() {
		@Override
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// A new RunConnect is created because a Thread object can be started only once.
			new RunConnect().waiting.start();
			String[] strParam = {"salt","userId","userName","version","deviceLanguage"};
			String[] strData = {"YOUR_SALT",Main.userId,Main.userName,"1.2.212",Main.localeDeviceLanguage};
			// The method value sent here is Menu2Rankings.top, not 1.
			String strInfo = connect("translationget",Menu2Rankings.top,strParam,strData);
			Log.v("C", "Answer:"+strInfo);
			String[] strAns = strInfo.split(";");
			if(strAns[0].intern() == "OK" && strAns[strAns.length-1].intern() == "OK") {
				// ";" separates answer fields, so translations arrive with "|" in its place and it
				// is restored before splitting. For example, "a|b#c" gives ["a;b", "c"].
				strAns[1] = strAns[1].replace("|", ";");
				Menu1Translations.arrTranslations = strAns[1].split("#");
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Menu1TranslationsCorrections.goStart();
					}
				});
			}
			else if(strAns[0].intern() == "UPDATE") {
				Menu1Update.version = strAns[1].intern();
				if(strAns[2].intern() == "YES"){Menu1Update.later=1;}
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			}
			else if(strAns[0].intern() == "NO" || strAns[0].intern() == "NOUSER"  || strAns[0].intern() == "BAD" || strAns[0].intern() == "NOLIFE" || strAns[0].intern().contains("WRONG")) {
				final String fStr = strAns[0].intern();
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if(fStr == "NO"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNo+")");
						}
						if(fStr == "NOUSER"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNoUser+")");
						}
						if(fStr == "BAD"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorBad+")");
						}
						if(fStr == "NOLIFE"){
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if(fStr.contains("WRONG")==true){
							String[] strAnsWrong = fStr.split(":");
							Data.tracker("Error",fStr+":1.2.212:"+strAnsWrong[1]+":"+Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" "+strAnsWrong[1]);
						}
						else{
							Data.tracker("Error",fStr+":1.2.212:"+Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
						    @Override
						    public void onClick(View view) {
						    	if(fStr == "NOUSER" || fStr == "BAD"){
						    		Main.userId = "";
									Main.userPassword = "";
						    	}
						        Main.loginOrStart();
						    }
						});
					}
				});
			}
			else {
				Main.handler.post(new Runnable() {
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
	
	// Posts the parameters to the server, trying up to three times with a pause between failed attempts
	static String connect(String cmd,int method,String[] strParam,String[] strData){
		HttpsURLConnection conn = null;
    	URL url = null;
    	Scanner scan = null;
    	PrintWriter pw = null;
    	String param = null, line = "failed";
	    // An attempt succeeds when the answer is neither empty nor "failed". Setting x to 3 ends
	    // the loop. There is no pause after the third attempt, so the worst case is three times (5
	    // s connect plus 30 s read) plus two 3 s pauses.
	    for(int x=0; x<3; x++) {
    	  	try {
    	      url = new URL("https://server.example/"+cmd);
         	  param  = "method="+URLEncoder.encode(""+method, "UTF-8")+"&";
         	  for(int i=0; i<strParam.length; i++) { 
         		 param = param + strParam[i] +"="+URLEncoder.encode(strData[i], "UTF-8"); 
         		 if (i!=strParam.length-1){param +="&";}
         	  }
    	      Log.v("PARAMS", cmd);
    
    	      conn = (HttpsURLConnection) url.openConnection();
    	      conn.setDoOutput(true);
    	      conn.setConnectTimeout(5000);
    	      conn.setReadTimeout(30000);
    	      conn.setRequestMethod("POST");
    	      // Every value is URL-encoded, so the body is ASCII and its byte count equals the
    	      // characters the PrintWriter writes.
    	      conn.setFixedLengthStreamingMode(param.getBytes().length);
    	      conn.setRequestProperty("Content.Type", "application/x-www-form-urlencoded");
    
    	      pw = new PrintWriter(conn.getOutputStream());
    	      pw.print(param);
    	      pw.close();
    	      
    	      scan = new Scanner(conn.getInputStream());
    	      // Reset before reading, so an exception after this point leaves "" and counts as a
    	      // failed attempt. Lines are joined without separators.
    	      line = "";
    	      while (scan.hasNextLine()) { line += scan.nextLine(); }
    	      scan.close();
    	      
    	    } catch (MalformedURLException e) {
    	      e.printStackTrace();
    	    } catch (IOException e) {
    	      e.printStackTrace();
    	    }
    	    if(line.intern() != "failed" && line.intern() != "") { x=3; }
    	    else{
    	    	try {
    	    		if(x!=2){Thread.sleep(3000);}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
    	    }
	    }
	    return line;
	}
	
	/**
	 * Posts on its own thread. Any answer other than OK...OK starts another posting thread with
	 * the same arguments.
	 */
	static void translationSet(final String FILE,final String TRANS) {
		final Thread poster = new Thread(new Runnable() { 
			public void run() {	
				String[] strParam = {"salt","userId","userName","version","file","trans"};
				String[] strData = {"YOUR_SALT",Main.userId,Main.userName,"1.2.212",FILE,TRANS};
				String strInfo = connect("translationset",Menu2Rankings.top,strParam,strData);
				Log.v("C", "Answer:"+strInfo);
				String[] strAns = strInfo.split(";");
				
				if(strAns[0].intern() == "OK" && strAns[strAns.length-1].intern() == "OK") {}
				else{translationSet(FILE,TRANS);}
		   }
		}); poster.start();
	}	

	/**
	 * Uses the same three-attempt loop as connect, but with a 15 s read timeout.
	 */
	static String upload(){
		HttpsURLConnection conn = null;
    	URL url = null;
    	Scanner scan = null;
    	PrintWriter pw = null;
    	String param = null, line = "failed";
  		Bitmap bm = BitmapFactory.decodeResource(Main.activity.getResources(), R.drawable.x_czech_republic_emblem);
  		ByteArrayOutputStream baos = new ByteArrayOutputStream();
  		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
  		byte[] b = "AHOJ".getBytes();
	    for(int x=0; x<3; x++) {
    	  	try {
    	      url = new URL("https://server.example/upload");
         	  param  = "method="+URLEncoder.encode(new String(b), "UTF-8")+"&";
    	      Log.v("PARAMS", param);
    
    	      conn = (HttpsURLConnection) url.openConnection();
    	      conn.setDoOutput(true);
    	      conn.setConnectTimeout(5000);
    	      conn.setReadTimeout(15000);
    	      conn.setRequestMethod("POST");
    	      conn.setFixedLengthStreamingMode(param.getBytes().length);
    	      conn.setRequestProperty("Content.Type", "application/x-www-form-urlencoded");
    
    	      pw = new PrintWriter(conn.getOutputStream());
    	      pw.print(param);
    	      pw.close();
    	      
    	      scan = new Scanner(conn.getInputStream());
    	      line = "";
    	      while (scan.hasNextLine()) { line += scan.nextLine(); }
    	      
    	    } catch (MalformedURLException e) {
    	      e.printStackTrace();
    	    } catch (IOException e) {
    	      e.printStackTrace();
    	    }
    	    if(line.intern() != "failed" && line.intern() != "") { x=3; }
    	    else{
    	    	try {
    	    		if(x!=2){Thread.sleep(3000);}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
    	    }
	    }
	    return line;
	}
}
