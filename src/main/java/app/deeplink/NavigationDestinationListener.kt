package app.deeplink

import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavigationDestinationListener(
        private val reference: WeakReference<BottomNavigationView>,
        private val navController: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, b: Bundle?) {
        val view = reference.get()
        // Once the view is garbage collected, this listener removes itself from navController
        // and updates nothing.
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        val size = menu.size()
        for (h in 0 until size) {
            val item = menu.getItem(h)
            val itemId = item.itemId
            // walk up the destination's parents until one matches the menu item
            var match: NavDestination? = destination
            // The destination itself is tested first, and the walk stops at a match or where parent is
            // null.
            while (!(match != null && match.id == itemId) && match?.parent != null) {
                match = match.parent
            }
            if (match != null && match.id == itemId) {
                // Items are only ever checked here, never unchecked.
                item.isChecked = true
            }
        }
    }

}
