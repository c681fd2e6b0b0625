/*
 * Tests whether a given position equals the fragment's position argument.
 */
package se.velrivik.pitch.ui.fragment

class IsSelectedPosition(private val storyFragment: StoryFragment) : Function1<Int, Boolean> {
    override fun invoke(position: Int): Boolean {
        // A missing key yields -1, so invoke(-1) then returns true; null arguments always give
        // false.
        val selectedPosition = storyFragment.arguments?.getInt("position", -1)
        return selectedPosition != null && position == selectedPosition
    }
}
