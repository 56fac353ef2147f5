// Library internals that the decompiler merged or inlined into BillingManager.kt; the mended file calls
// the library's public API instead. Kept verbatim from the first commit, not built.
// ---- first commit, lines 105-145 ----
                    val params = w8.a_2()
                    params.g = purchaseToken
                    val listener = AcknowledgeResultListener()
                    val billingClientImpl = client as c_2
                    val logger: o_2
                    val result: f_2
                    val entry: k2_2
                    if (!billingClientImpl.a()) {
                        logger = billingClientImpl.f
                        result = p_2.k
                        entry = n_2.b(2, 3, result)
                        (logger as e_2).K(entry)
                        onAcknowledgeResult(result)
                    } else if (TextUtils.isEmpty(params.g)) {
                        r.e("BillingClient", "Please provide a valid purchase token.")
                        logger = billingClientImpl.f
                        result = p_2.h
                        entry = n_2.b(26, 3, result)
                        (logger as e_2).K(entry)
                        onAcknowledgeResult(result)
                    } else if (!billingClientImpl.l) {
                        logger = billingClientImpl.f
                        result = p_2.b
                        entry = n_2.b(27, 3, result)
                        (logger as e_2).K(entry)
                        onAcknowledgeResult(result)
                    } else if (billingClientImpl.f(
                            k_2(billingClientImpl, params, listener, 3),
                            30000L,
                            j_2(billingClientImpl, listener, 12),
                            billingClientImpl.b()
                        ) == null
                    ) {
                        result = billingClientImpl.d()
                        logger = billingClientImpl.f
                        entry = n_2.b(25, 3, result)
                        (logger as e_2).K(entry)
                        onAcknowledgeResult(result)
                    }
                }
            }
// ---- first commit, lines 166-189 ----
        val billingClientImpl = client as c_2
        val logger: o_2
        val result: f_2
        val reason: Int
        if (!billingClientImpl.a()) {
            logger = billingClientImpl.f
            result = p_2.k
            reason = 2
        } else {
            if (billingClientImpl.f(
                    k_2(billingClientImpl, "inapp", listener, 1),
                    30000L,
                    j_2(billingClientImpl, listener, 10),
                    billingClientImpl.b()
                ) != null
            ) {
                return
            }
            result = billingClientImpl.d()
            logger = billingClientImpl.f
            reason = 25
        }
        (logger as e_2).K(n_2.b(reason, 11, result))
        listener.onPurchaseHistoryResponse(result, null)
// ---- first commit, lines 199-229 ----
        val billingClientImpl = client as c_2
        val logger: o_2
        val result: f_2
        val reason: Int
        if (!billingClientImpl.a()) {
            logger = billingClientImpl.f
            result = p_2.k
            reason = 2
        } else {
            if (!TextUtils.isEmpty(skuType)) {
                if (billingClientImpl.f(
                        t3_2(billingClientImpl, skuType, ss, listener),
                        30000L,
                        j_2(billingClientImpl, listener, 14),
                        billingClientImpl.b()
                    ) == null
                ) {
                    val timeoutResult = billingClientImpl.d()
                    (billingClientImpl.f as e_2).K(n_2.b(25, 8, timeoutResult))
                    listener.a(timeoutResult, null)
                }
                return
            }
            r.e("BillingClient", "Please fix the input params. SKU type can't be empty.")
            logger = billingClientImpl.f
            result = p_2.e
            reason = 49
        }
        (logger as e_2).K(n_2.b(reason, 8, result))
        listener.a(result, null)
    }
// ---- first commit, lines 245-278 ----
        val client = billingClient as c_2
        val logger: o_2
        val result: f_2
        val reason: Int
        if (!client.a()) {
            logger = client.f
            result = p_2.k
            reason = 2
        } else {
            if (!TextUtils.isEmpty(skuType)) {
                if (client.f(
                        k_2(client, skuType, listener, 0),
                        30000L,
                        j_2(client, listener, 9),
                        client.b()
                    ) == null
                ) {
                    val timeoutResult = client.d()
                    (client.f as e_2).K(n_2.b(25, 9, timeoutResult))
                    listener.onQueryPurchasesResponse(
                        timeoutResult,
                        com.google.android.gms.internal.play_billing.j_2.V
                    )
                }
                return@suspendCoroutine
            }
            r.e("BillingClient", "Please provide a valid product type.")
            logger = client.f
            result = p_2.f
            reason = 50
        }
        (logger as e_2).K(n_2.b(reason, 9, result))
        listener.onQueryPurchasesResponse(result, com.google.android.gms.internal.play_billing.j_2.V)
    }
// ---- first commit, lines 320-386 ----
            }
            val billingClientImpl = client as c_2
            if (billingClientImpl.a()) {
                r.d("BillingClient", "Service connection is valid. No need to re-initialize.")
                val logEntry: n2_2 = n_2.c(6)
                (billingClientImpl.f as e_2).L(logEntry)
                listener.onBillingSetupFinished(p_2.j)
            } else {
                var reason = 1
                val logger: o_2
                val result: f_2
                val entry: k2_2
                // connection state: 1 = connecting, 3 = closed
                if (billingClientImpl.a == 1) {
                    r.e("BillingClient", "Client is already in the process of connecting to billing service.")
                    logger = billingClientImpl.f
                    result = p_2.d
                    entry = n_2.b(37, 6, result)
                } else if (billingClientImpl.a != 3) {
                    billingClientImpl.a = 1
                    r.d("BillingClient", "Starting in-app billing setup.")
                    billingClientImpl.h = l_2(billingClientImpl, listener)
                    val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                    intent.setPackage("com.android.vending")
                    val services: List<ResolveInfo>? =
                        billingClientImpl.e.packageManager.queryIntentServices(intent, 0)
                    if (services != null && !services.isEmpty()) {
                        val serviceInfo: ServiceInfo? = services[0].serviceInfo
                        if (serviceInfo != null) {
                            val packageName = serviceInfo.packageName
                            val name = serviceInfo.name
                            if ("com.android.vending" == packageName && name != null) {
                                val component = ComponentName(packageName, name)
                                val bindIntent = Intent(intent)
                                bindIntent.setComponent(component)
                                bindIntent.putExtra("playBillingLibraryVersion", billingClientImpl.b)
                                if (billingClientImpl.e.bindService(bindIntent, billingClientImpl.h, 1)) {
                                    r.d("BillingClient", "Service was bonded successfully.")
                                    return
                                }
                                r.e("BillingClient", "Connection to Billing service is blocked.")
                                reason = 39
                            } else {
                                r.e("BillingClient", "The device doesn't have valid Play Store.")
                                reason = 40
                            }
                        }
                    } else {
                        reason = 41
                    }
                    billingClientImpl.a = 0
                    r.d("BillingClient", "Billing service unavailable on device.")
                    logger = billingClientImpl.f
                    result = p_2.c
                    entry = n_2.b(reason, 6, result)
                } else {
                    r.e(
                        "BillingClient",
                        "Client was already closed and can't be reused. Please create another instance."
                    )
                    logger = billingClientImpl.f
                    result = p_2.k
                    entry = n_2.b(38, 6, result)
                }
                (logger as e_2).K(entry)
                listener.onBillingSetupFinished(result)
            }
// ---- first commit, lines 393-731 ----
            skuDetailsList.add(it)
            val hasSkuDetails = !skuDetailsList.isEmpty()
            if (!hasSkuDetails) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            if (!hasSkuDetails) {
                throw NullPointerException()
            }
            if ((skuDetailsList as List<SkuDetails?>).contains(null)) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
            if (skuDetailsList.size > 1) {
                val firstDetails = skuDetailsList[0]
                val firstType = firstDetails.a()
                for (i in 0 until skuDetailsList.size) {
                    val details = skuDetailsList[i]
                    if (firstType != "play_pass_subs" && details.a() != "play_pass_subs"
                        && firstType != details.a()
                    ) {
                        throw IllegalArgumentException("SKUs should have the same type.")
                    }
                }
                val firstPackageName = firstDetails.b.optString("packageName")
                for (i in 0 until skuDetailsList.size) {
                    val details = skuDetailsList[i]
                    if (firstType != "play_pass_subs" && details.a() != "play_pass_subs"
                        && firstPackageName != details.b.optString("packageName")
                    ) {
                        throw IllegalArgumentException("All SKUs must have the same package name.")
                    }
                }
            }
            val flowParams = w8.e_2(0)
            flowParams.c = hasSkuDetails && !skuDetailsList[0].b.optString("packageName").isEmpty()
            flowParams.a = null
            flowParams.b = null
            val hasOldSkuInfo = if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) 0 else 1
            val hasExternalTransactionId = !TextUtils.isEmpty(null)
            if (hasOldSkuInfo != 0 && hasExternalTransactionId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            val updateParams = e.j_2(null as rg0?)
            updateParams.U = null
            updateParams.r = 0
            updateParams.y = 0
            updateParams.V = null
            flowParams.e = updateParams
            flowParams.g = ArrayList(skuDetailsList)
            flowParams.d = false
            flowParams.f = com.google.android.gms.internal.play_billing.j_2.V

            val client = billingClient as c_2
            if (client.d != null && (client.d.y as i_2?) != null) {
                val logger: o_2
                val result: f_2
                val entry: k2_2
                if (!client.a()) {
                    logger = client.f
                    result = p_2.k
                    entry = n_2.b(2, 2, result)
                } else {
                    val skuList = ArrayList<SkuDetails>()
                    skuList.addAll(flowParams.g as ArrayList<SkuDetails>)
                    val productParamsList =
                        flowParams.f as com.google.android.gms.internal.play_billing.f_2<*>
                    val skuIterator = skuList.iterator()
                    val skuDetails = if (skuIterator.hasNext()) skuIterator.next() else null
                    val productIterator = productParamsList.iterator()
                    StringBuilderFactory.checkCast(if (productIterator.hasNext()) productIterator.next() else null)
                    val sku = skuDetails!!.b.optString("productId")
                    val skuType = skuDetails.a()
                    val isSubs = skuType == "subs"
                    var reason = 9
                    if (isSubs && !client.i) {
                        r.e("BillingClient", "Current client doesn't support subscriptions.")
                        logger = client.f
                        result = p_2.m
                    } else {
                        val hasExtraParams = if ((flowParams.a as String?) == null
                            && (flowParams.b as String?) == null
                            && ((flowParams.e as e.j_2).V as String?) == null
                            && (flowParams.e as e.j_2).h() == 0
                            && (flowParams.e as e.j_2).j() == 0
                            && !flowParams.c && !flowParams.d
                        ) {
                            0
                        } else {
                            1
                        }
                        if (hasExtraParams != 0 && !client.k) {
                            r.e("BillingClient", "Current client doesn't support extra params for buy intent.")
                            logger = client.f
                            result = p_2.g
                            reason = 18
                        } else if (skuList.size > 1 && !client.p) {
                            r.e("BillingClient", "Current client doesn't support multi-item purchases.")
                            logger = client.f
                            result = p_2.o
                            reason = 19
                        } else {
                            if (productParamsList.isEmpty() || client.q) {
                                val future: Future<*>?
                                val errorReason: Int
                                if (client.k) {
                                    val pendingPurchasesEnabled = client.l
                                    val alternativeBillingEnabled = client.t
                                    val libraryVersion = client.b
                                    val bundle = Bundle()
                                    bundle.putString("playBillingLibraryVersion", libraryVersion)
                                    if ((flowParams.e as e.j_2).j() != 0) {
                                        bundle.putInt("prorationMode", (flowParams.e as e.j_2).j())
                                    } else if ((flowParams.e as e.j_2).h() != 0) {
                                        bundle.putInt("prorationMode", (flowParams.e as e.j_2).h())
                                    }
                                    if (!TextUtils.isEmpty(flowParams.a as String?)) {
                                        bundle.putString("accountId", flowParams.a as String?)
                                    }
                                    if (!TextUtils.isEmpty(flowParams.b as String?)) {
                                        bundle.putString("obfuscatedProfileId", flowParams.b as String?)
                                    }
                                    if (flowParams.d) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList(
                                            "skusToReplace",
                                            ArrayList<String?>(Arrays.asList(*arrayOf<String?>(null)))
                                        )
                                    }
                                    if (!TextUtils.isEmpty((flowParams.e as e.j_2).U as String?)) {
                                        bundle.putString(
                                            "oldSkuPurchaseToken",
                                            (flowParams.e as e.j_2).U as String?
                                        )
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null)
                                    }
                                    if (!TextUtils.isEmpty((flowParams.e as e.j_2).V as String?)) {
                                        bundle.putString(
                                            "originalExternalTransactionId",
                                            (flowParams.e as e.j_2).V as String?
                                        )
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null)
                                    }
                                    if (pendingPurchasesEnabled) {
                                        bundle.putBoolean("enablePendingPurchases", true)
                                    }
                                    if (alternativeBillingEnabled) {
                                        bundle.putBoolean("enableAlternativeBilling", true)
                                    }
                                    val productList: List<*>
                                    if (!skuList.isEmpty()) {
                                        val skuDetailsTokens = ArrayList<String>()
                                        val offerIdTokens = ArrayList<String>()
                                        val offerIds = ArrayList<String>()
                                        val offerTypes = ArrayList<Int>()
                                        val serializedDocIds = ArrayList<String>()
                                        var hasOfferIdToken = false
                                        var hasOfferId = false
                                        var hasOfferType = 0
                                        var hasSerializedDocId = false
                                        for (details in skuList) {
                                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                skuDetailsTokens.add(details.b.optString("skuDetailsToken"))
                                            }
                                            val json = details.b
                                            var offerIdToken = json.optString("offerIdToken")
                                            if (offerIdToken.isEmpty()) {
                                                offerIdToken = json.optString("offer_id_token")
                                            }
                                            val offerId = details.b.optString("offer_id")
                                            val offerType = details.b.optInt("offer_type")
                                            val serializedDocId = details.b.optString("serializedDocid")
                                            offerIdTokens.add(offerIdToken)
                                            hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                                            offerIds.add(offerId)
                                            hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                                            offerTypes.add(offerType)
                                            hasOfferType = hasOfferType or (if (offerType != 0) 1 else 0)
                                            hasSerializedDocId = hasSerializedDocId or !TextUtils.isEmpty(serializedDocId)
                                            serializedDocIds.add(serializedDocId)
                                        }
                                        productList = productParamsList
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                        }
                                        if (hasOfferIdToken) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                                        }
                                        if (hasOfferId) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                                        }
                                        if (hasOfferType != 0) {
                                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                                        }
                                        if (hasSerializedDocId) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                        }
                                        if (skuList.size > 1) {
                                            val additionalSkus = ArrayList<String>(skuList.size - 1)
                                            val additionalSkuTypes = ArrayList<String>(skuList.size - 1)
                                            for (i in 1 until skuList.size) {
                                                additionalSkus.add(skuList[i].b.optString("productId"))
                                                additionalSkuTypes.add(skuList[i].a())
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                        }
                                    } else {
                                        productList = productParamsList
                                        val additionalSkus = ArrayList<String>(productList.size - 1)
                                        val additionalSkuTypes = ArrayList<String>(productList.size - 1)
                                        val skuDetailsTokens = ArrayList<String>()
                                        val offerIdTokens = ArrayList<String>()
                                        val serializedDocIds = ArrayList<String>()
                                        if (productList.size > 0) {
                                            StringBuilderFactory.checkCast(productList[0])
                                            throw NullPointerException()
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                        }
                                    }
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.n) {
                                        val unsupportedResult = p_2.p
                                        (client.f as e_2).K(n_2.b(21, 2, unsupportedResult))
                                        client.c(unsupportedResult)
                                        return
                                    }
                                    val hasSkuPackageName: Int
                                    if (!TextUtils.isEmpty(skuDetails.b.optString("packageName"))) {
                                        bundle.putString("skuPackageName", skuDetails.b.optString("packageName"))
                                        hasSkuPackageName = 1
                                    } else {
                                        hasSkuPackageName = 0
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null)
                                    }
                                    val intent = activity.intent
                                    if (intent == null) {
                                        r.e("BillingClient", "Activity's intent is null.")
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                                        bundle.putString("proxyPackage", proxyPackage)
                                        try {
                                            bundle.putString(
                                                "proxyPackageVersion",
                                                client.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                                            )
                                        } catch (notFound: PackageManager.NameNotFoundException) {
                                            bundle.putString("proxyPackageVersion", "package not found")
                                        }
                                    }
                                    val apiVersion = if (client.q && !productList.isEmpty()) 17
                                    else if (client.o && hasSkuPackageName != 0) 15
                                    else if (client.l) 9 else 6
                                    future = client.f(
                                        w8.j_2(client, apiVersion, sku, skuType, flowParams, bundle),
                                        5000L,
                                        null,
                                        client.c
                                    )
                                    errorReason = 78
                                } else {
                                    future = client.f(k_2(client, sku, skuType, 2), 5000L, null, client.c)
                                    errorReason = 80
                                }
                                try {
                                    if (future == null) {
                                        val errorResult = p_2.k
                                        (client.f as e_2).K(n_2.b(25, 2, errorResult))
                                        client.c(errorResult)
                                        return
                                    }
                                    val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                    val responseCode = r.a("BillingClient", response)
                                    val debugMessage = r.c("BillingClient", response)
                                    if (responseCode != 0) {
                                        r.e("BillingClient", "Unable to buy item, Error response code: $responseCode")
                                        val errorResult = p_2.a(responseCode, debugMessage)
                                        (client.f as e_2).K(
                                            n_2.b(if (response != null) 23 else errorReason, 2, errorResult)
                                        )
                                        client.c(errorResult)
                                        return
                                    }
                                    val proxyIntent = Intent(activity, ProxyBillingActivity::class.java)
                                    proxyIntent.putExtra(
                                        "BUY_INTENT",
                                        response!!.getParcelable<PendingIntent>("BUY_INTENT")
                                    )
                                    activity.startActivity(proxyIntent)
                                } catch (timeout: TimeoutException) {
                                    r.f("BillingClient", "Time out while launching billing flow. Try to reconnect", timeout)
                                    val errorResult = p_2.l
                                    (client.f as e_2).K(n_2.b(4, 2, errorResult))
                                    client.c(errorResult)
                                    return
                                } catch (cancelled: CancellationException) {
                                    r.f("BillingClient", "Time out while launching billing flow. Try to reconnect", cancelled)
                                    val errorResult = p_2.l
                                    (client.f as e_2).K(n_2.b(4, 2, errorResult))
                                    client.c(errorResult)
                                    return
                                } catch (exception: Exception) {
                                    r.f("BillingClient", "Exception while launching billing flow. Try to reconnect", exception)
                                    val errorResult = p_2.k
                                    (client.f as e_2).K(n_2.b(5, 2, errorResult))
                                    client.c(errorResult)
                                    return
                                }
                                return
                            }
                            r.e("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                            logger = client.f
                            result = p_2.q
                            reason = 20
                        }
                    }
                    entry = n_2.b(reason, 2, result)
                }
                (logger as e_2).K(entry)
                client.c(result)
            } else {
                (client.f as e_2).K(n_2.b(12, 2, p_2.s))
            }
        }
