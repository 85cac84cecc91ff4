/*
 * Wraps Google Play Billing for subscriptions. A lazily built static BillingClient receives
 * purchase results, which are stored in preferences and a static list, reported to the server and
 * acknowledged. Catalogue loading runs as a chain: connection listener, then product-details
 * listener, then a main-thread task, then an active-purchase query, then a final main-thread task.
 * Each nested class holds its parent, so the last step can fill shared PriceData objects and call
 * the AuthCallback. Purchase history and single-product lookups follow the same connect, query and
 * post pattern. getInstance must run first, because billingClient stays null until then.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvodor.zalvodor.data.model.user.SubscriptionRecord;
import com.zalvodor.zalvodor.data.model.account.FlagHolder;
import com.zalvodor.zalvodor.data.model.remote.SubscriptionResponse;
import com.zalvodor.zalvodor.base.App;
import com.google.common.collect.ImmutableList;

import app.device.Constants;
import app.device.SettingsStore;
import app.net.ApiCallback;
import app.net.ApiClient;
import app.stats.StoragePaths;
import app.stats.EventBus;
import app.stats.EventReporter;
import app.stats.JsonUtils;
import app.stats.PrefKeys;
import app.stats.PreferenceHelper;
import app.stats.StringCodec;
import app.stats.TaskRunner;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements AuthProvider, but its methods drive billing rather than account sign-in. signOut
 * syncs active subscriptions to the server, signInWithToken launches a purchase, unregister loads
 * the catalogue and linkAccount opens a link. All state lives in static fields, so every instance
 * sees the same client and purchase cache.
 */
public class BillingManager implements AuthProvider {

    /**
     * Product id read by getSelectedPeriod. When it matches none of the ids compared there, that
     * method returns its default period.
     */
    public static String selectedProductId = "";

    /**
     * Sent with every purchase report in processPurchase. Within this class, its only assignment
     * is the reset to an empty string in signInWithToken before a flow is launched.
     */
    public static String pendingProductId;

    /**
     * Cache of the last stored purchases, replaced as a whole by storePurchases. signInWithToken
     * uses the purchase token of its first element as the old token for a subscription
     * replacement, so the order of this list follows the list last handed to storePurchases.
     */
    public static List<Purchase> purchases = new ArrayList<>();

    /**
     * Set lazily by getInstance, together with billingClient. Both are static and shared by every
     * caller.
     */
    public static BillingManager instance;
    /**
     * Held weakly so the manager does not keep a context alive. getInstance passes the application
     * context.
     */
    public WeakReference<Context> contextRef;

    /**
     * Created once in getInstance. The methods that connect check it for null, but signInWithToken
     * and processPurchase call it directly, so getInstance must have run before either of them.
     */
    public static BillingClient billingClient;

    public BillingManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Builds the singleton and the billing client on the first call. The client's listener
     * receives the result of every launched flow. On an OK result with a non-null list, each
     * purchase goes to handlePurchase whatever its state. The enabled flag is switched on only for
     * PURCHASED ones, so a pending purchase is stored and reported but enables nothing yet.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager(App.getContext());
            billingClient = BillingClient
                    .newBuilder(App.getContext())
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                                for (Purchase purchase : purchases) {
                                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                        SettingsStore.getInstance().setEnabled(true);
                                    }
                                    handlePurchase(purchase);
                                }
                            }
                        }


                    })
                    .enablePendingPurchases()
                    .build();

        }
        return instance;
    }

    /**
     * Synchronises active subscriptions with the server. It connects, queries SUBS purchases, and
     * on the main thread updates the enabled flag and the stored cache, then uploads the stored
     * JSON. The callback receives either success or the server's error text. When the client is
     * null, nothing happens and the callback is not called.
     */
    @Override
    public void signOut(AuthCallback authCallback) {
        if (billingClient == null) {
            return;
        }
        // A new connection is started on every call. The purchase query is issued from inside
        // onBillingSetupFinished.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                getClient().
                        queryPurchasesAsync(BillingClient.ProductType.SUBS, new PurchasesResponseListener() {
                                    @Override
                                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                        // The flag, preference and cache updates are posted to the
                                        // main thread, so they happen there in this order, one
                                        // after another.
                                        TaskRunner.runOnMain(new Runnable() {

                                            @Override
                                            public void run() {
                                                SettingsStore.getInstance().setEnabled(hasPurchased(list));
                                                // storeType 1 tags the transfer report as coming
                                                // from this sync; processPurchase uses 3. The
                                                // preference is read back on the next line, so this
                                                // call must stay before it. The upload then sends
                                                // the JSON storePurchases just wrote, or an empty
                                                // string when no subscription is active.
                                                storePurchases(list, 1);
                                                final String orderList = PreferenceHelper.getString(App.getContext(), PrefKeys.purchasesKey, "");
                                                ApiClient.uploadPurchases(SettingsStore.getInstance().getAuthToken(),orderList,"","1","0", new ApiCallback() {
                                                    @Override
                                                    public void onFailure(int code, String error) {
                                                        if (authCallback != null) {
                                                            authCallback.onFailure(error);
                                                        }
                                                    }

                                                    @Override
                                                    public void onSuccess(int code, String data) {
                                                        if (authCallback != null) {
                                                            authCallback.onSuccess(true);
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                        );
            }

            @Override
            public void onBillingServiceDisconnected() {
                if (authCallback != null) {
                    // A dropped connection is reported to the callback as a failure carrying a
                    // decoded message.
                    authCallback.onFailure(StringCodec.decode(new byte[]{},
new byte[]{}));
                }
            }
        });

    }

    /**
     * Does nothing and never calls the callback; purchases are started through signInWithToken
     * instead.
     */
    @Override
    public void signIn(Activity activity, String method, AuthCallback authCallback) {

    }

    /**
     * Launches the purchase flow for the offer carried in tag, which must be a
     * SubscriptionResponse.PriceData or the cast throws. When a purchase is cached, its token
     * turns the flow into a subscription replacement; otherwise the flow is a plain new purchase.
     * Success here only means the flow was launched. The real outcome arrives later in the
     * client's PurchasesUpdatedListener.
     */
    @Override
    public void signInWithToken(Activity activity, String token, Object tag, AuthCallback authCallback) {
        // Returns without calling the callback when there is no usable activity or no tag.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (tag == null) {
            return;
        }
        // Reset so that the report processPurchase sends for this flow carries an empty product
        // id, unless something assigns it before the purchase completes.
        pendingProductId = "";
        // Holds the purchase token of the first cached purchase, not a product id. It is an empty
        // string when the cache is empty, and that emptiness decides the branch below.
        String oldPurchaseToken = getFirstProductId();
        SubscriptionResponse.PriceData priceData = (SubscriptionResponse.PriceData) tag;

        // A PriceData whose product details were never loaded cannot start a flow, so the method
        // returns without calling the callback.
        if (priceData.getProductDetails() == null) return;

        if (!TextUtils.isEmpty(oldPurchaseToken)) {
            // Replacement branch: the old purchase token links the new purchase to the existing
            // subscription, and 5 is passed as the billing library's replacement-mode constant.
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(priceData.getProductDetails()).setOfferToken(priceData.getOfferToken()).build()
                    ))
                    .setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(oldPurchaseToken).setSubscriptionReplacementMode(5).build()
                    )
                    .build();
            billingClient.launchBillingFlow(activity, billingFlowParams);

        } else {
            // No cached purchase: a plain purchase of the chosen offer token, with no update
            // parameters.
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(priceData.getProductDetails()).setOfferToken(priceData.getOfferToken()).build()
                    ))
                    .build();
            billingClient.launchBillingFlow(activity, billingFlowParams);
        }


        if (authCallback != null) {
            authCallback.onSuccess(true);
        }
    }

    /**
     * Entry point used by the client's update listener; it forwards straight to processPurchase.
     */
    public static void handlePurchase(Purchase purchase) {
        processPurchase(purchase);
    }

    /**
     * Replaces both the persisted purchase JSON and the static cache with newPurchases, then
     * reports a transfer event. A non-empty list is converted record by record from each
     * purchase's original JSON. A null or empty list clears the preference and the cache and
     * reports an empty id with status 2. The cache is cleared before the copy, so passing the
     * static purchases list itself would leave it empty.
     */
    public static void storePurchases(List<Purchase> newPurchases, int storeType) {
        if (newPurchases != null && newPurchases.size() > 0) {
            List orders = new ArrayList();
            for (int i = 0; i < newPurchases.size(); i++) {
                String originalJson = (newPurchases.get(i)).getOriginalJson();
                orders.add(JsonUtils.fromJson(originalJson, SubscriptionRecord.class));
            }
            PreferenceHelper.putString(App.getContext(), PrefKeys.purchasesKey, JsonUtils.toJson(orders));
            BillingManager.purchases.clear();
            BillingManager.purchases.addAll(newPurchases);

            // Only the first record feeds the report. Auto-renewing maps to 1, anything else to 2.
            // With two purchases, the second is stored but produces no event here.
            SubscriptionRecord p = (SubscriptionRecord) orders.get(0);
            String index = p.getProductId();
            EventReporter.reportTransfer(index, 1, storeType, p.getPurchaseTime(), p.getAutoRenewing() ? 1 : 2, "1");
        } else {
            EventReporter.reportTransfer("", 2, storeType, 0, 2, "2");
            PreferenceHelper.putString(App.getContext(), PrefKeys.purchasesKey, "");
            BillingManager.purchases.clear();
        }
    }

    /**
     * Handles one purchase coming from a flow. It reports the purchase to the server, replaces the
     * stored cache with that purchase alone, and acknowledges it when it is PURCHASED and not yet
     * acknowledged. The steps run in this order because the server report needs the previously
     * stored list, which storePurchases overwrites a few lines later.
     */
    public static void processPurchase(Purchase purchase) {
        List orders = new ArrayList();

        List<Purchase> newPurchases = new ArrayList<>();
        String originalJson = purchase.getOriginalJson();
        SubscriptionRecord p = JsonUtils.fromJson(originalJson, SubscriptionRecord.class);
        orders.add(p);
        // Read before storePurchases rewrites the same key, so the server receives the earlier
        // list alongside the new order.
        String list = PreferenceHelper.getString(App.getContext(), PrefKeys.purchasesKey, "");
        ApiClient.reportPurchase(SettingsStore.getInstance().getAuthToken(),
                pendingProductId,
                list, JsonUtils.toJson(orders),
                new ApiCallback() {
                    @Override
                    public void onFailure(int code, String error) {
                    }

                    @Override
                    public void onSuccess(int code, String data) {
                        // Only a successful report posts the FlagHolder event; a failed report
                        // produces no signal at all.
                        EventBus.getInstance().post(new FlagHolder(0));
                    }
                }
        );
        newPurchases.add(purchase);
        // storeType 3 marks this source in the transfer report. Because the list holds only this
        // purchase, any other cached purchases are dropped from both the preference and the static
        // cache.
        storePurchases(newPurchases, 3);

        // Built before the state check but used only when an acknowledgement is sent. On an OK
        // result it re-queries active subscriptions and reports a transfer for each one, using the
        // first product id of each purchase. Any other result leads to no further call.
        AcknowledgePurchaseResponseListener ackListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (getClient() != null) {
                        getClient().queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                                , new PurchasesResponseListener() {
                                    @Override
                                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                                        if (purchases.size() > 0) {
                                            for (int i = 0; i < purchases.size(); i++) {

                                                Purchase purchase = purchases.get(i);
                                                String index = purchase.getProducts().get(0);
                                                EventReporter.reportTransfer(index, 1, 3, purchase.getPurchaseTime(), purchase.isAutoRenewing() ? 1 : 2, "1");
                                            }
                                        }
                                    }

                                });
                    }

                }
                System.out.println();
            }
        };

        // Pending and other states are stored and reported above but not acknowledged. An already
        // acknowledged purchase is skipped, so no purchase is acknowledged twice from here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // Acknowledge purchase if not already acknowledged
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient
                        .acknowledgePurchase(acknowledgePurchaseParams, ackListener);
            }
        }
    }

    /**
     * Connection listener that starts the catalogue load for the six subscription ids. It owns the
     * PriceData objects that the nested tasks fill in. It also owns the product ids of offers that
     * received discount data, which SubsPurchasesTask later compares against owned subscriptions
     * before returning subscriptionData through the callback.
     */
    public static class ProductLoadSetup implements BillingClientStateListener {

        /**
         * Ids of products that received discount data. An empty value means none was found, and
         * SubsPurchasesTask then clears that product's discount whenever any subscription exists.
         */
        private String monthProductId = "";
        private String yearProductId = "";
        private String familyMonthProductId = "";
        private final BillingManager billingManager;
        private final SubscriptionResponse.PriceData familyMonthData;
        /**
         * Period strings supplied by unregister. Each one is tried in turn against the multi-phase
         * offers of the month and year products.
         */
        private final List periods;
        private final SubscriptionResponse.PriceData monthData;
        private final SubscriptionResponse.PriceData yearData;
        private final SubscriptionResponse.PriceData weekData;
        private final SubscriptionResponse.PriceData familyYearData;
        private final SubscriptionResponse.PriceData familyWeekData;
        private final AuthCallback callback;
        private final SubscriptionResponse.Data subscriptionData;

        public ProductLoadSetup(BillingManager billingManager, SubscriptionResponse.PriceData familyMonthData, List periods, SubscriptionResponse.PriceData monthData, SubscriptionResponse.PriceData yearData, SubscriptionResponse.PriceData weekData, SubscriptionResponse.PriceData familyYearData, SubscriptionResponse.PriceData familyWeekData, AuthCallback callback, SubscriptionResponse.Data subscriptionData) {
            this.billingManager = billingManager;
            this.familyMonthData = familyMonthData;
            this.periods = periods;
            this.monthData = monthData;
            this.yearData = yearData;
            this.weekData = weekData;
            this.familyYearData = familyYearData;
            this.familyWeekData = familyWeekData;
            this.callback = callback;
            this.subscriptionData = subscriptionData;
        }

        /**
         * On an OK connection, asks for all six subscription products in one query; any other
         * result fails the callback with null. The response handler keeps a reference to this
         * setup, so later steps can write into its PriceData fields.
         */
        @Override
        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                ImmutableList productList = ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder().setProductId(Constants.yearSubsId).setProductType(BillingClient.ProductType.SUBS).build(),
                        QueryProductDetailsParams.Product.newBuilder().setProductId(Constants.monthSubsId).setProductType(BillingClient.ProductType.SUBS).build(),
                        QueryProductDetailsParams.Product.newBuilder().setProductId(Constants.familyMonthSubsId).setProductType(BillingClient.ProductType.SUBS).build(),
                        QueryProductDetailsParams.Product.newBuilder().setProductId(Constants.familyYearSubsId).setProductType(BillingClient.ProductType.SUBS).build(),
                        QueryProductDetailsParams.Product.newBuilder().setProductId(Constants.weekSubsId).setProductType(BillingClient.ProductType.SUBS).build(),
                        QueryProductDetailsParams.Product.newBuilder().setProductId(Constants.familyWeekSubsId).setProductType(BillingClient.ProductType.SUBS).build()
                );
                QueryProductDetailsParams queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(productList)
                                .build();
                ProductDetailsResponse productDetailsResponseListener = new ProductDetailsResponse(this);
                getClient().queryProductDetailsAsync(
                        queryProductDetailsParams,
                        productDetailsResponseListener);
            } else {
                if (callback != null) {
                    callback.onFailure(null);
                }
            }
        }


        /**
         * A disconnect at any point reports failure with a null message, even after the load has
         * begun.
         */
        @Override
        public void onBillingServiceDisconnected() {
            if (callback != null) {
                callback.onFailure(null);
            }
        }

        /**
         * Main-thread step that sorts each offer of each returned product into the matching
         * PriceData, then queries active subscriptions. Offers with more than one pricing phase
         * are handled as introductory offers and become discount data. Offers with a single phase
         * set the product's regular price, details and offer token.
         */
        public static class ProductDetailsTask implements Runnable {
            private final List productDetailsList;
            private final ProductDetailsResponse parent;

            public ProductDetailsTask(ProductDetailsResponse parent, @NonNull List<ProductDetails> productDetailsList) {
                this.productDetailsList = productDetailsList;
                this.parent = parent;
            }

            @Override
            public void run() {
                if (productDetailsList != null && productDetailsList.size() > 0) {
                    for (ProductDetails productDetails : (List<ProductDetails>) productDetailsList) {
                        List<ProductDetails.SubscriptionOfferDetails> subscriptionOffers = productDetails.getSubscriptionOfferDetails();
                        if (subscriptionOffers != null) {
                            for (ProductDetails.SubscriptionOfferDetails subscriptionOffer : subscriptionOffers) {
                                String subscriptionOfferToken = subscriptionOffer.getOfferToken();
                                List<ProductDetails.PricingPhase> pricingPhaseList = subscriptionOffer.getPricingPhases().getPricingPhaseList();
                                // For a single-phase offer, the first phase's price is the regular
                                // price. For a multi-phase offer, it is the introductory price.
                                String price = pricingPhaseList.get(0).getFormattedPrice();
                                // For a two-phase offer, such as a trial followed by a monthly
                                // charge, phase 0 gives the introductory period and price and
                                // phase 1 gives the recurring period and price, both as ISO 8601
                                // periods and display text.
                                if (pricingPhaseList.size() > 1) {
                                    String period = pricingPhaseList.get(0).getBillingPeriod();
                                    String price3 = pricingPhaseList.get(0).getFormattedPrice();
                                    String billingPeriod = pricingPhaseList.get(1).getBillingPeriod();
                                    // s is parseDuration's readable form of the first phase's
                                    // period. A matched phase below may recompute it.
                                    String s = formatDuration(parent.setup.billingManager,period);
                                    // Products whose lower-cased id contains the decoded marker,
                                    // and whose first phase has a period, take this path. Only the
                                    // family month id stores the PriceData built here.
                                    if (productDetails.getProductId().toLowerCase().contains(StringCodec.decode(new byte[]{},
                                            new byte[]{})) && !TextUtils.isEmpty(period)) {
                                        SubscriptionResponse.PriceData pdata = new SubscriptionResponse.PriceData();
                                        pdata.setpType("0");
                                        // cntNew joins the first-phase price and its readable
                                        // duration as price##duration. name is the unit of the
                                        // recurring period, and price is the recurring price from
                                        // phase 1.
                                        pdata.setCntNew(price3 + "##" + s);
                                        pdata.setName(formatPeriodUnit(parent.setup.billingManager,billingPeriod));
                                        pdata.setOfferToken(subscriptionOfferToken);
                                        pdata.setProductDetails(productDetails);
                                        pdata.setId(productDetails.getProductId());
                                        pdata.setShow("1");
                                        pdata.setPrice(pricingPhaseList.get(1).getFormattedPrice());

                                        if (TextUtils.equals(productDetails.getProductId(), Constants.familyMonthSubsId)) {

                                            parent.setup.familyMonthProductId = productDetails.getProductId();
                                            parent.setup.familyMonthData.setDiscountData(pdata);

                                        }


                                    } else {
                                        // Each period item can select a matching phase. When
                                        // several items match for the same product, each later one
                                        // overwrites the discount data set by the earlier one, so
                                        // the last match wins.
                                        for (String periodItem : (List<String>) parent.setup.periods) {
                                            // The stored products string is re-read for every
                                            // item. Which of the three matching rules applies
                                            // depends on what that string contains and, for the
                                            // first rule, on the enabled flag being off.
                                            String products = PreferenceHelper.getString(App.getApp(), PrefKeys.productsKey, "");
                                            boolean compathPrice = false;
                                            ProductDetails.PricingPhase matchedPhase = null;
                                            if (!TextUtils.isEmpty(products) && products.contains(StringCodec.decode(new byte[]{},
                                                    new byte[]{})) && !SettingsStore.getInstance().isEnabled()) {
                                                // First rule: only the year product can match, using
                                                // the phase whose formatted price equals a decoded
                                                // value.
                                                for (ProductDetails.PricingPhase p : pricingPhaseList) {
                                                    if (TextUtils.equals(StringCodec.decode(new byte[]{},
                                                            new byte[]{}), p.getFormattedPrice()) && (TextUtils.equals(productDetails.getProductId(), Constants.yearSubsId))) {
                                                        matchedPhase = p;
                                                        compathPrice = true;
                                                        break;
                                                    }
                                                }
                                            } else if (!TextUtils.isEmpty(products) && (products.contains(StringCodec.decode(new byte[]{},
                                                    new byte[]{})) || products.contains(StringCodec.decode(new byte[]{},
                                                    new byte[]{}))) ) {
                                                // Second rule: applies when either of two decoded
                                                // markers appears. Only the month product can match,
                                                // again by formatted price.
                                                for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                                                    if (TextUtils.equals(StringCodec.decode(new byte[]{},
                                                            new byte[]{}), pricingPhase.getFormattedPrice()) && (TextUtils.equals(productDetails.getProductId(), Constants.monthSubsId))) {
                                                        matchedPhase = pricingPhase;
                                                        compathPrice = true;
                                                        break;
                                                    }
                                                }
                                            } else {
                                                // Third rule: the item is split at dashes. When the
                                                // part before the first dash is empty and the
                                                // product is month or year, the part after it must
                                                // equal a phase's billing period; for example "-P1W"
                                                // splits into "" and "P1W". An item with an empty
                                                // leading part needs that second element, or s1[1]
                                                // is out of range.
                                                String[] s1 = periodItem.split("-");

                                                if ((TextUtils.equals("", s1[0]) && TextUtils.equals(productDetails.getProductId(), Constants.monthSubsId)) || (TextUtils.equals("", s1[0]) && TextUtils.equals(productDetails.getProductId(), Constants.yearSubsId))) {

                                                    String freePeriod = s1[1];
                                                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                                                        if (TextUtils.equals(freePeriod, pricingPhase.getBillingPeriod())) {
                                                            matchedPhase = pricingPhase;
                                                            compathPrice = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            // billing period of the matched pricing phase, empty when none matched
                                            String matchedPeriod = "";
                                            // A match replaces the intro price and duration with
                                            // the matched phase's values. When the price text
                                            // contains "free" in any case, the duration uses
                                            // parseTrialText's hyphenated wording instead.
                                            if (compathPrice) {

                                                matchedPeriod = matchedPhase.getBillingPeriod();
                                                price3 = matchedPhase.getFormattedPrice();
                                                billingPeriod = pricingPhaseList.get(1).getBillingPeriod();
                                                s = formatDuration(parent.setup.billingManager,matchedPeriod);
                                                if (!TextUtils.isEmpty(price3) && price3.toLowerCase().contains("free")) {
                                                    s = formatDiscountPeriod(parent.setup.billingManager,matchedPeriod);
                                                }


                                            }

                                            // Discount data is stored only for a matched phase and
                                            // only for ids without the decoded marker. Only the
                                            // month and year ids keep it, and each stored id is
                                            // recorded for SubsPurchasesTask.
                                            if (!TextUtils.isEmpty(matchedPeriod) && !productDetails.getProductId().contains(StringCodec.decode(new byte[]{},
                                                    new byte[]{}))) {
                                                SubscriptionResponse.PriceData pdata = new SubscriptionResponse.PriceData();
                                                pdata.setpType("0");
                                                pdata.setCntNew(price3 + "##" + s);
                                                pdata.setName(formatPeriodUnit(parent.setup.billingManager,billingPeriod));
                                                pdata.setOfferToken(subscriptionOfferToken);
                                                pdata.setProductDetails(productDetails);
                                                pdata.setId(productDetails.getProductId());
                                                pdata.setShow("1");
                                                pdata.setPrice(pricingPhaseList.get(1).getFormattedPrice());

                                                if (TextUtils.equals(productDetails.getProductId(), Constants.monthSubsId)) {
                                                    parent.setup.monthProductId = productDetails.getProductId();
                                                    parent.setup.monthData.setDiscountData(pdata);

                                                } else if (TextUtils.equals(productDetails.getProductId(), Constants.yearSubsId)) {
                                                    parent.setup.yearProductId = productDetails.getProductId();
                                                    parent.setup.yearData.setDiscountData(pdata);
                                                }
                                            }


                                        }
                                    }

                                } else {
                                    // Recurrence mode 1 is the billing library's
                                    // infinite-recurring value, so only plain recurring base
                                    // offers set the regular price; other single-phase offers are
                                    // skipped. If a product has several such offers, the last one
                                    // processed wins.
                                    if (pricingPhaseList.get(0).getRecurrenceMode() == 1) {

                                        if (TextUtils.equals(productDetails.getProductId(), Constants.monthSubsId)) {
                                            parent.setup.monthData.setPrice(price);
                                            parent.setup.monthData.setProductDetails(productDetails);
                                            parent.setup.monthData.setOfferToken(subscriptionOfferToken);
                                        } else if (TextUtils.equals(productDetails.getProductId(), Constants.yearSubsId)) {
                                            parent.setup.yearData.setPrice(price);
                                            parent.setup.yearData.setProductDetails(productDetails);
                                            parent.setup.yearData.setOfferToken(subscriptionOfferToken);
                                        } else if (TextUtils.equals(productDetails.getProductId(), Constants.weekSubsId)) {
                                            parent.setup.weekData.setPrice(price);
                                            parent.setup.weekData.setProductDetails(productDetails);
                                            parent.setup.weekData.setOfferToken(subscriptionOfferToken);
                                        } else if (TextUtils.equals(productDetails.getProductId(), Constants.familyYearSubsId)) {
                                            parent.setup.familyYearData.setPrice(price);
                                            parent.setup.familyYearData.setProductDetails(productDetails);
                                            parent.setup.familyYearData.setOfferToken(subscriptionOfferToken);
                                        } else if (TextUtils.equals(productDetails.getProductId(), Constants.familyMonthSubsId)) {
                                            parent.setup.familyMonthData.setPrice(price);
                                            parent.setup.familyMonthData.setProductDetails(productDetails);
                                            parent.setup.familyMonthData.setOfferToken(subscriptionOfferToken);

                                        } else if (TextUtils.equals(productDetails.getProductId(), Constants.familyWeekSubsId)) {
                                            parent.setup.familyWeekData.setPrice(price);
                                            parent.setup.familyWeekData.setProductDetails(productDetails);
                                            parent.setup.familyWeekData.setOfferToken(subscriptionOfferToken);
                                        }
                                    }
                                }

                            }
                        }

                    }


                    // The purchase query runs only after every product has been processed, so
                    // SubsPurchasesTask sees every discount id recorded above.
                    PurchasesResponseListener listener = new SubsPurchasesCallback(this);

                    getClient().
                            queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                                    , listener);

                } else {
                    // An empty details list fails the callback with null and skips the purchase
                    // query.
                    if (parent.setup.callback != null) {
                        parent.setup.callback.onFailure(null);
                    }
                }
            }

            /**
             * Receives the active-subscription result and moves it to the main thread, where the
             * discount cleanup and the final callback run.
             */
            public static class SubsPurchasesCallback implements PurchasesResponseListener {
                private final ProductDetailsTask parent;

                public SubsPurchasesCallback(ProductDetailsTask parent) {
                    this.parent = parent;
                }

                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {

                    List subsExists = list;

                    TaskRunner.runOnMain(new SubsPurchasesTask(this, subsExists));


                }

                /**
                 * Final step of the catalogue load. The chain parent.parent.parent.setup walks
                 * back through SubsPurchasesCallback, ProductDetailsTask and
                 * ProductDetailsResponse to the ProductLoadSetup that owns the data.
                 */
                public static class SubsPurchasesTask implements Runnable {
                    private final SubsPurchasesCallback parent;
                    private final List subsExists;

                    public SubsPurchasesTask(SubsPurchasesCallback parent, List subsExists) {
                        this.parent = parent;
                        this.subsExists = subsExists;
                    }

                    @Override
                    public void run() {

                        // With at least one subscription, the enabled flag follows whether any is
                        // PURCHASED. Discount data is cleared for each product that is owned or
                        // has no recorded discount id. Example: owning the month product with no
                        // yearly discount recorded clears the month and year discounts, and the
                        // family month one too if its id is empty.
                        if (subsExists.size() > 0) {
                            SettingsStore.getInstance().setEnabled(hasPurchased((List<Purchase>) subsExists));
                            for (int i = 0; i < subsExists.size(); i++) {
                                Purchase purchase = (Purchase) subsExists.get(i);
                                String id = purchase.getProducts().get(0);
                                if (TextUtils.equals(parent.parent.parent.setup.monthProductId, id) || TextUtils.isEmpty(parent.parent.parent.setup.monthProductId)) {
                                    parent.parent.parent.setup.monthData.setDiscountData(null);
                                }

                                if (TextUtils.equals(parent.parent.parent.setup.yearProductId, id) || TextUtils.isEmpty(parent.parent.parent.setup.yearProductId)) {
                                    parent.parent.parent.setup.yearData.setDiscountData(null);
                                }

                                if (TextUtils.equals(parent.parent.parent.setup.familyMonthProductId, id) || TextUtils.isEmpty(parent.parent.parent.setup.familyMonthProductId)) {
                                    parent.parent.parent.setup.familyMonthData.setDiscountData(null);


                                }

                            }
                        } else {
                            // No active subscription turns the flag off; the discount data stays
                            // as loaded.
                            SettingsStore.getInstance().setEnabled(false);
                        }
                        // subscriptionData holds the same PriceData objects the tasks filled, so
                        // the caller receives the loaded prices through it.
                        if (parent.parent.parent.setup.callback != null) {

                            parent.parent.parent.setup.callback.onSuccess(parent.parent.parent.setup.subscriptionData);
                        }
                    }
                }
            }
        }

        /**
         * Product-details listener that only hands the list to ProductDetailsTask on the main
         * thread, which keeps every PriceData write on that thread.
         */
        public static class ProductDetailsResponse implements ProductDetailsResponseListener {
            private final ProductLoadSetup setup;

            public ProductDetailsResponse(ProductLoadSetup setup) {
                this.setup = setup;
            }

            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                // Process the result.
                TaskRunner.runOnMain(new ProductDetailsTask(this, productDetailsList));
            }
        }
    }

    /**
     * Connection listener for purchase history. History records are converted and appended to the
     * list supplied by querySubscriptions, then passed to ActiveSubsCallback. A setup result other
     * than OK ends the chain without a callback. A disconnect calls the callback with whatever the
     * list holds at that moment.
     */
    public static class SubsSetupListener implements BillingClientStateListener {
        private final BillingManager billingManager;
        private final List purchaseList;
        private final ActiveSubsCallback callback;

        public SubsSetupListener(BillingManager billingManager, List purchaseList, ActiveSubsCallback callback) {
            this.billingManager = billingManager;
            this.purchaseList = purchaseList;
            this.callback = callback;
        }

        @Override
        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // SkuType.SUBS carries the same subscription type value as ProductType.SUBS used
                // elsewhere in this class.
                String subs = BillingClient.SkuType.SUBS;


                PurchaseHistoryResponseListener historyListener = new SubsPurchasesResponse(this);
                billingManager.getClient()
                        .queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType(subs).build()
                                , historyListener);


            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // The callback is invoked without a null check, so querySubscriptions needs a non-null
            // callback.
            callback.onSubsLoaded(purchaseList);
        }

        /**
         * Moves the history result to the main thread. The list may be null, and the task then
         * treats it like an empty result.
         */
        public static class SubsPurchasesResponse implements PurchaseHistoryResponseListener {
            private final SubsSetupListener purchaseCallback;

            public SubsPurchasesResponse(SubsSetupListener purchaseCallback) {
                this.purchaseCallback = purchaseCallback;
            }

            @Override
            public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> list) {

                List<PurchaseHistoryRecord> subsExists = list;
                TaskRunner.runOnMain(new SubsPurchasesTask(this, subsExists));
            }

            public static class SubsPurchasesTask implements Runnable {
                private final SubsPurchasesResponse response;
                private final List subsExists;

                public SubsPurchasesTask(SubsPurchasesResponse response, List subsExists) {
                    this.response = response;
                    this.subsExists = subsExists;
                }

                @Override
                public void run() {
                    // Each record becomes a SubscriptionRecord parsed from its original JSON and
                    // is appended in the order the billing library returned it. The callback fires
                    // whether or not anything was added.
                    if (subsExists != null && subsExists.size() > 0) {
                        for (int i = 0; i < subsExists.size(); i++) {
                            PurchaseHistoryRecord s = (PurchaseHistoryRecord) subsExists.get(i);


                            response.purchaseCallback.purchaseList.add(JsonUtils.fromJson(s.getOriginalJson(),SubscriptionRecord.class));
                        }

                    }
                    response.purchaseCallback.callback.onSubsLoaded(response.purchaseCallback.purchaseList);
                }
            }


        }
    }

    @Override
    public void register(Activity activity, String method, AuthCallback authCallback) {

    }

    /**
     * Loads the subscription catalogue. It builds one PriceData per product id inside a fresh
     * SubscriptionResponse.Data and starts ProductLoadSetup, which fills them and returns the Data
     * through authCallback. The local names do not match their ids: monthData holds the week id
     * and is stored as week. The argument order passes each object into the constructor slot for
     * its id, so the month slot receives the object holding the month id. With a null client,
     * nothing happens.
     */
    @Override
    public void unregister(AuthCallback authCallback) {

        SubscriptionResponse.Data subscriptionData = new SubscriptionResponse.Data();

        // Two period items: a fixed decoded one and the one chosen from selectedProductId.
        // ProductDetailsTask tries each of them in turn.
        List periods = new ArrayList();
        periods.add(StringCodec.decode(new byte[]{},
                new byte[]{}));
        periods.add(getSelectedPeriod());
        final SubscriptionResponse.PriceData monthData = new SubscriptionResponse.PriceData();
        monthData.setId(Constants.weekSubsId);
        monthData.setpType("0");
        subscriptionData.setWeek(monthData);

        final SubscriptionResponse.PriceData yearData = new SubscriptionResponse.PriceData();
        yearData.setId(Constants.monthSubsId);
        yearData.setpType("0");
        subscriptionData.setMonth(yearData);
        final SubscriptionResponse.PriceData weekData = new SubscriptionResponse.PriceData();
        weekData.setId(Constants.yearSubsId);
        weekData.setpType("0");
        subscriptionData.setYear(weekData);
        final SubscriptionResponse.PriceData familyMonthData = new SubscriptionResponse.PriceData();

        familyMonthData.setId(Constants.familyMonthSubsId);
        familyMonthData.setpType("0");
        subscriptionData.setFamilyMonth(familyMonthData);
        final SubscriptionResponse.PriceData familyYearData = new SubscriptionResponse.PriceData();
        familyYearData.setId(Constants.familyYearSubsId);
        familyYearData.setpType("0");
        subscriptionData.setFamilyYear(familyYearData);
        final SubscriptionResponse.PriceData familyWeekData = new SubscriptionResponse.PriceData();

        familyWeekData.setId(Constants.familyWeekSubsId);
        familyWeekData.setpType("0");
        subscriptionData.setFamilyWeek(familyWeekData);

        if (billingClient != null) {
            billingClient.startConnection(new ProductLoadSetup(
                    this,
                    familyMonthData,
                    periods,
                    yearData,
                    weekData,
                    monthData,
                    familyYearData,
                    familyWeekData,
                    authCallback,
                    subscriptionData));
        }
    }

    /**
     * Opens a decoded link through StoragePaths and reports success right away, without waiting
     * for any result.
     */
    @Override
    public void linkAccount(Activity activity, String method, AuthCallback authCallback) {

        StoragePaths.openUrl(activity, StringCodec.decode(new byte[]{},
new byte[]{}));
        if (authCallback != null) {
            authCallback.onSuccess(true);
        }
    }

    /**
     * Collects the user's subscription purchase history into a fresh list and delivers it through
     * the callback on the main thread. With a null client, the callback is not called.
     */
    public void querySubscriptions(ActiveSubsCallback callback) {
        if (billingClient != null) {
            List list = new ArrayList<>();
            SubsSetupListener subsSetupListener = new SubsSetupListener(this, list, callback);
            billingClient.startConnection(subsSetupListener);
        }
    }

    /**
     * Maps selectedProductId to a period string by comparing it with decoded ids, starting from a
     * decoded default. The first matching branch wins, the first branch accepts either of two ids,
     * and an id that matches none returns the default.
     */
    public String getSelectedPeriod() {
        String period = StringCodec.decode(new byte[]{},
                new byte[]{});
        if (TextUtils.equals(this.selectedProductId, StringCodec.decode(new byte[]{},
                new byte[]{}))
                || TextUtils.equals(this.selectedProductId, StringCodec.decode(new byte[]{},
                new byte[]{}))) {
            period = StringCodec.decode(new byte[]{},
                    new byte[]{});
        } else if (TextUtils.equals(this.selectedProductId, StringCodec.decode(new byte[]{},
new byte[]{}))) {
            period = StringCodec.decode(new byte[]{},
                    new byte[]{});
        } else if (TextUtils.equals(this.selectedProductId, StringCodec.decode(new byte[]{},
                new byte[]{}))) {
            period = StringCodec.decode(new byte[]{},
                    new byte[]{});
        } else if (TextUtils.equals(this.selectedProductId, StringCodec.decode(new byte[]{},
new byte[]{}))) {
            period = StringCodec.decode(new byte[]{},
                    new byte[]{});
        } else if (TextUtils.equals(this.selectedProductId, StringCodec.decode(new byte[]{},
new byte[]{}))) {
            period = StringCodec.decode(new byte[]{},
                    new byte[]{});
        } else if (TextUtils.equals(this.selectedProductId, StringCodec.decode(new byte[]{},
                new byte[]{}))) {
            period = StringCodec.decode(new byte[]{},
                    new byte[]{});
        }

        return period;
    }

    /**
     * Looks up a single subscription product and returns a PriceData for it through authCallback.
     * The PriceData starts with only its id set, so a product without a qualifying trial offer
     * comes back with just that id.
     */
    public void fetchProductDetails(String productId, AuthCallback authCallback) {

        final SubscriptionResponse.PriceData priceData = new SubscriptionResponse.PriceData();

        priceData.setId(productId);
        if (billingClient != null) {
            billingClient.startConnection(new SingleProductSetup(this, authCallback, productId, priceData));
        }

    }

    /**
     * Static accessor used by the listeners; it returns null until getInstance has run.
     */
    public static BillingClient getClient() {
        return billingClient;
    }

    /**
     * True when any purchase in the list is PURCHASED. A null list, or a list of only pending
     * purchases, gives false, and the callers write that result into the enabled flag.
     */
    private static boolean hasPurchased(List<Purchase> list) {
        if (list == null) {
            return false;
        }
        for (Purchase purchase : list) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns an ISO 8601 billing period into readable text by reading a single digit at index 1 and
     * the unit letter at index 2. A count above 1 gets the plural wording; a count of 1 gets the
     * "st" form, such as "1st Month". Only one-digit counts fit: with two digits, the second digit
     * is taken as the unit. A non-digit at index 1 makes Integer.valueOf throw. An empty or null
     * period gives an empty string.
     */
    private String parseDuration(String freeTrial) {
        if(TextUtils.isEmpty(freeTrial)){
            return "";
        }
        char s = freeTrial.charAt(1);
        char s2 = freeTrial.charAt(2);
        String count = String.valueOf(s);
        int value = Integer.valueOf(count);
        String unit = "";
        if (TextUtils.equals(s2 + "", "")) {
            unit = count + (value > 1 ? " Days" : "st Day");
        } else if (TextUtils.equals(s2 + "", "")) {
            unit = count + (value > 1 ? " Months" : "st Month");
        } else if (TextUtils.equals(s2 + "", "")) {
            unit = count + (value > 1 ? " Years" : "st Year");
        } else if (TextUtils.equals(s2 + "", "")) {
            unit = value == 1 ? StringCodec.decode(new byte[]{},
                    new byte[]{}) : count + (value > 1 ? " Weeks" : "");
        }
        return unit;
    }


    /**
     * Returns a unit word chosen by the letter at index 2 of the recurring period, or an empty
     * string when no branch matches. There is no empty check, so a null or shorter period throws.
     */
    private String parseUnit(String s3) {
        char s2 = s3.charAt(2);
        String unit = "";

        if (TextUtils.equals(s2 + "", "")) {
            unit = "month";
        } else if (TextUtils.equals(s2 + "", "")) {
            unit = "year";
        } else if (TextUtils.equals(s2 + "", "")) {
            unit = "";
        }
        return unit;
    }

    /**
     * These static wrappers let the nested static classes reach the private parsers through the
     * manager they hold, so that manager must be non-null.
     */
    public static String formatDuration(BillingManager billingManager,String billingPeriod) {
        return billingManager.parseDuration(billingPeriod);
    }
    public static String formatPeriodUnit(BillingManager billingManager ,String billingPeriod) {
        return billingManager.parseUnit(billingPeriod);
    }

    /**
     * Used when a matched phase's price text reads free. Its wording joins the count and unit with
     * a hyphen, as in "3-Day".
     */
    public static String formatDiscountPeriod(BillingManager billingManager ,String billingPeriod) {
        return billingManager.parseTrialText(billingPeriod);
    }

    public static String formatFreeTrial(BillingManager billingManager,String billingPeriod) {
        return billingManager.parseDaysText(billingPeriod);
    }


    /**
     * Expresses a trial length in days, counting a month as 30 days, a year as 365 and a week as
     * 7. A count of 2 in the month branch yields "60 Days". It follows the same index rules as
     * parseDuration and is used only for the free-days field in SingleProductTask.
     */
    private String parseDaysText(String freeTrial) {
        if(TextUtils.isEmpty(freeTrial)){
            return "";
        }
        char s = freeTrial.charAt(1);
        char s2 = freeTrial.charAt(2);
        String count = String.valueOf(s);
        int value = Integer.valueOf(count);
        String unit = "";

        if (TextUtils.equals(s2 + "", "")) {
            unit = count + (value > 1 ? " Days" : "st Day");
        } else if (TextUtils.equals(s2 + "", "")) {
            unit = 30 * value + " Days";
        } else if (TextUtils.equals(s2 + "", "")) {
            unit = 365 * value + " Days";
        } else if (TextUtils.equals(s2 + "", "")) {
            unit = 7 * value + " Days";
        }

        return unit;
    }

    /**
     * Reads the period the same way as parseDuration, but uses hyphenated plurals; a count of 1
     * still takes the "st" form.
     */
    private String parseTrialText(String freeTrial) {
        if(TextUtils.isEmpty(freeTrial)){
            return "";
        }
        char s = freeTrial.charAt(1);
        char s2 = freeTrial.charAt(2);
        String count = String.valueOf(s);
        int value = Integer.valueOf(count);
        String unit = "";

        if (TextUtils.equals(s2 + "", "")) {
            unit = count + (value > 1 ? "-Day" : "st Day");
        } else if (TextUtils.equals(s2 + "", "")) {
            unit = count + (value > 1 ? "-Month" : "st Month");
        } else if (TextUtils.equals(s2 + "", "")) {
            unit = count + (value > 1 ? "-Year" : "st Year");
        } else if (TextUtils.equals(s2 + "", "")) {
            unit = count + (value > 1 ? "" : "");
        }


        return unit;

    }

    /**
     * Receives the purchase history records that querySubscriptions collects, on the main thread.
     */
    public interface ActiveSubsCallback {
        void onSubsLoaded(List<SubscriptionRecord> purchaseList);
    }

    /**
     * Returns the first cached purchase, or null when the cache is empty.
     */
    public Purchase getFirstPurchase() {
        if (purchases.size() < 1) {
            return null;
        }


        return purchases.get(0);
    }

    /**
     * Returns the first cached purchase's token rather than a product id, or an empty string for
     * an empty cache. signInWithToken uses it as the old token for a replacement.
     */
    public String getFirstProductId() {
        if (purchases.size() < 1) {
            return "";
        }


        return purchases.get(0).getPurchaseToken();
    }

    /**
     * Returns the static list itself, so a caller's changes alter the shared cache.
     */
    public List<Purchase> getPurchases() {
        return purchases;
    }

    /**
     * Connection listener for fetchProductDetails. It queries one subscription product and hands
     * the details to SingleProductTask on the main thread, which fills the PriceData passed in.
     */
    public static class SingleProductSetup implements BillingClientStateListener {

        private final BillingManager billingManager;
        private final AuthCallback callback;
        private final String productId;
        private final SubscriptionResponse.PriceData productData;

        public SingleProductSetup(BillingManager billingManager, AuthCallback callback, String productId, SubscriptionResponse.PriceData priceData) {
            this.billingManager = billingManager;
            this.callback = callback;
            this.productId = productId;
            this.productData = priceData;
        }

        @Override
        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                ImmutableList productList = ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build());
                QueryProductDetailsParams queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(productList)
                                .build();
                SingleProductResponse productDetailsResponseListener = new SingleProductResponse(this);
                getClient().queryProductDetailsAsync(
                        queryProductDetailsParams,
                        productDetailsResponseListener);
            } else {
                if (callback != null) {
                    callback.onFailure(null);
                }
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            if (callback != null) {
                callback.onFailure(null);
            }
        }


        public static class SingleProductResponse implements ProductDetailsResponseListener {
            private final SingleProductSetup setup;

            public SingleProductResponse(SingleProductSetup setup) {
                this.setup = setup;
            }

            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                TaskRunner.runOnMain(new SingleProductTask(this, productDetailsList));
            }

            public static class SingleProductTask implements Runnable {
                private final List productDetailsList;
                private final SingleProductResponse parent;

                public SingleProductTask(SingleProductResponse parent, List productDetailsList) {
                    this.parent = parent;
                    this.productDetailsList = productDetailsList;
                }

                /**
                 * Fills productData from an offer only when three conditions hold: its first phase
                 * has recurrence mode 2, the billing library's finite-recurring value; it has
                 * exactly two phases; and the first phase's formatted price is exactly "Free".
                 * That comparison is case-sensitive. A later qualifying offer overwrites an
                 * earlier one. Success is reported for any non-empty list, even when no offer
                 * qualified.
                 */
                @Override
                public void run() {
                    if (productDetailsList != null && productDetailsList.size() > 0) {
                        for (ProductDetails productDetails : (List<ProductDetails>) productDetailsList) {
                            List<ProductDetails.SubscriptionOfferDetails> subscriptionOffers = productDetails.getSubscriptionOfferDetails();
                            if (subscriptionOffers != null) {
                                for (ProductDetails.SubscriptionOfferDetails subscriptionOffer : subscriptionOffers) {
                                    String subscriptionOfferToken = subscriptionOffer.getOfferToken();
                                    List<ProductDetails.PricingPhase> pricingPhaseList = subscriptionOffer.getPricingPhases().getPricingPhaseList();

                                    if (pricingPhaseList.size() > 0) {
                                        int type = pricingPhaseList.get(0).getRecurrenceMode();
                                        if (type == 2) {
                                            //free trail
                                            if (pricingPhaseList.size() == 2) {

                                                String price = pricingPhaseList.get(0).getFormattedPrice();
                                                if (TextUtils.equals(price, "Free")) {

                                                    String freeTrial = pricingPhaseList.get(0).getBillingPeriod();
                                                    // freeDays holds the trial length in days from
                                                    // parseDaysText. cntNew joins the trial price and
                                                    // parseDuration's text for the same period with
                                                    // "##".
                                                    String trialDays = BillingManager.formatFreeTrial(parent.setup.billingManager, freeTrial);
                                                    String price2 = pricingPhaseList.get(0).getFormattedPrice();
                                                    String billingPeriod = pricingPhaseList.get(1).getBillingPeriod();
                                                    String s = formatDuration(parent.setup.billingManager, freeTrial);

                                                    parent.setup.productData.setFreeDays(trialDays);
                                                    parent.setup.productData.setCntNew(price2 + "##" + s);
                                                    parent.setup.productData.setName(formatPeriodUnit(parent.setup.billingManager, billingPeriod));
                                                    parent.setup.productData.setOfferToken(subscriptionOfferToken);
                                                    parent.setup.productData.setProductDetails(productDetails);
                                                    parent.setup.productData.setId(productDetails.getProductId());
                                                    // price is the first phase's text, which is "Free"
                                                    // here, not the recurring charge from phase 1.
                                                    parent.setup.productData.setPrice(price2);


                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (parent.setup.callback != null) {
                            parent.setup.callback.onSuccess(parent.setup.productData);
                        }

                    } else {
                        // An empty details list fails the callback with null.
                        if (parent.setup.callback != null) {
                            parent.setup.callback.onFailure(null);
                        }
                    }
                }
            }
        }
    }

}
