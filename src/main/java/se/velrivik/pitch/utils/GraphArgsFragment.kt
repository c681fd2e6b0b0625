package se.velrivik.pitch.utils

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

open class GraphArgsFragment : s4.e_2() {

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
                container = it.containerId
            )
            // Both navigators use the child fragment manager and the container id from NavArgs,
            // and are added before the graph is passed to B.
            j0().v.a(graphNavigator)
            val activityNavigator =
                AddFragmentNavigator(context.classLoader, childFragmentManager, it.containerId)
            j0().v.a(activityNavigator)

            val destinationId = argsLazy.value?.startDestination
            val args = argsLazy.value?.startDestinationArguments
            val graphId = it.graphId
            // With a startDestination, the graph gets D(startDestination) before B; otherwise it
            // is passed as is. Both paths pass startDestinationArguments.
            if (destinationId != null) {
                val destination = (j0().C.value as p4.e0_2).b(graphId)
                destination.D(destinationId)
                j0().B(destination, args)
            } else {
                j0().B(
                    (j0().C.value as p4.e0_2).b(graphId), args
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
