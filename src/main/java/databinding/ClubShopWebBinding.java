/*
 * Binds the club shop layout's three views to the superclass fields and wires the back button.
 * There are no binding expressions: setVariable only stores the holder fragment, and the click
 * listener reads it at click time.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.BscShopWebBinding;
import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;
import se.velrivik.pitch.ui.fragment.shop.web.BSCYoungBoysShopWebHolderFragment;

/**
 * Binding of fragment_bsc_shop: the club shop's web view under a back button. Variable 61 is the
 * holder fragment; the back button goes back as the system back does (web history first).
 */
public class ClubShopWebBinding extends BscShopWebBinding {
    public ClubShopWebBinding(View root, DataBindingComponent bindingComponent) {
        // The layout has three tagged views, so mapBindings returns three slots: root layout, back
        // button, web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ClubShopWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (MaterialButton) bindings[1], null, (WebView) bindings[2]);
        // The layout's tags are only there for mapBindings to find the views; clearing them frees
        // the tags for other use.
        rootLayout.setTag(null);
        backButton.setTag(null);
        webView.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // The fragment is read on each click, so setting it after construction still works; a
        // click before it is set does nothing.
        backButton.setOnClickListener(view -> {
            if (mWebFragment != null) mWebFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        });
    }

    /**
     * No expressions are bound, so there is nothing to execute and nothing ever pending.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false so the caller knows it was not handled; a value of the wrong
        // type throws ClassCastException.
        if (variableId != 61) return false;
        mWebFragment = (BSCYoungBoysShopWebHolderFragment) variable;
        return true;
    }
}
