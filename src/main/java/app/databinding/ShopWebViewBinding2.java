/*
 * Binds a web view inside a swipe-to-refresh layout to a fragment: the refreshing indicator
 * follows a Boolean LiveData the fragment exposes, and a pull to refresh reloads the web view's
 * current URL. Dirty bits are 1 for a LiveData change, 2 for a new fragment and 4 for a full
 * rebind. executeBindings re-reads the LiveData on any of these bits, and sets up the refresh
 * listener and web settings only on bit 4.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.OnRefreshCallback;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.ui.custom.AppCompatWebView;
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebViewFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ShopWebViewBinding2 extends ShopWebViewBinding implements OnRefreshCallback.Listener {
    public final OnRefreshCallback refreshCallback;
    public long dirtyFlags;
    public final SwipeRefreshLayout swipeRefresh;

    public ShopWebViewBinding2(View view, DataBindingComponent component) {
        // Two slots with no includes or id-only views: 0 is the swipe layout root and 1 is the web
        // view.
        this(view, component, mapBindings(component, view, 2, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }

    private ShopWebViewBinding2(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (AppCompatWebView) bindings[1]);
        this.dirtyFlags = -1L;
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        this.webContent.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.refreshCallback = new OnRefreshCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onRefresh() {
        // A reload happens only with a fragment that reports a binding and a non-null current URL,
        // and it goes through the fragment's binding rather than this binding's web view field.
        boolean fragmentNull = fragment != null;
        if (fragmentNull && fragment.getHasBinding()) {
            String url = fragment.getBinding().webContent.getUrl();
            if (url != null) {
                fragment.getBinding().webContent.loadUrl(url);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPendingBinds = false;
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                hasPendingBinds = true;
            }
            // There are no included bindings here, so only this binding's own mask is checked.
            return hasPendingBinds;
        }
    }

    @Override
    public final boolean setVariable(int variableId, java.lang.Object val1) {
        boolean variableSet = true;
        if (61 != variableId) {
            variableSet = false;
        } else {
            this.fragment = (ShopWebViewFragment) val1;
            synchronized(this) {
                // Bit 2 for the fragment falls inside mask 7, so the next pass re-reads the
                // fragment's LiveData and registers it again.
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(61);
            this.requestRebind();
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, java.lang.Object value, int fieldId) {
        boolean notify = false;
        switch(localFieldId) {
        case 0:
            androidx.lifecycle.MutableLiveData backNavigationState = (androidx.lifecycle.MutableLiveData)value;
            // Only local field 0, the registered LiveData, together with field id 0 sets bit 1 and
            // returns true to request a rebind; every other combination is ignored.
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    notify = true;
                }
                return notify;
            }
            return notify;
        default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        LiveData backNavigationState = null;
        synchronized(this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean isRefreshing = false;
        if ((dirtyFlagsLocal & 7L) != 0L) {
            if (fragment != null) {
                backNavigationState = fragment.getBackNavigationState();
            }
            // Registering under local id 0 makes later LiveData updates arrive at onFieldChange
            // case 0.
            this.updateLiveDataRegistration(0, backNavigationState);
            // safeUnbox turns a missing value into false, so with no fragment or an unset LiveData
            // the indicator stops.
            isRefreshing = ViewDataBinding.safeUnbox(backNavigationState != null ? (Boolean)backNavigationState.getValue() : null);
        }
        if ((dirtyFlagsLocal & 7L) != 0L) {
            ViewExtensionsKt.setRefreshingState(this.swipeRefresh, isRefreshing);
        }
        if ((dirtyFlagsLocal & 4L) != 0L) {
            // The listener and web settings are applied only on a full rebind (bit 4), not on
            // every LiveData change.
            ViewExtensionsKt.setRefreshListener(this.swipeRefresh, this.refreshCallback);
            ViewExtensionsKt.enableDomStorage(this.webContent);
            ViewExtensionsKt.enableJavaScript(this.webContent);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 4 clears bits 1 and 2, and the full-rebind bit still covers their work
            // because mask 7 includes it.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
