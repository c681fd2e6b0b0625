/*
 * Waits for one given fragment's view to be created, then hands that view and a FrameLayout to the
 * paged adapter's attachView.
 */
package app.binding

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import se.velrivik.pitch.utils.adapter.FragmentPagedAdapter

class FragmentViewCreatedCallback(private val fragment: Fragment, private val adapter: FragmentPagedAdapter<Any>,
                                  private val layout: FrameLayout) : FragmentManager.FragmentLifecycleCallbacks() {

	override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
		if (f == fragment) {
			// Unregistering first makes this one-shot, so later view creations of the same
			// fragment are not passed on.
			fm.unregisterFragmentLifecycleCallbacks(this)
			adapter.attachView(v, layout)
		}
	}
}
