/*
 * Marks the wrapped fragment as loading by posting true to its isLoading value.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

class PostPremiumSuccessAction(private val fragment: PostPremiumFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.isLoading.postValue(true)
    }
}
