/*
 * On every lifecycle event of the observed owner, asks the paged adapter's owner to update with
 * false; which event it was is ignored.
 */
package app.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import se.velrivik.pitch.utils.adapter.FragmentPagedAdapter

class PagedAdapterObserver(private val owner: FragmentPagedAdapter.Owner) : LifecycleEventObserver {

	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		owner.update(false)
	}
}
