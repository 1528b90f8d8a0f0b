/*
 * Wraps a Play Billing client for one activity: it connects when constructed, passes purchase
 * updates to registered listeners, looks up owned purchases and starts subscription purchase or
 * replacement flows. A purchase starts with launchPurchaseFlow, which first needs queryPurchases
 * to return a list. It then asks for product details and hands them to launchBillingFlow, which
 * either buys fresh or replaces the first owned purchase. The result of a started flow arrives
 * through onPurchasesUpdated, so screens must call addListener before buying and removeListener
 * afterwards.
 */
package billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import app.event.EventRelay
import app.event.StringBusEvent
import logging.ErrorLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.history2.CommonPrefs
import tv.every.delishkitchen.R

/**
 * 購入を管理するクラス
 */
class BillingManager(private val activity: Activity) : PurchasesUpdatedListener, KoinComponent {
    /**
     * Lazy, but the init block reads it during construction, so the client is built and starts
     * connecting as soon as the manager exists; setListener(this) routes every purchase update to
     * onPurchasesUpdated.
     */
    private val billingClient by lazy {
        BillingClient.newBuilder(activity)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    /**
     * A plain list: a listener added twice is called twice, and removeListener drops only its
     * first occurrence.
     */
    private val listeners = mutableListOf<PurchasesUpdatedListener>()
    /**
     * Callbacks here run once with the setup result in onBillingSetupFinished and are then
     * dropped.
     */
    private val pendingListeners = mutableListOf<(BillingResult) -> Unit>()
    val repository: CommonPrefs by inject()

    /**
     * 購入の更新を受け取るリスナー
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Forwards the same result and purchase list, which may be null, to each listener in the
        // order it was added.
        listeners.forEach { listener ->
            listener.onPurchasesUpdated(billingResult, purchases)
        }
    }

    /**
     * 購入の更新を受け取るリスナーを追加する
     */
    fun addListener(listener: PurchasesUpdatedListener) {
        listeners.add(listener)
    }

    /**
     * 購入の更新を受け取るリスナーを削除する
     */
    fun removeListener(listener: PurchasesUpdatedListener) {
        listeners.remove(listener)
    }

    /**
     * Launch purchase flow for a subscription
     */
    suspend fun launchPurchaseFlow(productId: String, productType: String) {
        // A null result means the client was not ready or the query failed, not that nothing is
        // owned; an empty list continues as a first purchase.
        val purchases = queryPurchases(productType)
        if (purchases == null) {
            // The account error reaches the user as a snackbar event on the main-thread bus, and
            // no product lookup is made.
            EventRelay.INSTANCE.mainThreadBus.post(
                StringBusEvent(
                    "SHOW_SNACKBAR",
                    activity.getString(R.string.premium_purchase_account_error)
                )
            )
            return
        }
        // Requests details for just the one product id and type.
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            )
        ).build()

        // The rest runs in the library's callback, so launchPurchaseFlow returns before the
        // purchase screen appears.
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            launchBillingFlow(purchases, billingResult, productDetailsList)
        }
    }

    private fun launchBillingFlow(
        purchases: List<Purchase>,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // Only the first returned product is used; with none, the method returns silently whatever
        // the response code.
        val productDetails = productDetailsList.getOrNull(0) ?: return

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Takes the first subscription offer's token; if the product has no subscription
                // offers, the token is null and the product list below stays empty.
                val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken
                val productDetailsParamsList = if (offerToken != null) {
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerToken)
                            .build()
                    )
                } else {
                    listOf()
                }

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)

                // Example: owning subscription A and buying B sends A's token as the old purchase
                // with WITH_TIME_PRORATION, so the switch to B takes effect at once with A's
                // unused time prorated; owning nothing builds a plain purchase.
                if (purchases.getOrNull(0) == null) {
                    billingFlowParams.build()
                } else {
                    // 既存の購入からの切り替え
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(purchases[0].purchaseToken)
                                .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                                .build()
                        ).build()
                }.also {
                    // フロー起動
                    val launchResult = billingClient.launchBillingFlow(activity, it)
                    // Only a failure to open the flow is logged here; the purchase outcome arrives
                    // later in onPurchasesUpdated.
                    if (launchResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        val ex = Exception("launchBillingFlow :failure. - responseCode ${launchResult.responseCode}")
                        ErrorLogger.error(ex)
                    }
                }
            }

            else -> {
                // A non-OK product details response ends the attempt; it is logged and the user
                // sees nothing.
                val ex = Exception("startPurchaseFlow :failure. - responseCode ${billingResult.responseCode}")
                ErrorLogger.error(ex)
            }
        }
    }

    /**
     * 初期化時にBillingClientとサービスを接続する
     */
    init {
        // BillingClient 接続開始
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {

                // Pending callbacks run and are cleared before the response code is checked, so
                // they also receive failed results.
                pendingListeners.forEach { it(billingResult) }
                pendingListeners.clear()

                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK ->
                        ErrorLogger.info("onBillingSetupFinished() response: ${billingResult.responseCode}")

                    else ->
                        ErrorLogger.warn("onBillingSetupFinished() error code: ${billingResult.responseCode}")
                }
            }

            // Only logged; while disconnected, isReady is false and queryPurchases returns null.
            override fun onBillingServiceDisconnected() {
                ErrorLogger.log("onBillingServiceDisconnected() service disconnected.")
            }
        })
    }

    /**
     * 購入情報遅延処理
     */
    suspend fun queryPurchases(itemType: String = BillingClient.ProductType.SUBS): List<Purchase>? {
        // The flag is cleared at the start of every call, before the ready check, so it ends up
        // false even when the query fails.
        repository.isPurchaseCheckUser = false

        // An unready client cannot answer, so the method logs and returns null, which callers
        // treat as a failed lookup.
        if (!billingClient.isReady) {
            ErrorLogger.error(Exception("getPurchases :failure. - billingClient isNotReady"))
            return null
        }
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(itemType).build()

        // 購入状態を問い合わせる
        val purchasesResult =
            billingClient.queryPurchasesAsync(params)

        // The call suspends until the library answers; OK yields the purchase list, possibly
        // empty, and any other code yields null.
        return when (purchasesResult.billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                ErrorLogger.info("queryPurchasesAsync() response: ${purchasesResult.billingResult.responseCode}")
                purchasesResult.purchasesList // 購入情報を返す
            }

            else -> {
                ErrorLogger.info("queryPurchasesAsync() error code: ${purchasesResult.billingResult.responseCode}")
                null
            }
        }
    }

    /**
     * Wrapper fun for BillingClient.queryPurchaseHistoryAsync
     */
    fun queryPurchaseHistory(
        itemType: String,
        listener: PurchaseHistoryResponseListener
    ) {
        // Results go straight to the caller's listener, without touching the registered listeners
        // or the preferences flag.
        val params = QueryPurchaseHistoryParams.newBuilder().setProductType(itemType).build()
        billingClient.queryPurchaseHistoryAsync(params, listener)
    }
}
