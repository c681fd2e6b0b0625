package app.nav

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import app.navigation.BottomNavItemSelectedListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import p4.o_2
import se.velrivik.pitch.utils.Refreshable
import app.nav.g_2

class NavItemSelectedListener(
  view: BottomNavigationView
) : MenuBuilder.Callback {

  val navigationHost: g_2 = view

  // Returns true when the listener exists but did not handle the item.
  override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
    // With no selected listener set, the item counts as handled.
    var unhandled = false
    val selectedListener = navigationHost.f
    if (selectedListener != null) {
      val listener = selectedListener as BottomNavItemSelectedListener
      val bottomNavigationView = listener.bottomNavigationView as BottomNavigationView
      val navHost: Fragment = listener.navHost as s4.e_2
      val navController = listener.navController as o_2
      // Reselecting the current item refreshes the visible fragment instead of navigating.
      val handled = if (item.itemId == bottomNavigationView.selectedItemId) {
        val destination = navHost.childFragmentManager
          .primaryNavigationFragment
          ?: navHost.childFragmentManager.fragments.first()
        if (destination is Refreshable) {
          destination.refresh()
          true
        } else false
      } else {
        // Navigation failures mark the item unhandled instead of crashing the selection.
        try {
          navController.m(item.itemId, null, null, null)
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
