/*
 * Shows the close-quiz dialog from a data-bound layout, on a transparent window so only the
 * layout's own drawing shows. The layout gets the dialog itself as a binding variable and can call
 * it from there.
 */
package app.quiz.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.databinding.HolderBinding
import com.ajansnaber.goztepe.R

class CloseQuizDialog : DialogFragment() {

    /**
     * Holds a Lazy, so the activity-scoped QuizViewModel is looked up only when value is first
     * read, and that must happen after the fragment is attached.
     */
    @JvmField
    val viewModelLazy = activityViewModels<QuizViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The safe calls skip this step when there is no dialog or window yet.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // attachToParent is false because the fragment adds the returned root itself.
        val binding: HolderBinding = DataBindingUtil.inflate(inflater,  R.layout.dialog_close_quiz, container, false)
        // hands this dialog to the layout's binding variable 61
        binding.setVariable(61, this)
        return binding.root
    }

}
