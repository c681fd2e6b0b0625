/*
 * A view-model base that implements ScreenComponent by forwarding every property to the
 * subcomponent of the ForzaApplication it is constructed with. Subclasses get all of these
 * dependencies without wiring them. The component is looked up once at construction, but each
 * property reads it again on every access. shopRepository builds a new ShopRepository on each
 * read.
 */
package se.velrivik.pitch.utils

import android.app.Application
import app.billing.BillingPurchaseManager
import app.billing.BillingService
import app.cache.CacheStore
import app.channel.ChannelRepository
import app.di.ScreenComponent
import app.feed2.ApiHolder
import app.feed2.ApiHolder2
import app.feed2.ChatActiveStepRepository
import app.feed2.CommentRepository
import app.feed2.LikeRepository
import app.feed2.ApiClientHolder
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
import app.repository.ShopRepository
import se.velrivik.pitch.ui.ForzaApplication

/**
 * The same Application goes to BaseViewModel and is used to reach the component, so both share one
 * instance.
 */
abstract class ComponentDelegatingApplication(app: Application) : BaseViewModel(app), ScreenComponent {

    /**
     * The cast throws ClassCastException if the application is not a ForzaApplication, so
     * construction fails in that case.
     */
    private val component = (app as ForzaApplication).subcomponent

    /**
     * Each getter reads the component on every call rather than storing the value, so the result
     * is whatever the subcomponent returns at that moment.
     */
    override val toolbarBinder: StoryCommentRepository
        get() = component.toolbarBinder
    override val menuBinder: SportsDataRepository
        get() = component.menuBinder
    override val listBinder: ShopStreamFactory
        get() = component.listBinder
    override val dialogFactory: ApiHolder2
        get() = component.dialogFactory
    override val viewState: QuizRepository
        get() = component.viewState
    override val formatter: MiveTixRepository
        get() = component.formatter
    override val router: CommentRepository
        get() = component.router
    override val navigator: LikeRepository
        get() = component.navigator
    override val presenter: TeamSlugApiHolder
        get() = component.presenter
    override val cache: CacheStore
        get() = component.cache
    override val clock: NavigationStack
        get() = component.clock
    override val resources2: ApiClientHolder
        get() = component.resources2
    override val logger: ChatActiveStepRepository
        get() = component.logger
    override val lifecycle: ChannelRepository
        get() = component.lifecycle
    override val errorHandler: ApiHolder
        get() = component.errorHandler
    override val tracker: SeriesRepository
        get() = component.tracker
    override val config: BillingPurchaseManager
        get() = component.config
    override val featureFlags: TicketDetailsRepository
        get() = component.featureFlags
    override val playerController: BillingService
        get() = component.playerController
    override val starting11Repository: Starting11Repository
        get() = component.starting11Repository

    /** The shop's calls on the club API that the application's component holds. */
    val shopRepository: ShopRepository
        get() = ShopRepository(advertising)
}
