/*
 * Holds typed references to the views of an add-to-cart sheet: cart and buy buttons, quantity and
 * size pickers, and the inscription and sticker sections. It also holds the fragment variable that
 * a concrete subclass binds through setFragment. The class only stores what its constructor is
 * given and reads or changes no view itself.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView;
import se.velrivik.pitch.ui.fragment.shop.AddToCartBottomSheetFragment;

public abstract class AddToCartSheetBinding extends ViewDataBinding {
    public final MaterialButton addToCartButton;
    public final MaterialButton buyNowButton;
    public final RelativeLayout quantityPicker;
    public final RelativeLayout sizePicker;
    public final MaterialButton customizeButton;
    public final JerseyEditInscriptionView inscriptionView;
    public final ConstraintLayout inscriptionLayout;
    public final TextView inscriptionActionText;
    public final MaterialButton stickersCustomizeButton;
    public final ConstraintLayout stickersLayout;
    public final TextView clearStickersText;
    public final RecyclerView stickersRecycler;
    public final AppCompatTextView quantityText;
    public final AppCompatTextView sizeText;
    public final AppCompatTextView sizeLabelText;
    /**
     * Layout variable for the hosting sheet fragment. Nothing in this class assigns it, so it
     * stays null until a subclass does.
     */
    public AddToCartBottomSheetFragment fragment;

    /**
     * Each parameter is stored, in the order given, into the matching field above. A caller that
     * passes views in a different order silently changes which view each field points to.
     */
    public AddToCartSheetBinding(Object _bindingComponent, View _root
        , MaterialButton firstButton, MaterialButton secondButton, RelativeLayout firstLayout
        , RelativeLayout secondLayout, MaterialButton thirdButton, JerseyEditInscriptionView inscriptionView
        , ConstraintLayout firstContainer, TextView firstTitle, MaterialButton fourthButton
        , ConstraintLayout secondContainer, TextView secondTitle, RecyclerView itemsRecycler
        , AppCompatTextView titleText, AppCompatTextView priceText, AppCompatTextView totalText) {
        // The third argument tells ViewDataBinding how many observable local-field slots to
        // reserve, here 14.
        super(_bindingComponent, _root, 14);
        this.addToCartButton = firstButton;
        this.buyNowButton = secondButton;
        this.quantityPicker = firstLayout;
        this.sizePicker = secondLayout;
        this.customizeButton = thirdButton;
        this.inscriptionView = inscriptionView;
        this.inscriptionLayout = firstContainer;
        this.inscriptionActionText = firstTitle;
        this.stickersCustomizeButton = fourthButton;
        this.stickersLayout = secondContainer;
        this.clearStickersText = secondTitle;
        this.stickersRecycler = itemsRecycler;
        this.quantityText = titleText;
        this.sizeText = priceText;
        this.sizeLabelText = totalText;
    }

    /**
     * Left to the concrete subclass, so how the fragment reaches the views depends on that
     * implementation.
     */
    public abstract void setFragment(AddToCartBottomSheetFragment fragment);
}
