/*
 * Binds a quiz answer sheet to a steps list and a back button. The sheet, marked by bit 0x2,
 * supplies a view model whose quiz LiveData is observed in slot 0. Each emission returns through
 * onFieldChange as bit 0x1, and executeBindings then rereads the quiz steps and pushes them to the
 * RecyclerView. The sheet's item config is applied only on a sheet change or a full rebind, and
 * the back button dismisses the sheet.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.callback.ClickCallback;
import app.quiz.ui.QuizAnswerSheet;
import app.quiz.ui.QuizViewModel;
import app.binding.ItemBinding;
import se.velrivik.pitch.model.entities.social.Quiz;
import se.velrivik.pitch.model.entities.social.QuizQuestion;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class QuizStepsBinding extends FrameLayoutBinding2 implements ClickCallback.Listener {

    /**
     * Starts with every bit set, but invalidateAll() in the constructor replaces it with 4, so the first pass
     * is a full rebind.
     */
    public long dirtyFlags = -1L;
    public final AppCompatImageView backButton;
    public final RecyclerView stepsList;
    /**
     * Attached to the back button on a full rebind; it passes taps with id 1 to onClick.
     */
    public final ClickCallback clickHandler;

    public QuizStepsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three tagged views are mapped: the root LinearLayout, the back button and the steps
        // RecyclerView.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private QuizStepsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        super(view, 1, bindingComponent);
        final LinearLayout linearLayout = (LinearLayout)objs[0];
        linearLayout.setTag((Object)null);
        this.backButton = (AppCompatImageView)objs[1];
        this.backButton.setTag((Object)null);
        this.stepsList = (RecyclerView)objs[2];
        this.stepsList.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.clickHandler = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 0x1: quiz live data, 0x2: fragment, 0x4: full rebind
        QuizAnswerSheet answerSheet = (QuizAnswerSheet)this.container;
        ItemBinding<QuizQuestion> adapterConfig = null;
        // Mask 7 covers every bit, so any change walks from sheet to view model, quiz LiveData,
        // value and step list; a null at any point gives null steps.
        long quizDirty = 7L & dirtyFlags;
        List steps;
        if (quizDirty != 0L) {
            QuizViewModel viewModel;
            if (answerSheet != null) {
                viewModel = answerSheet.getViewModel();
            }
            else {
                viewModel = null;
            }
            LiveData quiz;
            if (viewModel != null) {
                quiz = viewModel.getQuiz();
            }
            else {
                quiz = null;
            }
            // Re-registering on each pass moves the slot-0 observer to the current view model's
            // quiz LiveData.
            this.updateLiveDataRegistration(0, quiz);
            Quiz quizValue;
            if (quiz != null) {
                quizValue = (Quiz) quiz.getValue();
            }
            else {
                quizValue = null;
            }
            steps = quizValue != null ? quizValue.getSteps() : null;
            // Example: a quiz emission sets only 0x1, so the steps are reread but the item config
            // is neither fetched nor reapplied; a sheet change (0x2) or a full rebind (0x4) does
            // both.
            if ((dirtyFlags & 6L) != 0L && answerSheet != null) {
                adapterConfig = answerSheet.getAdapterConfig();
            }
        }
        else {
            steps = null;
        }
        if ((4L & dirtyFlags) != 0x0L) {
            this.backButton.setOnClickListener(this.clickHandler);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // Set ahead of the items in the same pass, so the config and the steps come from the
            // same sheet.
            ViewExtensionsKt.setItemBinding(this.stepsList, adapterConfig);
        }
        if (quizDirty != 0x0L) {
            ViewExtensionsKt.setListItems(this.stepsList, steps);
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Only slot 0, the quiz LiveData, is observed; fieldId 0 is a value change and sets bit
        // 0x1.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData quiz = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // Back taps dismiss the current sheet; with no sheet set they do nothing.
        final QuizAnswerSheet quizAnswerSheet = (QuizAnswerSheet)this.container;
        if (quizAnswerSheet != null) {
            quizAnswerSheet.dismiss();
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        // Id 61 is the answer sheet, stored in the inherited container field; other ids return
        // false.
        if (61 == variableId) {
            this.container = (QuizAnswerSheet)variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(61);
            this.requestRebind();
        }
        else {
            handled = false;
        }
        return handled;
    }
}
