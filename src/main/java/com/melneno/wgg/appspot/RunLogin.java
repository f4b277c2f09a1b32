/*
 * Runs user registration and login against the game server on background threads, while a separate
 * thread animates a loading image until the exchange ends. The register and login threads each
 * post a URL-encoded form over HTTPS up to three times, read the whole reply as one string and
 * branch on its text. Every view change is posted through Main.handler rather than made on the
 * worker thread. The static flag boolRun is shared: the animation loop runs while it is true, and
 * the workers clear it when they show an error or update prompt, and login also on success. On
 * success the new credentials are written into Main's user fields before saveAll is called and the
 * next screen opens.
 */
package com.melneno.wgg.appspot;

import static com.melneno.wgg.appspot.Create.setBtnImage;
import static com.melneno.wgg.appspot.Create.setImage;
import static com.melneno.wgg.appspot.Data.getException;
import static com.melneno.wgg.appspot.Data.tracker;
import static com.melneno.wgg.appspot.Main.activity;
import static com.melneno.wgg.appspot.Main.base;
import static com.melneno.wgg.appspot.Main.btnView;
import static com.melneno.wgg.appspot.Main.deleteAll;
import static com.melneno.wgg.appspot.Main.handler;
import static com.melneno.wgg.appspot.Main.imgView;
import static com.melneno.wgg.appspot.Main.infoStartTracker;
import static com.melneno.wgg.appspot.Main.language;
import static com.melneno.wgg.appspot.Main.saveAll;
import static com.melneno.wgg.appspot.Main.txtView;
import static com.melneno.wgg.appspot.Main.userCountry;
import static com.melneno.wgg.appspot.Main.userId;
import static com.melneno.wgg.appspot.Main.userName;
import static com.melneno.wgg.appspot.Main.userPassword;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

/**
 * For Run Register-Login
 * 
 */

public class RunLogin {
	/**
	 * Index 0 to 3 of the loading frame to show next. The waiting thread writes it, and each
	 * posted runnable reads it again, so the UI thread uses whatever value the field holds when
	 * that runnable actually runs.
	 */
	static int intRun=0;
	/**
	 * Keeps the waiting loop alive. The loop checks it once per 250 ms frame, so after it is
	 * cleared the animation stops within about one frame.
	 */
	static boolean boolRun=false;
	
	/**waiting for Connection using the loading images*/
	Thread waiting = new Thread(new Runnable() {
		// Cycles four loading drawables, one every 250 ms, so a full cycle takes one second. A
		// Thread can be started only once, so each RunLogin instance supports one run of each
		// thread field; a second start() on the same field throws IllegalThreadStateException.
		@Override
		public void run() {
			// Reset so every run opens with the first drawable.
			intRun=0;
			
			while (boolRun == true) {
				// Wraps after frame 3. The increment at the end of the loop takes intRun from 3 to
				// 4, and this check returns it to 0 before the next post.
				if (intRun==4) {
					intRun=0;
				}
				
				// The image change is posted to the handler because this loop runs off the thread
				// that owns the views.
				handler.post(new Runnable() {
				    @Override
				    public void run() {
				    	switch (intRun) {
				    		case 0:
				    	    	setImage(MenuLogin.imgLoading, R.drawable.loading1);
				    	    	break;
				        		
				    		case 1:
				    	    	setImage(MenuLogin.imgLoading, R.drawable.loading2);
				    	    	break;
				    		    
				    		case 2:
				    	    	setImage(MenuLogin.imgLoading, R.drawable.loading3);
				    	    	break;
				    	    	
				    		case 3:
				    	    	setImage(MenuLogin.imgLoading, R.drawable.loading4);
				    	    	break;
				    	    	
				    		// Reached when the increment has already pushed intRun to 4 before the
				    		// posted runnable runs; that frame is simply skipped.
				    		default:
				    		    break;
				    	}
				    }
				});
				// The sleep sets the frame rate. An interrupt only prints the trace, and the loop
				// goes on while boolRun stays true.
				try {
					Thread.sleep(250);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				intRun=intRun+1;
			}
		}
	 });
	
	/**for register a new user*/
	Thread register =  new Thread(new Runnable() { 
		// Registers a new account from the name, password and country held in MenuLogin. An
		// attempt counts as failed when the reply is still "failed" or empty; after a failure
		// other than the last, the thread waits 3 seconds. Any other answer ends the loop by
		// setting i to 3, which the loop's i++ then takes past the bound.
		@Override
	    public void run() {
			try {
				// The country is sent as the text of Data.setCountry's result; the same call's
				// value is stored into userCountry on success.
				String loginName=MenuLogin.loginName, loginPassword=MenuLogin.loginPassword, country=String.valueOf(Data.setCountry(MenuLogin.loginCountry)), result;
				Log.v("REGISTER", loginName+":"+country);
				
				// Marks "no reply yet". If the connection throws before the reply is read, result
				// keeps its previous value, so a failed first attempt still reads as "failed".
				result="failed";
				Log.v("REGISTER",result);
				for (int i=0;i<3;i++) {
					HttpsURLConnection con = null;
			        try {
			            URL url = new URL(Data.URL+"register");
			            // Each value is URL-encoded as UTF-8, so a name such as "a b&c" is sent as
			            // "a+b%26c" and cannot break the field boundaries.
			            String data = "userName=" + URLEncoder.encode(loginName, "UTF-8");
			            data += "&password=" + URLEncoder.encode(loginPassword, "UTF-8");
			            data += "&country=" + URLEncoder.encode(country, "UTF-8");
			            data += "&method=" + URLEncoder.encode(String.valueOf(language), "UTF-8")+"";
						data += "&salt=" + URLEncoder.encode("SALT_PLACEHOLDER", "UTF-8");
			            
			            // The 5 s connect timeout and 30 s read timeout bound one attempt to about
			            // 35 seconds of waiting before it falls into the IOException path.
			            con = (HttpsURLConnection) url.openConnection();   
					    	con.setDoOutput(true);
					    	con.setConnectTimeout(5000);
				            con.setReadTimeout(30000);
			            	con.setRequestMethod("POST");
			            	// The encoded form is pure ASCII, so its byte length equals its
			            	// character count and matches what PrintWriter writes.
			            	con.setFixedLengthStreamingMode(data.getBytes().length);
			            	con.setRequestProperty("Content.Type", "application/x-www-form-urlencoded");
			            
			            // Closing the writer flushes the body; the reply is read only after the
			            // full body has gone out.
			            PrintWriter out = new PrintWriter(con.getOutputStream());
			            out.print(data);
			            out.close();
			            
				        // Lines are joined without separators, so a two-line reply "OK;" and "42"
				        // becomes "OK;42".
				        Scanner inStream = new Scanner(con.getInputStream());
				        result = "";
				        while(inStream.hasNextLine()) {
				            result += (inStream.nextLine());
				        }
				        inStream.close();
			        } catch (MalformedURLException mue) {
			           mue.printStackTrace();
			        } catch (IOException ioe) {
			           ioe.printStackTrace();
			        } finally {
			           // Disconnect runs whether or not the attempt succeeded, so the connection
			           // is released before a retry opens a new one.
			           if (con != null) {
			               con.disconnect();
			           }
			        }
			        
			        Log.v("REGISTER",result);
			        // intern() returns the pooled copy of the string, and literals are pooled, so
			        // == against a literal here compares content.
			        if (result.intern() != "failed" && result.intern() != "") {
				        // The server asks for a newer app version. The right button becomes an
				        // update button that opens the app's store page.
				        if (result.intern() == "UPDATE") {
				        	boolRun = false;
				            handler.post(new Runnable() {
				                @Override
				                public void run() {
				                	imgView[MenuLogin.imgLoading].setVisibility(View.INVISIBLE);
				                	txtView[MenuLogin.txtRedField].setText(DataText.errorNo);
				                	txtView[MenuLogin.txtInput1].setText("");
				                	btnView[MenuLogin.btnRight].setText(DataText.update);
				                	setBtnImage(MenuLogin.btnRight,base);
				                	btnView[MenuLogin.btnRight].setEnabled(true); 
				            	    btnView[MenuLogin.btnRight].setOnClickListener(new View.OnClickListener() {  
				            	      @Override
				            	      public void onClick(View view) {
				            	    	  // String literals are interned, so this comparison
				            	    	  // always holds and the https store link below is the one
				            	    	  // opened.
				            	    	  if ("GOOGLE".intern()=="GOOGLE") {
				            	    		  Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("https:" + "//play.google.com/store/apps/details?id=com.melneno.wgg.appspot"));
				    	    			      activity.startActivity(market);
				    	    			      
				            	    	  } else if ("GOOGLE".intern()=="AMAZON") {
				            	    		  Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=com.melneno.wgg.appspot"));
				    	    			      activity.startActivity(market);
				            	    	  }
				            	      }
				            	    });
				                }
				            });
				            i = 3;
				            
				        } else if (!result.contains(";")) {
				        	// A reply without a semicolon is neither an update request nor a
				        	// status;id pair, so it is shown as a connection error and both
				        	// buttons are re-enabled.
				        	boolRun = false;
				        	i = 3;
				            handler.post(new Runnable() {
				                @Override
				                public void run() {
				                	imgView[MenuLogin.imgLoading].setVisibility(View.INVISIBLE);
				                	txtView[MenuLogin.txtRedField].setText(DataText.cannotConnect);
				                	txtView[MenuLogin.txtInput1].setText("");
				                	setBtnImage(MenuLogin.btnLeft,base);
				                	btnView[MenuLogin.btnLeft].setEnabled(true); 
				                	setBtnImage(MenuLogin.btnRight,base);
				                	btnView[MenuLogin.btnRight].setEnabled(true); 
				                }
				            });
				            
				    	} else {
				    		// The expected shape is status;id. For example, "OK;4711" gives
				    		// parts[0] "OK" and parts[1] "4711", which becomes userId.
				    		String parts[]=result.split(";");
					    	if (parts[0].intern()=="OK") {
					    		MenuLogin.loginMoreIntFacebook=0;
								MenuLogin.loginMoreIntGoogle=0;
					    		userId=parts[1];
					    		userPassword=MenuLogin.loginPassword;
					    		userCountry=Data.setCountry(MenuLogin.loginCountry);
					    		userName=MenuLogin.loginName;
					    		// All four user fields are set before saveAll(1) is called;
					    		// deleteAll and saveAll(8) follow in that order.
					    		saveAll(1);
					    		
								deleteAll();
					    		saveAll(8);
				            	
				            	handler.post(new Runnable() {
						              @Override
						              public void run() {
						            	  // A non-zero country opens the finish screen, which
						            	  // shows the name, id and password. A country of 0 skips
						            	  // that screen, sends the registration events, and goes
						            	  // straight to changeUser and a new RunConnect load.
						            	  if (userCountry != 0) {
						            		  MenuLogin.goEnd();
						              		
											  MenuLoginFinish.goStart();
											  
											  txtView[MenuLoginFinish.txt].setText(DataText.username+":\n"+userName+"\n\n"+DataText.userId+":\n"+userId+"\n\n"+DataText.password+":\n"+userPassword);
						            	  } else {
						            		  String languageCode=Menu1SettingsLanguage.getLanguage().toUpperCase();
						            		  Data.tracker("Start Game", "Register 1.2.212");
				                          	  
							            	  // This is the same always-true literal comparison as
							            	  // in the update handler, so the events under the
							            	  // first label are the ones sent.
							            	  if ("GOOGLE".intern()=="GOOGLE") {
						                          	Data.tracker("Register GOOGLE", "Register " +languageCode);
						                  	  	  	Data.tracker("Register GOOGLE ALL",  "Register");
						                  	  	  	Data.stats("REGISTER", String.valueOf(language));
						                      } else if ("GOOGLE".intern()=="AMAZON") {
					                          	Data.tracker("Register AMAZON", "Register " +languageCode);
						                      }
						            		  Main.changeUser();
						            		  new RunConnect().load.start();
						            	  }
						              }
				            	});
					    	} else {
					    		// The reply had a semicolon but did not start with OK, so it is
					    		// shown as a connection error.
					    		boolRun = false;
					    		handler.post(new Runnable() {
					    			@Override
					    			public void run() {
					    				imgView[MenuLogin.imgLoading].setVisibility(View.INVISIBLE);
					    				txtView[MenuLogin.txtRedField].setText(DataText.cannotConnect);
					    				txtView[MenuLogin.txtInput1].setText("");
					    				setBtnImage(MenuLogin.btnLeft,base);
					    				btnView[MenuLogin.btnLeft].setEnabled(true); 
					    				setBtnImage(MenuLogin.btnRight,base);
					    				btnView[MenuLogin.btnRight].setEnabled(true); 
					    			}
					    		});
					    	}
				            // Any reply containing a semicolon ends the retries, whether or not it
				            // began with OK.
				            i = 3;
				    	}
				    	
				    } else {
				    	// Only the third attempt (i == 2) reports the failure. Earlier attempts
				    	// wait 3 s and retry, so an unreachable server costs three attempts plus 6
				    	// s of sleeps.
				    	if (i == 2) {
				    		boolRun = false;
				    		handler.post(new Runnable() {
				    			@Override
				    			public void run() {
				    				imgView[MenuLogin.imgLoading].setVisibility(View.INVISIBLE);
				                	txtView[MenuLogin.txtRedField].setText(DataText.cannotConnect);
				                	txtView[MenuLogin.txtInput1].setText("");
				                	setBtnImage(MenuLogin.btnLeft,base);
				                	btnView[MenuLogin.btnLeft].setEnabled(true); 
				                	setBtnImage(MenuLogin.btnRight,base);
				                	btnView[MenuLogin.btnRight].setEnabled(true); 
				    			}
				    		});
				    	} else {
						    try {
								Thread.sleep(3000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
				    	}
				    }
					Log.v("REGISTER",result);
			   }
			} catch (Exception e) {
				getException(e);
			}
		}
	 });
	
	/**for login a user*/
	Thread login =  new Thread(new Runnable() { 
		// Logs in with the id and password from MenuLogin's connect fields, using the same
		// three-attempt scheme as registration but leaving the loop with break. The whole reply is
		// matched against NO USER, BAD, UPDATE and OK. The first two re-enable only the left
		// button, while connection errors re-enable both. No outer catch wraps this run method.
		@Override
	    public void run() {
			String loginId=MenuLogin.loginIdConnect, password=MenuLogin.loginPasswordConnect, result;
			
			result="failed";
			
			for (int i=0;i<3;i++) {
				HttpsURLConnection con = null;
		        try {
		            URL url = new URL(Data.URL+"login");
		            String data = "userId=" + URLEncoder.encode(loginId, "UTF-8");
		            data += "&password=" + URLEncoder.encode(password, "UTF-8");
		            data += "&salt=" + URLEncoder.encode("SALT_PLACEHOLDER", "UTF-8");
		            
		            con = (HttpsURLConnection) url.openConnection();   
					    	con.setDoOutput(true);
					    	con.setConnectTimeout(5000);
				            con.setReadTimeout(30000);
			            	con.setRequestMethod("POST");
			            	con.setFixedLengthStreamingMode(data.getBytes().length);
			            	con.setRequestProperty("Content.Type", "application/x-www-form-urlencoded");
			            
			            PrintWriter out = new PrintWriter(con.getOutputStream());
			            out.print(data);
			            out.close();
			            
				        Scanner inStream = new Scanner(con.getInputStream());
				        result = "";
				        while(inStream.hasNextLine()) {
				            result += (inStream.nextLine());
				        }
				        inStream.close();
		        } catch (MalformedURLException mue) {
		           mue.printStackTrace();
		        } catch (IOException ioe) {
		           ioe.printStackTrace();
		        } finally {
		           if (con != null) {
		               con.disconnect();
		           }
		        }
		        
		        // As in registration, a reply that is empty or still "failed" counts as a failed
		        // attempt.
		        if (result.intern() != "failed" && result.intern() != "") {
		        	if (result.intern()=="NO USER") {
		        		boolRun = false;
				        handler.post(new Runnable() {
				              @Override
				              public void run() {
				            	  imgView[MenuLogin.imgLoading].setVisibility(View.INVISIBLE);
				            	  txtView[MenuLogin.txtRedField].setText(DataText.noUser);
				            	  txtView[MenuLogin.txtInput1].setText("");
				                  setBtnImage(MenuLogin.btnLeft,base);
				                  btnView[MenuLogin.btnLeft].setEnabled(true);
				                }
				        });
		        		break;
		        	} else if (result.intern()=="BAD") {
		        		boolRun = false;
				        handler.post(new Runnable() {
				              @Override
				              public void run() {
				            	  imgView[MenuLogin.imgLoading].setVisibility(View.INVISIBLE);
				            	  txtView[MenuLogin.txtRedField].setText(DataText.badUserOrPassword);
				            	  txtView[MenuLogin.txtInput1].setText("");
				                  setBtnImage(MenuLogin.btnLeft,base);
				                  btnView[MenuLogin.btnLeft].setEnabled(true);
				              }
				        });
		        		break;
		        	} else if (result.intern()=="UPDATE") {
		        		tracker("Login", "UPDATE");
				        boolRun = false;
				        handler.post(new Runnable() {
				              @Override
				              public void run() {
				            	  imgView[MenuLogin.imgLoading].setVisibility(View.INVISIBLE);
				            	  txtView[MenuLogin.txtRedField].setText(DataText.errorNo);
				            	  txtView[MenuLogin.txtInput1].setText("");
				            	  btnView[MenuLogin.btnRight].setText(DataText.update);
				              	  setBtnImage(MenuLogin.btnRight,base);
				                  btnView[MenuLogin.btnRight].setEnabled(true);
				            	  btnView[MenuLogin.btnRight].setOnClickListener(new View.OnClickListener() {  
				            	      @Override
				            	      public void onClick(View view) {
				            	    	  if ("GOOGLE".intern()=="GOOGLE") {
				            	    		  Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("https:" + "//play.google.com/store/apps/details?id=com.melneno.wgg.appspot"));
				    	    			      activity.startActivity(market);
				    	    			      
				            	    	  } else if ("GOOGLE".intern()=="AMAZON") {
				            	    		  Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=com.melneno.wgg.appspot"));
				    	    			      activity.startActivity(market);
				            	    	  }
				            	      }
				              	  });
				              }
				        });
		        		break;
		        	} else if (result.intern()=="OK") {
		        		// On OK, the id and password typed into the connect form become the
		        		// current user; the server's reply carries no id here.
		        		boolRun = false;
			        	MenuLogin.loginMoreIntFacebook=0;
			            MenuLogin.loginMoreIntGoogle=0;
			        	userId = MenuLogin.loginIdConnect;
			        	userPassword = MenuLogin.loginPasswordConnect;
			            handler.post(new Runnable() {
			            	@Override
			                public void run() {
			            		imgView[MenuLogin.imgLoading].setVisibility(View.INVISIBLE);
			            		// The start event is sent only while infoStartTracker is below 5.
			            		// Setting it to 5 and calling saveAll(12) means later logins in
			            		// which the field still holds 5 skip it.
			            		if (infoStartTracker<5) {
				            		tracker("Start Game", "Login 1.2.212");
				    	    		infoStartTracker=5;
				    	    		saveAll(12);
			            		}
			            		  
			                    // saveAll(1) runs before the screen switches from MenuLogin to
			                    // MenuConnect, with deleteAll and saveAll(8) after it, the same
			                    // order as in registration.
			                    saveAll(1);
			                    MenuLogin.goEnd();
			                    MenuConnect.goStart(1);
			                    
			                    deleteAll();
			                    saveAll(8);
			                }
			             });
			            break;
		        	} else {
		        		// unknown answer: show the error and try again
		        		boolRun = false;
			    		handler.post(new Runnable() {
			    			@Override
			    			public void run() {
			    				imgView[MenuLogin.imgLoading].setVisibility(View.INVISIBLE);
			                	txtView[MenuLogin.txtRedField].setText(DataText.cannotConnect);
			                	txtView[MenuLogin.txtInput1].setText("");
			                	setBtnImage(MenuLogin.btnLeft,base);
			                	btnView[MenuLogin.btnLeft].setEnabled(true); 
			                	setBtnImage(MenuLogin.btnRight,base);
			                	btnView[MenuLogin.btnRight].setEnabled(true); 
			    			}
			    		});
		        	}
		    		
			    } else {
			    	// On the third empty or failed attempt the error is shown and break leaves the
			    	// loop; earlier attempts sleep 3 s before retrying.
			    	if (i == 2) {
			    		boolRun = false;
			    		handler.post(new Runnable() {
			    			@Override
			    			public void run() {
			    				imgView[MenuLogin.imgLoading].setVisibility(View.INVISIBLE);
			                	txtView[MenuLogin.txtRedField].setText(DataText.cannotConnect);
			                	txtView[MenuLogin.txtInput1].setText("");
			                	setBtnImage(MenuLogin.btnLeft,base);
			                	btnView[MenuLogin.btnLeft].setEnabled(true); 
			                	setBtnImage(MenuLogin.btnRight,base);
			                	btnView[MenuLogin.btnRight].setEnabled(true); 
			    			}
			    		});
			    		break;
			    	} else {
					    try {
							Thread.sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
			    	}
			    }
			}
		}
	 });
}
