/*
 * Navigation action for the checkPremium-to-premium route that carries one premiumPath argument,
 * which defaults to ONBOARDING. The arguments getter builds a new Bundle on each read. Equality,
 * hash and text form all depend only on premiumPath.
 */
package app.onboarding5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import java.io.Serializable

class ActionCheckPremiumToPremium(val premiumPath: SubscriptionSourceView = SubscriptionSourceView.ONBOARDING): NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The test checks the declared class, not the value, so every instance takes the same
            // branch. If neither interface matches, the bundle is returned without the key.
            if (Parcelable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                bundle.putParcelable("premiumPath", this.premiumPath as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                bundle.putSerializable("premiumPath", this.premiumPath as Serializable)
            }
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_checkPremium_to_premium

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionCheckPremiumToPremium) return false
        if (premiumPath != other.premiumPath) return false
        return true
    }

    override fun hashCode(): Int {
        return premiumPath.hashCode()
    }

    override fun toString(): String {
        return "ActionCheckPremiumToPremium(premiumPath=$premiumPath)"
    }
}
