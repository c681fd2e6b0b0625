/*
 * Describes the screens the app reports as view events, each subtype handing its event name to
 * AbstractUserPropertySource. The subtypes that carry data override collectEvents to return the
 * properties sent with the event, building fresh parameter objects from their constructor values
 * on each call. Several classes reuse the names "id" and "group_id", so only the event name tells
 * them apart.
 */
package analytics2

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource
import app.analytics.BaseUserProperty
import app.analytics.properties.CurrencyProperty

/**
 * The string passed up is the reported name, not the object name, e.g. OtpView reports "OTPView"
 * and AmgVideoView reports "AmgVideo".
 */
sealed class ViewEvent(name: String) : AbstractUserPropertySource(name) {
    object FeedView : ViewEvent("FeedView")
    object MatchCommentsView : ViewEvent("MatchComments")
    object MatchLineupsView : ViewEvent("MatchLineups")
    object MatchStatsView : ViewEvent("MatchStats")
    object MatchEventsView : ViewEvent("MatchEvents")
    object MatchFeedView : ViewEvent("MatchFeed")
    object TeamView : ViewEvent("TeamView")
    object PlayersView : ViewEvent("PlayersView")
    object AmgVideoView : ViewEvent("AmgVideo")
    object YoutubeVideoView : ViewEvent("YoutubeVideo")
    object RemoteResourceView : ViewEvent("RemoteResource")
    object ArticleView : ViewEvent("ArticleView")
    object LoginView : ViewEvent("LoginView")
    object OtpView : ViewEvent("OTPView")
    object OnboardingView : ViewEvent("OnboardingView")
    object InviteFriendsView : ViewEvent("InviteFriendsView")
    object TopicView : ViewEvent("TopicView")
    object SettingsView : ViewEvent("SettingsView")
    object QuizView : ViewEvent("QuizView")
    object ForumView : ViewEvent("ForumView")
    object TableView : ViewEvent("TableView")
    object EditProfileView : ViewEvent("EditProfileView")
    object FixturesResultsView : ViewEvent("FixturesResultsView")
    object SocialView : ViewEvent("SocialView")
    object HospitalityWebview : ViewEvent("HospitalityWebview")
    object TicketingWebview : ViewEvent("TicketingWebview")
    object MerchWebview : ViewEvent("MerchWebview")
    object ShopTabView : ViewEvent("ShopTab")
    object SocialTabUnansweredView : ViewEvent("SocialTabUnanswered")
    object SocialTabAnsweredView : ViewEvent("SocialTabAnswered")

    //profile and store
    object ProfileView : ViewEvent("ProfileView")
    object StoreView : ViewEvent("StoreView")
    class CheckoutView(val currency: String, val amount: Float) : ViewEvent("CheckoutView") {
        override fun collectEvents(analytics: Analytics): List<UserProperty> {
            // The analytics argument is not used; the list holds the amount first, then the
            // currency.
            return listOf(CartAmountParam(amount), CurrencyProperty(currency))
        }

        // Float.toString gives the amount text, e.g. 20f becomes "20.0" and 19.99f becomes
        // "19.99".
        class CartAmountParam(amount: Float) : BaseUserProperty("CartAmount", false, amount.toString())
    }

    class ProductView(
        val price: Float,
        val productName: String,
        val productType: String,
        val currency: String
    ) : ViewEvent("ProductView") {

        class ProductPriceParam(price: Float) : BaseUserProperty("ProductPrice", false, price.toString())
        class ProductNameParam(name: String) : BaseUserProperty("ProductName", false, name)
        class ProductTypeParam(type: String) : BaseUserProperty("ProductType", false, type)
        override fun collectEvents(analytics: Analytics): List<UserProperty> {
            /**
             * Properties go out in the order name, type, price, currency, with the price text
             * formed by Float.toString.
             */
            return listOf(ProductNameParam(productName), ProductTypeParam(productType), ProductPriceParam(price), CurrencyProperty(currency))
        }
    }

    class MatchView(val status: MatchStatus2) : ViewEvent("MatchView") {
        override fun collectEvents(analytics: Analytics): List<UserProperty> {
            // The MatchStatus2 constant is itself a UserProperty and is sent as it is, e.g. LIVE
            // adds the "MatchStatus" property built with "Live".
            return listOf(status)
        }
    }


    class LivestreamView(
        val id: Long,
        val groupId: Long,
        val horizontal: Boolean
    ) : ViewEvent("LivestreamView") {

        class LivestreamIdParam(id: Long) :
            BaseUserProperty("id", false, id.toString())

        class LivestreamGroupIdParam(groupId: Long) :
            BaseUserProperty("group_id", false, groupId.toString())

        /**
         * Kotlin class delegation builds one BaseUserProperty per constant, named "Type" and
         * holding that constant's label, without hand-written overrides.
         */
        enum class LivestreamLayout(private val paramValue: String) :
            UserProperty by BaseUserProperty("Type", false, paramValue) {
            HORIZONTAL("Horizontal"),
            VERTICAL("Vertical")
        }

        override fun collectEvents(provider: Analytics): List<UserProperty> {
            // The flag picks the layout, true giving HORIZONTAL and false VERTICAL, then both ids
            // follow as decimal strings, e.g. id 42 and groupId 3 add "42" and "3".
            return listOf(
                if (horizontal) {
                    LivestreamLayout.HORIZONTAL
                } else {
                    LivestreamLayout.VERTICAL
                },
                LivestreamIdParam(id),
                LivestreamGroupIdParam(groupId)
            )
        }
    }

    class VideoView(val videoId: Long) : ViewEvent("VideoView") {

        override fun collectEvents(provider: Analytics): List<UserProperty> {
            // Uses the top-level VideoIdParam, so the id goes out under the same "id" name as
            // livestream and story ids.
            return listOf(VideoIdParam(videoId))
        }
    }

    class StoryView(
        val id: Long,
        val groupId: Long,
    ) : ViewEvent("StoryView") {

        class StoryIdParam(id: Long) : BaseUserProperty("id", false, id.toString())
        class StoryGroupIdParam(groupId: Long) :
            BaseUserProperty("group_id", false, groupId.toString())

        override fun collectEvents(provider: Analytics): List<UserProperty> {
            /**
             * Returns the story id then the group id, each as its decimal string.
             */
            return listOf(StoryIdParam(id), StoryGroupIdParam(groupId))
        }
    }
}
