package se.velrivik.pitch.utils

import app.feed2.OnboardingRepository
import config.ConfigRequest
import io.reactivex.Single

/** Applies a config request to the A/B repository (its onboarding variant) and hands the request on. */
class AbConfigLoader(private val abRepository: OnboardingRepository) : (ConfigRequest) -> Single<ConfigRequest> {
    override fun invoke(request: ConfigRequest): Single<ConfigRequest> =
        abRepository.startOnboarding(request.variant.textValue).toSingleDefault(request)
}
