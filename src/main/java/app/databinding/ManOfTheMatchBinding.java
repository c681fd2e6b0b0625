/*
 * Binds a man-of-the-match poll item to its card: the background image and title, a recycler
 * listing the poll answers, and views whose visibility follows the poll state. The item's
 * questions and state are LiveData, which executeBindings registers in observer slots 0 and 1. A
 * later change to either one sets dirty bit 0x1 or 0x2 through onFieldChange, so only the views
 * that depend on it are refreshed. The item, the view model and the click listener arrive through
 * setVariable. A click on the primary button passes the current item to the listener.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.binding2.TextViewBindings;
import app.binding.ItemBinding;
import callbacks.ClickListener;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.social.ManOfTheMatch;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ManOfTheMatchBinding extends FixtureEventBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.gradient_separator, 8);
        VIEW_ID_INDEX.put(R.id.tv_badge, 9);
        VIEW_ID_INDEX.put(R.id.holder_question, 10);
        VIEW_ID_INDEX.put(R.id.iv_question_photo, 11);
        VIEW_ID_INDEX.put(R.id.separator, 12);
    }

    public final ClickListener questionClickListener;
    /**
     * Bits: 0x1 questions value, 0x2 state value, 0x4 item, 0x8 view model, 0x10 click listener,
     * 0x20 full refresh. The masks in executeBindings combine them; for example, 0x25 means full
     * refresh, item or questions.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the questions LiveData and slot 1 the state LiveData, matching the
        // updateLiveDataRegistration calls in executeBindings. Any other slot is ignored.
        switch (localFieldId) {
            case 0 : {
                LiveData questions = (LiveData) object;
                return onChangeHelperlatest(fieldId);
            }
            case 1 : {
                androidx.lifecycle.MutableLiveData state = (androidx.lifecycle.MutableLiveData) object;
                return onChangeHelperlatest1(fieldId);
            }
        }
        return false;
    }

    private boolean onChangeHelperlatest(int fieldId) {
        // Only a whole-value change, field id 0, marks the questions dirty. Returning true asks
        // the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHelperlatest1(int fieldId) {
        // Does the same for the state LiveData, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public ManOfTheMatchBinding(View root, DataBindingComponent bindingComponent) {
        // 13 slots: 0 to 7 for tagged views and 8 to 12 for the id-only views in VIEW_ID_INDEX.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_ID_INDEX));
    }

    private ManOfTheMatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are picked from fixed slots and handed to the parent in its parameter order. A
        // slot that does not match the layout breaks the casts.
        super(bindingComponent, root, (AppCompatImageView)bindings[1], (MaterialButton)bindings[6], (View)bindings[8], (LinearLayout)bindings[10], (AppCompatImageView)bindings[11], (RecyclerView)bindings[5], (View)bindings[12], (AppCompatTextView)bindings[9], (TextView)bindings[4], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[7], (TextView)bindings[3]);
        ((AppCompatImageView) this.iconOne).setTag(null);
        this.primaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((RecyclerView) this.recycler).setTag(null);
        ((TextView) this.webView).setTag(null);
        this.secondLabel.setTag(null);
        ((AppCompatTextView) this.valueText).setTag(null);
        ((TextView) this.space).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll because the full-refresh pass attaches it to the primary
        // button.
        this.questionClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ManOfTheMatch itemOne = (ManOfTheMatch)this.item;
        ItemBinding itemTwo = (ItemBinding)this.model;
        List<ManOfTheMatch.ManOfTheMatchAnswer> latest;
        String backgroundImage;
        String title;
        int revealedVisibility;
        int answeredVisibility;
        int notUnansweredVisibility;

        // 0x27 covers every bit the item-derived values depend on. When none of those bits is set,
        // the defaults below are kept, but none of them reaches a view, because each apply step
        // further down has its own narrower mask.
        if ((dirtyFlags & 0x27L) != 0) {
            if ((dirtyFlags & 0x24L) != 0 && itemOne != null) {
                backgroundImage = itemOne.getBackgroundImage();
                title = itemOne.getTitle();
            } else {
                backgroundImage = null;
                title = null;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                LiveData<List<ManOfTheMatch.ManOfTheMatchAnswer>> questions = itemOne != null ? itemOne.getQuestions() : null;
                // Re-registering on every item change moves the observer from the old item's
                // LiveData to the new one. A null item leaves slot 0 with nothing to observe.
                this.updateLiveDataRegistration(0, questions);
                latest = questions != null ? questions.getValue() : null;
            } else {
                latest = null;
            }
            if ((dirtyFlags & 0x26L) != 0) {
                LiveData state = itemOne != null ? itemOne.getState() : null;
                this.updateLiveDataRegistration(1, state);
                ManOfTheMatch.ManOfTheMatchState answerState = state != null ? (ManOfTheMatch.ManOfTheMatchState) state.getValue() : null;
                // A null state counts as not UNANSWERED, so the primary button and value text show
                // and the other two views are hidden. ANSWERED shows the button, value text and
                // space. REVEALED shows the button, value text and webView. UNANSWERED hides all
                // four.
                boolean answerStateANSWERED = answerState == ManOfTheMatch.ManOfTheMatchState.ANSWERED;
                boolean answerStateNotUNANSWERED = answerState != ManOfTheMatch.ManOfTheMatchState.UNANSWERED;
                boolean answerStateREVEALED = answerState == ManOfTheMatch.ManOfTheMatchState.REVEALED;
                if ((dirtyFlags & 0x26L) != 0) {
                    // Bits 0x40 to 0x800 only record which side of each comparison was taken, and
                    // only on the local copy of the flags.
                    dirtyFlags |= answerStateANSWERED ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    dirtyFlags |= answerStateNotUNANSWERED ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    dirtyFlags |= answerStateREVEALED ? 0x80L : 0x40L;
                }
                revealedVisibility = answerStateREVEALED ? View.VISIBLE : View.GONE;
                answeredVisibility = answerStateANSWERED ? View.VISIBLE : View.GONE;
                notUnansweredVisibility = answerStateNotUNANSWERED ? View.VISIBLE : View.GONE;
            } else {
                revealedVisibility = View.VISIBLE;
                notUnansweredVisibility = View.VISIBLE;
                answeredVisibility = View.VISIBLE;
            }
        } else {
            revealedVisibility = View.VISIBLE;
            latest = null;
            notUnansweredVisibility = View.VISIBLE;
            answeredVisibility = View.VISIBLE;
            title = null;
            backgroundImage = null;
        }

        if ((dirtyFlags & 0x24L) != 0) {
            ViewExtensionsKt.loadImageWithOptions((AppCompatImageView) this.iconOne, backgroundImage, null, null, null, null, null, null);
            TextViewBindings.setTextIfChanged(this.secondLabel, title);
        }
        // Only the full refresh attaches the click listener and turns off nested scrolling; the
        // scrolling call is guarded to API 21 and later.
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryButton.setOnClickListener(this.questionClickListener);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((RecyclerView) this.recycler).setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.primaryButton.setVisibility(notUnansweredVisibility);
            ((TextView) this.webView).setVisibility(revealedVisibility);
            ((AppCompatTextView) this.valueText).setVisibility(notUnansweredVisibility);
            ((TextView) this.space).setVisibility(answeredVisibility);
        }
        // The recycler's item binding is set before the list items within this method, so a new
        // view model and new questions arriving in one pass are applied in that order.
        if ((dirtyFlags & 0x28L) != 0) {
            ViewExtensionsKt.setItemBinding((RecyclerView) this.recycler, itemTwo);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ViewExtensionsKt.setListItems((RecyclerView) this.recycler, latest);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Setting the item marks 0x4, which re-reads the title, image, questions and state
        // together.
        if (87 == variableId) {
            this.item = (ManOfTheMatch) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else if (17 == variableId) {
            setViewModel((ItemBinding) variable);
        } else if (171 == variableId) {
            setItemClickListener((ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setViewModel(ItemBinding ViewModel) {
        this.model = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * Bit 0x10 drives no view update. The listener is read at click time, so a new one takes
     * effect without a rebind.
     */
    public final void setItemClickListener(ItemClickListener<ManOfTheMatch> ItemClickListener) {
        this.listener = ItemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(171);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ManOfTheMatch itemOne = (ManOfTheMatch) this.item;
        ItemClickListener itemThree = (ItemClickListener) this.listener;

        if (itemThree != null) {
            itemThree.onItemClick(itemOne);
        }
    }
}
