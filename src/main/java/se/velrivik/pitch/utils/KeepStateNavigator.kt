/*
 * Navigator that keeps one fragment per destination, tagged by destination id, and switches
 * between them with detach and attach, so revisiting a destination reuses its fragment. navigate
 * detaches everything, attaches or adds the target, and pushes its tag onto a private stack.
 * popBackStack pops that stack, removes the popped fragment and reattaches the new top. The stack
 * travels through a Bundle as StackEntry parcelables, so onSaveState and onRestoreState must agree
 * on its key. The FragmentManager's own back stack is not used.
 */
package se.velrivik.pitch.utils

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import app.ui.preferences.KeepStateNavigatorCommitTypeFlag
import kotlinx.parcelize.Parcelize
import java.util.Stack

@Navigator.Name("fragment")
class KeepStateNavigator(
    private val classLoader: ClassLoader,
    val fragmentManager: FragmentManager,
    private val containerId: Int
) : Navigator<FragmentNavigator.Destination>() {
    /**
     * Tags in navigation order with the newest on top, and a tag repeats when a destination is
     * revisited.
     */
    private val backStack = Stack<StackEntry>()

    override fun createDestination(): FragmentNavigator.Destination =
        FragmentNavigator.Destination(this)

    @SuppressLint("CommitTransaction")
    override fun navigate(
        destination: FragmentNavigator.Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // The tag is the only link between a destination and its single fragment.
        val tag = destination.id.toString()
        val prev = fragmentManager.findFragmentByTag(tag)

        val transaction = fragmentManager.beginTransaction()

        // detach all fragments
        for (fragment in fragmentManager.fragments) {
            // This detaches every fragment, the target included, which is attached again below in
            // the same transaction.
            transaction.detach(fragment)
        }

        // Instantiating fragment.
        val frag = if (prev == null) {
            fragmentManager.fragmentFactory.instantiate(
                classLoader,
                destination.className,
            ).apply {
                arguments = args
                // Added with the tag so that a later visit finds it through findFragmentByTag
                // instead of building another.
                transaction.add(containerId, this, tag)
            }
        } else {
            prev.also { transaction.attach(prev) }
        }
        // Making it primary routes back presses and child navigation to this fragment.
        transaction.setPrimaryNavigationFragment(frag)

        // Setup shared elements
        if (navigatorExtras is FragmentNavigator.Extras) {
            for ((sharedElement, name) in navigatorExtras.sharedElements) {
                transaction.addSharedElement(sharedElement, name)
            }
        }
        // The commit mode comes from a remote flag that must hold a String, or the cast throws. Any
        // unknown value falls back to an asynchronous commit.
        when (getFlagValue(KeepStateNavigatorCommitTypeFlag) as String) {
            "commitNow" -> transaction.commitNow()
            "commitAllowingStateLoss" -> transaction.commitAllowingStateLoss()
            "commitNowAllowingStateLoss" -> transaction.commitNowAllowingStateLoss()
            else -> transaction.commit()
        }

        // Keep track of our own back stack of destination tags.
        backStack.push(StackEntry(tag))
        return destination
    }

    override fun onRestoreState(savedState: Bundle) {
        backStack.clear()
        // A missing array leaves the stack empty.
        savedState.getParcelableArray("state")?.forEach {
            backStack.push(it as StackEntry)
        }
    }

    /**
     * Stored under the same "state" key that onRestoreState reads.
     */
    override fun onSaveState(): Bundle = bundleOf("state" to backStack.toTypedArray())

    override fun popBackStack(): Boolean {
        if (backStack.isEmpty()) {
            return false
        } else {
            val poppedEntry = backStack.pop()
            // If the popped tag has no fragment, the entry is still dropped and false is returned.
            val poppedFragment = fragmentManager.findFragmentByTag(poppedEntry.tag) ?: return false
            // An empty stack after the pop gives no new top, which selects the remove-only branch.
            val newTop = if (backStack.isEmpty()) null else
                fragmentManager.findFragmentByTag(backStack.peek().tag)
            // The popped fragment is removed rather than detached, so its state is discarded; the only
            // entry pops too (the splash, popped as the feed opens), its fragment removed.
            return newTop?.let {
                fragmentManager.beginTransaction().run {
                    remove(poppedFragment)
                    attach(it)
                    commit()
                    true
                }
            } ?: fragmentManager.beginTransaction().remove(poppedFragment).commit().let { true }
        }
    }

    @Parcelize
    data class StackEntry(val tag: String) : Parcelable
}
