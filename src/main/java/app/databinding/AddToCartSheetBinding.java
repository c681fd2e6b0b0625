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

/**
 * Abstract binding for the add-to-cart sheet. It holds fifteen views, passed once by the subclass
 * and final afterwards, and the hosting fragment.
 */
public abstract class AddToCartSheetBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final MaterialButton thirdButton;
    public final JerseyEditInscriptionView inscriptionView;
    public final ConstraintLayout firstContainer;
    public final TextView firstTitle;
    public final MaterialButton fourthButton;
    public final ConstraintLayout secondContainer;
    public final TextView secondTitle;
    public final RecyclerView itemsRecycler;
    public final AppCompatTextView titleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView totalText;
    /**
     * Null until setFragment stores a value.
     */
    public AddToCartBottomSheetFragment fragment;

    public AddToCartSheetBinding(Object _bindingComponent, View _root
        , MaterialButton firstButton, MaterialButton secondButton, RelativeLayout firstLayout
        , RelativeLayout secondLayout, MaterialButton thirdButton, JerseyEditInscriptionView inscriptionView
        , ConstraintLayout firstContainer, TextView firstTitle, MaterialButton fourthButton
        , ConstraintLayout secondContainer, TextView secondTitle, RecyclerView itemsRecycler
        , AppCompatTextView titleText, AppCompatTextView priceText, AppCompatTextView totalText) {
        super(_bindingComponent, _root, 14);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdButton = thirdButton;
        this.inscriptionView = inscriptionView;
        this.firstContainer = firstContainer;
        this.firstTitle = firstTitle;
        this.fourthButton = fourthButton;
        this.secondContainer = secondContainer;
        this.secondTitle = secondTitle;
        this.itemsRecycler = itemsRecycler;
        this.titleText = titleText;
        this.priceText = priceText;
        this.totalText = totalText;
    }

    /**
     * Each concrete binding decides how the fragment reaches its layout expressions. This class
     * only declares the setter.
     */
    public abstract void setFragment(AddToCartBottomSheetFragment fragment);
}
