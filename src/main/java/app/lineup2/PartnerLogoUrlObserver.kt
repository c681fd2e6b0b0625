/*
 * Loads each URL from the observed LiveData into the partner logo view, passing null for the two
 * remaining arguments.
 */
package app.lineup2

import androidx.lifecycle.Observer
import se.velrivik.pitch.ui.custom.starting11.PartnerLogo
import se.velrivik.pitch.utils.loadImage

class PartnerLogoUrlObserver(
    private val logo: PartnerLogo
) : Observer<String> {

    override fun onChanged(url: String) {
        logo.loadImage(url, null, null)
    }
}
