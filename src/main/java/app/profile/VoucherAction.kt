/*
 * Navigation directions from the profile to the voucher screen. They carry one voucher, which is
 * written into a new Bundle each time arguments is read.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.VoucherItem

data class VoucherAction(val voucher: VoucherItem) : NavDirections {

    override val actionId: Int
        get() = R.id.action_profile_to_voucher

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            // The put used depends on the declared VoucherItem class. A class that is neither
            // Parcelable nor Serializable throws UnsupportedOperationException here.
            if (Parcelable::class.java.isAssignableFrom(VoucherItem::class.java)) {
                putParcelable("voucher", voucher as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VoucherItem::class.java)) {
                putSerializable("voucher", voucher as Serializable)
            } else {
                throw UnsupportedOperationException(
                    VoucherItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    override fun toString(): String = "ActionProfileToVoucher(voucher=$voucher)"
}
