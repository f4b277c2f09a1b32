/*
 * Wraps the Play Billing client for one-time in-app products. init either launches a purchase at
 * once, when a connected client exists and buy is set, or builds a client and connects. On
 * connection it queries details for the fourteen product IDs, stores them in listOfProducts in
 * purchaseItemIDs order, copies formatted prices into Data, then launches the flow for
 * GoogleNew.item when buy is set. Purchase results go through handlePurchase, which acknowledges
 * the purchase if needed. It then hands the purchase JSON, signature and object to GoogleNew and
 * starts RunConnect's googlePurchase thread. Progress and errors are appended as short tokens to
 * the static strings GoogleNew.name and GoogleNew.data.
 */
package com.melneno.wgg.appspot;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

public class InAppBillingNew {

	public InAppBillingNew() {

	}

	/**
	 * When true, the purchase flow for GoogleNew.item is launched as soon as the client is usable,
	 * either directly from init or after the product query finishes.
	 */
	public boolean buy = false;
	

	/**
	 * Replaced by initStart and by restorePurchases; it is null until init first runs, so
	 * checkState and checkReady must not be called before then.
	 */
	private BillingClient billingClient;

	static final String PRODUCT_SKU_NOADS = "com.melneno.wgg.appspot.noads";
	static final String PRODUCT_SKU_LIFE25= "com.melneno.wgg.appspot.life25";
	static final String PRODUCT_SKU_LIFE100= "com.melneno.wgg.appspot.life100";
	static final String PRODUCT_SKU_LIFE1000= "com.melneno.wgg.appspot.life1000";
	static final String PRODUCT_SKU_HINT1000= "com.melneno.wgg.appspot.hint1000";
	static final String PRODUCT_SKU_UNLOCK1 = "com.melneno.wgg.appspot.unlock1";
	static final String PRODUCT_SKU_UNLOCK2 = "com.melneno.wgg.appspot.unlock2";
	static final String PRODUCT_SKU_UNLOCK3 = "com.melneno.wgg.appspot.unlock3";
	static final String PRODUCT_SKU_UNLOCK4 = "com.melneno.wgg.appspot.unlock4";
	static final String PRODUCT_SKU_UNLOCK1234 = "com.melneno.wgg.appspot.unlock1234";
	static final String PRODUCT_SKU_UNLOCK234 = "com.melneno.wgg.appspot.unlock234";
	static final String PRODUCT_SKU_UNLOCK34 = "com.melneno.wgg.appspot.unlock34";
	static final String PRODUCT_SKU_CHANGEUSERNAME = "com.melneno.wgg.appspot.changeusername";
	static final String PRODUCT_SKU_CHANGECOUNTRY = "com.melneno.wgg.appspot.changecountry";
	
	/**
	 * The order of this list fixes the order of listOfProducts, and so the index
	 * LaunchPurchaseFlow takes: when every product is returned, item 0 is the no-ads product and
	 * item 13 is the change-country product.
	 */
	private final ArrayList<String> purchaseItemIDs = new ArrayList<String>() {
		{
			 add(PRODUCT_SKU_NOADS);
			 add(PRODUCT_SKU_LIFE25);
			 add(PRODUCT_SKU_LIFE100);
			 add(PRODUCT_SKU_LIFE1000);
			 add(PRODUCT_SKU_HINT1000);
			 add(PRODUCT_SKU_UNLOCK1);
			 add(PRODUCT_SKU_UNLOCK2);
			 add(PRODUCT_SKU_UNLOCK3);
			 add(PRODUCT_SKU_UNLOCK4);
			 add(PRODUCT_SKU_UNLOCK1234);
			 add(PRODUCT_SKU_UNLOCK234);
			 add(PRODUCT_SKU_UNLOCK34);
			
			 add(PRODUCT_SKU_CHANGEUSERNAME);
			 add(PRODUCT_SKU_CHANGECOUNTRY);
		}
	};

	/**
	 * Static, so product details outlive a single instance; filled by GetListsInAppDetail and
	 * indexed by LaunchPurchaseFlow.
	 */
	static List<ProductDetails> listOfProducts;
	
	private final String TAG = "iapSample";

	static ArrayList<QueryProductDetailsParams.Product> productList;

	/**
	 * An existing client is reused only when it is both CONNECTED and ready; otherwise a new
	 * client is built, and the product query then runs again before any pending purchase is
	 * launched.
	 */
	public void init() {



		GoogleNew.name = GoogleNew.name + "|INIT";

		if (billingClient != null && billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTED
				&& billingClient.isReady()) {
			if (buy) {
				LaunchPurchaseFlow(GoogleNew.item);
			}
		} else {
			GoogleNew.name = GoogleNew.name + "|INIT_START";
			initStart();
		}
	}
	
	private int connectionAttempts = 0;

	private void initStart() {
		billingClient = BillingClient.newBuilder(Main.activity).setListener(new PurchasesUpdatedListener() {
			@Override
			public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
				// Each returned purchase is handled separately; an OK result with a null list does
				// not match here or the next test, so it falls to the final branch.
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
					
					
					for (Purchase purchase : list) {
						purchase.getOrderId();
						
						GoogleNew.name = GoogleNew.name + "|Response is OK";

						handlePurchase(purchase);
					}
				} else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
					// An already-owned item is recovered by querying existing purchases, which
					// also replaces billingClient with a fresh client.
					restorePurchases();
				} else {
					// Any other result returns to the Menu2 screen and records diagnostics,
					// including state and readiness under tag "B".
					Menu2.goStart();

					GoogleNew.name = GoogleNew.name + "|Response is NOT " + billingResult.getResponseCode();

					checkState("B");
					checkReady("B");
					try {
						GoogleNew.data = GoogleNew.data + "|" + billingResult.getDebugMessage().toString();
					} catch (Exception e) {

					}
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
						GoogleNew.data = GoogleNew.data + "|Disconnected ";
					}
					try {
						if (list == null) {
							GoogleNew.name = GoogleNew.name + "|LIST NULL ";
						} else {
							GoogleNew.name = GoogleNew.name + "|LIST " + list.size();
						}
						if (list != null && list.size() > 0) {
							GoogleNew.name = GoogleNew.name + "|LIST_ITEM " + list.get(0).getOrderId();
						}
					} catch (Exception e) {

					}
				}
			}
		}).enablePendingPurchases().build();
		// The connection starts only after the listener is attached, so purchase updates from a
		// later billing flow reach the handler above.
		establishConnection();
	}


	/**
	 * Appends "|+", the tag, ":" and the connection state number; for example, tag "A" with state
	 * 2 appends "|+A:2".
	 */
	public void checkState(String dt) {
		final int iDt = billingClient.getConnectionState();
		GoogleNew.data = GoogleNew.data + "|+" + dt + ":" + iDt;
	}

	/**
	 * Same format as checkState, but writes 1 when the client is ready and 0 otherwise; it throws
	 * if billingClient is still null.
	 */
	public void checkReady(String dt) {
		if (billingClient.isReady()) {
			GoogleNew.data = GoogleNew.data + "|+" + dt + ":1";
		} else {
			GoogleNew.data = GoogleNew.data + "|+" + dt + ":0";
		}
	}

	/**
	 * A successful setup triggers the product query, a failed setup goes to errorControl, and a
	 * later disconnect goes to retryBillingServiceConnection.
	 */
	public void establishConnection() {

		billingClient.startConnection(new BillingClientStateListener() {

			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					GoogleNew.name = GoogleNew.name + "|CONNECTED";
					GoogleNew.data = GoogleNew.data + "|CONNECTION";
					checkState("A");
					checkReady("A");
					GetListsInAppDetail();
				} else {
					GoogleNew.data = GoogleNew.data + "|CONNECTION_ERROR";
					errorControl(billingResult.getResponseCode());
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
				GoogleNew.data = GoogleNew.data + "|DISCONNECTED";
				retryBillingServiceConnection();
			}
		});

	}

    /**
     * The argument is a response code, not a BillingResult object.
     */
    void errorControl(int billingResult) {

        // these errors are reported, any other one leads to a reconnection attempt

		if (billingResult == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
				|| billingResult == BillingClient.BillingResponseCode.DEVELOPER_ERROR
				|| billingResult == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
				|| billingResult == BillingClient.BillingResponseCode.USER_CANCELED) {
			handleBillingError(billingResult);
		} else {
			retryBillingServiceConnection();
		}
	}

	/**
	 * These three fields are shared with the async setup callbacks below, and
	 * retryBillingServiceConnection resets all of them at its start.
	 */
	private int tries = 1;
	private int maxTries = 3;
	boolean isConnectionEstablished = false;

	/**
	 * Each pass calls startConnection again. tries rises in the setup callback or when
	 * startConnection throws. Because tries starts at 1 and maxTries is 3, the callback reports
	 * the error only on its second failing call, when tries reaches 3.
	 */
	void retryBillingServiceConnection() {
		GoogleNew.data = GoogleNew.data + "|RETRY_CON";

		tries = 1;
		maxTries = 3;
		isConnectionEstablished = false;
		do {
			try {
				billingClient.startConnection(new BillingClientStateListener() {
					@Override
					public void onBillingServiceDisconnected() {
						// A disconnect during a retry starts a new retry cycle, which resets the
						// counters.
						retryBillingServiceConnection();
					}

					@Override
					public void onBillingSetupFinished(BillingResult billingResult) {
						tries = tries + 1;
						if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
							isConnectionEstablished = true;
						} else {
							if (tries == maxTries) {
								handleBillingError(billingResult.getResponseCode());
							}
						}
					}
				});
			} catch (Exception e) {
				tries = tries + 1;
			}
		} while (tries <= maxTries && !isConnectionEstablished);
		// Reached when the loop ends before any callback has set the flag; the outcome is reported
		// as SERVICE_DISCONNECTED.
		if (!isConnectionEstablished) {
			handleBillingError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
		}
	}

	void GetSingleInAppDetail(){

	}

	/**
	 * Builds one INAPP product entry per ID in purchaseItemIDs and queries them all in a single
	 * async call; the result is handled in the listener.
	 */
	void GetListsInAppDetail() {
		GoogleNew.name = GoogleNew.name + "|QUERY";
		productList = new ArrayList<QueryProductDetailsParams.Product>();

		for (String productId : purchaseItemIDs) {
			productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
					.setProductType(BillingClient.ProductType.INAPP).build());
		}

		QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
				.setProductList(productList).build();

		billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {

			@Override
			public void onProductDetailsResponse(BillingResult billingResult,
			List<ProductDetails> list) {
				
				// Products and prices are refreshed only while the no-ads price in Data is still
				// the string "0"; the purchase launch below runs either way.
				if (Data.GOOGLE_PRICE_NOADS.toString().intern() == "0") {
					listOfProducts = new ArrayList<ProductDetails>();
					
					GoogleNew.name = GoogleNew.name + "|QUERED";
							
							
					// The outer loop runs over the IDs, so listOfProducts follows purchaseItemIDs
					// order whatever order the response uses. An ID missing from the response
					// leaves no gap, so every later product moves down one index.
					for (int count = 0; count < purchaseItemIDs.size(); ++count) {
						for (ProductDetails elem : list) {
							if (elem.getProductId().toString().intern() == purchaseItemIDs.get(count).toString()
									.intern()) {
								listOfProducts.add(elem);
							}
						}
					}
					
							
					// f is the position in listOfProducts, which matches the SKU order only when
					// no product is missing.
					int f=0;
					for (ProductDetails ff : listOfProducts) {	
						switch (f) {
						case 0: Data.GOOGLE_PRICE_NOADS= ff.getOneTimePurchaseOfferDetails() .getFormattedPrice();
							
						case 1: Data.GOOGLE_PRICE_LIFE25= ff.getOneTimePurchaseOfferDetails() .getFormattedPrice();
							
						case 2: Data.GOOGLE_PRICE_LIFE100= ff.getOneTimePurchaseOfferDetails() .getFormattedPrice();
							
						case 3: Data.GOOGLE_PRICE_LIFE1000= ff.getOneTimePurchaseOfferDetails() .getFormattedPrice();
							
						case 4: Data.GOOGLE_PRICE_HINT1000= ff.getOneTimePurchaseOfferDetails() .getFormattedPrice();
							
						case 5: Data.GOOGLE_PRICE_UNLOCK1= ff.getOneTimePurchaseOfferDetails() .getFormattedPrice();
							
						case 6: Data.GOOGLE_PRICE_UNLOCK2= ff.getOneTimePurchaseOfferDetails() .getFormattedPrice();
							
						case 7: Data.GOOGLE_PRICE_UNLOCK3= ff.getOneTimePurchaseOfferDetails() .getFormattedPrice();
							
						case 8: Data.GOOGLE_PRICE_UNLOCK4= ff.getOneTimePurchaseOfferDetails() .getFormattedPrice();
							
						case 9: Data.GOOGLE_PRICE_UNLOCK1234= ff.getOneTimePurchaseOfferDetails() .getFormattedPrice();
							
						case 10: Data.GOOGLE_PRICE_UNLOCK234= ff.getOneTimePurchaseOfferDetails() .getFormattedPrice();
							
						case 11: Data.GOOGLE_PRICE_UNLOCK34= ff.getOneTimePurchaseOfferDetails() .getFormattedPrice();
							
						case 12: Data.GOOGLE_PRICE_CHANGEUSERNAME= ff.getOneTimePurchaseOfferDetails() .getFormattedPrice();
							
						case 13: Data.GOOGLE_PRICE_CHANGECOUNTRY= ff.getOneTimePurchaseOfferDetails() .getFormattedPrice();
							
						}	
						
						f++;	
					}

					
				}

				// Runs after the query whether or not prices were refreshed, so a purchase
				// requested before connecting is launched here.
				if (buy) {
					LaunchPurchaseFlow(GoogleNew.item);
				}
			}
		});

	}

	/**
	 * Consumes by purchase token; the callback then clears GoogleNew.purchase and logs the token.
	 */
	public void ConsumePurchase(final Purchase purchase) {
		GoogleNew.name = GoogleNew.name + "|CONSUME";
		ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

		ConsumeResponseListener listener = new ConsumeResponseListener() {
			@Override
			public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
				GoogleNew.purchase = null;
				GoogleNew.name = GoogleNew.name + "|CONSUMED";
				Log.d("TAG", "Consuming Successful: " + purchaseToken);
			}
		};

		billingClient.consumeAsync(consumeParams, listener);
	}

	/**
	 * item is an index into listOfProducts, so it follows purchaseItemIDs order; a negative or
	 * too-large index, or a product list not yet loaded, does nothing and reports nothing.
	 */
	public void LaunchPurchaseFlow(int item) {
		GoogleNew.name = GoogleNew.name + "|" + item;
		if (listOfProducts != null) {
			if (item >= 0 && item < listOfProducts.size()) {
				ProductDetails product = listOfProducts.get(item);

				ArrayList<BillingFlowParams.ProductDetailsParams> products = new ArrayList<>();
				products.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build());

				BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(products)
						.build();

				// The outcome is delivered to the PurchasesUpdatedListener that was set when this
				// client was built.
				billingClient.launchBillingFlow(Main.activity, flowParams);
			}

		}
	}

	/**
	 * Both branches end the same way: the purchase data, signature and object are stored on
	 * GoogleNew and RunConnect's googlePurchase thread is started. An unacknowledged purchase is
	 * acknowledged first, and it continues only on an OK or ITEM_ALREADY_OWNED response.
	 */
	void handlePurchase(final Purchase purchase) {

		GoogleNew.name = GoogleNew.name + "|HANDLE";

		if (!purchase.isAcknowledged()) {
			GoogleNew.name = GoogleNew.name + "|ISNT_ACKNOLEDGED";
			AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
					.setPurchaseToken(purchase.getPurchaseToken()).build();

			billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
				@Override
				public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

					GoogleNew.name = GoogleNew.name + "|HANDLE_RESPONSE:" + billingResult.getResponseCode();

					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
							|| billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
						// The hand-off runs once per product ID in the purchase, each time with
						// the same purchase data.
						for (String productId : purchase.getProducts()) {
							GoogleNew.name = GoogleNew.name + "|PURCHASE_SUCCES";
							GoogleNew.purchaseData = purchase.getOriginalJson();
							GoogleNew.signature = purchase.getSignature();
							GoogleNew.purchase = purchase;
							new RunConnect().googlePurchase.start();
						}

					} else {
						// handle billing error responses, e.g. user canceled, no
						// network etc.
						GoogleNew.name = GoogleNew.name + "|BILLING_ERROR";
						handleBillingError(billingResult.getResponseCode());
					}
				}
			});
		} else {
			GoogleNew.name = GoogleNew.name + "|IS_ACKNOLEDGED";
			GoogleNew.purchaseData = purchase.getOriginalJson();
			GoogleNew.signature = purchase.getSignature();
			GoogleNew.purchase = purchase;
			new RunConnect().googlePurchase.start();
		}

	}
	
	/**
	 * Builds and connects a separate client with a purchase listener that does nothing, then
	 * queries owned INAPP purchases and passes each one to handlePurchase.
	 */
	void restorePurchases() {

		final BillingClient finalBillingClient =  BillingClient.newBuilder(Main.activity).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

            }
        }).enablePendingPurchases().build();

		// From here on, every other method uses this client instead of the one built in initStart.
		billingClient = finalBillingClient;

        finalBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

                Log.e("erorr", "geldi");
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    finalBillingClient.queryPurchasesAsync(
							QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
							new PurchasesResponseListener() {

								@Override
								public void onQueryPurchasesResponse(BillingResult billingResult,
										List<Purchase> list) {
									if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

										GoogleNew.name = GoogleNew.name + "|RESTORE";

										// An empty result only records NO_RESTORE and a log line.
										if (list.size() > 0) {

											Log.d("TAG", "IN APP SUCCESS RESTORE: " + list);

											for (int i = 0; i < list.size(); i++) {
												GoogleNew.name = GoogleNew.name + "|RESTORED:" + list.size();
												handlePurchase(list.get(i));
											}

										} else {
											GoogleNew.name = GoogleNew.name + "|NO_RESTORE";
											Log.d("TAG", "In APP Not Found To Restore");
										}
									}
								}
							});
                } else {
					handleBillingError(billingResult.getResponseCode());
				}
            }
        });
	}


	/**
	 * Maps a response code to a fixed English message, appends it to GoogleNew.name with no
	 * separator, and logs it. Codes not listed, such as OK or ERROR, give the unknown-error
	 * message.
	 */
	private void handleBillingError(int billingResult) {

        String mBillingError = null;

        switch (billingResult) {
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                mBillingError = "Billing service is currently unavailable. Please try again later.";
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                mBillingError = "The purchase has been canceled.";
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                mBillingError = "This item is not available for purchase.";
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                mBillingError = "An error occurred while processing the request. Please try again later.";
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                mBillingError = "This feature is not supported on your device.";
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                mBillingError = "Billing service has been disconnected. Please try again later.";
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                mBillingError = "You do not own this item.";
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                mBillingError = "You already own this item.";
                break;
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                mBillingError = "Billing service timed out. Please try again later.";
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                mBillingError = "Billing service is currently unavailable. Please try again later.";
                break;
            default:
                mBillingError = "An unknown error occurred.";
                break;
        }
        GoogleNew.name = GoogleNew.name + mBillingError;
        Log.e("BillingError", mBillingError);
    }
}
