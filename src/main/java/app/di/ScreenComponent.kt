package app.di

import app.billing.BillingService
import app.cache.CacheStore
import app.channel.ChannelRepository
import app.feed2.ApiHolder
import app.feed2.ApiHolder2
import app.feed2.ChatActiveStepRepository
import app.feed2.CommentRepository
import app.feed2.ForzaApiHolder2
import app.feed2.ForzaRepositoryHelper
import app.feed2.LikeRepository
import app.feed2.NavigationStack
import app.feed2.QuizRepository
import app.feed2.MiveTixRepository
import app.feed2.SeriesRepository
import app.feed2.ShopStreamFactory
import app.feed2.SportsDataRepository
import app.feed2.StoryCommentRepository
import app.feed2.TeamSlugApiHolder
import app.feed2.TicketDetailsRepository

/**
 * As in AppComponent, pick an accessor by its return type, not its name. For example, clock()
 * yields NavigationStack and playerController() yields BillingService. Each return type appears
 * only once.
 */
interface ScreenComponent {
    fun resources2(): ForzaApiHolder2
    fun dialogFactory(): ApiHolder2
    fun toolbarBinder(): StoryCommentRepository
    fun menuBinder(): SportsDataRepository
    fun tracker(): SeriesRepository
    fun errorHandler(): ApiHolder
    fun lifecycle(): ChannelRepository
    fun webController(): CommentRepository
    fun viewState(): QuizRepository
    fun navigator(): LikeRepository
    fun config(): ForzaRepositoryHelper
    fun presenter(): TeamSlugApiHolder
    fun logger(): ChatActiveStepRepository
    fun clock(): NavigationStack
    fun playerController(): BillingService
    fun formatter(): MiveTixRepository
    fun cache(): CacheStore
    fun listBinder(): ShopStreamFactory
    fun featureFlags(): TicketDetailsRepository
}
