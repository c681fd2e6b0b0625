/*
 * Holds the state of a received-gift screen: handlers post the loading flag, result event,
 * recipient name and gift state, and two mediators combine the current user with the gift state.
 * buttonText receives the description string and buttonTextRes receives the button label resource.
 * A change in either source recomputes both, reading the other source's current value at that
 * moment. A user who is missing or not confirmed always gets the not-registered description and an
 * OK button, whatever the gift state.
 */
package gifts

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.config.BillingPeriod
import com.ajansnaber.goztepe.R
import app.livedata.single.SingleLiveEvent
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class GiftDetailViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val loading = SingleLiveEvent<Boolean>()
    /**
     * One-shot event; ClearSessionAction posts null to it.
     */
    val resultEvent = SingleLiveEvent<Any?>()
    /**
     * Set by GiftDetailsLoadedHandler and read by both mediators.
     */
    val giftState = MutableLiveData<GiftState>()
    val recipientName = MutableLiveData<String?>()
    val buttonText = MediatorLiveData<String>()
    val buttonTextRes = MediatorLiveData<Int>()

    var giftId: String? = null

    init {
        // Both values are recomputed when either the user or the gift state changes
        buttonText.apply {
            // On the first user emission giftState.value can still be null; the update methods
            // then fall back to default texts.
            addSource(CurrentUser.currentUserFlow) { user ->
                updateGiftDescription(this, user, giftState.value)
            }
            addSource(giftState) { state ->
                updateGiftDescription(this, CurrentUser.getCurrentUser(), state)
            }
        }

        buttonTextRes.apply {
            addSource(CurrentUser.currentUserFlow) { user ->
                updateButtonText(this, user, giftState.value)
            }
            addSource(giftState) { state ->
                updateButtonText(this, CurrentUser.getCurrentUser(), state)
            }
        }
    }

    /**
     * Picks the label resource: ok for a null or unconfirmed user, otherwise the state's button,
     * or the activate label while no state has been posted.
     */
    private fun updateButtonText(
        target: MediatorLiveData<Int>,
        user: User?,
        state: GiftState?
    ) {
        target.postValue(
            if (user == null || user.status != UserStatus.CONFIRMED) {
                R.string.ok
            } else {
                state?.buttonRes ?: R.string.subscription_gift_activate_button
            }
        )
    }

    private fun updateGiftDescription(
        target: MediatorLiveData<String>,
        user: User?,
        state: GiftState?
    ) {
        // Same gate as the button: a null user makes user?.status null, which is not CONFIRMED, so
        // the not-registered text is chosen.
        var description = appContext.getString(
            if (user?.status != UserStatus.CONFIRMED) {
                R.string.subscription_gift_received_description_not_registered
            } else {
                state?.descriptionRes
                    ?: R.string.subscription_gift_received_description_regular
            }
        )
        // article_author replaces every [CLUB] in the text; for example "Join [CLUB]" becomes
        // "Join " followed by that string.
        val club = appContext.getString(R.string.article_author)
        // Fill the [KEY] placeholders of the text
        for ((key, value) in mapOf("CLUB" to club)) {
            description = description.replace("[$key]", value)
        }
        // postValue delivers on the main thread later, so several quick updates can collapse into
        // the last one.
        target.postValue(description)
    }

    /**
     * Each object fixes the title, description, button and billing period for one kind of gift;
     * duration is null only for a used gift, whose button reads OK.
     */
    sealed class GiftState(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
        @StringRes val buttonRes: Int,
        @JvmField val duration: BillingPeriod?
    ) {
        object OneMonthGiftState : GiftState(
            titleRes = R.string.subscription_gift_received_title_1_month,
            descriptionRes = R.string.subscription_gift_received_description_regular,
            buttonRes = R.string.subscription_gift_activate_button,
            duration = BillingPeriod.MONTH
        )

        object TwelveMonthGiftState : GiftState(
            titleRes = R.string.subscription_gift_received_title_12_month,
            descriptionRes = R.string.subscription_gift_received_description_regular,
            buttonRes = R.string.subscription_gift_activate_button,
            duration = BillingPeriod.YEAR
        )

        object UsedGiftState : GiftState(
            titleRes = R.string.subscription_gift_received_title_used,
            descriptionRes = R.string.subscription_gift_received_description_used,
            buttonRes = R.string.ok,
            duration = null
        )
    }
}
