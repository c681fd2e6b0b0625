/*
 * Holds one list of one-way mappers between the network entities (Feed, StoryCollection, Match,
 * Player, Series) and the local model types, plus an identity mapper for LocalLike. Each entry
 * declares its input and output classes and a canHandle that is a plain `is` check on the input
 * class. map then converts through constructor calls, toFeed or toLocalSeries. Several entries
 * accept the same input type: Feed has two, Match three and Player two, so a caller needs both the
 * input and the wanted output class to pick one. Wrapped values read through .value get false or 0
 * defaults on the way in, and the match mappers turn missing local strings and lists into empty
 * ones on the way out, so a round trip need not return identical values.
 */
package app.converters

import app.feed.model.FeedWithLikes
import app.feed.model.LocalBasketballMatch
import app.feed.model.LocalFeed
import app.feed.model.LocalLike
import app.feed.model.LocalMatch
import app.feed.model.LocalPlayer
import app.feed.model.LocalSeries
import app.feed.model.LocalStoryCollection
import app.feed.model.LocalStoryCollectionWithItems
import app.feed.model.LocalStoryItem
import app.feed.model.LocalStoryItemOrderComparator
import app.feed.model.LocalTopic
import app.feed.model.LocalWomenMatch
import app.feed.model.LocalWomenPlayer
import app.feed.model.TopicWithLikes
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.series.Series
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.story.StoryStatus
import se.velrivik.pitch.model.entities.team.Match
import java.util.Date

// Mappers between API entities and their locally stored counterparts, in both directions.
object ConverterRegistry {

  /**
   * The list order is the only ordering among the entries, so any lookup that stops at the first
   * entry accepting an input depends on it. For example, of the three entries accepting a Match,
   * the Match-to-LocalMatch one comes first.
   */
  val converters = listOf(object : ResponseMapper<Feed,LocalFeed> {

    // The class this entry produces. Since canHandle only looks at the input, this and inputType
    // are what tell apart entries that accept the same object.
    override val outputType = LocalFeed::class

    override val inputType = Feed::class

    // The whole conversion is left to the LocalFeed constructor that takes a Feed; let adds
    // nothing beyond passing the input along.
    override fun map(input: Feed) = input.let { LocalFeed(it) }

    // True for any Feed, subclasses included, because `is` matches subtypes. The
    // Feed-to-LocalTopic entry gives the same answer for the same object.
    override fun canHandle(input: Any?): Boolean = input is Feed
  }, object : ResponseMapper<LocalFeed,Feed> {

    override val outputType = Feed::class

    override val inputType = LocalFeed::class

    // Rebuilding the Feed is left to LocalFeed.toFeed(). No like data is attached here; that happens
    // only in the FeedWithLikes mapper.
    override fun map(input: LocalFeed) = input.let { it.toFeed() }

    override fun canHandle(input: Any?): Boolean = input is LocalFeed
  }, object : ResponseMapper<FeedWithLikes,Feed> {

    override val outputType = Feed::class

    override val inputType = FeedWithLikes::class

    // toFeed builds the Feed first, then apply sets likeData only when localLike is non-null. With
    // no like row, likeData keeps whatever toFeed left in it. The lambda's input shadows the
    // method parameter but refers to the same object.
    override fun map(input: FeedWithLikes) = input.let {  input -> input.localFeed.toFeed().apply { input.localLike?.let { like -> likeData = like } } }

    override fun canHandle(input: Any?): Boolean = input is FeedWithLikes
  }, object : ResponseMapper<Feed,LocalTopic> {

    override val outputType = LocalTopic::class

    override val inputType = Feed::class

    // The arguments are positional, so each line must stay in the slot LocalTopic expects. The two
    // date lines fall back on each other: with insertedAt null and createdAt set to D, both slots
    // get D, and both stay null only when both sources are null. Liked, likes, comment count and
    // views default to false or 0, while title and text pass through possibly null.
    override fun map(input: Feed) = input.let { LocalTopic(
        it.id,
        (it.insertedAt as Date? ?: it.createdAt),
        (it.createdAt as Date? ?: it.insertedAt),
        it.liked.value ?: false,
        it.likes.value ?: 0,
        it.commentsCount.value ?: 0,
        it.title.value,
        it.text.value,
        it.views.value ?: 0,
        it.commented,
        it.isPremium,
        it.duration,
        it.type,
        it.mImages,
        it.mLatestComments,
        it.user
      )
    }

    // Accepts exactly the inputs the Feed-to-LocalFeed entry accepts; only outputType separates
    // the two.
    override fun canHandle(input: Any?): Boolean = input is Feed
  }, object : ResponseMapper<LocalTopic,Feed> {

    override val outputType = Feed::class

    override val inputType = LocalTopic::class

    // Unlike the TopicWithLikes entry, no likeData is attached, so the result holds only what
    // LocalTopic.toFeed sets.
    override fun map(input: LocalTopic) = input.toFeed()

    override fun canHandle(input: Any?): Boolean = input is LocalTopic
  }, object : ResponseMapper<TopicWithLikes,Feed> {

    override val outputType = Feed::class

    override val inputType = TopicWithLikes::class

    // Same shape as the FeedWithLikes entry: the topic is rebuilt first, and the like is copied
    // onto likeData only when present.
    override fun map(input: TopicWithLikes) = input.let {  input -> input.localTopic.toFeed().apply { input.localLike?.let { like -> likeData = like } } }

    override fun canHandle(input: Any?): Boolean = input is TopicWithLikes
  }, object : ResponseMapper<StoryCollection,LocalStoryCollectionWithItems> {

    override val outputType = LocalStoryCollectionWithItems::class

    override val inputType = StoryCollection::class

    // Builds the collection row and all its item rows in one pass. Each item is given the
    // collection's own id as its parent id and its list position as index, so items [a, b, c] are
    // stored with 0, 1 and 2. The collection title passes through possibly null, while a missing
    // item title becomes "". The other wrapped values default to false or 0.
    override fun map(input: StoryCollection) = input.let {  input -> LocalStoryCollectionWithItems(
        LocalStoryCollection(
          input.id,
          input.insertedAt,
          input.updatedAt,
          input.liked.value ?: false,
          input.likes.value ?: 0,
          input.title.value,
          input.duration,
          input.views.value ?: 0,
          input.viewed.value ?: false,
          input.teamId,
          input.commented,
          input.storageId,
          input.status
        ),
          // The item's index is stored so the original order can be restored later.
          input.items.mapIndexed { index, story ->
            LocalStoryItem(
          story.id,
          input.id,
          story.insertedAt,
          story.createdAt,
          story.liked.value ?: false,
          story.likes.value ?: 0,
          story.orientation,
          story.playlistUrl,
          story.smallThumbnailUrl,
          story.largeThumbnailUrl,
          story.type,
          story.mLatestComments,
          story.commentsCount.value ?: 0,
          story.title.value ?: "",
          story.duration,
          story.views.value ?: 0,
          story.viewed.value ?: false,
          story.teamId,
          story.commented,
          story.storageId,
          story.isPremium,
          story.storyStatus,
          story.mLive,
          story.socketChannel,
          index,
          story.promoLink,
          story.promoTitle,
          story.promoSubtitle
          )
          }
        ) }

    override fun canHandle(input: Any?): Boolean = input is StoryCollection
  }, object : ResponseMapper<LocalStoryCollectionWithItems,StoryCollection> {

    override val outputType = StoryCollection::class

    override val inputType = LocalStoryCollectionWithItems::class

    // The stored fields are read back without defaults, because the forward mapping already
    // replaced nulls with false or 0. Items go through LocalStoryItemOrderComparator before
    // conversion, so the output order comes from that comparator and not from the order in which
    // localStoryItems arrived. Only status and items are passed by name; the rest is positional.
    override fun map(input: LocalStoryCollectionWithItems) = input.let {  input -> StoryCollection(
        input.localStoryCollection.id,
        input.localStoryCollection.insertedAt,
        input.localStoryCollection.updatedAt,
        input.localStoryCollection.mLiked,
        input.localStoryCollection.mLikes,
        input.localStoryCollection.mTitle,
        input.localStoryCollection.duration,
        input.localStoryCollection.mViews,
        input.localStoryCollection.mViewed,
        input.localStoryCollection.teamId,
        input.localStoryCollection.commented,
        input.localStoryCollection.storageId,
        status = input.localStoryCollection.status,
        items = input.localStoryItems
          .sortedWith(LocalStoryItemOrderComparator())
          .map {
            // StoryItem takes promoLink, promoTitle and promoSubtitle straight after the title,
            // whereas LocalStoryItem takes them last, so these lines cannot be copied between the
            // two calls as a block. A null matchStatus is read back as StoryStatus.READY, and
            // storyCollectionId is passed by name.
            StoryItem(
            it.storyItemId,
            it.insertedAt,
            it.createdAt,
            it.mLiked,
            it.mLikes,
            it.orientation,
            it.playlistUrl,
            it.smallThumbnailUrl,
            it.largeThumbnailUrl,
            it.type,
            it.mLatestComments,
            it.mCommentsCount,
            it.mTitle,
            it.promoLink,
            it.promoTitle,
            it.promoSubtitle,
            it.duration,
            it.mViews,
            it.mViewed,
            it.teamId,
            it.commented,
            it.storageId,
            it.isPremium,
            it.matchStatus ?: StoryStatus.READY,
            it.mLive,
            it.socketChannel,
            storyCollectionId = it.storyCollectionId
          )
          }
      ) }

    override fun canHandle(input: Any?): Boolean = input is LocalStoryCollectionWithItems
  }, object : ResponseMapper<Match,LocalMatch> {

    override val outputType = LocalMatch::class

    override val inputType = Match::class

    // The arguments are positional in LocalMatch's order, with id first. The comment count, liked,
    // likes and views default to 0 or false. latestComments is unwrapped with no default, so a
    // null list is stored as null.
    override fun map(input: Match) = input.let { LocalMatch(
        it.id,
        it.awayTeam,
        it.awayTeamBadgeUrl,
        it.awayTeamLogoUrl,
        it.awayTeamName,
        it.awayTeamScore,
        it.commentsCount.value ?: 0,
        it.home,
        it.homeTeam,
        it.homeTeamBadgeUrl,
        it.homeTeamLogoUrl,
        it.homeTeamName,
        it.homeTeamScore,
        it.insertedAt,
        it.isCommented,
        it.kickoffAt,
        it.latestComments.value,
        it.liked.value ?: false,
        it.likes.value ?: 0,
        it.matchTimeMins,
        it.pinned,
        it.result,
        it.score,
        it.stadiumBackgroundUrl,
        it.stadiumName,
        it.matchStatus,
        it.statusDetail,
        it.teamId,
        it.tournamentName,
        it.type,
        it.views.value ?: 0,
        it.attachedLivestream,
        it.externalId
      )
    }

    // The basketball and women's entries below return true for the same Match objects; outputType
    // picks among the three.
    override fun canHandle(input: Any?): Boolean = input is Match
  }, object : ResponseMapper<LocalMatch,Match> {

    override val outputType = Match::class

    override val inputType = LocalMatch::class

    // Named arguments, so the order of these lines does not matter. A null latestComments becomes
    // an empty list, and a null stadiumBackgroundUrl, stadiumName or tournamentName becomes "", so
    // a Match with a null stadiumName comes back from a LocalMatch round trip with "". competition
    // and tournamentCalendar are not passed and take whatever defaults Match declares.
    override fun map(input: LocalMatch) = input.let {  input -> Match(
        awayTeam = input.awayTeam,
        awayTeamBadgeUrl = input.awayTeamBadgeUrl,
        awayTeamLogoUrl = input.awayTeamLogoUrl,
        awayTeamName = input.awayTeamName,
        awayTeamScore = input.awayTeamScore,
        commentsCount = input.mCommentsCount,
        home = input.home,
        homeTeam = input.homeTeam,
        homeTeamBadgeUrl = input.homeTeamBadgeUrl,
        homeTeamLogoUrl = input.homeTeamLogoUrl,
        homeTeamName = input.homeTeamName,
        homeTeamScore = input.homeTeamScore,
        id = input.id,
        insertedAt = input.insertedAt,
        isCommented = input.isCommented,
        kickoffAt = input.kickoffAt,
        latestComments = input.mLatestComments ?: emptyList(),
        liked = input.mLiked,
        likes = input.mLikes,
        matchTimeMins = input.matchTimeMins,
        pinned = input.pinned,
        result = input.result,
        score = input.score,
        stadiumBackgroundUrl = input.stadiumBackgroundUrl ?: "",
        stadiumName = input.stadiumName ?: "",
        matchStatus = input.matchStatus,
        statusDetail = input.statusDetail,
        teamId = input.teamId,
        tournamentName = input.tournamentName ?: "",
        type = input.type,
        views = input.mViews,
        attachedLivestream = input.attachedLivestream,
        externalId = input.externalId
      )
    }

    override fun canHandle(input: Any?): Boolean = input is LocalMatch
  }, object : ResponseMapper<Player,LocalPlayer> {

    override val outputType = LocalPlayer::class

    override val inputType = Player::class

    // The API's mLastName goes into the last-name position. LocalPlayer keeps it as
    // mLastName.
    override fun map(input: Player) = input.let { LocalPlayer(
        it.id,
        it.name,
        it.birthday,
        it.teamType,
        it.assists,
        it.doubleYellowCards,
        it.yellowCards,
        it.externalId,
        it.firstName,
        it.gender,
        it.goals,
        it.height,
        it.insertedAt,
        it.mLastName,
        it.lineup,
        it.lineupOrder,
        it.lineupShirtNumber,
        it.matches,
        it.matchesStarting,
        it.minutesPlayed,
        it.nickname,
        it.photoFullUrl,
        it.photoFullUrlCorrected,
        it.photoThumbnailUrl,
        it.position,
        it.preferredFoot,
        it.redCards,
        it.region,
        it.substsInt,
        it.substsOut,
        it.teamId,
        it.updatedAt,
        it.userId,
        it.weight,
        it.minutesPlayedPercent,
        it.startingElevenPercentage,
        it.mvp,
        it.externalPlayerUrl
      )
    }

    // The Player-to-LocalWomenPlayer entry also returns true for the same objects.
    override fun canHandle(input: Any?): Boolean = input is Player
  }, object : ResponseMapper<LocalPlayer,Player> {

    override val outputType = Player::class

    override val inputType = LocalPlayer::class

    // The arguments are positional, and the two constructors order the ids differently. Player
    // takes externalId seventh and id twelfth, while LocalPlayer takes id first and externalId
    // eighth. Moving either line without checking both constructors would swap the two ids.
    override fun map(input: LocalPlayer) = input.let {  input -> Player(
        input.mName,
        input.birthday,
        input.teamType,
        input.assists,
        input.doubleYellowCards,
        input.yellowCards,
        input.externalId,
        input.mFirstName,
        input.gender,
        input.goals,
        input.height,
        input.id,
        input.insertedAt,
        input.mLastName,
        input.lineup,
        input.lineupOrder,
        input.lineupShirtNumber,
        input.matches,
        input.matchesStarting,
        input.minutesPlayed,
        input.nickname,
        input.photoFullUrl,
        input.photoFullUrlCorrected,
        input.photoThumbnailUrl,
        input.position,
        input.preferredFoot,
        input.redCards,
        input.region,
        input.substsInt,
        input.substsOut,
        input.teamId,
        input.updatedAt,
        input.userId,
        input.weight,
        input.minutesPlayedPercent,
        input.startingElevenPercentage,
        input.mvp,
        input.externalPlayerUrl
      )
    }

    // LocalWomenPlayer rows are converted back by their own entry further down.
    override fun canHandle(input: Any?): Boolean = input is LocalPlayer
  }, object : ResponseMapper<LocalBasketballMatch,Match> {

    override val outputType = Match::class

    override val inputType = LocalBasketballMatch::class

    // Uses the same named arguments and the same null-to-empty fallbacks as the LocalMatch entry.
    // It also carries competition and tournamentCalendar, which the plain and women's match
    // mappings leave out, so only this path fills them on the Match.
    override fun map(input: LocalBasketballMatch) = input.let {  input -> Match(
        awayTeam = input.awayTeam,
        awayTeamBadgeUrl = input.awayTeamBadgeUrl,
        awayTeamLogoUrl = input.awayTeamLogoUrl,
        awayTeamName = input.awayTeamName,
        awayTeamScore = input.awayTeamScore,
        commentsCount = input.mCommentsCount,
        home = input.home,
        homeTeam = input.homeTeam,
        homeTeamBadgeUrl = input.homeTeamBadgeUrl,
        homeTeamLogoUrl = input.homeTeamLogoUrl,
        homeTeamName = input.homeTeamName,
        homeTeamScore = input.homeTeamScore,
        id = input.id,
        insertedAt = input.insertedAt,
        isCommented = input.isCommented,
        kickoffAt = input.kickoffAt,
        latestComments = input.mLatestComments ?: emptyList(),
        liked = input.mLiked,
        likes = input.mLikes,
        matchTimeMins = input.matchTimeMins,
        pinned = input.pinned,
        result = input.result,
        score = input.score,
        stadiumBackgroundUrl = input.stadiumBackgroundUrl ?: "",
        stadiumName = input.stadiumName ?: "",
        matchStatus = input.matchStatus,
        statusDetail = input.statusDetail,
        teamId = input.teamId,
        tournamentName = input.tournamentName ?: "",
        competition = input.competition,
        tournamentCalendar = input.tournamentCalendar,
        type = input.type,
        views = input.mViews,
        attachedLivestream = input.attachedLivestream,
        externalId = input.externalId
      )
    }

    override fun canHandle(input: Any?): Boolean = input is LocalBasketballMatch
  }, object : ResponseMapper<Match,LocalBasketballMatch> {

    // Builds the basketball row from a plain Match. For the score slots: a total away of 88 in
    // scores is stored even when awayTeamScore says 80, and if scores, its total or the away value
    // is null, awayTeamScore is stored instead. The home slot works the same way with total.home
    // and homeTeamScore. score itself is copied unchanged, and the other wrapped values default as
    // in the LocalMatch entry.
    override val outputType = LocalBasketballMatch::class

    override val inputType = Match::class

    // The total from the detailed scores wins over the plain team score when present.
    override fun map(input: Match) = input.let {  input -> LocalBasketballMatch(
        input.id,
        input.awayTeam,
        input.awayTeamBadgeUrl,
        input.awayTeamLogoUrl,
        input.awayTeamName,
        input.scores?.total?.away ?: input.awayTeamScore,
        input.commentsCount.value ?: 0,
        input.home,
        input.homeTeam,
        input.homeTeamBadgeUrl,
        input.homeTeamLogoUrl,
        input.homeTeamName,
        input.scores?.total?.home ?: input.homeTeamScore,
        input.insertedAt,
        input.isCommented,
        input.kickoffAt,
        input.latestComments.value,
        input.liked.value ?: false,
        input.likes.value ?: 0,
        input.matchTimeMins,
        input.pinned,
        input.result,
        input.score,
        input.stadiumBackgroundUrl,
        input.stadiumName,
        input.matchStatus,
        input.statusDetail,
        input.teamId,
        input.tournamentName,
        input.competition,
        input.tournamentCalendar,
        input.type,
        input.views.value ?: 0,
        input.attachedLivestream,
        input.externalId
      )
    }

    override fun canHandle(input: Any?): Boolean = input is Match
  }, object : ResponseMapper<LocalLike,LocalLike> {

    // The only entry whose input and output class are the same.
    override val outputType = LocalLike::class

    override val inputType = LocalLike::class

    // Returns the very same instance rather than a copy, so any change made to the result is also
    // seen through the input.
    override fun map(input: LocalLike) = input

    override fun canHandle(input: Any?): Boolean = input is LocalLike
  }, object : ResponseMapper<Match,LocalWomenMatch> {

    override val outputType = LocalWomenMatch::class

    override val inputType = Match::class

    // Line for line the same positional list and defaults as the Match-to-LocalMatch entry, with
    // id first and externalId last.
    override fun map(input: Match) = input.let { LocalWomenMatch(
        it.id,
        it.awayTeam,
        it.awayTeamBadgeUrl,
        it.awayTeamLogoUrl,
        it.awayTeamName,
        it.awayTeamScore,
        it.commentsCount.value ?: 0,
        it.home,
        it.homeTeam,
        it.homeTeamBadgeUrl,
        it.homeTeamLogoUrl,
        it.homeTeamName,
        it.homeTeamScore,
        it.insertedAt,
        it.isCommented,
        it.kickoffAt,
        it.latestComments.value,
        it.liked.value ?: false,
        it.likes.value ?: 0,
        it.matchTimeMins,
        it.pinned,
        it.result,
        it.score,
        it.stadiumBackgroundUrl,
        it.stadiumName,
        it.matchStatus,
        it.statusDetail,
        it.teamId,
        it.tournamentName,
        it.type,
        it.views.value ?: 0,
        it.attachedLivestream,
        it.externalId
      )
    }

    // The third entry that accepts any Match; only outputType separates it from the LocalMatch and
    // LocalBasketballMatch entries.
    override fun canHandle(input: Any?): Boolean = input is Match
  }, object : ResponseMapper<LocalWomenMatch,Match> {

    override val outputType = Match::class

    override val inputType = LocalWomenMatch::class

    // Passed by name, like the LocalMatch mapping.
    override fun map(input: LocalWomenMatch) = input.let {  input -> Match(
        awayTeam = input.awayTeam,
        awayTeamBadgeUrl = input.awayTeamBadgeUrl,
        awayTeamLogoUrl = input.awayTeamLogoUrl,
        awayTeamName = input.awayTeamName,
        awayTeamScore = input.awayTeamScore,
        commentsCount = input.mCommentsCount,
        home = input.home,
        homeTeam = input.homeTeam,
        homeTeamBadgeUrl = input.homeTeamBadgeUrl,
        homeTeamLogoUrl = input.homeTeamLogoUrl,
        homeTeamName = input.homeTeamName,
        homeTeamScore = input.homeTeamScore,
        id = input.id,
        insertedAt = input.insertedAt,
        isCommented = input.isCommented,
        kickoffAt = input.kickoffAt,
        latestComments = input.mLatestComments ?: emptyList(),
        liked = input.mLiked,
        likes = input.mLikes,
        matchTimeMins = input.matchTimeMins,
        pinned = input.pinned,
        result = input.result,
        score = input.score,
        stadiumBackgroundUrl = input.stadiumBackgroundUrl ?: "",
        stadiumName = input.stadiumName ?: "",
        matchStatus = input.matchStatus,
        statusDetail = input.statusDetail,
        teamId = input.teamId,
        tournamentName = input.tournamentName ?: "",
        type = input.type,
        views = input.mViews,
        attachedLivestream = input.attachedLivestream,
        externalId = input.externalId
      )
    }

    // Accepts LocalWomenMatch and any subtype of it.
    override fun canHandle(input: Any?): Boolean = input is LocalWomenMatch
  }, object : ResponseMapper<Player,LocalWomenPlayer> {

    override val outputType = LocalWomenPlayer::class

    override val inputType = Player::class

    // Same field order as the LocalPlayer mapping, including id first and externalId eighth.
    // Keep the two in step when fields change.
    override fun map(input: Player) = input.let { LocalWomenPlayer(
        it.id,
        it.name,
        it.birthday,
        it.teamType,
        it.assists,
        it.doubleYellowCards,
        it.yellowCards,
        it.externalId,
        it.firstName,
        it.gender,
        it.goals,
        it.height,
        it.insertedAt,
        it.mLastName,
        it.lineup,
        it.lineupOrder,
        it.lineupShirtNumber,
        it.matches,
        it.matchesStarting,
        it.minutesPlayed,
        it.nickname,
        it.photoFullUrl,
        it.photoFullUrlCorrected,
        it.photoThumbnailUrl,
        it.position,
        it.preferredFoot,
        it.redCards,
        it.region,
        it.substsInt,
        it.substsOut,
        it.teamId,
        it.updatedAt,
        it.userId,
        it.weight,
        it.minutesPlayedPercent,
        it.startingElevenPercentage,
        it.mvp,
        it.externalPlayerUrl
      )
    }

    // The second entry that accepts any Player, after Player-to-LocalPlayer.
    override fun canHandle(input: Any?): Boolean = input is Player
  }, object : ResponseMapper<LocalWomenPlayer,Player> {

    override val outputType = Player::class

    override val inputType = LocalWomenPlayer::class

    // Same positions as the LocalPlayer to Player mapping: id goes twelfth.
    override fun map(input: LocalWomenPlayer) = input.let {  input -> Player(
        input.mName,
        input.birthday,
        input.teamType,
        input.assists,
        input.doubleYellowCards,
        input.yellowCards,
        input.externalId,
        input.mFirstName,
        input.gender,
        input.goals,
        input.height,
        input.id,
        input.insertedAt,
        input.mLastName,
        input.lineup,
        input.lineupOrder,
        input.lineupShirtNumber,
        input.matches,
        input.matchesStarting,
        input.minutesPlayed,
        input.nickname,
        input.photoFullUrl,
        input.photoFullUrlCorrected,
        input.photoThumbnailUrl,
        input.position,
        input.preferredFoot,
        input.redCards,
        input.region,
        input.substsInt,
        input.substsOut,
        input.teamId,
        input.updatedAt,
        input.userId,
        input.weight,
        input.minutesPlayedPercent,
        input.startingElevenPercentage,
        input.mvp,
        input.externalPlayerUrl
      )
    }

    // Accepts LocalWomenPlayer and any subtype of it.
    override fun canHandle(input: Any?): Boolean = input is LocalWomenPlayer
  }, object : ResponseMapper<Series,LocalSeries> {

    override val outputType = LocalSeries::class

    override val inputType = Series::class

    // The whole conversion is left to Series.toLocalSeries.
    override fun map(input: Series) = input.toLocalSeries()

    override fun canHandle(input: Any?): Boolean = input is Series
  }, object : ResponseMapper<LocalSeries,Series> {

    override val outputType = Series::class

    override val inputType = LocalSeries::class

    // The Series arguments are positional. uploadedAt is null-checked first, so a missing upload
    // time gives a null Date, and any other value goes through the java.util.Date constructor.
    override fun map(input: LocalSeries) = input.let {  input -> Series(
        input.id,
        input.title,
        input.episodes,
        input.thumbnailUrl,
        input.uploadedAt?.let { Date(it) },
        input.isNew
      )
    }

    // Accepts LocalSeries and any subtype of it.
    override fun canHandle(input: Any?): Boolean = input is LocalSeries
  })
}
