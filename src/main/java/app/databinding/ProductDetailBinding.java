/*
 * Abstract base for a product detail binding. It holds the bindable variables: the product, two
 * ViewBinder option sources, a click listener and a LiveData of customization steps. It also holds
 * the views that a concrete subclass passes up from its mapped bindings. The constructor only
 * stores those views, and it reserves 2 local field slots for observed values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.chat.listeners.ClickListener;
import app.chat.listeners.ViewBinder;
import se.velrivik.pitch.model.entities.response.shop.ProductInfo;
import se.velrivik.pitch.model.entities.shop.CustomizationStep;

public abstract class ProductDetailBinding extends ViewDataBinding {

    public ProductInfo product;

    public ViewBinder<ProductInfo> sizeOptions;

    public ViewBinder<ProductInfo> colorOptions;

    public ClickListener listener;

    public LiveData<CustomizationStep> customizationSteps;

    public final FloatingActionButton cartFab;

    public final MaterialButton discountButton;

    public final ImageView premiumIcon;

    public final MaterialButton newBadge;

    public final MaterialCardView cardView;

    public final AppCompatTextView outletPriceView;

    public final AppCompatTextView premiumPriceView;

    public final AppCompatTextView listPriceView;

    public final AppCompatTextView nameView;

    public ProductDetailBinding(Object _bindingComponent, View _root,
                                   FloatingActionButton fab, MaterialButton sizeButton,
                                   ImageView imageView, MaterialButton colorButton,
                                   MaterialCardView cardView,
                                   AppCompatTextView titleView,
                                   AppCompatTextView priceView,
                                   AppCompatTextView descriptionView,
                                   AppCompatTextView detailsView) {
        // The views are stored by position, not by parameter name. The second argument becomes
        // discountButton and the fourth newBadge, and the four text views become outletPriceView,
        // premiumPriceView, listPriceView and nameView in that order, so a subclass must pass them
        // in this order.
        super(_bindingComponent, _root, 2);
        this.cartFab = fab;
        this.discountButton = sizeButton;
        this.premiumIcon = imageView;
        this.newBadge = colorButton;
        this.cardView = cardView;
        this.outletPriceView = titleView;
        this.premiumPriceView = priceView;
        this.listPriceView = descriptionView;
        this.nameView = detailsView;
    }
}
