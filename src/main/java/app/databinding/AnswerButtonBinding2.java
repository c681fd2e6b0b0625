/*
 * Binds one onboarding Answer and its UserAgreementAnswersFragment presenter to a single
 * MaterialButton, setting the button's title text and its selected state. The setters record which
 * input changed as a bit in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then updates only the button properties whose inputs changed.
 * The constructor calls invalidateAll, so the first pass writes both properties.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import app.onboarding5.UserAgreementAnswersFragment;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class AnswerButtonBinding2 extends OnboardingAnswerBinding {

    // Dirty bits: 0x1 answer, 0x2 presenter, 0x4 full rebind
    public long dirtyFlags = -1L;
    public final MaterialButton answerButton;

    public AnswerButtonBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        super(view, bindingComponent);
        // Only one view slot is mapped, and slot 0 is the button.
        final Object[] parameterArray = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
        this.answerButton = (MaterialButton) parameterArray[0];
        this.answerButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long allFlags;
        synchronized (this) {
            allFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Answer answer = this.answer;
        UserAgreementAnswersFragment currentPresenter = this.viewModel;
        boolean isSelected = false;
        String answerTitle = null;
        // Mask 7 covers answer, presenter and full rebind, because the selected state depends on
        // both variables. The title uses mask 5 (answer or full rebind), so a presenter-only
        // change (flags 2) recomputes the selection but leaves the text alone.
        long selectedFlag = allFlags & (7L);
        if (selectedFlag != 0) answerTitle = ((allFlags & (5L)) != 0 && answer != null) ? answer.getAnswerTitle(getRoot().getContext()) : null;
        // With no presenter, the button is shown as not selected.
        if (selectedFlag != 0) isSelected = currentPresenter != null ? currentPresenter.isAnswerSelected(answer) : false;
        if ((allFlags & (5L)) != 0) TextViewBindings.setTextIfChanged(this.answerButton, answerTitle);
        if (selectedFlag != 0) ViewExtensionsKt.setSelectedState(this.answerButton, isSelected, null, null);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so the initial value -1 is replaced by just the
            // full-rebind bit.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean currentVariable = true;
        // Id 87 is the answer variable and id 61 is the presenter. Any other id returns false, so
        // the caller knows this binding does not own it.
        if (87 == variableId) {
            this.answer = (Answer) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        }
        else if (61 == variableId) {
            this.setPresenter((UserAgreementAnswersFragment) value);
        }
        else {
            currentVariable = false;
        }
        return currentVariable;
    }

    public final void setPresenter(UserAgreementAnswersFragment presenter) {
        this.viewModel = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
}
