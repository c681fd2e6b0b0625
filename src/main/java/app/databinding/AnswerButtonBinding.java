/*
 * Binds one onboarding answer to a MaterialButton: the label comes from the Answer, the selected
 * state from the view model's isAnswerSelected, and clicks go to its onAnswerClicked. The setters
 * and setVariable OR a bit into dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only what they cover. Bit 1 means a new answer, bit
 * 2 a new view model, and bit 4 a full invalidation, which also installs the click listener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.onboarding5.UserAgreementAnswersFragment;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class AnswerButtonBinding extends OnboardingAnswerBinding implements ClickCallback.Listener {
    /**
     * The initial all-ones value is overwritten with 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final MaterialButton button;
    public final ClickCallback clickCallback;

    public AnswerButtonBinding(View view, DataBindingComponent component) {
        // The layout has a single bound view, so mapBindings fills a one-slot array whose slot 0
        // is the button.
        this(view, component, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private AnswerButtonBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(view, component);
        this.button = (MaterialButton) bindings[0];
        // The tag mapBindings used to find the button is cleared once the view is captured, and
        // the root is tagged with this binding so it can be found from the view.
        this.button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Clicks arrive in onClick with id 1; this class has only one clickable view, so onClick
        // ignores the id.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and reset under the lock, so a setter that runs during binding
            // leaves fresh bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Answer answer = this.answer;
        UserAgreementAnswersFragment userAgreementAnswersFragment = this.viewModel;
        boolean z = false;
        // Mask 7 covers every bit, because the selected state depends on both the answer and the
        // view model; for example, after only setViewModel, j is 2 and the selected state is
        // recomputed while the text is not.
        long j2 = 7L & j;
        String str;
        if (j2 != 0L) {
            // The label needs only the answer or a full invalidation (mask 5), and a null answer
            // yields a null label.
            str = (j & 5L) != 0L && answer != null ? answer.getText() : null;
            if (userAgreementAnswersFragment != null) {
                // Without a view model, z stays false and the button is shown unselected.
                z = userAgreementAnswersFragment.isAnswerSelected(answer);
            }
        } else {
            str = null;
        }
        if ((j & 5L) != 0L) {
            TextViewBindings.setTextIfChanged(this.button, str);
        }
        // The callback object never changes, so it is attached only on a full invalidation.
        if ((j & 4L) != 0L) {
            this.button.setOnClickListener(this.clickCallback);
        }
        if (j2 != 0L) {
            ViewExtensionsKt.setSelectedState(this.button, z, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is enough to refresh everything, because each mask used in executeBindings (5, 7
            // and 4) contains bit 4.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void onClick(int i, View view) {
        Answer answer = this.answer;
        UserAgreementAnswersFragment userAgreementAnswersFragment = this.viewModel;
        // With no view model bound, the click is dropped; the answer may be null and is passed on
        // as it is.
        if (userAgreementAnswersFragment != null) {
            userAgreementAnswersFragment.onAnswerClicked(answer);
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 87 is the answer and 61 is the view model; any other id returns false, so
        // the caller knows that variable is not part of this layout.
        if (87 == i) {
            this.answer = (Answer) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else {
            if (61 != i) {
                return false;
            }
            setViewModel((UserAgreementAnswersFragment) obj);
        }
        return true;
    }

    public final void setViewModel(UserAgreementAnswersFragment userAgreementAnswersFragment) {
        this.viewModel = userAgreementAnswersFragment;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
}
