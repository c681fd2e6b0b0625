/*
 * Navigator that puts each destination's fragment on top of the current one with add, so earlier
 * fragments stay in the container underneath. Undo relies on the FragmentManager back stack:
 * navigate records every transaction there, and popBackStack pops it synchronously.
 */
package se.velrivik.pitch.utils

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

@Navigator.Name("add-fragment")
class AddFragmentNavigator(
    private val classLoader: ClassLoader,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : Navigator<FragmentNavigator.Destination>() {
    override fun createDestination(): FragmentNavigator.Destination =
        FragmentNavigator.Destination(this)

    override fun navigate(
        destination: FragmentNavigator.Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // A new fragment is built on every call, even for a destination already on screen.
        val frag = fragmentManager.fragmentFactory.instantiate(
            classLoader,
            destination.className,
        ).apply {
            arguments = args
        }
        val transaction = fragmentManager.beginTransaction()
        transaction.add(containerId, frag, null)
        // The unnamed entry lets popBackStackImmediate reverse exactly this add as the newest
        // entry.
        transaction.addToBackStack(null)
        transaction.setPrimaryNavigationFragment(frag)
        // Setup shared elements
        if (navigatorExtras is FragmentNavigator.Extras) {
            for ((sharedElement, name) in navigatorExtras.sharedElements) {
                transaction.addSharedElement(sharedElement, name)
            }
        }
        // Unlike commit, this does not throw after the host has saved state, but the change can be
        // lost on restore.
        transaction.commitAllowingStateLoss()
        return destination
    }

    override fun popBackStack(): Boolean = fragmentManager.popBackStackImmediate()
}
