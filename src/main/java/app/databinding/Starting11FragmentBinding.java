/*
 * Runs the starting-eleven screen: it switches between a formation step and a players step and
 * posts the finished lineup. executeBindings reads three LiveData fields of the fragment's
 * Starting11FormationViewModel (hasEmptySlot, formationState and selectedPlayers), registered as
 * local fields 0 to 2. Their changes arrive through onFieldChange as bits 0x1, 0x2 and 0x4; a new
 * fragment sets 0x8 and the initial bind sets 0x10. From these it decides which views each step
 * shows, whether the post button is enabled, the partner logo, and the list's item binding and
 * items. Click ids 1 to 4 pop the back stack, return to formation choice, move on to player
 * choice, or send the lineup for the match id in the navigation arguments.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.paging.StateResetRunnable;
import api.PitchApi2;
import app.binding.ItemBinding;
import app.callback.ClickListener;
import kotlin.collections.CollectionsKt;
import app.starting11.Starting11FragmentArgs;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Completable;
import app.feed2.Starting11Repository;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.navigation.fragment.NavHostFragment;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import se.velrivik.pitch.model.entities.starting11.Starting11Formation;
import se.velrivik.pitch.model.entities.starting11.Starting11Lineup;
import se.velrivik.pitch.model.entities.starting11.Starting11Player;
import se.velrivik.pitch.model.entities.starting11.Starting11PlayerHolder;
import se.velrivik.pitch.ui.custom.starting11.PartnerLogo;
import se.velrivik.pitch.ui.custom.starting11.Starting11FieldView;
import se.velrivik.pitch.ui.fragment.starting11.Starting11Fragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

import starting11.BannerViewModel;
import starting11.Starting11FormationViewModel;
import starting11.Starting11FormationViewModel.Starting11Step;

public final class Starting11FragmentBinding extends Starting11Binding2 implements ClickListener.ClickHandler {

    /**
     * Gives slots 10 to 12 to the toolbar, formation and club logo views. The static block fills
     * it when the class loads, before any constructor passes it to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Pending-change bits: 0x1 hasEmptySlot, 0x2 formationState, 0x4 selectedPlayers, 0x8 fragment, 0x10 initial bind.
    public long dirtyFlags = -1L;
    public final ImageView backIcon;
    public final ImageView formationIcon;
    public final ClickListener postLineupListener;
    public final ClickListener formationListener;
    public final ClickListener backListener;
    public final ClickListener playersListener;

    public Starting11FragmentBinding(final View view, final DataBindingComponent dataBindingComponent) {
        // Thirteen slots: 0 to 9 are views kept as fields or passed to the parent, and 10 to 12
        // come from sViewsWithIds. Slot 11 is also passed to the parent as the
        // Starting11FieldView.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, sViewsWithIds));
    }

    private Starting11FragmentBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        super(dataBindingComponent, view,
                (MaterialButton) bindings[9],
                (MaterialButton) bindings[6],
                (Starting11FieldView) bindings[11],
                (PartnerLogo) bindings[5],
                (NumberPicker) bindings[7],
                (RecyclerView) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        postLineupButton.setTag(null);
        playersButton.setTag(null);
        partnerLogo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.backIcon = (ImageView) bindings[3];
        this.backIcon.setTag(null);
        this.formationIcon = (ImageView) bindings[4];
        this.formationIcon.setTag(null);
        picker.setTag(null);
        playerList.setTag(null);
        formationTitle.setTag(null);
        playersTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Listener ids match the onClick cases: 1 back, 2 formation, 3 players, 4 post.
        this.postLineupListener = new ClickListener(this, 4);
        this.formationListener = new ClickListener(this, 2);
        this.backListener = new ClickListener(this, 1);
        this.playersListener = new ClickListener(this, 3);
        // invalidateAll sets 0x10, which falls in every mask executeBindings tests, so the first
        // pass computes and applies every value.
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and zeroing the bits under one lock lets changes made during the pass mark
            // the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Starting11Fragment fragment = this.fragment;
        List selectedPlayerList = null;
        ItemBinding<Starting11Player> playerAdapter;
        BannerViewModel banner;
        boolean canPost;
        int formationVisibility;
        int playersVisibility;
        // 0x1F matches any pending bit; with none set, nothing below is applied.
        if ((0x1FL & dirty) != 0L) {
            // 0x18 means the adapter and banner are re-read only for a new fragment or the initial
            // bind, never for LiveData changes.
            if ((dirty & 0x18L) != 0L && fragment != null) {
                playerAdapter = fragment.playerAdapter;
                banner = fragment.getLineupViewModel();
            }
            else {
                playerAdapter = null;
                banner = null;
            }
            Starting11FormationViewModel viewModel = null;
            if (fragment != null) {
                // The view model is looked up on every pass that has any bit set, because all
                // three LiveData reads below go through it.
                viewModel = fragment.getViewModel();
            }
            if ((dirty & 0x19L) != 0L) {
                LiveData hasEmptySlot = null;
                if (viewModel != null) {
                    hasEmptySlot = viewModel.hasEmptySlot;
                }
                // Registering as local field 0 makes onFieldChange case 0 set bit 0x1 whenever
                // hasEmptySlot changes.
                this.updateLiveDataRegistration(0, hasEmptySlot);
                // The value is used directly as the button's enabled state. A null value unboxes
                // to false and disables posting; true enables it.
                canPost = ViewDataBinding.safeUnbox(hasEmptySlot != null ? (Boolean) hasEmptySlot.getValue() : null);
            }
            else {
                canPost = false;
            }
            final long modeDirty = dirty & 0x1AL;
            if (modeDirty != 0L) {
                LiveData formationState = null;
                if (viewModel != null) {
                    formationState = viewModel.formationState;
                }
                // Local field 1 routes formationState changes to onChangeViewMode, which sets bit
                // 0x2.
                this.updateLiveDataRegistration(1, formationState);
                Starting11Step mode = null;
                if (formationState != null) {
                    mode = (Starting11Step) formationState.getValue();
                }
                // A null step matches neither constant, so both visibilities become GONE. For
                // example, PLAYERS gives playersVisibility VISIBLE and formationVisibility GONE.
                final boolean isPlayers = mode == Starting11Step.PLAYERS;
                final boolean isFormation = mode == Starting11Step.FORMATION;
                if (modeDirty != 0L) {
                    dirty |= isPlayers ? 256L : 128L;
                }
                if ((dirty & 0x1AL) != 0L) {
                    dirty |= isFormation ? 64L : 32L;
                }
                playersVisibility = isPlayers ? View.VISIBLE : View.GONE;
                formationVisibility = isFormation ? View.VISIBLE : View.GONE;
            }
            else {
                formationVisibility = View.VISIBLE;
                playersVisibility = View.VISIBLE;
            }
            if ((dirty & 0x1CL) != 0L) {
                LiveData selectedPlayers = null;
                if (viewModel != null) {
                    selectedPlayers = viewModel.selectedPlayers;
                }
                // Local field 2 routes selectedPlayers changes to onChangePlayerList, which sets
                // bit 0x4.
                this.updateLiveDataRegistration(2, selectedPlayers);
                if (selectedPlayers != null) {
                    selectedPlayerList = (List) selectedPlayers.getValue();
                }
            }
        }
        else {
            playerAdapter = null;
            banner = null;
            selectedPlayerList = null;
            formationVisibility = View.VISIBLE;
            canPost = false;
            playersVisibility = View.VISIBLE;
        }
        // The two steps share the screen. The players step shows the post button, formation icon,
        // player list and players title; the formation step shows the players button, picker and
        // formation title.
        if ((0x1AL & dirty) != 0L) {
            postLineupButton.setVisibility(playersVisibility);
            playersButton.setVisibility(formationVisibility);
            this.formationIcon.setVisibility(playersVisibility);
            picker.setVisibility(formationVisibility);
            playerList.setVisibility(playersVisibility);
            formationTitle.setVisibility(formationVisibility);
            playersTitle.setVisibility(playersVisibility);
        }
        if ((0x19L & dirty) != 0L) {
            // 0x19 means the enabled state is reapplied when hasEmptySlot changes or a new
            // fragment arrives.
            postLineupButton.setEnabled(canPost);
        }
        // Listeners are attached once and read this.fragment at click time, so a new fragment
        // needs no reattach.
        if ((0x10L & dirty) != 0L) {
            postLineupButton.setOnClickListener(this.postLineupListener);
            playersButton.setOnClickListener(this.playersListener);
            this.backIcon.setOnClickListener(this.backListener);
            this.formationIcon.setOnClickListener(this.formationListener);
        }
        // A new fragment swaps the logo and the item binding together; with no fragment, both
        // receive null.
        if ((0x18L & dirty) != 0L) {
            ViewExtensionsKt.bindLogo(partnerLogo, banner);
            ViewExtensionsKt.setItemBinding(playerList, playerAdapter);
        }
        // List items follow selectedPlayers; without a view model the list receives null.
        if ((dirty & 0x1CL) != 0L) {
            ViewExtensionsKt.setListItems(playerList, selectedPlayerList);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 16 replaces any pending bits with the single initial-bind bit.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the registration index used in executeBindings: 0 for hasEmptySlot, 1
        // for formationState, 2 for selectedPlayers.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangePlayerList(fieldId);
            }
            case 1: {
                return this.onChangeViewMode(fieldId);
            }
            case 0: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (61 == variableId) {
            this.fragment = (Starting11Fragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(61);
            this.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Field id 0 means the whole selectedPlayers value changed; other ids leave the bits alone.
     */
    public final boolean onChangePlayerList(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Field id 0 means the whole formationState value changed; other ids leave the bits alone.
     */
    public final boolean onChangeViewMode(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        switch (sourceId) {
            default: {
                break;
            }
            case 1: {
                final Starting11Fragment fragment = this.fragment;
                if (fragment != null) {
                    // Id 1 leaves the screen by popping the fragment's navigation back stack.
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                break;
            }
            case 2: {
                final Starting11Fragment fragment = this.fragment;
                if (fragment != null) {
                    final Starting11FormationViewModel viewModel = fragment.getViewModel();
                    // postValue hands the step change to the main thread, so it lands after this
                    // click returns. Every holder then loses its player and its next-selection
                    // mark, and the same formation object is posted again so observers see the
                    // cleared holders. With a null formation, only the step changes.
                    viewModel.formationState.postValue(Starting11Step.FORMATION);
                    final MutableLiveData<Starting11Formation> formation = viewModel.formation;
                    final Starting11Formation starting11Formation = formation.getValue();
                    if (starting11Formation != null) {
                        for (final Starting11PlayerHolder starting11PlayerHolder : starting11Formation.getPlayerHolders()) {
                            starting11PlayerHolder.setNextSelection(false);
                            starting11PlayerHolder.setPlayer(null);
                        }
                        formation.postValue(starting11Formation);
                    }
                }
                break;
            }
            case 3: {
                final Starting11Fragment fragment = this.fragment;
                if (fragment != null) {
                    final Starting11FormationViewModel viewModel = fragment.getViewModel();
                    // Moving to players marks only the first holder as the next one to fill. An
                    // empty holder list marks none, but the formation is still reposted.
                    viewModel.formationState.postValue(Starting11Step.PLAYERS);
                    final MutableLiveData<Starting11Formation> formation = viewModel.formation;
                    final Starting11Formation starting11Formation = formation.getValue();
                    if (starting11Formation != null) {
                        final Starting11PlayerHolder starting11PlayerHolder = CollectionsKt.firstOrNull(starting11Formation.getPlayerHolders());
                        if (starting11PlayerHolder != null) {
                            starting11PlayerHolder.setNextSelection(true);
                        }
                        formation.postValue(starting11Formation);
                    }
                }
                break;
            }
            case 4: {
                final Starting11Fragment fragment = this.fragment;
                if (fragment != null) {
                    final Starting11FormationViewModel viewModel = fragment.getViewModel();
                    // Posting needs a current formation; without one the click does nothing. The
                    // Completable is observed on the main thread and wrapped with
                    // doFinally(StateResetRunnable(viewModel, 5)), and the
                    // subscription is stored under the key post_lineup.
                    final Starting11FragmentArgs starting11FragmentArgs = fragment.getNavArgs();
                    final Starting11Formation starting11Formation = viewModel.formation.getValue();
                    if (starting11Formation != null) {
                        final Starting11Repository repositoryHelper = viewModel.getStarting11Repository();
                        final PitchApi2 api = repositoryHelper.getApiV5();
                        final Starting11Lineup lineup = starting11Formation.toLineup();
                        // The lineup is built from the current formation and sent for the match id
                        // taken from the navigation arguments.
                        final Completable postLineup = api.saveStarting11Lineup(starting11FragmentArgs.getMatchId(), lineup);
                        final Scheduler scheduler = AndroidSchedulers.mainThread();
                        final CompletableObserveOn observed = new CompletableObserveOn(postLineup, scheduler);
                        final StateResetRunnable onFinish = new StateResetRunnable(viewModel, 5);
                        // Both subscribe callbacks are empty, so completion and errors trigger
                        // nothing here. The StateResetRunnable given to doFinally runs after
                        // completion, error or disposal, and storing the Disposable under
                        // post_lineup lets the view model hold it by that key.
                        viewModel.putDisposable("post_lineup", new CompletableDoFinally(observed, onFinish).subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                    }
                }
                break;
            }
        }
    }

    static {
        // Ids for views without fields, placed at bindings slots 10 to 12.
        sViewsWithIds.put(R.id.cl_toolbar, 10);
        sViewsWithIds.put(R.id.formation, 11);
        sViewsWithIds.put(R.id.iv_club_logo, 12);
    }
}
