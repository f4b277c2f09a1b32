/*
 * Runs a quiz game as one full-screen activity. It builds a fixed pool of hidden views up front:
 * 250 buttons, 250 text views, 250 image views and 3 edit fields, kept in static arrays that other
 * screens resize, fill and reveal. The current screen is a numeric code in goPage, and the back
 * handler maps that code to the screen to return to. Startup runs as chained delayed steps: ads
 * setup, screen geometry and the sign-in client, then a background image, then saved settings and
 * the choice of first screen 3.5 s later. loadAll, loadContinue and saveAll copy the static game
 * and settings state to and from default shared preferences, with credentials and a checksum line
 * kept in a SecurePreferences store.
 */
package com.melneno.wgg.appspot;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Every field is static, so the menu and game classes reach shared state without a reference to
 * the activity. context, activity and layout_2 are only set once onCreate has run.
 */
public class Main extends FragmentActivity {
	static final int sdkVersion= Build.VERSION.SDK_INT;
	/**
	 * Holds at most one banner, which the pause, resume and destroy callbacks act on only when it
	 * is not null.
	 */
	public static AdView adView[]=new AdView[1];
	/**
	 * Each params array pairs index for index with the view array of the same kind (btnView,
	 * txtView, imgView), so both must keep the same length.
	 */
	static RelativeLayout.LayoutParams btnParams[]=new RelativeLayout.LayoutParams[250];
	static RelativeLayout.LayoutParams txtParams[]=new RelativeLayout.LayoutParams[250];
	static RelativeLayout.LayoutParams imgParams[]=new RelativeLayout.LayoutParams[250];
	/**
	 * Sized 3 to match etView; the background image and ad slots each hold a single entry.
	 */
	static RelativeLayout.LayoutParams etParams[]=new RelativeLayout.LayoutParams[3];
	static RelativeLayout.LayoutParams imgBackgroundParams[]=new RelativeLayout.LayoutParams[1];
	static RelativeLayout.LayoutParams adParams[]=new RelativeLayout.LayoutParams[1];
	static RelativeLayout layout_2;	
	static Context context;
	static Activity activity;
	static boolean boolRunQuest;
	static ProgressDialog mConnectionProgressDialog;
	/**
	 * Request code that onActivityResult compares against to route a finished sign-in to
	 * handleSignInResult.
	 */
	static final int RC_SIGN_IN = 9001;
	static String facebookOrGoogle="";
	static GoogleSignInClient mGoogleSignInClient;
	/**
	 * One shared handler carries every delayed startup step and the delayed text-size refresh in
	 * onResume.
	 */
	static Handler handler = new Handler();
	static Random random = new Random();		static SharedPreferences pref;
	static SharedPreferences.Editor edit;
	static Vibrator vibrator;
	static NumberFormat numberFormat;
	final static int PLUS_ONE_REQUEST_CODE = 123;
	final static int OUR_REQUEST_CODE = 49404;
	final static int SHARE_REQUEST_CODE = 523;
	static String localeDeviceLanguage="";
	static String localeDeviceCountry="";
	static String localeCountry="";
	static String deviceSdk="";
	static String deviceModel="";
	static String deviceProduct="";
	static String deviceDevice="";
	static int language=0;
	static boolean varGameLoading=true;
	static String[] varGameState={"new","0","0","0","0","0","0","0","0","0"};
	static int varGameInt=1;
	static long adsTime=0;
	static int adsNotShown=0;
	static boolean showOptionsQuestionsMark=false;
	static double serverLoadedAdsChance=0;static int serverLoadedAdsChanceIncrease=0;static int serverLoadedShowAnswers=0;
	static List<String> listRestriction = new ArrayList<String>();
	static boolean settingTextSet=false;
	static boolean boolGoogleServices=true;
	/**
	 * chckCnt holds 8 values stored under J0..J7 with default 1, and chckOpt holds 26 under
	 * K0..K25 with default 4; changeUser resets both to these same defaults.
	 */
	static int[] chckCnt=new int[8];
	static int[] chckOpt=new int[26];
	static int[] loadCnt=new int[8];
	static int[] loadOpt=new int[26];
	static int[] loadOptDif=new int[26];
	/**
	 * Holds 100 triples of question fields, newest first, stored under M0..M299 by saveAll(13).
	 */
	static int[] arrRepeated=new int[300];
	static int diffSet=0;
	static int training=0;
	static int opt, cnt, cntC, diff, loadOptX, loadCntX;
	static Button btnView[]=new Button[250];
	static TextView txtView[]=new TextView[250];
	static ImageView imgView[]=new ImageView[250];
	static ImageView imgBackgroundView[]=new ImageView[1];
	static EditText etView[]=new EditText[3];
	/**
	 * goPage names the visible screen for handleBack; goPageConfirm set to 1 makes back answer the
	 * confirm dialog instead.
	 */
	static int goPage=0;static int goPageConfirm=0;static int goPageGameEncyclopedia=0;
	static float txtLarge,txtNormal,txtSmall,txtLarge1,txtSmall1,txtLarge2,txtSmall2,txtLineSpacing=1;
	static float txtCorrection;
	static int timer=-1;static int timerMax=0;static int gameRunning=0;static boolean boolGameHint=false;
	static int[] arrGameAchiev={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	static int gameQuestTotal,gameQuests=0,gameTotalQuestions=0,code1=0,code2=0,code3=0;
	static int gameContinue,gameHint,gameHintTraining,gameLife,gamePracticeHint,gamePracticeHintBonus,gameRightAnswer,gameRightTotal,gameTreasure,gameBonusXp;
	static double gameScoreMax,totalTime;static long gameScoreTotal;
	static int quest,questMax,questStart;
	/**
	 * Sized in loadContinue to gameTotalQuestions*4: four ints per question, with 14 strings per
	 * slot in qLoad.
	 */
	static int[] qBase,qBaseTraining;static String[][] qLoad;
	static String strAnswerPrediction,userVersion;
	/**
	 * The five values are summed into checksum c of the saved game line, and difficultyQuestion's
	 * four into checksum b.
	 */
	static int codeHeart[]=new int[5];
	static int difficultyQuestion[]=new int[4];
	static long timeToContinue=0;
	static int ifFirstStart=1;static int backgroundSwitch=1;static int infoGameContinue=0;static int infoFirstQuestion=0;static int infoNewQuestions=0;static int infoStartTracker=0;
	static int fixVersion=0;static String fix="";
	static int finishLevel=0;static int finishAchiev=0;
	static int textSizeSettings=2;static int qwerty=1;static int template=1,templateButtons=0;static int distance=0;
	static int vibration=1;static int showRatings=1;
	static String languageSecond="";
	static int differentKeyboard=0;
	static boolean treasureLimit=false;
	static String userName="";static String userId="";static int userCountry=0;static String userPassword="";static int userLevel=0;static int userMedals=0;
	static long userLifeTime=0;static long userTimeNow=0;static long userTimeServer=0;static long userFacebookTime=0;
	static int userLife=0, userHint=0;static long userXp=0;static int userTreasure=0;static long userBestScore=0;static long userBestScoreChallenge=0;static long userXpDate[]=new long[2+1];
	static int userUnlock[]=new int[26];	static int userAchiev[]=new int[24];	static int userQuests[]=new int[3];	static long userQuestTime=0;static long userChallengeTime=0;
	static String userFacebookID="";static long userExchangeTime=0;static int userAds=1;static String userMessage="x";
	static int userReview=0;static int userEnjoy=0;
	static int challenge=0;static String challengeFinishTime="";
	/**
	 * The ranking arrays hold 12/2 = 6 entries; userRankingBefore is stored under L0..L5 by
	 * saveAll(11) and read in loadAll.
	 */
	static int userRankingDate[]=new int[3+1];static int userRanking[]=new int[(12/2)];static int userRankingBefore[]=new int[(12/2)];
	static String rewardBonus="";static int rewardBonusDone=0;static long userRewardLifeTime=0,userRewardBonusTime=0,userRewardXP=0;static int userRewardAds=0;static int userRewardAdsPreDone=0;static int userRewardAdBonusCount=0,userRewardAdLifeCount=0,userRewardAdLifeCountMinute=0,userRewardAdBonusCountMinute=0;static int userRewardAdShutDown=0;static int userRewardAdFailedLoad=0;static int userRewardAdLoadOnlyOnce=0,userRewardAdLoadAtStartOnly=0,userRewardAdLoadAfterReward=0;static String rewardType="",rewardData="";
	static int rewardAdsAdd1=0,rewardAdsAdd2=0,rewardAdsAdd3=0,rewardAdsAdd4=0,rewardAdsAdd5=0,rewardButtonStart=0;
	static int showGermanQuizGame=0;static String userAndroidId="X";
	static String googleName="";static String googleEmail="";static String userGoogleID="";static String changeFIDsaveOrLoad="";static String changeGIDsaveOrLoad="";static boolean changeFIDLoad=false,changeGIDLoad=false,shareIDLoad=false;
	static long userGoogleTime=0;
	static int loadUser=1;
	static int trophyC=0,trophyP=0;
	static long rankingReloadTime=System.currentTimeMillis();
	static int purchasePending=0;static int pause=0;static int gameStarting=1;static int startResume=0;
	static int versionNow=0;static int versionNewer=0;
	static String stats="";static String statsMethod="";static boolean boolStats=true;static boolean isLoadedTimer=false;
	static int itemOwned=0,itemOwnedDelivery=0;
	static long[] arrLevelNowNext={0,0};
	static int[] arrAchievLevel={0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	static int[] arrAchievNowNext={0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	static int[] arrAchievChange={0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};static int questAccepted=0,questAccepted2=0;
	static long arrReward[]={0,0,0,0};
	static long arrTreasure[]={0,0,0,0,0};
	/**
	 * Drawable ids for the button and keyboard styles, left reassignable, unlike the final ids
	 * below.
	 */
	static int base=R.drawable.blue_button_full,base_off=R.drawable.blue_button_off,
			kb1=R.drawable.kb_blue1_xml,kb2=R.drawable.kb_blue2_xml,kb3=R.drawable.kb_blue3_xml,kb0=R.drawable.kb_blue0_xml,
			kb0_off=R.drawable.kb_blue0_off,kb2_off=R.drawable.kb_blue2_off,
			rankKb2=R.drawable.kb_rank2_xml,rankKb1=R.drawable.kb_rank1_xml;
	final static int checkOff=R.drawable.gray_light;
	final static int checkOn=R.drawable.green_light;
	final static int backgroundImage=R.drawable.background;
	final static int backgroundBlack=R.drawable.sf0;
	final static int btn_white=R.drawable.sf241;
	final static int btn_white_click=R.drawable.btn_white_gray;
	/**
	 * pxW and pxH give the play-area size, and pxWSet and pxHSet its offsets inside the full
	 * screen, all set by dimensions().
	 */
	static int pxW,pxH,pxHfull,pxWfull,pxHSet=0,pxWSet=0,pxAds;
	RelativeLayout.LayoutParams plusOneParams = new RelativeLayout.LayoutParams(0, 0);
	/**
	 * Builds the view pool synchronously, then passes the remaining startup to a background thread
	 * and the shared handler.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Forces left-to-right direction so RelativeLayout placement is not mirrored in
		// right-to-left locales.
		getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
	      super.onCreate(savedInstanceState);         setContentView(R.layout.layout);
	      layout_2  = (RelativeLayout)findViewById(R.id.layout);
	      layout_2.setFocusable(true); layout_2.setFocusableInTouchMode(true);
	      // Every static helper that uses context or activity (loadAll, dimensions, saveAll)
	      // depends on this assignment having run.
	      context=this;activity=this;vibrator=(Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
	      // Code 1 marks the launch state; the last startup step opens the first screen only if
	      // goPage is still 1.
	      goPage=1;
	      // Enabled from the start, so every back press goes to handleBack and none finishes the
	      // activity by default.
	      OnBackPressedCallback callback = new OnBackPressedCallback(true) {
	    	    @Override
	    	    public void handleOnBackPressed() {
	    	        handleBack();
	    	    }
	    	};
	      getOnBackPressedDispatcher().addCallback(this, callback);
	      try{
			 	Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
			}catch(Exception e){}
		// Each pooled view begins at 0x0 size and invisible; screens later change its params to
		// place it.
		for(int e1=0;e1<3;e1++){
	    	etParams[e1] = new RelativeLayout.LayoutParams(0, 0);
	    	etView[e1]=new EditText(this);
	    	layout_2.addView(etView[e1], etParams[e1]);
	    	etView[e1].setLayoutParams(etParams[e1]);
	    	etView[e1].setVisibility(View.INVISIBLE);
		}
		// Buttons start serif bold (style 1) at 15 sp, centred, with no background, listener or
		// padding, so every screen starts from a blank button.
		for(int e1=0;e1<250;e1++){
	    	btnParams[e1] = new RelativeLayout.LayoutParams(0, 0);
	    	btnView[e1]=new Button(this);
	    	layout_2.addView(btnView[e1], btnParams[e1]);
	    	btnView[e1].setLayoutParams(btnParams[e1]);
	    	btnView[e1].setVisibility(View.INVISIBLE);
	    	btnView[e1].setTypeface(Typeface.SERIF,1);
	    	btnView[e1].setTextSize(15);
	    	btnView[e1].setGravity(Gravity.CENTER);
	    	btnView[e1].setBackgroundResource(0);
	    	btnView[e1].setOnClickListener(null);
	    	btnView[e1].setPadding(0,0,0,0);
	    }
	    // Text views share the button text style, in black.
	    for(int e1=0;e1<250;e1++){
	    	txtParams[e1] = new RelativeLayout.LayoutParams(0, 0);
	    	txtView[e1]=new TextView(this);
	    	layout_2.addView(txtView[e1], txtParams[e1]);
	    	txtView[e1].setLayoutParams(txtParams[e1]);
	    	txtView[e1].setVisibility(View.INVISIBLE);
	    	txtView[e1].setTypeface(Typeface.SERIF,1);
	    	txtView[e1].setTextColor(Color.parseColor("#000000"));
	    	txtView[e1].setTextSize(15);
	    	txtView[e1].setGravity(Gravity.CENTER);
	    	txtView[e1].setPadding(0,0,0,0);
	    }
	    for(int e1=0;e1<250;e1++){
	    	imgParams[e1] = new RelativeLayout.LayoutParams(0, 0);
	    	imgView[e1]=new ImageView(this);
	    	layout_2.addView(imgView[e1], imgParams[e1]);
	    	imgView[e1].setLayoutParams(imgParams[e1]);
	    	imgView[e1].setVisibility(View.INVISIBLE);
	    	imgView[e1].setBackgroundResource(0);
	    }
	    // Stage labels c1, c2 and c3 go to Data.gameState at each startup step, as p, s, r, st and
	    // d do in the lifecycle callbacks.
	    Data.gameState("c1");
	    // MobileAds.initialize runs on a new thread. Its completion callback only posts to the
	    // handler, so the view and layout work happens 10 ms later through the handler.
	    new Thread(() -> MobileAds.initialize(this,(InitializationStatus status) -> { handler.postDelayed(new Runnable() {
			public void run() {
			    txtLineSpacing=1;
			    // dimensions() needs the banner height, which Ads.whatAds provides; it also calls
			    // whatAds itself.
			    Ads.whatAds();dimensions();
				String variant = "GOOGLE";
				// variant is the literal "GOOGLE" and interned literals share one instance, so
				// this branch always runs.
				if (variant.intern() == "GOOGLE"){
					Log.v("SKU", "getGoogle");
					new GoogleNew().getPrice();
					// The sign-in client asks for the email and an ID token. The progress dialog
					// created here is dismissed at the start of handleSignInResult.
					GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
							.requestEmail()
							.requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
							.build();
					mGoogleSignInClient= GoogleSignIn.getClient(Main.this, gso);
					mConnectionProgressDialog= new ProgressDialog(Main.this);
	                mConnectionProgressDialog.setMessage("Signing in...");
				}
				handler.postDelayed(new Runnable() {
		            public void run() {
		            	varGameLoading=true;
		            	Data.gameState("c2");
		            	// Any earlier background view is removed before a new one is added, so
		            	// repeated runs do not stack backgrounds.
		            	layout_2.removeView(imgBackgroundView[0]);
		            	imgBackgroundParams[0]=null;
		            	imgBackgroundView[0]=null;
						imgBackgroundParams[0] = new RelativeLayout.LayoutParams(0, 0);
						imgBackgroundView[0]=new ImageView(activity);
						layout_2.addView(imgBackgroundView[0], imgBackgroundParams[0]);
						imgBackgroundView[0].setLayoutParams(imgBackgroundParams[0]);
		            	// The background and a logo resource stay on screen while the last step
		            	// waits 3500 ms.
		            	Create.imgBackground(backgroundImage,0);
		            	Create.btnBackground(R.drawable.background_launcher_logo,0,"");
			            handler.postDelayed(new Runnable() {
				            public void run() { Data.gameState("c3");
						      // loadAll runs first so the saved settings, including language, are
						      // in place before the locale is set and the first screen is chosen.
						      loadAll();
						      Menu1SettingsLanguage.setLocale();
						      String variant = "GOOGLE";
							  if (variant.intern() == "GOOGLE"){
								  Log.v("SKU", "getGoogle");
								  new GoogleNew().getPrice();
							  }
                        	  // If another screen was opened during the delay, goPage is no longer
                        	  // 1 and that screen is left as it is.
                        	  if(goPage==1){
                        		  loginOrStart();
                        	  }
					          // startResume is checked by onStart and onResume; varGameLoading
					          // returns to false only after this point.
					          startResume=1;
					          varGameLoading=false;
			            }},3500);
			    }},10);
			}},10); })).start();
	}
	/**
	 * Derives the play area from the full display: it adjusts the height for the banner, caps the
	 * shape at 1.6 height to width, and centres what is left over.
	 */
	static void dimensions(){
		Display display = activity.getWindowManager().getDefaultDisplay();
    	DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        pxHfull=outMetrics.heightPixels;pxWfull=outMetrics.widthPixels;
    	pxH=pxHfull;pxW=pxWfull;
    	pxWSet=0;pxHSet=0;
    	Log.v("1", pxH+":"+pxW);
    	// Refreshed here so Ads.bannerH is current before adsSet is worked out.
    	Ads.whatAds();
    	// With no banner on a 1080x2340 screen, adsSet is 0-2340*10/150 = -156, so pxH becomes
    	// 2496 and pxHSet -156. The cap below then gives pxH 1728 and pxHSet -156+384 = 228.
    	int adsSet=Ads.bannerH==0?(0-(pxH*10/150)):((Ads.bannerH)-(pxH*10/110));
        pxH=pxH-adsSet;pxHSet=pxHSet+adsSet;
        // Keep the play area at most 1.6 times taller than wide, centring the rest
        if(pxH>(pxW*1.6)){pxHSet=pxHSet+(pxH-(int)(pxW*1.6))/2;pxH=(int) (pxW*1.6);}
        // For a wide 2000x1200 screen with no banner, pxH becomes 1280 and the height cap does not
        // apply. 2000 exceeds 1280/1.6 = 800, so pxW becomes 800 with pxWSet 600.
        if(pxW>(pxH/1.6)){pxWSet=pxWSet+(pxW-(int)(pxH/1.6))/2;pxW=(int) (pxH/1.6);}
        Log.v("PIXELS", pxHfull+"|"+pxH+"|"+pxHSet+"|"+pxWfull+"|"+pxW+"|"+pxWSet+"|"+Ads.bannerH);
	}	    
	/**
	 * Both compared strings are interned, so == works as an emptiness test here. If either the id
	 * or the password is empty, the user goes to language setup; otherwise to the connect screen
	 * with code 1.
	 */
	static void loginOrStart(){if(userId.intern()==""||userPassword.intern()==""){Menu1SettingsLanguage.goStart();}else{MenuConnect.goStart(1);}}
	@Override
	protected void onPause() {super.onPause();
		// pause=1 tells other code the activity is in the background; onResume sets it back to 0.
		Data.gameState("p");Log.v("PAUSE", "onPause()");pause=1;
		if(adView[0]!=null){adView[0].pause();}
	}
	@Override
	protected void onStart() {super.onStart();
		Data.gameState("s");Log.v("START", "onStart()");
		if(startResume==1){
			String variant = "GOOGLE";
			variant.intern();
		}
	}
	@Override
	protected void onResume() {super.onResume();
		Log.v("RESUME", "onResume()");if(adView[0]!=null){adView[0].resume();}
		// The waitingForFB flag is cleared before the connect screen opens, so the jump to code 10
		// happens only once per set.
		if(AccountGooglePlus.waitingForFB){AccountGooglePlus.waitingForFB=false;MenuConnect.goStart(10);}
		// Text size is applied again 100 ms after resume, only once settingTextSet is true.
		Data.gameState("r");pause=0;handler.postDelayed(new Runnable() {public void run() {if(settingTextSet==true){Menu1Settings.setTextSize();}}}, 100);
		if(startResume==1){
			String variant = "GOOGLE";
			variant.intern();
		}
		String variant = "GOOGLE";
		variant.intern();
	}
	@Override
	protected void onStop() {super.onStop();
		Data.gameState("st");Log.v("STOP", "onStop()");
		}
	@Override
	protected void onDestroy() {if(adView[0]!=null){adView[0].destroy();}super.onDestroy();Data.gameState("d");}
	/**
	 * Restores settings and account data. Credentials come from the secure store, everything else
	 * from default preferences with the defaults shown.
	 */
	static void loadAll(){SecurePreferences sp = new SecurePreferences(Main.context, "wgg", "SECURE_PREFS_KEY_PLACEHOLDER", true);pref = PreferenceManager.getDefaultSharedPreferences(Main.activity);
		try {
			// An exception here stops the remaining assignments in this statement. For example, a
			// non-numeric DATA04 leaves userCountry unchanged after the three strings have been
			// set.
			userId=sp.getString("DATA01");userPassword=sp.getString("DATA02");userName=sp.getString("DATA03");userCountry=Integer.valueOf(sp.getString("DATA04"));
		} catch (Exception e) {}
		for(int e1=0;e1<8;e1++){chckCnt[e1]=(pref.getInt("J"+e1,1));}
		for(int i1=0;i1<26; i1++){	chckOpt[i1]=(pref.getInt("K"+i1,4));}
		textSizeSettings=pref.getInt("A39", 2);distance=pref.getInt("A40", 0);qwerty=pref.getInt("A41", 1);
		// template defaults to 0 here although the field starts at 1; the template and button
		// styles are applied as soon as they load.
		template=pref.getInt("A58", 0);templateButtons=pref.getInt("A59", 0);Menu1Settings.setTemplate();Menu1Settings.setTemplateButtons();
		vibration=pref.getInt("A42", 1);showRatings=pref.getInt("A43", 1);
		language=pref.getInt("A37", 0);languageSecond=pref.getString("A48", "");
		questAccepted=pref.getInt("A44", 0);
		gameContinue=pref.getInt("A36", 0);timeToContinue=pref.getLong("A35", 0);
		ifFirstStart=pref.getInt("A38", 1);
		infoStartTracker=pref.getInt("A46", 0);
		userReview=pref.getInt("A47", 0);userEnjoy=pref.getInt("A49", 0);
		itemOwned=pref.getInt("A50", 1);
		Menu3Options2.unlockOptions=pref.getInt("A51", 0);Menu3Options2.unlockDifficulty=pref.getInt("A52", 0);
		Menu1Settings2.str=pref.getString("A54", "");
		// A55 holds the version number that saveAll cases 1 and 16 write as 258.
		try{versionNow=pref.getInt("A55", 0);}catch(Exception e){}	
		Menu1Translations.dVersion=pref.getInt("T1", 0);	Menu1Translations.dCount=pref.getInt("T2", 0);
		// When A56 has never been saved, adsTime starts at the current time.
		adsTime=pref.getLong("A56", System.currentTimeMillis());adsNotShown=pref.getInt("A57", 0);
rewardBonusDone=pref.getInt("A60", 0);
try{fixVersion=pref.getInt("A61", 0);fix=pref.getString("A62", "");}catch(Exception e){}
for(int e1=0;e1<300;e1++){arrRepeated[e1]=(pref.getInt("M"+e1,0));}
for(int i1=0;i1<(12/2); i1++){userRankingBefore[i1]=pref.getInt("L"+i1,0);}
		try {sp.getString("DATA010");} catch (Exception e) {}
	}static void loadContinue(){SecurePreferences sp = new SecurePreferences(Main.context, "wgg", "SECURE_PREFS_KEY_PLACEHOLDER", true);pref = PreferenceManager.getDefaultSharedPreferences(Main.activity);
		training=pref.getInt("A1",0);
		challenge=pref.getInt("A2",0);
		questStart=quest=pref.getInt("A3",0);questMax=pref.getInt("A4",0);
		gameTotalQuestions=pref.getInt("A5",0);gameRightAnswer=pref.getInt("A6",0);gameHintTraining=pref.getInt("A7",0);
		// The score is stored as a long of thousandths, so a saved 12345 comes back as 12.345.
		gameScoreMax=Double.valueOf(pref.getLong("A8",0)/(double)1000);
		gameScoreTotal=pref.getLong("A9",0);
		gameHint=pref.getInt("A10",0);gameRightTotal=pref.getInt("A11",0);gameQuestTotal=pref.getInt("A12",0);gameQuests=pref.getInt("A13",0);
		int cnt=0;for(int i1=0;i1<arrGameAchiev.length;i1++){arrGameAchiev[i1]=pref.getInt("B"+cnt,0);cnt++;}
		// With 10 questions this allocates 40 ints per array and 40x14 strings. In normal mode
		// both int arrays read C0..C39; a challenge restores only its timer, reduced by 10.
		cnt=0;qBase=new int[gameTotalQuestions*4];qBaseTraining=new int[gameTotalQuestions*4];qLoad=new String[gameTotalQuestions*4][14];
		if(challenge==0){for(int i1=0;i1<gameTotalQuestions*4;i1++){qBase[i1]=pref.getInt("C"+i1,0);qBaseTraining[i1]=pref.getInt("C"+i1,0);}}
		else{Challenge.time=pref.getInt("A14",0);Challenge.time-=10;}
		code1=pref.getInt("A15",0);code2=pref.getInt("A16",0);code3=pref.getInt("A17",0);codeHeart[0]=pref.getInt("A18",0);codeHeart[1]=pref.getInt("A19",0);codeHeart[2]=pref.getInt("A20",0);codeHeart[3]=pref.getInt("A21",0);codeHeart[4]=pref.getInt("A22",0);
		for(int i1=0;i1<9;i1++){GameFinishBonus.arrTreasure1save[i1]=pref.getInt("D"+i1,0);GameFinishBonus.arrTreasure2save[i1]=pref.getInt("E"+i1,0);GameFinishBonus.arrTreasure3save[i1]=pref.getInt("F"+i1,0);}
		RunConnect.code=pref.getLong("A23",0);
		difficultyQuestion[0]=pref.getInt("A24",0);difficultyQuestion[1]=pref.getInt("A25",0);difficultyQuestion[2]=pref.getInt("A26",0);difficultyQuestion[3]=pref.getInt("A27",0);
		loadOptX=pref.getInt("A28",0);loadCntX=pref.getInt("A29",0);
		for(int i1=0;i1<loadCnt.length;i1++){loadCnt[i1]=pref.getInt("G"+i1,0);}
		for(int i1=0;i1<loadOpt.length;i1++){loadOpt[i1]=pref.getInt("H"+i1,0);}
		for(int i1=0;i1<loadOptDif.length;i1++){loadOptDif[i1]=pref.getInt("I"+i1,0);}
		Menu4.lifeChange=pref.getInt("A30",0);gameLife=pref.getInt("A31",0);gameTreasure=pref.getInt("A32",0);gamePracticeHint=pref.getInt("A33",0);
		gameBonusXp=pref.getInt("A45",0);GameFinishBonus.bonus=pref.getInt("A34",0);
		// Compare the saved state against the checksums written by saveAll(6)
		String[] indexSplit;indexSplit=sp.getString("DATA6").split(":");
		long a=0;a=gameTreasure+gamePracticeHint+gameLife+gameBonusXp;
		long b=0;b=difficultyQuestion[0]+difficultyQuestion[1]+difficultyQuestion[2]+difficultyQuestion[3];
		long c=0;c=codeHeart[0]+codeHeart[1]+codeHeart[2]+codeHeart[3]+codeHeart[4];
		long d=0;for(int i1=0;i1<arrGameAchiev.length;i1++){d=d+arrGameAchiev[i1];}
		long e=0;for(int i1=0;i1<9;i1++){e=e+GameFinishBonus.arrTreasure1save[i1]+GameFinishBonus.arrTreasure2save[i1]+GameFinishBonus.arrTreasure3save[i1];}
		boolean check=false;
		// check becomes true only if the score matches, and each later mismatch clears it. The
		// achievement sum at index 5 is not checked in challenge mode.
		if(Long.valueOf(indexSplit[0])/(double)1000==gameScoreMax){check=true;}
		if(Long.valueOf(indexSplit[1])!=gameScoreTotal){check=false;}
		if(Long.valueOf(indexSplit[2])!=a){check=false;}
		if(Long.valueOf(indexSplit[3])!=b){check=false;}
		if(Long.valueOf(indexSplit[4])!=c){check=false;}
		if(challenge==1){}else if(Long.valueOf(indexSplit[5])!=d){check=false;}
		if(Long.valueOf(indexSplit[6])!=e){check=false;}
		// On a mismatch, all default preferences are cleared, including settings, and gameContinue
		// becomes -1. The pending continue timer is also cancelled; the secure store is left as it
		// is.
		if(check==false){Data.tracker("Error ID", userId+" load");pref.edit().clear().commit();gameContinue=-1;handler.removeCallbacks(Run.runTimeToContinue);}
	}
	/**
	 * The clear must come before saveAll(7), or the gameContinue value of 0 written there would be
	 * wiped. DATA08 in the secure store is reset to 0 as well.
	 */
	static void deleteAll(){SecurePreferences sp = new SecurePreferences(Main.context, "wgg", "SECURE_PREFS_KEY_PLACEHOLDER", true);
	pref = PreferenceManager.getDefaultSharedPreferences(Main.activity);pref.edit().clear().commit();
	gameContinue=0;saveAll(7);purchasePending=0;sp.put("DATA08", String.valueOf(0));}
	/**
	 * Puts the check arrays back to their defaults and writes the current credentials through
	 * saveAll(1). It also resets first-start and continue state, re-enables ads and recomputes the
	 * layout, since the banner state can change.
	 */
	static void changeUser(){SecurePreferences sp = new SecurePreferences(Main.context, "wgg", "SECURE_PREFS_KEY_PLACEHOLDER", true);
	pref = PreferenceManager.getDefaultSharedPreferences(Main.activity);
	showOptionsQuestionsMark=false;
	for(int e1=0;e1<8;e1++){chckCnt[e1]=1;}
	for(int i1=0;i1<26; i1++){chckOpt[i1]=4;}
	saveAll(1);questAccepted=0;gameContinue=0;timeToContinue=0;ifFirstStart=1;
	userAds=1;Ads.loaded=0;dimensions();
	}
	/**
	 * Writes one group of state, chosen by number, and commits once at the end. A number with no
	 * case (for example 10) writes nothing, but commit still runs. The loop body runs exactly
	 * once.
	 */
	static void saveAll(int number){edit = (pref = PreferenceManager.getDefaultSharedPreferences(Main.activity)).edit();SecurePreferences sp = new SecurePreferences(Main.context, "wgg", "SECURE_PREFS_KEY_PLACEHOLDER", true);
	for (int i = 1; i < 2; i++) {
		switch (number){
			// Case 1 stores the credentials in the secure store and marks version 258 under A55.
			case 1: sp.put("DATA01",userId);sp.put("DATA02",userPassword);sp.put("DATA03",userName);sp.put("DATA04",String.valueOf(userCountry));edit.putInt("A55", 258);	break;case 2:for(int i1=0;i1<chckCnt.length;i1++){edit.putInt("J"+i1, chckCnt[i1]);}break;case 3:for(int i1=0;i1<chckOpt.length;i1++){edit.putInt("K"+i1, chckOpt[i1]);}break;
			case 4: edit.putInt("A39", textSizeSettings);edit.putInt("A40", distance);	edit.putInt("A41", qwerty);
			edit.putInt("A58", template);edit.putInt("A59", templateButtons);
			edit.putInt("A42", vibration );edit.putInt("A43", showRatings );break;				case 5:edit.putInt("A44", questAccepted);break;case 6:edit.putInt("A36", gameContinue);
			edit.putInt("A1", training);edit.putInt("A2", challenge);edit.putInt("A3", quest);
			// In practice mode the saved questMax, right answers and hint count come from
			// GameFinishPractice's saved copies, not the live values.
			if(training==0){edit.putInt("A4", questMax);edit.putInt("A6", gameRightAnswer);edit.putInt("A7", gameHintTraining);}else{edit.putInt("A4", GameFinishPractice.questMaxSave);edit.putInt("A6", GameFinishPractice.gameRightAnswerSave);edit.putInt("A7", GameFinishPractice.gameHintTrainingSave);}
			edit.putInt("A5", gameTotalQuestions);
			edit.putLong("A8", (long)(gameScoreMax*1000) );
			edit.putLong("A9", gameScoreTotal);
			edit.putInt("A10", gameHint);edit.putInt("A11", gameRightTotal );
			edit.putInt("A12", gameQuestTotal);edit.putInt("A13", gameQuests);
			for(int i1=0;i1<arrGameAchiev.length;i1++){edit.putInt("B"+i1, arrGameAchiev[i1]);}
			if(challenge==0){
			// Both loops write the same C keys, so the values kept are qBaseTrainingSave in
			// practice mode and qBaseTraining otherwise. loadContinue reads them into qBase and
			// qBaseTraining alike.
			for(int i1=0;i1<gameTotalQuestions*4;i1++){edit.putInt("C"+i1, qBase[i1]);}
			if(training==1){for(int i1=0;i1<gameTotalQuestions*4;i1++){edit.putInt("C"+i1, GameFinishPractice.qBaseTrainingSave[i1]);}}
			else{for(int i1=0;i1<gameTotalQuestions*4;i1++){edit.putInt("C"+i1, qBaseTraining[i1]);}}
			}else edit.putInt("A14", Challenge.time);
			edit.putInt("A15", code1);edit.putInt("A16", code2);edit.putInt("A17", code3);edit.putInt("A18", codeHeart[0]);edit.putInt("A19", codeHeart[1]);edit.putInt("A20", codeHeart[2]);edit.putInt("A21", codeHeart[3]);edit.putInt("A22", codeHeart[4]);
			for(int i1=0;i1<9;i1++){edit.putInt("D"+i1, GameFinishBonus.arrTreasure1save[i1]);edit.putInt("E"+i1, GameFinishBonus.arrTreasure2save[i1]);edit.putInt("F"+i1, GameFinishBonus.arrTreasure3save[i1]);}
			edit.putLong("A23", RunConnect.code);
			edit.putInt("A24", difficultyQuestion[0]);edit.putInt("A25", difficultyQuestion[1]);edit.putInt("A26", difficultyQuestion[2]);edit.putInt("A27", difficultyQuestion[3]);
			edit.putInt("A28", loadOptX);edit.putInt("A29", loadCntX);
			for(int i1=0;i1<loadCnt.length;i1++){edit.putInt("G"+i1, loadCnt[i1]);}
			for(int i1=0;i1<loadOpt.length;i1++){edit.putInt("H"+i1, loadOpt[i1]);}
			for(int i1=0;i1<loadOptDif.length;i1++){edit.putInt("I"+i1, loadOptDif[i1]);}
			edit.putInt("A30", Menu4.lifeChange);edit.putInt("A31", gameLife);edit.putInt("A32", gameTreasure);edit.putInt("A45", gameBonusXp);edit.putInt("A33", gamePracticeHint);edit.putInt("A34", GameFinishBonus.bonus);
			// The save time, which loadAll reads back as timeToContinue.
			edit.putLong("A35", System.currentTimeMillis());
			// These sums must be computed exactly as in loadContinue, or every saved game fails
			// its check on load.
			long a=0;a=gameTreasure+gamePracticeHint+gameLife+gameBonusXp;
			long b=0;b=difficultyQuestion[0]+difficultyQuestion[1]+difficultyQuestion[2]+difficultyQuestion[3];
			long c=0;c=codeHeart[0]+codeHeart[1]+codeHeart[2]+codeHeart[3]+codeHeart[4];
			long d=0;for(int i1=0;i1<arrGameAchiev.length;i1++){d=d+arrGameAchiev[i1];}
			long e=0;for(int i1=0;i1<9;i1++){e=e+GameFinishBonus.arrTreasure1save[i1]+GameFinishBonus.arrTreasure2save[i1]+GameFinishBonus.arrTreasure3save[i1];}
			// Format: score in thousandths, total score, then the sums a to e, separated by
			// colons.
			sp.put("DATA6", (long)(gameScoreMax*1000)+":"+(long)gameScoreTotal+":"+a+":"+b+":"+c+":"+d+":"+e);break;
			case 7: edit.putInt("A36", gameContinue);break;case 8:edit.putInt("A37", language);edit.putString("A48", languageSecond);break;case 9:edit.putInt("A38", ifFirstStart );break;case 11:for(int e1=0;e1<(12/2);e1++){edit.putInt("L"+e1,userRankingBefore[e1]);}break;case 12:edit.putInt("A46", infoStartTracker);break;
			// Moves the stored triples down by questions*3 places, working from the end backwards
			// so no entry is overwritten before it is read. With 2 questions, slot 297 takes 291,
			// and so on. gameQuestTotal must not exceed 100, and qBase must hold at least
			// gameQuestTotal*4 entries.
			case 13:int questions=gameQuestTotal;for(int i1=0;i1<100-questions;i1++){
					arrRepeated[297-(i1*3)]=arrRepeated[297-(i1*3)-(questions*3)];arrRepeated[298-(i1*3)]=arrRepeated[298-(i1*3)-(questions*3)];
					arrRepeated[299-(i1*3)]=arrRepeated[299-(i1*3)-(questions*3)];}
			// Fills the front slots newest first: with 2 questions, slots 0..2 take qBase[5..7]
			// (question 1) and slots 3..5 take qBase[1..3] (question 0).
			for(int i1=0;i1<questions;i1++){arrRepeated[(i1*3)]=qBase[( (questions-1)*4)-(i1*4)+1];
			arrRepeated[(i1*3)+1]=qBase[( (questions-1)*4)-(i1*4)+2];arrRepeated[(i1*3)+2]=qBase[( (questions-1)*4)-(i1*4)+3];
			}
			int[] questionArray=new int[questions];for(int i1=0;i1<questions;i1++){questionArray[i1]=qBase[(i1*4)+2];}
			for(int e1=0;e1<300;e1++){edit.putInt("M"+e1,arrRepeated[e1]);}	break;case 14:edit.putInt("A47", userReview);edit.putInt("A49", userEnjoy);	break;    case 15:edit.putInt("A50", itemOwned);edit.putInt("A51", Menu3Options2.unlockOptions);edit.putInt("A52", Menu3Options2.unlockDifficulty);	edit.putString("A54",Menu1Settings2.str);  break;
			// Records version 258 both in memory and under A55, and flags versionNewer.
			case 16:versionNow=258;edit.putInt("A55", 258);versionNewer=1; break;
			case 17:edit.putLong("A56",adsTime);edit.putInt("A57",adsNotShown);break;
			case 18:edit.putInt("T1", Menu1Translations.dVersion);edit.putInt("T2", Menu1Translations.dCount);break;
			case 19:edit.putInt("A60", rewardBonusDone);break;
			case 20:try{edit.putInt("A61", fixVersion);edit.putString("A62", fix);}catch(Exception ex){}break;
			default: break; }
	} edit.commit();	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    if (requestCode == RC_SIGN_IN) {
	    	Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
	    	handleSignInResult(task);
	    } 
	}
	/**
	 * If the account id differs from the stored one, it stores the new id and opens connect screen
	 * 16. The screen loads when userId is "1" and saves otherwise. With the same id, it loads only
	 * if changeGIDLoad was set, and clears that flag. A failure is only logged.
	 */
	static void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
		if(mConnectionProgressDialog!=null && mConnectionProgressDialog.isShowing()){mConnectionProgressDialog.dismiss();}
		try {
		    GoogleSignInAccount account =
		        completedTask.getResult(ApiException.class);if(account!=null){
		        googleName=account.getDisplayName();
		        googleEmail=account.getEmail();
		        String id=account.getId();
		        if(userGoogleID.equals(id)==false){userGoogleID=id;
		        facebookOrGoogle="g";
		        if(userId.equals("1")){changeGIDsaveOrLoad="l";}else{changeGIDsaveOrLoad="s";
		        }
		        MenuConnect.goStart(16);return;}
		        else if(changeGIDLoad){facebookOrGoogle="g";changeGIDsaveOrLoad="l";changeGIDLoad=false;MenuConnect.goStart(16);}
		        }
		} catch (ApiException e1) {
		    // The ApiException status code indicates the detailed failure reason.
		    Log.w("GOOGLE_AUTH", "signInResult:failed code=" + e1.getStatusCode());
		}
	}
	static void connectToFB(){}
	static void startNewAct(){}
    /**
     * Some pages press their own back button so that page's cleanup runs; others open the parent
     * screen directly. A code not listed, such as 1 during startup, does nothing. Any exception is
     * logged, and the back press is still used up.
     */
    public void handleBack(){
    try{if(goPageConfirm==1){btnView[MenuConfirm.btnNo].performClick();}
    else if(goPage==10){MenuConfirm.goStart("exit");}                                // Exit
    else if(goPage==11){Menu1.goStart();}
    else if(goPage==12){btnView[Menu1Settings2.btnBack].performClick();DataText.textCorrectionOnLoad(false);}
    else if(goPage==13){Menu1Settings2.goStart();Menu1Settings.closeKeyboard();}
    else if(goPage==14){Menu1Settings2.goStart();Menu1Settings.closeKeyboard();}
    else if(goPage==15){Menu1Settings2.goStart();Menu1Settings.closeKeyboard();}
    else if(goPage==16){Menu1Settings.goStart();}
    else if(goPage==20){Menu1.goStart();}
    else if(goPage==107){Menu1.goStart();}
    else if(goPage==601){Menu1Settings2.goStart();}
    else if(goPage==108){Menu1.goStart();}
    else if(goPage==211){Menu2.goStart();}
    else if(goPage==212){btnView[Menu2Achievements2.btnBack].performClick();}                     // Achievements2
    else if(goPage==221){Menu2.goStart();}
    else if(goPage==222){btnView[Menu2Encyclopedia2.btnBack].performClick();}                     // Encyclopedia2
    else if(goPage==231){Menu2.goStart();}
    else if(goPage==241){Menu2.goStart();}
    else if(goPage==242){Menu2Shop.goStart();}
    else if(goPage==251){Menu2.goStart();}
    else if(goPage==261){btnView[Menu2Rankings.btnBack].performClick();}                     // Rankings
    else if(goPage==262){btnView[Menu2RankingsTop.btnBack].performClick();}                     // Rankings Top Players
    else if(goPage==271){btnView[Menu2RankingsHofAll.btnBack].performClick();}                     // Rankings Hall of Fame
    else if(goPage==272){btnView[Menu2RankingsHofPlayer.btnBack].performClick();}                     // Rankings Hall of Fame Player
    else if(goPage==273){btnView[Menu2RankingsHofCountry.btnBack].performClick();}                     // Rankings Hall of Fame Country
    else if(goPage==30){Menu2.goStart();}
    else if(goPage==333){btnView[Menu1Settings2.btnBack].performClick();}
    else if(goPage==31){btnView[Menu3Options.btnBack].performClick();}                         // Options
    else if(goPage==32){btnView[Menu3Options2.btnBack].performClick();}                         // Options Options
    else if(goPage==40){Menu3.goStart();}
    else if(goPage==51){btnView[MenuReport.btnBack].performClick();}                         // Report
    else if(goPage==52){btnView[MenuReport2.btnBack].performClick();}                         // Report2
    else if(goPage==314){Menu1.goStart();}
    else if(goPage==315){Menu1Tutorial1.goStart();}
    else if(goPage==316){Menu1Tutorial2.goStart();}
    else if(goPage==317){Menu1Tutorial3.goStart();}
    else if(goPage==401){Menu1.goStart();}
    else if(goPage==402){Menu1Info.goStart();}
    else if(goPage==403){Menu1Faq.goStart();}
    else if(goPage==501){Menu1.goStart();}
    else if(goPage==502){Menu1Translations.goStart();}
    else if(goPage==503){btnView[Menu1TranslationsEdit.btnBack].performClick();}                         // Translations Editor
    else if(goPage==505){Menu2.goStart();}
    	}catch(Exception e){Log.e("HANDLE_BACK", "Error in handleBack()", e); // Log the error
    }  
    }
}
