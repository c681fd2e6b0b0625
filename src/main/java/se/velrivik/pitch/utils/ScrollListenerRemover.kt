package se.velrivik.pitch.utils

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ajansnaber.goztepe.R
import kotlin.jvm.internal.Ref

/**
 * Takes the scroll listener a binding put on [view] (kept in [listenerRef] and the view's
 * tag_on_scroll_listener tag) off again when [lifecycleOwner] is destroyed.
 */
class ScrollListenerRemover(
    private val view: View,
    private val listenerRef: Ref.ObjectRef<ViewTreeObserver.OnScrollChangedListener?>,
    private val lifecycleOwner: LifecycleOwner
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        listenerRef.element?.let { view.viewTreeObserver.removeOnScrollChangedListener(it) }
        listenerRef.element = null
        view.setTag(R.id.tag_on_scroll_listener, null)
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
