/*
 * Binds the shop item details screen. It copies state from a ShopItemDetailsFragment and its view
 * model into the toolbar, image pager, price texts, badges, sticker and product-info lists, the
 * jersey inscription editor and two included card layouts. It also sends clicks, edits and
 * pull-to-refresh back to that fragment. Each observed LiveData or list is registered under a
 * local field id, and a change of field id 0 sets one bit of dirtyFlags; setVariable and
 * invalidateAll set the two high bits. executeBindings takes and clears those bits under the lock,
 * recomputes only the values whose masks match, and then updates only the matching views. Three
 * inverse listeners write inscription edits back into the sticker formatter, which closes a
 * two-way loop with the setters that push formatter values into the inscription view.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toolbar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.ajansnaber.goztepe.R as IntercomR
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.StickerInfo
import se.velrivik.pitch.model.entities.shop.CustomizationStep
import se.velrivik.pitch.ui.custom.ExpandableTextView
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView
import se.velrivik.pitch.ui.custom.shop.addInscriptionOptionListener
import se.velrivik.pitch.ui.custom.shop.addNameChangeListener
import se.velrivik.pitch.ui.custom.shop.addNumberChangeListener
import se.velrivik.pitch.ui.custom.shop.getNameText
import se.velrivik.pitch.ui.custom.shop.getNumberText
import se.velrivik.pitch.ui.custom.shop.getSelectedOption
import se.velrivik.pitch.ui.custom.shop.selectTabForOption
import se.velrivik.pitch.ui.custom.shop.setNameText
import se.velrivik.pitch.ui.custom.shop.setNumberText
import se.velrivik.pitch.ui.custom.shop.showPlayerSelector
import se.velrivik.pitch.ui.fragment.shop.ShopItemDetailsFragment
import se.velrivik.pitch.ui.fragment.shop.ShopItemToCartNavigation
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.setBold
import se.velrivik.pitch.utils.setEnabledState
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setItemBinding
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setPagerItemBinding
import se.velrivik.pitch.utils.setPagerList
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setRefreshingState
import se.velrivik.pitch.utils.setStrikeThrough
import se.velrivik.pitch.utils.loadImage
import share.ShareHelper
import app.nav.args.ActionGlobalProductAddToCart
import app.binding2.TextViewBindings
import app.binding2.ViewBindingAdapters
import callback.OnClickListener
import callback.OnEditListener
import callback.OnRefreshListener
import events.ActionEvent
import html.HtmlParser
import androidx.appcompat.content.res.AppCompatResources

/**
 * The private primary constructor receives the 43-slot view array from mapBindings and casts fixed
 * slots to the view types the parent binding takes, so a layout whose slots hold other view types
 * fails here with a ClassCastException. The class also implements the three listener interfaces,
 * which lets the shared OnClickListener, OnEditListener and OnRefreshListener wrappers call back
 * into it with their numeric ids.
 */
class ShopItemDetailsBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : ShopItemDetailsBinding(
    bindingComponent,
    view,
    os[1] as AppBarLayout,
    os[29] as MaterialButton,
    os[16] as MaterialButton,
    os[32] as MaterialButton,
    os[0] as RelativeLayout,
    os[14] as AppCompatTextView,
    os[13] as AppCompatTextView,
    os[7] as MaterialButton,
    os[20] as MaterialButton,
    os[19] as JerseyEditInscriptionView,
    os[28] as LinearLayout,
    os[31] as LinearLayout,
    os[22] as LinearLayout,
    os[4] as ImageView,
    os[8] as MaterialButton,
    os[12] as AppCompatTextView,
    os[11] as AppCompatTextView,
    os[24] as ExpandableTextView,
    os[27] as RecyclerView,
    os[10] as AppCompatTextView,
    os[9] as TextView,
    os[21] as RecyclerView,
    os[5] as SwipeRefreshLayout,
    os[17] as TextView,
    os[2] as Toolbar,
    os[6] as ViewPager,
), OnClickListener.Listener, OnEditListener.Listener, OnRefreshListener.Listener {

    /**
     * mapBindings walks the inflated tree and fills 43 slots using includedLayouts and
     * viewsWithIds from the companion, so both tables must be filled before the first instance is
     * built; the companion's init block does that.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 43, includedLayouts, viewsWithIds),
    )

    /**
     * This is the reverse half of the name binding. When the inscription view reports a name edit,
     * its current text is written into stickerFormatter.inscriptionName. If the fragment, the
     * formatter or the LiveData is null at that moment, the edit is dropped without error. Because
     * that LiveData is registered as field 0, the write sets bit 0x1, so the next pass calls
     * setNameText with the stored value.
     */
    val firstInscriptionListener = object : InverseBindingListener {
        override fun onChange() {
            val textViewValue = inscriptionView.getNameText()
            val viewModel = detailsFragment
            if (viewModel != null) {
                val formatter = viewModel.viewModel.stickerFormatter
                if (formatter != null) {
                    val data = formatter.inscriptionName
                    if (data != null) {
                        data.setValue(textViewValue)
                    }
                }
            }
        }
    }

    /**
     * This is the reverse half of the number binding. It writes the view's number text into
     * inscriptionNumber, which is registered as field 6 (bit 0x40), and it drops the edit silently
     * when anything in the chain is null.
     */
    val secondInscriptionListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textViewValue = inscriptionView.getNumberText()
            val viewModel = detailsFragment
            if (viewModel != null) {
                val formatter = viewModel.viewModel.stickerFormatter
                if (formatter != null) {
                    val data = formatter.inscriptionNumber
                    if (data != null) {
                        data.setValue(textViewValue)
                    }
                }
            }
        }
    }

    /**
     * This is the reverse half of the option tabs. It writes the selected option into
     * inscriptionOption, which is registered as field 5 (bit 0x20); the forward direction is
     * selectTabForOption.
     */
    val inscriptionOptionListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newValue = inscriptionView.getSelectedOption()
            val viewModel = detailsFragment
            if (viewModel != null) {
                val formatter = viewModel.viewModel.stickerFormatter
                if (formatter != null) {
                    val data = formatter.inscriptionOption
                    if (data != null) {
                        data.setValue(newValue)
                    }
                }
            }
        }
    }

    // One bit per observed field or variable; a set bit means its views must be rebound.
    var dirtyFlags: Long = -0x1

    /**
     * The included bindings come from slots 34 and 33 rather than through the parent constructor.
     * init registers each one with setContainedBinding, and hasPendingBindings, invalidateAll,
     * setLifecycleOwner and executeBindings all forward to both.
     */
    val addedProductBinding: AddedProductBinding
    val shareLayout: ConstraintLayout
    val customizationLayout: LinearLayout
    val customizationApprovedBinding: CustomizationBinding
    val productLookedText: TextView
    val deliveryText: ExpandableTextView
    val productInfoTitle: TextView
    val premiumBadgeLayout: LinearLayout
    val lowStockText: TextView
    /**
     * init builds each wrapper with the id it reports back. Clicks with ids 1, 3, 4, 6, 7 and 8
     * arrive in _internalCallbackOnClick, id 5 arrives in _internalCallbackOnEdit, and id 2
     * arrives in _internalCallbackOnRefresh. The wrappers are attached to views only in the full
     * pass guarded by bit 0x20000.
     */
    val callback7: OnClickListener
    val callback5: OnEditListener
    val callback6: OnClickListener
    val callback3: OnClickListener
    val callback8: OnClickListener
    val callback4: OnClickListener
    val callback1: OnClickListener
    val callback2: OnRefreshListener

    init {
        // Clears the tags that mapBindings used to locate each bound view. Views listed in
        // viewsWithIds are found by id instead and are not touched here.
        appBar.setTag(null)
        addToCartButton.setTag(null)
        shareButton.setTag(null)
        premiumButton.setTag(null)
        rootLayout.setTag(null)
        outletPriceText.setTag(null)
        outletPriceLabel.setTag(null)
        discountButton.setTag(null)
        customizeButton.setTag(null)
        inscriptionView.setTag(null)
        addToCartContainer.setTag(null)
        premiumOnlyContainer.setTag(null)
        productLookedContainer.setTag(null)
        premiumBadgeImage.setTag(null)
        addedProductBinding = os[34] as AddedProductBinding
        // Registers the included card as a child binding so that it takes part in this binding's
        // pending checks and rebinds.
        setContainedBinding(addedProductBinding)
        shareLayout = os[15] as ConstraintLayout
        shareLayout.setTag(null)
        customizationLayout = os[18] as LinearLayout
        customizationLayout.setTag(null)
        customizationApprovedBinding = os[33] as CustomizationBinding
        setContainedBinding(customizationApprovedBinding)
        productLookedText = os[23] as TextView
        productLookedText.setTag(null)
        deliveryText = os[25] as ExpandableTextView
        deliveryText.setTag(null)
        productInfoTitle = os[26] as TextView
        productInfoTitle.setTag(null)
        premiumBadgeLayout = os[3] as LinearLayout
        premiumBadgeLayout.setTag(null)
        lowStockText = os[30] as TextView
        lowStockText.setTag(null)
        newBadge.setTag(null)
        premiumPriceText.setTag(null)
        premiumPriceLabel.setTag(null)
        productDetailsText.setTag(null)
        productInfoList.setTag(null)
        regularPriceText.setTag(null)
        productNameText.setTag(null)
        stickersList.setTag(null)
        swipeRefreshLayout.setTag(null)
        shareCountText.setTag(null)
        toolbar.setTag(null)
        imagePager.setTag(null)
        // Storing this binding under R.id.dataBinding on the root view lets the data binding
        // library find it again from that view.
        view.setTag(R.id.dataBinding, this)
        callback7 = OnClickListener(this, 7)
        callback5 = OnEditListener(this, 5)
        callback6 = OnClickListener(this, 6)
        callback3 = OnClickListener(this, 3)
        callback8 = OnClickListener(this, 8)
        callback4 = OnClickListener(this, 4)
        callback1 = OnClickListener(this, 1)
        callback2 = OnRefreshListener(this, 2)
        // This call comes last so that the first executeBindings pass sees bit 0x20000 and runs
        // every section, including attaching the listeners. Every field is read and registered for
        // the first time in that pass.
        invalidateAll()
    }

    /**
     * Taking and clearing the flags under the lock means a change that arrives during the pass
     * sets fresh bits for the next pass instead of being lost. Bits 0x1 to 0x8000 are the 16
     * registered fields in local id order, 0x10000 is a new detailsFragment, and 0x20000 is a full
     * invalidate. Every section mask contains 0x20000, and all masks except the static setup and
     * the badge image also contain 0x10000. Larger bits are OR-ed into the local copy during the
     * pass to steer later branches.
     */
    public override fun executeBindings() {
        var flags = 0L
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val fragment = detailsFragment

        // The top inset drives only the app bar's top padding. safeUnbox turns a null value into
        // 0, so a missing fragment or an unset inset gives a top padding of 0.
        var appBarPadding = 0
        if ((flags and 0x30002L) != 0L) {
            val topInset = fragment?.topInset
            updateLiveDataRegistration(1, topInset)
            appBarPadding = safeUnbox(topInset?.value)
        }

        // These three item bindings are read but never registered. A later change to them is
        // picked up only when the fragment is set again or everything is invalidated.
        val imageItemBinding = if ((flags and 0x30000L) != 0L && fragment != null) fragment.imageItemBinding.value else null
        val stickerItemBinding = if ((flags and 0x30000L) != 0L && fragment != null) fragment.stickerItemBinding.value else null
        val productInfoItemBinding = if ((flags and 0x30000L) != 0L && fragment != null) fragment.productInfoItemBinding.value else null

        // The selected player, the child fragment manager and the selection handler are passed
        // together to showPlayerSelector, so all three share the selected-player bit 0x800.
        val playerBits = flags and 0x30800L
        val childFragmentManager = if (playerBits != 0L && fragment != null) fragment.childFragmentManager else null
        val playerSelectionHandler = if (playerBits != 0L && fragment != null) fragment.playerSelectionHandler.value else null

        // The view model is fetched for every bit except the top inset bit (mask 0x3fffd leaves
        // out 0x2), because every other field is reached through it.
        val viewModel = if ((flags and 0x3fffdL) != 0L) fragment?.viewModel else null

        var approved = false
        var notApproved = false
        // The step is split into two opposite flags. APPROVED hides the customize button and the
        // inscription editor and shows the approved card. Any other value, including a null value
        // or a null view model, does the reverse.
        if ((flags and 0x30004L) != 0L) {
            val stepData = viewModel?.stickerInfos
            updateLiveDataRegistration(2, stepData)
            val step = stepData?.value
            approved = step == CustomizationStep.APPROVED
            notApproved = step != CustomizationStep.APPROVED
        }

        var refreshing = false
        if ((flags and 0x30008L) != 0L) {
            val refreshingData = viewModel?.loading
            updateLiveDataRegistration(3, refreshingData)
            refreshing = safeUnbox(refreshingData?.value)
        }

        val imageUrls = if ((flags and 0x30010L) != 0L) {
            val urls = viewModel?.imageUrls
            updateRegistration(4, urls)
            urls
        } else null

        // productFlow holds a LiveData rather than a plain value, and the inner LiveData is the
        // one registered under id 7. productFlow itself is not observed, so it is read again only
        // on a pass with bit 0x80, 0x10000 or 0x20000.
        val inscriptionNameText = if ((flags and 0x30080L) != 0L) {
            val data = viewModel?.productFlow?.value
            updateLiveDataRegistration(7, data)
            data?.value
        } else null

        val stickers = if ((flags and 0x30200L) != 0L) {
            val data = viewModel?.stickers
            updateLiveDataRegistration(9, data)
            data?.value
        } else null

        val productInfos = if ((flags and 0x30400L) != 0L) {
            val infos = viewModel?.productInfos
            updateRegistration(10, infos)
            infos
        } else null
        // This is true when the list is null or empty, and it hides the product-info title; a list
        // of size 0 and a null view model both give true.
        val noProductInfos = (flags and 0x30400L) != 0L && (productInfos?.size ?: 0) == 0

        // The formatter feeds five fields (bits 0x1, 0x20, 0x40, 0x100 and 0x800), which together
        // with the two high bits make the mask 0x30961.
        val formatter = if ((flags and 0x30961L) != 0L) viewModel?.stickerFormatter else null
        val inscriptionName = if ((flags and 0x30001L) != 0L) {
            val data = formatter?.inscriptionName
            updateLiveDataRegistration(0, data)
            data?.value
        } else null
        val inscriptionOption = if ((flags and 0x30020L) != 0L) {
            val data = formatter?.inscriptionOption
            updateLiveDataRegistration(5, data)
            data?.value
        } else null
        val inscriptionNumber = if ((flags and 0x30040L) != 0L) {
            val data = formatter?.inscriptionNumber
            updateLiveDataRegistration(6, data)
            data?.value
        } else null
        val customizeEnabled = if ((flags and 0x30100L) != 0L) {
            val data = formatter?.submitEnabledLiveData
            updateLiveDataRegistration(8, data)
            safeUnbox(data?.value)
        } else false
        val selectedPlayer = if (playerBits != 0L) {
            val data = formatter?.selectedPlayerLiveData
            updateLiveDataRegistration(11, data)
            data?.value
        } else null

        val inscriptionNumberText = if ((flags and 0x31000L) != 0L) {
            val data = viewModel?.stickersFlow?.value
            updateLiveDataRegistration(12, data)
            data?.value
        } else null

        // events is read both to feed the added-product card and to decide add-to-cart visibility.
        // hideAddedProduct is true when events holds no value.
        var addedProductData = if ((flags and 0x34000L) != 0L) viewModel?.events else null
        val addedProduct = if ((flags and 0x34000L) != 0L) {
            updateLiveDataRegistration(14, addedProductData)
            addedProductData?.value
        } else null
        val hideAddedProduct = (flags and 0x34000L) != 0L && addedProduct == null

        var product: Product? = null
        var showPremiumPrice = false
        var isNew = false
        var showOutletPrice = false
        var name: String? = null
        var description: String? = null
        var notCustomizable = false
        var hidePremiumPrice = false
        var notNew = false
        var hideLowStock = false
        var regularPrice: String? = null
        var discountText: String? = null
        var noDiscount = false
        var premiumPrice: String? = null
        var outletPrice: String? = null
        var hideOutletPrice = false
        var noProduct = false
        var notSpecialPremium = false
        // The outer mask also covers the user bit 0x2000 and the events bit 0x4000 because later
        // decisions need product and noProduct when only those change. The price and text values
        // are computed only for a product, fragment or full change (0x38000).
        if ((flags and 0x3e000L) != 0L) {
            val productData = viewModel?.product
            updateLiveDataRegistration(15, productData)
            product = productData?.value
            val productBits = flags and 0x38000L
            if (productBits != 0L) {
                var customizable = false
                var stockQty = 0
                var listPrice = 0.0f
                var discountRate = 0.0f
                var salePrice = 0.0f
                // With no product every number stays 0 and every flag stays false, but the texts
                // are still formatted; for example the regular price string is built from 0.0f,
                // and isNew false makes notNew true.
                if (product != null) {
                    customizable = product.isCustomizable
                    showPremiumPrice = product.showPremiumPrice
                    isNew = product.isNew
                    stockQty = product.stockQty
                    listPrice = product.listPrice
                    discountRate = product.discountRate
                    salePrice = product.salePrice
                    showOutletPrice = product.showOutletPrice
                    name = product.name
                    description = product.description
                }
                notCustomizable = !customizable
                hidePremiumPrice = !showPremiumPrice
                notNew = !isNew
                // The low-stock text shows only for 5 or fewer items. A stockQty of 3 shows it, a
                // stockQty of 6 hides it, and a missing product gives 0, which shows it.
                hideLowStock = stockQty > 5
                regularPrice = regularPriceText.resources.getString(R.string.price, listPrice)
                discountText = discountButton.resources.getString(R.string.shop_discount, discountRate)
                // A rate of zero or below counts as no discount. hideDiscount later also hides the
                // button for new products, so a rate of 15 on a new product stays hidden.
                noDiscount = discountRate <= 0.0f
                // The premium and outlet texts are both formatted from salePrice; only the
                // visibility flags decide which of them appears.
                premiumPrice = premiumPriceText.resources.getString(R.string.price, salePrice)
                outletPrice = outletPriceText.resources.getString(R.string.price, salePrice)
                hideOutletPrice = !showOutletPrice
                if (productBits != 0L) {
                    flags = flags or (if (noDiscount) 0x800000L else 0x400000L)
                }
            }
            // noProduct hides the share layout and forces the add-to-cart container gone. Bit
            // 0x1000000 marks that a product exists and enables the events check further down.
            val missingProductBits = flags and 0x3c000L
            if (missingProductBits != 0L) {
                noProduct = product == null
                if (missingProductBits != 0L) {
                    flags = flags or (if (noProduct) 0x2000000L else 0x1000000L)
                }
            }
            // A product that is not flagged special premium hides the premium badge layout and,
            // through hidePremiumOnly, the premium-only container. A null product counts as not
            // special premium.
            val specialPremiumBits = flags and 0x3a000L
            if (specialPremiumBits != 0L) {
                notSpecialPremium = !(product?.isSpecialPremium ?: false)
                if (specialPremiumBits != 0L) {
                    flags = flags or (if (notSpecialPremium) 0x8000000L else 0x4000000L)
                }
            }
        }

        var goldMember = false
        var premiumDrawable: Drawable? = null
        // The user is read from CurrentUser.currentUserFlow rather than from the view model, and
        // it reaches this binding through field 13 and bit 0x2000. A null user counts as not a
        // gold member.
        if ((flags and 0x3a000L) != 0L) {
            val userData = CurrentUser.currentUserFlow
            updateLiveDataRegistration(13, userData)
            val user = userData?.value
            goldMember = user?.isGoldMember ?: false
            if ((flags and 0x22000L) != 0L) {
                flags = flags or (if (goldMember) 0x80000L else 0x40000L)
            }
            if ((flags and 0x3a000L) != 0L) {
                // Bit 0x200000 marks a gold member, and it causes showPremiumPrice to be read
                // again from the product below.
                flags = flags or (if (goldMember) 0x200000L else 0x100000L)
            }
            // The badge image depends only on gold status: gold members get the unlocked drawable
            // and everyone else gets the locked one.
            if ((flags and 0x22000L) != 0L) {
                premiumDrawable = if (goldMember) {
                    AppCompatResources.getDrawable(premiumBadgeImage.context, R.drawable.ic_premium_only_unlocked)
                } else {
                    AppCompatResources.getDrawable(premiumBadgeImage.context, R.drawable.ic_premium_only_locked)
                }
            }
        }

        val hideDiscount = if ((flags and 0x38000L) != 0L) noDiscount || isNew else false
        val premiumBits = flags and 0x3a000L
        // The premium-only container stays hidden unless the product is special premium and the
        // user is not a gold member. For example, a special premium product seen by a gold member
        // gives true, so the container is hidden.
        val hidePremiumOnly = if (premiumBits != 0L) notSpecialPremium || goldMember else false
        if ((flags and 0x200000L) != 0L && product != null) {
            showPremiumPrice = product.showPremiumPrice
        }
        var hideAddToCart = false
        // This runs only when a product exists. The add-to-cart container is hidden while events
        // holds a value, and events is registered again under id 14 so the observation follows the
        // view model's current LiveData.
        if ((flags and 0x1000000L) != 0L) {
            if (viewModel != null) {
                addedProductData = viewModel.events
            }
            updateLiveDataRegistration(14, addedProductData)
            val currentAddedProduct = if (addedProductData != null) addedProductData.value else addedProduct
            hideAddToCart = currentAddedProduct != null
        }
        // The net result is that showPremiumPrice equals the product's flag for gold members and
        // is false for everyone else; a product with showPremiumPrice true seen by a non-gold user
        // gives false. Bit 0x10000000 then marks the case where the premium price is not shown.
        if (premiumBits != 0L) {
            if (!goldMember) {
                showPremiumPrice = false
            }
            if (premiumBits != 0L) {
                flags = flags or (if (showPremiumPrice) 0x20000000L else 0x10000000L)
            }
        } else {
            showPremiumPrice = false
        }
        // The final rule hides add-to-cart when there is no product or when an added-product event
        // is present. The container is updated only under these same bits.
        val addToCartBits = flags and 0x3c000L
        if (addToCartBits != 0L) {
            if (noProduct) {
                hideAddToCart = true
            }
        } else {
            hideAddToCart = false
        }
        // When the premium price is not shown, the outlet decision falls back to the product's own
        // showOutletPrice.
        if ((flags and 0x10000000L) != 0L && product != null) {
            showOutletPrice = product.showOutletPrice
        }
        // The regular price is struck through when a lower price is shown, either the premium
        // price for a gold member or the outlet price, and it is bold otherwise. A gold member
        // with showPremiumPrice true and showOutletPrice false gets strike-through without bold. A
        // non-gold user with both flags false gets bold without strike-through.
        val priceBits = flags and 0x3a000L
        var boldRegularPrice = false
        if (priceBits != 0L) {
            if (showPremiumPrice) {
                showOutletPrice = true
            }
            boldRegularPrice = !showOutletPrice
        } else {
            showOutletPrice = false
        }

        // The app bar keeps its left, right and bottom padding, and only the top padding follows
        // the inset.
        if ((flags and 0x30002L) != 0L) {
            appBar.setPadding(appBar.paddingLeft, appBarPadding, appBar.paddingRight, appBar.paddingBottom)
        }
        // Static setup runs only on a full invalidate. The click wrappers, the fixed texts, the
        // inscription inverse listeners and the list sizing are applied here, not on fragment or
        // data changes.
        if ((flags and 0x20000L) != 0L) {
            addToCartButton.setOnClickListener(callback7)
            shareButton.setOnClickListener(callback3)
            premiumButton.setOnClickListener(callback8)
            val button = customizeButton
            TextViewBindings.setText(button, button.resources.getString(R.string.shop_customize_btn, 10.0f))
            customizeButton.setOnClickListener(callback4)
            inscriptionView.addNameChangeListener(firstInscriptionListener)
            inscriptionView.addNumberChangeListener(secondInscriptionListener)
            inscriptionView.addInscriptionOptionListener(inscriptionOptionListener)
            // The product-looked row and the share count start hidden, and their texts are
            // formatted from a count of 0.
            productLookedContainer.setGoneState(true)
            addedProductBinding.setClickListener(callback6)
            customizationApprovedBinding.setProfile(callback5)
            val lookedView = productLookedText
            TextViewBindings.setText(
                lookedView,
                lookedView.resources.getString(R.string.shop_item_details_product_looked, 0),
            )
            val deliveryBodyView = deliveryText
            val deliveryBody = deliveryBodyView.resources.getString(R.string.shop_item_details_delivery_text)
            // The delivery body is parsed from HTML into styled text for the expandable view's
            // body, while its title is set as plain text.
            val deliverySpanned = HtmlParser.parse(deliveryBody ?: "")
            deliveryBodyView.bodyView.setText(deliverySpanned)
            val deliveryTitleView = deliveryText
            val deliveryTitle = deliveryTitleView.resources.getString(R.string.shop_item_details_delivery_title)
            deliveryTitleView.titleView.setText(deliveryTitle)
            val detailsTitleView = productDetailsText
            val detailsTitle = detailsTitleView.resources.getString(R.string.shop_item_details_product_details_title)
            detailsTitleView.titleView.setText(detailsTitle)
            // The stickers list keeps a fixed size, and the product-info list does not.
            productInfoList.setHasFixedSize(false)
            stickersList.setHasFixedSize(true)
            swipeRefreshLayout.setRefreshListener(callback2)
            shareCountText.setGoneState(true)
            val shareCountView = shareCountText
            TextViewBindings.setText(
                shareCountView,
                shareCountView.resources.getString(R.string.shop_item_details_share_count, 0),
            )
            toolbar.setOnClickListener(callback1)
        }
        // All product-derived visibilities and texts are applied together under the product mask.
        // The description is parsed as HTML before it goes into the details body, and a null
        // description becomes an empty string.
        if ((flags and 0x38000L) != 0L) {
            outletPriceText.setGoneState(hideOutletPrice)
            TextViewBindings.setText(outletPriceText, outletPrice)
            outletPriceLabel.setGoneState(hideOutletPrice)
            discountButton.setGoneState(hideDiscount)
            TextViewBindings.setText(discountButton, discountText)
            shareLayout.setGoneState(noProduct)
            customizationLayout.setGoneState(notCustomizable)
            premiumBadgeLayout.setGoneState(notSpecialPremium)
            lowStockText.setGoneState(hideLowStock)
            newBadge.setGoneState(notNew)
            premiumPriceText.setGoneState(hidePremiumPrice)
            TextViewBindings.setText(premiumPriceText, premiumPrice)
            premiumPriceLabel.setGoneState(hidePremiumPrice)
            val detailsView = productDetailsText
            val detailsSpanned = HtmlParser.parse(description ?: "")
            detailsView.bodyView.setText(detailsSpanned)
            TextViewBindings.setText(regularPriceText, regularPrice)
            TextViewBindings.setText(productNameText, name)
        }
        // The customization step switches between the editor pair and the approved card, so only
        // one of the two groups is visible.
        if ((flags and 0x30004L) != 0L) {
            customizeButton.setGoneState(approved)
            inscriptionView.setGoneState(approved)
            customizationApprovedBinding.root.setGoneState(notApproved)
        }
        if ((flags and 0x30100L) != 0L) {
            customizeButton.setEnabledState(customizeEnabled)
        }
        // These setters are the forward half of the two-way inscription binding. They receive what
        // the inverse listeners wrote into the formatter.
        if ((flags and 0x30001L) != 0L) {
            inscriptionView.setNameText(inscriptionName)
        }
        if ((flags and 0x30040L) != 0L) {
            inscriptionView.setNumberText(inscriptionNumber)
        }
        if ((flags and 0x30020L) != 0L) {
            inscriptionView.selectTabForOption(inscriptionOption)
        }
        // The child fragment manager and the handler may be null when no fragment is set, and they
        // are passed on as they are.
        if ((flags and 0x30800L) != 0L) {
            inscriptionView.showPlayerSelector(selectedPlayer, childFragmentManager, playerSelectionHandler)
        }
        // addToCartBits and priceBits were captured before the view updates, so the containers
        // follow the decisions computed above.
        if (addToCartBits != 0L) {
            addToCartContainer.setGoneState(hideAddToCart)
        }
        if (priceBits != 0L) {
            premiumOnlyContainer.setGoneState(hidePremiumOnly)
            regularPriceText.setBold(boldRegularPrice)
            regularPriceText.setStrikeThrough(showOutletPrice)
        }
        if ((flags and 0x22000L) != 0L) {
            premiumBadgeImage.loadImage(premiumDrawable, null, null)
        }
        // The added-product card receives the events LiveData itself as its model. Its loading
        // state is on while that LiveData holds a value.
        if ((flags and 0x34000L) != 0L) {
            addedProductBinding.setLoading(!hideAddedProduct)
            addedProductBinding.setModel(addedProductData)
        }
        // The approved card shows the inner LiveData values from productFlow and stickersFlow as
        // its first and second values.
        if ((flags and 0x30080L) != 0L) {
            customizationApprovedBinding.setFirstValue(inscriptionNameText)
        }
        if ((flags and 0x31000L) != 0L) {
            customizationApprovedBinding.setSecondValue(inscriptionNumberText)
        }
        if ((flags and 0x30400L) != 0L) {
            productInfoTitle.setGoneState(noProductInfos)
            productInfoList.setListItems(productInfos)
        }
        // The item bindings are set under the fragment and full bits only, matching the place
        // where they were read.
        if ((flags and 0x30000L) != 0L) {
            productInfoList.setItemBinding(productInfoItemBinding)
            stickersList.setItemBinding(stickerItemBinding)
            imagePager.setPagerItemBinding(imageItemBinding)
        }
        if ((flags and 0x30200L) != 0L) {
            stickersList.setListItems(stickers)
        }
        if ((flags and 0x30008L) != 0L) {
            swipeRefreshLayout.setRefreshingState(refreshing)
        }
        if ((flags and 0x30010L) != 0L) {
            imagePager.setPagerList(imageUrls)
        }
        // The included bindings run after this pass has set their click, model and value inputs,
        // so they bind with the current values in the same pass.
        executeBindingsOn(customizationApprovedBinding)
        executeBindingsOn(addedProductBinding)
    }

    /**
     * This reports pending work if this binding or either included binding still has dirty bits.
     * The check on its own flags uses the same lock as executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (customizationApprovedBinding.hasPendingBindings()) {
            return true
        }
        if (addedProductBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * The dirty bits are replaced with 0x20000, not merged. Every section mask contains that bit,
     * so the next pass recomputes everything and repeats the static setup. Both included bindings
     * are invalidated as well before the rebind is requested.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20000L
        }
        customizationApprovedBinding.invalidateAll()
        addedProductBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Each registered field id is mapped to its dirty bit. Only fieldId 0, a change of the whole
     * observed value, counts. Any other field id or unknown local id returns false, so no rebind
     * is scheduled. Local id 0, the inscription name, is handled inline, and the rest go to the
     * onChange methods below.
     */
    public override fun onFieldChange(localFieldId: Int, changed: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                var handled = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        handled = true
                    }
                }
                handled
            }
            1 -> onChangeTopInset(fieldId)
            2 -> onChangeCustomizationStep(fieldId)
            3 -> onChangeRefreshing(fieldId)
            4 -> onChangeImageUrls(fieldId)
            5 -> onChangeInscriptionOption(fieldId)
            6 -> onChangeInscriptionNumber(fieldId)
            7 -> onChangeInscriptionNameText(fieldId)
            8 -> onChangeCustomizeEnabled(fieldId)
            9 -> onChangeStickers(fieldId)
            10 -> onChangeProductInfos(fieldId)
            11 -> onChangeSelectedPlayer(fieldId)
            12 -> onChangeInscriptionNumberText(fieldId)
            13 -> onChangeCurrentUser(fieldId)
            14 -> onChangeAddedProduct(fieldId)
            15 -> onChangeProduct(fieldId)
            else -> false
        }
    }

    /**
     * Edit callback from the approved card's profile action (id 5). It moves the sticker
     * repository back to the EDITING step, and sourceId is ignored.
     */
    override fun _internalCallbackOnEdit(sourceId: Int) {
        val fragment = detailsFragment
        if (fragment != null) {
            fragment.viewModel.stickerRepository.setStep(CustomizationStep.EDITING)
        }
    }

    /**
     * Forwarding the owner lets the included bindings observe their LiveData with the same
     * lifecycle owner as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        customizationApprovedBinding.setLifecycleOwner(lifecycleOwner)
        addedProductBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Click wrappers are dispatched by their id, and a click does nothing when no fragment is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        when (sourceId) {
            // Toolbar click: triggers back navigation through the host activity. requireActivity
            // throws if the fragment is not attached.
            1 -> {
                val fragment = detailsFragment
                fragment?.requireActivity()?.onBackPressed()
            }
            // Share button: shares only when the product LiveData holds a value.
            3 -> {
                val fragment = detailsFragment
                if (fragment != null) {
                    val productData = fragment.viewModel.product
                    if (productData != null) {
                        val product = productData.value
                        if (product != null) {
                            ShareHelper.shareProduct(fragment.requireActivity(), product)
                        }
                    }
                }
            }
            // Customize button: clears the pending events, saves the inscription and then marks
            // the step APPROVED, in that order. postValue delivers the cleared value later on the
            // main thread, not at once.
            4 -> {
                val fragment = detailsFragment
                if (fragment != null) {
                    val viewModel = fragment.viewModel
                    viewModel.pendingEvents.postValue(null)
                    viewModel.stickerFormatter.saveInscription()
                    viewModel.stickerRepository.setStep(CustomizationStep.APPROVED)
                }
            }
            // Added-product card click: guests trigger refreshEvents, users that need confirmation
            // get an ActionEvent carrying the navigation for the fragment to run later, and all
            // others go to the cart at once.
            6 -> {
                val fragment = detailsFragment
                if (fragment != null) {
                    val viewModel = fragment.viewModel
                    val navigation = ShopItemToCartNavigation(fragment)
                    if (CurrentUser.isGuest()) {
                        viewModel.refreshEvents.postValue(null)
                    } else if (CurrentUser.requiresConfirmation()) {
                        viewModel.messageEvents.postValue(ActionEvent(navigation))
                    } else {
                        navigation.invoke()
                    }
                }
            }
            // Add to cart: both LiveData objects and a product value must be present. A null
            // sticker selection is passed on as a null array, not an empty one.
            7 -> {
                val fragment = detailsFragment
                if (fragment != null) {
                    val viewModel = fragment.viewModel
                    val productData = viewModel.product
                    if (productData != null) {
                        val product = productData.value
                        val stickersData = viewModel.selectedStickers
                        if (stickersData != null) {
                            val selectedStickers = stickersData.value
                            if (product != null) {
                                val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                                val stickers = selectedStickers?.toTypedArray<StickerInfo>()
                                navController.navigateWithDirections(
                                    ActionGlobalProductAddToCart(product, null, null, stickers, null),
                                )
                            }
                        }
                    }
                }
            }
            // Premium button: hands navigation to the fragment's navigateToPremium.
            8 -> {
                val fragment = detailsFragment
                if (fragment != null) {
                    fragment.navigateToPremium()
                }
            }
        }
    }

    /**
     * Only variable id 61 is accepted, and it is taken as the fragment; null is allowed. Setting
     * it marks bit 0x10000, which reads every fragment-derived value again except the static setup
     * and the badge image. A value of the wrong type throws ClassCastException, and any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (61 == variableId) {
            detailsFragment = variable as ShopItemDetailsFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10000L
            }
            notifyPropertyChanged(61)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Field 13, the current user. Bit 0x2000 drives the badge image, the premium price, the
     * premium-only container and the regular price styling.
     */
    fun onChangeCurrentUser(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2000L
                return true
            }
        }
        return false
    }

    /**
     * Field 2, the customization step. Bit 0x4 switches the editor pair against the approved card.
     */
    fun onChangeCustomizationStep(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Pull-to-refresh reloads the product by the view model's stored id and then the stickers. The
     * spinner follows the loading LiveData on field 3, not this call.
     */
    override fun _internalCallbackOnRefresh() {
        val fragment = detailsFragment
        if (fragment != null) {
            val viewModel = fragment.viewModel
            viewModel.loadProduct(viewModel.productId)
            viewModel.loadStickers()
        }
    }

    /**
     * Field 9, the sticker list. Bit 0x200 replaces the sticker list items.
     */
    fun onChangeStickers(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
                return true
            }
        }
        return false
    }

    /**
     * Field 15, the product. Bit 0x8000 recomputes the name, the prices, the badges and every
     * product-driven visibility.
     */
    fun onChangeProduct(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8000L
                return true
            }
        }
        return false
    }

    /**
     * Field 4, the image URLs, registered with updateRegistration rather than the LiveData
     * variant. Bit 0x10 refreshes the pager list.
     */
    fun onChangeImageUrls(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Field 3, the loading state. Bit 0x8 sets the refresh spinner.
     */
    fun onChangeRefreshing(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Field 8, the submit-enabled flag. Bit 0x100 enables or disables the customize button.
     */
    fun onChangeCustomizeEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    /**
     * Field 6, the inscription number. Bit 0x40 writes it into the inscription view.
     */
    fun onChangeInscriptionNumber(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    /**
     * Field 5, the inscription option. Bit 0x20 selects the matching tab.
     */
    fun onChangeInscriptionOption(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Field 11, the selected player. Bit 0x800 rebuilds the player selector together with the
     * fragment manager and the handler.
     */
    fun onChangeSelectedPlayer(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
                return true
            }
        }
        return false
    }

    /**
     * Field 7, the inner productFlow value. Bit 0x80 updates the approved card's first value.
     */
    fun onChangeInscriptionNameText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    /**
     * Field 12, the inner stickersFlow value. Bit 0x1000 updates the approved card's second value.
     */
    fun onChangeInscriptionNumberText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1000L
                return true
            }
        }
        return false
    }

    /**
     * Field 10, the product infos. Bit 0x400 refreshes the list and the title visibility.
     */
    fun onChangeProductInfos(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    /**
     * Field 14, the events LiveData. Bit 0x4000 updates the added-product card and the add-to-cart
     * visibility.
     */
    fun onChangeAddedProduct(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4000L
                return true
            }
        }
        return false
    }

    /**
     * Field 1, the top inset. Bit 0x2 changes only the app bar's top padding.
     */
    fun onChangeTopInset(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * The layout tables are shared by every instance and filled once, before mapBindings reads
     * them.
     */
    companion object {
        private val includedLayouts = ViewDataBinding.IncludedLayouts(43)

        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            // Slot 0, the root layout, contains the added-product layout, whose binding is stored
            // in slot 34; slot 18, the customization layout, contains the approved card, stored in
            // slot 33.
            includedLayouts.setIncludes(
                0,
                arrayOf("view_added_product_layout"),
                intArrayOf(34),
                intArrayOf(R.layout.view_added_product_layout),
            )
            includedLayouts.setIncludes(
                18,
                arrayOf("shop_jersey_customization_approved_card"),
                intArrayOf(33),
                intArrayOf(R.layout.shop_jersey_customization_approved_card),
            )
            // Views that have ids but no bindings are mapped to slots 35 to 42 at the top of the
            // 43-slot array, and this binding keeps no field for them.
            viewsWithIds.put(R.id.title_text, 35)
            viewsWithIds.put(IntercomR.id.content, 36)
            viewsWithIds.put(R.id.constraint_layout, 37)
            viewsWithIds.put(R.id.spring_dots_indicator, 38)
            viewsWithIds.put(R.id.regularPriceLabel, 39)
            viewsWithIds.put(R.id.jersey_inscription_title, 40)
            viewsWithIds.put(R.id.jersey_stickers_title, 41)
            viewsWithIds.put(R.id.details_container, 42)
        }
    }
}
