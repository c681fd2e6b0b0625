/*
 * Holds the APIs and local stores for matches, players and tables, and offers Single-based fetches
 * that post-process API results. Basketball rankings are sorted with a shared comparator, and each
 * match's latest comments are stamped with that match's id. It also defines the comment and
 * starting-lineup event types that channel listeners emit, and creates four paging sources from
 * this instance.
 */
package app.feed2

import android.content.Context
import com.google.gson.Gson
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.starting11.Starting11Lineup
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry
import io.reactivex.Single
import app.tortavo.MatchesPagingSource
import app.tortavo.BasketballPagingSource
import app.tortavo.TablesPagingSource
import app.tortavo.TeamPlayersPagingSource
import app.sync2.MatchRepository2
import app.sync2.MatchRepository
import app.sync2.LocalPlayerRepository
import app.sync2.MatchRepositoryImpl
import app.sync2.PlayerRepository
import app.channel.ChannelRepository
import api.PitchApi
import api.ClubApi
import api.PitchApi2
import app.table.TableEntryComparator
import app.table.BasketballTableComparator
import se.velrivik.pitch.utils.TeamConfig

class SportsDataRepository(
    val context: Context,
    val api: PitchApi,
    val apiWithTeamSlug: ClubApi,
    val apiV5: PitchApi2,
    val gson: Gson,
    val matchStorage: MatchRepository2,
    val basketballMatchStorage: MatchRepository,
    val squadLocalStorage: LocalPlayerRepository,
    val socketRepository: ChannelRepository,
    val womenMatchStorage: MatchRepositoryImpl,
    val womenSquadLocalStorage: PlayerRepository
) {
    object SortTablesFunction : (List<BasketballTableEntry>) -> List<BasketballTableEntry> {
        override fun invoke(entries: List<BasketballTableEntry>): List<BasketballTableEntry> {
            // sortedWith returns a new list and leaves the input unchanged; the order comes from
            // the companion's tableComparator.
            return entries.sortedWith(tableComparator)
        }
    }

    object CopyMatchesWithCommentsFunction : (List<Match>) -> List<Match> {
        override fun invoke(matches: List<Match>): List<Match> {
            // Each comment's ownerId is set to its match's id. For example, match 42 with two
            // comments yields two copies whose ownerId is 42. A match whose mLatestComments is
            // null keeps null, because ?.map yields null.
            return matches.map { match ->
                val newComments = match.mLatestComments?.map { comment ->
                    comment.copy(
                        ownerId = match.id
                    )
                }
                match.copy(mLatestComments = newComments)
            }
        }

    }

    /**
     * These sources receive this repository while it is still being constructed. The constructor
     * properties are already assigned at that point.
     */
    val matchesFetcher = MatchesPagingSource(this)
    val basketballFetcher = BasketballPagingSource(this)
    val squadFetcher = TablesPagingSource(this)
    val womenSquadFetcher = TeamPlayersPagingSource(this)

    /**
     * A null gender, or any gender other than WOMAN, yields a null variant, which is passed to
     * getBasketballRankings unchanged.
     */
    fun getBasketballTables(gender: PlayerGender?): Single<List<BasketballTableEntry>> =
        api.getBasketballRankings(getApiVariant(gender))
            .map(SortTablesFunction)

    /**
     * The results pass through CopyMatchesWithCommentsFunction, so every returned comment carries
     * its match's id.
     */
    fun getMatches(apiVariant: String): Single<List<Match>> =
        apiV5.getTeamMatches(apiVariant, 1000).map(CopyMatchesWithCommentsFunction)

    fun getPlayers(apiVariant: String): Single<DataResponse<Player>> =
        apiWithTeamSlug.getPlayers(apiVariant, null)

    /**
     * These are the events of a comment stream. ErrorEmitterListener emits OnError for failed
     * channel messages instead of ending the stream.
     */
    data class OnNewComment(val comment: Comment) : CommentEvent
    data class OnDeletedComment(val commentId: Long) : CommentEvent
    data class OnUpdatedComment(val comment: Comment) : CommentEvent
    data class OnError(val error: Throwable) : CommentEvent

    sealed interface CommentEvent
    sealed interface StartingEvent

    object NoChangeEvent : StartingEvent
    object ResetEvent : StartingEvent
    data class Starting11ExistEvent(val lineup: Starting11Lineup) : StartingEvent

    companion object {
        val entryComparator = TableEntryComparator(2)
        val tableComparator = BasketballTableComparator(1)

        /**
         * For example, WOMAN with a current apiVariant() of "x" gives "x_women"; any other gender,
         * or null, gives null.
         */
        fun getApiVariant(gender: PlayerGender?): String? {
            if (gender == PlayerGender.WOMAN) return "${TeamConfig.current.apiVariant()}_women"
            return null
        }
    }
}
