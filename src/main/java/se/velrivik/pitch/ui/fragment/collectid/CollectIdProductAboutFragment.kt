/*
 * Turns the product's HTML description from the navigation arguments into styled text and
 * publishes it once, through descriptionText, when the fragment is created.
 */
package se.velrivik.pitch.ui.fragment.collectid

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import app.collectid.CollectIdProductAboutFragmentArgs
import com.ajansnaber.goztepe.R
import app.databinding.CommonViewsBinding
import se.velrivik.pitch.utils.ImmersiveBindingFragment

class CollectIdProductAboutFragment :
    ImmersiveBindingFragment<CommonViewsBinding>(R.layout.fragment_collect_id_product_about) {
    @JvmField val descriptionText = MutableLiveData<Spanned?>()
    val argsLazy by navArgs<CollectIdProductAboutFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing description posts null; after this point a failed parse posts an empty Spanned
        // instead, so null means only that there is no description.
        val description = argsLazy.collectIdProduct.description ?: return descriptionText.postValue(null)
        runCatching {
            // API 24 and above take the flag-based call; older versions use the single-argument
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(description)
            }
        }.getOrNull()
            .apply { if (this == null) descriptionText.postValue(Html.fromHtml("")) else descriptionText.postValue(this) }
    }
}
