/*
 * Binds a TicketDetailUiModel to a ticket detail screen. The screen has a barcode image, two
 * included header cards, eight labelled info rows, a spacer, and five containers whose visibility
 * follows the ticket's save state. Each setter stores its value and sets a dirty bit.
 * executeBindings derives texts, a barcode bitmap and flags from the model, and observes the
 * model's ticket state LiveData, whose changes come back through onFieldChange. It then pushes the
 * values into the child bindings and runs their pending work. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each also act on all eleven child bindings.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.callback.ClickCallback;
import app.chat.listeners.ItemClickListener;
import app.state.ErrorState;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;

import se.velrivik.pitch.model.entities.ticket.TicketType;
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class TicketDetailBinding2 extends ContentLayoutBinding implements ClickCallback.ClickHandler {
    /**
     * Three click callbacks with ids 1, 2 and 3 all feed onClick. Id 1 sits on
     * saveButtonContainer, id 2 on errorContainer, and id 3 on unsavedContainer.
     */
    public final ClickCallback mDeleteClickHandler;
    public final ClickCallback mErrorClickHandler;
    /**
     * Starts all ones, but the constructor's invalidateAll sets it to 64.
     */
    public long mDirtyFlags = -1;
    public final ClickCallback mSaveClickHandler;
    /**
     * Describes which included layouts sit under parent slots 1, 2 and 3, and which slots their
     * bindings fill.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds slot 11, the layout_ticket_header_match include. ticketHeaderBinding holds slot 12,
     * the season header, and slot 10, the barcode card, goes to the base's primaryView.
     */
    public final TicketDetailItemBinding barcodeCardBinding;
    public final TicketBinding ticketHeaderBinding;
    /**
     * The eight info bindings fill slots 13 to 20 in order: the first four in the slot 2 row, the
     * last four in the slot 3 row.
     */
    public final AbstractTextBinding stadiumInfoBinding;
    public final AbstractTextBinding entranceInfoBinding;
    public final AbstractTextBinding tribuneInfoBinding;
    public final AbstractTextBinding areaInfoBinding;
    public final AbstractTextBinding sectionInfoBinding;
    public final AbstractTextBinding rowInfoBinding;
    public final AbstractTextBinding seatInfoBinding;
    public final AbstractTextBinding priceTypeInfoBinding;
    /**
     * The spacer is slot 4 and the five containers are slots 5 to 9, in declaration order.
     */
    public final Space spacer;
    public final LinearLayout saveButtonContainer;
    public final LinearLayout saveStatusContainer;
    public final LinearLayout deleteContainer;
    public final LinearLayout errorContainer;
    public final LinearLayout unsavedContainer;
    /** The two rows of info items (slots 2 and 3: the base's footerView and headerView). */
    public final Object infoContainer;
    public final Object extraInfoContainer;
    /**
     * Stored as Object; executeBindings and onClick cast it back to TicketDetailUiModel.
     */
    public Object mModel;
    /**
     * The three listeners map to dirty bits 4 (id 165), 8 (id 168) and 16 (id 167). No view update
     * tests those bits, because onClick reads the listeners when a click happens.
     */
    public Object mItemClickListener;
    public Object mTicketClickListener;
    public Object mErrorClickListener;

    static {
        // 26 slots in total, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        String[] headerLayoutNames = {"layout_barcode_card", "layout_ticket_header_match", "layout_ticket_header_season"};
        // Parent slot 1 holds three includes that fill slots 10, 11 and 12 with the given layouts.
        sIncludes.setIncludes(1, headerLayoutNames, new int[]{10, 11, 12}, new int[]{R.layout.layout_barcode_card, R.layout.layout_ticket_header_match, R.layout.layout_ticket_header_season});
        String[] firstInfoLayoutNames = {"layout_ticket_info_item", "layout_ticket_info_item", "layout_ticket_info_item", "layout_ticket_info_item"};
        sIncludes.setIncludes(2, firstInfoLayoutNames, new int[]{13, 14, 15, 16}, new int[]{R.layout.layout_ticket_info_item, R.layout.layout_ticket_info_item, R.layout.layout_ticket_info_item, R.layout.layout_ticket_info_item});
        String[] secondInfoLayoutNames = {"layout_ticket_info_item", "layout_ticket_info_item", "layout_ticket_info_item", "layout_ticket_info_item"};
        sIncludes.setIncludes(3, secondInfoLayoutNames, new int[]{17, 18, 19, 20}, new int[]{R.layout.layout_ticket_info_item, R.layout.layout_ticket_info_item, R.layout.layout_ticket_info_item, R.layout.layout_ticket_info_item});
        sViewsWithIds = new SparseIntArray();
        // Views that only need references take slots 21 to 25.
        sViewsWithIds.put(R.id.ticket_card, 21);
        sViewsWithIds.put(R.id.ticket_guideline, 22);
        sViewsWithIds.put(R.id.ticket_left_circle, 23);
        sViewsWithIds.put(R.id.ticket_right_circle, 24);
        sViewsWithIds.put(R.id.ticket_dashed_line, 25);
    }

    public TicketDetailBinding2(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private TicketDetailBinding2(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // The base receives the barcode binding (10), card (21), dashed line (25), guideline (22),
        // the two info rows (3, then 2) and both circles (23, 24).
        super(dataBindingComponent, view, (BitmapImageBinding2) bindings[10], (MaterialCardView) bindings[21], (AppCompatImageView) bindings[25], (Guideline) bindings[22], (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[2], (AppCompatImageView) bindings[23], (AppCompatImageView) bindings[24]);
        ViewDataBinding barcodeBinding = (BitmapImageBinding2) this.primaryView;
        if (barcodeBinding != null) {
            // Linking the child makes its rebind requests go through this binding.
            setContainedBinding(barcodeBinding);
        }
        this.infoContainer = bindings[2];
        this.extraInfoContainer = bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.barcodeCardBinding = (TicketDetailItemBinding) bindings[11];
        if (this.barcodeCardBinding != null) {
            setContainedBinding(this.barcodeCardBinding);
        }
        this.ticketHeaderBinding = (TicketBinding) bindings[12];
        if (this.ticketHeaderBinding != null) {
            setContainedBinding(this.ticketHeaderBinding);
        }
        this.stadiumInfoBinding = (AbstractTextBinding) bindings[13];
        if (this.stadiumInfoBinding != null) {
            setContainedBinding(this.stadiumInfoBinding);
        }
        this.entranceInfoBinding = (AbstractTextBinding) bindings[14];
        if (this.entranceInfoBinding != null) {
            setContainedBinding(this.entranceInfoBinding);
        }
        this.tribuneInfoBinding = (AbstractTextBinding) bindings[15];
        if (this.tribuneInfoBinding != null) {
            setContainedBinding(this.tribuneInfoBinding);
        }
        this.areaInfoBinding = (AbstractTextBinding) bindings[16];
        if (this.areaInfoBinding != null) {
            setContainedBinding(this.areaInfoBinding);
        }
        this.sectionInfoBinding = (AbstractTextBinding) bindings[17];
        if (this.sectionInfoBinding != null) {
            setContainedBinding(this.sectionInfoBinding);
        }
        this.rowInfoBinding = (AbstractTextBinding) bindings[18];
        if (this.rowInfoBinding != null) {
            setContainedBinding(this.rowInfoBinding);
        }
        this.seatInfoBinding = (AbstractTextBinding) bindings[19];
        if (this.seatInfoBinding != null) {
            setContainedBinding(this.seatInfoBinding);
        }
        this.priceTypeInfoBinding = (AbstractTextBinding) bindings[20];
        if (this.priceTypeInfoBinding != null) {
            setContainedBinding(this.priceTypeInfoBinding);
        }
        this.spacer = (Space) bindings[4];
        // Clearing the tag removes the layout-time binding marker from the view.
        this.spacer.setTag(null);
        this.saveButtonContainer = (LinearLayout) bindings[5];
        this.saveButtonContainer.setTag(null);
        this.saveStatusContainer = (LinearLayout) bindings[6];
        this.saveStatusContainer.setTag(null);
        this.deleteContainer = (LinearLayout) bindings[7];
        this.deleteContainer.setTag(null);
        this.errorContainer = (LinearLayout) bindings[8];
        this.errorContainer.setTag(null);
        this.unsavedContainer = (LinearLayout) bindings[9];
        this.unsavedContainer.setTag(null);
        ((LinearLayoutCompat) this.infoContainer).setTag(null);
        ((LinearLayoutCompat) this.extraInfoContainer).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mSaveClickHandler = new ClickCallback(this, 1);
        this.mErrorClickHandler = new ClickCallback(this, 2);
        this.mDeleteClickHandler = new ClickCallback(this, 3);
        // Sets the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Reached from onFieldChange slot 1. Only fieldId 0, a whole-object change, sets bit 2;
     * returning true marks the change as handled.
     */
    public boolean onBarcodeChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Each id goes to its setter, except 165, which is stored inline with bit 4.
        switch (variableId) {
            // the ticket
            case 247:
                setModel((TicketDetailUiModel) value);
                return true;
            // listener for the save button
            case 168:
                setTicketClickListener((ItemClickListener) value);
                return true;
            // listener for the error row
            case 167:
                setErrorClickListener((ItemClickListener) value);
                return true;
            // listener for the last button
            case 165:
                this.mItemClickListener = (ItemClickListener) value;
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                notifyPropertyChanged(165);
                requestRebind();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ticket state LiveData registered in executeBindings. A new value arrives
        // with fieldId 0 and sets bit 1.
        switch (localFieldId) {
            // the ticket's save state
            case 0: {
                androidx.lifecycle.MediatorLiveData ticketState = (androidx.lifecycle.MediatorLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            // the included barcode layout
            case 1: {
                BitmapImageBinding2 barcodeBinding = (BitmapImageBinding2) object;
                return onBarcodeChanged(fieldId);
            }
            default:
                return false;
        }
    }

    // Dirty bits: 1 save state, 2 barcode layout, 4/8/16 listeners, 32 ticket, 64 everything.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TicketDetailUiModel model = (TicketDetailUiModel) this.mModel;
        // 97 is 64 | 32 | 1: a full refresh, a new model, or a new save state. Example: a state
        // change alone gives 1, so the save-state flags are recomputed while the model texts are
        // not.
        long dirtyModelOrState = 97 & dirtyFlags;
        String parsedMatchTime;
        Bitmap bitmap;
        boolean hasRow;
        boolean hasEntrance;
        boolean isSeason;
        String entrance;
        boolean hasSeat;
        boolean notUnsaved;
        boolean notSaved;
        boolean notError;
        boolean notDelete;
        boolean isNotSeason;
        String priceType;
        boolean notLoading;
        String row;
        String seat;
        String parsedMatchDate;
        String tribune;
        String section;
        String stadium;
        if (dirtyModelOrState != 0) {
            // 96 is 64 | 32, so the texts and the barcode bitmap are rebuilt only for a new model
            // or a full refresh.
            if ((dirtyFlags & 96) != 0) {
                TicketType type;
                if (model != null) {
                    tribune = model.getTribune();
                    stadium = model.getStadium();
                    parsedMatchTime = model.getParsedMatchTime(getRoot().getContext());
                    // A new bitmap is generated on every such pass, with the ticket background
                    // colour read from resources.
                    bitmap = model.generateBarCode(getRoot().getContext(), ViewDataBinding.getColorFromResource(getRoot(), R.color.ticket_layout_background));
                    seat = model.getSeat();
                    section = model.getSection();
                    parsedMatchDate = model.getParsedMatchDate(getRoot().getContext());
                    row = model.getRow();
                    entrance = model.getEntrance();
                    type = model.getType();
                    priceType = model.getPriceType();
                } else {
                    parsedMatchDate = null;
                    row = null;
                    tribune = null;
                    stadium = null;
                    bitmap = null;
                    seat = null;
                    parsedMatchTime = null;
                    section = null;
                    entrance = null;
                    type = null;
                    priceType = null;
                }
                // Each flag is true only when its value is non-null. Example: a ticket with no
                // seat gives hasSeat false.
                hasSeat = seat != null;
                hasRow = row != null;
                hasEntrance = entrance != null;
                // A missing type counts as not a season ticket.
                if (type != null) {
                    isSeason = type.isSeason();
                } else {
                    isSeason = false;
                }
                isNotSeason = !isSeason;
            } else {
                parsedMatchDate = null;
                row = null;
                tribune = null;
                stadium = null;
                bitmap = null;
                seat = null;
                parsedMatchTime = null;
                section = null;
                entrance = null;
                isSeason = false;
                priceType = null;
                hasSeat = false;
                hasRow = false;
                hasEntrance = false;
                isNotSeason = false;
            }
            LiveData ticketState;
            // The state is looked up on every pass covered by 97. Registering it under slot 0
            // follows the current model's LiveData, and passing null drops the old observation.
            if (model != null) {
                ticketState = model.getTicketState();
            } else {
                ticketState = null;
            }
            updateLiveDataRegistration(0, ticketState);
            TicketDetailUiModel.TicketSaveState saveState;
            if (ticketState != null) {
                saveState = (TicketDetailUiModel.TicketSaveState) ticketState.getValue();
            } else {
                saveState = null;
            }
            // A null state, from no model or no value yet, sets all five flags to true. Example:
            // SAVED makes only notSaved false.
            notLoading = saveState != TicketDetailUiModel.TicketSaveState.LOADING;
            notDelete = saveState != TicketDetailUiModel.TicketSaveState.DELETE;
            notError = saveState != TicketDetailUiModel.TicketSaveState.ERROR;
            notUnsaved = saveState != TicketDetailUiModel.TicketSaveState.UNSAVED;
            notSaved = saveState != TicketDetailUiModel.TicketSaveState.SAVED;
        } else {
            hasSeat = false;
            seat = null;
            section = null;
            tribune = null;
            entrance = null;
            row = null;
            isNotSeason = false;
            bitmap = null;
            priceType = null;
            parsedMatchDate = null;
            parsedMatchTime = null;
            stadium = null;
            notDelete = false;
            notError = false;
            notSaved = false;
            isSeason = false;
            notLoading = false;
            notUnsaved = false;
            hasRow = false;
            hasEntrance = false;
        }
        // Values are pushed into the children only when the model changed or on a full refresh.
        if ((dirtyFlags & 96) != 0) {
            ((BitmapImageBinding2) this.primaryView).setImage(bitmap);
            // The barcode card shows the date as its primary text and the time as its secondary
            // text.
            this.barcodeCardBinding.setPrimaryText(parsedMatchDate);
            this.barcodeCardBinding.setSecondaryText(parsedMatchTime);
            this.barcodeCardBinding.setTicket(model);
            this.ticketHeaderBinding.setTicket(model);
            this.stadiumInfoBinding.setHighlighted(isNotSeason);
            this.stadiumInfoBinding.setSecondaryText(stadium);
            this.entranceInfoBinding.setHighlighted(hasEntrance);
            this.entranceInfoBinding.setSecondaryText(entrance);
            this.tribuneInfoBinding.setSecondaryText(tribune);
            this.areaInfoBinding.setHighlighted(isSeason);
            // The area and section rows both show section, with opposite highlight flags driven by
            // isSeason.
            this.areaInfoBinding.setSecondaryText(section);
            this.sectionInfoBinding.setHighlighted(isNotSeason);
            this.sectionInfoBinding.setSecondaryText(section);
            this.rowInfoBinding.setHighlighted(hasRow);
            this.rowInfoBinding.setSecondaryText(row);
            this.seatInfoBinding.setHighlighted(hasSeat);
            this.seatInfoBinding.setSecondaryText(seat);
            this.priceTypeInfoBinding.setHighlighted(isSeason);
            this.priceTypeInfoBinding.setSecondaryText(priceType);
            // The spacer's gone state follows hasSeat.
            ViewExtensionsKt.setGoneState(this.spacer, hasSeat);
        }
        // The labels, the tribune highlight and the three click listeners are set only on a full
        // refresh.
        if ((64 & dirtyFlags) != 0) {
            this.stadiumInfoBinding.setPrimaryText(getRoot().getResources().getString(R.string.ticket_stadium));
            this.entranceInfoBinding.setPrimaryText(getRoot().getResources().getString(R.string.ticket_entrance));
            this.tribuneInfoBinding.setPrimaryText(getRoot().getResources().getString(R.string.ticket_tribune));
            this.tribuneInfoBinding.setHighlighted(Boolean.TRUE);
            this.areaInfoBinding.setPrimaryText(getRoot().getResources().getString(R.string.ticket_area));
            this.sectionInfoBinding.setPrimaryText(getRoot().getResources().getString(R.string.ticket_section));
            this.rowInfoBinding.setPrimaryText(getRoot().getResources().getString(R.string.ticket_row));
            this.seatInfoBinding.setPrimaryText(getRoot().getResources().getString(R.string.ticket_seat));
            this.priceTypeInfoBinding.setPrimaryText(getRoot().getResources().getString(R.string.ticket_price_type));
            this.saveButtonContainer.setOnClickListener(this.mSaveClickHandler);
            this.errorContainer.setOnClickListener(this.mErrorClickHandler);
            this.unsavedContainer.setOnClickListener(this.mDeleteClickHandler);
        }
        // Each container's gone state is tied to one save state. Example: UNSAVED makes notUnsaved
        // false, and that false goes to setGoneState for saveButtonContainer.
        if (dirtyModelOrState != 0) {
            ViewExtensionsKt.setGoneState(this.saveButtonContainer, notUnsaved);
            ViewExtensionsKt.setGoneState(this.saveStatusContainer, notLoading);
            ViewExtensionsKt.setGoneState(this.deleteContainer, notSaved);
            ViewExtensionsKt.setGoneState(this.errorContainer, notError);
            ViewExtensionsKt.setGoneState(this.unsavedContainer, notDelete);
        }
        // The children run on every pass, whatever the dirty bits, so the values set above take
        // effect now; each child's own bits decide its work.
        executeBindingsOn(((BitmapImageBinding2) this.primaryView));
        executeBindingsOn(this.barcodeCardBinding);
        executeBindingsOn(this.ticketHeaderBinding);
        executeBindingsOn(this.stadiumInfoBinding);
        executeBindingsOn(this.entranceInfoBinding);
        executeBindingsOn(this.tribuneInfoBinding);
        executeBindingsOn(this.areaInfoBinding);
        executeBindingsOn(this.sectionInfoBinding);
        executeBindingsOn(this.rowInfoBinding);
        executeBindingsOn(this.seatInfoBinding);
        executeBindingsOn(this.priceTypeInfoBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with the full-refresh bit before the children
            // are invalidated.
            this.mDirtyFlags = 64;
        }
        ((BitmapImageBinding2) this.primaryView).invalidateAll();
        this.barcodeCardBinding.invalidateAll();
        this.ticketHeaderBinding.invalidateAll();
        this.stadiumInfoBinding.invalidateAll();
        this.entranceInfoBinding.invalidateAll();
        this.tribuneInfoBinding.invalidateAll();
        this.areaInfoBinding.invalidateAll();
        this.sectionInfoBinding.invalidateAll();
        this.rowInfoBinding.invalidateAll();
        this.seatInfoBinding.invalidateAll();
        this.priceTypeInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts as pending here.
        if (((BitmapImageBinding2) this.primaryView).hasPendingBindings() || this.barcodeCardBinding.hasPendingBindings() || this.ticketHeaderBinding.hasPendingBindings() || this.stadiumInfoBinding.hasPendingBindings() || this.entranceInfoBinding.hasPendingBindings() || this.tribuneInfoBinding.hasPendingBindings() || this.areaInfoBinding.hasPendingBindings() || this.sectionInfoBinding.hasPendingBindings() || this.rowInfoBinding.hasPendingBindings() || this.seatInfoBinding.hasPendingBindings() || this.priceTypeInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner so it can observe its own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        ((BitmapImageBinding2) this.primaryView).setLifecycleOwner(lifecycleOwner);
        this.barcodeCardBinding.setLifecycleOwner(lifecycleOwner);
        this.ticketHeaderBinding.setLifecycleOwner(lifecycleOwner);
        this.stadiumInfoBinding.setLifecycleOwner(lifecycleOwner);
        this.entranceInfoBinding.setLifecycleOwner(lifecycleOwner);
        this.tribuneInfoBinding.setLifecycleOwner(lifecycleOwner);
        this.areaInfoBinding.setLifecycleOwner(lifecycleOwner);
        this.sectionInfoBinding.setLifecycleOwner(lifecycleOwner);
        this.rowInfoBinding.setLifecycleOwner(lifecycleOwner);
        this.seatInfoBinding.setLifecycleOwner(lifecycleOwner);
        this.priceTypeInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setModel(TicketDetailUiModel ticketDetailUiModel) {
        this.mModel = ticketDetailUiModel;
        synchronized (this) {
            // Bit 32 is part of both masks 96 and 97, so a new model rebuilds the texts and the
            // save-state bindings.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(247);
        requestRebind();
    }

    public void setTicketClickListener(ItemClickListener<TicketDetailUiModel> itemClickListener) {
        this.mTicketClickListener = itemClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(168);
        requestRebind();
    }

    public void setErrorClickListener(ItemClickListener<ErrorState> itemClickListener) {
        this.mErrorClickListener = itemClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(167);
        requestRebind();
    }

    @Override
    public void onClick(int i, View view) {
        switch (i) {
            // The save callback passes the current model, which may be null, to the ticket
            // listener.
            case 1:
                TicketDetailUiModel ticketModel = (TicketDetailUiModel) this.mModel;
                ItemClickListener ticketListener = (ItemClickListener) this.mTicketClickListener;
                if (ticketListener != null) {
                    ticketListener.onItemClick(ticketModel);
                    return;
                }
                return;
            case 2:
                ItemClickListener errorListener = (ItemClickListener) this.mErrorClickListener;
                TicketDetailUiModel errorModel = (TicketDetailUiModel) this.mModel;
                // The error callback needs both a listener and a model, and passes the model's
                // current error instead of the model.
                if (errorListener != null && errorModel != null) {
                    errorListener.onItemClick(errorModel.getCurrentError());
                    return;
                }
                return;
            case 3:
                // The callback on unsavedContainer passes the model to the listener set under id
                // 165.
                ItemClickListener itemListener = (ItemClickListener) this.mItemClickListener;
                TicketDetailUiModel itemModel = (TicketDetailUiModel) this.mModel;
                if (itemListener != null) {
                    itemListener.onItemClick(itemModel);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
