/*
 * Applies live comment events to the MatchDetailViewModel2 comment list. invoke hands each event
 * to the main looper, and handle then edits a copy of the list and sets it back. Error events are
 * only logged.
 */
package app.match

import android.os.Handler
import android.os.Looper
import app.feed2.SportsDataRepository
import se.velrivik.pitch.utils.replaceWhere
import se.velrivik.pitch.utils.wrapClassName

class EnvelopeHandler(private val owner: MatchDetailViewModel2) : Function1<SportsDataRepository.CommentEvent, Unit> {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun invoke(it: SportsDataRepository.CommentEvent) {
        // Events are applied in order on the main thread, so each one reads the list left by the one before.
        mainHandler.post { handle(it) }
    }

    /**
     * handle runs on the main looper, so the direct value writes below happen on that thread.
     */
    private fun handle(it: SportsDataRepository.CommentEvent) {
        owner.wrapClassName().silentSink.log("Got new envelope: $it")
        val current = owner.comments
        if (it is SportsDataRepository.OnNewComment) {
            val list = current.value
            // If the list has no value yet, the new comment is dropped. For example, [B, A] plus C
            // gives [C, B, A], and previousComments receives [B, A].
            list?.let { previous ->
                // New comments go on top of the list
                val mutableList = previous.toMutableList()
                mutableList.add(0, it.comment)
                current.value = mutableList
                owner.previousComments.postValue(previous)
            }
        } else if (it is SportsDataRepository.OnUpdatedComment) {
            // The matching-id rule decides which entry replaceWhere replaces, and the copy is set
            // back as the new value.
            current.value?.toMutableList()?.apply {
                replaceWhere(it.comment, this) { comment ->
                    comment.id == it.comment.id
                }
                current.value = this
            }
        } else if (it is SportsDataRepository.OnDeletedComment) {
            // Every entry with the deleted id is removed. The copy is set back even if none
            // matched.
            current.value?.toMutableList()?.apply {
                removeAll { comment ->
                    comment.id == it.commentId
                }
                current.value = this
            }
        } else if (it is SportsDataRepository.OnError) {
            owner.wrapClassName().delegatingSink.logError("On comments socket error event: ${it.error.message}", it.error)
        }
    }
}
