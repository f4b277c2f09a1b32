/*
 * Wraps a single lazily created InAppBillingNew shared through static fields. Each action makes
 * sure it exists, sets its buy flag where needed, and calls iap.init before acting.
 */
package com.melneno.wgg.appspot;

import com.android.billingclient.api.Purchase;

//In app purchase with Google

public class GoogleNew {
	static final String TAG = "GoogleIAP";
	static InAppBillingNew iap;
	static String data="",name="",error="",purchaseData="",signature="",itemOwned;
	static boolean boolOwned;
	static double price;
	static Purchase purchase;
	static int buyItem,item;

	private void init(){
		if (iap == null) iap= new InAppBillingNew();
	}

	public void getPrice(){
		init();
		iap.init();
	}

	public void buyProduct(){
		init();
		iap.buy = true;
		iap.init();
		// Opens MenuConnect page 11 right after starting the purchase flow.
		MenuConnect.goStart(11);
	}

	public void consumeProduct(){
		// buy is cleared so the init before consuming doesn't begin a purchase.
		iap.buy=false;
		init();
		iap.init();
		iap.ConsumePurchase(purchase);
	}

	public void restore(){
		init();
  	    iap.restorePurchases();
	}
}
