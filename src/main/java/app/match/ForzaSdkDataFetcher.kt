/*
 * Builds a match's event timeline from the SDK by asking for the periods first and then the match
 * details. For each period, the kept events, sorted by event index, are appended to the shared
 * events list while the shared mutex is held, followed by a half-time marker if that half has
 * finished. The details add a penalty shootout entry when one exists, and the whole list is then
 * posted to matchEvents. A failure to get the periods is only logged, so the details call still
 * runs, and its result is what fetch returns.
 */
package app.match

import app.events.MatchDetails
import app.events.MatchEvent2
import app.events.MatchEvent2.Card
import app.events.MatchEvent2.Goal
import app.events.MatchEvent2.Injury
import app.events.MatchEvent2.MatchEnd
import app.events.MatchEvent2.MatchStart
import app.events.MatchEvent2.StoppageTime
import app.events.MatchEvent2.Substitution
import app.events.Period
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.sdk.SdkApi
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.HalfTime
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.MatchPenalties
import se.velrivik.pitch.utils.wrapClassName

class ForzaSdkDataFetcher(
    private val repository: SdkApi,
    private val matchId: Long,
    private val lock: Mutex,
    private val events: MutableList<Any>,
    private val viewModel: MatchDetailViewModel2,
    private val scope: CoroutineScope,
) {

    /**
     * Nothing here clears events, so each call appends to whatever the list already holds.
     */
    suspend fun fetch(): Result<MatchDetails> {
        val matchPeriodsResult = repository.getPeriods(matchId)
        matchPeriodsResult.onSuccess { list ->
            for (matchPeriod in list) {
                // The lock is taken once per period, so other holders of the mutex can get in
                // between periods.
                lock.withLock {
                    // Only these seven event kinds are kept, and sorting happens within a period,
                    // so the order across periods follows the order getPeriods returns.
                    events.addAll(
                        matchPeriod.events.filter { myEvent ->
                            myEvent is MatchStart
                                    || myEvent is MatchEnd
                                    || myEvent is Goal
                                    || myEvent is Injury
                                    || myEvent is Card
                                    || myEvent is Substitution
                                    || myEvent is StoppageTime
                        }.sortedWith(EventSortComparator())
                    )

                    // A period that is not live adds a half-time entry for its half
                    if (!matchPeriod.live) {

                        // Only regular and extra-time halves get a HalfTime entry after their
                        // events; other finished period types are just logged.
                        if (listOf(Period.Type.FirstHalf, Period.Type.SecondHalf, Period.Type.ExtraTimeFirstHalf, Period.Type.ExtraTimeSecondHalf).contains(
                                matchPeriod.type
                            )
                        ) {
                            events.add(HalfTime(matchPeriod.type, matchPeriod.score))
                        } else {
                            scope.wrapClassName().debug.log("We don't append the no lives events here: ${matchPeriod.type}")
                        }
                    }
                }
            }
        }.onFailure {
            scope.wrapClassName().error.log("Error getting match periods ${it.message}")
        }

        val detailResult = repository.getMatchDetails(matchId)
        detailResult.onSuccess { matchDetails ->
            val matchScore = matchDetails.toMatch().score
            matchScore?.penaltyShootout?.let {
                lock.withLock {
                    events.add(MatchPenalties(it))
                }
            }
            // The list is posted only when the details call succeeds, so a details failure leaves
            // matchEvents unchanged even if periods were appended.
            viewModel.matchEvents.postValue(events)
        }.onFailure {
            scope.wrapClassName().error.log("Error getting match details ${it.message}")
        }

        return detailResult
    }

    class EventSortComparator : Comparator<MatchEvent2> {

        /**
         * Sorts in ascending eventIndex order, so indexes 3, 1 become 1, 3.
         */
        override fun compare(o1: MatchEvent2, o2: MatchEvent2): Int {
            return compareValues(o1.eventIndex, o2.eventIndex)
        }
    }
}
