/*
 * Inflates a fixed shop layout and offers openUrl, which hands a URL to whichever app handles
 * ACTION_VIEW instead of showing it here.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import android.content.Intent
import android.net.Uri
import com.ajansnaber.goztepe.R
import app.databinding.ShopWebHolderBinding
import se.velrivik.pitch.utils.BaseBindingFragment

class AarauShopWebHolderFragment : BaseBindingFragment<ShopWebHolderBinding>(R.layout.fragment_aarau_shop) {

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        requireContext().startActivity(intent)
    }
}
