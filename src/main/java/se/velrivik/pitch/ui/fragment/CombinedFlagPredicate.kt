/*
 * Returns true unless the fragment shows its placeholder, in which case it returns the flag
 * itself.
 */
package se.velrivik.pitch.ui.fragment

class CombinedFlagPredicate(
    private val fragment: BrivoLixVideoDetailsFragment
) : Function1<Boolean, Boolean> {
    override fun invoke(flag: Boolean) = !fragment.showPlaceholder.value!! || flag
}
