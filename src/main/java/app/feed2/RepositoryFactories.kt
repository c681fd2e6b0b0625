/*
 * Builds the app's repositories and stores from Dagger providers. Each factory keeps one untyped
 * provider for each constructor parameter and passes them in the same order. get() reads every
 * provider through value(), which casts the result to the parameter's type without checking it. So
 * a provider in the wrong slot shows up only as a ClassCastException when get() runs. No instance
 * is kept here, so each get() builds a new object.
 */
package app.feed2

import app.cache.CacheStore
import app.di2.value
import dagger.internal.Factory
import javax.inject.Provider

/** The session's user repository: account authenticator, both APIs, feed repository, context, database and secure preferences. */
class UserSessionRepositoryFactory(
    private val authenticator: Provider<*>, private val api: Provider<*>, private val apiV5: Provider<*>,
    private val feedRepository: Provider<*>, private val context: Provider<*>, private val database: Provider<*>,
    private val securePrefs: Provider<*>
) : Factory<UserSessionRepository> {
    /**
     * The seven values go in the constructor's order: authenticator, v5-less API, v5 API, feed
     * repository, context, database, secure preferences.
     */
    override fun get() = UserSessionRepository(
        authenticator.value(), api.value(), apiV5.value(), feedRepository.value(), context.value(), database.value(), securePrefs.value()
    )
}

/**
 * Each NavigationStack built here starts with its own empty pending-share stack and map, so shares
 * pushed on one instance are not seen by another.
 */
class NavigationStackFactory(
    private val apiV5: Provider<*>, private val clubApi: Provider<*>, private val channels: Provider<*>, private val gson: Provider<*>
) : Factory<NavigationStack> {
    override fun get() = NavigationStack(apiV5.value(), clubApi.value(), channels.value(), gson.value())
}

class ChallengeRepositoryFactory(
    private val api: Provider<*>, private val user: Provider<*>, private val securePrefs: Provider<*>,
    private val device: Provider<*>, private val signer: Provider<*>
) : Factory<ChallengeRepository> {
    /**
     * Argument order: API, user, secure preferences, device, signer; these must stay aligned with
     * ChallengeRepository's parameters.
     */
    override fun get() = ChallengeRepository(api.value(), user.value(), securePrefs.value(), device.value(), signer.value())
}

class CommentRepositoryFactory(
    private val api: Provider<*>, private val clubApi: Provider<*>, private val apiV5: Provider<*>,
    private val device: Provider<*>, private val storage: Provider<*>, private val forumStorage: Provider<*>,
    private val likes: Provider<*>, private val user: Provider<*>, private val channels: Provider<*>,
    private val gson: Provider<*>
) : Factory<CommentRepository> {
    /**
     * Ten providers go in, with the three APIs first and the channel repository and Gson last,
     * matching CommentRepository's parameter order.
     */
    override fun get() = CommentRepository(
        api.value(), clubApi.value(), apiV5.value(), device.value(), storage.value(), forumStorage.value(),
        likes.value(), user.value(), channels.value(), gson.value()
    )
}

class StoryCommentRepositoryFactory(
    private val context: Provider<*>, private val api: Provider<*>, private val authenticator: Provider<*>,
    private val gson: Provider<*>, private val storage: Provider<*>, private val channels: Provider<*>,
    private val likes: Provider<*>, private val user: Provider<*>
) : Factory<StoryCommentRepository> {
    /**
     * The context comes first and the user last, in StoryCommentRepository's parameter order.
     */
    override fun get() = StoryCommentRepository(
        context.value(), api.value(), authenticator.value(), gson.value(), storage.value(), channels.value(),
        likes.value(), user.value()
    )
}

class SportsDataRepositoryFactory(
    private val context: Provider<*>, private val api: Provider<*>, private val clubApi: Provider<*>,
    private val apiV5: Provider<*>, private val gson: Provider<*>, private val matchStorage: Provider<*>,
    private val basketballMatchStorage: Provider<*>, private val squadStorage: Provider<*>,
    private val channels: Provider<*>, private val womenMatchStorage: Provider<*>, private val womenSquadStorage: Provider<*>
) : Factory<SportsDataRepository> {
    /**
     * The eleven arguments keep the women's match and squad storages after the channel repository,
     * as the constructor lists them.
     */
    override fun get() = SportsDataRepository(
        context.value(), api.value(), clubApi.value(), apiV5.value(), gson.value(), matchStorage.value(),
        basketballMatchStorage.value(), squadStorage.value(), channels.value(), womenMatchStorage.value(),
        womenSquadStorage.value()
    )
}

/**
 * What it builds is a CacheStore, made from the API, channel repository and Gson providers.
 */
class PitchContentRepositoryFactory(
    private val api: Provider<*>, private val channels: Provider<*>, private val gson: Provider<*>
) : Factory<CacheStore> {
    override fun get() = CacheStore(api.value(), channels.value(), gson.value())
}

class MiveTixRepositoryFactory(
    private val apiV5: Provider<*>, private val clubApi: Provider<*>, private val channels: Provider<*>, private val gson: Provider<*>
) : Factory<MiveTixRepository> {
    /**
     * The v5 API, club API, channels and Gson go to MiveTixRepository in that order.
     */
    override fun get() = MiveTixRepository(apiV5.value(), clubApi.value(), channels.value(), gson.value())
}

class Starting11RepositoryFactory(
    private val apiV5: Provider<*>, private val clubApi: Provider<*>, private val channels: Provider<*>, private val gson: Provider<*>
) : Factory<Starting11Repository> {
    /**
     * The slots match Starting11Repository's parameters in order: apiV5, apiWithTeamSlug (the club
     * API), socketRepository (the channel repository) and gson.
     */
    override fun get() = Starting11Repository(apiV5.value(), clubApi.value(), channels.value(), gson.value())
}
