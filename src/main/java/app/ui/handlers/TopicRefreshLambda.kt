/*
 * Navigates up from the topic screen when passed true; false leaves navigation untouched.
 */
package app.ui.handlers

import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class TopicRefreshLambda(private val fragment: TopicDetailsFragmentNew) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.apply {
                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }
}
