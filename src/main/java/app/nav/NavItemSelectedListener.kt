/*
 * Handles bottom navigation selections. Reselecting the current item refreshes the visible child
 * fragment when it is Refreshable, and any other item is navigated to through the NavController.
 */
package app.nav

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import app.navigation.BottomNavItemSelectedListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.navigation.NavController
import se.velrivik.pitch.utils.Refreshable

class NavItemSelectedListener(
  private val selectedListener: BottomNavItemSelectedListener?
) : MenuBuilder.Callback {

  // Returns true when the listener exists but did not handle the item.
  override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
    var unhandled = false
    // With no listener the method returns false.
    if (selectedListener != null) {
      val listener = selectedListener
      val bottomNavigationView = listener.bottomNavigationView
      val navHost: Fragment = listener.navHost
      val navController = listener.navController
      val handled = if (item.itemId == bottomNavigationView.selectedItemId) {
        // The primary navigation fragment is preferred; otherwise the first child fragment is
        // used.
        val destination = navHost.childFragmentManager
          .primaryNavigationFragment
          ?: navHost.childFragmentManager.fragments.first()
        // A reselected fragment that is not Refreshable counts as not handled.
        if (destination is Refreshable) {
          destination.refresh()
          true
        } else false
      } else {
        try {
          navController.navigate(item.itemId, null, null, null)
          true
        } catch (e: IllegalArgumentException) {
          false
        } catch (e: IllegalStateException) {
          false
        }
      }
      if (!handled) unhandled = true
    }
    return unhandled
  }

  override fun onMenuModeChange(menu: MenuBuilder) {}
}
