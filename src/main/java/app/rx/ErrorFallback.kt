package app.rx

import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank

/** Starting11Repository's rank fallback: a failed rank request reads as an empty rank. */
class ErrorFallback : Function<Throwable, Starting11UserRank> {
    override fun apply(error: Throwable) = Starting11UserRank()
}
