/*
 * Binds a player search screen, with an edit box for the search filter and a list of players,
 * driven by a PlayerListFragment set as variable 61. setVariable, or a change in any of five
 * observed LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags and refreshes only the views whose bits are set. Text typed into the
 * box flows back through searchInputandroidText into the selector view model's searchFilter, and
 * the keyboard's editor action hides the soft keyboard.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import app.binding.ItemBinding;
import app.binding2.TextViewBindings;
import app.callback.ActionClickListener;
import app.match.PlayerSearchViewModel;
import app.ui.handlers.PlayerListFragment;

import java.util.List;

import se.velrivik.pitch.model.entities.PlayerListItem;
import se.velrivik.pitch.utils.CommonUtilsKt;
import se.velrivik.pitch.utils.SubjectLiveData;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class PlayerListBinding extends SearchInputBinding2 implements ActionClickListener.Listener {
    // Writes the edited search text back into the selector view model's search filter
    public final androidx.databinding.InverseBindingListener searchInputandroidText = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            SearchInputBinding2 binding = PlayerListBinding.this;
            String searchInputAndroidText = TextViewBindings.getTextString(binding.searchInput);
            PlayerListFragment viewModel = binding.mViewModel;
            // If no fragment is bound yet, or its searchFilter is null, the typed text is dropped
            // and nothing is written back.
            if (viewModel != null) {
                SubjectLiveData viewModelSelectorViewModelSearchFilter = viewModel.getSelectorViewModel().searchFilter;
                if (viewModelSelectorViewModelSearchFilter != null) {
                    viewModelSelectorViewModelSearchFilter.setValue(searchInputAndroidText);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 list items, 0x2 search filter, 0x4 selected player, 0x8 nested-scroll flag,
     * 0x10 search-enabled flag, 0x20 the bound fragment, 0x40 a full invalidate. A set bit means
     * that part must be rebound.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built with this binding and id 1, and handed to the search box as its editor-action listener
     * in executeBindings.
     */
    public final ActionClickListener mListener;

    public PlayerListBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's three views into slots 0 (root layout), 1 (results
        // list) and 2 (search box); no extra id map is needed.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PlayerListBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatEditText) bindings[2], (RecyclerView) bindings[1]);
        this.searchInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.resultsList.setTag(null);
        // Root carries this binding under R.id.dataBinding so it can be looked up again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        this.mListener = new ActionClickListener(this, 1);
        // Starts with only 0x40 set, and every mask in executeBindings includes 0x40, so the first
        // pass binds everything and installs the one-time listeners.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True between a change being recorded and executeBindings clearing the flags.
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
            // Replaces rather than ORs the flags, because 0x40 alone already selects every branch.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Local ids follow the updateLiveDataRegistration slots in executeBindings: 0 items, 1
        // searchFilter, 2 the player view model's items, 3 nestedScroll, 4 searchEnabled. Any
        // other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                        return onChangeViewModelEnabled(fieldId);
                    }
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    return onChangeViewModelLoading(fieldId);
                }
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelSelectedPlayer(fieldId);
            }
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            return onChangeViewModelSearch(fieldId);
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                result = true;
            }
        }
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 61 is accepted. Marking 0x20 re-reads every value derived from the
        // fragment, since 0x20 is in every data mask. Any other id returns false.
        if (61 == variableId) {
            this.mViewModel = (PlayerListFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(61);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and reset under the lock, so a change recorded while the views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlayerListFragment viewModel = this.mViewModel;
        ItemBinding viewModelAdapter;
        List viewModelItemsGetValue;
        boolean viewModelNestedScrollLiveGetValue;
        String viewModelSearchFilterGetValue;
        PlayerListItem viewModelSelectedPlayerGetValue;
        boolean viewModelSearchHidden;

        // 0x7f covers every bit; with no bit set, all values stay null or false and no view branch
        // runs.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // The adapter comes from the fragment's adapterLazy and is re-read only when the
            // fragment changes or on a full invalidate (mask 0x60).
            viewModelAdapter = (dirtyFlags & 0x60L) != 0L && viewModel != null ? (ItemBinding) viewModel.adapterLazy.getValue() : null;

            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData viewModelItems;
                if (viewModel != null) {
                    viewModelItems = (LiveData) viewModel.headerLazy.getValue();
                } else {
                    viewModelItems = null;
                }
                // updateLiveDataRegistration moves slot 0's observer onto the current LiveData,
                // dropping it when null, so later value changes return through onFieldChange with
                // id 0.
                updateLiveDataRegistration(0, viewModelItems);
                if (viewModelItems != null) {
                    viewModelItemsGetValue = (List) viewModelItems.getValue();
                } else {
                    viewModelItemsGetValue = null;
                }
            } else {
                viewModelItemsGetValue = null;
            }

            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData viewModelNestedScrollLive;
                if (viewModel != null) {
                    viewModelNestedScrollLive = viewModel.nestedScroll;
                } else {
                    viewModelNestedScrollLive = null;
                }
                updateLiveDataRegistration(3, viewModelNestedScrollLive);
                // safeUnbox turns a null Boolean into false, so a missing or unset nestedScroll
                // value disables nested scrolling.
                viewModelNestedScrollLiveGetValue = ViewDataBinding.safeUnbox(viewModelNestedScrollLive != null ? (Boolean) viewModelNestedScrollLive.getValue() : null);
            } else {
                viewModelNestedScrollLiveGetValue = false;
            }

            // The search filter sits on the selector view model, so a null fragment or a null
            // selector view model binds null text.
            if ((dirtyFlags & 0x62L) != 0L) {
                PlayerSearchViewModel viewModelSelectorViewModel;
                if (viewModel != null) {
                    viewModelSelectorViewModel = viewModel.getSelectorViewModel();
                } else {
                    viewModelSelectorViewModel = null;
                }
                LiveData viewModelSelectorViewModelSearchFilter;
                if (viewModelSelectorViewModel != null) {
                    viewModelSelectorViewModelSearchFilter = viewModelSelectorViewModel.searchFilter;
                } else {
                    viewModelSelectorViewModelSearchFilter = null;
                }
                updateLiveDataRegistration(1, viewModelSelectorViewModelSearchFilter);
                if (viewModelSelectorViewModelSearchFilter != null) {
                    viewModelSearchFilterGetValue = (String) viewModelSelectorViewModelSearchFilter.getValue();
                } else {
                    viewModelSearchFilterGetValue = null;
                }
            } else {
                viewModelSearchFilterGetValue = null;
            }

            // Bit 0x4 watches the player view model's items LiveData, whose value is a single
            // PlayerListItem passed to scrollToItem.
            if ((dirtyFlags & 0x64L) != 0L) {
                PlayerListFragment.PlayerListViewModel viewModelPlayerViewModel;
                if (viewModel != null) {
                    viewModelPlayerViewModel = viewModel.getPlayerViewModel();
                } else {
                    viewModelPlayerViewModel = null;
                }
                LiveData viewModelPlayerViewModelSelectedPlayer;
                if (viewModelPlayerViewModel != null) {
                    viewModelPlayerViewModelSelectedPlayer = viewModelPlayerViewModel.items;
                } else {
                    viewModelPlayerViewModelSelectedPlayer = null;
                }
                updateLiveDataRegistration(2, viewModelPlayerViewModelSelectedPlayer);
                if (viewModelPlayerViewModelSelectedPlayer != null) {
                    viewModelSelectedPlayerGetValue = (PlayerListItem) viewModelPlayerViewModelSelectedPlayer.getValue();
                } else {
                    viewModelSelectedPlayerGetValue = null;
                }
            } else {
                viewModelSelectedPlayerGetValue = null;
            }

            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData viewModelSearchEnabledLive;
                if (viewModel != null) {
                    viewModelSearchEnabledLive = viewModel.searchEnabled;
                } else {
                    viewModelSearchEnabledLive = null;
                }
                updateLiveDataRegistration(4, viewModelSearchEnabledLive);
                // The inner unbox turns a missing value into false before negating it. For
                // example, a null LiveData or a null value gives hidden = true, so only a true
                // searchEnabled keeps the box shown.
                viewModelSearchHidden = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelSearchEnabledLive != null ? (Boolean) viewModelSearchEnabledLive.getValue() : null));
            } else {
                viewModelSearchHidden = false;
            }
        } else {
            viewModelAdapter = null;
            viewModelItemsGetValue = null;
            viewModelSelectedPlayerGetValue = null;
            viewModelSearchFilterGetValue = null;
            viewModelNestedScrollLiveGetValue = false;
            viewModelSearchHidden = false;
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            ViewExtensionsKt.setGoneState(this.searchInput, viewModelSearchHidden);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindings.setText(this.searchInput, viewModelSearchFilterGetValue);
        }
        // Only invalidateAll sets 0x40, so the editor-action listener, the text watcher and
        // setHasFixedSize are applied once per full invalidate, not on each data change.
        if ((dirtyFlags & 0x40L) != 0L) {
            ViewExtensionsKt.setEditorActionListener(this.searchInput, this.mListener);
            TextViewBindings.setTextWatcher(this.searchInput, this.searchInputandroidText);
            this.resultsList.setHasFixedSize(true);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            ViewExtensionsKt.setItemBinding(this.resultsList, viewModelAdapter);
        }
        if ((dirtyFlags & 0x68L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.resultsList.setNestedScrollingEnabled(viewModelNestedScrollLiveGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewExtensionsKt.scrollToItem(this.resultsList, viewModelSelectedPlayerGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            ViewExtensionsKt.setListItems(this.resultsList, viewModelItemsGetValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onEditorAction(int sourceId, CharSequence text) {
        // Hides the soft keyboard through the bound fragment's activity. The source id and text
        // are ignored, and with no fragment or a null activity nothing happens.
        Fragment fragment = this.mViewModel;
        if (fragment != null) {
            androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                CommonUtilsKt.hideKeyboardFromActivity(activity);
            }
        }
    }

    /**
     * Each onChangeViewModel helper marks its bit only for fieldId 0 and returns whether it did.
     * This one serves local id 1, searchFilter, marking 0x2.
     */
    public final boolean onChangeViewModelSearch(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 3, the nestedScroll LiveData, and marks the 0x8 bit read by the
     * nested-scroll branch.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 4, searchEnabled, marking 0x10.
     */
    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 2, the player view model's items, marking 0x4.
     */
    public final boolean onChangeViewModelSelectedPlayer(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
