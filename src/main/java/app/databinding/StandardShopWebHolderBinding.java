/*
 * Binds the standard shop holder screen. Four cards and a button route clicks to profile
 * navigation, to two tracked external pages and to the fragment's premium action. executeBindings
 * combines two LiveData sources: the premium state of the fragment's PremiumViewModel in slot 0
 * and the process-wide current user flow in slot 1. Together they decide the fourth card's gone
 * state and the button's visibility. Each source reports changes through onFieldChange, which sets
 * its own bit so that the next pass reruns only the affected part.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import com.ajansnaber.goztepe.R;

import app.callback.OnClickCallback;
import app.chat.listeners.ClickAdapter;
import androidx.navigation.NavController;
import app.premium.PremiumViewModel;
import app.web.UrlOpener;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.fragment.shop.web.standard.StandardShopWebHolderFragment;
import se.velrivik.pitch.utils.ShopTracker;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class StandardShopWebHolderBinding extends CommonViewsBinding implements OnClickCallback.ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    static {
        // These are the layout ids of the toolbar and its title, which carry no binding tag, at
        // indexes 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
    }

    public final OnClickCallback buttonListener;
    public final OnClickCallback fourthCardListener;

    public final CardView firstCard;

    public final CardView fourthCard;
    public final OnClickCallback secondCardListener;
    public final CardView secondCard;
    public final OnClickCallback thirdCardListener;

    public final CardView thirdCard;
    public final OnClickCallback firstCardListener;

    /**
     * Bit 0x1 means the premium state changed, 0x2 the current user changed, 0x4 the fragment was
     * set and 0x8 a full invalidation. 0x10 and 0x20 are only set locally to record the premium
     * access branch.
     */
    public long dirtyFlags = -1L;

    public StandardShopWebHolderBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private StandardShopWebHolderBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Indexes 0, 1, 6 and 7 go to the base; indexes 2 to 5 are the four cards kept here.
        super(bindingComponent, root, 2,
                (LinearLayout) bindings[0],
                (MaterialButton) bindings[1],
                (Toolbar) bindings[6],
                (TextView) bindings[7]);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.firstCard = (CardView) bindings[2];
        this.firstCard.setTag(null);
        this.secondCard = (CardView) bindings[3];
        this.secondCard.setTag(null);
        this.thirdCard = (CardView) bindings[4];
        this.thirdCard.setTag(null);
        this.fourthCard = (CardView) bindings[5];
        this.fourthCard.setTag(null);
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // Callback ids are 1 for the button, 2 for the first card, 3 for the second, 4 for the
        // third and 5 for the fourth. onClick switches on these ids.
        this.fourthCardListener = new OnClickCallback(this, 5);
        this.secondCardListener = new OnClickCallback(this, 3);
        this.buttonListener = new OnClickCallback(this, 1);
        this.thirdCardListener = new OnClickCallback(this, 4);
        this.firstCardListener = new OnClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StandardShopWebHolderFragment fragment = (StandardShopWebHolderFragment) tagHolder;
        int viewBindingsApiTarget1GetVisibility = View.VISIBLE;
        User coreGetValue1 = null;
        boolean fragParamFragCoreCommonPremiumBlocked;
        // Mask 13 covers the premium state, fragment and full invalidation bits. The current user
        // bit 0x2 is left out because this branch does not read the user.
        if ((dirtyFlags & 13L) != 0L) {
            PremiumViewModel fragmentViewModel1;
            if (fragment != null) {
                // read fragment.viewModel
                fragmentViewModel1 = fragment.viewModelLazy.getValue();
            } else {
                fragmentViewModel1 = null;
            }

            LiveData fragmentViewModelPremiumStatePremiumState;
            if (fragmentViewModel1 != null) {
                // read fragment.viewModel.premiumState
                fragmentViewModelPremiumStatePremiumState = fragmentViewModel1.premiumState;
            } else {
                fragmentViewModelPremiumStatePremiumState = null;
            }
            // Registering on each pass follows the view model's current LiveData. With no fragment
            // or view model, the slot gets null and stops observing.
            updateLiveDataRegistration(0, fragmentViewModelPremiumStatePremiumState);

            // read !(fragment.viewModel.premiumState.getValue())
            fragParamFragCoreCommonPremiumBlocked = safeUnbox(!safeUnbox(fragmentViewModelPremiumStatePremiumState != null
                    ? (Boolean) fragmentViewModelPremiumStatePremiumState.getValue()
                    : null));
        } else {
            fragParamFragCoreCommonPremiumBlocked = false;
        }
        // Mask 10 covers the current user bit or a full invalidation. The fragment bit is not
        // included because the user comes from the static flow, not from the fragment.
        if ((dirtyFlags & 10L) != 0L) {
            LiveData core = CurrentUser.currentUserFlow;
            updateLiveDataRegistration(1, core);

            if (core != null) {
                // read CurrentUser.currentUserFlow.getValue()
                coreGetValue1 = (User) core.getValue();
            }

            // read CurrentUser.currentUserFlow.getValue().getCanAccessPremiumContent()
            boolean coreGetValueCanAccessPremiumContent = coreGetValue1 != null ? coreGetValue1.getCanAccessPremiumContent() : false;
            if ((dirtyFlags & 10L) != 0) {
                if (coreGetValueCanAccessPremiumContent) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // Example: a user who can access premium content gets the button set to GONE, while no
            // user or no access leaves it VISIBLE.
            viewBindingsApiTarget1GetVisibility = coreGetValueCanAccessPremiumContent ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Listeners go on only at a full invalidation, which the constructor triggers. onClick
        // reads tagHolder at click time, so setting the fragment later needs no rebinding.
        if ((dirtyFlags & 8L) != 0) {
            this.secondView.setOnClickListener(this.buttonListener);
            this.firstCard.setOnClickListener(this.firstCardListener);
            this.secondCard.setOnClickListener(this.secondCardListener);
            this.thirdCard.setOnClickListener(this.thirdCardListener);
            this.fourthCard.setOnClickListener(this.fourthCardListener);
        }
        if ((dirtyFlags & 13L) != 0) {
            ViewExtensionsKt.setGoneState(this.fourthCard, fragParamFragCoreCommonPremiumBlocked);
        }
        if ((dirtyFlags & 10L) != 0) {
            this.secondView.setVisibility(viewBindingsApiTarget1GetVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the premium state and slot 1 the current user flow. Any other slot returns
        // false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData data = (LiveData) object;
            return onChangeCoreCurrentUserCurrentUserFlow(fieldId);
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Field id 0 is a value change of the current user flow and sets bit 0x2. That bit reruns only
     * the user branch and the button visibility, since 2 & 13 is 0 and 2 & 10 is not.
     */
    public final boolean onChangeCoreCurrentUserCurrentUserFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int __internalId, View callbackArg) {
        // Ids 1 and 5 both run the fragment's premiumAction when one is set. Every case does
        // nothing while no fragment is stored.
        switch (__internalId) {
            case 1: {
                // localize variables for thread safety
                StandardShopWebHolderFragment fragment = (StandardShopWebHolderFragment) tagHolder;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    ClickAdapter fragmentPremiumAction = fragment.premiumAction;

                    boolean fragmentPremiumActionJavaLangObjectNull = false;

                    fragmentPremiumActionJavaLangObjectNull = (fragmentPremiumAction) != (null);
                    if (fragmentPremiumActionJavaLangObjectNull) {
                        fragmentPremiumAction.onClick();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                StandardShopWebHolderFragment fragment = (StandardShopWebHolderFragment) tagHolder;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Navigates to the global profile destination with isOnboardingRequired set to
                    // false, using the nav controller that hosts the fragment.
                    NavController navigator = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);

                    Bundle uiActionToProfileArgs = new Bundle();
                    uiActionToProfileArgs.putBoolean("isOnboardingRequired", false);
                    navigator.navigate(com.ajansnaber.goztepe.R.id.action_global_to_profile, uiActionToProfileArgs, null, null);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                StandardShopWebHolderFragment fragment = (StandardShopWebHolderFragment) tagHolder;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Each external card first records its own tracker event and then opens its
                    // page from the fragment. Case 4 does the same with trackFanshop.
                    ShopTracker.provider.get().trackTicketing();
                    UrlOpener.open(fragment, "https://ticketing.example/");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                StandardShopWebHolderFragment fragment = (StandardShopWebHolderFragment) tagHolder;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    ShopTracker.provider.get().trackFanshop();
                    UrlOpener.open(fragment, "https://fanshop.example/");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                StandardShopWebHolderFragment fragment = (StandardShopWebHolderFragment) tagHolder;
                boolean fragmentJavaLangObjectNull = false;
                ClickAdapter fragmentPremiumAction = null;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragmentPremiumAction = fragment.premiumAction;

                    boolean fragmentPremiumActionJavaLangObjectNull = (fragmentPremiumAction) != (null);
                    if (fragmentPremiumActionJavaLangObjectNull) {
                        fragmentPremiumAction.onClick();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            // Only variable 61 is accepted. It stores the fragment and sets bit 0x4, which reruns
            // the premium state branch (4 & 13 is not 0) but not the user branch (4 & 10 is 0).
            tagHolder = (StandardShopWebHolderFragment) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(61);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
