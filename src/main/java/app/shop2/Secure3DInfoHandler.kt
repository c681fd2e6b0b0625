/*
 * Receives 3-D Secure info and, when both the info and the fragment's activity are present, starts
 * the 3-D Secure payment activity with the info as an extra. The fragment's callback-based
 * launcher sends the result to a PurchaseResultHandler for the same fragment.
 */
package app.shop2

import android.content.Intent
import se.velrivik.pitch.model.entities.response.shop.Secure3DInfo
import se.velrivik.pitch.ui.activity.Payment3DSecureActivity
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class Secure3DInfoHandler(private val fragment: ShopCartFragment) : Function1<Secure3DInfo?, Unit> {

    override fun invoke(info: Secure3DInfo?) {
        info?.let { secure3DInfo ->
            fragment.activity
                ?.let { activity ->
                    val activityIntent = Intent(activity, Payment3DSecureActivity::class.java)
                    activityIntent.putExtra("3D_info", secure3DInfo)
                    // setPackage limits the intent to this app's own package.
                    activityIntent.setPackage(activity.packageName)

                    fragment.startActivityForResultWithCallback(
                        1000,
                        activityIntent,
                        PurchaseResultHandler(fragment)
                    )
                }
        }
    }
}
