package app.match

import ads.WebViewAdContent
import analytics2.ViewEvent
import android.app.Application
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.distinctUntilChanged
import com.ajansnaber.goztepe.R
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.math.max
import app.livedata.single.SingleLiveEvent
import app.converters.NotificationChannelType
import app.sdk.SdkApi
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Starting11
import se.velrivik.pitch.model.entities.match.MatchLineupData
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.miveTix.MiveTixPrediction
import se.velrivik.pitch.model.entities.miveTix.MiveTixUserRank
import se.velrivik.pitch.model.entities.social.ManOfTheMatch
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.model.entities.starting11.Starting11Formation
import se.velrivik.pitch.model.entities.starting11.leaderboards.LeaderboardsComment
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11CommentState
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11LineupType
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.HalfTime
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.MatchPenalties
import se.velrivik.pitch.model.entities.statssdk.MatchStatProgress
import se.velrivik.pitch.model.entities.statssdk.toStatProgressItem
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.CombinedLiveData
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.FlowableLiveData
import se.velrivik.pitch.utils.ObservableLiveData
import se.velrivik.pitch.utils.SubscriptionLiveData
import se.velrivik.pitch.utils.TabItem
import se.velrivik.pitch.utils.TeamConfig
import se.velrivik.pitch.utils.combineLiveData
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.skipNulls
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.toSubscriptionLiveData
import app.state.EmptyState
import app.state.LoadingState
import app.network.ConnectionState
import app.network.NetworkMonitor
import app.state.NullState
import state.ScreenState
import app.state.ViewState
import app.events.MatchDetails
import app.events.MatchEvent2
import app.events.Period
import app.events.Statistics
import app.events.Wdl
import io.reactivex.android.schedulers.AndroidSchedulers
import usecase.PageAdUseCase

/**
 * Holds the match screen's state as LiveData and Rx subjects. Raw inputs such as comments,
 * questions, Starting 11 data and predictions are merged by CombinedFeedLiveData through buildFeed
 * into one feed, which clubFeed and supporterComments then split by item type.
 */
class MatchDetailViewModel2(app: Application) : ComponentDelegatingApplication(app) {
    /**
     * Read by getCommentPosition; while no feed item is a Comment with this id, that lookup
     * returns null.
     */
    var selectedCommentId: Long? = null
    /**
     * Read by getManOfTheMatchPosition in the same way as selectedCommentId.
     */
    var selectedManOfTheMatchId: Long? = null
    /**
     * Set once in init from networkClient.api. Together with match, it drives matchIdAndSdkApi.
     */
    val sdkApi: MutableLiveData<SdkApi> = MutableLiveData()
    @JvmField
    val matchDetails: MutableLiveData<MatchDetails> = MutableLiveData()
    /**
     * The single input for totalShots, and one of the two inputs for statProgress.
     */
    @JvmField
    val statistics: MutableLiveData<Statistics> = MutableLiveData()
    @JvmField
    val headerTitle: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val headerSubtitle: MutableLiveData<String> = MutableLiveData()
    /**
     * Filled by fetchLineups through postValue, so it may be written from a background coroutine.
     */
    val lineupData: MutableLiveData<MatchLineupData> = MutableLiveData()
    @JvmField
    val wdl: MutableLiveData<List<Wdl>> = MutableLiveData()
    @JvmField
    val totalShots: LiveData<List<Int>>
    @JvmField
    val statProgress: CombinedLiveData<Statistics, List<Int>, MatchStatProgress>
    @JvmField
    val secondaryWdl: MutableLiveData<List<Wdl>> = MutableLiveData()
    /**
     * A BehaviorSubject, so a late subscriber such as match's LiveData still gets the latest
     * match. Nulls are dropped on the way to match.
     */
    val matchSubject: BehaviorSubject<Match> = BehaviorSubject.create()
    @JvmField
    val match: LiveData<Match>
    val screenStateSubject: BehaviorSubject<ScreenState>
    /**
     * Backed by screenStateSubject, which starts with a default ScreenState, so observers always
     * get a first value.
     */
    val screenState: ObservableLiveData<ScreenState>
    val openTabEvent: SingleLiveEvent<MatchTab> = SingleLiveEvent()
    /**
     * Read in init to set up the starting11Enabled and userPrediction observations, and again
     * inside the empty-state lambdas on every emission. Changing it after construction therefore
     * affects only the canComment checks, not the observations already created.
     */
    @Volatile
    var apiVariant: String = TeamConfig.apiVariant()
    val comments: MutableLiveData<List<Comment>> = MutableLiveData()
    val questions: MutableLiveData<List<Question>> = MutableLiveData()
    val quizQuestions: MutableLiveData<List<Question>> = MutableLiveData()
    val starting11: MutableLiveData<Starting11> = MutableLiveData()
    val starting11Visible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * starting11CommentState and buildFeed read it through the alias leaderboard.
     */
    val leaderboardEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * The same object as leaderboardEvent, so posting through either name reaches the same
     * observers.
     */
    val leaderboard: SingleLiveEvent<Boolean> = leaderboardEvent
    val starting11Active: MutableLiveData<Boolean> = MutableLiveData()
    val starting11Enabled: ObservableLiveData<Boolean>
    /**
     * True only when starting11Active and starting11Enabled are both true. It is recomputed
     * whenever either one changes.
     */
    val showStarting11Rank: MediatorLiveData<Boolean>
    val starting11CommentState: LiveData<Starting11CommentState>
    val starting11MatchScore: SingleLiveEvent<Int> = SingleLiveEvent()
    /**
     * The user's Starting 11 rank; buildFeed shows it only when showStarting11Rank and the comment
     * state's showAtAll are both true.
     */
    val starting11UserRank: FlowableLiveData<Starting11UserRank>
    val starting11PointsText: LiveData<SpannableString>
    val userPrediction: ObservableLiveData<Boolean>
    val predictionData: MutableLiveData<MiveTixPrediction> = MutableLiveData()
    /**
     * The same instance as predictionData, so a value set here reaches the feed through
     * CombinedFeedLiveData.
     */
    val prediction: MutableLiveData<MiveTixPrediction> = predictionData
    val predictorUserRank: MutableLiveData<MiveTixUserRank> = MutableLiveData()
    /**
     * The signed-in user's score prediction for this match; null until one is loaded or made. Same
     * instance as predictionData, so a loaded or confirmed prediction shows in the club feed.
     */
    val scorePrediction: MutableLiveData<MiveTixPrediction> = predictionData
    /**
     * Starts on the club tab. matchTabState listens to it once that lazy value is first read.
     */
    val selectedTab: MutableLiveData<MatchTab> = MutableLiveData(MatchTab.CLUB_COMMENTS)
    val tabs: MutableLiveData<List<MatchTab>> = MutableLiveData()
    /** The tabs the pager shows: a poll's [tabs] that changed none of them sets no new pager adapter. */
    val availableTabs: LiveData<List<MatchTab>> = tabs.distinctUntilChanged()
    val actionEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val webUrl: LiveData<String>
    val listEvent: SingleLiveEvent<List<*>> = SingleLiveEvent()
    val matchNotificationsEnabled: LiveData<Boolean>
    /**
     * Rebuilt from the current inputs each time any of its nine sources changes. clubFeed and
     * supporterComments are derived from it.
     */
    val feed: CombinedFeedLiveData
    @JvmField
    val clubFeed: LiveData<List<Any>>
    @JvmField
    val supporterComments: LiveData<List<Any>>
    @JvmField
    val clubFeedViewState: LiveData<ViewState>
    @JvmField
    val supporterCommentsViewState: LiveData<ViewState>
    /**
     * Starts as false. refreshing emits only when the value actually changes.
     */
    val refreshSubject: BehaviorSubject<Boolean>
    val refreshing: ObservableLiveData<Boolean>
    /**
     * A PublishSubject, so an error raised before anyone subscribes is not replayed.
     */
    val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
    val signalEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val expandedState: MutableLiveData<Boolean> = MutableLiveData(false)
    val topAd: MutableLiveData<WebViewAdContent.WebViewAd> = MutableLiveData()
    @JvmField
    val bottomAd: MutableLiveData<WebViewAdContent.WebViewAd> = MutableLiveData()
    /**
     * Lazy, so its two sources are attached only when the value is first read, for example by
     * commentsHidden.
     */
    val matchTabState: Lazy<MediatorLiveData<Boolean>>
    val topBanner: MutableLiveData<AdBanner> = MutableLiveData()
    val bottomBanner: MutableLiveData<AdBanner> = MutableLiveData()
    val openQuizEvent: SingleLiveEvent<Quiz> = SingleLiveEvent()
    /**
     * Drops repeated quizzes and Quiz.DUMMY_QUIZ before they reach observers.
     */
    val availableQuiz: SubscriptionLiveData<Quiz>
    val starting11Completed: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val starting11Formation: SingleLiveEvent<Starting11Formation> = SingleLiveEvent()
    val starting11ScoreText: SingleLiveEvent<Spannable> = SingleLiveEvent()
    val reloadEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Both headToHead (the same instance) and the filtered keyEvents are derived from it.
     */
    val matchEvents: MutableLiveData<List<Any>> = MutableLiveData()
    /** The events tab's list (PreMatchStatsBinding's headToHeadList): the match's events. */
    @JvmField
    val headToHead: LiveData<List<Any>> = matchEvents
    val keyEvents: LiveData<List<Any>?>
    /**
     * Emits the match's externalId paired with the API only once both are known.
     */
    val matchIdAndSdkApi: MediatorLiveData<Pair<Long, SdkApi>>
    /** The match screen's state: loading until the match comes (NullState), or the error that stopped it. */
    val loadState: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(LoadingState())
    val matchResult: MutableLiveData<Match?> = MutableLiveData()
    val matchError: MutableLiveData<Throwable?> = MutableLiveData()
    /** The card event names of the live match (null when live data is off). */
    val matchCardEvents: MutableLiveData<List<String>?> = MutableLiveData()
    val isConnected: MutableLiveData<Boolean> = MutableLiveData()
    /** The mute item shows while the match's notifications are on, the unmute item while they are off. */
    val notificationsMuted: LiveData<Boolean> by lazy { matchNotificationsEnabled.map { !it } }
    val headerHeight: MutableLiveData<Int> = MutableLiveData()
    val deepLinkTab: SingleLiveEvent<Void?> = SingleLiveEvent()
    val shareEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    /** True while a comment is on its way; a second one is not sent meanwhile. */
    val sendingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val isSending: LiveData<Boolean> = sendingSubject.toLiveData()
    /**
     * The first value is LoadingState, because loadState is created with that default.
     */
    val loadStateData: LiveData<ViewState> = loadState.toLiveData()
    /** The comment bar hides where the selected tab allows no comments. */
    val commentsHidden: LiveData<Boolean> by lazy { matchTabState.value.map { !it } }
    /** The bottom ad's container hides while there is no bottom ad. */
    val bottomAdHidden: LiveData<Boolean> = bottomAd.map { it == null }
    /** Loads the match's odds ads into topAd (the header) and bottomAd (the odds tab). */
    val adLoader = PageAdUseCase(imageLoader)
    /** A poll pushed on the polls channel, also put on top of [questions] (AddPollRunnable). */
    val pollLiveData: MutableLiveData<List<Question>> = MutableLiveData()
    /** The comments as they were before the socket's last new comment (EnvelopeHandler). */
    val previousComments: MutableLiveData<List<Comment>> = MutableLiveData()
    /** True while the match's data is being fetched (PostTrueAction). */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The network's latest state; before the first check it counts as connecting. */
    fun connectionState(): ConnectionState = NetworkMonitor.connectionSubject.value ?: ConnectionState.CONNECTING

    /**
     * Order matters in this block. Each derived LiveData must be built after its sources: match
     * comes before starting11CommentState, webUrl and matchIdAndSdkApi, and the rank,
     * comment-state and enabled fields come before feed. CombinedFeedLiveData attaches all of
     * those sources in its constructor, and a source not yet assigned would be passed to addSource
     * as null.
     */
    init {
        // The match data (events, statistics, lineups) comes from the component's statistics client.
        sdkApi.value = networkClient.api
        // Gives [home, away] shot totals, with a missing sum counted as 0. For example, on-goal
        // [5, 3] and off-goal [4, null] give [9, 0].
        totalShots = statistics.map { stats ->
            listOf(getTotalShots(stats, 0) ?: 0, getTotalShots(stats, 1) ?: 0)
        }
        // Either input may still be null here, and each missing part becomes a null item in
        // MatchStatProgress.
        statProgress = CombinedLiveData(
            statistics,
            totalShots
        ) { stats, list ->
            MatchStatProgress(
                stats?.ballPossession?.toStatProgressItem(),
                list?.toStatProgressItem(),
                stats?.shotsOnGoal?.toStatProgressItem(),
                stats?.cornerKicks?.toStatProgressItem()
            )
        }
        match = matchSubject.toLiveData().skipNulls()
        screenStateSubject = BehaviorSubject.createDefault(ScreenState())
        screenState = screenStateSubject.toLiveData()

        // Takes the variant from TeamConfig.apiVariant() directly rather than from the apiVariant
        // field. It feeds the last flag of starting11CommentState.
        val userMatches = FlowableLiveData(menuBinder.getMatches(TeamConfig.apiVariant()))
        starting11Enabled = starting11Repository.observeStarting11Enabled(apiVariant).toLiveData()
        // Example: starting11Active true with starting11Enabled not yet known posts false. When
        // enabled later turns true, the second source posts true.
        showStarting11Rank = MediatorLiveData<Boolean>().apply {
            addSource(starting11Active) { active -> postValue(active == true && starting11Enabled.value == true) }
            addSource(starting11Enabled) { enabled -> postValue(enabled == true && starting11Active.value == true) }
        }
        // The fourth flag is true only when the current match's id is among the user's matches. A
        // null match or null list makes it false.
        starting11CommentState = combineLiveData(
            starting11,
            starting11Visible,
            leaderboard,
            match,
            userMatches
        ) { starting, visible, leaderboardVisible, currentMatch, matches ->
            Starting11CommentState(
                starting?.completed == true,
                visible ?: false,
                leaderboardVisible ?: false,
                matches?.any { currentMatch != null && it.id == currentMatch.id } ?: false
            )
        }

        starting11UserRank = FlowableLiveData(starting11Repository.getUserRank())
        // The feed's version of the score text, in the leaderboards colour.
        // loadStarting11MatchScore posts the same score that drives this.
        starting11PointsText = starting11MatchScore.map { matchScore ->
            pointsText(
                app.applicationContext,
                matchScore,
                R.string.s11_your_lineup_points_feed,
                R.color.starting_11_leaderboards_points_text_spannable
            )
        }

        userPrediction = formatter.observePrediction(apiVariant).toLiveData()

        webUrl = match.map { it.webUrl }.skipNulls()
        // True only if the system lets the app post notifications and the signed-in user has
        // subscribed to the MATCH channel. A null user gives false. The system setting is read
        // only when the user flow emits.
        matchNotificationsEnabled = CurrentUser.currentUserFlow.map { user ->
            NotificationManagerCompat.from(appContext).areNotificationsEnabled()
                    && user?.notificationsSubscribedChannels?.contains(NotificationChannelType.MATCH) == true
        }
        feed = CombinedFeedLiveData(this)
        // The club feed keeps questions, club comments, predictions, the leaderboards entry, and
        // either the user rank or the Starting 11 card. Which of the last two depends on
        // leaderboardsEnabled, checked on every emission.
        clubFeed = feed.map { comments ->
            comments.filter { item ->
                item is Question
                        || (item is Comment && item.isClubComment == true)
                        || (if (AppConfig.features.leaderboardsEnabled) item is Starting11UserRank else item is Starting11)
                        || item is MiveTixPrediction
                        || item is LeaderboardsComment
            }
        }
        // A comment whose isClubComment is null counts as a supporter comment here, and it is also
        // left out of clubFeed.
        supporterComments = feed.map { comments ->
            comments.filter { item ->
                item is Comment
                        && item.isClubComment != true
            }
        }
        // The when branch compares by equals, so any empty list matches. Retry is offered only
        // when comments are enabled and the current apiVariant may comment.
        clubFeedViewState = clubFeed.map { comments ->
            when (comments) {
                emptyList<Any>() ->
                    EmptyState(
                        titleResId = R.string.no_comments_yet,
                        isSeen = true,
                        titleColorResId = R.color.white,
                        tint = R.color.empty_view_match_background,
                        isRetryable = when {
                            AppConfig.features.commentsEnabled && AppConfig.commentPermissions.canComment(apiVariant) -> true
                            else -> false
                        }
                    )
                else -> NullState
            }
        }
        // The same rule as the club feed's empty state, with an extra message asking the user to
        // comment first.
        supporterCommentsViewState = supporterComments.map { comments ->
            when (comments) {
                emptyList<Any>() ->
                    EmptyState(
                        titleResId = R.string.no_comments_yet,
                        messageResId = R.string.be_first_to_leave_comment,
                        isSeen = true,
                        titleColorResId = R.color.white,
                        tint = R.color.empty_view_match_background,
                        isRetryable = when {
                            AppConfig.features.commentsEnabled && AppConfig.commentPermissions.canComment(apiVariant) -> true
                            else -> false
                        }
                    )
                else -> NullState
            }
        }
        refreshSubject = BehaviorSubject.createDefault(false)
        // distinctUntilChanged keeps a repeated false or true from emitting again.
        refreshing = refreshSubject.distinctUntilChanged().toLiveData()
        MutableLiveData<Any>()

        // The mediator's value is left to the two handlers, each given the mediator itself: one
        // runs on every new match, the other on every tab change.
        matchTabState = lazy {
            MediatorLiveData<Boolean>().apply {
                val onMatchChanged = CommentsAllowedMapper(this, this@MatchDetailViewModel2)
                addSource(match) { onMatchChanged(it) }
                val onTabChanged = SupporterCommentsVisibility(this, this@MatchDetailViewModel2)
                addSource(selectedTab) { onTabChanged(it) }
            }
        }
        availableQuiz = viewState.quizSubject.distinctUntilChanged()
            .filter { it != Quiz.DUMMY_QUIZ }
            .toSubscriptionLiveData()
        // Keeps only the half-time, penalty, goal and red card events
        keyEvents = matchEvents.map { events ->
            events?.filter { event ->
                (event is HalfTime && event.periodType == Period.Type.FirstHalf)
                        || (event is HalfTime && event.periodType == Period.Type.ExtraTimeFirstHalf)
                        || event is MatchPenalties
                        || event is MatchEvent2.Goal
                        || (event is MatchEvent2.Card
                        && (event.detail == MatchEvent2.Card.CardColor.Red || event.detail == MatchEvent2.Card.CardColor.YellowRed))
            }
        }
        // Whichever of match or sdkApi arrives second triggers the first pair. After that, a
        // change in either one posts a fresh pair.
        matchIdAndSdkApi = MediatorLiveData<Pair<Long, SdkApi>>().apply {
            addSource(match) { currentMatch ->
                val api = sdkApi.value
                if (api != null) {
                    postValue(Pair(currentMatch.externalId, api))
                }
            }
            addSource(sdkApi) { api ->
                val currentMatch = match.value
                if (currentMatch != null) {
                    postValue(Pair(currentMatch.externalId, api))
                }
            }
        }
    }

    // Sum of both shot counters for the team at the given index, or null if one is missing
    fun getTotalShots(statistics: Statistics?, index: Int): Int? {
        // Index 0 and 1 pick the two teams' counters. For example, 5 on target and 4 off target
        // give 9.
        val onTarget = statistics?.shotsOnGoal?.get(index)
        val offTarget = statistics?.shotsOffGoal?.get(index)
        return if (onTarget != null && offTarget != null) offTarget + onTarget else null
    }

    /**
     * Each parameter defaults to the current value of its LiveData, so a caller passes only the
     * input that changed. The result puts the leaderboards entry, then the rank, then the Starting
     * 11 card at the front, followed by the date-sorted comments, questions and quizzes, with the
     * prediction last. For example: [leaderboards, rank, starting11, c1, q1, c2, prediction].
     */
    fun buildFeed(
        comments: List<Comment>? = this.comments.value,
        questions: List<Question>? = this.questions.value,
        quizQuestions: List<Question>? = this.quizQuestions.value,
        startingSource: Starting11? = starting11.value,
        userRankSource: Starting11UserRank? = starting11UserRank.value as Starting11UserRank?,
        completedSource: Boolean? = showStarting11Rank.value,
        commentStateSource: Starting11CommentState? = starting11CommentState.value,
        predictionSource: MiveTixPrediction? = predictionData.value,
        predictorRankSource: MiveTixUserRank? = predictorUserRank.value
    ): ArrayList<Any> =
        ArrayList<Any>().apply {
            comments?.run { addAll(this) }
            questions?.run { addAll(this) }
            quizQuestions?.run { addAll(this) }

            // With zero or one item there is nothing to order, so the sort is skipped.
            if (size > 1) {
                sortWith(CommentDateComparator<Any>())
            }

            // Inserted at index 0, ahead of the sorted comments. The rank and leaderboards entries
            // added later go in front of it.
            startingSource?.run { add(0, this) }
            userRankSource?.run {
                // The rank shows only when the comment state allows it and showStarting11Rank is
                // true; a null for either means it is left out.
                if (commentStateSource?.showAtAll == true && completedSource == true) add(0, this)
            }
            predictionSource?.run {
                // Appended at the end as a copy carrying the current match's home and away badge
                // URLs. With no match loaded, both logos are null.
                add(
                    copy(
                        firstTeamLogo = match.value?.homeTeamBadgeUrl,
                        secondTeamLogo = match.value?.awayTeamBadgeUrl
                    )
                )
            }
            // Added whenever either rank is valid, even if the Starting 11 rank itself was hidden
            // above.
            if (userRankSource?.valid == true || predictorRankSource?.valid == true) {
                add(0, LeaderboardsComment(userRankSource, predictorRankSource))
            }
        }

    /**
     * Returns the index of the first Comment whose id equals selectedCommentId. It returns null
     * when the list has no value or nothing matches. For example, [question, commentA(7),
     * commentB(9)] with id 9 gives 2.
     */
    fun getCommentPosition(comments: LiveData<List<Any>>): Int? {
        return (comments.value ?: return null)
            .find { item ->
                item is Comment && item.id == selectedCommentId
            }
            .run {
                if (this == null) {
                    return null
                }
                comments.value?.indexOf(this)
            }
    }

    /**
     * The same lookup as getCommentPosition, for a ManOfTheMatch item whose id matches
     * selectedManOfTheMatchId.
     */
    fun getManOfTheMatchPosition(comments: LiveData<List<Any>>): Int? {
        return (comments.value ?: return null)
            .find { item ->
                item is ManOfTheMatch && item.id == selectedManOfTheMatchId
            }
            .run {
                if (this == null) {
                    return null
                }
                comments.value?.indexOf(this)
            }
    }

    /** The match's lineups from the statistics client (null unless both teams have one). */
    suspend fun fetchLineups(matchId: Long) {
        // postValue lets this suspend function run off the main thread.
        lineupData.postValue(notifications.getMatchLineupData(matchId))
    }

    /**
     * Kept under the fixed key "get_s11_uid". On success the formation is posted; on error it is
     * only logged as a warning, and nothing is posted.
     */
    fun loadStarting11Formation(matchId: Long, userId: String?, apiVariant: String) {
        putDisposable(
            "get_s11_uid",
            starting11Repository.getFormation(matchId, userId, apiVariant)
                .doOnSuccess { formation -> starting11Formation.postValue(formation) }
                .subscribeBy(onError = { logger().warn.log("onError starting 11 formation $it") })
        )
    }

    /**
     * One score request feeds both starting11MatchScore (and through it starting11PointsText) and
     * starting11ScoreText. The latter uses the lineup type's own description and a plain text
     * colour.
     */
    fun loadStarting11MatchScore(matchId: Long, userId: String?, type: Starting11LineupType) {
        putDisposable(
            "get_s11_match_score",
            starting11Repository.getMatchScore(matchId, userId)
                .doOnSuccess { matchScore ->
                    starting11MatchScore.postValue(matchScore)
                    starting11ScoreText.postValue(
                        pointsText(appContext, matchScore, type.descriptionId, R.color.text_01)
                    )
                }
                .subscribeBy(onError = { logger().warn.log("onError starting 11 match score $it") })
        )
    }

    /**
     * A null comment does nothing. Each request is kept under a key that includes the comment's
     * id.
     */
    fun toggleCommentLike(comment: Comment?) {
        if (comment != null) {
            putDisposable(
                "like#${comment.id}",
                navigator.observeLikeState(comment.id, "comments").subscribeBy(
                    onError = {
                        logger().error.logError("Error while toggle like comment: " + it.message, it)
                    },
                    onSuccess = { likeData ->
                        comment.setLikeData(likeData)
                        logger().info.log("Successfully liked comment")
                        val liked = comment.getLiked().value ?: false
                        val likes = comment.getLikes().value ?: 0L
                        comment.getLiked().postValue(!liked)
                        comment.getLikes().postValue(if (liked) max(0L, likes - 1L) else likes + 1L)
                    }
                )
            )
        }
    }

    fun onPollShared(poll: Poll) {
        // Works on a copy of the list and does nothing when there are no questions. The poll is
        // marked shared and written back at the index that indexOf finds for it.
        val pollList = ArrayList(questions.value ?: return).apply { poll.setShared(); set(indexOf(poll), poll) }
        questions.postValue(pollList)
    }

    fun updateStarting11Completed() {
        // Posts null when no Starting 11 has been loaded.
        starting11Completed.value = starting11.value?.completed
    }

    /**
     * The result is observed on the main thread before setLikeData runs. An error is only logged.
     */
    fun loadCommentLikeState(comment: Comment) {
        putDisposable(
            "likeState${comment.id}",
            navigator.loadLikeState(comment.id, "comments").observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = { logger().warn.log("onError like status $it") },
                onSuccess = { likeData -> comment.setLikeData(likeData) }
            )
        )
    }

    /**
     * @param title title is optional
     * @param icon icon is optional
     */
    enum class MatchTab(val deepLinkId: String?, @StringRes val title: Int?, @DrawableRes val icon: Int?, val analyticsViewEvent: ViewEvent?) {
        /**
         * A null deepLinkId, title or icon means the tab has none. toMatchTab then shows an empty
         * title or no icon.
         */
        CLUB_COMMENTS("CLUB", R.string.match_club_tab, R.drawable.team_tab_feed_icon, ViewEvent.MatchFeedView),
        WEB_VIEW(null, R.string.match_match_centre_tab, R.drawable.team_tab_webview_icon, null),
        SUPPORTER_COMMENTS("USER", R.string.match_fans_tab, R.drawable.team_tab_comments_icon, ViewEvent.MatchCommentsView),
        ODDS(null, R.string.match_odds_tab, null, null),
        EVENTS("EVENTS", null, R.drawable.team_tab_events_icon, ViewEvent.MatchEventsView),
        STATISTICS("STATS", null, R.drawable.team_tab_stats_icon, ViewEvent.MatchStatsView),
        LINEUPS(null, null, R.drawable.team_tab_lineups_icon, ViewEvent.MatchLineupsView);

        /**
         * Turns the tab into a TabItem with its title text and drawable resolved from the given
         * context.
         */
        fun toMatchTab(context: Context) =
                TabItem(
                    null,
                    title?.let { context.getString(it) } ?: "",
                    icon?.let { AppCompatResources.getDrawable(context, it) }
                )
    }

    /**
     * Each source passes only its new value, and buildFeed fills the rest from the view model's
     * current values. Because postValue is used, several changes in quick succession may reach
     * observers as just the last posted feed.
     */
    class CombinedFeedLiveData(viewModel: MatchDetailViewModel2) : MediatorLiveData<List<Any>>() {
        init {
            addSource(viewModel.comments) { comments ->
                postValue(viewModel.buildFeed(comments = comments))
            }
            addSource(viewModel.questions) { questions ->
                postValue(viewModel.buildFeed(questions = questions))
            }
            addSource(viewModel.quizQuestions) { quizQuestions ->
                postValue(viewModel.buildFeed(quizQuestions = quizQuestions))
            }
            addSource(viewModel.starting11) { starting11Source ->
                postValue(viewModel.buildFeed(startingSource = starting11Source))
            }
            // The rank source's value is cast to Starting11UserRank before it is passed on.
            addSource(viewModel.starting11UserRank) { rankSource ->
                postValue(viewModel.buildFeed(userRankSource = rankSource as Starting11UserRank?))
            }
            addSource(viewModel.showStarting11Rank) { completedSource ->
                postValue(viewModel.buildFeed(completedSource = completedSource))
            }
            addSource(viewModel.starting11CommentState) { commentSource ->
                postValue(viewModel.buildFeed(commentStateSource = commentSource))
            }
            addSource(viewModel.predictionData) { predictionSource ->
                postValue(viewModel.buildFeed(predictionSource = predictionSource))
            }
            addSource(viewModel.predictorUserRank) { predictorRankSource ->
                postValue(viewModel.buildFeed(predictorRankSource = predictorRankSource))
            }
        }
    }
}

/**
 * The text resource with the score put in, the score's digits drawn in the colour; for example
 * "Your lineup: 12 points" with 12 coloured.
 */
private fun pointsText(context: Context, score: Int, @StringRes textRes: Int, @ColorRes colorRes: Int): SpannableString {
    // The score's digits are searched for in the formatted text, and the span covers only their
    // first occurrence.
    val number = score.toString()
    val text = context.getString(textRes, number)
    val start = text.indexOf(number)
    return SpannableString(text).apply {
        // When the string resource does not contain the score, start is -1 and the text is
        // returned without colour.
        if (start >= 0) {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, start + number.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
