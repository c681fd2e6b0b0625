package se.velrivik.pitch.ui.custom.comment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.databinding.CommentInputBinding
import com.ajansnaber.goztepe.R

/**
 * The comment input bar of the comment screens: the layout_send_comment binding (emoji row, text
 * input, send button) inflated into this view.
 */
class SendCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: CommentInputBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_send_comment, this, true)

    /**
     * The bar follows its screen's lifecycle (the fragment's view owner), so the LiveData it binds (the
     * signed-in state that shows the input or the join button, the sending state) update it while shown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (binding.lifecycleOwner == null) binding.lifecycleOwner = findViewTreeLifecycleOwner()
    }
}
