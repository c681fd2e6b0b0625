/*
 * Declares the backend endpoints as Retrofit methods: user sessions and auth, feed items and
 * comments, stories, series, social polls and quizzes, subscriptions and gifts, chats, push
 * settings, the shop and basketball data. Retrofit turns the annotations into requests, and the
 * returned Single or Completable sends nothing until it is subscribed. A Completable reports only
 * success or failure, while a Single emits the reply body decoded into its type. Many writes also
 * list fixed custom header entries (UNSAFE_RETRY and the *_TIMEOUT names), which Retrofit adds to
 * the request as written.
 */
package api

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import se.velrivik.pitch.model.entities.FilterTag
import se.velrivik.pitch.model.entities.chat.Chat
import se.velrivik.pitch.model.entities.chat.FileNewBody
import se.velrivik.pitch.model.entities.chat.StepAnswer
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import se.velrivik.pitch.model.entities.chat.response.ChatStep
import se.velrivik.pitch.model.entities.chat.response.FileNewResponse
import se.velrivik.pitch.model.entities.oauth.OauthDetailsResponse
import se.velrivik.pitch.model.entities.request.ArticleRequest
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.request.ConfirmPhoneRequest
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest
import se.velrivik.pitch.model.entities.request.MuteNotificationsRequest
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.request.OtpCodeRequest
import se.velrivik.pitch.model.entities.request.RefreshToken
import se.velrivik.pitch.model.entities.request.RegisterPushRequest
import se.velrivik.pitch.model.entities.request.RegistrationRequest
import se.velrivik.pitch.model.entities.request.SavePublicKeyRequest
import se.velrivik.pitch.model.entities.request.TopicRequest
import se.velrivik.pitch.model.entities.request.UserRequest
import se.velrivik.pitch.model.entities.request.VerifyChallengeRequest
import se.velrivik.pitch.model.entities.request.zaltalio.GiftActivateRequest
import se.velrivik.pitch.model.entities.request.shop.AddProductToCart
import se.velrivik.pitch.model.entities.request.shop.DiscountCode
import se.velrivik.pitch.model.entities.request.shop.DoShopPurchase
import se.velrivik.pitch.model.entities.request.shop.FinalizeCartChanges
import se.velrivik.pitch.model.entities.request.shop.FinalizePurchase3DRequest
import se.velrivik.pitch.model.entities.request.shop.LoginToShop
import se.velrivik.pitch.model.entities.request.shop.UpdateCartProductAmount
import se.velrivik.pitch.model.entities.request.shop.UpdateShopAddress
import se.velrivik.pitch.model.entities.response.AdminPassResponse
import se.velrivik.pitch.model.entities.response.AuthToken
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages
import se.velrivik.pitch.model.entities.response.SavePublicKeyResult
import se.velrivik.pitch.model.entities.response.SingleDataResponse
import se.velrivik.pitch.model.entities.response.TokenResponse
import se.velrivik.pitch.model.entities.response.TokensResponse
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.model.entities.response.zaltalio.GiftDetails
import se.velrivik.pitch.model.entities.response.zaltalio.GiftTransactionDetails
import se.velrivik.pitch.model.entities.response.zaltalio.PurchasedGiftDetails
import se.velrivik.pitch.model.entities.response.onboarding.OnboardingABIdentifier
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.model.entities.response.shop.CartState
import se.velrivik.pitch.model.entities.response.shop.GSSLoginState
import se.velrivik.pitch.model.entities.response.shop.GssPaymentMethod
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.model.entities.response.shop.Secure3DInfo
import se.velrivik.pitch.model.entities.response.shop.ShippingMethod
import se.velrivik.pitch.model.entities.response.shop.ShopCategory
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.model.entities.series.SeriesResponse
import se.velrivik.pitch.model.entities.series.SingleSeriesResponse
import se.velrivik.pitch.model.entities.social.PollAnswerBody
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.model.entities.social.SocialInfo
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.MatchResult
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry

interface PitchApi {

    /**
     * The App Check token goes in the X-Firebase-AppCheck header for this call alone, and the
     * Completable drops whatever body the reply has.
     */
    @POST("user/session")
    fun createUserSession(
        @Body request: OtpCodeRequest,
        @Header("X-Firebase-AppCheck") appCheckToken: String
    ): Completable

    @DELETE("user/session")
    @Headers("UNSAFE_RETRY:1")
    fun deleteUserSession(): Completable

    /**
     * The body is typed Any, so its JSON shape is whatever object the caller passes, serialized by
     * the configured converter.
     */
    @POST("user/guest_user")
    fun createGuestUser(@Body guest: Any): Completable

    /**
     * Takes the same per-call App Check header as createUserSession, but this call decodes the
     * reply into an AuthToken.
     */
    @POST("user/session/confirm")
    fun confirmUserPhone(
        @Body request: ConfirmPhoneRequest,
        @Header("X-Firebase-AppCheck") appCheckToken: String
    ): Single<AuthToken>

    /**
     * Exchanges a RefreshToken for a new AuthToken, and is marked UNSAFE_RETRY like
     * deleteUserSession.
     */
    @POST("user/session/refresh")
    @Headers("UNSAFE_RETRY:1")
    fun refreshUserSession(@Body refreshToken: RefreshToken): Single<AuthToken>

    /**
     * Both ids are sent as query parameters, and the reply pairs a challenge with a token in one
     * ChallengeWithToken.
     */
    @GET("user/auth/challenge")
    fun getUserAuthChallenge(
        @Query("device_id") deviceId: String,
        @Query("user_id") userId: String
    ): Single<ChallengeWithToken>

    /**
     * The Authorization value comes from the caller as challengeToken and is attached to this
     * single request alongside the serialized VerifyChallengeRequest body.
     */
    @POST("user/auth/challenge")
    fun verifyUserChallenge(
        @Header("Authorization") challengeToken: String,
        @Body request: VerifyChallengeRequest
    ): Single<AuthToken>

    @POST("user/auth/key")
    fun savePublicKey(@Body body: SavePublicKeyRequest): Single<SavePublicKeyResult>

    @PATCH("user/{id}")
    fun updateUser(
        @Path("id") id: String,
        @Body user: UserRequest
    ): Single<User>

    @POST("user/{id}/report")
    fun reportUser(@Path("id") id: String): Completable

    @GET("user/oauth/link/{provider}")
    fun getOauthLinkDetails(@Path("provider") providerId: String): Single<OauthDetailsResponse>

    @GET("user/oauth/tokens/{provider}")
    fun getOauthTokens(@Path("provider") provider: String): Single<DataResponse<TokenResponse>>

    @POST("user/me/send_email_confirmation")
    fun sendEmailConfirmation(): Completable

    /** Ends the onboarding of the current user without registering (the registration chat's skip). */
    @POST("user/me/skip_onboarding")
    fun skipOnboarding(@Body body: Any): Completable

    /**
     * Because Type fills the first path segment, this one method reports any kind of feed item;
     * Retrofit turns the Type value into path text through its string conversion.
     */
    @POST("feed/{type}/{id}/report")
    @Headers("UNSAFE_RETRY:1")
    fun reportFeedItem(@Path("type") type: Type, @Path("id") resourceId: Long): Completable

    @POST("feed/comments/{resource_id}/report")
    fun reportComment(@Path("resource_id") commentId: Long): Completable

    /**
     * Several id parameters below are named topicId even though the path segment is videos,
     * livestreams or articles; the value fills {id} either way.
     */
    @POST("feed/cards/{id}/comments")
    fun postFeedCardComment(@Path("id") storyItemId: Long, @Body comment: CommentRequest): Single<Comment>

    @POST("feed/videos/{id}/comments")
    fun postVideoComment(@Path("id") topicId: Long, @Body comment: CommentRequest): Single<Comment>

    @POST("feed/topics/{id}/comments")
    fun postTopicComment(@Path("id") topicId: Long, @Body comment: CommentRequest): Single<Comment>

    @POST("feed/livestreams/{id}/comments")
    fun postLivestreamComment(@Path("id") topicId: Long, @Body comment: CommentRequest): Single<Comment>

    @POST("feed/articles/{id}/comments")
    fun postArticleComment(@Path("id") topicId: Long, @Body comment: CommentRequest): Single<Comment>

    /**
     * Registration posts to user/me, the same path that getCurrentUser reads with GET, and returns
     * a TokensResponse wrapping the new User.
     */
    @POST("user/me")
    fun registerUser(@Body request: RegistrationRequest): Single<TokensResponse<User>>

    @POST("feed/{type}/{id}/comments")
    fun postFeedItemComment(@Path("id") topicId: Long, @Path("type") type: Type, @Body comment: CommentRequest): Single<Comment>

    @GET("user/me")
    fun getCurrentUser(): Single<User>

    @GET("match_birthday")
    fun getMatchBirthday(@Query("date") date: String): Single<List<Player>>

    /**
     * The abTestId is sent in the ab-identifier header, not in the query.
     */
    @GET("onboarding/premium")
    fun getPremiumOnboardingMessages(@Header("ab-identifier") abTestId: String): Single<PostOnboardingMessages>

    @GET("admin-pass")
    fun getAdminPass(): Single<AdminPassResponse>

    @GET("user/{id}/get_ab_identifier")
    fun getUserAbIdentifier(
        @Path("id") id: String
    ): Single<OnboardingABIdentifier>

    @GET("feed")
    @JvmSuppressWildcards
    fun getFilteredFeed(
        @Query("exclude_type") excludeType: Type?,
        @Query("type[]") types: Set<Type>,
        @Query("tags[]") tags: Set<FilterTag>,
        @Query("order_by") order: Order,
        @Query("premium") onlyPremium: Boolean?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("linked_with_match") linkedWithMatch: Boolean? = null
    ): Single<DataResponse<Feed>>

    /**
     * The tags are Strings, a final type, so Kotlin writes no wildcard and no suppression is
     * needed. linkedWithMatch has no default here, but passing null still leaves it out of the
     * URL.
     */
    @GET("feed")
    fun getFeed(
        @Query("tags[]") tags: Set<String>,
        @Query("order_by") order: Order,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("linked_with_match") linkedWithMatch: Boolean?
    ): Single<DataResponse<Feed>>

    /**
     * Pinned entries decode as Match inside a DataResponse, not as Feed.
     */
    @GET("feed/pinned")
    fun getPinnedFeed(): Single<DataResponse<Match>>

    @GET("feed/{type}/{id}")
    fun getFeedItem(@Path("type") type: Type, @Path("id") feedId: Long): Single<Feed>

    /**
     * page and page_size are required on every call, so the caller tracks which page comes next.
     */
    @GET("feed/{type}/{id}/comments")
    fun getFeedComments(
        @Path("type") type: Type,
        @Path("id") resourceId: Long,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<DataResponse<Comment>>

    @GET("feed/livestreams/{id}")
    fun getLivestream(@Path("id") id: Long): Single<Video>

    @GET("feed/videos/{id}")
    fun getVideo(@Path("id") topicId: Long): Single<Video>

    @GET("feed/cards/{id}/comments")
    fun getCardComments(
        @Path("id") itemId: Long,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<DataResponse<Comment>>

    @GET("feed/topics/{id}")
    fun getTopic(@Path("id") topicId: Long): Single<Feed>

    @GET("feed/articles/{id}")
    fun getArticle(@Path("id") articleId: Long): Single<Feed>

    @GET("stories")
    fun getStories(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<DataResponse<StoryCollection>>

    @GET("stories/{id}")
    fun getStory(@Path("id") storyId: Long): Single<StoryCollection>

    @GET("stories/{id}/items/{itemId}")
    fun getStoryItem(@Path("id") storyId: Long, @Path("itemId") itemId: Long): Single<StoryItem>

    /** Records that the current user viewed the story item; the item comes back with its view count. */
    @POST("stories/{id}/items/{itemId}/view")
    fun viewStoryItem(@Path("id") storyId: Long, @Path("itemId") itemId: Long): Single<StoryItem>

    @GET("series")
    fun getSeries(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<DataResponse<SeriesResponse>>

    /**
     * The reply is wrapped in SingleDataResponse, unlike the DataResponse list that getSeries
     * returns.
     */
    @GET("series/{series_id}")
    fun getSeriesById(@Path("series_id") seriesId: Long): Single<SingleDataResponse<SingleSeriesResponse>>

    /**
     * answered is always sent, while a null matchId or types drops that parameter. Example:
     * getSocialQuestions(1, 20, false) sends only page=1, page_size=20 and answered=false. An
     * empty types set also adds no type[] entry.
     */
    @GET("social")
    @JvmSuppressWildcards
    fun getSocialQuestions(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("answered") answered: Boolean,
        @Query("match_id") matchId: Long? = null,
        @Query("type[]") types: Set<QuestionType>? = null
    ): Single<DataResponse<Question>>

    @GET("social/polls/{id}")
    fun getPoll(@Path("id") pollId: Long): Single<Question>

    @GET("social/quizzes/{id}")
    fun getQuiz(@Path("id") quizId: Long): Single<Quiz>

    /**
     * The answer is a raw OkHttp RequestBody, which Retrofit sends without running the converter,
     * so the caller sets both the content type and the bytes; the reply decodes as a Quiz.
     */
    @POST("social/quizzes/{quiz_id}/answer")
    fun postQuizAnswer(@Path("quiz_id") quizId: Long, @Body quizAnswerBody: RequestBody): Single<Quiz>

    /**
     * This and confirmGiftPurchase both send a ConfirmPurchaseRequest; this one reports only
     * success, while the gift call returns a list of transaction details.
     */
    @POST("subscriptions")
    fun purchaseSubscription(@Body request: ConfirmPurchaseRequest): Completable

    @GET("social/info")
    @JvmSuppressWildcards
    fun getSocialInfo(
        @Query("type[]") types: Set<QuestionType>
    ): Single<SocialInfo>

    @POST("social/polls/{poll_id}/answer")
    fun answerPoll(
        @Path("poll_id") pollId: Long,
        @Body pollAnswer: PollAnswerBody
    ): Completable

    @GET("subscriptions/gifted/list")
    fun getGiftedSubscriptions(): Single<List<PurchasedGiftDetails>>

    /**
     * The gift id is a String query parameter, whereas activateGift sends a GiftActivateRequest
     * body with PUT.
     */
    @GET("subscriptions/gifted/status")
    fun getGiftStatus(@Query("id") giftId: String): Single<GiftDetails>

    @POST("subscriptions/gifted/bought")
    fun confirmGiftPurchase(@Body request: ConfirmPurchaseRequest): Single<List<GiftTransactionDetails>>

    @PUT("subscriptions/gifted/activate")
    fun activateGift(@Body request: GiftActivateRequest): Completable

    /**
     * History decodes as a list of ChatStep, while the active-step, back and submit calls all
     * return a ChatActiveStep, so the caller gets the chat's active step back after each change.
     */
    @GET("v2/chats")
    fun getChats(): Single<DataResponse<Chat>>

    @GET("v2/chats/{actor_id}/history")
    fun getChatHistory(@Path("actor_id") actorId: Long): Single<DataResponse<ChatStep>>

    @GET("v2/chats/{actor_id}/active_step")
    fun getChatActiveStep(@Path("actor_id") actorId: Long): Single<SingleDataResponse<ChatActiveStep>>

    @PUT("v2/chats/{actor_id}/steps/back")
    fun stepChatBack(@Path("actor_id") actorId: Long): Single<SingleDataResponse<ChatActiveStep>>

    /**
     * stepId is a String while actorId is a Long, and both fill path segments.
     */
    @POST("v2/chats/{actor_id}/steps/{step_id}")
    fun submitChatStep(
        @Path("actor_id") actorId: Long,
        @Path("step_id") stepId: String,
        @Body stepAnswer: StepAnswer
    ): Single<SingleDataResponse<ChatActiveStep>>

    @POST("file/new")
    fun createFile(
        @Body body: FileNewBody
    ): Single<FileNewResponse>

    /**
     * Push subscribe and mute both carry UNSAFE_RETRY.
     */
    @POST("push/subscribe")
    @Headers("UNSAFE_RETRY:1")
    fun subscribePush(@Body request: RegisterPushRequest): Completable

    @POST("push/mute")
    @Headers("UNSAFE_RETRY:1")
    fun muteNotifications(@Body request: MuteNotificationsRequest): Completable

    /**
     * Shop ids are Int, unlike the Long ids of the feed and story calls. Update PUTs to the
     * address id, while addShopAddress posts the same UpdateShopAddress type without an id.
     */
    @PUT("shop/addresses/{address_id}")
    @Headers("UNSAFE_RETRY:1")
    fun updateShopAddress(
        @Path("address_id") addressId: Int,
        @Body request: UpdateShopAddress
    ): Completable

    @POST("shop/addresses")
    @Headers("UNSAFE_RETRY:1")
    fun addShopAddress(@Body request: UpdateShopAddress): Completable

    /**
     * Cart edits list three timeout entries of 15000 plus UNSAFE_RETRY. deleteShopCartItem and
     * getShopCart list the same timeouts but no UNSAFE_RETRY.
     */
    @PUT("shop/cart")
    @Headers(
        "CONNECT_TIMEOUT:15000",
        "READ_TIMEOUT:15000",
        "WRITE_TIMEOUT:15000",
        "UNSAFE_RETRY:1"
    )
    fun updateShopCartAmount(@Body request: UpdateCartProductAmount): Completable

    @POST("shop/cart")
    @Headers(
        "CONNECT_TIMEOUT:15000",
        "READ_TIMEOUT:15000",
        "WRITE_TIMEOUT:15000",
        "UNSAFE_RETRY:1"
    )
    fun addToShopCart(@Body request: AddProductToCart): Completable

    @DELETE("shop/cart/{cart_item_id}")
    @Headers(
        "CONNECT_TIMEOUT:15000",
        "READ_TIMEOUT:15000",
        "WRITE_TIMEOUT:15000"
    )
    fun deleteShopCartItem(@Path("cart_item_id") cartItemId: Int): Completable

    @GET("shop/cart")
    @Headers(
        "CONNECT_TIMEOUT:15000",
        "READ_TIMEOUT:15000",
        "WRITE_TIMEOUT:15000"
    )
    fun getShopCart(): Single<CartState>

    /**
     * Login reports only success; getShopUserStatus reads the login state through a separate call
     * as a GSSLoginState.
     */
    @POST("shop/login")
    @Headers("UNSAFE_RETRY:1")
    fun loginShop(@Body loginToShop: LoginToShop): Completable

    @GET("shop/payment-method")
    fun getShopPaymentMethod(): Single<GssPaymentMethod>

    /**
     * Countries, cities and districts form a chain of lookups: cities need a country id, and
     * districts need both the country id and the city id.
     */
    @GET("shop/countries")
    fun getShopCountries(): Single<List<Address.Country>>

    @GET("shop/countries/{country_id}/cities")
    fun getShopCities(
        @Path("country_id") countryId: Int
    ): Single<List<Address.City>>

    @GET("shop/countries/{country_id}/cities/{city_id}/districts")
    fun getShopDistricts(
        @Path("country_id") countryId: Int,
        @Path("city_id") cityId: Int
    ): Single<List<Address.District>>

    @Headers("UNSAFE_RETRY:1")
    @PUT("shop/cart/use-discount")
    fun applyShopDiscount(@Body discountCode: DiscountCode): Completable

    @Headers("UNSAFE_RETRY:1")
    @PUT("shop/cart/remove-discount")
    fun removeShopDiscount(): Completable

    @GET("shop/order_items")
    fun getShopOrderItems(): Single<List<WardrobeItem>>

    @DELETE("shop/order_items/{item_id}")
    fun deleteShopOrderItem(@Path("item_id") itemId: Int): Completable

    /**
     * The special_premium category is a fixed path segment, while getShopCategoryProducts takes a
     * numeric category id.
     */
    @GET("shop/categories/special_premium/products")
    fun getSpecialPremiumProducts(): Single<List<ProductInfo>>

    @GET("shop/categories/{category_id}/products")
    fun getShopCategoryProducts(
        @Path("category_id") categoryId: Int
    ): Single<List<ProductInfo>>

    @GET("shop/categories")
    fun getShopCategories(): Single<List<ShopCategory>>

    @GET("shop/products/{product_id}")
    fun getShopProduct(@Path("product_id") productId: Int): Single<Product>

    /**
     * Checkout and cart finalize list 30000 for each timeout entry, twice the 15000 on cart edits.
     * This call returns Secure3DInfo, and the separate finalizeShopCheckout3d posts a
     * FinalizePurchase3DRequest.
     */
    @POST("shop/checkout3d")
    @Headers(
        "CONNECT_TIMEOUT:30000",
        "READ_TIMEOUT:30000",
        "WRITE_TIMEOUT:30000"
    )
    fun checkoutShop3d(@Body request: DoShopPurchase): Single<Secure3DInfo>

    @POST("shop/finalize-checkout3d")
    fun finalizeShopCheckout3d(@Body request: FinalizePurchase3DRequest): Completable

    /**
     * Shipping methods are looked up by the Int address id, the same id that the address update
     * and delete calls use.
     */
    @GET("shop/shipping-methods/{address_id}")
    fun getShippingMethods(@Path("address_id") addressId: Int): Single<List<ShippingMethod>>

    @GET("shop/addresses")
    fun getShopAddresses(): Single<List<Address>>

    /**
     * Returns a CartState, the same type that getShopCart reads, and carries UNSAFE_RETRY, which
     * checkoutShop3d does not.
     */
    @POST("shop/cart/finalize")
    @Headers(
        "CONNECT_TIMEOUT:30000",
        "READ_TIMEOUT:30000",
        "WRITE_TIMEOUT:30000",
        "UNSAFE_RETRY:1"
    )
    fun finalizeShopCart(@Body request: FinalizeCartChanges): Single<CartState>

    @DELETE("shop/addresses/{address_id}")
    fun deleteShopAddress(@Path("address_id") addressId: Int): Completable

    @GET("shop/user_status")
    fun getShopUserStatus(): Single<GSSLoginState>

    /**
     * Topics and articles follow one pattern: create posts without an id, update PUTs the request
     * to the id and returns the Feed, and update and delete both carry UNSAFE_RETRY.
     */
    @POST("feed/topics")
    fun createTopic(@Body request: TopicRequest): Single<Feed>

    @DELETE("feed/topics/{id}")
    @Headers("UNSAFE_RETRY:1")
    fun deleteTopic(@Path("id") id: Long): Completable

    @PUT("feed/topics/{id}")
    @Headers("UNSAFE_RETRY:1")
    fun updateTopic(
        @Path("id") id: Long,
        @Body request: TopicRequest
    ): Single<Feed>

    @POST("feed/articles")
    fun createArticle(@Body articleRequest: ArticleRequest): Single<Feed>

    @PUT("feed/articles/{id}")
    @Headers("UNSAFE_RETRY:1")
    fun updateArticle(
        @Path("id") id: Long,
        @Body articleRequest: ArticleRequest
    ): Single<Feed>

    @DELETE("feed/articles/{id}")
    @Headers("UNSAFE_RETRY:1")
    fun deleteArticle(@Path("id") id: Long): Completable

    /**
     * The path names differ from the Kotlin names: ownerType fills resource_type, ownerId fills
     * resource_id, and id is the comment's own id.
     */
    @DELETE("feed/{resource_type}/{resource_id}/comments/{id}")
    @Headers("UNSAFE_RETRY:1")
    fun deleteComment(
        @Path("resource_type") ownerType: Type,
        @Path("resource_id") ownerId: Long,
        @Path("id") id: Long
    ): Completable

    /**
     * genderFilter is sent as team_slug_filter and is required here, unlike getBasketballRankings,
     * where a null filter leaves the parameter out.
     */
    @GET("basketball/matches/results")
    fun getBasketballMatchResults(@Query("team_slug_filter") genderFilter: String): Single<List<MatchResult>>

    @GET("basketball/rankings")
    fun getBasketballRankings(@Query("team_slug_filter") filter: String?): Single<List<BasketballTableEntry>>

    /**
     * Both limit and filter are required query parameters and are always sent.
     */
    @GET("basketball/matches")
    fun getBasketballMatches(
        @Query("limit") limit: Int,
        @Query("team_slug_filter") filter: String
    ): Single<List<Match>>
}
