/*
 * Runs a posted task chosen by an integer kind, casting the one captured target to the type that
 * kind expects. Kind 0 drives a ConstraintTrackingWorker: it resolves a delegate worker and checks
 * its constraints, then either settles the worker's future at once or starts the delegate. When it
 * starts the delegate, it hands the delegate's future to a PayloadRunnable of kind 0, which
 * settles the outer future under the same worker lock. Kind 3 tears down a video surface, kind 4
 * reports a player release, and kind 6 recomputes which views of an OverflowLayout sit in the
 * visible row and which in the overflow group. A target of the wrong type makes the cast throw.
 */
package app.background

import analytics.AnalyticsCollector
import android.view.View
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.rtsp.f_2
import com.kaltura.android.exoplayer2.ui.c_2
import constraints.WorkConstraintsTracker
import futures.AbstractFuture
import overflow.OverflowLayout
import surface.VideoSurfaceView
import workmanager.WorkManagerImpl
import worklog.Logger

/**
 * Runs one of several posted tasks on [target]; [kind] selects the task.
 * Any kind above 6 invokes [target] as a `() -> Any?` callback.
 */
class DispatchRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val worker = target as ConstraintTrackingWorker
                // Nothing to do once the worker's future has been cancelled
                if (worker.future.value !is AbstractFuture.Cancellation) {
                    // The name of the worker class to delegate to comes from the worker's input
                    // data; a missing or empty name fails the worker outright rather than asking
                    // for a retry.
                    val className = worker.inputData
                        .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = Logger.get()
                    if (className.isNullOrEmpty()) {
                        logger.error(ConstraintWorkerTags.TAG, "No worker to delegate to.")
                        worker.future.set(ListenableWorker.Result.Failure())
                    } else {
                        worker.delegate = worker.workerFactory.a(worker.applicationContext, className, worker.workerParameters)
                        // The workerFactory result is kept as the delegate, and a null result
                        // fails the worker.
                        if (worker.delegate == null) {
                            worker.future.set(ListenableWorker.Result.Failure())
                        } else {
                            val workManagerImpl = WorkManagerImpl.getInstance(worker.applicationContext)
                            // The work spec is looked up by the worker's id; without it no
                            // constraints can be tracked, so the worker fails.
                            val workSpec = workManagerImpl.workDatabase.workSpecDao().getWorkSpec(worker.id.toString())
                            if (workSpec == null) {
                                worker.future.set(ListenableWorker.Result.Failure())
                            } else {
                                val tracker = WorkConstraintsTracker(workManagerImpl.trackers, worker)
                                // Replacing the tracked specs with a one-element list narrows the
                                // tracker to this worker's spec, so the check below answers for
                                // this id alone.
                                tracker.replace(listOf(workSpec))
                                if (tracker.areAllConstraintsMet(worker.id.toString())) {
                                    try {
                                        val innerFuture = worker.delegate!!.startWork()
                                        // The listener runs on the background executor once the
                                        // delegate's future completes, and it decides the outer
                                        // result there.
                                        innerFuture.addListener(PayloadRunnable(0, worker, innerFuture), worker.backgroundExecutor)
                                    } catch (e: Throwable) {
                                        // This takes the same lock as the PayloadRunnable kind 0
                                        // listener; if startWork throws while areConstraintsUnmet
                                        // is set, the outcome is Retry rather than Failure.
                                        synchronized(worker.lock) {
                                            if (worker.areConstraintsUnmet) {
                                                worker.future.set(ListenableWorker.Result.Retry())
                                            } else {
                                                worker.future.set(ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                } else {
                                    // Constraints not met at start give Retry, so WorkManager
                                    // reschedules the work instead of treating it as failed.
                                    worker.future.set(ListenableWorker.Result.Retry())
                                }
                            }
                        }
                    }
                }
            }
            1 -> (target as DashMediaSource).B()
            2 -> f_2.a(target as f_2)
            3 -> run {
                val holder = target as VideoSurfaceView
                val surface = holder.surface
                // Listeners are told only when a surface exists, and before it is released, so
                // they still see a live surface.
                if (surface != null) holder.listeners.forEach { it.onSurfaceReleased() }
                holder.surfaceTexture?.release()
                surface?.release()
                // Nulling both fields means a second run releases nothing and skips the listeners.
                holder.surfaceTexture = null
                holder.surface = null
            }
            4 -> run {
                val player = target as AnalyticsCollector
                val eventTime = player.currentEventTime()
                // The event time is read once, so the sent event and the listener callback carry
                // the same value, and the listener set is released only after this last dispatch.
                player.sendEvent(eventTime, 1028) { it.onPlayerReleased(eventTime) }
                player.listeners.release()
            }
            5 -> (target as c_2).n()
            6 -> run {
                val layout = target as OverflowLayout
                val visibleGroup = layout.visibleGroup
                if (visibleGroup != null) {
                    val overflowGroup = layout.overflowGroup
                    if (overflowGroup != null) {
                        val container = layout.container
                        // This is the width inside the horizontal padding; for example, width 340
                        // with 20 padding on each side gives 300.
                        val availableWidth = container.width - container.paddingLeft - container.paddingRight
                        // Move every overflowed view except the last child back to the front of the visible row
                        while (overflowGroup.childCount > 1) {
                            // Taking the second-to-last child and inserting it at index 0 keeps
                            // the original order: an overflow of [A, B, X] moves B to the front,
                            // then A ahead of it, and leaves X alone.
                            val index = overflowGroup.childCount - 2
                            val child = overflowGroup.getChildAt(index)
                            overflowGroup.removeViewAt(index)
                            visibleGroup.addView(child, 0)
                        }
                        val moreButton = layout.moreButton
                        moreButton?.visibility = View.GONE
                        // The sum counts the leading view and every visible child except the last,
                        // and it is measured with the more button hidden.
                        var totalWidth = OverflowLayout.widthOf(layout.leadingView)
                        val count = visibleGroup.childCount - 1
                        for (i in 0 until count) {
                            totalWidth += OverflowLayout.widthOf(visibleGroup.getChildAt(i))
                        }
                        // For example, with 300 available, a leading view of 50 and three children
                        // of 100 give 350, which is too wide. A 40-wide more button raises that to
                        // 390, and dropping the first child's 100 leaves 290, so one view moves to
                        // the overflow.
                        if (totalWidth > availableWidth) {
                            if (moreButton != null) {
                                moreButton.visibility = View.VISIBLE
                                totalWidth += OverflowLayout.widthOf(moreButton)
                            }
                            // Move views from the front of the row into the overflow until the rest fits
                            val moved = ArrayList<View>()
                            for (i in 0 until count) {
                                val child = visibleGroup.getChildAt(i)
                                totalWidth -= OverflowLayout.widthOf(child)
                                moved.add(child)
                                if (totalWidth <= availableWidth) {
                                    break
                                }
                            }
                            if (moved.isNotEmpty()) {
                                visibleGroup.removeViews(0, moved.size)
                                for (view in moved) {
                                    // Inserting before the overflow group's last child keeps that
                                    // child last and keeps the moved views in row order.
                                    overflowGroup.addView(view, overflowGroup.childCount - 1)
                                }
                            }
                        } else {
                            // When the row fits, the indicator's show animation starts and any
                            // hide animation is cancelled, unless the show animation has already
                            // started.
                            val indicatorView = layout.indicatorView
                            if (indicatorView != null && indicatorView.visibility == View.VISIBLE) {
                                val showAnimator = layout.showAnimator
                                if (!showAnimator.isStarted) {
                                    layout.hideAnimator.cancel()
                                    showAnimator.start()
                                }
                            }
                        }
                    }
                }
            }
            else -> (target as Function0<*>).invoke()
        }
    }
}
