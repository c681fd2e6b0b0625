/*
 * Carries one deferred action plus its two arguments so the action can be posted and run later,
 * casting the arguments to what the chosen branch needs. The branches finish a scheduler job
 * without rescheduling it, hand an ad source and listener to its m.g, call b with a URI after
 * setting j false, complete a pending codec flush, or page a view pager.
 */
package app.dispatch

import android.app.job.JobParameters
import android.media.MediaCodec
import android.net.Uri
import app.databinding.PagerIndicatorBinding
import app.ui.handlers.BasePremiumFragment
import codec.CodecCallback
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import se.velrivik.pitch.utils.BaseBindingFragment

// Runs one of several deferred actions, selected by kind.
class DispatchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        val c = kind
        val t1 = first
        val t2 = second
        when (c) {
            0 -> {
                val service = t1 as JobInfoSchedulerService
                val params = t2 as JobParameters
                service.jobFinished(params, false)
            }
            1 -> {
                val source = t1 as AdsMediaSource
                val listener = t2 as AdsMediaSource.c_2
                source.m.g(source, listener)
            }
            2 -> {
                val scheduler = t1 as com.google.android.exoplayer2.source.hls.playlist.a_2.b_2
                val initialUri = t2 as Uri
                scheduler.j = false
                scheduler.b(initialUri)
            }
            3 -> {
                val watchdog = t1 as CodecCallback
                val codec = t2 as MediaCodec?
                synchronized(watchdog.lock) {
                    // Runs under the callback's lock, and does nothing at all once shutdown is
                    // set.
                    if (!watchdog.shutdown) {
                        // Each run consumes one pending flush. Only the run that brings the count
                        // to exactly zero flushes and restarts the codec; with two flushes
                        // pending, the first run just decrements to 1.
                        watchdog.pendingFlushCount--
                        if (watchdog.pendingFlushCount <= 0) {
                            // A count below zero means more runs than pending flushes; it is
                            // reported as an error without flushing.
                            if (watchdog.pendingFlushCount < 0) {
                                watchdog.setError(IllegalStateException())
                                return
                            }
                            watchdog.flush()
                            // With a null codec the flush happens without a restart. Start
                            // failures go to setError, and other exceptions are wrapped in an
                            // IllegalStateException first.
                            if (codec != null) {
                                try {
                                    codec.start()
                                } catch (e: IllegalStateException) {
                                    watchdog.setError(e)
                                } catch (e: Exception) {
                                    watchdog.setError(IllegalStateException(e))
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val fragment: BaseBindingFragment = t1 as BasePremiumFragment
                val binding = t2 as PagerIndicatorBinding
                // Pages only while the fragment still has a binding; setCurrentItem(1, true)
                // animates to the second page.
                if (fragment.hasBinding) {
                    binding.viewPager.setCurrentItem(1, true)
                }
            }
        }
    }
}
