/*
 * Holds onboarding screen state as LiveData for activities and data bindings: the current step,
 * the two user header texts, a flag for pending messages, three states bridged from
 * BehaviorSubjects, and the chosen login variant. All derived values are wired once in init, so
 * their sources exist for the whole life of the view model. selectVariant is the only method
 * shown, and it posts the variant to selectedVariant.
 */
package app.login2

import se.velrivik.pitch.model.entities.response.onboarding.OnboardingStep
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.converters.LoginStep
import app.converters.LoginStepHolder
import app.livedata.single.SingleLiveEvent
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages
import se.velrivik.pitch.utils.AppendListObserver
import se.velrivik.pitch.utils.BaseViewModel
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.ObservableList
import se.velrivik.pitch.utils.ObservableLiveData
import se.velrivik.pitch.utils.ObserverFunctionAdapter
import se.velrivik.pitch.utils.PrependListObserver
import se.velrivik.pitch.utils.getCurrentLocale
import se.velrivik.pitch.utils.toListLiveData
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.toNullableLiveData

class OnboardingViewModel2(app: Application) : BaseViewModel(app) {

    /**
     * Private source of hasMessages, so only this class can set it.
     */
    private val onboardingMessages: MutableLiveData<List<PostOnboardingMessages.Message>>
    val hasMessages: LiveData<Boolean>
    val firstState: ObservableLiveData<Any>
    val secondState: ObservableLiveData<Any>
    val thirdState: ObservableLiveData<Any>

    /** The current step, read by MainActivity's progress bar. */
    @JvmField val onboardingStep = MutableLiveData<OnboardingStep>()

    /**
     * The two texts of the user header (UserHeaderBinding) that the enable-biometric and profile screens bind: the
     * avatar URL (resetResult, the header's first text) and the line under it (loginResult). Read by their bindings only.
     */
    @JvmField val resetResult = MutableLiveData<String>()
    @JvmField val loginResult = MutableLiveData<String>()

    /** State LiveData that holds the currently displayed onboarding variant. */
    internal val selectedVariant: SingleLiveEvent<LoginStep>

    /**
     * Vals declared above without initializers get their only assignment here, in this order;
     * onboardingMessages must be assigned before hasMessages maps it.
     */
    init {
        val items = ObservableList<Any>()
        // flagSubject and optionalSubject start with a value (false and an empty Nullable2), while
        // the three state subjects start empty.
        val flagSubject = BehaviorSubject.createDefault(false)
        val optionalSubject = BehaviorSubject.createDefault(Nullable2<Any>(null))
        val firstSubject = BehaviorSubject.create<Any>()
        val secondSubject = BehaviorSubject.create<Any>()
        val thirdSubject = BehaviorSubject.create<Any>()
        val currentItems = MutableLiveData<List<Any>>(emptyList())
        // Objects below without a target are created but not kept
        MutableLiveData<Any>()
        onboardingMessages = MutableLiveData()
        // True only for a non-empty list, so null and emptyList() both give false. Until
        // onboardingMessages gets its first value, hasMessages holds none.
        hasMessages = onboardingMessages.map { !it.isNullOrEmpty() }
        // firstState, secondState and thirdState have no value until their subject emits, because
        // those subjects are created without a default.
        firstState = firstSubject.toLiveData()
        secondState = secondSubject.toLiveData()
        thirdState = thirdSubject.toLiveData()
        MutableLiveData<Any>()
        LoginStepHolder(null)
        val itemsLiveData = items.toListLiveData()
        val mergedItems = MediatorLiveData<Any>()
        val appendObserver = AppendListObserver(itemsLiveData, mergedItems)
        mergedItems.addSource(currentItems, ObserverFunctionAdapter(appendObserver))
        val prependObserver = PrependListObserver(currentItems, mergedItems)
        mergedItems.addSource(itemsLiveData, ObserverFunctionAdapter(prependObserver))
        optionalSubject.toNullableLiveData()
        MutableLiveData<Any>()
        flagSubject.toLiveData()
        SingleLiveEvent<Any>()
        SingleLiveEvent<Any>()
        selectedVariant = SingleLiveEvent()
        SingleLiveEvent<Any>()
        SimpleDateFormat("yyyy-MM-dd", appContext.getCurrentLocale())
        BehaviorSubject.create<Nullable2<Any>>().distinctUntilChanged().toNullableLiveData()
        BehaviorSubject.create<Any>().distinctUntilChanged().toLiveData()
    }

    /**
     * Uses postValue, so it can be called from any thread; observers receive the variant later on
     * the main thread.
     */
    fun selectVariant(variant: LoginStep) { selectedVariant.postValue(variant) }
}
