/*
 * Refreshes the host's system bars when it becomes visible while its own destination is current;
 * hiding does nothing.
 */
package se.velrivik.pitch.utils

import androidx.databinding.ViewDataBinding

class VisibilityChangeHandler(val host: BaseBindingFragment<out ViewDataBinding>) :
    (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible && host.pendingFlags == host.destinationId) {
            host.updateSystemBars()
        }
    }
}
