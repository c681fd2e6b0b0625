/*
 * Navigation directions from the profile to the scanned product screen. They pack the product, its
 * verification date and the user product id into a Bundle that is built fresh each time arguments
 * is read.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.collectid.CollectIdProduct

data class ScannedProductAction(
    val collectIdProduct: CollectIdProduct,
    val verificationDate: String?,
    val userProductId: Long
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_profile_to_scanned_product_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            // The branch is chosen from the declared class, not the instance, so it is the same
            // for every product. A class that is neither Parcelable nor Serializable makes reading
            // arguments throw.
            if (Parcelable::class.java.isAssignableFrom(CollectIdProduct::class.java)) {
                putParcelable("collectIdProduct", collectIdProduct as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CollectIdProduct::class.java)) {
                putSerializable("collectIdProduct", collectIdProduct as Serializable)
            } else {
                throw UnsupportedOperationException(
                    CollectIdProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A null verification date is stored as a null string under its key.
            putString("verificationDate", verificationDate)
            putLong("userProductId", userProductId)
        }

    override fun toString(): String =
        "ActionProfileToScannedProductFragment(collectIdProduct=$collectIdProduct, verificationDate=$verificationDate, userProductId=$userProductId)"
}
