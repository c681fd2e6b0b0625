package se.velrivik.pitch.utils

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import se.velrivik.pitch.model.CurrentUser

/** App-wide events that the screens observe, such as the force-update request. */
object AppEvents {
    val eventSubject: PublishSubject<Any> = PublishSubject.create()

    /** Shop sign-in requests: each holds the action to run once the user is signed in to the shop. */
    val shopLoginRequests: PublishSubject<Nullable2<() -> Unit>> = PublishSubject.create()

    /** True while the shop waits for the user to confirm the e-mail address. */
    val emailNotConfirmed: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * The shop needs its sign-in (missing, expired or required first): asks a confirmed user for it, then action runs.
     * A guest has no shop account: the refusal is left as it is (the guest's cart asks for the app's login).
     */
    fun runIfEnabled(action: (() -> Unit)?) { if (CurrentUser.isConfirmed()) shopLoginRequests.onNext(Nullable2(action)) }

    /** The backend asked for a sign-in (sign_in_required) where the app tried to register a guest user. */
    val signInRequired: PublishSubject<Boolean> = PublishSubject.create()

    /** The shop refused the user's unconfirmed e-mail address. */
    fun postFlag(flag: Boolean) = emailNotConfirmed.onNext(flag)
}
