/*
 * Loads a poll ad after a user answers a poll and exposes it through answerLiveData.
 * onPollAnswered uses the given match or fetches it by the poll's match id, and loadAd requests an
 * ad only for matches whose status is before. Nothing happens unless odds are enabled for the app
 * flavor.
 */
package app.match

import ads.PageItem as AdRequest
import ads.toMatchState
import ads.PollAd
import android.app.Application
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.TeamConfig
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.wrapClassName
import usecase.PageAdUseCase

class PollAnswerViewModel(app: Application) : ComponentDelegatingApplication(app = app) {

    /**
     * Captured once from TeamConfig at construction; only this class can change it.
     */
    @Volatile
    var variant = TeamConfig.apiVariant()
        private set

    val answerLiveData = MutableLiveData<PollAd>()

    private val adLoader = PageAdUseCase()

    private fun loadAd(answer: Poll.PollAnswer, match: Match) {
        // Only matches not yet started get a poll ad; any other status, or a null one, returns
        // without a request.
        if (match.matchStatus != MatchStatus.BEFORE) return
        val state = match.matchStatus
        val adState = state?.toMatchState()
        val answerText = answer.text
        val matchID = match.externalId
        val pollAdLoader = AdRequest.PollsAd(adState, matchID, answerText)
        // Each delivered ad is paired with the answer's parent poll id so observers can tie it to
        // its poll.
        adLoader.subscribe(pollAdLoader) { ad ->
            answerLiveData.postValue(PollAd(answer.parentPollId, ad))
        }
    }

    fun onPollAnswered(answer: Poll.PollAnswer, match: Match?) {
        if (AppFlavor.featureSettings.oddsEnabled) {
            if (match != null) {
                loadAd(answer, match)
            } else {
                // Without a match, the match is fetched by the poll's match id; a missing id means
                // no ad is requested.
                val matchId = answer.matchIdOfPoll
                if (matchId != null) {
                    menuBinder.apiV5.getTeamMatch(variant, matchId)
                        .doOnSuccess {
                            loadAd(answer, it)
                        }
                        .doOnError {
                            this.wrapClassName().errorLog.log("Error requesting match $it")
                        }
                        .subscribe({ }, { })
                }
            }
        }
    }
}
