/*
 * Binds an AdWebView to the bottom ad that a fragment's view model exposes. setVariable stores the
 * fragment and onFieldChange reacts to the ad LiveData, but both only raise dirty bits and request
 * a rebind. executeBindings later takes and clears the bits under the lock, re-registers the
 * LiveData observer and loads the current ad into the view. Bits are set only outside
 * executeBindings, so reading and zeroing them in one locked step keeps a change from being lost
 * between passes.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ads.WebViewAdContent;

import app.comments.MatchOddsFragment;
import app.match.MatchDetailViewModel2;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.googleads.webview.AdWebView;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class AdWebViewBinding extends ValueBinding {

    // Dirty-flag bits: 1 = ad LiveData, 2 = fragment, 4 = everything.
    public long mDirtyFlags = -1L;

    public AdWebViewBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's two tagged views into a two-slot array, with the
        // ScrollView root at index 0 and the AdWebView at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private AdWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which the ad LiveData uses as local field 0; the
        // AdWebView goes to the superclass, which keeps it as itemValue.
        super(bindingComponent, root, 1, (AdWebView) bindings[1]);
        ((AdWebView) itemValue).setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Storing this binding on the root lets it be found again from the view. invalidateAll
        // then replaces the initial -1 flags with the everything bit, so the first pass binds.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MatchOddsFragment fragment = (MatchOddsFragment) dataHolder;
        WebViewAdContent.WebViewAd ad = null;
        // Mask 7 covers all three bits, so any change reloads the view, whether a new fragment
        // (2), a new ad value (1) or a full invalidation (4).
        long changedFlags = dirtyFlags & 7L;
        if (changedFlags != 0L) {
            MatchDetailViewModel2 viewModel;
            if (fragment != null) {
                viewModel = fragment.getViewModel();
            } else {
                viewModel = null;
            }
            LiveData webViewAd;
            if (viewModel != null) {
                webViewAd = viewModel.bottomAd;
            } else {
                webViewAd = null;
            }
            // Registering on each pass moves the observer to whichever LiveData the current view
            // model holds, or drops it when the chain gives null.
            updateLiveDataRegistration(0, webViewAd);
            if (webViewAd != null) {
                ad = (WebViewAdContent.WebViewAd) webViewAd.getValue();
            }
        }
        if (changedFlags != 0L) {
            // When the fragment, the view model or the LiveData value is missing, ad stays null
            // and null is passed to loadWebContent.
            ViewExtensionsKt.loadWebContent((AdWebView) itemValue, ad);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData webViewAd = (androidx.lifecycle.MutableLiveData) object;
        // Only fieldId 0, the whole-value change that a LiveData reports, marks the ad dirty; any
        // other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet;
        if (61 == variableId) {
            dataHolder = (MatchOddsFragment) value;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(61);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
