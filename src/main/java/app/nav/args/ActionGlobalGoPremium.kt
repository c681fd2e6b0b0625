/*
 * Builds the Bundle for a global premium navigation action, carrying a SubscriptionSourceView that
 * defaults to NO_ARGUMENT when the caller gives none.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import com.ajansnaber.goztepe.R
import java.io.Serializable
import androidx.navigation.NavDirections
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView

data class ActionGlobalGoPremium(
  val premiumPath: SubscriptionSourceView = SubscriptionSourceView.NO_ARGUMENT
) : NavDirections {
  override val actionId: Int = R.id.action_global_goPremium

  override val arguments: Bundle get() {
    val result = Bundle()
    // The value is non-null, so the cast has no question mark; if SubscriptionSourceView were
    // neither Parcelable nor Serializable, "premiumPath" would be missing from the Bundle.
    if (Parcelable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
      result.putParcelable("premiumPath", this.premiumPath as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
      result.putSerializable("premiumPath", this.premiumPath as Serializable)
    }

    return result
  }
}
