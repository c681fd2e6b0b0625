package se.velrivik.pitch.ui.custom.comment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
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
}
