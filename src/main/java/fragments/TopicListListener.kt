package fragments

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopicDetailsBinding
import se.velrivik.pitch.utils.hideKeyboard

/** Dragging the topic's comments closes the keyboard of the comment input. */
class TopicListListener(private val binding: TopicDetailsBinding) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) binding.commentInput.hideKeyboard(true)
    }
}
