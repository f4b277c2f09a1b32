package com.melneno.wgg.appspot;
import android.util.Log;
import android.view.View;

/**
 * Holds the worker threads that send one request each to the server and act on its reply. The
 * three static fields are shared by every instance and thread.
 */
public class RunConnect
{
	/**
	 * Set to true when a request thread starts and back to false when it ends, so it reads true
	 * while a reply is awaited.
	 */
	static boolean boolRun;
	/**
	 * Request code kept between attempts. It is created only when it is 0 and reset to 0 only
	 * after an OK reply, so a failed attempt sends the same code again on retry.
	 */
	static long code;
	/**
	 * Index of the wait image; every request thread copies MenuConnect.img into it before it
	 * starts waiting.
	 */
	static int intWaitImg;
	
	/**
	 * Asks the server for the user's ranking data and opens the rankings screen on success.
	 */
	Thread rank = new Thread(new Runnable() 
	{
        public void run() 
        {
        	boolRun = true;
        	intWaitImg = MenuConnect.img;
        	// A Thread can be started only once, so a new instance is needed to run another
        	// waiting thread.
        	RunConnect runWaiting = new RunConnect();
        	runWaiting.waiting.start();

        	// Names and values are matched by position, so both arrays must keep the same order
        	// and length.
        	String names[] = {"salt", "userId", "password", "userName", "version"};
        	// The version string here also appears in the tracker messages below; keep all copies
        	// the same.
        	String values[] = {"SALT_PLACEHOLDER", Main.userId, Main.userPassword, Main.userName, "1.2.212"};
        	String answer = RunConnect.connect("rank", 0, names, values);
        	Log.v("C", "Answer:" + answer);

        	// Replies are fields separated by ';'. Success needs "OK" as both the first and the
        	// last field.
        	String[] answers = answer.split(";");
        	
        	// The == comparisons work only because intern() returns the same instance as the
        	// interned literal. Comparing without intern() would fail even for equal text.
        	if (answers[0].intern() == "OK" && answers[answers.length - 1].intern() == "OK")
        	{
	        	// Expected layout: OK;r0:r1:r2:r3;x0;x1;x2;k0:k1:k2:k3:k4:k5;OK. That is at least
	        	// seven fields, with four ints in field 1 and six ints in field 5.
	        	String[] answers2 = answers[1].split(":");
	        	for (int i=0; i<4; i++)
	        	{
	        		Main.userRankingDate[i] = Integer.valueOf(answers2[i]);
	        	}
	        	Main.userXpDate[0] = Long.valueOf(answers[2]);
	        	Main.userXpDate[1] = Long.valueOf(answers[3]);
	        	Main.userXpDate[2] = Long.valueOf(answers[4]);
	
	        	String[] answers3 = answers[5].split(":");
	        	for (int i=0; i<6; i++)
	        	{
	        		Main.userRanking[i] = Integer.valueOf(answers3[i]);
	        	}
	        	// Records when the rankings were last loaded.
	        	Main.rankingReloadTime = System.currentTimeMillis();
	        
	            // Views are changed only inside runnables posted to Main.handler, never directly
	            // on this worker thread.
	            Main.handler.post(new Runnable() 
	            {
	                public void run() 
	                {
	                	Menu2Rankings.goStart();
	                }
	            });         
        	}
        	else if (answers[0].intern() == "UPDATE")
        	{
        		// UPDATE reply: field 1 is the version. A third field of "YES" sets later to 1;
        		// any other value leaves later as it was.
        		Menu1Update.version = answers[1].intern();
        		if (answers[2].intern() == "YES")
        		{
        			Menu1Update.later = 1;
        		}
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
        	        	Menu1Update.goStart();
        	        }
        	    });	
        	}
        	else if (answers[0].intern() != "NO" && answers[0].intern() != "NOUSER" && answers[0].intern() != "BAD"
        			&& answers[0].intern() != "NOLIFE" && !answers[0].intern().contains("WRONG"))
        	{
        		// unknown answer: the server could not be reached
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						// 4 is View.INVISIBLE, which hides the wait image.
						Main.imgView[MenuConnect.img].setVisibility(4);
        	        }
        	    });
        	}
        	else
        	{
        		// Only NO, NOUSER, BAD, NOLIFE or a code containing WRONG reach this branch.
        		final String fStr = answers[0].intern();

        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.imgView[MenuConnect.img].setVisibility(4);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						}
						if (fStr == "NOUSER")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						}
						if (fStr == "BAD")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						}
						if (fStr == "NOLIFE")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						// A WRONG code carries its detail after the first colon. For example,
						// "WRONG:42" shows and logs "42".
						if (fStr.contains("WRONG"))
						{
							String error = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + error + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + error);
						}
						else
						{
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() 
                    	{
        	    			public void onClick(View v) 
        	    			{
        	    				// After NOUSER or BAD, the stored id and password are cleared so
        	    				// that loginOrStart does not reuse them.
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
        	// Reached on every reply branch, but only after the UI work has been posted, not after
        	// it has run.
        	boolRun = false;
        }
	});
	
	/**
	 * Claims the reward for the account kind in Main.facebookOrGoogle and adds the returned life
	 * to the user.
	 */
	Thread facebook = new Thread(new Runnable() 
	{
        public void run() 
        {
        	boolRun = true;
        	intWaitImg = MenuConnect.img;
        	RunConnect runWaiting = new RunConnect();
        	runWaiting.waiting.start();
        	
        	String names[] = new String[]{"salt", "userId", "password", "code", "userName", "version", "language", "facebookOrGoogle"};
        	// Reuse the pending code from an earlier failed attempt; otherwise stamp a new one
        	// from the current time.
        	if (code == 0)
        	{
        		code = System.currentTimeMillis();
        	}
        	String values[] = new String[]{"SALT_PLACEHOLDER", Main.userId, Main.userPassword, String.valueOf(code), Main.userName, "1.2.212", String.valueOf(Main.language), Main.facebookOrGoogle};
        	String answer = RunConnect.connect("facebook", 0, names, values);
        	Log.v("C", "Answer:" + answer);

        	String[] answers = answer.split(";");
        	
        	if (answers[0].intern() == "OK" && answers[answers.length - 1].intern() == "OK")
        	{
        		// Field 1 is the life granted, and it is also added to Main.userLife. Field 2 is a
        		// time, stored under Facebook for "f" and under Google for "g".
        		Menu1Facebook3.life = Integer.valueOf(answers[1]);
        		if (Main.facebookOrGoogle == "f")
        		{
        			Main.userFacebookTime = Long.valueOf(answers[2]);
        		}
        		else if (Main.facebookOrGoogle == "g")
        		{
            		Main.userGoogleTime = Long.valueOf(answers[2]);
        		}
        		
        		Main.userLife = Main.userLife + Integer.valueOf(answers[1]);
        		// The code is consumed only on success.
        		code = 0;
	        		
	        	Main.handler.post(new Runnable()
            	{
            	    public void run()
            	    {
            	    	Menu1Facebook3.goStart();
            	    }
            	});
        	}
        	else if (answers[0].intern() == "UPDATE")
        	{
        		Menu1Update.version = answers[1].intern();
        		if (answers[2].intern() == "YES")
        		{
        			Menu1Update.later = 1;
        		}
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
        	        	Menu1Update.goStart();
        	        }
        	    });	
        	}
        	else if (answers[0].intern() != "NO" && answers[0].intern() != "NOUSER" && answers[0].intern() != "BAD"
        			&& answers[0].intern() != "NOLIFE" && !answers[0].intern().contains("WRONG"))
        	{
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(4);
        	        }
        	    });
        	}
        	else
        	{
        		final String fStr = answers[0].intern();

        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.imgView[MenuConnect.img].setVisibility(4);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						}
						if (fStr == "NOUSER")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						}
						if (fStr == "BAD")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						}
						if (fStr == "NOLIFE")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if (fStr.contains("WRONG"))
						{
							String error = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + error + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + error);
						}
						else
						{
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() 
                    	{
        	    			public void onClick(View v) 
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
        	boolRun = false;
        }
	});
	
	/**
	 * Saves or looks up the Facebook ID, depending on Main.changeFIDsaveOrLoad ("s" or "l"). The
	 * last request value is fixed at "f".
	 */
	Thread loginFID = new Thread(new Runnable() 
	{
        public void run() 
        {
        	boolRun = true;
        	intWaitImg = MenuConnect.img;
        	RunConnect runWaiting = new RunConnect();
        	runWaiting.waiting.start();
        	
        	String names[] = new String[]{"salt", "userId", "password", "code", "userName", "version", "language", "facebookID", "googleID", "saveOrLoad", "facebookOrGoogle"};
        	if (code == 0)
        	{
        		code = System.currentTimeMillis();
        	}
        	String values[] = new String[]{"SALT_PLACEHOLDER", Main.userId, Main.userPassword, String.valueOf(code), Main.userName, "1.2.212", String.valueOf(Main.language), Main.userFacebookID, Main.userGoogleID, Main.changeFIDsaveOrLoad, "f"};
        	String answer = RunConnect.connect("loginid", 0, names, values);
        	Log.v("C", "Answer:" + answer);

        	String[] answers = answer.split(";");
        	
        	if (answers[0].intern() == "OK" && answers[answers.length - 1].intern() == "OK")
        	{
        		code = 0;
        		
        		// Save succeeded. If a load is also wanted, switch to "l" and run MenuConnect
        		// again with 15 so the next request loads. Otherwise return to Menu1.
        		if (Main.changeFIDsaveOrLoad == "s")
        		{
        			if (Main.changeFIDLoad == true)
        			{
        				Main.changeFIDsaveOrLoad = "l";
        				MenuConnect.goStart(15);
        				// Cleared after the restart is requested, so the chained load happens only
        				// once.
        				Main.changeFIDLoad = false;
        			}
        			else
        			{
        				Main.handler.post(new Runnable()
                    	{
                    	    public void run()
                    	    {
                    	    	Menu1.goStart();
                    	    }
                    	});
        			}       		
    			}
        		else
        		{
	        		// Load reply: field 1 is FOUND or NOT. Any other value posts nothing.
	        		String loginStr = answers[1];
	        		if (loginStr.intern() == "FOUND")
	        		{
	        			// FOUND layout: OK;FOUND;n;name1;...;namen;OK. For example,
	        			// OK;FOUND;2;a;b;OK fills entries 0 and 1 with "a" and "b".
	        			MenuLogin.loginMoreIntFacebook = Integer.valueOf(answers[2]);
	        			for (int i=0; i< Integer.valueOf(answers[2]); i++)
	        			{
	        				MenuLogin.loginMoreFacebook[i] = answers[3 + i];
	        			}
	        			Main.handler.post(new Runnable()
	                	{
	                	    public void run()
	                	    {
	                	    	MenuLogin.goLoginMoreFacebook();
	                	    	// Runs after goLoginMoreFacebook, so the page set by MenuConnect
	                	    	// replaces whatever that call set.
	                	    	Main.goPage = MenuConnect.newGoPage;
	                	    }
	                	});
	        		}
	        		else if (loginStr.intern() == "NOT")
	        		{
	        			Main.handler.post(new Runnable()
	                	{
	                	    public void run()
	                	    {
	                	    	MenuLogin.goStart();
	                	    }
	                	});
	        		}
        		}
        	}
        	else if (answers[0].intern() == "UPDATE")
        	{
        		Menu1Update.version = answers[1].intern();
        		if (answers[2].intern() == "YES")
        		{
        			Menu1Update.later = 1;
        		}
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
        	        	Menu1Update.goStart();
        	        }
        	    });	
        	}
        	else if (answers[0].intern() != "NO" && answers[0].intern() != "NOUSER" && answers[0].intern() != "BAD"
        			&& answers[0].intern() != "NOLIFE" && !answers[0].intern().contains("WRONG"))
        	{
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(4);
        	        }
        	    });
        	}
        	else
        	{
        		final String fStr = answers[0].intern();

        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.imgView[MenuConnect.img].setVisibility(4);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						}
						if (fStr == "NOUSER")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						}
						if (fStr == "BAD")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						}
						if (fStr == "NOLIFE")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if (fStr.contains("WRONG"))
						{
							String error = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + error + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + error);
						}
						else
						{
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() 
                    	{
        	    			public void onClick(View v) 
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
        	boolRun = false;
        }
	});
	
	/**
	 * Google counterpart of loginFID. It uses changeGIDsaveOrLoad, restarts with 16 and sends "g".
	 */
	Thread loginGID = new Thread(new Runnable() 
	{
        public void run() 
        {
        	boolRun = true;
        	intWaitImg = MenuConnect.img;
        	RunConnect runWaiting = new RunConnect();
        	runWaiting.waiting.start();
        	
        	String names[] = new String[]{"salt", "userId", "password", "code", "userName", "version", "language", "facebookID", "googleID", "saveOrLoad", "facebookOrGoogle"};
        	if (code == 0)
        	{
        		code = System.currentTimeMillis();
        	}
        	String values[] = new String[]{"SALT_PLACEHOLDER", Main.userId, Main.userPassword, String.valueOf(code), Main.userName, "1.2.212", String.valueOf(Main.language), Main.userFacebookID, Main.userGoogleID, Main.changeGIDsaveOrLoad, "g"};
        	String answer = RunConnect.connect("loginid", 0, names, values);
        	Log.v("C", "Answer:" + answer);

        	String[] answers = answer.split(";");
        	
        	if (answers[0].intern() == "OK" && answers[answers.length - 1].intern() == "OK")
        	{
        		code = 0;
        		
        		if (Main.changeGIDsaveOrLoad == "s")
        		{
        			if (Main.changeGIDLoad == true)
        			{
        				Main.changeGIDsaveOrLoad = "l";
        				MenuConnect.goStart(16);
        				Main.changeGIDLoad = false;
        			}
        			else
        			{
        				Main.handler.post(new Runnable()
                    	{
                    	    public void run()
                    	    {
                    	    	Menu1.goStart();
                    	    }
                    	});
        			}       		
    			}
        		else
        		{
	        		String loginStr = answers[1];
	        		if (loginStr.intern() == "FOUND")
	        		{
	        			// Same layout as the Facebook FOUND reply. Field 2 is the count, and the
	        			// names start at field 3.
	        			MenuLogin.loginMoreIntGoogle = Integer.valueOf(answers[2]);
	        			for (int i=0; i< Integer.valueOf(answers[2]); i++)
	        			{
	        				MenuLogin.loginMoreGoogle[i] = answers[3 + i];
	        			}
	        			Main.handler.post(new Runnable()
	                	{
	                	    public void run()
	                	    {
	                	    	MenuLogin.goLoginMoreGoogle();
	                	    	Main.goPage = MenuConnect.newGoPage;
	                	    }
	                	});
	        		}
	        		else if (loginStr.intern() == "NOT")
	        		{
	        			Main.handler.post(new Runnable()
	                	{
	                	    public void run()
	                	    {
	                	    	MenuLogin.goStart();
	                	    }
	                	});
	        		}
        		}
        	}
        	else if (answers[0].intern() == "UPDATE")
        	{
        		Menu1Update.version = answers[1].intern();
        		if (answers[2].intern() == "YES")
        		{
        			Menu1Update.later = 1;
        		}
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
        	        	Menu1Update.goStart();
        	        }
        	    });	
        	}
        	else if (answers[0].intern() != "NO" && answers[0].intern() != "NOUSER" && answers[0].intern() != "BAD"
        			&& answers[0].intern() != "NOLIFE" && !answers[0].intern().contains("WRONG"))
        	{
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(4);
        	        }
        	    });
        	}
        	else
        	{
        		final String fStr = answers[0].intern();

        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.imgView[MenuConnect.img].setVisibility(4);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						}
						if (fStr == "NOUSER")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						}
						if (fStr == "BAD")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						}
						if (fStr == "NOLIFE")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if (fStr.contains("WRONG"))
						{
							String error = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + error + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + error);
						}
						else
						{
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() 
                    	{
        	    			public void onClick(View v) 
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
        	boolRun = false;
        }
	});
}
