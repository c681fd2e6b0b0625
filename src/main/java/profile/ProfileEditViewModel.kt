/*
 * Backs a profile edit form in which each field is a LiveData, and most fields are wrapped so that
 * changes made after loading flip isSaving. Derived LiveData supply error messages, "-" labels and
 * Places autocomplete suggestions. loadSquad runs at construction and combines the team's player
 * list with the current user stream. It stores the players, fills every field through
 * populateFields and then sets uiState to NullState. saveProfile validates the field values and,
 * if they pass, fetches a birthday match value and sends the update; the user that comes back
 * refills the form.
 */
package profile

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ajansnaber.goztepe.R
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import feed.BirthdayMatchMapper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.LocalDateTime
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.CallbackMutableLiveData
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.EmailUtils
import se.velrivik.pitch.utils.createTimer
import se.velrivik.pitch.utils.mediateLiveData
import se.velrivik.pitch.utils.showThemedToast
import se.velrivik.pitch.utils.toDateTimeParts
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ProfileEditViewModel(app: Application) : ComponentDelegatingApplication(app) {

    /**
     * True means the form holds edits that are not yet saved: changeListener sets it, and only a
     * successful save in saveProfile clears it.
     */
    val isSaving = MutableLiveData<Boolean>(false)

    // Marks the form as changed once the loaded profile is shown and a field gets a different value
    private val changeListener: (oldValue: Any?, newValue: Any?) -> Unit = { oldValue, newValue ->
        if (debouncedState.value == NullState && oldValue != newValue) {
            isSaving.postValue(true)
        }
    }

    //Initialize Places Api
    val placesClient = Places.createClient(app.applicationContext)

    //Required fields
    val firstName = CallbackMutableLiveData<String?>(changeListener)
    /**
     * The error is non-null only for a non-null blank value, so a field that was never set shows
     * no error here, although saveProfile still rejects it.
     */
    val firstNameError = firstName.map { if (it?.isBlank() == true) app.getString(R.string.invalid_first_name) else null }
    val lastName = CallbackMutableLiveData<String?>(changeListener)
    val lastNameError = lastName.map { if (it?.isBlank() == true) app.getString(R.string.invalid_last_name) else null }
    val gender = CallbackMutableLiveData<Gender?>(changeListener)
    val genderError = gender.map { if (it == null) app.getString(R.string.field_is_required) else null }
    val birthday = CallbackMutableLiveData<Date?>(changeListener)
    val birthdayError = birthday.map { if (it == null) app.getString(R.string.field_is_required) else null }

    //Optional fields
    val phoneNumber = MutableLiveData<String?>()
    /**
     * Read once at construction from the current user, so later user updates do not change it; it
     * is false whenever the flavor disables phone numbers.
     */
    val hasPhoneNumber = if (!AppFlavor.defaultInstance.config().phoneNumberDisabled) {
        CurrentUser.getCurrentUser()?.phoneNumber != null
    } else {
        false
    }
    val email = CallbackMutableLiveData<String?>(changeListener)
    /**
     * An empty or null email is allowed; only a non-empty value that fails EmailUtils.isValidEmail
     * gets a message.
     */
    val emailError: LiveData<String?> = email.map {
        if (!it.isNullOrEmpty() && !EmailUtils.isValidEmail(it)) app.getString(R.string.invalid_email) else null
    }
    val streetAddress = CallbackMutableLiveData<String?>(changeListener)
    /**
     * Each value from createTimer starts a new Places request for ADDRESS predictions, and
     * switchMap drops the previous request's LiveData, so a late result from an older query is not
     * shown. A failure only prints the stack trace and posts no suggestions.
     */
    val streetAddressSuggestions = createTimer(1L, streetAddress.mediateLiveData(), TimeUnit.SECONDS).switchMap { query ->
        val liveData = MutableLiveData<List<String>>()
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.ADDRESS)
            .setQuery(query as String?)
            .build()
        placesClient.findAutocompletePredictions(request).addOnSuccessListener {
            val addressSuggestions = ArrayList<String>()
            it.autocompletePredictions.forEach { prediction ->
                addressSuggestions.add(prediction.getFullText(null).toString())
            }
            liveData.value = addressSuggestions
        }.addOnFailureListener {
            it.printStackTrace()
        }
        return@switchMap liveData
    }
    val city = CallbackMutableLiveData<String?>(changeListener)
    /**
     * Cities use each prediction's primary text with every comma removed, not the full text used
     * for street addresses.
     */
    val citySuggestions = createTimer(1L, city.mediateLiveData(), TimeUnit.SECONDS).switchMap { query ->
        val liveData = MutableLiveData<List<String>>()
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.CITIES)
            .setQuery(query as String?)
            .build()
        placesClient.findAutocompletePredictions(request).addOnSuccessListener {
            val suggestions = ArrayList<String>()
            it.autocompletePredictions.forEach { prediction ->
                suggestions.add(prediction.getPrimaryText(null).toString().replace(",", ""))
            }
            liveData.value = suggestions
        }.addOnFailureListener {
            it.printStackTrace()
        }
        return@switchMap liveData
    }
    val postalCode = CallbackMutableLiveData<String?>(changeListener)
    val country = CallbackMutableLiveData<String?>(changeListener)
    /**
     * Regions are handled like cities, except that surrounding whitespace is also trimmed after
     * the commas are removed.
     */
    val countrySuggestions = createTimer(1L, country.mediateLiveData(), TimeUnit.SECONDS).switchMap { query ->
        val liveData = MutableLiveData<List<String>>()
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.REGIONS)
            .setQuery(query as String?)
            .build()
        placesClient.findAutocompletePredictions(request).addOnSuccessListener {
            val suggestions = ArrayList<String>()
            it.autocompletePredictions.forEach { prediction ->
                suggestions.add(prediction.getPrimaryText(null).toString().replace(",", "").trim())
            }
            liveData.value = suggestions
        }.addOnFailureListener {
            it.printStackTrace()
        }
        return@switchMap liveData
    }
    val formattedFanId = MutableLiveData<String?>()
    val firstSeasonYear = CallbackMutableLiveData<String?>(changeListener)
    /**
     * Blank input gives no error. Any other input that is not a number becomes 0 and fails the
     * range check: "1899" and "abc" both show invalid_year, while "1975" passes as long as it is
     * not after the current year.
     */
    val firstSeasonYearError = firstSeasonYear.map {
        if (!it.isNullOrBlank()) {
            val maxYear = LocalDateTime().year
            val year = it.toIntOrNull() ?: 0
            if (1900 > year || year > maxYear) {
                return@map app.getString(R.string.invalid_year)
            } else {
                return@map null
            }
        } else {
            return@map null
        }
    }
    val jerseysCount = CallbackMutableLiveData<String?>(changeListener)
    /**
     * An empty count shows "-", and since populateFields posts null for counts of zero, a stored 0
     * also appears as "-".
     */
    val jerseysCountLabel = jerseysCount.map { if (it.isNullOrEmpty()) "-" else it }
    val matchesCount = CallbackMutableLiveData<String?>(changeListener)
    val matchesCountLabel = matchesCount.map { if (it.isNullOrEmpty()) "-" else it }
    val isLastJerseyOwner = CallbackMutableLiveData<Boolean?>(changeListener)
    /**
     * A null value, meaning unanswered, shows "-" rather than yes or no.
     */
    val isLastJerseyOwnerLabel = isLastJerseyOwner.map { when (it) {
        true -> appContext.getString(R.string.yes)
        false -> appContext.getString(R.string.no)
        else -> "-"
    }}
    val isPlayer = CallbackMutableLiveData<Boolean?>(changeListener)
    val isPlayerLabel = isPlayer.map { when (it) {
        true -> appContext.getString(R.string.yes)
        false -> appContext.getString(R.string.no)
        else -> "-"
    }}
    /**
     * Written from the loadSquad stream and read by populateFields to turn favoritePlayerId into a
     * Player.
     */
    private val players = MutableLiveData<List<Player>>()
    val playersView: LiveData<List<Player>> = players
    val favoritePlayer = CallbackMutableLiveData<Player?>(changeListener)
    val jerseySize = CallbackMutableLiveData<String?>(changeListener)
    val allowClubUpdates = CallbackMutableLiveData<Boolean?>(changeListener)

    //Loading state
    val uiState = MutableLiveData<ViewState?>(LoadingState())
    /**
     * uiState starts as LoadingState, and this copy passed through createTimer is what
     * changeListener checks, so edits count only once NullState has reached it.
     */
    val debouncedState = createTimer(300L, uiState.mediateLiveData(), TimeUnit.MILLISECONDS)

    init {
        loadSquad()
    }

    /**
     * Every field is set with postValue, so the values land on the main thread later rather than
     * within this call.
     */
    private fun populateFields(user: User) {
        firstName.postValue(user.firstName)
        lastName.postValue(user.lastName)
        gender.postValue(user.gender)
        birthday.postValue(user.birthday)
        phoneNumber.postValue(user.phoneNumber)
        email.postValue(user.email)
        streetAddress.postValue(user.streetAddress)
        city.postValue(user.city)
        postalCode.postValue(user.postalCode)
        country.postValue(user.country)
        formattedFanId.postValue(user.formattedFanId)
        firstSeasonYear.postValue(user.firstSeason?.let { date ->
            date.toDateTimeParts().year.toString()
        })
        // Counts of zero or less become null: 0 posts null and 12 posts "12".
        jerseysCount.postValue(user.jerseysCount?.let { count -> if (count > 0) count else null }?.toString())
        matchesCount.postValue(user.matchesCount?.let { count -> if (count > 0) count else null }?.toString())
        isLastJerseyOwner.postValue(user.isLastJerseyOwner)
        isPlayer.postValue(user.isPlayer)
        jerseySize.postValue(user.jerseySize)
        allowClubUpdates.postValue(user.allowClubUpdates)
        // players.value is read at call time, so nothing is posted if the list is unset. If no
        // player matches the id, the return leaves the function without changing favoritePlayer;
        // since this is the last step, nothing else is skipped.
        players.value?.let { players ->
            favoritePlayer.postValue(players.find { player ->
                player.id == user.favoritePlayerId?.toLong()
            } ?: return)
        }
    }

    /**
     * Posts a fresh LoadingState, then combines the players request with
     * CurrentUser.userObservable. combineLatest emits only once both sources have produced a
     * value, and again whenever either one does, so every later user emission refills the form.
     */
    fun loadSquad() {
        val state = LoadingState()
        uiState.postValue(state)

        putDisposable("user", Observable.combineLatest(
            menuBinder
                .getPlayers(AppFlavor.defaultTeamSlug())
                .map { it.data }
                .toObservable(),
            CurrentUser.userObservable,
            BiFunction<List<Player>, User, User> { squad, currentUser ->
                players.postValue(squad)
                // The combiner posts the squad as a side effect and passes the user on unchanged.
                currentUser
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { error ->
                uiState.postValue(ErrorState(error, retryAction = RefreshFunctionRef(this)))
            }, onNext = { currentUser ->
                populateFields(currentUser)
                uiState.postValue(NullState)
            }))
    }

    /**
     * Returns false without touching uiState when a required field is missing or blank, or when
     * the email or first season year fails validation. A return of true only means the save
     * request was started, not that it succeeded.
     */
    fun saveProfile(): Boolean {
        val firstName = firstName.value?.let {
            if (it.isBlank()) null else it
        } ?: return false
        val lastName = lastName.value?.let {
            if (it.isBlank()) null else it
        } ?: return false
        val gender = gender.value ?: return false
        val birthday = birthday.value ?: return false
        // A blank email becomes null, a valid one is kept, and any other value aborts the save.
        val email = email.value?.let { email ->
            if (email.isBlank() || EmailUtils.isValidEmail(email))
                if (email.isBlank()) null else email
            else
                return false
        }
        val streetAddress = streetAddress.value?.let {
            if (it.isBlank()) null else it
        }
        val city = city.value?.let {
            if (it.isBlank()) null else it
        }
        val postalCode = postalCode.value?.let {
            if (it.isBlank()) null else it
        }
        val country = country.value?.let {
            if (it.isBlank()) null else it
        }
        // Blank input gives null, and a non-number also gives null and is saved as no year. A
        // number outside 1900 to the current year aborts the save: "2030" returns false, while
        // "abc" continues.
        val firstSeasonYear =
            firstSeasonYear.value?.let {
                if (it.isBlank())
                        null
                    else {
                        it.toIntOrNull()?.let { year ->
                            if (1900 <= year && year <= LocalDateTime().year)
                                year
                            else
                                return false
                        }
                    }
            }
        // Unparseable counts become null rather than aborting the save.
        val jerseysCount = jerseysCount.value?.let {
            if (it.isBlank()) null else it.toIntOrNull()
        }
        val matchesCount = matchesCount.value?.let {
            if (it.isBlank()) null else it.toIntOrNull()
        }
        val isLastJerseyOwner = this.isLastJerseyOwner.value
        val isPlayer = this.isPlayer.value
        val favoritePlayerId = favoritePlayer.value?.id?.toString()
        // An unanswered club updates choice is sent as false.
        val allowClubUpdates = allowClubUpdates.value ?: false
        val jerseySize = jerseySize.value?.let {
            if (it.isBlank()) null else it
        }

        // Set before the request so the form shows loading; the error and success handlers both
        // replace it.
        uiState.postValue(LoadingState())

        // The birthday is first sent to fetchDay and mapped by BirthdayMatchMapper, and the mapped
        // value goes to updateUser together with the other fields. On success the returned user
        // refills the form, uiState becomes NullState, a toast is shown and isSaving is cleared.
        putDisposable("save", subscriptions2.fetchDay(birthday)
            .map(BirthdayMatchMapper.instance)
            .flatMap { bmatch ->
                teamState
                    .updateUser(
                        firstName,
                        lastName,
                        email,
                        phoneNumber.value,
                        birthday,
                        bmatch.value,
                        firstSeasonYear?.let {
                            // A year such as 1975 becomes 1 January 1975 at midnight GMT.
                            LocalDateTime(it, 1, 1, 0, 0, 0, 0)
                                .toDate(TimeZone.getTimeZone("GMT"))
                        },
                        gender,
                        streetAddress,
                        city,
                        postalCode,
                        country,
                        matchesCount,
                        jerseysCount,
                        isLastJerseyOwner,
                        isPlayer,
                        favoritePlayerId,
                        allowClubUpdates,
                        jerseySize
                    )
            }
            .subscribeBy(onError = { error ->
                uiState.postValue(ErrorState(error, retryAction = ProfileStateResetAction(this@ProfileEditViewModel)))
            }, onSuccess = { currentUser ->
                populateFields(currentUser)
                uiState.postValue(NullState)
                appContext
                    .showThemedToast(R.string.saved, Toast.LENGTH_LONG)
                isSaving.postValue(false)
            }))
        return true
    }
}
