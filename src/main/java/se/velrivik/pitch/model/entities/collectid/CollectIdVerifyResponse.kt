/*
 * Splits a collect-ID verification outcome into a verified tag or its error; because the class is
 * sealed, a when over it needs only these two branches.
 */
package se.velrivik.pitch.model.entities.collectid

import se.velrivik.pitch.model.entities.response.collectid.CollectId
import se.velrivik.pitch.model.entities.response.collectid.CollectIdError

/** The outcome of verifying a scanned collect-ID tag. */
sealed class CollectIdVerifyResponse {
    class CollectIdVerified(val collectId: CollectId) : CollectIdVerifyResponse()
    class CollectIdVerificationError(val error: CollectIdError) : CollectIdVerifyResponse()
}
