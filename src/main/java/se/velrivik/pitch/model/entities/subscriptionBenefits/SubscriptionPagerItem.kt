package se.velrivik.pitch.model.entities.subscriptionBenefits

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import app.chat.listeners.ItemClickListener
import com.ajansnaber.goztepe.R

/**
 * One page of the premium benefits slider: its title, text and picture; rawGif names a raw GIF
 * resource the profile's slider may show instead, and redirectLink a page a click opens.
 */
data class SubscriptionPagerItem(
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @DrawableRes val imgResId: Int,
    val rawGif: String? = null,
    val redirectLink: String? = null,
    /** Handles a click on this page itself, before the slider's item listener. */
    val ownListener: View.OnClickListener? = null,
) {
    companion object {
        /** The benefits the premium screen's pager shows. */
        @JvmField
        val ITEMS = listOf(SubscriptionPagerItem(R.string.premium, R.string.premium_benefits_text, R.drawable.ic_premium_only_unlocked))

        /** The benefits of the profile's slider. */
        @JvmField
        val ITEMS_WITH_GIFS = ITEMS

        /** The profile's slider page: the item in variable 87, the click listener in 89. */
        fun getProfileBinding(lifecycleOwner: LifecycleOwner, listener: ItemClickListener<SubscriptionPagerItem>): ItemBinding<SubscriptionPagerItem> =
            ItemBinding.builder<SubscriptionPagerItem>(R.layout.item_premium_slider_profile)
                .setItemVariableId(87)
                .putExtra(89, listener)
                .setLifecycleOwner(lifecycleOwner)
                .build()

        /**
         * The premium screen's slider page (item_subscription_pager_app_bar, the item in variable
         * 87). A click on a page with a redirect link hands the link to onLinkClick.
         */
        fun getPremiumBinding(lifecycleOwner: LifecycleOwner, onLinkClick: (String) -> Unit): ItemBinding<SubscriptionPagerItem> =
            ItemBinding.builder<SubscriptionPagerItem>(R.layout.item_subscription_pager_app_bar)
                .setItemVariableId(87)
                .setOnItemClickListener(View.NO_ID) { _, item -> item.redirectLink?.let(onLinkClick) }
                .setLifecycleOwner(lifecycleOwner)
                .build()
    }
}
