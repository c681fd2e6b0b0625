package app.ui.dispatch

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.tabs.TabLayout

// Posted view action: kind 0 settles a side sheet at the given state, any other kind selects a tab.
class DeferredAction(val index: Int, val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val behavior = target as SideSheetBehavior<*>
                val view = behavior.o.get() as View?
                if (view != null) {
                    behavior.t(view, index, false)
                }
            }
            else -> (target as TabLayout).h(index)?.a()
        }
    }
}
