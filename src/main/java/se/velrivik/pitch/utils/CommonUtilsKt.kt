/*
 * Collects top-level Android helpers for thread dispatch, FLAG_SECURE toggling, soft keyboard
 * control, view animation, date splitting, LiveData and Rx wrapping, ExoPlayer media sources,
 * guarded navigation, URL opening and list replacement. Nearly all functions stand alone and keep
 * no state of their own. Both toast helpers go through runOnMainThread, which blocks a background
 * caller until the posted work has run. navigateWithDirections goes through navigateSafely, which
 * checks that an action exists before it calls navigate. The two secure-flag setters read
 * CurrentUser each time they are called.
 */
@file:JvmName("CommonUtilsKt")

package se.velrivik.pitch.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionSet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableCreate
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.dispatch2.ForwardingListener
import app.ui.dialog.VideoPlayerDialog
import com.ajansnaber.goztepe.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import datetime.DateTimeParts
import io.reactivex.exceptions.CompositeException
import localization.primaryLocale
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.Country

/**
 * ArchTaskExecutor is restricted to the androidx library group, so this lint check is suppressed
 * in order to call it.
 */
@SuppressLint("RestrictedApi")
fun runOnMainThread(action: () -> Unit) {
    val arch = ArchTaskExecutor.getInstance()
    if (arch.isMainThread) {
        action()
    } else {
        // The FutureTask lets the caller wait for the main thread to finish the action, so the
        // caller must not hold anything that the main thread is itself waiting on.
        val futureTask = FutureTask<Unit>(action)
        arch.postToMainThread(futureTask)
        // If isMainThread is false, the action runs through postToMainThread and get() blocks the caller until it has
        // finished; an exception thrown by the action comes back wrapped in an ExecutionException.
        futureTask.get()
    }
}

fun FragmentActivity.setSecureFlag(forceDisable: Boolean) {
    // FLAG_SECURE is added only when forceDisable is true and the current user is not an admin,
    // and a null user counts as a non-admin. So forceDisable=true with no logged-in user adds the
    // flag, while forceDisable=false always clears it.
    val disable = forceDisable && (CurrentUser.getCurrentUser()?.isAdmin != true)
    if (disable) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

/**
 * Applies the same rule as setSecureFlag to the dialog's window. Before the dialog has a window,
 * the safe calls do nothing.
 */
fun VideoPlayerDialog.setSecureFlagForDialog(forceDisable: Boolean) {
    val disable = forceDisable && CurrentUser.getCurrentUser()?.isAdmin != true
    if (disable) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    } else {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

/**
 * The first attempt runs after 500 ms. After that it re-posts every 100 ms for as long as
 * requestFocus returns false. runCatching covers only the posting, not the later runs.
 */
fun View.showSoftInputDelayed() {
    runCatching {
        postDelayed(object : Runnable {
            override fun run() {
                val view = this@showSoftInputDelayed
                if (view.requestFocus()) {
                    // On a ViewGroup, requestFocus may hand focus to a descendant, so the keyboard
                    // is shown for whichever view actually holds focus.
                    val focusedChild = if (view is ViewGroup) view.findFocus() else view
                    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(focusedChild, InputMethodManager.SHOW_FORCED)
                } else {
                    view.postDelayed(this, 100L)
                }
            }
        }, 500L)
    }
}

/**
 * A fresh Animation is loaded on every call, so the listener set here is the only one on it, and
 * onFinish runs once the animation ends.
 */
fun View.startAnimationWithCallback(animationResId: Int, onFinish: () -> Unit) {
    val animation = AnimationUtils.loadAnimation(context, animationResId)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(p0: Animation) {
        }

        override fun onAnimationEnd(p0: Animation) {
            onFinish()
        }

        override fun onAnimationStart(p0: Animation) {
        }
    })
    startAnimation(animation)
}

fun <T : Any> ObservableList<T>.wrapAsNavigator() = ObservableLiveData2(this)

fun Date.toDateTimeParts(): DateTimeParts = Calendar.getInstance().run {
    timeInMillis = this@toDateTimeParts.time
    // Calendar months count from zero, hence the +1: a March date reads MONTH 2 and is stored as
    // 3. All fields use the default time zone of Calendar.getInstance().
    DateTimeParts(
        get(Calendar.YEAR),
        get(Calendar.MONTH) + 1,
        get(Calendar.DAY_OF_MONTH),
        get(Calendar.HOUR_OF_DAY),
        get(Calendar.MINUTE),
        get(Calendar.SECOND),
        get(Calendar.MILLISECOND)
    )
}

fun LiveData<*>.wrapLiveData(): ObservableCreate<Any?> = ObservableCreate(ForwardingListener(this))

fun <T> Observable<T>.wrapObservable(): SubscriptionLiveData<T> = SubscriptionLiveData(this)

/**
 * Gives the same result as wrapObservable under a second name.
 */
fun <T> Observable<T>.toSubscriptionLiveData(): SubscriptionLiveData<T> = wrapObservable()

/**
 * Prefixes a zero only below 10, so 7 gives "07" and 42 gives "42".
 */
fun Long.padZero() = if (this < 10) "0$this" else "$this"

/**
 * Because runOnMainThread blocks, a worker-thread caller waits here until show() has been called.
 */
fun Context.showToastOnMain(duration: Int, message: CharSequence) {
    runOnMainThread { Toast.makeText(this, message, duration).show() }
}

/**
 * text is a string resource id, and the theme wrapper applies ToastTheme to the toast's view.
 */
fun Context.showThemedToast(text: Int, duration: Int) {
    runOnMainThread { Toast.makeText(ContextThemeWrapper(this, R.style.ToastTheme), text, duration).show() }
}

/**
 * Transitions are added in argument order, and TransitionSet runs them together by default.
 */
fun combineActions(vararg actions: Transition): TransitionSet = TransitionSet().also {
    actions.forEach { action ->
        it.addTransition(action)
    }
}

/**
 * Only String, Number, Boolean and Char values are written, and any other value, including null,
 * is skipped. The key is cast to String only for these kinds, so a non-String key paired with one
 * of them throws ClassCastException.
 */
fun JsonObject.addPairsToJson(vararg pairs: Pair<*, *>) {
    pairs.forEach { pair ->
        val value = pair.second
        val key = pair.first
        when (value) {
            is String -> addProperty(key as String, value)
            is Number -> add(key as String, JsonPrimitive(value))
            is Boolean -> add(key as String, JsonPrimitive(value))
            is Char -> add(key as String, JsonPrimitive(value))
        }
    }
}

/**
 * Each view is added as a target, so the Slide is limited to these views.
 */
fun Slide.addViews(vararg views: View) {
    views.forEach {
        addTarget(it)
    }
}

fun createMediaSource(
    uri: Uri, context: Context, playerView: PlayerView? = null,
    adsLoader: AdsLoader? = null, vastUrl: String? = null
): MediaSource {
    // User agent in ExoPlayer's format: package/version (Linux;Android release) ExoPlayerLib/version
    val packageName = context.packageName
    // versionName stays "?" when the package lookup throws NameNotFoundException.
    var versionName: String? = "?"
    try {
        versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
    }
    // The library version in the user agent is fixed text and is not read from the library.
    val userAgent = "$packageName/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.15.0"
    val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
    // Without a vastUrl this stays null, and the MediaItem then carries no ad tag.
    val adsLoaderUri = vastUrl?.let { Uri.parse(it) }
    val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory, DefaultExtractorsFactory())
    // The ads loader and ad view are wired in only when all three ad inputs are present. With only
    // a vastUrl, the item still has an ad tag URI, but the factory has no ads loader provider.
    if (playerView != null && adsLoader != null && vastUrl != null) {
        mediaSourceFactory.setAdsLoaderProvider { adsLoader }
        mediaSourceFactory.setAdViewProvider(playerView)
    }
    return mediaSourceFactory.createMediaSource(
        MediaItem.Builder().setUri(uri).setAdTagUri(adsLoaderUri).build()
    )
}

fun createTimer(
    timeout: Long,
    onTimeout: MediatorLiveData<Any?>,
    timeUnit: TimeUnit
): TimeoutLiveData = TimeoutLiveData(timeout, onTimeout, timeUnit)

/**
 * Recurses into each fragment's child manager, so nested dialogs are dismissed too.
 * dismissAllowingStateLoss lets this run even after the state has been saved.
 */
fun FragmentManager.dismissAllDialogs() {
    fragments.forEach { fragment ->
        (fragment as? DialogFragment)?.dismissAllowingStateLoss()
        fragment.childFragmentManager.dismissAllDialogs()
    }
}

/**
 * As with any MediatorLiveData source, the receiver is observed only while the returned mediator
 * is active.
 */
fun LiveData<out Any?>.mediateLiveData(): MediatorLiveData<Any?> = MediatorLiveData<Any?>().apply {
    addSource(this@mediateLiveData, DistinctValueSetter(this))
}

/**
 * For example, 16 dp on a display with density 2.0 gives 32 px.
 */
fun dpToPx(dp: Float, resources: Resources): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp,
        resources.displayMetrics
    )
}

/**
 * field is a Calendar constant, read in the default time zone, and MONTH comes back zero-based.
 */
fun getCalendarField(field: Int, date: Date): Int {
    val cal = Calendar.getInstance()
    cal.timeInMillis = date.time
    return cal.get(field)
}

fun Application.getCountryFromLocale(): Single<Country> {
    val locale = Locale.getDefault()
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val simCountryCode = telephonyManager.simCountryIso.lowercase(locale)
    val networkCountryCode = telephonyManager.networkCountryIso.lowercase(locale)
    // Countries are checked in list order, and each one matches on either the network or the SIM
    // ISO code, compared case-insensitively. When none matches, the saved country settings decide.
    val result = Country.getAll(this).map { countries: List<Country> ->
        countries.find { country ->
            country.code.lowercase(locale) == networkCountryCode ||
                    country.code.lowercase(locale) == simCountryCode
        } ?: Country.fromCountrySettings(countryPreferences.getCountrySettings())
    }
    return result
}

/**
 * The stored locale preference comes first and the system's primary locale second. If either
 * lookup throws, the result falls back to the locale built from the language_code resource.
 */
fun Context.getCurrentLocale(): Locale = runCatching {
    localePreferences.getRawLocale() ?: resources.configuration.locales.primaryLocale()
}.getOrNull() ?: Locale(getString(R.string.language_code))

fun Any.wrapClassName() = ModuleLogger(javaClass.simpleName)

/**
 * On API 34 and above FLAG_IMMUTABLE is added, on API 31–33 FLAG_MUTABLE, and older versions get
 * the flags unchanged. For example, FLAG_UPDATE_CURRENT on API 33 becomes FLAG_UPDATE_CURRENT or
 * FLAG_MUTABLE.
 */
fun Int.withImmutableFlag(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        this or PendingIntent.FLAG_IMMUTABLE
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this or PendingIntent.FLAG_MUTABLE
    } else {
        this
    }
}

/**
 * Returns a Result, so failures are captured instead of thrown.
 */
fun View.hideKeyboard(withFocus: Boolean) = runCatching {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
    if (withFocus) {
        clearFocus()
    }
}

fun Activity.hideKeyboardFromActivity() {
    runCatching {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new View of this activity supplies the window token.
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }
}

fun AppCompatEditText.hideKeyboardAndClearFocus() {
    runCatching {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
        clearFocus()
    }
}

/**
 * The given spans are first removed, so repeated calls start fresh. Each \w+ word is lowercased
 * with the default locale before the lookup, so entries in words must already be lowercase to
 * match.
 */
fun Spannable.highlightWords(words: List<String>, vararg span: Any): Boolean {
    span.forEach {
        removeSpan(it)
    }
    var hasMatch = false
    for (match in Regex("\\w+").findAll(this)) {
        if (match.value.lowercase(Locale.getDefault()) in words) {
            span.forEach {
                // range.last is inclusive, so +1 gives the exclusive end. "cat" at indices 4..6
                // becomes setSpan(4, 7).
                setSpan(it, match.range.first, match.range.last + 1, Spanned.SPAN_USER)
            }
            hasMatch = true
        }
    }
    return hasMatch
}

/**
 * Masks out FLAG_SECURE, so other window flags do not affect the result.
 */
fun FragmentActivity.isSecureFlagSet(): Boolean =
    (window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) == WindowManager.LayoutParams.FLAG_SECURE

fun <T, R> MutableLiveData<T>.mapLiveData(mapper: (T) -> R) = map(mapper)

fun NavController.navigateSafely(
    navId: Int,
    args: Bundle? = null,
    ngo: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) {
    // Looks for the action on the current destination first, then on the graph. With no current
    // destination, only the graph is searched.
    val action = currentDestination?.let {
        it.getAction(navId) ?: graph.getAction(navId)
    } ?: graph.getAction(navId)
    // Navigation is skipped and reported when no action exists, or when the action's destination
    // is the current one, which guards against firing the same action twice from one screen.
    if (action == null || currentDestination?.id == action.destinationId) {
        wrapClassName().silentSink.log("Warning: destination was not found for this controller")
        FirebaseCrashlytics.getInstance().recordException(
            IllegalStateException(
                "Warning: destination was not found for this controller. " +
                        "Current destination: ${currentDestination?.label} action:$action"
            )
        )
    } else {
        navigate(navId, args, ngo, navExtras)
    }
}

/**
 * Only the action id and arguments are passed on, without nav options or extras.
 */
fun NavController.navigateWithDirections(dest: NavDirections) =
    navigateSafely(dest.actionId, dest.arguments)

/**
 * Builds a Custom Tabs VIEW intent by hand. The session extra with a null binder marks it as a
 * custom tab request without a bound session.
 */
fun Context.openCustomTab(url: String?) {
    val intent = Intent(Intent.ACTION_VIEW)

    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
        val bundle = Bundle().also {
            BundleCompat.putBinder(it, "android.support.customtabs.extra.SESSION", null)
        }
        intent.putExtras(bundle)
    }

    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
    val bundle = Bundle()
    intent.putExtras(bundle)
    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
    intent.data = Uri.parse(url)
    // Nothing is caught here, so a failure to start the activity reaches the caller, unlike
    // openUrl.
    ContextCompat.startActivity(this, intent, null)
}

fun Context.openUrl(url: String) {
    try {
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // and the catch below absorbs that as well.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Throwable) {
        // Failures to open the URL are ignored
    }
}

fun NavController.navigateIfNotCurrent(
    navId: Int,
    destinationInfo: NavDirections
) {
    // Does nothing when navId is already current. If navId is on the back stack, it pops back to
    // that entry and keeps it. Otherwise it navigates with the directions.
    if (currentDestination?.id != navId) {
        // getBackStackEntry throws when the id is not on the back stack, so runCatching turns that
        // case into null.
        val node = kotlin.runCatching {
            getBackStackEntry(navId)
        }.getOrNull()

        if (node != null) {
            popBackStack(navId, false)
        } else {
            navigate(destinationInfo)
            LogChannels.navLog
            destinationInfo.toString()
        }
    }
}

/**
 * Works on a copy and replaces only the first element equal to oldValue: [1,2,1] with 1→9 gives
 * [9,2,1]. If oldValue is absent, an unchanged copy is returned.
 */
fun <T> Iterable<T>.replaceElement(oldValue: T, newValue: T): List<T> {
    val list = toMutableList()
    val oldIndex = list.indexOf(oldValue)
    if (oldIndex < 0) {
        return list
    }
    list[oldIndex] = newValue
    return list
}

/**
 * Changes the list in place, replaces every element that matches, and returns the count. For
 * example, [1,2,4] with an "is even" predicate becomes [1,n,n] and returns 2.
 */
fun <T> replaceWhere(newValue: T, list: MutableList<T>, predicate: (T) -> Boolean): Int {
    var replaced = 0
    for (index in 0 until list.size) {
        if (predicate(list[index])) {
            list[index] = newValue
            replaced++
        }
    }
    return replaced
}
