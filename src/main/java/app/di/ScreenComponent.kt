/*
 * Declares the screen-level dependencies as twenty read-only properties, each of a different type,
 * so a caller can pick one by its return type.
 */
package app.di

import app.billing.BillingPurchaseManager
import app.billing.BillingService
import app.cache.CacheStore
import app.channel.ChannelRepository
import app.feed2.ApiHolder
import app.feed2.ApiHolder2
import app.feed2.ChatActiveStepRepository
import app.feed2.CommentRepository
import app.feed2.ApiClientHolder
import app.feed2.LikeRepository
import app.feed2.NavigationStack
import app.feed2.QuizRepository
import app.feed2.MiveTixRepository
import app.feed2.SeriesRepository
import app.feed2.ShopStreamFactory
import app.feed2.SportsDataRepository
import app.feed2.Starting11Repository
import app.feed2.StoryCommentRepository
import app.feed2.TeamSlugApiHolder
import app.feed2.TicketDetailsRepository

interface ScreenComponent {
    /**
     * resources2 has the same type, ApiClientHolder, that AppComponent exposes twice, as
     * preferences and storage.
     */
    val resources2: ApiClientHolder
    val dialogFactory: ApiHolder2
    val toolbarBinder: StoryCommentRepository
    val menuBinder: SportsDataRepository
    /**
     * As in AppComponent, property names do not match their types: for example, tracker yields a
     * SeriesRepository, clock a NavigationStack and config a BillingPurchaseManager.
     */
    val tracker: SeriesRepository
    val errorHandler: ApiHolder
    val lifecycle: ChannelRepository
    val router: CommentRepository
    val viewState: QuizRepository
    val navigator: LikeRepository
    val config: BillingPurchaseManager
    val presenter: TeamSlugApiHolder
    val logger: ChatActiveStepRepository
    val clock: NavigationStack
    val playerController: BillingService
    val formatter: MiveTixRepository
    val cache: CacheStore
    val listBinder: ShopStreamFactory
    val featureFlags: TicketDetailsRepository
    val starting11Repository: Starting11Repository
}
