/*
 * Wraps the Play Billing client in a single shared instance that tracks whether the user owns a
 * pro purchase and caches product details used to launch purchases. startConnect opens the
 * connection. When setup finishes, billingSetup requests details for every id in SKU_IDS under
 * both "subs" and "inapp", reads the in-app purchase history, and a silent restore runs. Product
 * details reach skuDetailsState through onSkuDetailsResponse. New purchases arrive through
 * onPurchasesUpdated, which passes each one to handlePurchase. Nothing in this class ever sets
 * proState back to false.
 */
package com.dalvanex.picturewidget.common

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The context may be null, but every billing call needs it, because the lazy billingClient
 * force-unwraps it on first use.
 */
class BillingManager private constructor(val context: Context?) {
    var proState = MutableLiveData(false)
    var skuDetailsState = MutableLiveData<HashMap<String, SkuDetails>>(HashMap())
    /**
     * Set to true as soon as the purchase history callback fires, whether or not any records came
     * back.
     */
    var isProStateLoaded: Boolean? = false
    val purchasesUpdatedListener: PurchasesUpdatedListener = PurchaseUpdateListener(this)

    /**
     * Built on first access with purchasesUpdatedListener attached, and every later call shares
     * this one client.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context!!).setListener(purchasesUpdatedListener).enablePendingPurchases().build()
    }

    private fun onAcknowledgeResult(billingResult: BillingResult) {
        //do not handle
    }

    /**
     * A non-zero setup code skips all detail and history queries, but startConnect still runs
     * restore(false) afterwards.
     */
    private fun billingSetup(billingResult: BillingResult) {
        if (billingResult.responseCode != 0) {
            return
        }
        querySkuDetailsAsync("subs", SKU_IDS)
        querySkuDetailsAsync("inapp", SKU_IDS)
        queryPurchasesHistory()
    }

    /**
     * Only non-pending purchases count. They post true to proState, since this runs on a
     * background coroutine, and are acknowledged on IO if not yet acknowledged, with the result
     * ignored. Pending purchases change nothing.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        val pendingStatus = if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
            1
        } else {
            2
        }

        if (pendingStatus == 1) {
            proState.postValue(true)
            return withContext(Dispatchers.IO) {
                if (!purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    billingClient.acknowledgePurchase(params) { onAcknowledgeResult(it) }
                }
            }
        }
    }


    private fun queryPurchasesHistory() {
        val client = billingClient
        // Any record whose purchaseState is not 4 marks pro, and a missing field reads as 1. For
        // example, records with states 4 and 1 still set proState to true.
        val listener = PurchaseHistoryResponseListener { _, list ->
            isProStateLoaded = true
            if (list.isNullOrEmpty() || list.isEmpty()) {
                return@PurchaseHistoryResponseListener
            }
            list.forEach {
                val p = JSONObject(it.originalJson).optInt("purchaseState", 1)
                if (p != 4) {
                    if (proState.value == false) {
                        proState.value = true
                    }
                }
            }
        }
        client.queryPurchaseHistoryAsync("inapp", listener)
    }

    private fun querySkuDetailsAsync(skuType: String, skuIds: List<String>) {
        val ss = ArrayList(skuIds)
        val params = SkuDetailsParams.newBuilder().setSkusList(ss).setType(skuType).build()
        // Details results go to a new PurchaseUpdateListener wrapping this manager, not to
        // purchasesUpdatedListener.
        billingClient.querySkuDetailsAsync(params, PurchaseUpdateListener(this))
    }

    /**
     * Suspends until the callback arrives. It resumes with true if any returned purchase is not
     * pending, and false for an empty list; the response code is not checked.
     */
    suspend fun queryPurchases(skuType: String?) = suspendCoroutine<Boolean> { continuation ->
        val isResumed = AtomicBoolean(false)
        val listener = PurchasesResponseListener { result, purchases ->
            if (isResumed.compareAndSet(false, true)) {  // 避免重复多次调用 continuation.resume() 方法引起崩溃
                if (purchases.isNotEmpty()) {
                    val isPro = purchases.any { p ->
                        p.purchaseState != Purchase.PurchaseState.PENDING
                    }
                    continuation.resume(isPro)
                } else {
                    continuation.resume(false)
                }
            }
        }
        billingClient.queryPurchasesAsync(skuType, listener)
    }

    /**
     * If pro is already known and a toast is wanted, this only shows success. Otherwise it queries
     * both types in parallel on the main dispatcher. With showToast false it always queries, even
     * when already pro. Any exception ends the restore without a toast.
     */
    suspend fun restore(showToast: Boolean = true) {
        context ?: return
        if (proState.value == true && showToast) {
            Toast.makeText(context, R.string.pro_restore_success, Toast.LENGTH_SHORT).show()
        } else {
            withContext(Dispatchers.Main) {
                try {
                    coroutineScope {
                        val inapp = async { queryPurchases("inapp") }
                        val sub = async { queryPurchases("subs") }
                        // With inapp returning true, sub is never awaited here, though
                        // coroutineScope still waits for it to finish. With inapp false and sub
                        // true, the result is true.
                        val isRestoreSuc = (inapp.await() || sub.await())
                        if (isRestoreSuc) {
                            if (proState.value == false) {
                                proState.value = true
                            }
                            if (showToast) {
                                Toast.makeText(context, R.string.pro_restore_success, Toast.LENGTH_SHORT).show()
                            }
                        } else if (showToast) {
                            Toast.makeText(context, R.string.pro_restore_fail, Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }

    /**
     * Skipped when the client is already ready. Each finished setup, successful or not, launches a
     * silent restore on GlobalScope.
     */
    fun startConnect() {
        if (!billingClient.isReady) {
            val client = billingClient
            val listener = object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    billingSetup(billingResult)
                    GlobalScope.launch {
                        restore(false)
                    }
                }
            }
            client.startConnection(listener)
        }
    }

    /**
     * Does nothing until details for skuId have been cached by the queries started in
     * billingSetup.
     */
    fun startPurch(activity: Activity, skuId: String) {
        this.skuDetailsState.value?.get(skuId)?.let {
            val flowParams = BillingFlowParams.newBuilder().setSkuDetails(it).build()
            billingClient.launchBillingFlow(activity, flowParams)
        }
    }

    companion object {
        val SKU_ID_ONE_TIME = "one_time_purchase"
        val SKU_ID_ONE_TIME_NEW = "one_time_purchase_new"
        val SKU_ID_YEARLY_PRO = "yearly_pro"
        val SKU_ID_MONTHLY_PRO = "monthly_pro"

        /**
         * billingSetup queries these ids under both the "subs" and the "inapp" type.
         */
        val SKU_IDS = arrayListOf(SKU_ID_ONE_TIME, SKU_ID_MONTHLY_PRO, SKU_ID_YEARLY_PRO, SKU_ID_ONE_TIME_NEW)
        
        @Volatile
        private var instance: BillingManager? = null

        /**
         * Double-checked locking: the first caller's context is kept for the life of the process,
         * and contexts passed later are ignored.
         */
        fun getInstance(context: Context): BillingManager {
            return instance ?: synchronized(this) {
                instance ?: BillingManager(context).also { instance = it }
            }
        }

        @JvmStatic
        fun onSkuDetailsResponse(manager: BillingManager, billingResult: BillingResult, skuDetails: List<SkuDetails>?) {
            if (billingResult.responseCode != 0) {
                return
            }
            val skuDetailedType = skuDetails ?: emptyList()
            if (skuDetailedType.isEmpty() || skuDetails == null) return
            skuDetails.forEach {
                val skuId = it.sku
                if (skuId.isNotEmpty() && manager.skuDetailsState.value?.get(skuId) == null) {
                    manager.skuDetailsState.value?.put(skuId, it)
                    manager.skuDetailsState.postValue(manager.skuDetailsState.value)
                }
            }
        }

        @JvmStatic
        fun onPurchasesUpdated(manager: BillingManager, billingResult: BillingResult, purchases: List<Purchase>?) {
            // -1: service disconnected, 0: ok
            val responseCode = billingResult.responseCode
            if (responseCode != -1) {
                if (responseCode == 0 && purchases != null) {
                    purchases.forEach { purchase ->
                        GlobalScope.launch {
                            manager.handlePurchase(purchase)
                        }
                    }
                }
            } else {
                manager.startConnect()
            }
        }
    }
}
