/*
 * Navigation action for the register-to-login route that puts its required OpenLoginParams into a
 * Bundle under the key "params". The Bundle is rebuilt on every read of arguments. Two actions are
 * equal exactly when their params are equal.
 */
package app.onboarding5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.viewmodel.onboarding.v2.OpenLoginParams
import java.io.Serializable

class ActionRegisterToLogin(val params: OpenLoginParams): NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is tried first, so a type that implements both interfaces is stored as a
            // parcelable.
            if (Parcelable::class.java.isAssignableFrom(OpenLoginParams::class.java)) {
                bundle.putParcelable("params", this.params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OpenLoginParams::class.java)) {
                bundle.putSerializable("params", this.params as Serializable)
            } else {
                // This branch depends only on the declared type, so when it is reached, every read
                // of arguments throws instead of dropping the value.
                throw UnsupportedOperationException("${OpenLoginParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_register_to_login

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRegisterToLogin) return false
        if (params != other.params) return false
        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "ActionRegisterToLogin(params=$params)"
    }
}
