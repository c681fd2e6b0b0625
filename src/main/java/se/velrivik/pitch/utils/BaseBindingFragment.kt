/*
 * Provides a base for data-bound fragments. onCreateView inflates layoutResId, stores the binding,
 * binds the fragment itself to the layout and pads the root by the system insets. onViewCreated
 * waits for bindingReady to turn true, then calls onBindingCreated and re-applies the system bar
 * colors and light flags on window focus changes. Each transition setter is wrapped so that every
 * transition carries its own listener. Permission requests and activity results go through
 * SparseArrays of one-shot callbacks keyed by request code, and the result overrides remove each
 * callback before invoking it.
 */
package se.velrivik.pitch.utils

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import se.velrivik.pitch.ui.activity.MainActivity
import androidx.lifecycle.MutableLiveData
import analytics2.ViewEvent
import com.ajansnaber.goztepe.R
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.Transition
import app.ui.handlers.BackPressHandler
import app.ui.handlers.PostponedTransitionStarter

/**
 * B is the generated binding type for layoutResId. Subclasses pass the layout through the
 * constructor.
 */
abstract class BaseBindingFragment<B : ViewDataBinding>(
    @LayoutRes protected open val layoutResId: Int,
) : Fragment(), BackPressHandler {

    // Store the binding privately to safely allow it to be nulled onDestroyView
    private var _binding: B? = null

    /**
     * Throws IllegalStateException, naming the fragment and its lifecycle state, when read before
     * onCreateView sets the binding or after onDestroyView clears it. Callbacks that may run
     * outside that window should check hasBinding first.
     */
    val binding: B
        get() = checkNotNull(_binding) {
            "Fragment $this is ${lifecycle.currentState}"
        }

    val hasBinding get() = _binding != null

    var appCompatDelegate: AlertDialog? = null
    /**
     * Does nothing here; subclasses override it to act before back handling.
     */
    override fun doBeforeBackPressProcessing() {
    }

    /**
     * Indicates that binding is created
     */
    private val bindingReady = MutableLiveData<Boolean?>(null)
    internal var pendingFlags = DEFAULT_INT

    /**
     * When null, trackScreenView reports nothing.
     */
    open val analyticsScreen: ViewEvent? = null

    // Data binding variable id the fragment is bound to
    open val instanceVariableId: Int = 61
    /**
     * These are color resource ids, not color values. updateSystemBars resolves them with
     * ContextCompat.getColor, and a null id leaves that bar's current color unchanged.
     */
    open val statusBarColor: Int? = R.color.statusBarColor
    open val navigationBarColor: Int? = R.color.navigationBarColor
    /**
     * When set, onCreateView inflates through a ContextThemeWrapper using this theme instead of
     * the fragment's own.
     */
    open val themeResId: Int? = null

    /**
     * Only true sets a light flag in updateSystemBars; false and null both leave it off.
     */
    open val isLightStatusBar: Boolean? = FlavorConfig.systemBars.lightStatusBar
    open val isLightNavigationBar: Boolean? = FlavorConfig.systemBars.lightNavigationBar

    /**
     * requestPermissionsWithCallback always stores its callback under DEFAULT_INT, so only one
     * permission callback is pending at a time and a later request overwrites it.
     */
    private val permissionCallbacks = SparseArray<(RequestPermissionsResult) -> Unit>()
    /**
     * Keyed by the flag passed to startActivityForResultWithCallback, which doubles as the request
     * code.
     */
    internal val activityResultCallbacks = SparseArray<(ActivityResult) -> Unit>()

    /**
     * JvmField exposes these as plain public fields without getters; both counters start at 0.
     */
    @JvmField val loadingCount = MutableLiveData(0)
    @JvmField val retryCount = MutableLiveData(0)

    /**
     * Searches the navigation graph for the destination whose class name equals this fragment's
     * runtime class, and yields 0 when none matches. Because it is lazy, the graph is read once,
     * on first access, through the enclosing NavHostFragment.
     */
    val destinationId by lazy {
        NavHostFragment.findNavController(this).graph.find { destination ->
            when (destination) {
                is DialogFragmentNavigator.Destination -> destination.className == javaClass.name
                else -> (destination as FragmentNavigator.Destination).className == javaClass.name
            }
        }?.id ?: 0
    }

    /**
     * Re-applies system bars and tracks the screen view only when the new destination's id equals
     * destinationId. It is registered only between onStart and onStop.
     */
    private val destinationChangedListener by lazy { DestinationChangedListener(this) }

    /** Overridden by the shop's cart and add-address screens; nothing in this base reads it. */
    open val isBackEnabled: Boolean = false
    open val isTransitionsEnabled: Boolean = true
    /**
     * Duration in milliseconds of the shared-element transition built in onCreate.
     */
    open val transitionDuration = 800L
    private val shortTransitionDuration = 400L

    /**
     * Supplies the enter transition in onCreate. The default returns null, which leaves no enter
     * transition and skips postponing.
     */
    open val transitionProvider: () -> Transition? = NullTransitionProvider

    /**
     * Null when the fragment is not attached or its host is another activity.
     */
    val mainActivity: MainActivity?
        get() {
            return activity as? MainActivity
        }

    /**
     * Used for [onCreateAnimation] an [onCreateAnimator]
     */
    val enterAnimations = HashMap<Boolean, Animation>()
    /**
     * Holds animators for both directions, keyed by the enter flag passed to onCreateAnimator.
     */
    val exitAnimations = HashMap<Boolean, Animator>()

    /**
     * The matching final setter attaches and detaches each of these listeners. Only
     * enterTransitionListener does anything; the others have empty callbacks.
     */
    private val sharedElementEnterListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    }

    private val sharedElementReturnListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    }

    private val enterTransitionListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
        // Skips the hook once onDestroyView has cleared the binding, so overrides can read binding
        // without it throwing.
        override fun onTransitionEnd(transition: Transition) {
            if (_binding != null) onEnterTransitionChanged(transition)
        }
    }

    private val exitTransitionListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    }

    private val reenterTransitionListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    }

    private val returnTransitionListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
    }

    /**
     * Runs from onViewCreated after the binding exists, once for each inflated view. View setup
     * that needs the binding goes here.
     */
    open fun onBindingCreated(binding: B, savedInstanceState: Bundle?) {}

    companion object {
        /**
         * This is the request code for every permission request, and the starting value of
         * pendingFlags.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Combines clip, transform, bounds and image changes with transitionDuration (800 ms by
     * default) and uses the result for both shared-element enter and return. These assignments go
     * through the final setters, so each one attaches its listener. A non-null provider result
     * postpones the enter transition, and onCreateView later resumes it from a pre-draw listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedTransition = combineActions(ChangeClipBounds(), ChangeTransform(), ChangeBounds(), ChangeImageTransform()).apply {
            setDuration(transitionDuration)
        }
        sharedElementEnterTransition = sharedTransition
        sharedElementReturnTransition = sharedTransition

        val transition = transitionProvider()
        if (transition != null) postponeEnterTransition()
        enterTransition = transition
    }

    // Init enter and exit animations
    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // runCatching turns a failed load into null. For example, nextAnim 0 (no animation set)
        // makes loadAnimation throw. The result is also null when the fragment has no context.
        val animation = context?.let { runCatching { AnimationUtils.loadAnimation(it, nextAnim) }.getOrNull() }
        // A loaded animation is cached under its enter flag. When nothing loads, only the false
        // entry is cleared, so a call with enter true returns whatever is already cached under
        // true.
        animation?.let { enterAnimations[enter] = it } ?: run {
            if (!enter) {
                enterAnimations.remove(enter)
            }
        }

        // The listener gets the freshly loaded value; when that was null, it removes the cached
        // entry once the animation ends.
        enterAnimations[enter]?.setAnimationListener(EnterAnimationCleanupListener(enter, animation, this))

        return enterAnimations[enter]
    }


    // Init enter and exit animations
    final override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        // Mirrors onCreateAnimation for Animator resources, with the same runCatching fallback to
        // null and the same caching by enter flag.
        val animator = context?.let { runCatching { AnimatorInflater.loadAnimator(it, nextAnim) }.getOrNull() }
        animator?.let { exitAnimations[enter] = it } ?: run {
            if (!enter) {
                exitAnimations.remove(enter)
            }
        }

        exitAnimations[enter]?.addListener(ExitAnimatorCleanupListener(enter, animator, this))

        return exitAnimations[enter]
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Null without themeResId, in which case the framework's inflater is used unchanged.
        val themedInflater = themeResId?.let { inflater.cloneInContext(ContextThemeWrapper(requireContext(), it)) }
        val inflate = runCatching {
            DataBindingUtil.inflate<B>(
                themedInflater ?: inflater,
                layoutResId,
                container,
                false,
                null
            )
        }


        // Logs the fragment's class name together with the exception type and message before
        // getOrThrow rethrows the same exception.
        inflate.exceptionOrNull()?.let { exception ->
            LogChannels.defaultLog.logError("INFLATE ERROR: FRAGMENT = ${this::class.java.canonicalName} exception: ${exception::class.java.simpleName} ${exception.message}: ", exception)
        }

        _binding = inflate.getOrThrow()
        // The value is posted rather than set. LiveData replays its latest value to new observers,
        // so the observer registered in onViewCreated still receives true.
        bindingReady.postValue(true)
        // Layout LiveData observations follow the view lifecycle, so they stop when the view is
        // destroyed, not the fragment.
        _binding?.lifecycleOwner = viewLifecycleOwner
        // Exposes the fragment itself to layout expressions under instanceVariableId.
        binding.setVariable(instanceVariableId, this)

        // Replaces the root's top and bottom padding with the system window insets and returns the
        // insets unconsumed, so children still receive them. For example, a 24 px status bar and a
        // 48 px navigation bar give top 24 and bottom 48, while left and right padding are kept.
        _binding?.root?.setOnApplyWindowInsetsListener { view, windowInsets ->
            view.updatePadding(
                bottom = windowInsets.systemWindowInsetBottom,
                top = windowInsets.systemWindowInsetTop
            )
            windowInsets
        }

        return _binding?.root?.apply {
            // Gives the root a white background when the layout sets none, so what lies beneath
            // does not show through during animations.
            if (background == null) setBackgroundColor(Color.WHITE)

            // Non-null when onCreate postponed for a provided transition or a subclass set one, so
            // the pre-draw listener resumes it.
            if (enterTransition != null) {
                // Returns true so drawing continues. The listener removes itself, so
                // startPostponedEnterTransition runs on the first pre-draw only.
                viewTreeObserver?.addOnPreDrawListener(PostponedTransitionStarter(this@BaseBindingFragment))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws and hasBinding is false until the next onCreateView.
        _binding = null
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reacts only to true. Posting null afterwards means a later replay to this observer does
        // nothing, so onBindingCreated fires once per binding.
        bindingReady.observeViewLifecycle(this) {
            if (it == true) {
                // The throw cannot normally happen here, because true is posted only after
                // _binding is assigned in onCreateView.
                onBindingCreated(_binding ?: throw IllegalStateException("Binding is null!!!"), savedInstanceState)

                (mainActivity?.window?.callback as? WindowCallbackDelegate)?.focusChanges
                    ?.createWithOptionalOwner()
                    ?.observeViewLifecycle(this) {
                        updateSystemBars()
                    }

                bindingReady.postValue(null)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The destination listener is registered only while the fragment is started, so fragments
        // that are stopped do not react to navigation.
        NavHostFragment.findNavController(this).addOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onStop() {
        super.onStop()
        NavHostFragment.findNavController(this).removeOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Asks for a fresh inset pass so the padding listener set in onCreateView runs for this
        // view.
        view?.let { ViewCompat.requestApplyInsets(it) }
    }

    /**
     * These setters are final so the listener hand-off around super always happens. Values that
     * are not a Transition pass through without a listener.
     */
    final override fun setEnterTransition(transition: Any?) {
        (enterTransition as? Transition)?.removeListener(enterTransitionListener)
        // The old transition is read through the getter before super replaces it, so the listener
        // comes off the transition being replaced.
        super.setEnterTransition(transition)
        (transition as? Transition)?.addListener(enterTransitionListener)
    }

    final override fun setExitTransition(transition: Any?) {
        (exitTransition as? Transition)?.removeListener(exitTransitionListener)
        super.setExitTransition(transition)
        (transition as? Transition)?.addListener(exitTransitionListener)
    }

    final override fun setReenterTransition(transition: Any?) {
        (reenterTransition as? Transition)?.removeListener(reenterTransitionListener)
        super.setReenterTransition(transition)
        (transition as? Transition)?.addListener(reenterTransitionListener)
    }

    final override fun setReturnTransition(transition: Any?) {
        (returnTransition as? Transition)?.removeListener(returnTransitionListener)
        super.setReturnTransition(transition)
        (transition as? Transition)?.addListener(returnTransitionListener)
    }

    final override fun setSharedElementEnterTransition(transition: Any?) {
        (sharedElementEnterTransition as? Transition)?.removeListener(sharedElementEnterListener)
        super.setSharedElementEnterTransition(transition)
        (transition as? Transition)?.addListener(sharedElementEnterListener)
    }

    final override fun setSharedElementReturnTransition(transition: Any?) {
        (sharedElementReturnTransition as? Transition)?.removeListener(sharedElementReturnListener)
        super.setSharedElementReturnTransition(transition)
        (transition as? Transition)?.addListener(sharedElementReturnListener)
    }

    /**
     * Called at the end of the enter transition, and only while a binding exists.
     */
    open fun onEnterTransitionChanged(transition: Transition) {
    }

    /**
     * Does nothing when detached or when analyticsScreen is null. The second argument to
     * setScreenName is the fragment's simple class name, falling back to the screen name for
     * anonymous classes whose simpleName is null. Throws UninitializedPropertyAccessException if
     * the context value read here is null.
     */
    open fun trackScreenView() {
        if (activity != null) {
            analyticsScreen?.let { screen ->
                val className = this::class.simpleName
                // The analytics context is a lateinit property
                val analyticsContext = androidx.activity.u.h
                    ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                analyticsContext.loggers.setScreenName(screen.name, className ?: screen.name)
                screen.track(
                    androidx.activity.u.h
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                )
            }
        }
    }

    /**
     * Request Notification permission
     * @param onResult Gets called with whether the permission was granted
     */
    fun requestNotificationPermission(onResult: (Boolean) -> Unit, delayPermission: Boolean) {
        // A never-ask refusal also offers the app's settings page.
        @Suppress("UNCHECKED_CAST")
        val onPermissionResult = PermissionWarningHandler(onResult, true, this as BaseBindingFragment<ViewDataBinding>)
        // Below API 33 nothing is requested and onResult is called with true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // When the permission is already granted, the callback runs at once with
            // POST_NOTIFICATIONS in the granted set and no system prompt.
            requestPermissionsWithCallback(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) { result ->
                if (!delayPermission) return@requestPermissionsWithCallback onPermissionResult(result)

                // With delayPermission true, a result where nothing is granted or marked never-ask
                // shows the ForceNotifications template and records its show date, unless that
                // dialog's view is already in the layout. Every other result goes straight to the
                // handler.
                if (binding.root.findViewById<View>(R.id.forceNotificationsDialog) == null
                    && result.granted.isEmpty()
                    && result.neverAsk.isEmpty()
                ) {
                    (binding.root as? ViewGroup)?.let { root ->
                        ForceNotifications.applyTemplate(root, onPermissionResult).show(parentFragmentManager, ForceNotifications.TAG)
                    }
                    ForceNotifications.saveShowDate()
                } else onPermissionResult(result)
            }
        } else onResult(true)
    }

    /**
     * Start activity for callback
     */
    fun startActivityForResultWithCallback(
        flag: Int,
        intent: Intent,
        onResult: (ActivityResult) -> Unit,
    ) {
        // The callback is stored before launching so that onActivityResult can find it by flag.
        // Reusing a flag while a result is pending replaces the earlier callback.
        activityResultCallbacks.put(flag, onResult)
        startActivityForResult(intent, flag)
    }

    /**
     * Request permission and provide it with a callback
     */
    fun requestPermissionsWithCallback(
        permissions: Array<String>,
        onResult: (RequestPermissionsResult) -> Unit,
    ) {
        // If every permission is already granted, onResult runs immediately, with all of them in
        // granted and empty denied and neverAsk sets. If any is missing, the whole array is
        // requested under DEFAULT_INT; for example, granted CAMERA plus missing location asks for
        // both. The method returns without calling onResult when there is no context, or when a
        // permission is missing and there is no activity.
        val grantedPermissions = HashSet<String>()
        val deniedPermissions = HashSet<String>()
        val neverAskAgainPermissions = HashSet<String>()

        permissions.forEach { permission ->
            context?.let { ctx ->
                // Permission is granted
                if (ContextCompat.checkSelfPermission(ctx, permission) == PERMISSION_GRANTED) {
                    grantedPermissions.add(permission)
                } else {
                    activity?.let {
                        // Requested again; only the system's answer tells a denial from never-ask
                        deniedPermissions.add(permission)
                    } ?: return
                }
            } ?: return
        }

        if (deniedPermissions.isNotEmpty()) {
            permissionCallbacks.put(DEFAULT_INT, onResult)
            requestPermissions(permissions, DEFAULT_INT)
        } else onResult(RequestPermissionsResult(grantedPermissions, deniedPermissions, neverAskAgainPermissions))
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The callback is removed before it is invoked, so it fires once; codes with no stored
        // callback are ignored.
        permissionCallbacks.get(requestCode)?.let { onResult ->
            permissionCallbacks.remove(requestCode)
            val grantedPermissions = HashSet<String>()
            val deniedPermissions = HashSet<String>()
            val neverAskAgainPermissions = HashSet<String>()
            var index = 0

            // grantResults is read in step with permissions by index. A refusal counts as denied
            // when the system would show a rationale, and as never-ask otherwise. If the activity
            // is gone, the method returns without calling onResult; an empty result array yields
            // three empty sets.
            permissions.forEach { permission ->
                if (grantResults[index++] == PERMISSION_GRANTED) {
                    grantedPermissions.add(permission)
                } else {
                    activity?.let {
                        // User can be asked again for permission
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                it,
                                permission
                            ) == true
                        ) deniedPermissions.add(permission) else neverAskAgainPermissions.add(
                            permission
                        )
                    } ?: return
                }
            }

            onResult(RequestPermissionsResult(grantedPermissions, deniedPermissions, neverAskAgainPermissions))
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultCallbacks.get(requestCode)?.let { onResult ->
            activityResultCallbacks.remove(requestCode)
            // A null data Intent is replaced by an empty Intent, so callbacks always receive a
            // non-null value.
            onResult(ActivityResult(resultCode, data ?: Intent()))
        }
    }


    data class ActivityResult(
        val resultCode: Int,
        val data: Intent?
    )

    /**
     * The three sets are disjoint: both builders put each permission into exactly one of them.
     */
    data class RequestPermissionsResult(
        val granted: Set<String>,
        val denied: Set<String>,
        val neverAsk: Set<String>,
    )

    /**
     * Returns early when detached; otherwise it needs an attached activity and context for
     * requireActivity and requireContext.
     */
    open fun updateSystemBars() {
        if (isDetached) return

        // Update systemBar colors
        statusBarColor?.let { requireActivity().window?.statusBarColor = ContextCompat.getColor(requireContext(), it) }
        navigationBarColor?.let { requireActivity().window?.navigationBarColor = ContextCompat.getColor(requireContext(), it) }

        // Update appearance of systemBars
        var flags = 0
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) if (isLightStatusBar == true) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) if (isLightNavigationBar == true)  flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        if (flags == 0) {
            view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            view?.systemUiVisibility = flags
        }

        /**
         * Triggers a new inset pass so the root padding is recomputed after the visibility flags
         * change.
         */
        view?.let { ViewCompat.requestApplyInsets(it) }
    }
}
