package se.velrivik.pitch.utils

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.fragment.NavHostFragment
import kotlinx.parcelize.Parcelize

open class GraphArgsFragment : NavHostFragment() {

    /**
     * Read once, on first access; null when the arguments hold no "args" entry, and then onCreate
     * sets nothing up.
     */
    private val argsLazy = lazy { arguments?.getParcelable<NavArgs>("args") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        argsLazy.value?.let {
            val context = requireContext()
            val graphNavigator = KeepStateNavigator(
                context.classLoader,
                childFragmentManager,
                containerId = it.containerId
            )
            // Both navigators use the child fragment manager and the container id from NavArgs,
            // and are added before the graph is set.
            navController.navigatorProvider.addNavigator(graphNavigator)
            val activityNavigator =
                AddFragmentNavigator(context.classLoader, childFragmentManager, it.containerId)
            navController.navigatorProvider.addNavigator(activityNavigator)

            val destinationId = argsLazy.value?.startDestination
            val args = argsLazy.value?.startDestinationArguments
            val graphId = it.graphId
            // With a startDestination, the graph gets startDestination as its start before it is set; otherwise it
            // is passed as is. Both paths pass startDestinationArguments.
            if (destinationId != null) {
                val destination = navController.navInflater.inflate(graphId)
                destination.setStartDestination(destinationId)
                navController.setGraph(destination, args)
            } else {
                navController.setGraph(
                    navController.navInflater.inflate(graphId), args
                )
            }
        }
    }

    @Parcelize
    data class NavArgs(
        val graphId: Int,
        val containerId: Int,
        val startDestination: Int?,
        val startDestinationArguments: Bundle?
    ) : Parcelable, Serializable {
        /**
         * Prints with the prefix "Args", not the class name.
         */
        override fun toString(): String =
            "Args(graphId=$graphId, containerId=$containerId, startDestination=$startDestination, startDestinationArguments=$startDestinationArguments)"
    }
}
