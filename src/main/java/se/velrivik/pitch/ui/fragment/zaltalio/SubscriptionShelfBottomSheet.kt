/*
 * Shows the gift shelf as a bottom-sheet dialog backed by an activity-scoped gift shop view model.
 * Gift cards come from GiftCardItemBuilder, which gets the selected-gift LiveData, this sheet and
 * a click adapter that posts the tapped gift as the new selection. As GiftCardStyle, the sheet
 * answers onSelectionChanged per card view by animating the card between its selected and
 * unselected look, keeping the last state and running animator in view tags. Purchase
 * confirmations are observed once the binding is created.
 */
package se.velrivik.pitch.ui.fragment.zaltalio

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.chat.listeners.ItemClickAdapter
import app.databinding.SubscriptionShelfBinding
import app.zaltalio.GiftCardItemBuilder
import app.zaltalio.GiftPurchaseHandler
import cardstyle.GiftCardStyle
import com.ajansnaber.goztepe.R
import com.google.android.material.card.MaterialCardView
import decoration.ItemSpacingDecoration
import gifts.GiftShopViewModel
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment
import se.velrivik.pitch.utils.LayoutHeightProperty
import se.velrivik.pitch.utils.MarginProperty
import se.velrivik.pitch.utils.TextSizeProperty
import se.velrivik.pitch.utils.observeFragmentView

class SubscriptionShelfBottomSheet : BaseBindingBottomSheetFragment<SubscriptionShelfBinding>(R.layout.fragment_subscription_shelf),
    GiftCardStyle {
    /**
     * Activity-scoped, so the selection and purchase confirmation are shared with other fragments
     * of the same activity.
     */
    val viewModel: GiftShopViewModel by activityViewModels()

    override fun onBindingCreated(binding: SubscriptionShelfBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        viewModel.purchaseConfirmation.observeFragmentView(this, GiftPurchaseHandler(this))
    }

    // The numeric keys are data binding variable ids.
    val shelfRequest = lazy {
        // Built on first read and then cached; that read must come once a view exists, since
        // viewLifecycleOwner throws before that.
        GiftCardItemBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(63)
            // The same LiveData GiftSelectHandler writes to, so a tap reaches every card through
            // it.
            putExtra(216, viewModel.selectedGift)
            // Passes this sheet, which implements GiftCardStyle.
            putExtra(65, this@SubscriptionShelfBottomSheet)
            putExtra(143, ItemClickAdapter(GiftSelectHandler(this@SubscriptionShelfBottomSheet)))
        }.build()
    }

    /**
     * Reads resources, which throw unless the fragment is attached, so the first read must come
     * after attach; all five spacings are space_default.
     */
    val itemSpacing = lazy {
        ItemSpacingDecoration(
            spaceLeft = resources.getDimensionPixelSize(R.dimen.space_default),
            spaceTop = resources.getDimensionPixelSize(R.dimen.space_default),
            spaceRight = resources.getDimensionPixelSize(R.dimen.space_default),
            spaceBottom = resources.getDimensionPixelSize(R.dimen.space_default),
            spacing = resources.getDimensionPixelSize(R.dimen.space_default)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheet_Dialog)
    }

    override fun onSelectionChanged(itemView: View, selected: Boolean) {
        // The tag holds the last applied state and a missing tag counts as false, so a card's
        // first unselected call does nothing while its first selected call animates.
        if (selected == (itemView.getTag(R.id.tag_selected) ?: false)) {
            return
        }
        (itemView.getTag(R.id.tag_animator) as? Animator)?.cancel()

        val elevation: Float
        val giftImageLeftMargin: Int
        val spaceHeight: Int
        val priceTextSize: Float
        val infoTextMargin: Int
        val giftX: Float
        // Selected lifts the card, scales the image to 1.4, tightens margins and the spacer, and
        // enlarges the price text; unselected restores each.
        if (selected) {
            elevation = resources.getDimension(R.dimen.default_elevation)
            giftX = 1.4f
            giftImageLeftMargin = resources.getDimensionPixelSize(R.dimen.space_semi_large)
            infoTextMargin = 0
            spaceHeight = resources.getDimensionPixelSize(R.dimen.space_semi_medium)
            priceTextSize = resources.getDimension(R.dimen.font_size_default)
        } else {
            elevation = 0f
            giftX = 1f
            giftImageLeftMargin = resources.getDimensionPixelSize(R.dimen.space_large)
            infoTextMargin = resources.getDimensionPixelSize(R.dimen.space_small)
            spaceHeight = resources.getDimensionPixelSize(R.dimen.space_medium)
            priceTextSize = resources.getDimension(R.dimen.font_size_small)
        }

        // Throws unless the item's root view is a MaterialCardView.
        val cardView: MaterialCardView = itemView as MaterialCardView
        val giftImage = itemView.findViewById<MaterialCardView>(R.id.giftImageSmall)
        val spaceView = itemView.findViewById<Space>(R.id.space)
        val priceTextView = itemView.findViewById<TextView>(R.id.price)

        // Each animator gets only an end value, so it starts from the property's current value and
        // a reversed selection continues from mid-animation.
        val animator = AnimatorSet().apply {
            playTogether(
                AnimatorSet().apply {
                    play(ObjectAnimator.ofFloat(cardView, "translationZ", elevation))
                        .with(ObjectAnimator.ofInt(cardView, MarginProperty(15), infoTextMargin))
                },
                AnimatorSet().apply {
                    play(ObjectAnimator.ofInt(giftImage, MarginProperty(7), giftImageLeftMargin))
                },
                AnimatorSet().apply {
                    play(ObjectAnimator.ofInt(spaceView, LayoutHeightProperty, spaceHeight))
                },
                ObjectAnimator.ofFloat(priceTextView, TextSizeProperty, priceTextSize),
                ObjectAnimator.ofFloat(giftImage, "scaleY", giftX),
                ObjectAnimator.ofFloat(giftImage, "scaleX", giftX)
            )
        }

        animator.start()
        // Tags are written right after start, so a repeated call with the same state during the
        // animation is ignored and a changed one can cancel this set.
        itemView.setTag(R.id.tag_animator, animator)
        itemView.setTag(R.id.tag_selected, selected)
    }
}
