/*
 * Predicate that tests another section against the stored one through Section.isSame rather than
 * equality.
 */
package se.velrivik.pitch.ui.fragment.profile

class ProfileActionForwarder(private val section: ProfileFragment.Section) :
    (ProfileFragment.Section) -> Boolean {

    override fun invoke(other: ProfileFragment.Section): Boolean = section.isSame(other)
}
