package app.deeplink

import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference
import p4.d0_2
import p4.o_2
import p4.x_2

class NavigationDestinationListener(
        private val reference: WeakReference<BottomNavigationView>,
        private val navController: d0_2
) : o_2.b_2 {

    override fun onDestinationChanged(controller: o_2, destination: x_2, b: Bundle?) {
        val view = reference.get()
        // Once the view is garbage collected, this listener removes itself from navController.q
        // and updates nothing.
        if (view == null) {
            navController.q.remove(this)
            return
        }
        val menu = view.menu
        val size = menu.size()
        for (h in 0 until size) {
            val item = menu.getItem(h)
            val itemId = item.itemId
            // walk up the destination's parents until one matches the menu item
            var match: x_2? = destination
            // The destination itself is tested first, and the walk stops at a match or where c is
            // null.
            while (!(match != null && match.i == itemId) && match?.c != null) {
                match = match.c
            }
            if (match != null && match.i == itemId) {
                // Items are only ever checked here, never unchecked.
                item.isChecked = true
            }
        }
    }

}
