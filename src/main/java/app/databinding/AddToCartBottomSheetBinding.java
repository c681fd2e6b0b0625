/*
 * Binds an add-to-cart bottom sheet layout to an AddToCartBottomSheetFragment and the
 * ProductCustomizeViewModel it returns from getModel. The constructor collects the views and
 * creates the click listeners. executeBindings reads the model's LiveData and pushes the values
 * into button states, visibilities, texts and the stickers list. Each observed LiveData is
 * registered under a local id, and onFieldChange turns a change into one bit of dirtyFlags, so the
 * next pass refreshes only the views whose masks contain a set bit. Clicks arrive as numbered
 * onClick calls, and three inverse listeners copy inscription edits back into the model. Almost
 * every value is read through the fragment, so nothing model-driven is shown until setFragment has
 * run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.Set;

import app.binding.ItemBinding;
import app.chat.listeners.ObjectConsumer;
import app.jersey.shop.JerseyInscriptionViewModel;
import app.preferences.ShopPreferences;
import app.shop.CustomizationType;
import app.shop.ProductCustomizeViewModel;
import app.callback.ClickListener;
import com.ajansnaber.goztepe.R;
import se.velrivik.pitch.model.entities.response.JerseyPlayer;
import se.velrivik.pitch.model.entities.response.shop.Product;
import se.velrivik.pitch.model.entities.response.shop.ProductSize;
import se.velrivik.pitch.model.entities.response.shop.StickerInfo;
import se.velrivik.pitch.model.entities.shop.CustomizationStep;
import se.velrivik.pitch.model.entities.shop.InscriptionOption;
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView;
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt;
import se.velrivik.pitch.ui.fragment.shop.AddToCartBottomSheetFragment;
import se.velrivik.pitch.utils.ChangeNotifyingLiveData;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * Inherits the view fields passed to super and the fragment field from AddToCartSheetBinding. It
 * is also the ClickHandler for all eight ClickListener instances, so one onClick switch serves
 * every click.
 */
public final class AddToCartBottomSheetBinding extends AddToCartSheetBinding implements ClickListener.ClickHandler {

    public AddToCartBottomSheetBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the tree under root and fills an array of 21 slots. Views with an id
        // in viewIdMap go to the slot given there, and the others go by their binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }
    private AddToCartBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the super constructor. Each slot index ties
        // a view to its position in the layout, so changing the layout means changing these
        // indexes.
        super(bindingComponent, root
            , (MaterialButton) bindings[16]
            , (MaterialButton) bindings[17]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[10]
            , (MaterialButton) bindings[4]
            , (JerseyEditInscriptionView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (MaterialButton) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[11]
            );

        // initialize components
        addToCartButton.setTag(null);
        buyNowButton.setTag(null);
        quantityPicker.setTag(null);
        sizePicker.setTag(null);
        customizeButton.setTag(null);
        inscriptionView.setTag(null);
        inscriptionLayout.setTag(null);
        inscriptionActionText.setTag(null);
        stickersCustomizeButton.setTag(null);
        stickersLayout.setTag(null);
        clearStickersText.setTag(null);
        // Slot 0 is the layout's root FrameLayout. These five views are kept as fields of this
        // class rather than passed to super.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.productImage = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.productImage.setTag(null);
        this.quantityLeftText = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.quantityLeftText.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[19];
        this.progressBar.setTag(null);
        this.contentLayout = (LinearLayout) bindings[9];
        this.contentLayout.setTag(null);
        stickersRecycler.setTag(null);
        quantityText.setTag(null);
        sizeText.setTag(null);
        sizeLabelText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // initialize listeners
        pickSizeListener = new ClickListener(this, 5);
        clearQuantityListener = new ClickListener(this, 3);
        addToCartListener = new ClickListener(this, 7);
        clearFieldListener = new ClickListener(this, 4);
        buyNowListener = new ClickListener(this, 8);
        clearSizeListener = new ClickListener(this, 1);
        resetCustomizeListener = new ClickListener(this, 2);
        pickQuantityListener = new ClickListener(this, 6);
        // Replaces the initial -1 in dirtyFlags with 0x8000 and schedules the first pass. Every
        // low-bit mask in executeBindings contains 0x8000, so that pass refreshes all views and
        // also runs the one-time listener wiring.
        invalidateAll();
    }

    /**
     * Only jersey_stickers_title is found by id, into slot 20. Slot 20 is not passed on or stored
     * by the constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.jersey_stickers_title, 20);
    }

    public final FrameLayout frameLayout;
    public final AppCompatImageView productImage;
    public final AppCompatTextView quantityLeftText;
    public final ContentLoadingProgressBar progressBar;
    public final LinearLayout contentLayout;


    public final ClickListener pickSizeListener;
    public final ClickListener clearQuantityListener;
    public final ClickListener addToCartListener;
    public final ClickListener clearFieldListener;
    public final ClickListener buyNowListener;
    public final ClickListener clearSizeListener;
    public final ClickListener resetCustomizeListener;
    public final ClickListener pickQuantityListener;
    /**
     * Two-way path for the name text: it reads the view and walks fragment, model, priceFormatter
     * and inscriptionName, and it drops the edit silently if any link is null. Setting the value
     * reaches onFieldChange through local id 0, which marks bit 0x1, so the next pass writes the
     * name back into inscriptionView with setNameText.
     */
    public final InverseBindingListener firstLineListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = JerseyEditInscriptionViewKt.getNameText(inscriptionView);
            AddToCartBottomSheetFragment modelInstance1 = fragment;
            boolean traversalNode2 = modelInstance1 != null;
            if (traversalNode2) {
                ProductCustomizeViewModel modelVMFragment3 = modelInstance1.getModel();
                boolean traversalNode4 = modelVMFragment3 != null;
                if (traversalNode4) {
                    JerseyInscriptionViewModel modelVMPriceFormatter5 = modelVMFragment3.priceFormatter;
                    boolean traversalNode6 = modelVMPriceFormatter5 != null;
                    if (traversalNode6) {
                        ChangeNotifyingLiveData modelVMPriceFormatterName7 = modelVMPriceFormatter5.inscriptionName;
                        boolean traversalNotNull8 = modelVMPriceFormatterName7 != null;
                        if (traversalNotNull8) {
                            modelVMPriceFormatterName7.setValue(value);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same path as firstLineListener, for the number text into inscriptionNumber. That LiveData is
     * observed under local id 4 (bit 0x10).
     */
    public final InverseBindingListener secondLineListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = JerseyEditInscriptionViewKt.getNumberText(inscriptionView);
            AddToCartBottomSheetFragment modelInstance1 = fragment;
            boolean traversalNode2 = modelInstance1 != null;
            if (traversalNode2) {
                ProductCustomizeViewModel modelVMFragment3 = modelInstance1.getModel();
                boolean traversalNode4 = modelVMFragment3 != null;
                if (traversalNode4) {
                    JerseyInscriptionViewModel modelVMPriceFormatter5 = modelVMFragment3.priceFormatter;
                    boolean traversalNode6 = modelVMPriceFormatter5 != null;
                    if (traversalNode6) {
                        ChangeNotifyingLiveData modelVMPriceFormatterNumber7 = modelVMPriceFormatter5.inscriptionNumber;
                        boolean traversalNotNull8 = modelVMPriceFormatterNumber7 != null;
                        if (traversalNotNull8) {
                            modelVMPriceFormatterNumber7.setValue(value);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same path for the selected inscription option into inscriptionOption, observed under local
     * id 2 (bit 0x4). On the way back it reaches selectTabForOption.
     */
    public final InverseBindingListener optionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            InscriptionOption value = JerseyEditInscriptionViewKt.getSelectedOption(inscriptionView);
            AddToCartBottomSheetFragment modelInstance1 = fragment;
            boolean traversalNode2 = modelInstance1 != null;
            if (traversalNode2) {
                ProductCustomizeViewModel modelVMFragment3 = modelInstance1.getModel();
                boolean traversalNode4 = modelVMFragment3 != null;
                if (traversalNode4) {
                    JerseyInscriptionViewModel modelVMPriceFormatter5 = modelVMFragment3.priceFormatter;
                    boolean traversalNode6 = modelVMPriceFormatter5 != null;
                    if (traversalNode6) {
                        ChangeNotifyingLiveData modelVMPriceFormatterOption7 = modelVMPriceFormatter5.inscriptionOption;
                        boolean traversalNotNull8 = modelVMPriceFormatterOption7 != null;
                        if (traversalNotNull8) {
                            modelVMPriceFormatterOption7.setValue(value);
                        }
                    }
                }
            }
        }
    };


    /**
     * Bits 0x1 to 0x2000 stand for the LiveData observed under local ids 0 to 13, 0x4000 for a new
     * fragment and 0x8000 for a full refresh. Every write happens inside synchronized(this). The
     * -1 start value is overwritten by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;


    @Override
    public final void executeBindings() {
        long dirtyFlagsValue = 0;
        // Taking and clearing the bits under the lock means a change signalled during this pass
        // sets a fresh bit and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlagsValue = dirtyFlags;
            dirtyFlags = 0;
        }
        AddToCartBottomSheetFragment modelFragment = fragment;
        boolean canApprove = false;
        int selectedStickersSize = 0;
        boolean selectedStickersNotNull = false;
        ProductCustomizeViewModel model = null;
        boolean quantityLeftGone = false;
        List<StickerInfo> stickers = null;
        ItemBinding<StickerInfo> stickersItemBinding = null;
        Product product = null;
        boolean quantityNotNull = false;
        String inscriptionName = null;
        String inscriptionNumber = null;
        ObjectConsumer<JerseyPlayer> onPlayerSelectionListener = null;
        Integer quantity = null;
        String totalPriceText = null;
        InscriptionOption inscriptionOption = null;
        boolean productNull = false;
        boolean productNotNull = false;
        String quantityLeftString = null;
        boolean notAddingToCart = false;
        boolean addingToCart = false;
        boolean noStickersSelected = false;
        JerseyPlayer player = null;
        FragmentManager childFragmentManager = null;

        // 65535 covers bits 0 to 15, and every low mask below is a subset of it, so an empty
        // snapshot skips all model reads.
        if ((dirtyFlagsValue & 65535L) != 0) {
            // 49664 is 0xC200: full refresh, new fragment or player change (0x200). The player
            // selector needs the fragment manager and the listener together with the player.
            if (((dirtyFlagsValue & 49664L) != 0) && (modelFragment != null)) {
                childFragmentManager = modelFragment.getChildFragmentManager();
                onPlayerSelectionListener = modelFragment.getOnPlayerSelectionListener();
            }
            if (((dirtyFlagsValue & 49152L) != 0) && (modelFragment != null)) {
                stickersItemBinding = modelFragment.getStickersItemBinding();
            }
            // With a null fragment, model stays null and each read below falls back to null, 0 or
            // false.
            if (modelFragment != null) {
                model = modelFragment.getModel();
            }
            // 53250 is 0xD002: full refresh, fragment, selected size (0x1000) or product (0x2).
            // The product is re-read when the size changes because the size text depends on both.
            // The extra bits ORed in below live only in the local copy and gate later blocks: 2^37
            // or 2^24 when the product is non-null, 2^36 or 2^25 when it is null.
            if (((dirtyFlagsValue & 53250L) != 0)) {
                final LiveData<Product> modelProduct = (model != null) ? model.product : null;
                // Ties this LiveData to local id 1, so its changes arrive as onFieldChange case 1.
                // Passing null drops the observer held for that id.
                updateLiveDataRegistration(1, modelProduct);
                product = (modelProduct != null) ? modelProduct.getValue() : null;
                productNotNull = product != null;
                productNull = product == null;
                if (((dirtyFlagsValue & 53250L) != 0)) {
                    dirtyFlagsValue |= productNotNull ? 137438953472L : 68719476736L;
                }
                if (((dirtyFlagsValue & 53250L) != 0)) {
                    dirtyFlagsValue |= productNull ? 33554432L : 16777216L;
                }
            }
            // safeUnbox turns a null stock into 0. For example, a stock of 12 makes
            // quantityLeftGone true, while a stock of 3 or a null stock leaves it false and
            // formats the remaining-quantity text.
            if (((dirtyFlagsValue & 49216L) != 0)) {
                final LiveData<Integer> modelStockQuantity = (model != null) ? model.stockQuantity : null;
                updateLiveDataRegistration(6, modelStockQuantity);
                final Integer stockQuantity = (modelStockQuantity != null) ? modelStockQuantity.getValue() : null;
                final int stockQuantityValue = ViewDataBinding.safeUnbox(stockQuantity);
                quantityLeftString = quantityLeftText.getResources().getString(R.string.shop_product_purchase_picker_quantity_left, stockQuantity);
                quantityLeftGone = stockQuantityValue > 10;
            }
            if (((dirtyFlagsValue & 49280L) != 0)) {
                final LiveData<List<StickerInfo>> modelStickers = (model != null) ? model.stickers : null;
                updateLiveDataRegistration(7, modelStickers);
                stickers = (modelStickers != null) ? modelStickers.getValue() : null;
            }
            // A non-null quantity adds 2^33, which later allows plural formatting. A null quantity
            // adds 2^32 instead.
            if (((dirtyFlagsValue & 49408L) != 0)) {
                final LiveData<Integer> modelQuantity = (model != null) ? model.quantity : null;
                updateLiveDataRegistration(8, modelQuantity);
                quantity = (modelQuantity != null) ? modelQuantity.getValue() : null;
                quantityNotNull = quantity != null;
                if (((dirtyFlagsValue & 49408L) != 0)) {
                    dirtyFlagsValue |= quantityNotNull ? 8589934592L : 4294967296L;
                }
            }
            // The total price is formatted into shop_customize_btn and later shown on
            // stickersCustomizeButton.
            if (((dirtyFlagsValue & 50176L) != 0)) {
                final LiveData<Float> modelTotalPrice = (model != null) ? model.totalPrice : null;
                updateLiveDataRegistration(10, modelTotalPrice);
                final Float totalPrice = (modelTotalPrice != null) ? modelTotalPrice.getValue() : null;
                totalPriceText = stickersCustomizeButton.getResources().getString(R.string.shop_customize_btn, totalPrice);
            }
            // 49717 is 0xC235, the union of the five priceFormatter bits: name 0x1, option 0x4,
            // number 0x10, canApprove 0x20 and player 0x200. priceFormatter is fetched once, and
            // each inner block checks its own bit.
            if (((dirtyFlagsValue & 49717L) != 0)) {
                final JerseyInscriptionViewModel modelPriceFormatter = (model != null) ? model.priceFormatter : null;
                if (((dirtyFlagsValue & 49153L) != 0)) {
                    final ChangeNotifyingLiveData<String> modelPriceFormatterName = (modelPriceFormatter != null) ? modelPriceFormatter.inscriptionName : null;
                    updateLiveDataRegistration(0, modelPriceFormatterName);
                    inscriptionName = (modelPriceFormatterName != null) ? modelPriceFormatterName.getValue() : null;
                }
                if (((dirtyFlagsValue & 49156L) != 0)) {
                    final ChangeNotifyingLiveData<InscriptionOption> modelPriceFormatterOption = (modelPriceFormatter != null) ? modelPriceFormatter.inscriptionOption : null;
                    updateLiveDataRegistration(2, modelPriceFormatterOption);
                    inscriptionOption = (modelPriceFormatterOption != null) ? modelPriceFormatterOption.getValue() : null;
                }
                if (((dirtyFlagsValue & 49168L) != 0)) {
                    final ChangeNotifyingLiveData<String> modelPriceFormatterNumber = (modelPriceFormatter != null) ? modelPriceFormatter.inscriptionNumber : null;
                    updateLiveDataRegistration(4, modelPriceFormatterNumber);
                    inscriptionNumber = (modelPriceFormatterNumber != null) ? modelPriceFormatterNumber.getValue() : null;
                }
                if (((dirtyFlagsValue & 49184L) != 0)) {
                    final LiveData<Boolean> modelPriceFormatterCanApprove = (modelPriceFormatter != null) ? modelPriceFormatter.getSubmitEnabledLiveData() : null;
                    updateLiveDataRegistration(5, modelPriceFormatterCanApprove);
                    // A null submit-enabled value unboxes to false, which hides customizeButton.
                    canApprove = ViewDataBinding.safeUnbox((modelPriceFormatterCanApprove != null) ? modelPriceFormatterCanApprove.getValue() : null);
                }
                if (((dirtyFlagsValue & 49664L) != 0)) {
                    final LiveData<JerseyPlayer> modelPriceFormatterPlayer = (modelPriceFormatter != null) ? modelPriceFormatter.getSelectedPlayerLiveData() : null;
                    updateLiveDataRegistration(9, modelPriceFormatterPlayer);
                    player = (modelPriceFormatterPlayer != null) ? modelPriceFormatterPlayer.getValue() : null;
                }
            }
            // A null set gives size 0 and bit 2^34, and a non-null set gives 2^35.
            // noStickersSelected is true both for a null set and for an empty one.
            if (((dirtyFlagsValue & 51200L) != 0)) {
                final LiveData<? extends Set<?>> modelSelectedStickers = (model != null) ? model.selectedStickers : null;
                updateLiveDataRegistration(11, modelSelectedStickers);
                final Set<?> selectedStickers = (modelSelectedStickers != null) ? modelSelectedStickers.getValue() : null;
                selectedStickersSize = (selectedStickers != null) ? selectedStickers.size() : 0;
                selectedStickersNotNull = selectedStickers != null;
                if (((dirtyFlagsValue & 51200L) != 0)) {
                    dirtyFlagsValue |= selectedStickersNotNull ? 34359738368L : 17179869184L;
                }
                noStickersSelected = selectedStickersSize == 0;
            }
            // 57352 is 0xE008: addingToCart (0x2000) or customizationState (0x8). The state is
            // only read behind the bits set here, so a state change re-reads addingToCart first.
            // When addingToCart is true, 2^27, 2^29 and 2^39 are added. When it is false, 2^26,
            // 2^28 and 2^38 are added, and those are the bits that allow the state read.
            if (((dirtyFlagsValue & 57352L) != 0)) {
                final LiveData<Boolean> modelAddingToCart = (model != null) ? model.addingToCart : null;
                updateLiveDataRegistration(13, modelAddingToCart);
                addingToCart = ViewDataBinding.safeUnbox((modelAddingToCart != null) ? modelAddingToCart.getValue() : null);
                if (((dirtyFlagsValue & 57352L) != 0)) {
                    if (addingToCart) {
                        dirtyFlagsValue |= 134217728L | 536870912L | 549755813888L;
                    } else {
                        dirtyFlagsValue |= 67108864L | 268435456L | 274877906944L;
                    }
                }
                // 57344 is 0xE000, which leaves out the state bit, so the enabled states are
                // recomputed only for addingToCart, fragment or full-refresh changes.
                if (((dirtyFlagsValue & 57344L) != 0)) {
                    notAddingToCart = ViewDataBinding.safeUnbox(!addingToCart);
                }
            }
        }
        // Requires the non-null-set bit 2^35 and at least one entry. For example, a set of 2
        // stickers gives true, and an empty set gives false.
        final boolean stickersSelected = ((dirtyFlagsValue & 34359738368L) != 0) && selectedStickersSize > 0;
        boolean sizeQuantityStepGone = false;
        boolean stickerStepGone = false;
        boolean inscriptionStepGone = false;
        // This mask is 2^38, 2^28 and 2^26, which are set only when addingToCart is false, so the
        // state is read only then. Each step flag is true when the state is not its own type. For
        // example, the STICKER state keeps stickersLayout visible and hides inscriptionLayout and
        // contentLayout.
        if (((dirtyFlagsValue & 275213451264L) != 0)) {
            final LiveData<CustomizationType> modelCustomizationState = (model != null) ? model.customizationState : null;
            updateLiveDataRegistration(3, modelCustomizationState);
            final CustomizationType customizationState = (modelCustomizationState != null) ? modelCustomizationState.getValue() : null;
            sizeQuantityStepGone = ((dirtyFlagsValue & 268435456L) != 0) && customizationState != CustomizationType.SIZE_QUANTITY;
            stickerStepGone = ((dirtyFlagsValue & 67108864L) != 0) && customizationState != CustomizationType.STICKER;
            inscriptionStepGone = ((dirtyFlagsValue & 274877906944L) != 0) && customizationState != CustomizationType.INSCRIPTION;
        }
        boolean noSizes = false;
        boolean hasSizes = false;
        // The mask is 2^37 and 2^24, which both mean the product is non-null. A product with 0
        // sizes gives noSizes true and hasSizes false. One with 3 sizes gives the reverse.
        if (((dirtyFlagsValue & 137455730688L) != 0)) {
            final List<ProductSize> sizes = (product != null) ? product.getSizes() : null;
            final int sizesCount = (sizes != null) ? sizes.size() : 0;
            noSizes = ((dirtyFlagsValue & 16777216L) != 0) && sizesCount == 0;
            hasSizes = ((dirtyFlagsValue & 137438953472L) != 0) && sizesCount > 0;
        }
        String quantityString = null;
        // Runs only when quantity is non-null, so intValue never sees null. A quantity of 2
        // selects the plural form for 2 and formats the number 2 into it.
        if (((dirtyFlagsValue & 8589934592L) != 0)) {
            quantityString = quantityText.getResources().getQuantityString(R.plurals.pieces, quantity.intValue(), quantity);
        }
        // A null product forces noSizes to true and hasSizes to false. Then 2^21 or 2^20 records
        // noSizes, and 2^19 or 2^18 records hasSizes, for the selected-size read below.
        if (((dirtyFlagsValue & 53250L) != 0)) {
            if (productNull) {
                noSizes = true;
            }
            if (!productNotNull) {
                hasSizes = false;
            }
            if (((dirtyFlagsValue & 53250L) != 0)) {
                dirtyFlagsValue |= noSizes ? 2097152L : 1048576L;
            }
            if (((dirtyFlagsValue & 53250L) != 0)) {
                dirtyFlagsValue |= hasSizes ? 524288L : 262144L;
            }
        } else {
            hasSizes = false;
            noSizes = false;
        }
        boolean stickersLayoutGone = false;
        boolean inscriptionLayoutGone = false;
        boolean sizeQuantityLayoutGone = false;
        // While adding to cart, all three step layouts are hidden whatever the customization
        // state. Otherwise the step flags decide.
        if (((dirtyFlagsValue & 57352L) != 0)) {
            stickersLayoutGone = addingToCart ? true : stickerStepGone;
            inscriptionLayoutGone = addingToCart ? true : inscriptionStepGone;
            sizeQuantityLayoutGone = addingToCart ? true : sizeQuantityStepGone;
        }
        // A null quantity shows an empty string. Outside this block the value stays null and is
        // never applied.
        if (((dirtyFlagsValue & 49408L) != 0)) {
            if (!quantityNotNull) {
                quantityString = "";
            }
        } else {
            quantityString = null;
        }
        boolean clearStickersGone = false;
        if (((dirtyFlagsValue & 51200L) != 0)) {
            // A null set hides the clear text. A non-null set hides it unless at least one sticker
            // is selected.
            clearStickersGone = selectedStickersNotNull ? !stickersSelected : true;
        }
        boolean sizeSelected = false;
        LiveData<ProductSize> modelSelectedSize = null;
        ProductSize selectedSize = null;
        boolean sizeMissing = false;
        // The mask is 2^20 and 2^19, so the selected size is read only when the product is not
        // size-less or has sizes. sizeSelected needs hasSizes, and sizeMissing needs !noSizes.
        if (((dirtyFlagsValue & 1572864L) != 0)) {
            modelSelectedSize = (model != null) ? model.selectedSize : null;
            updateLiveDataRegistration(12, modelSelectedSize);
            selectedSize = (modelSelectedSize != null) ? modelSelectedSize.getValue() : null;
            sizeSelected = ((dirtyFlagsValue & 524288L) != 0) && selectedSize != null;
            sizeMissing = ((dirtyFlagsValue & 1048576L) != 0) && selectedSize == null;
        }
        int sizeTextColor = 0;
        int sizeTextGravity = 0;
        // Traced: a product with sizes and one of them selected gives sizeSelected true and
        // sizeMissing false, so colorMain, start gravity and the size value. A product with no
        // sizes gives sizeMissing true, so the hint color, centered text and the one-size string.
        // Sizes with none picked also give sizeMissing true.
        if (((dirtyFlagsValue & 53250L) != 0)) {
            if (!hasSizes) {
                sizeSelected = false;
            }
            if (noSizes) {
                sizeMissing = true;
            }
            if (((dirtyFlagsValue & 53250L) != 0)) {
                if (sizeSelected) {
                    // 2^23 marks a selected size and allows reading its value string below. 2^22
                    // marks the opposite.
                    dirtyFlagsValue |= 131072L | 8388608L;
                } else {
                    dirtyFlagsValue |= 65536L | 4194304L;
                }
            }
            if (((dirtyFlagsValue & 53250L) != 0)) {
                dirtyFlagsValue |= sizeMissing ? 2147483648L : 1073741824L;
            }
            sizeTextColor = getColorFromResource(sizeText, sizeSelected ? R.color.colorMain : R.color.colorHint);
            // 1 centers horizontally, 8388611 aligns to the start
            sizeTextGravity = sizeMissing ? 1 : 8388611;
        } else {
            sizeTextGravity = 0;
            sizeMissing = false;
            sizeSelected = false;
            sizeTextColor = 0;
        }
        String sizeValue = null;
        // Re-fetches the LiveData and keeps its registration under the same id 12 before reading
        // the selected size's value.
        if (((dirtyFlagsValue & 8388608L) != 0)) {
            if (model != null) {
                modelSelectedSize = model.selectedSize;
            }
            updateLiveDataRegistration(12, modelSelectedSize);
            if (modelSelectedSize != null) {
                selectedSize = modelSelectedSize.getValue();
            }
            sizeValue = (selectedSize != null) ? selectedSize.getValue() : null;
        }
        final boolean productChanged = (dirtyFlagsValue & 53250L) != 0;
        if (productChanged) {
            // Any state without a selected size shows the one-size string in sizeText.
            if (!sizeSelected) {
                sizeValue = sizeText.getResources().getString(R.string.shop_product_one_size);
            }
        } else {
            sizeValue = null;
        }
        // The four controls are disabled while a cart request is running. notAddingToCart is also
        // passed as the progress bar's gone state.
        if (((dirtyFlagsValue & 57344L) != 0)) {
            addToCartButton.setEnabled(notAddingToCart);
            buyNowButton.setEnabled(notAddingToCart);
            quantityPicker.setEnabled(notAddingToCart);
            sizePicker.setEnabled(notAddingToCart);
            ViewExtensionsKt.setGoneState(progressBar, notAddingToCart);
        }
        // Only the 0x8000 bit from invalidateAll reaches this block, so the listeners are wired
        // once and not again on setFragment. customizeButton gets shop_customize_btn formatted
        // with the constant 10.0.
        if (((dirtyFlagsValue & 32768L) != 0)) {
            addToCartButton.setOnClickListener(addToCartListener);
            buyNowButton.setOnClickListener(buyNowListener);
            quantityPicker.setOnClickListener(pickQuantityListener);
            customizeButton.setOnClickListener(resetCustomizeListener);
            final MaterialButton button = customizeButton;
            TextViewBindingAdapter.setText(button, button.getResources().getString(R.string.shop_customize_btn, Float.valueOf(10.0F)));
            JerseyEditInscriptionViewKt.addNameChangeListener(inscriptionView, firstLineListener);
            JerseyEditInscriptionViewKt.addNumberChangeListener(inscriptionView, secondLineListener);
            JerseyEditInscriptionViewKt.addInscriptionOptionListener(inscriptionView, optionListener);
            inscriptionActionText.setOnClickListener(clearSizeListener);
            stickersCustomizeButton.setOnClickListener(clearFieldListener);
            clearStickersText.setOnClickListener(clearQuantityListener);
            stickersRecycler.setHasFixedSize(true);
        }
        // 49154 is 0xC002. The size picker is focusable and given pickSizeListener as clickable
        // only when the product has sizes.
        if (((dirtyFlagsValue & 49154L) != 0)) {
            sizePicker.setFocusable(hasSizes);
            ViewBindingAdapter.setOnClick(sizePicker, pickSizeListener, hasSizes);
        }
        if (((dirtyFlagsValue & 49184L) != 0)) {
            ViewExtensionsKt.setVisible(customizeButton, canApprove);
        }
        if (((dirtyFlagsValue & 49153L) != 0)) {
            JerseyEditInscriptionViewKt.setNameText(inscriptionView, inscriptionName);
        }
        if (((dirtyFlagsValue & 49168L) != 0)) {
            JerseyEditInscriptionViewKt.setNumberText(inscriptionView, inscriptionNumber);
        }
        if (((dirtyFlagsValue & 49156L) != 0)) {
            JerseyEditInscriptionViewKt.selectTabForOption(inscriptionView, inscriptionOption);
        }
        // Passes the player together with the fragment's child FragmentManager and selection
        // listener, which were all read under the same 0xC200 mask.
        if (((dirtyFlagsValue & 49664L) != 0)) {
            JerseyEditInscriptionViewKt.showPlayerSelector(inscriptionView, player, childFragmentManager, onPlayerSelectionListener);
        }
        // stickersLayout, inscriptionLayout and contentLayout each follow their own flag, and all
        // three are gone while adding to cart.
        if (((dirtyFlagsValue & 57352L) != 0)) {
            ViewExtensionsKt.setGoneState(inscriptionLayout, inscriptionLayoutGone);
            ViewExtensionsKt.setGoneState(stickersLayout, stickersLayoutGone);
            ViewExtensionsKt.setGoneState(contentLayout, sizeQuantityLayoutGone);
        }
        if (((dirtyFlagsValue & 51200L) != 0)) {
            ViewExtensionsKt.setGoneState(stickersCustomizeButton, noStickersSelected);
            ViewExtensionsKt.setGoneState(clearStickersText, clearStickersGone);
        }
        if (((dirtyFlagsValue & 50176L) != 0)) {
            TextViewBindingAdapter.setText(stickersCustomizeButton, totalPriceText);
        }
        // Applies the size-related results together, so gravity, text, color and the visibility of
        // productImage and sizeLabelText always come from the same pass.
        if (productChanged) {
            ViewExtensionsKt.setGoneState(productImage, sizeMissing);
            sizeText.setGravity(sizeTextGravity);
            TextViewBindingAdapter.setText(sizeText, sizeValue);
            sizeText.setTextColor(sizeTextColor);
            ViewExtensionsKt.setGoneState(sizeLabelText, sizeMissing);
        }
        if (((dirtyFlagsValue & 49216L) != 0)) {
            ViewExtensionsKt.setGoneState(quantityLeftText, quantityLeftGone);
            TextViewBindingAdapter.setText(quantityLeftText, quantityLeftString);
        }
        // The item binding and the list are set in separate blocks, because they depend on
        // different bits: 0xC000 and 0xC080.
        if (((dirtyFlagsValue & 49152L) != 0)) {
            ViewExtensionsKt.setItemBinding(stickersRecycler, stickersItemBinding);
        }
        if (((dirtyFlagsValue & 49280L) != 0)) {
            ViewExtensionsKt.setListItems(stickersRecycler, stickers);
        }
        if (((dirtyFlagsValue & 49408L) != 0)) {
            TextViewBindingAdapter.setText(quantityText, quantityString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced rather than ORed. 0x8000 is contained in every low-bit
                // mask, so no pending change is lost.
                dirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n maps to dirty bit 1 << n. For example, stock quantity (id 6) sets 0x40. Only
        // fieldId 0, a change of the whole value, counts, and returning true asks for a rebind.
        switch(localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeModelProduct(fieldId);
            case 2 :
                return onChangeModelInscriptionOption(fieldId);
            case 3 :
                return onChangeModelCustomizationState(fieldId);
            case 4 :
                return onChangeModelInscriptionNumber(fieldId);
            case 5 :
                return onChangeModelCanApprove(fieldId);
            case 6 :
                return onChangeModelStockQuantity(fieldId);
            case 7 :
                return onChangeModelStickers(fieldId);
            case 8 :
                return onChangeModelQuantity(fieldId);
            case 9 :
                return onChangeModelPlayer(fieldId);
            case 10 :
                return onChangeModelTotalPrice(fieldId);
            case 11 :
                return onChangeModelSelectedStickers(fieldId);
            case 12 :
                return onChangeModelSelectedSize(fieldId);
            case 13 :
                return onChangeModelAddingToCart(fieldId);
        }
        return false;
    }
    /**
     * Bit 0x2 reopens the product block, which recomputes sizes, the size picker and the size
     * text.
     */
    public final boolean onChangeModelProduct(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelInscriptionOption(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is inside only the 0xE008 mask, so a state change re-reads addingToCart and then the
     * customization state.
     */
    public final boolean onChangeModelCustomizationState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelInscriptionNumber(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelCanApprove(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelStockQuantity(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelStickers(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelQuantity(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelPlayer(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTotalPrice(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSelectedStickers(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is part of the 0xD002 mask, so choosing a size recomputes the whole size block
     * together with the product.
     */
    public final boolean onChangeModelSelectedSize(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives the enabled states, the progress bar and the three step layouts.
     */
    public final boolean onChangeModelAddingToCart(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onClick(int sourceId, View callbackView) {
        switch(sourceId) {
            // From inscriptionActionText: posts null to inscriptionStep. postValue delivers the
            // value on the main thread later.
            case 1 : {
                AddToCartBottomSheetFragment fragmentValue = fragment;
                if (fragmentValue != null) {
                    ProductCustomizeViewModel model = fragmentValue.getModel();
                    if (model != null) {
                        model.inscriptionStep.postValue(null);
                    }
                }
                break;
            }
            // From customizeButton: posts null to approvalStep, saves the inscription, then
            // records CustomizationStep.APPROVED in the shop preferences.
            case 2 : {
                AddToCartBottomSheetFragment fragmentValue = fragment;
                if (fragmentValue != null) {
                    ProductCustomizeViewModel model = fragmentValue.getModel();
                    if (model != null) {
                        model.approvalStep.postValue(null);
                        model.priceFormatter.saveInscription();
                        model.shopPreferences.getValue().setStep(CustomizationStep.APPROVED);
                    }
                }
                break;
            }
            // From clearStickersText: clears the selected stickers and posts null to stickerStep.
            // The null set then hides both sticker buttons on the next pass.
            case 3 : {
                AddToCartBottomSheetFragment fragmentValue = fragment;
                if (fragmentValue != null) {
                    ProductCustomizeViewModel model = fragmentValue.getModel();
                    if (model != null) {
                        model.selectedStickers.postValue(null);
                        model.stickerStep.postValue(null);
                    }
                }
                break;
            }
            // From stickersCustomizeButton: posts null to sizeQuantityStep.
            case 4 : {
                AddToCartBottomSheetFragment fragmentValue = fragment;
                if (fragmentValue != null) {
                    ProductCustomizeViewModel model = fragmentValue.getModel();
                    if (model != null) {
                        model.sizeQuantityStep.postValue(null);
                    }
                }
                break;
            }
            // From sizePicker, which has this listener only while the product has sizes.
            case 5 : {
                AddToCartBottomSheetFragment fragmentValue = fragment;
                if (fragmentValue != null) {
                    fragmentValue.pickSize();
                }
                break;
            }
            case 6 : {
                AddToCartBottomSheetFragment fragmentValue = fragment;
                if (fragmentValue != null) {
                    fragmentValue.pickQuantity();
                }
                break;
            }
            // From addToCartButton. Only the LiveData holders are checked for null, so product,
            // quantity and selectedSize reach onAddToCartClicked even when their values are null.
            case 7 : {
                AddToCartBottomSheetFragment fragmentValue = fragment;
                if (fragmentValue != null) {
                    ProductCustomizeViewModel model = fragmentValue.getModel();
                    if (model != null) {
                        LiveData<Product> modelProduct = model.product;
                        if (modelProduct != null) {
                            Product product = modelProduct.getValue();
                            LiveData<Integer> modelQuantity = model.quantity;
                            if (modelQuantity != null) {
                                Integer quantity = modelQuantity.getValue();
                                LiveData<ProductSize> modelSelectedSize = model.selectedSize;
                                if (modelSelectedSize != null) {
                                    ProductSize selectedSize = modelSelectedSize.getValue();
                                    fragmentValue.onAddToCartClicked(product, quantity, selectedSize);
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From buyNowButton: the same reads as case 7, passed to onBuyNowClicked.
            case 8 : {
                AddToCartBottomSheetFragment fragmentValue = fragment;
                if (fragmentValue != null) {
                    ProductCustomizeViewModel model = fragmentValue.getModel();
                    if (model != null) {
                        LiveData<Product> modelProduct = model.product;
                        if (modelProduct != null) {
                            Product product = modelProduct.getValue();
                            LiveData<Integer> modelQuantity = model.quantity;
                            if (modelQuantity != null) {
                                Integer quantity = modelQuantity.getValue();
                                LiveData<ProductSize> modelSelectedSize = model.selectedSize;
                                if (modelSelectedSize != null) {
                                    ProductSize selectedSize = modelSelectedSize.getValue();
                                    fragmentValue.onBuyNowClicked(product, quantity, selectedSize);
                                }
                            }
                        }
                    }
                }
                break;
            }
            default :
                break;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Variable id 61 is the fragment. Any other id is ignored and reported as not set.
        if (61 == variableId) {
            setFragment((AddToCartBottomSheetFragment) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setFragment(AddToCartBottomSheetFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
                // 0x4000 is in every low-bit mask except the 0x8000-only listener block. The next
                // pass therefore re-reads and re-registers every model LiveData through the new
                // fragment, without wiring the listeners again.
                dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
}
