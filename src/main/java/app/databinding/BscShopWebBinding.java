/*
 * Holds the views of a web shop screen (root layout, back button, WebView and the binding of an
 * included toolbar layout) plus a holder-fragment variable that this class never sets. The base
 * binding is told to reserve two observable field slots.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.shop.web.BSCYoungBoysShopWebHolderFragment;

public abstract class BscShopWebBinding extends ViewDataBinding {
    public final MaterialButton backButton;
    public BSCYoungBoysShopWebHolderFragment mWebFragment;
    public final LinearLayout rootLayout;
    /**
     * This is a binding object for an included layout, not a view.
     */
    public final LayoutBindingBase webToolbar;
    public final WebView webView;

    public BscShopWebBinding(Object bindingComponent, View view, LinearLayout rootLayout, MaterialButton backButton, LayoutBindingBase webToolbar, WebView webView) {
        super(bindingComponent, view, 2);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.webToolbar = webToolbar;
        this.webView = webView;
    }
}
