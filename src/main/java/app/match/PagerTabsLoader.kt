/*
 * Builds the ordered list of match detail tabs from feature flags, the published match, the API
 * variant and SDK availability, then posts it to the view model. It reads the match from
 * matchSubject, so it must run after a match has been published. The club comments tab is always
 * included; each other tab is either added or left out, and listOfNotNull keeps the remaining ones
 * in their fixed order.
 */
package app.match

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.isHideCommentsEnabled
import app.match.MatchDetailViewModel2.MatchTab

class PagerTabsLoader(private val outer: MatchDetailViewModel2) {

    suspend fun load() {
        // Nothing is posted if no match has been published yet.
        val match = outer.matchSubject.value ?: return
        val tabs = outer.tabs
        val config = AppConfig
        val mainTab = MatchTab.CLUB_COMMENTS
        val webTab = if (config.features.matchWebView && match.webUrl != null) {
            MatchTab.WEB_VIEW
        } else {
            null
        }
        val supporterTab = if (isHideCommentsEnabled()) {
            null
        } else {
            MatchTab.SUPPORTER_COMMENTS
        }
        val oddsTab = if (config.features.oddsTab) {
            val ok = when (match.matchStatus) {
                MatchStatus.BEFORE, MatchStatus.LIVE -> true
                else -> false
            }
            if (ok) MatchTab.ODDS else null
        } else {
            null
        }
        val eventsTab = if (config.features.matchDetails
            && config.matchDataVariants.supports(outer.apiVariant)
            && outer.sdkApi.value != null
        ) {
            MatchTab.EVENTS
        } else {
            null
        }
        // Statistics need the same conditions as events plus a live, after, fixture or played
        // status, so a before match gets events but no statistics.
        val statsTab = if (config.features.matchDetails
            && config.matchDataVariants.supports(outer.apiVariant)
            && outer.sdkApi.value != null
            && match.matchStatus in listOf(MatchStatus.LIVE, MatchStatus.AFTER, MatchStatus.FIXTURE, MatchStatus.PLAYED)
        ) {
            MatchTab.STATISTICS
        } else {
            null
        }
        // The lineups tab is only shown when a lineup exists for this match
        val isMatchLineupAvailable = if (config.features.matchDetails
            && config.matchDataVariants.supports(outer.apiVariant)
            && outer.sdkApi.value != null
        ) {
            val externalId = match.externalId
            // The lineup lookup runs on the IO dispatcher so the calling coroutine's thread is not
            // blocked.
            withContext(Dispatchers.IO) {
                outer.notifications.hasMatchLineupData(externalId)
            }
        } else {
            false
        }
        val lineupsTab = if (isMatchLineupAvailable) {
            MatchTab.LINEUPS
        } else {
            null
        }
        tabs.postValue(
            listOfNotNull(
                mainTab,
                webTab,
                supporterTab,
                oddsTab,
                eventsTab,
                statsTab,
                lineupsTab,
            )
        )
        // Clears the pending deep-link tab after the new tab list has been posted.
        outer.deepLinkTab.postValue(null)
    }
}
