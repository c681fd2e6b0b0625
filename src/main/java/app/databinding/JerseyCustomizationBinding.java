/*
 * Binds a jersey inscription layout to a ShopViewModel. Nested LiveData values (selected player,
 * name, number, option, two text lines, customization step and a submit-enabled flag) flow into
 * the inscription editor, text views, confirm button and group visibility. Three inverse listeners
 * copy edits from the editor back into the inscription LiveData. Setters and observer callbacks
 * only OR bits into mDirtyFlags and request a rebind; executeBindings then reads and clears the
 * flags and refreshes only the views whose masks match. Button clicks and the included card's
 * option callback change the step through the view model's repository, and the next pass reshapes
 * the layout.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.callback.ClickListener;
import app.callback.OptionListener;
import app.chat.listeners.ObjectConsumer;
import app.jersey.shop.JerseyInscriptionViewModel;
import app.shop.ShopViewModel;
import se.velrivik.pitch.model.entities.response.JerseyPlayer;
import se.velrivik.pitch.model.entities.shop.CustomizationStep;
import se.velrivik.pitch.model.entities.shop.InscriptionOption;
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView;
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt;
import se.velrivik.pitch.utils.ChangeNotifyingLiveData;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class JerseyCustomizationBinding extends JerseyEditBinding implements ClickListener.ClickHandler, OptionListener.OptionHandler {
    /**
     * Describes the one included layout: slot 11 of the 16 binding slots holds the approved card
     * binding, nested under the root view in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry ids but no binding expressions; listing them lets mapBindings place them in
     * slots 12 to 15 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener mApproveClickListener;
    public final ClickListener mConfirmClickListener;
    /**
     * Bits 0 to 7 mark the LiveData registered under local field ids 0 to 7. Bit 8 marks the view
     * model, bit 9 the player consumer, bit 10 the fragment manager and bit 11 a full
     * invalidation. Bits 12 and up are set only inside executeBindings to record which conditional
     * branch was taken. The constructor's invalidateAll replaces the initial all-ones value with
     * bit 11 alone.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mEditClickListener;
    public final OptionListener mApprovedCardEditListener;

    static {
        IncludedLayouts includes = new IncludedLayouts(16);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"shop_jersey_customization_approved_card"}, new int[]{11}, new int[]{R.layout.shop_jersey_customization_approved_card});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.jersey_customization_avatar, 12);
        sViewsWithIds.put(R.id.title_barrier, 13);
        sViewsWithIds.put(R.id.jersey_customization_supposed_name_label, 14);
        sViewsWithIds.put(R.id.jersey_customization_supposed_number_label, 15);
    }

    /**
     * Maps the inflated root into 16 slots (0 to 11 bound views, 12 to 15 id-only views) and hands
     * the array to the private constructor.
     */
    public JerseyCustomizationBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private JerseyCustomizationBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1, 3, 4, 5, 6, 8 and 9 feed the base binding's view fields; these indices must
        // match the order mapBindings used for this layout.
        super(bindingComponent, root, (MaterialButton) bindings[9], (JerseyEditInscriptionView) bindings[8], (MaterialButton) bindings[6], (MaterialButton) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        // Clears the layout's binding tags now that mapBindings has read them into the array.
        this.confirmButton.setTag(null);
        this.inscriptionView.setTag(null);
        this.approveButton.setTag(null);
        this.editButton.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.title.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Registering the included card as a contained binding ties its rebind requests to this
        // binding.
        ProfileEditBinding profileEditBinding = (ProfileEditBinding) bindings[11];
        this.approvedCardBinding = profileEditBinding;
        setContainedBinding(profileEditBinding);
        Group group = (Group) bindings[10];
        this.nonEditingGroup = group;
        group.setTag(null);
        Group group2 = (Group) bindings[2];
        this.approvedGroup = group2;
        group2.setTag(null);
        Group group3 = (Group) bindings[7];
        this.supposedGroup = group3;
        group3.setTag(null);
        // Tagging the root lets a later lookup of the binding for this view return this instance
        // instead of mapping it again.
        root.setTag(R.id.dataBinding, this);
        // The ids 1 to 3 given to each ClickListener come back as sourceId in onClick, and 4 comes
        // back in onCallback, so they must stay in step with those switches.
        this.mEditClickListener = new ClickListener(this, 1);
        this.mApproveClickListener = new ClickListener(this, 2);
        this.mConfirmClickListener = new ClickListener(this, 3);
        this.mApprovedCardEditListener = new OptionListener(this, 4);
        // Sets the flags to a full invalidation so the first pass wires every listener and
        // computes every value.
        invalidateAll();
    }
    /**
     * Two-way path for the editor's name field: it reads the current text and writes it into
     * inscriptionName. It skips silently when the view model, its cart repository or the LiveData
     * is missing. When that LiveData is registered, the write reaches onNameChanged, which
     * schedules the value to be pushed back into the editor.
     */
    public final InverseBindingListener supposedNameCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            JerseyInscriptionViewModel inscriptionViewModel;
            String text = JerseyEditInscriptionViewKt.getNameText(inscriptionView);
            ShopViewModel viewModel = fragmentState;
            boolean dataNull = false;

            // True when a view model is set.
            boolean viewModelNull = viewModel != null;
            if(viewModelNull) {

                inscriptionViewModel = viewModel.cartRepository;
                boolean inscriptionNull = inscriptionViewModel != null;
                if (inscriptionNull) {
                    ChangeNotifyingLiveData<String> name = inscriptionViewModel.inscriptionName;
                    dataNull = name != null;
                    if (dataNull) {
                        name.setValue(text);
                    }
                }
            }
        }
    };
    /**
     * Same path for the number field: it writes into inscriptionNumber, and through
     * onNumberChanged it flags bit 2.
     */
    public final InverseBindingListener supposedNumberCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            JerseyInscriptionViewModel inscriptionViewModel;
            String text = JerseyEditInscriptionViewKt.getNumberText(inscriptionView);
            ShopViewModel viewModel = fragmentState;
            boolean dataNull = false;
            boolean viewModelNull = viewModel != null;
            if(viewModelNull) {

                inscriptionViewModel = viewModel.cartRepository;

                boolean inscriptionNull = inscriptionViewModel != null;
                if (inscriptionNull) {
                    ChangeNotifyingLiveData<String> nums = inscriptionViewModel.inscriptionNumber;
                    dataNull = nums != null;
                    if (dataNull) {
                        nums.setValue(text);
                    }
                }
            }
        }
    };
    /**
     * Same path for the option tabs: the InscriptionOption returned by getSelectedOption is stored
     * into inscriptionOption, which feeds bit 4.
     */
    public final InverseBindingListener inscriptionOptionCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            JerseyInscriptionViewModel inscriptionViewModel;
            InscriptionOption option = JerseyEditInscriptionViewKt.getSelectedOption(inscriptionView);
            ShopViewModel viewModel = fragmentState;

            boolean viewModelNull = viewModel != null;
            boolean dataNull = false;
            if(viewModelNull) {

                inscriptionViewModel = viewModel.cartRepository;

                boolean inscriptionNull = inscriptionViewModel != null;
                if (inscriptionNull) {
                    ChangeNotifyingLiveData<InscriptionOption> option1 = inscriptionViewModel.inscriptionOption;
                    dataNull = option1 != null;
                    if (dataNull) {
                        option1.setValue(option);
                    }
                }
            }
        }
    };

    
    /**
     * Root of the layout in slot 0; its background is recolored whenever the step inputs change.
     */
    public final ConstraintLayout rootLayout;

    
    /**
     * Binding of the included approved card. It receives both text values and the edit option
     * listener, and its visibility follows the step.
     */
    public final ProfileEditBinding approvedCardBinding;

    
    /**
     * Each group gets its own step-derived flag: nonEditingGroup gets notEditing, approvedGroup
     * gets approved, and supposedGroup gets supposedGone.
     */
    public final Group nonEditingGroup;
    public final Group approvedGroup;
    public final Group supposedGroup;

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);

        // Forwarding the owner lets the included card's LiveData observers follow the same
        // lifecycle.
        this.approvedCardBinding.setLifecycleOwner(owner);
    }

    /**
     * Each value is derived only when its mask matches and applied under the same mask, so a
     * change to one input leaves unrelated views untouched.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShopViewModel viewModel = this.fragmentState;
        ObjectConsumer<JerseyPlayer> players = this.playerList;
        FragmentManager fragmentManager = this.fragmentState2;
        boolean stepNotNull;
        boolean stepNull;
        CustomizationStep step;
        boolean notEditing;
        boolean notApproved;
        String firstTextValue;
        InscriptionOption option;
        String secondTextValue;
        String inscriptionName;
        String inscriptionNumber;
        JerseyPlayer selectedPlayer;
        boolean approved;
        boolean enabledLiveData;
        int backgroundColor;
        // 0xfff covers every input bit; if none is set, all derived values fall back to null,
        // false or 0.
        if ((0xfffL & dirtyFlags) != 0L) {
            // 0xfb5 is the union of the masks that need the cart repository (player, number,
            // option, name, submit-enabled) together with bits 8 to 11.
            if ((0xfb5L & dirtyFlags) != 0L) {
                JerseyInscriptionViewModel inscriptionViewModel = viewModel != null ? viewModel.cartRepository : null;
                // Each mask combines a value's own bit with bit 8 (new view model) and bit 11
                // (full invalidation). The player selector also includes bits 9 and 10, because it
                // uses the player consumer and the fragment manager. For example, setPlayers sets
                // 0x200, which matches 0xf01 but not 0x904, so only the selector is refreshed.
                if ((dirtyFlags & 0xf01L) != 0L) {
                    LiveData selectedPlayerLiveData = inscriptionViewModel != null ? inscriptionViewModel.getSelectedPlayerLiveData() : null;
                    // Registering under local field 0 replaces any observer on a previous
                    // LiveData, and a null LiveData unregisters it. Later changes arrive in
                    // onFieldChange with the same id.
                    updateLiveDataRegistration(0, selectedPlayerLiveData);
                    selectedPlayer = selectedPlayerLiveData != null ? (JerseyPlayer) selectedPlayerLiveData.getValue() : null;
                } else {
                    selectedPlayer = null;
                }
                if ((dirtyFlags & 0x904L) != 0L) {
                    LiveData numberLiveData = inscriptionViewModel != null ? inscriptionViewModel.inscriptionNumber : null;
                    updateLiveDataRegistration(2, numberLiveData);
                    inscriptionNumber = numberLiveData != null ? (String) numberLiveData.getValue() : null;
                } else {
                    inscriptionNumber = null;
                }
                if ((dirtyFlags & 0x910L) != 0L) {
                    LiveData optionLiveData = inscriptionViewModel != null ? inscriptionViewModel.inscriptionOption : null;
                    updateLiveDataRegistration(4, optionLiveData);
                    option = optionLiveData != null ? (InscriptionOption) optionLiveData.getValue() : null;
                } else {
                    option = null;
                }
                if ((dirtyFlags & 0x920L) != 0L) {
                    LiveData nameLiveData = inscriptionViewModel != null ? inscriptionViewModel.inscriptionName : null;
                    updateLiveDataRegistration(5, nameLiveData);
                    inscriptionName = nameLiveData != null ? (String) nameLiveData.getValue() : null;
                } else {
                    inscriptionName = null;
                }
                if ((dirtyFlags & 0x980L) != 0L) {
                    LiveData enabledData = inscriptionViewModel != null ? inscriptionViewModel.getSubmitEnabledLiveData() : null;
                    updateLiveDataRegistration(7, enabledData);
                    // safeUnbox treats a missing or null value as false.
                    enabledLiveData = safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
                } else {
                    enabledLiveData = false;
                }
            } else {
                selectedPlayer = null;
                inscriptionNumber = null;
                option = null;
                inscriptionName = null;
                enabledLiveData = false;
            }
            if ((dirtyFlags & 0x902L) != 0L) {
                // firstText holds a LiveData whose inner value is the text. Only the inner
                // LiveData is registered under field 1; the outer holder is read again on each
                // pass that matches the mask.
                LiveData firstTextLiveData = viewModel != null ? (LiveData) viewModel.firstText.getValue() : null;
                updateLiveDataRegistration(1, firstTextLiveData);
                firstTextValue = firstTextLiveData != null ? (String) firstTextLiveData.getValue() : null;
            } else {
                firstTextValue = null;
            }
            if ((dirtyFlags & 0x908L) != 0L) {
                LiveData secondTextLiveData = viewModel != null ? (LiveData) viewModel.secondText.getValue() : null;
                updateLiveDataRegistration(3, secondTextLiveData);
                secondTextValue = secondTextLiveData != null ? (String) secondTextLiveData.getValue() : null;
            } else {
                secondTextValue = null;
            }
            // A step change (bit 6), a new view model or a full invalidation recomputes the title,
            // background and every visibility flag.
            long stepFlags = dirtyFlags & 0x940L;
            if (stepFlags != 0L) {
                LiveData stepLiveData = viewModel != null ? (LiveData) viewModel.inscriptionStepState.getValue() : null;
                updateLiveDataRegistration(6, stepLiveData);
                step = stepLiveData != null ? (CustomizationStep) stepLiveData.getValue() : null;
                // Worked case: a null step gives stepNull true, stepNotNull false, approved false,
                // and both notApproved and notEditing true.
                stepNull = step == null;
                stepNotNull = step != null;
                notApproved = step != CustomizationStep.APPROVED;
                notEditing = step != CustomizationStep.EDITING;
                approved = step == CustomizationStep.APPROVED;
                // The high bits record which branch of the step-dependent expressions applies.
                if (stepFlags != 0L) {
                    dirtyFlags |= stepNull ? 0x80000L : 0x40000L;
                }
                // 0x20000 or 0x10000 records whether the step is non-null, and 0x2000 or 0x1000
                // whether it is APPROVED. The lines below test 0x20000 and 0x40000 to decide which
                // conditional expressions apply.
                if ((dirtyFlags & 0x940L) != 0L) {
                    dirtyFlags |= stepNotNull ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x940L) != 0L) {
                    dirtyFlags |= approved ? 8192L : 4096L;
                }
                // Transparent in the APPROVED step, white in any other step including null.
                backgroundColor = getColorFromResource(this.rootLayout, approved ? android.R.color.transparent : android.R.color.white);
            } else {
                step = null;
                backgroundColor = 0;
                stepNull = false;
                stepNotNull = false;
                approved = false;
                notEditing = false;
                notApproved = false;
            }
        } else {
            step = null;
            selectedPlayer = null;
            secondTextValue = null;
            inscriptionNumber = null;
            option = null;
            inscriptionName = null;
            firstTextValue = null;
            backgroundColor = 0;
            stepNull = false;
            stepNotNull = false;
            enabledLiveData = false;
            approved = false;
            notEditing = false;
            notApproved = false;
        }
        // supposedGone can only be true for a non-null step other than SUPPOSED, such as EDITING
        // or APPROVED. showConfirmTitle starts true only for SUPPOSED.
        boolean supposedGone = (dirtyFlags & 0x20000L) != 0L && step != CustomizationStep.SUPPOSED;
        boolean showConfirmTitle = (dirtyFlags & 0x40000L) != 0L && step == CustomizationStep.SUPPOSED;
        long stepDirty = dirtyFlags & 0x940L;
        if (stepDirty != 0L) {
            if (!stepNotNull) {
                supposedGone = false;
            }
            // A null step also shows the confirm title: supposedGone stays false and
            // showConfirmTitle becomes true.
            if (stepNull) {
                showConfirmTitle = true;
            }
            if (stepDirty != 0L) {
                dirtyFlags |= showConfirmTitle ? 0x200000L : 0x100000L;
            }
        } else {
            showConfirmTitle = false;
            supposedGone = false;
        }
        String titleText;
        // Reached only when the confirm title is not shown: EDITING gets the own-insert title, and
        // any other step, APPROVED included, gets an empty string.
        if ((dirtyFlags & 0x100000L) != 0L) {
            boolean editing = step == CustomizationStep.EDITING;
            dirtyFlags |= editing ? 32768L : 16384L;
            if (editing) {
                titleText = this.title.getResources().getString(R.string.shop_customize_own_insert_title);
            } else {
                titleText = "";
            }
        } else {
            titleText = null;
        }
        // If none of bits 6, 8 or 11 is set, titleText is cleared, and the title, background and
        // groups below are left untouched.
        boolean stepChanged = (dirtyFlags & 0x940L) != 0L;
        if (stepChanged) {
            if (showConfirmTitle) {
                titleText = this.title.getResources().getString(R.string.shop_customize_confirm_insert_title);
            }
        } else {
            titleText = null;
        }
        // Bit 11 alone (from invalidateAll) wires the static parts once: the confirm label, the
        // click listeners, the three editor listeners and the card's option listener.
        if ((dirtyFlags & 0x800L) != 0L) {
            MaterialButton button = this.confirmButton;
            TextViewBindingAdapter.setText(button, button.getResources().getString(R.string.shop_customize_btn, Float.valueOf(10.0F)));
            this.confirmButton.setOnClickListener(this.mConfirmClickListener);
            // These hooks make each editor change call the matching inverse callback above, which
            // writes the value into the cart repository.
            JerseyEditInscriptionViewKt.addNameChangeListener(this.inscriptionView, this.supposedNameCallback);
            JerseyEditInscriptionViewKt.addNumberChangeListener(this.inscriptionView, this.supposedNumberCallback);
            JerseyEditInscriptionViewKt.addInscriptionOptionListener(this.inscriptionView, this.inscriptionOptionCallback);
            this.approveButton.setOnClickListener(this.mApproveClickListener);
            this.editButton.setOnClickListener(this.mEditClickListener);
            this.approvedCardBinding.setProfile(this.mApprovedCardEditListener);
        }
        // Each apply block uses the same mask that computed its value, so a fallback left by a
        // skipped computation is never written to a view.
        if ((0x980L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setEnabledState(this.confirmButton, enabledLiveData);
        }
        if ((0x920L & dirtyFlags) != 0L) {
            JerseyEditInscriptionViewKt.setNameText(this.inscriptionView, inscriptionName);
        }
        if ((dirtyFlags & 0x904L) != 0L) {
            JerseyEditInscriptionViewKt.setNumberText(this.inscriptionView, inscriptionNumber);
        }
        if ((0x910L & dirtyFlags) != 0L) {
            JerseyEditInscriptionViewKt.selectTabForOption(this.inscriptionView, option);
        }
        if ((dirtyFlags & 0xf01L) != 0L) {
            // The selector gets the current player together with the fragment manager and the
            // player consumer, so it reruns when any of those or the view model changes.
            JerseyEditInscriptionViewKt.showPlayerSelector(this.inscriptionView, selectedPlayer, fragmentManager, players);
        }
        if ((dirtyFlags & 0x902L) != 0L) {
            // The same text goes to this layout's text view and to the included card, so both show
            // the same value.
            TextViewBindingAdapter.setText(this.firstTextView, firstTextValue);
            this.approvedCardBinding.setFirstValue(firstTextValue);
        }
        if ((dirtyFlags & 0x908L) != 0L) {
            TextViewBindingAdapter.setText(this.secondTextView, secondTextValue);
            this.approvedCardBinding.setSecondValue(secondTextValue);
        }
        // Worked case: step SUPPOSED gives the confirm title and a white background. The card and
        // nonEditingGroup receive true, and approvedGroup and supposedGroup receive false.
        if (stepChanged) {
            TextViewBindingAdapter.setText(this.title, titleText);
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
            ViewExtensionsKt.setGoneState(this.approvedCardBinding.getRoot(), notApproved);
            ViewExtensionsKt.setGoneState(this.nonEditingGroup, notEditing);
            ViewExtensionsKt.setGoneState(this.approvedGroup, approved);
            ViewExtensionsKt.setGoneState(this.supposedGroup, supposedGone);
        }
        // Runs the included card's pending bindings after its values were set above, so it updates
        // in the same pass.
        executeBindingsOn(this.approvedCardBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.approvedCardBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 11 matches every mask, and the card is invalidated too, so both recompute
            // everything on the next pass.
            this.mDirtyFlags = 2048L;
        }
        this.approvedCardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1:
                return onFirstTextChanged(fieldId);
            case 2:
                return onNumberChanged(fieldId);
            case 3:
                return onSecondTextChanged(fieldId);
            case 4:
                return onOptionChanged(fieldId);
            case 5:
                return onNameChanged(fieldId);
            case 6:
                return onStepChanged(fieldId);
            case 7:
                return onApprovedChanged(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onCallback(int sourceId) {
        ShopViewModel viewModel = this.fragmentState;
        if (viewModel != null) {
            viewModel.repository.setStep(CustomizationStep.EDITING);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId 1 is the edit button, 2 approve and 3 confirm; approve and confirm run the same
        // three steps.
        switch (sourceId) {
            case 1:
                ShopViewModel viewModel = this.fragmentState;
                boolean editRequested = viewModel != null;
                if (editRequested) {
                    viewModel.repository.setStep(CustomizationStep.EDITING);
                    return;
                }
                return;
            case 2:
                ShopViewModel viewModel2 = this.fragmentState;
                boolean approveClicked = viewModel2 != null;
                if (approveClicked) {
                    // postValue delivers the navigation event through the main thread's queue, so
                    // during a click its observers run only after the save and step change below
                    // have finished.
                    viewModel2.navigationEvents.postValue(null);
                    viewModel2.cartRepository.saveInscription();
                    viewModel2.repository.setStep(CustomizationStep.APPROVED);
                    return;
                }
                return;
            case 3:
                ShopViewModel viewModel3 = this.fragmentState;
                boolean confirmClicked = viewModel3 != null;
                if (confirmClicked) {
                    viewModel3.navigationEvents.postValue(null);
                    viewModel3.cartRepository.saveInscription();
                    viewModel3.repository.setStep(CustomizationStep.APPROVED);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 114:
                setViewModel((ShopViewModel) variable);
                return true;
            case 162:
                setPlayers((ObjectConsumer<JerseyPlayer>) variable);
                return true;
            case 24:
                setFragmentManager((FragmentManager) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentState2 = fragmentManager;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setViewModel(ShopViewModel viewModel) {
        this.fragmentState = viewModel;
        synchronized (this) {
            // Bit 8 appears in every value mask, so a new view model re-registers all eight
            // LiveData and recomputes everything.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(114);
        requestRebind();
    }

    @Override
    public final void setPlayers(ObjectConsumer<JerseyPlayer> players) {
        this.playerList = players;
        synchronized (this) {
            // Bit 9 appears only in the player selector mask 0xf01.
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(162);
        requestRebind();
    }

    /**
     * Handlers for local fields 1 to 7 each set the bit equal to 1 shifted left by the field id;
     * for example, field 6 (the step) sets 64. Any other field id is ignored and returns false.
     */
    public final boolean onStepChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 7 is the submit-enabled LiveData, so this bit drives the confirm button state through
     * mask 0x980.
     */
    public final boolean onApprovedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
                return true;
            }
        }
        return false;
    }

    public final boolean onNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    public final boolean onNumberChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    public final boolean onOptionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    public final boolean onFirstTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onSecondTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }
}
