/*
 * Declares Retrofit endpoints for club data: players and their stats, social polls and quizzes per
 * match, score-predictor and starting11 ranks with paged leaderboards, feed comments and
 * tournament details. Each call returns an RxJava Single that emits one decoded response or an
 * error. Paths without a leading slash resolve relative to the base URL of the Retrofit instance.
 * Paths starting with "/api/v5/clubs/" replace the base URL's whole path, so both kinds can sit in
 * one interface. Paged calls take page and page_size as query parameters.
 */
package api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.PlayerStats
import se.velrivik.pitch.model.entities.response.SimpleResponse
import se.velrivik.pitch.model.entities.response.SingleDataResponse
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.miveTix.MiveTixUserRank
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11Participant
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank
import se.velrivik.pitch.model.entities.tournaments.TournamentDetailsResponse

interface ClubApi {

    @GET("{team_slug}/players")
    fun getPlayers(@Path("team_slug") teamSlug: String, @Query("status") status: String?): Single<DataResponse<Player>>

    @GET("{team_slug}/players/{id}/stats")
    fun getPlayerStats(
        @Path("team_slug") teamSlug: String,
        @Path("id") playerId: Long
    ): Single<DataResponse<PlayerStats>>

    @GET("{team_slug}/social/polls")
    fun getSocialPolls(@Path("team_slug") teamSlug: String, @Query("match_id") matchId: Long): Single<SimpleResponse<List<Question>>>

    @GET("{team_slug}/social/quizzes")
    fun getSocialQuizzes(@Path("team_slug") teamSlug: String, @Query("match_id") matchId: Long): Single<SimpleResponse<List<Question>>>

    /**
     * The leading slash makes this path absolute: any path in the base URL is dropped and only its
     * host is kept.
     */
    @GET("/api/v5/clubs/{club_slug}/score_predictor/user_rank")
    fun getMiveTixUserRank(@Path("club_slug") clubSlug: String): Single<Starting11UserRank>

    @GET("/api/v5/clubs/{club_slug}/score_predictor/leaderboard")
    fun getMiveTixLeaderboard(
        @Path("club_slug") clubSlug: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Single<DataResponse<Starting11Participant>>

    @GET("/api/v5/clubs/{club_slug}/score_predictor/user_rank/{tournament_id}")
    fun getMiveTixUserRankForTournament(
        @Path("club_slug") clubSlug: String,
        @Path("tournament_id") tournamentId: String,
    ): Single<MiveTixUserRank>

    @GET("/api/v5/clubs/{team_slug}/starting11/user_rank")
    fun getStarting11UserRank(@Path("team_slug") teamSlug: String): Single<Starting11UserRank>

    @GET("/api/v5/clubs/{team_slug}/starting11/leaderboard")
    fun getStarting11Leaderboard(
        @Path("team_slug") teamSlug: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<DataResponse<Starting11Participant>>

    /**
     * The Type value fills the {type} segment, so one method serves comments of several feed
     * kinds; postComment below fixes that segment to matches.
     */
    @GET("{team_slug}/feed/{type}/{id}/comments")
    fun getFeedComments(
        @Path("team_slug") teamSlug: String,
        @Path("type") type: Type,
        @Path("id") id: Long,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<DataResponse<Comment>>

    @POST("{team_slug}/feed/matches/{id}/comments")
    fun postComment(
        @Path("team_slug") teamSlug: String,
        @Path("id") id: Long,
        @Body comment: CommentRequest
    ): Single<Comment>

    /**
     * The tournament id is a String path segment here and in getMiveTixUserRankForTournament.
     */
    @GET("/api/v5/clubs/{team_slug}/tournaments/{tournament_id}")
    fun getTournamentDetails(
        @Path("team_slug") teamSlug: String,
        @Path("tournament_id") tournamentId: String,
    ): Single<SingleDataResponse<TournamentDetailsResponse>>
}
