package app.navigation

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * The bottom tabs' selection listener: it holds the tabs, the graph's host and its controller for
 * app.nav.NavItemSelectedListener, which does the navigation; a selection itself is always shown.
 */
class BottomNavItemSelectedListener(
    val bottomNavigationView: BottomNavigationView,
    val navHost: Fragment,
    val navController: NavController
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean = true
}
