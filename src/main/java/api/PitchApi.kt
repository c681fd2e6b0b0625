package api

import reactive.u
import app.http.a_2
import app.http.f_2
import app.http.i_2
import app.http.k_2
import app.http.n_2
import app.http.o_2
import app.http.p_2
import app.http.s
import app.http.t_2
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
     * The App Check token is passed in on every call under the name X-Firebase-AppCheck.
     * confirmUserPhone takes it the same way, so both callers must supply it.
     */
    @o_2("user/session")
    fun createUserSession(
        @a_2 request: OtpCodeRequest,
        @i_2("X-Firebase-AppCheck") appCheckToken: String
    ): bw.b_2

    @r30.b_2("user/session")
    @k_2("UNSAFE_RETRY:1")
    fun deleteUserSession(): bw.b_2

    @o_2("user/guest_user")
    fun createGuestUser(@a_2 guest: Any): bw.b_2

    @o_2("user/session/confirm")
    fun confirmUserPhone(
        @a_2 request: ConfirmPhoneRequest,
        @i_2("X-Firebase-AppCheck") appCheckToken: String
    ): u<AuthToken>

    @o_2("user/session/refresh")
    @k_2("UNSAFE_RETRY:1")
    fun refreshUserSession(@a_2 refreshToken: RefreshToken): u<AuthToken>

    @f_2("user/auth/challenge")
    fun getUserAuthChallenge(
        @t_2("device_id") deviceId: String,
        @t_2("user_id") userId: String
    ): u<ChallengeWithToken>

    /**
     * challengeToken is used as the whole Authorization value exactly as given. Nothing in this
     * signature adds a prefix to it.
     */
    @o_2("user/auth/challenge")
    fun verifyUserChallenge(
        @i_2("Authorization") challengeToken: String,
        @a_2 request: VerifyChallengeRequest
    ): u<AuthToken>

    @o_2("user/auth/key")
    fun savePublicKey(@a_2 body: SavePublicKeyRequest): u<SavePublicKeyResult>

    @n_2("user/{id}")
    fun updateUser(
        @s("id") id: String,
        @a_2 user: UserRequest
    ): u<User>

    @o_2("user/{id}/report")
    fun reportUser(@s("id") id: String): bw.b_2

    @f_2("user/oauth/link/{provider}")
    fun getOauthLinkDetails(@s("provider") providerId: String): u<OauthDetailsResponse>

    @f_2("user/oauth/tokens/{provider}")
    fun getOauthTokens(@s("provider") provider: String): u<DataResponse<TokenResponse>>

    @o_2("user/me/send_email_confirmation")
    fun sendEmailConfirmation(): bw.b_2

    /**
     * This call carries UNSAFE_RETRY:1 and reportComment below does not. Each write chooses that
     * entry on its own, so decide it for every new call rather than copying a neighbour.
     */
    @o_2("feed/{type}/{id}/report")
    @k_2("UNSAFE_RETRY:1")
    fun reportFeedItem(@s("type") type: Type, @s("id") resourceId: Long): bw.b_2

    @o_2("feed/comments/{resource_id}/report")
    fun reportComment(@s("resource_id") commentId: Long): bw.b_2

    @o_2("feed/cards/{id}/comments")
    fun postFeedCardComment(@s("id") storyItemId: Long, @a_2 comment: CommentRequest): u<Comment>

    @o_2("feed/videos/{id}/comments")
    fun postVideoComment(@s("id") topicId: Long, @a_2 comment: CommentRequest): u<Comment>

    @o_2("feed/topics/{id}/comments")
    fun postTopicComment(@s("id") topicId: Long, @a_2 comment: CommentRequest): u<Comment>

    @o_2("feed/livestreams/{id}/comments")
    fun postLivestreamComment(@s("id") topicId: Long, @a_2 comment: CommentRequest): u<Comment>

    @o_2("feed/articles/{id}/comments")
    fun postArticleComment(@s("id") topicId: Long, @a_2 comment: CommentRequest): u<Comment>

    @o_2("user/me")
    fun registerUser(@a_2 request: RegistrationRequest): u<TokensResponse<User>>

    /**
     * The parameters are listed id first and then type, while the path reads type/id. Binding by
     * name keeps this correct, but callers using positional arguments must pass topicId before
     * type.
     */
    @o_2("feed/{type}/{id}/comments")
    fun postFeedItemComment(@s("id") topicId: Long, @s("type") type: Type, @a_2 comment: CommentRequest): u<Comment>

    @f_2("user/me")
    fun getCurrentUser(): u<User>

    /**
     * date is a raw String, so the type system does not check its format.
     */
    @f_2("match_birthday")
    fun getMatchBirthday(@t_2("date") date: String): u<List<Player>>

    /**
     * abTestId is sent under the name ab-identifier.
     */
    @f_2("onboarding/premium")
    fun getPremiumOnboardingMessages(@i_2("ab-identifier") abTestId: String): u<PostOnboardingMessages>

    @f_2("admin-pass")
    fun getAdminPass(): u<AdminPassResponse>

    @f_2("user/{id}/get_ab_identifier")
    fun getUserAbIdentifier(
        @s("id") id: String
    ): u<OnboardingABIdentifier>

    /**
     * This uses the same feed path as getFeed, but with typed filters. Sets collapse duplicate
     * types and tags. The [] suffix belongs to the parameter name and must stay exactly as
     * written. linkedWithMatch defaults to null, so callers may leave it out. getFeed has the same
     * parameter with no default.
     */
    @f_2("feed")
    fun getFilteredFeed(
        @t_2("exclude_type") excludeType: Type?,
        @t_2("type[]") types: Set<Type>,
        @t_2("tags[]") tags: Set<FilterTag>,
        @t_2("order_by") order: Order,
        @t_2("premium") onlyPremium: Boolean?,
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int,
        @t_2("linked_with_match") linkedWithMatch: Boolean? = null
    ): u<DataResponse<Feed>>

    /**
     * These tags are raw Strings, unlike the FilterTag set in getFilteredFeed, so nothing here
     * checks their values.
     */
    @f_2("feed")
    fun getFeed(
        @t_2("tags[]") tags: Set<String>,
        @t_2("order_by") order: Order,
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int,
        @t_2("linked_with_match") linkedWithMatch: Boolean?
    ): u<DataResponse<Feed>>

    @f_2("feed/pinned")
    fun getPinnedFeed(): u<DataResponse<Match>>

    @f_2("feed/{type}/{id}")
    fun getFeedItem(@s("type") type: Type, @s("id") feedId: Long): u<Feed>

    /**
     * page and pageSize are plain Ints with no range enforced here. Zero or negative values are
     * passed through unchanged.
     */
    @f_2("feed/{type}/{id}/comments")
    fun getFeedComments(
        @s("type") type: Type,
        @s("id") resourceId: Long,
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int
    ): u<DataResponse<Comment>>

    @f_2("feed/livestreams/{id}")
    fun getLivestream(@s("id") id: Long): u<Video>

    @f_2("feed/videos/{id}")
    fun getVideo(@s("id") topicId: Long): u<Video>

    @f_2("feed/cards/{id}/comments")
    fun getCardComments(
        @s("id") itemId: Long,
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int
    ): u<DataResponse<Comment>>

    @f_2("feed/topics/{id}")
    fun getTopic(@s("id") topicId: Long): u<Feed>

    @f_2("feed/articles/{id}")
    fun getArticle(@s("id") articleId: Long): u<Feed>

    @f_2("stories")
    fun getStories(
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int
    ): u<DataResponse<StoryCollection>>

    @f_2("stories/{id}")
    fun getStory(@s("id") storyId: Long): u<StoryCollection>

    @f_2("stories/{id}/items/{itemId}")
    fun getStoryItem(@s("id") storyId: Long, @s("itemId") itemId: Long): u<StoryItem>

    @f_2("series")
    fun getSeries(
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int
    ): u<DataResponse<SeriesResponse>>

    @f_2("series/{series_id}")
    fun getSeriesById(@s("series_id") seriesId: Long): u<SingleDataResponse<SingleSeriesResponse>>

    /**
     * matchId and types default to null, so the shortest call passes only page, pageSize and
     * answered.
     */
    @f_2("social")
    fun getSocialQuestions(
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int,
        @t_2("answered") answered: Boolean,
        @t_2("match_id") matchId: Long? = null,
        @t_2("type[]") types: Set<QuestionType>? = null
    ): u<DataResponse<Question>>

    @f_2("social/polls/{id}")
    fun getPoll(@s("id") pollId: Long): u<Question>

    @f_2("social/quizzes/{id}")
    fun getQuiz(@s("id") quizId: Long): u<Quiz>

    @o_2("social/quizzes/{quiz_id}/answer")
    fun postQuizAnswer(@s("quiz_id") quizId: Long, @a_2 quizAnswerBody: d20.e0_2): u<Quiz>

    @o_2("subscriptions")
    fun purchaseSubscription(@a_2 request: ConfirmPurchaseRequest): bw.b_2

    @f_2("social/info")
    fun getSocialInfo(
        @t_2("type[]") types: Set<QuestionType>
    ): u<SocialInfo>

    @o_2("social/polls/{poll_id}/answer")
    fun answerPoll(
        @s("poll_id") pollId: Long,
        @a_2 pollAnswer: PollAnswerBody
    ): bw.b_2

    @f_2("subscriptions/gifted/list")
    fun getGiftedSubscriptions(): u<List<PurchasedGiftDetails>>

    @f_2("subscriptions/gifted/status")
    fun getGiftStatus(@t_2("id") giftId: String): u<GiftDetails>

    @o_2("subscriptions/gifted/bought")
    fun confirmGiftPurchase(@a_2 request: ConfirmPurchaseRequest): u<List<GiftTransactionDetails>>

    @p_2("subscriptions/gifted/activate")
    fun activateGift(@a_2 request: GiftActivateRequest): bw.b_2

    @f_2("v2/chats")
    fun getChats(): u<DataResponse<Chat>>

    @f_2("v2/chats/{actor_id}/history")
    fun getChatHistory(@s("actor_id") actorId: Long): u<DataResponse<ChatStep>>

    @f_2("v2/chats/{actor_id}/active_step")
    fun getChatActiveStep(@s("actor_id") actorId: Long): u<SingleDataResponse<ChatActiveStep>>

    @p_2("v2/chats/{actor_id}/steps/back")
    fun stepChatBack(@s("actor_id") actorId: Long): u<SingleDataResponse<ChatActiveStep>>

    @o_2("v2/chats/{actor_id}/steps/{step_id}")
    fun submitChatStep(
        @s("actor_id") actorId: Long,
        @s("step_id") stepId: String,
        @a_2 stepAnswer: StepAnswer
    ): u<SingleDataResponse<ChatActiveStep>>

    @o_2("file/new")
    fun createFile(
        @a_2 body: FileNewBody
    ): u<FileNewResponse>

    @o_2("push/subscribe")
    @k_2("UNSAFE_RETRY:1")
    fun subscribePush(@a_2 request: RegisterPushRequest): bw.b_2

    @o_2("push/mute")
    @k_2("UNSAFE_RETRY:1")
    fun muteNotifications(@a_2 request: MuteNotificationsRequest): bw.b_2

    @p_2("shop/addresses/{address_id}")
    @k_2("UNSAFE_RETRY:1")
    fun updateShopAddress(
        @s("address_id") addressId: Int,
        @a_2 request: UpdateShopAddress
    ): bw.b_2

    @o_2("shop/addresses")
    @k_2("UNSAFE_RETRY:1")
    fun addShopAddress(@a_2 request: UpdateShopAddress): bw.b_2

    /**
     * Cart reads and writes share the same three 15000 timeout entries. Adding an item and
     * updating an amount also carry UNSAFE_RETRY:1, while deleteShopCartItem and getShopCart do
     * not. Keep these lists in step when changing one cart call.
     */
    @p_2("shop/cart")
    @k_2(
        "CONNECT_TIMEOUT:15000",
        "READ_TIMEOUT:15000",
        "WRITE_TIMEOUT:15000",
        "UNSAFE_RETRY:1"
    )
    fun updateShopCartAmount(@a_2 request: UpdateCartProductAmount): bw.b_2

    @o_2("shop/cart")
    @k_2(
        "CONNECT_TIMEOUT:15000",
        "READ_TIMEOUT:15000",
        "WRITE_TIMEOUT:15000",
        "UNSAFE_RETRY:1"
    )
    fun addToShopCart(@a_2 request: AddProductToCart): bw.b_2

    @r30.b_2("shop/cart/{cart_item_id}")
    @k_2(
        "CONNECT_TIMEOUT:15000",
        "READ_TIMEOUT:15000",
        "WRITE_TIMEOUT:15000"
    )
    fun deleteShopCartItem(@s("cart_item_id") cartItemId: Int): bw.b_2

    @f_2("shop/cart")
    @k_2(
        "CONNECT_TIMEOUT:15000",
        "READ_TIMEOUT:15000",
        "WRITE_TIMEOUT:15000"
    )
    fun getShopCart(): u<CartState>

    @o_2("shop/login")
    @k_2("UNSAFE_RETRY:1")
    fun loginShop(@a_2 loginToShop: LoginToShop): bw.b_2

    @f_2("shop/payment-method")
    fun getShopPaymentMethod(): u<GssPaymentMethod>

    @f_2("shop/countries")
    fun getShopCountries(): u<List<Address.Country>>

    @f_2("shop/countries/{country_id}/cities")
    fun getShopCities(
        @s("country_id") countryId: Int
    ): u<List<Address.City>>

    @f_2("shop/countries/{country_id}/cities/{city_id}/districts")
    fun getShopDistricts(
        @s("country_id") countryId: Int,
        @s("city_id") cityId: Int
    ): u<List<Address.District>>

    @k_2("UNSAFE_RETRY:1")
    @p_2("shop/cart/use-discount")
    fun applyShopDiscount(@a_2 discountCode: DiscountCode): bw.b_2

    @k_2("UNSAFE_RETRY:1")
    @p_2("shop/cart/remove-discount")
    fun removeShopDiscount(): bw.b_2

    @f_2("shop/order_items")
    fun getShopOrderItems(): u<List<WardrobeItem>>

    @r30.b_2("shop/order_items/{item_id}")
    fun deleteShopOrderItem(@s("item_id") itemId: Int): bw.b_2

    /**
     * The fixed segment special_premium sits where getShopCategoryProducts puts category_id. That
     * method takes an Int, so this path has to stay a literal rather than go through it.
     */
    @f_2("shop/categories/special_premium/products")
    fun getSpecialPremiumProducts(): u<List<ProductInfo>>

    @f_2("shop/categories/{category_id}/products")
    fun getShopCategoryProducts(
        @s("category_id") categoryId: Int
    ): u<List<ProductInfo>>

    @f_2("shop/categories")
    fun getShopCategories(): u<List<ShopCategory>>

    @f_2("shop/products/{product_id}")
    fun getShopProduct(@s("product_id") productId: Int): u<Product>

    /**
     * Each timeout entry here is 30000, twice the 15000 used by the other cart calls.
     * finalizeShopCheckout3d, the following step by name, carries no timeout entries at all.
     */
    @o_2("shop/checkout3d")
    @k_2(
        "CONNECT_TIMEOUT:30000",
        "READ_TIMEOUT:30000",
        "WRITE_TIMEOUT:30000"
    )
    fun checkoutShop3d(@a_2 request: DoShopPurchase): u<Secure3DInfo>

    @o_2("shop/finalize-checkout3d")
    fun finalizeShopCheckout3d(@a_2 request: FinalizePurchase3DRequest): bw.b_2

    @f_2("shop/shipping-methods/{address_id}")
    fun getShippingMethods(@s("address_id") addressId: Int): u<List<ShippingMethod>>

    @f_2("shop/addresses")
    fun getShopAddresses(): u<List<Address>>

    /**
     * This call shares the 30000 timeouts of checkoutShop3d but also carries UNSAFE_RETRY:1, which
     * checkoutShop3d does not.
     */
    @o_2("shop/cart/finalize")
    @k_2(
        "CONNECT_TIMEOUT:30000",
        "READ_TIMEOUT:30000",
        "WRITE_TIMEOUT:30000",
        "UNSAFE_RETRY:1"
    )
    fun finalizeShopCart(@a_2 request: FinalizeCartChanges): u<CartState>

    @r30.b_2("shop/addresses/{address_id}")
    fun deleteShopAddress(@s("address_id") addressId: Int): bw.b_2

    @f_2("shop/user_status")
    fun getShopUserStatus(): u<GSSLoginState>

    /**
     * createTopic has no UNSAFE_RETRY entry, while updateTopic and deleteTopic below both carry
     * UNSAFE_RETRY:1. createArticle follows the same split against its update and delete.
     */
    @o_2("feed/topics")
    fun createTopic(@a_2 request: TopicRequest): u<Feed>

    @r30.b_2("feed/topics/{id}")
    @k_2("UNSAFE_RETRY:1")
    fun deleteTopic(@s("id") id: Long): bw.b_2

    @p_2("feed/topics/{id}")
    @k_2("UNSAFE_RETRY:1")
    fun updateTopic(
        @s("id") id: Long,
        @a_2 request: TopicRequest
    ): u<Feed>

    @o_2("feed/articles")
    fun createArticle(@a_2 articleRequest: ArticleRequest): u<Feed>

    @p_2("feed/articles/{id}")
    @k_2("UNSAFE_RETRY:1")
    fun updateArticle(
        @s("id") id: Long,
        @a_2 articleRequest: ArticleRequest
    ): u<Feed>

    @r30.b_2("feed/articles/{id}")
    @k_2("UNSAFE_RETRY:1")
    fun deleteArticle(@s("id") id: Long): bw.b_2

    @r30.b_2("feed/{resource_type}/{resource_id}/comments/{id}")
    @k_2("UNSAFE_RETRY:1")
    fun deleteComment(
        @s("resource_type") ownerType: Type,
        @s("resource_id") ownerId: Long,
        @s("id") id: Long
    ): bw.b_2

    /**
     * The parameter is named genderFilter, but its value is sent as team_slug_filter, the same key
     * the other basketball calls use.
     */
    @f_2("basketball/matches/results")
    fun getBasketballMatchResults(@t_2("team_slug_filter") genderFilter: String): u<List<MatchResult>>

    @f_2("basketball/rankings")
    fun getBasketballRankings(@t_2("team_slug_filter") filter: String): u<List<BasketballTableEntry>>

    /**
     * limit is a plain Int with no bound checked here.
     */
    @f_2("basketball/matches")
    fun getBasketballMatches(
        @t_2("limit") limit: Int,
        @t_2("team_slug_filter") filter: String
    ): u<List<Match>>
}
