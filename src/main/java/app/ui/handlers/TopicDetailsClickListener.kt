/*
 * Dialog click listener that asks the comment view model to delete the topic, passing a
 * PopBackAction built for this fragment.
 */
package app.ui.handlers

import android.content.DialogInterface
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class TopicDetailsClickListener(private val fragment: TopicDetailsFragmentNew) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.commentViewModel.deleteTopic(TopicDetailsFragmentNew.PopBackAction(fragment))
    }
}
