/*
 * Hosts the messenger's home, messages and help-center screens inside a sticky modal bottom sheet,
 * and closes the activity when the sheet is dismissed. onCreate reads a screen scenario from the
 * launching intent, uses its route as the NavHost start destination, and finishes if the scenario
 * has no content. A destination listener animates the sheet to half-expanded for home in portrait
 * and fully expanded otherwise, first waiting 300 ms if the sheet is still hidden. The sheet's
 * measured height is held in shared state that feeds the corner, top-padding and visible-height
 * helpers. Each route creates its view model and reports a viewed-space metric, and home and
 * messages open conversations in a separate activity.
 */
package io.intercom.android.sdk.m5

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.activities.IntercomConversationActivity
import io.intercom.android.sdk.helpcenter.collections.HelpCenterViewModel
import io.intercom.android.sdk.inbox.IntercomInboxViewModel
import io.intercom.android.sdk.m5.helpcenter.HelpCenterScreen
import io.intercom.android.sdk.m5.home.screens.HomeScreen
import io.intercom.android.sdk.m5.home.viewmodel.HomeViewModel
import io.intercom.android.sdk.m5.inbox.InboxScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Single-activity host whose whole UI is built in onCreate via Compose; navigation between the
 * three spaces happens inside one NavHost rather than across activities.
 */
@OptIn(ExperimentalMaterialApi::class)
class IntercomRootActivity : ComponentActivity() {

    // When the sheet is swiped all the way down, finish the activity
    fun confirmStateChange(value: ModalBottomSheetValue): Boolean {
        // Only the Hidden target triggers finish; Expanded and HalfExpanded pass through
        // untouched.
        if (value == ModalBottomSheetValue.Hidden) finish()
        // Every proposed state is accepted, Hidden included, so the sheet is never held open by
        // this callback.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars, which is why the home route reads the
        // status-bar inset itself when computing its top padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            IntercomTheme {
                val intent = getIntent()
                val intercomScreenScenario = IntercomRootActivityLauncher.getIntercomScreenScenario(intent)
                // finish() only schedules the close, so the rest of this composition pass still
                // runs with the NoContent scenario and its route.
                if (intercomScreenScenario is IntercomScreenScenario.NoContent) finish()
                // The sheet starts Hidden; it only opens when the destination listener below
                // animates it.
                val sheetState =
                    rememberModalBottomSheetState(
                        initialValue = ModalBottomSheetValue.Hidden,
                        confirmStateChange = { confirmStateChange(it) }
                    )
                // Full height in pixels of the sheet's layout, written by onGloballyPositioned; it
                // is 0 until the first layout pass.
                val sheetHeightAsState = remember { mutableStateOf(0f) }
                val navController: NavHostController = rememberNavController()

                // Captured by the listener lambda so each new destination can cancel the animation
                // started for the previous one before launching its own.
                var bottomSheetExpandJob: Job? = null
                val scope = rememberCoroutineScope()

                // The listener closure keeps the orientation read when the effect first ran, not
                // later values.
                val orientation = LocalConfiguration.current.orientation
                // The constant key makes the effect run once for this composition, so the listener
                // is registered a single time.
                LaunchedEffect("") {
                    navController.addOnDestinationChangedListener { _, destination, _ ->
                        bottomSheetExpandJob?.cancel()
                        bottomSheetExpandJob = scope.launch {
                            when {
                                // An already expanded sheet is left as is, even when navigating
                                // back to home; a hidden sheet waits 300 ms before opening;
                                // HalfExpanded falls straight through.
                                sheetState.currentValue == ModalBottomSheetValue.Expanded -> return@launch
                                sheetState.currentValue == ModalBottomSheetValue.Hidden -> delay(300)
                            }
                            // Example: reaching home in portrait gives HalfExpanded; home in
                            // landscape, messages or help center give Expanded.
                            var nextModalValue = ModalBottomSheetValue.Expanded
                            when {
                                destination.route == IntercomDestination.HOME.name -> {
                                    if (orientation == ORIENTATION_PORTRAIT) nextModalValue = ModalBottomSheetValue.HalfExpanded
                                }
                                else -> {
                                    nextModalValue = ModalBottomSheetValue.Expanded
                                }
                            }
                            // animateTo suspends until the animation ends; cancelling the job on
                            // the next destination stops it partway.
                            sheetState.animateTo(nextModalValue)
                        }
                    }
                }

                // Recomputed on each recomposition from the sheet state and the measured height,
                // so it follows the sheet as it moves.
                val equivalentCorner = getEquivalentCorner(sheetState, sheetHeightAsState)

                IntercomStickyBottomSheet(
                    Modifier.fillMaxSize().onGloballyPositioned {
                        // Updates the shared height that the corner, padding and visible-height
                        // helpers read.
                        sheetHeightAsState.value = it.size.height.toFloat()
                    },
                    sheetState,
                    equivalentCorner,
                    onDismiss = {
                        finish()
                    }
                ) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // The start destination comes from the scenario, so the launch intent
                        // decides whether home, messages or help center is the root entry.
                        NavHost(navController = navController, startDestination = intercomScreenScenario.route) {
                            composable(IntercomDestination.HOME.name) {
                                // The Density receiver lets the status-bar inset be read in pixels
                                // and the helper's result converted back with toPx.
                                val equivalentTopPadding = LocalDensity.current.run {
                                    getEquivalentTopPadding(
                                        sheetState,
                                        WindowInsets.statusBars.getTop(this),
                                        sheetHeightAsState
                                    ).toPx()
                                }
                                val visibleContentHeight = getVisibleContentHeight(sheetState, sheetHeightAsState)
                                // Built from this activity and the messenger API; its onResume and
                                // onPause are driven by the observer registered below.
                                val viewModel = HomeViewModel.create(this@IntercomRootActivity, Injector.get().messengerApi)
                                val lifecycleOwner = LocalLifecycleOwner.current
                                // Keyed on the lifecycle owner so the observer is re-registered if
                                // the owner changes and removed when the home entry leaves
                                // composition.
                                DisposableEffect(lifecycleOwner) {
                                    // Forward resume and pause events to the view model
                                    val observer = LifecycleEventObserver { _, event ->
                                        when (event) {
                                            Lifecycle.Event.ON_RESUME -> viewModel.onResume()
                                            Lifecycle.Event.ON_PAUSE -> viewModel.onPause()
                                            else -> Unit
                                        }
                                    }

                                    // Adding an observer to a lifecycle that is already resumed
                                    // replays the missed events, so onResume reaches the view
                                    // model right away.
                                    lifecycleOwner.lifecycle.addObserver(observer)

                                    onDispose {
                                        lifecycleOwner.lifecycle.removeObserver(observer)
                                    }
                                }
                                HomeScreen(
                                    homeViewModel = viewModel,
                                    equivalentTopPadding = equivalentTopPadding,
                                    equivalentVisibleContentHeight = visibleContentHeight,
                                    onMessagesPillClicked = {
                                        Injector.get().getMetricTracker().clickedSpace("messages")
                                        navController.navigate(IntercomDestination.MESSAGES.name)
                                    },
                                    onHelpPillClicked = {
                                        Injector.get().getMetricTracker().clickedSpace("help")
                                        navController.navigate(IntercomDestination.HELP_CENTER.name)
                                    },
                                    onMessageHistoryClicked = {
                                        navController.navigate(IntercomDestination.MESSAGES.name) {
                                            val startDestination = IntercomDestination.HOME.name
                                            // Removing home inclusively makes messages the root
                                            // entry; its back action then finds no previous entry
                                            // and finishes the activity instead of returning to
                                            // home.
                                            popUpTo(startDestination) { inclusive = true }
                                        }
                                    },
                                    startNewConversation = {
                                        Injector.get().getMetricTracker().clickedNewConversation("home")
                                        startActivity(
                                            IntercomConversationActivity.openComposer(this@IntercomRootActivity, "")
                                        )
                                    },
                                    onConversationClicked = { conversation ->
                                        Injector.get().getMetricTracker().clickedConversation("home", conversation)
                                        startActivity(
                                            IntercomConversationActivity.openConversation(this@IntercomRootActivity, conversation.id, null)
                                        )
                                    },
                                    onClose = {
                                        scope.launch {
                                            // hide() suspends until the sheet has animated out, so
                                            // finish runs only after the close is visible.
                                            sheetState.hide()
                                            finish()
                                        }
                                    },
                                )
                                // Runs once each time the home entry enters composition, so every
                                // visit to the route is counted.
                                LaunchedEffect("") {
                                    Injector.get().getMetricTracker().viewedSpace("home")
                                }
                            }
                            composable(IntercomDestination.MESSAGES.name) {
                                // Created from this activity; the four positional lambdas below
                                // are, in order, new conversation, open help center, back, and
                                // conversation click.
                                val inboxViewModel = IntercomInboxViewModel.create(this@IntercomRootActivity)
                                InboxScreen(
                                    inboxViewModel = inboxViewModel,
                                    {
                                        Injector.get().getMetricTracker().clickedNewConversation("messages")
                                        // Opens the composer in a separate activity, passing an
                                        // empty string as the second argument, as on the home
                                        // screen.
                                        startActivity(IntercomConversationActivity.openComposer(this@IntercomRootActivity, ""))
                                    },
                                    {
                                        navController.navigate(IntercomDestination.HELP_CENTER.name)
                                    },
                                    {
                                        // The activity finishes only when the controller has no
                                        // previous entry; otherwise one level is popped.
                                        if (navController.previousBackStackEntry == null) {
                                            finish()
                                        } else {
                                            navController.popBackStack()
                                        }
                                    },
                                    { conversationClickEvent ->
                                        Injector.get().getMetricTracker().clickedConversation("messages", conversationClickEvent.conversation)
                                        // Unlike the home screen, which passes null, this call
                                        // also forwards the conversation's last participating
                                        // admin.
                                        startActivity(
                                            IntercomConversationActivity.openConversation(
                                                this@IntercomRootActivity,
                                                conversationClickEvent.conversation.id,
                                                conversationClickEvent.conversation.lastParticipatingAdmin
                                            )
                                        )
                                    }
                                )
                                LaunchedEffect("") {
                                    Injector.get().getMetricTracker().viewedSpace("messages")
                                }
                            }
                            composable(IntercomDestination.HELP_CENTER.name) {
                                // Built with the help-center API and the "collection_list"
                                // argument for this entry.
                                val helpCenterViewModel = HelpCenterViewModel.create(
                                    this@IntercomRootActivity, Injector.get().helpCenterApi, "collection_list"
                                )
                                // A multi-collection scenario passes its ids through, a
                                // single-collection scenario is wrapped as a one-item list, and
                                // any other scenario gives an empty list.
                                val initialCollectionIds: List<String> = when (intercomScreenScenario) {
                                    is IntercomScreenScenario.HelpCenterCollections -> intercomScreenScenario
                                    .collectionIds
                                    is IntercomScreenScenario.HelpCenterCollection -> listOf(intercomScreenScenario.collectionId)
                                    else -> listOf()
                                }
                                // navigateBack follows the same rule as the messages back action,
                                // so when help center is the start route, going back closes the
                                // activity.
                                HelpCenterScreen(
                                    viewModel = helpCenterViewModel,
                                    initialCollections = initialCollectionIds,
                                    navigateBack = {
                                        if (navController.previousBackStackEntry == null) {
                                            finish()
                                        } else {
                                            navController.popBackStack()
                                        }
                                    }
                                )
                                // Runs once per entry into the help-center route, mirroring the
                                // home and messages metrics.
                                LaunchedEffect("") {
                                    Injector.get().getMetricTracker().viewedSpace("help")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
