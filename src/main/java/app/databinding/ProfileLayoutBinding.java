/*
 * Shows the profile's cashless card area by switching two included layouts and a frame container.
 * The switches follow three Boolean LiveData on the fragment's cashless view model. setVariable
 * stores the ProfileFragment and sets bit 8. executeBindings then fetches the view model,
 * registers each LiveData under local field ids 0 to 2, unboxes its value and sets the matching
 * visibility; onFieldChange sets bit 1, 2 or 4 when a value changes. The fragment is also handed
 * to both included bindings, and invalidate, pending checks, lifecycle owner and execution are
 * forwarded to them so parent and children stay in step.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.cashless.CashlessCardsViewModel;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public final class ProfileLayoutBinding extends ProfileLayoutBindingBase {

    /**
     * Three slots, with includes only inside root slot 0: slot 1 holds the empty-state layout and
     * slot 2 the card layout, each with its own child binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Bit 1 marks nonEmpty, bit 2 noCards, bit 4 hasError, bit 8 a new fragment and bit 16 a full
     * invalidate. Bits 32 to 1024 record branches on the local copy only.
     */
    public long mDirtyFlags = -1L;
    public final ProfileFragmentBinding6 cashlessEmptyBinding;
    public final FrameLayout frameContainer;
    public final ProfileFragmentBinding5 cashlessBinding;

    static {
        String[] layoutNames = new String[]{"layout_cashless_standard_empty", "layout_cashless_standard"};
        sIncludes.setIncludes(0, layoutNames, new int[]{1, 2}, new int[]{R.layout.layout_cashless_standard_empty, R.layout.layout_cashless_standard});
    }

    public ProfileLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, null));
    }

    private ProfileLayoutBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, 3, bindingComponent);
        this.cashlessEmptyBinding = (ProfileFragmentBinding6) bindings[1];
        if (this.cashlessEmptyBinding != null) {
            setContainedBinding(this.cashlessEmptyBinding);
        }
        FrameLayout container = (FrameLayout) bindings[0];
        this.frameContainer = container;
        container.setTag(null);
        this.cashlessBinding = (ProfileFragmentBinding5) bindings[2];
        if (this.cashlessBinding != null) {
            setContainedBinding(this.cashlessBinding);
        }
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileFragment fragment = this.fragment;
        int nonEmptyVisibility;
        int noCardsVisibility;
        int errorVisibility;
        // Mask 31 is any of the five input bits. When none is set, all three visibilities default
        // to VISIBLE but none is applied, because each later check needs one of those bits.
        if ((31L & dirtyFlags) != 0L) {
            CashlessCardsViewModel viewModel;
            if (fragment != null) {
                viewModel = fragment.getCashlessViewModel();
            } else {
                viewModel = null;
            }

            // Mask 25 is the nonEmpty, fragment and invalidate bits. A new fragment re-fetches and
            // re-registers all three LiveData, while a single value change touches only its own.
            long nonEmptyDirty = dirtyFlags & 25L;
            if (nonEmptyDirty != 0L) {
                LiveData nonEmpty;
                if (viewModel != null) {
                    nonEmpty = viewModel.getNonEmpty();
                } else {
                    nonEmpty = null;
                }
                // Registering under slot 0 replaces any observer on a previous LiveData, so
                // switching fragments or view models stops updates from the old one.
                this.updateLiveDataRegistration(0, nonEmpty);
                // A null view model, LiveData or value unboxes to false. The card layout and the
                // empty layout are then both hidden while the frame stays visible, until values
                // arrive.
                boolean hasCards = ViewDataBinding.safeUnbox(nonEmpty != null ? (Boolean) nonEmpty.getValue() : null);
                if (nonEmptyDirty != 0L) {
                    dirtyFlags |= hasCards ? 256L : 128L;
                }
                if (!hasCards) {
                    nonEmptyVisibility = View.GONE;
                } else {
                    nonEmptyVisibility = View.VISIBLE;
                }
            } else {
                nonEmptyVisibility = View.VISIBLE;
            }

            long noCardsDirty = dirtyFlags & 26L;
            if (noCardsDirty != 0L) {
                LiveData noCards;
                if (viewModel != null) {
                    noCards = viewModel.getNoCards();
                } else {
                    noCards = null;
                }
                this.updateLiveDataRegistration(1, noCards);
                boolean isEmpty = ViewDataBinding.safeUnbox(noCards != null ? (Boolean) noCards.getValue() : null);
                if (noCardsDirty != 0L) {
                    dirtyFlags |= isEmpty ? 64L : 32L;
                }
                if (!isEmpty) {
                    noCardsVisibility = View.GONE;
                } else {
                    noCardsVisibility = View.VISIBLE;
                }
            } else {
                noCardsVisibility = View.VISIBLE;
            }

            long errorDirty = dirtyFlags & 28L;
            if (errorDirty != 0L) {
                LiveData hasError;
                if (viewModel != null) {
                    hasError = viewModel.getHasError();
                } else {
                    hasError = null;
                }
                this.updateLiveDataRegistration(2, hasError);
                boolean failed = ViewDataBinding.safeUnbox(hasError != null ? (Boolean) hasError.getValue() : null);
                if (errorDirty != 0L) {
                    dirtyFlags |= failed ? 1024L : 512L;
                }
                // hasError works the other way: true hides the frame. Example: nonEmpty true,
                // noCards false and hasError false show the card layout, hide the empty layout and
                // show the frame.
                errorVisibility = failed ? View.GONE : View.VISIBLE;
            } else {
                errorVisibility = View.VISIBLE;
            }
        } else {
            errorVisibility = View.VISIBLE;
            noCardsVisibility = View.VISIBLE;
            nonEmptyVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 26L) != 0L) {
            this.cashlessEmptyBinding.getRoot().setVisibility(noCardsVisibility);
        }

        // Mask 24 is bits 8 and 16 only, so the fragment goes to both children on a new fragment
        // or a full invalidate, not on LiveData changes.
        if ((dirtyFlags & 24L) != 0L) {
            this.cashlessEmptyBinding.setProfileFragment(fragment);
            this.cashlessBinding.setProfileFragment(fragment);
        }

        if ((dirtyFlags & 28L) != 0L) {
            this.frameContainer.setVisibility(errorVisibility);
        }

        if ((25L & dirtyFlags) != 0L) {
            this.cashlessBinding.getRoot().setVisibility(nonEmptyVisibility);
        }

        // Runs the children's pending bindings at the end of this pass, after the fragment has
        // been handed to them above.
        executeBindingsOn(this.cashlessEmptyBinding);
        executeBindingsOn(this.cashlessBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending if this binding or either child still has changes to apply.
        return this.cashlessEmptyBinding.hasPendingBindings() ? true : this.cashlessBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }

        // Invalidates the children as well, so a full rebind refreshes their views too.
        this.cashlessEmptyBinding.invalidateAll();
        this.cashlessBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slot used in executeBindings: 0 is nonEmpty, 1
        // noCards and 2 hasError. Each sets its bit only for fieldId 0.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData nonEmpty = (androidx.lifecycle.MutableLiveData) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData noCards = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeLoadingState(fieldId);
            }
            case 2: {
                LiveData hasError = (LiveData) object;
                return this.onChangeErrorState(fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Forwards the owner to both children so they can observe LiveData as well.
        super.setLifecycleOwner(owner);
        this.cashlessEmptyBinding.setLifecycleOwner(owner);
        this.cashlessBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable 61 is the fragment; any other id returns false.
        if (61 == variableId) {
            this.fragment = (ProfileFragment) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(61);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public final boolean onChangeLoadingState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeErrorState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }
}
