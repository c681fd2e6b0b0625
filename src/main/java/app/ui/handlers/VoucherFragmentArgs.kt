/*
 * Navigation arguments carrying one required VoucherItem. fromBundle throws
 * IllegalArgumentException when the voucher key is missing or holds null. It throws
 * UnsupportedOperationException when VoucherItem is neither Parcelable nor Serializable.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.response.VoucherItem

data class VoucherFragmentArgs(
    val voucher: VoucherItem
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherFragmentArgs {
            bundle.classLoader = VoucherFragmentArgs::class.java.classLoader
            val __voucher : VoucherItem?
            if (bundle.containsKey("voucher")) {
                // This type check runs before reading, so an unsupported VoucherItem type fails
                // even when a value is present.
                if (Parcelable::class.java.isAssignableFrom(VoucherItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(VoucherItem::class.java)) {
                    __voucher = bundle.get("voucher") as VoucherItem?
                } else {
                    throw UnsupportedOperationException("${VoucherItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default, so a missing voucher key always fails.
                throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
            }
            // This null check also covers a present key whose value is null, so the constructor
            // only ever receives a non-null voucher.
            if (__voucher == null) {
                throw IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value.")
            }
            return VoucherFragmentArgs(__voucher)
        }
    }
}
