/*
 * Binds one answer of a man-of-the-match vote: a percentage label, the answer text on a value view
 * and two buttons, and visibilities that follow the answer's state. Setting the answer or the
 * listener sets dirty bits and requests a rebind. executeBindings then registers observers on the
 * answer's two LiveData values, so later changes reach onFieldChange, which sets per-field bits
 * for the next pass. Taps on the yes button go through clickCallback to onClick, which hands the
 * current answer to the listener read at tap time.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import app.callback.ClickListener;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.social.ManOfTheMatch;

public final class ManOfTheMatchAnswerBinding extends ManOfTheMatchBinding2 implements ClickListener.ClickHandler {
    public final FrameLayout optionsContainer;
    public final MaterialButton yesButton;
    public final MaterialButton noButton;
    public final LinearLayout revealedContainer;
    /**
     * Bits: 0x1 percentage changed, 0x2 state changed, 0x4 answer set, 0x8 listener set, 0x10 full
     * invalidation. executeBindings combines them in masks such as 0x15 (percentage, answer or
     * all) and 0x16 (state, answer or all).
     */
    public long mDirtyFlags = -1L;

    public ManOfTheMatchAnswerBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ManOfTheMatchAnswerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Views at binding slots 5 and 4 go to the base as label and value views; slots 0 to 3 are
        // kept in this class.
        super(bindingComponent, root, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.optionsContainer = (FrameLayout) bindings[0];
        this.optionsContainer.setTag(null);
        this.yesButton = (MaterialButton) bindings[1];
        this.yesButton.setTag(null);
        this.noButton = (MaterialButton) bindings[2];
        this.noButton.setTag(null);
        this.revealedContainer = (LinearLayout) bindings[3];
        this.revealedContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // clickCallback is created before invalidateAll requests the first pass, which attaches it
        // to the yes button.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 alone stands for every input; each mask in executeBindings includes it, so a
            // full pass rewrites all views.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 87 is the id of the answer binding variable, 121 the one of the item click listener
        if (87 == variableId) {
            this.answer = (ManOfTheMatch.ManOfTheMatchAnswer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else {
            // Any id other than 87 or 121 returns false, telling the caller that this binding has
            // no such variable.
            if (121 != variableId) {
                return false;
            }
            setItemClickListener((ItemClickListener) variable);
        }
        return true;
    }

    public final void setItemClickListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
        synchronized (this) {
            // 0x8 is in no view mask of executeBindings, so this rebind changes no view; onClick
            // picks up the new listener when the button is tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(121);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 1 is the state LiveData registered in executeBindings; any other id reports
        // no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeAnswerManOfTheMatchState(fieldId);
        }
        // local field 0 is the answer's percentage
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Only field id 0, the LiveData value itself, counts as a change; it sets 0x2 so the next pass
     * recomputes the three visibilities.
     */
    public final boolean onChangeAnswerManOfTheMatchState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ManOfTheMatch.ManOfTheMatchAnswer answer = this.answer;
        int answeredVisibility;
        int unansweredVisibility;
        String answerText;
        String percentText;
        int revealedVisibility;
        if ((0x17L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x15L) != 0L) {
                LiveData<Integer> percentageAnswered;
                if (answer != null) {
                    percentageAnswered = answer.getPercentageAnswered();
                } else {
                    percentageAnswered = null;
                }
                // Registering under local id 0 moves the observer to the current answer's
                // LiveData, or drops it when the answer or its LiveData is null.
                updateLiveDataRegistration(0, percentageAnswered);
                Integer percentage = percentageAnswered != null ? percentageAnswered.getValue() : null;
                // A null percentage still goes through String.format rather than skipping the
                // label.
                percentText = String.format(this.labelView.getResources().getString(R.string.number_percents), percentage);
            } else {
                percentText = null;
            }
            long stateDirty = dirtyFlags & 0x16L;
            if (stateDirty != 0L) {
                LiveData<ManOfTheMatch.ManOfTheMatchState> answerManOfTheMatchState;
                if (answer != null) {
                    answerManOfTheMatchState = answer.manOfTheMatchState();
                } else {
                    answerManOfTheMatchState = null;
                }
                updateLiveDataRegistration(1, answerManOfTheMatchState);
                ManOfTheMatch.ManOfTheMatchState state;
                if (answerManOfTheMatchState != null) {
                    state = answerManOfTheMatchState.getValue();
                } else {
                    state = null;
                }
                // A null state matches none of the three values, so the yes button, no button and
                // revealed container all become GONE.
                boolean isAnswered = state == ManOfTheMatch.ManOfTheMatchState.ANSWERED;
                boolean isUnanswered = state == ManOfTheMatch.ManOfTheMatchState.UNANSWERED;
                boolean isRevealed = state == ManOfTheMatch.ManOfTheMatchState.REVEALED;
                if (stateDirty != 0L) {
                    dirtyFlags |= isAnswered ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x16L) != 0L) {
                    dirtyFlags |= isUnanswered ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x16L) != 0L) {
                    dirtyFlags |= isRevealed ? 0x400L : 0x200L;
                }
                answeredVisibility = isAnswered ? View.VISIBLE : View.GONE;
                revealedVisibility = isRevealed ? View.VISIBLE : View.GONE;
                unansweredVisibility = isUnanswered ? View.VISIBLE : View.GONE;
            } else {
                // Values for when the state did not change; the visibility setters below run only
                // under 0x16, so in this case the views keep their current visibility.
                answeredVisibility = View.VISIBLE;
                unansweredVisibility = View.VISIBLE;
                revealedVisibility = View.VISIBLE;
            }
            // Answer text is read only when the answer itself changed or everything was
            // invalidated; a percentage or state change alone keeps the shown text.
            if ((dirtyFlags & 0x14L) != 0L && answer != null) {
                answerText = answer.getText();
            } else {
                answerText = null;
            }
        } else {
            answerText = null;
            revealedVisibility = View.VISIBLE;
            answeredVisibility = View.VISIBLE;
            percentText = null;
            unansweredVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindings.setText(this.labelView, percentText);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindings.setText(this.valueView, answerText);
            TextViewBindings.setText(this.yesButton, answerText);
            TextViewBindings.setText(this.noButton, answerText);
        }
        if ((0x10L & dirtyFlags) != 0L) {
            // The click callback depends on no variable, so it is attached only when 0x10 is set,
            // as on the first pass after construction.
            this.yesButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            // Yes button visible while UNANSWERED, no button while ANSWERED, revealed container
            // while REVEALED; for example, REVEALED hides both buttons and shows the container.
            this.yesButton.setVisibility(unansweredVisibility);
            this.noButton.setVisibility(answeredVisibility);
            this.revealedContainer.setVisibility(revealedVisibility);
        }
    }

    public final ClickListener clickCallback;

    @Override
    public final void onClick(int sourceId, View view) {
        // localize variables for thread safety
        ManOfTheMatch.ManOfTheMatchAnswer answer = this.answer;
        ItemClickListener itemClickListener = this.listener;
        if (itemClickListener != null) {
            // The answer is passed even when it is null; the tap does nothing only when no
            // listener is set.
            itemClickListener.onItemClick(answer);
        }
    }
}
