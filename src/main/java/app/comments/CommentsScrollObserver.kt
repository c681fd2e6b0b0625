/*
 * Whenever the observed value changes, posts a ScrollToTopRunnable for the list's recycler view to
 * the owning fragment's main handler with a 100 ms delay. Each change posts its own runnable, so
 * several rapid changes queue several runnables.
 */
package app.comments

import androidx.lifecycle.Observer
import app.databinding.ListBinding
import se.velrivik.pitch.utils.ScrollToTopRunnable

class CommentsScrollObserver(private val owner: SupportersCommentsFragment, private val binding: ListBinding) :
        Observer<Any?> {
        override fun onChanged(t: Any?) {
            owner.mainHandler
                .postDelayed(
                    ScrollToTopRunnable(binding.recyclerView), 100L
                )
        }
    }
