/*
 * Declares the main Retrofit endpoints: CollectID items, email login and password reset, teams and
 * matches, purchases and feed details, tickets, tags, forum topics, cashless cards, starting11
 * lineups, score predictions and vouchers. Calls return an RxJava Single. They return a
 * Completable when only success or failure matters, and an Observable for teams. Some methods
 * carry CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers, which TimeoutInterceptor reads as
 * milliseconds and strips before sending. RetryInterceptor retries only GET and PATCH unless a
 * request carries UNSAFE_RETRY, which no method here sets, so it never retries the POST, PUT and
 * DELETE calls.
 */
package api

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import se.velrivik.pitch.model.entities.FilterTag
import se.velrivik.pitch.model.entities.carousel.CarouselListResponse
import se.velrivik.pitch.model.entities.cashless.CashlessBalance
import se.velrivik.pitch.model.entities.cashless.CashlessCard
import se.velrivik.pitch.model.entities.cashless.CashlessTransaction
import se.velrivik.pitch.model.entities.cashless.ConnectCashlessCardRequest
import se.velrivik.pitch.model.entities.cashless.ConnectCashlessCardResponse
import se.velrivik.pitch.model.entities.cashless.UpdateCashlessCardRequest
import se.velrivik.pitch.model.entities.cashless.UpdateCashlessCardResponse
import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistory
import se.velrivik.pitch.model.entities.request.ConfirmEmailRequest
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest
import se.velrivik.pitch.model.entities.request.EmailSessionRequest
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.request.ResetEmailPasswordRequest
import se.velrivik.pitch.model.entities.request.SendEmailOtpConfirmationRequest
import se.velrivik.pitch.model.entities.response.ActiveSubscription
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.model.entities.response.ClubTeam
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.DynamicTag
import se.velrivik.pitch.model.entities.response.EmailSessionResponse
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.SimpleResponse
import se.velrivik.pitch.model.entities.response.SingleDataResponse
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.UserSeasonHolderStatus
import se.velrivik.pitch.model.entities.response.collectid.CollectId
import se.velrivik.pitch.model.entities.response.collectid.CollectIdProduct
import se.velrivik.pitch.model.entities.response.content.FeedDetails
import se.velrivik.pitch.model.entities.miveTix.ConfirmScoreBody
import se.velrivik.pitch.model.entities.miveTix.ScorePredictionResponse
import se.velrivik.pitch.model.entities.starting11.Starting11Lineup
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.MatchResult
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.model.entities.ticket.api.TicketDetailResponse
import se.velrivik.pitch.model.entities.vouchers.VoucherResponse

interface PitchApi2 {

    /**
     * 20000 ms gives these calls 20 seconds each for connect, read and write. TimeoutInterceptor
     * falls back to the client defaults only when a header is missing or not a number.
     */
    @GET("collectid/products")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000")
    fun getCollectIdProducts(): Single<SingleDataResponse<List<CollectIdProduct>>>

    @GET("collectid/products/{id}/events")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000")
    fun getCollectIdProductEvents(@Path("id") collectIdProductId: Long): Single<SingleDataResponse<List<CollectIdProductHistory>>>

    /**
     * Completable completes on a successful response and discards any body; an HTTP error arrives
     * as onError.
     */
    @POST("me/verify_email")
    fun verifyEmail(@Body confirmRequest: ConfirmEmailRequest): Completable

    /**
     * Shares its request type with sendResetPasswordOtp, which posts the same body to a different
     * path.
     */
    @POST("me/send_email_confirmation_otp")
    fun sendEmailConfirmationOtp(@Body sendOtpConfirmationCodeRequest: SendEmailOtpConfirmationRequest): Completable

    /**
     * Unlike the other email calls, this one returns a decoded EmailSessionResponse.
     */
    @POST("session/email")
    fun createEmailSession(@Body emailSessionRequest: EmailSessionRequest): Single<EmailSessionResponse>

    @POST("me/send_reset_password_otp")
    fun sendResetPasswordOtp(@Body sendEmailOtpConfirmationRequest: SendEmailOtpConfirmationRequest): Completable

    @POST("me/reset_password")
    fun resetPassword(@Body resetEmailPasswordRequest: ResetEmailPasswordRequest): Completable

    /**
     * Through Retrofit's RxJava adapter, this Observable emits the one response and then
     * completes, like a Single.
     */
    @GET("teams")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000")
    fun getTeams(): Observable<SingleDataResponse<List<ClubTeam>>>

    /**
     * limit is always sent, as it is a non-null Int.
     */
    @GET("teams/{team_slug}/matches")
    fun getTeamMatches(@Path("team_slug") teamSlug: String, @Query("limit") limit: Int): Single<List<Match>>

    @GET("teams/{team_slug}/matches/results")
    fun getMatchResults(@Path("team_slug") teamSlug: String): Single<List<MatchResult>>

    @GET("teams/{team_slug}/matches/{id}")
    fun getTeamMatch(@Path("team_slug") teamSlug: String, @Path("id") id: Long): Single<Match>

    @GET("teams/{team_slug}/tables")
    fun getTeamTables(@Path("team_slug") teamSlug: String): Single<SimpleResponse<List<Table>>>

    @GET("me/season_ticket_details")
    fun getSeasonTicketDetails(): Single<UserSeasonHolderStatus>

    /**
     * The path segments are content_type and content_id. The response is FeedDetails, the same
     * type getFeedDetails returns for a resource_type and resource_id.
     */
    @POST("purchases/content/{content_type}/{content_id}")
    fun purchaseContent(
        @Path("content_type") contentType: String,
        @Path("content_id") contentId: Long,
        @Body confirmPurchaseRequest: ConfirmPurchaseRequest
    ): Single<FeedDetails>

    @GET("feed/{resource_type}/{resource_id}/details")
    fun getFeedDetails(
        @Path("resource_type") contentType: String,
        @Path("resource_id") contentId: Long
    ): Single<FeedDetails>

    @GET("me/active_subscription")
    fun getActiveSubscription(): Single<ActiveSubscription>

    @GET("ad_banners")
    fun getAdBanners(): Single<SingleDataResponse<List<AdBanner>>>

    /**
     * Both query parameters are nullable; a null one is left out of the URL.
     */
    @GET("tickets")
    fun getTickets(@Query("page") pageNumber: Int?, @Query("page_size") pageSize: Int?): Single<DataResponse<TicketDetailResponse>>

    @GET("tags")
    fun getDynamicTags(): Single<SingleDataResponse<List<DynamicTag>>>

    @GET("forum/topics")
    @JvmSuppressWildcards
    fun getForumTopics(
        @Query("order_by") order: Order,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("exclude_type") excludedType: Type,
        @Query("type[]") types: Set<Type>,
        @Query("tags[]") tagSlugs: Set<FilterTag>
    ): Single<DataResponse<Feed>>

    @GET("carousels/banner_carousel")
    fun getBannerCarousel(): Single<SingleDataResponse<CarouselListResponse>>

    @GET("cashless_cards")
    fun getCashlessCards(): Single<List<CashlessCard>>

    /**
     * Cards are added by POST here, then addressed by their Long id for update, delete, balance
     * and paged transactions.
     */
    @POST("cashless_cards")
    fun connectCashlessCard(@Body body: ConnectCashlessCardRequest): Single<ConnectCashlessCardResponse>

    @PUT("cashless_cards/{id}")
    fun updateCashlessCard(
        @Path("id") cardId: Long,
        @Body body: UpdateCashlessCardRequest
    ): Single<UpdateCashlessCardResponse>

    @DELETE("cashless_cards/{id}")
    fun deleteCashlessCard(@Path("id") cardId: Long): Completable

    @GET("cashless_cards/{id}/balance")
    fun getCashlessBalance(@Path("id") cardId: Long): Single<CashlessBalance>

    @GET("cashless_cards/{id}/transactions")
    fun getCashlessTransactions(
        @Path("id") cardId: Long,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<DataResponse<CashlessTransaction>>

    /**
     * GET and POST share the starting11/{match_id}/lineups path. Reading picks the user with the
     * user_id query, while saving sends the whole lineup as the body.
     */
    @GET("starting11/{match_id}/lineups")
    fun getStarting11Lineup(@Path("match_id") matchId: Long, @Query("user_id") userId: String): Single<Starting11Lineup>

    @POST("starting11/{match_id}/lineups")
    fun saveStarting11Lineup(@Path("match_id") matchId: Long, @Body lineup: Starting11Lineup): Completable

    @GET("collectid/inventory")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000")
    fun getCollectIdInventory(): Single<SingleDataResponse<List<CollectId>>>

    /**
     * On this POST, the url goes as a query parameter, which Retrofit percent-encodes, not as a
     * request body.
     */
    @POST("collectid/verify")
    @Headers("CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000")
    fun verifyCollectId(@Query("url") url: String): Single<CollectId>

    /**
     * A prediction is read per match and user id but submitted per match with a ConfirmScoreBody;
     * both calls return ScorePredictionResponse.
     */
    @GET("score_predictor/{match_id}/{user_id}")
    fun getScorePrediction(
        @Path("match_id") matchId: Long,
        @Path("user_id") userId: String
    ): Single<ScorePredictionResponse>

    @POST("score_predictor/{match_id}")
    fun submitScorePrediction(
        @Path("match_id") matchId: Long,
        @Body scoreBody: ConfirmScoreBody
    ): Single<ScorePredictionResponse>

    @GET("vouchers")
    fun getVouchers(): Single<DataResponse<VoucherResponse>>

    /**
     * A PUT to vouchers/{id}/use reports only success or failure.
     */
    @PUT("vouchers/{id}/use")
    fun useVoucher(@Path("id") voucherId: Long): Completable
}
