/*
 * Upper-cases text in the default locale when awayLogoProvider's config sets upperCaseEnabled to
 * true; otherwise, or for null input, returns it unchanged.
 */
package app.converters

import se.velrivik.pitch.utils.ClubFlavor
import java.util.Locale

object UpperCaseWhenEnabledCopy : Function1<String?, String?> {

  override fun invoke(s: String?): String? {
    return if (ClubFlavor.awayLogoProvider.config().upperCaseEnabled == true) {
      s?.uppercase(Locale.getDefault())
    } else {
      s
    }
  }

}
