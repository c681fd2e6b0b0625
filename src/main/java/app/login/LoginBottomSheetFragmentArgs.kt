/*
 * Holds the single navigation argument, an OpenLoginParams, and rebuilds it from a Bundle.
 * fromBundle sets the bundle's class loader and then requires the "params" key. It throws instead
 * of returning args when the value is missing or null.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import se.velrivik.pitch.viewmodel.onboarding.v2.OpenLoginParams

data class LoginBottomSheetFragmentArgs constructor(
  val params: OpenLoginParams
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginBottomSheetFragmentArgs {
      // The class loader is set before any read, so that a parcelled OpenLoginParams can be
      // unmarshalled with this app's classes.
      bundle.setClassLoader(LoginBottomSheetFragmentArgs::class.java.getClassLoader())
      val __params : OpenLoginParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(OpenLoginParams::class.java) ||
            Serializable::class.java.isAssignableFrom(OpenLoginParams::class.java)) {
          __params = bundle.get("params") as OpenLoginParams?
        } else {
          throw UnsupportedOperationException(OpenLoginParams::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, also with
        // IllegalArgumentException.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return LoginBottomSheetFragmentArgs(__params)
    }
  }
}
