/*
 * Predicate that matches a section only when it equals the stored one under ==.
 */
package se.velrivik.pitch.ui.fragment.profile

class ProfileItemMatcher(private val section: ProfileFragment.Section) :
    (ProfileFragment.Section) -> Boolean {

    override fun invoke(other: ProfileFragment.Section): Boolean = other == section
}
