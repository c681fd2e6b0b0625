package se.velrivik.pitch

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for the Play Store's billing service, which can't be had here: the service Play Billing's BillingClient
 * (billing 5.1.0) finds for the intent com.android.vending.billing.InAppBillingService.BIND in the package
 * com.android.vending and binds, answering the calls of its AIDL interface IInAppBillingService by their transaction
 * codes. It says billing is supported, gives every product asked for its details with a price (a subscription's by its
 * period), owns nothing, and refuses every purchase as unpaid (response code 6, ERROR): nothing here is ever paid.
 */
class StandInPlayStore : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == INTERFACE_TRANSACTION) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        reply!!.writeNoException()
        when (code) {
            // isBillingSupported, isBillingSupportedExtraParams: yes, at every API version
            IS_BILLING_SUPPORTED, IS_BILLING_SUPPORTED_EXTRA -> reply.writeInt(OK)
            // getSkuDetails, getSkuDetailsExtraParams: (apiVersion, packageName, type, {ITEM_ID_LIST}[, extras])
            GET_SKU_DETAILS, GET_SKU_DETAILS_EXTRA -> {
                data.readInt(); data.readString()
                val type = data.readString()
                val skus = readBundle(data)?.getStringArrayList("ITEM_ID_LIST").orEmpty()
                writeBundle(reply, Bundle().apply {
                    putInt("RESPONSE_CODE", OK)
                    putStringArrayList("DETAILS_LIST", ArrayList(skus.map { details(it, type) }))
                })
            }
            // getPurchases, getPurchasesExtraParams, getPurchaseHistory: nothing owned
            GET_PURCHASES, GET_PURCHASES_EXTRA, GET_PURCHASE_HISTORY -> writeBundle(reply, Bundle().apply {
                putInt("RESPONSE_CODE", OK)
                for (list in listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST"))
                    putStringArrayList(list, ArrayList())
            })
            // consumePurchase: nothing was bought
            CONSUME_PURCHASE -> reply.writeInt(ITEM_NOT_OWNED)
            // getBuyIntent and its variants, and every other call: refused, unpaid
            else -> writeBundle(reply, Bundle().apply {
                putInt("RESPONSE_CODE", ERROR)
                putString("DEBUG_MESSAGE", "unpaid: the stand-in store takes no payment")
            })
        }
        return true
    }

    /** The store's JSON details of a product (SkuDetails reads them): a subscription priced by its period. */
    private fun details(sku: String, type: String?): String {
        val months = Regex("(\\d+)month").find(sku)?.groupValues?.get(1)?.toInt() ?: 1
        val price = mapOf(1 to 49, 6 to 249, 12 to 449)[months] ?: (49 * months)
        return JSONObject()
            .put("productId", sku).put("type", type ?: "subs")
            .put("title", "Premium, $months months").put("name", "Premium").put("description", "Premium membership")
            .put("price", "$price kr").put("price_amount_micros", price * 1_000_000L).put("price_currency_code", "SEK")
            .put("subscriptionPeriod", "P${months}M").put("skuDetailsToken", "stand-in-$sku")
            .toString()
    }

    private fun readBundle(data: Parcel): Bundle? = if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else null

    private fun writeBundle(reply: Parcel, bundle: Bundle) {
        reply.writeInt(1)
        bundle.writeToParcel(reply, 0)
    }

    companion object {
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        const val OK = 0
        const val ERROR = 6
        const val ITEM_NOT_OWNED = 8
        const val IS_BILLING_SUPPORTED = 1
        const val GET_SKU_DETAILS = 2
        const val GET_PURCHASES = 4
        const val CONSUME_PURCHASE = 5
        const val GET_PURCHASE_HISTORY = 9
        const val IS_BILLING_SUPPORTED_EXTRA = 10
        const val GET_PURCHASES_EXTRA = 11
        const val GET_SKU_DETAILS_EXTRA = 901
    }
}

/**
 * Puts the stand-in store where BillingClient looks for it: a service of com.android.vending for the billing intent,
 * bound to StandInPlayStore; ContentProvidersTestRunner calls it before each test.
 */
fun installTheStandInPlayStore() {
    val app = RuntimeEnvironment.getApplication()
    val store = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
    val action = "com.android.vending.billing.InAppBillingService.BIND"
    shadowOf(app.packageManager).addServiceIfNotPresent(store)
    shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter(action))
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        Intent(action).setPackage("com.android.vending").setComponent(store), store, StandInPlayStore())
}
