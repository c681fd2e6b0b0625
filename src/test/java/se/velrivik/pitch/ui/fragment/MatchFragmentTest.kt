package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment
import app.ui.handlers.ActionMatchToSeasonLeaderboards
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingRecyclerAdapter.BindingViewHolder
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import app.binding.BindingRecyclerAdapter
import app.comments.ClubCommentsFragment
import app.comments.MatchWebFragment
import app.comments.MatchEventsFragment
import app.comments.MatchLineupsFragment
import app.databinding.CommentItemBinding2
import app.databinding.CommentItemBinding5
import app.databinding.ManOfTheMatchAnswerBinding
import app.databinding.MatchBinding
import app.databinding.RecyclerBinding
import app.match.MatchDetailViewModel2.MatchTab
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.pickFromPopupMenu
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.shownText
import se.velrivik.pitch.tap
import se.velrivik.pitch.texts
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startOnLink
import se.velrivik.pitch.signInAsNewConfirmedUser
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.social.ManOfTheMatch
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class MatchFragmentTest {
    // The match link opens the match centre on the stand-in's match 1: its teams and score, and the events, statistics
    // and line-up tabs, tapped on the tab strip, filled from the statistics service's data for the match: the events tab
    // lists the match's events (the goal, the card, half time, the substitution) and the teams' forms.
    @Test
    fun matchLinkOpensTheMatchCentreWithItsTeamsScoreAndFilledTabs() {
        val activity = startOnLink("clubapp://MATCH/1")
        fun shown() = activity.shownScreen() as? MatchFragment
        idleUntil { shown()?.viewModel?.tabs?.value?.contains(MatchTab.LINEUPS) == true }

        val fragment = shown()!!
        assertEquals(R.id.matchDetails, activity.navController.currentDestination?.id)
        val binding = fragment.binding as MatchBinding
        assertEquals("Club", binding.homeName.text.toString())
        assertEquals("Rivals", binding.awayName.text.toString())
        val viewModel = fragment.viewModel
        assertEquals(1 to 0, viewModel.match.value!!.let { it.homeTeamScore to it.awayTeamScore })
        val tabs = viewModel.tabs.value!!
        assertTrue(tabs.containsAll(listOf(MatchTab.EVENTS, MatchTab.STATISTICS, MatchTab.LINEUPS)))

        tapTab(activity, MatchTab.EVENTS)
        fun events() = fragment.childFragmentManager.fragments.filterIsInstance<MatchEventsFragment>().firstOrNull()
            ?.takeIf { it.view?.isShown == true }?.binding
        fun listed() = events()?.headToHeadList?.let { texts(it) } ?: emptyList()
        // the goal's scorer, the card's player, half time, the substitution's players
        fun all(t: List<String>) = listOf("Holm", "Sand", "First half", "Zell").all { name -> t.any { name in it } }
        idleUntil { all(listed()) && events()?.homeFormList?.childCount == 5 }
        assertTrue(listed().toString(), all(listed()))
        assertEquals("Win", texts(events()!!.homeFormList.getChildAt(0)).first())
        assertEquals("Loss", texts(events()!!.awayFormList.getChildAt(0)).first())

        tapTab(activity, MatchTab.STATISTICS)
        idleUntil { viewModel.statistics.value != null }
        tapTab(activity, MatchTab.LINEUPS)
        idleUntil { viewModel.lineupData.value != null }

        assertEquals(5001L, viewModel.matchDetails.value!!.id)
        assertEquals(listOf(56, 44), viewModel.statistics.value!!.ballPossession)
        assertEquals(11, viewModel.lineupData.value!!.home.startingPlayers.size)
    }

    // A tapped tab stays shown while the match is polled (every 30 s): a poll that brings the same tabs sets no new
    // pages, so the line-ups tab tapped is still the one shown after 40 s.
    @Test
    fun aTappedLineupsTabStaysShownThroughThePolls() {
        val activity = startOnLink("clubapp://MATCH/1")
        fun shown() = activity.shownScreen() as? MatchFragment
        idleUntil { shown()?.viewModel?.tabs?.value?.contains(MatchTab.LINEUPS) == true }
        val fragment = shown()!!
        val binding = fragment.binding as MatchBinding
        val lineups = fragment.viewModel.tabs.value!!.indexOf(MatchTab.LINEUPS)
        var polls = 0
        fragment.viewModel.tabs.observeForever { polls++ }
        val before = polls

        tapTab(activity, MatchTab.LINEUPS)
        fun page() = fragment.childFragmentManager.fragments.filterIsInstance<MatchLineupsFragment>().firstOrNull()?.view
        idleUntil { binding.pager.currentItem == lineups && page()?.isShown == true }
        assertEquals(lineups, binding.pager.currentItem)
        // the poll runs on RxJava's clock (Observable.interval), not on the main looper's: 40 s of real time
        val end = System.currentTimeMillis() + 40_000
        while (System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertTrue("a poll posted the tabs again", polls > before)
        assertEquals(lineups, binding.pager.currentItem)
        assertEquals(lineups, binding.tabs.selectedTabPosition)
        assertTrue(page()?.isShown == true)
    }

    // Each of the match centre's six tabs shows its title (the club, fans and odds tabs) or its icon (the events,
    // statistics and line-ups tabs carry only an icon), and a tap on it shows its page.
    @Test
    fun eachOfTheSixTabsShowsATitleOrAnIcon() {
        val activity = startOnLink("clubapp://MATCH/1")
        fun shown() = activity.shownScreen() as? MatchFragment
        idleUntil { shown()?.viewModel?.tabs?.value?.contains(MatchTab.LINEUPS) == true }
        val fragment = shown()!!
        val binding = fragment.binding as MatchBinding
        val tabs = fragment.viewModel.tabs.value!!
        idleUntil { binding.tabs.tabCount == tabs.size }

        val titles = tabs.indices.map { index ->
            val view = binding.tabs.getTabAt(index)!!.view
            tap(view)
            idleUntil { binding.pager.currentItem == index }
            assertEquals(index, binding.pager.currentItem)
            val icon = view.findViewById<View>(R.id.match_tab_icon)
            val title = texts(view).filter { it.isNotBlank() && shownText(view, it) != null }.joinToString(" ")
            assertTrue("${tabs[index]} shows a title or an icon",
                title.isNotEmpty() || icon != null && icon.isShown && icon.getGlobalVisibleRect(Rect()) && icon.width > 0)
            title
        }
        assertEquals(6, tabs.size)
        assertEquals(listOf("Club", "Fans", "Odds"), titles.filter { it.isNotEmpty() })
    }

    /** Taps the match centre's tab of the given kind on its tab strip. */
    private fun tapTab(activity: MainActivity, tab: MatchTab) {
        val fragment = activity.shownScreen() as MatchFragment
        tap((fragment.binding as MatchBinding).tabs.getTabAt(fragment.viewModel.tabs.value!!.indexOf(tab))!!.view)
    }

    // A shared club comment's link (MatchCommentBranchObject: MATCH/<match>/<comment>) opens that match's centre.
    @Test
    fun aSharedClubCommentsLinkOpensTheMatchCentre() {
        val activity = startOnLink("clubapp://MATCH/1/2")
        fun home() = ((activity.shownScreen() as? MatchFragment)?.takeIf { it.hasBinding }?.binding as? MatchBinding)?.homeName
        idleUntil { home()?.text?.toString() == "Club" }

        assertEquals(R.id.matchDetails, activity.navController.currentDestination?.id)
        assertEquals("Club", home()!!.text.toString())
        assertEquals("Rivals", (activity.shownScreen()!! as MatchFragment).let { (it.binding as MatchBinding).awayName.text.toString() })
    }

    // While the match centre is open, a comment posted on the match comes over the socket's match-comments channel
    // (CommentAppender) and joins the match's comments without a reload.
    @Test
    fun aCommentPostedWhileTheMatchIsOpenArrivesOverTheSocket() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnLink("clubapp://MATCH/1")
        fun shown() = activity.shownScreen() as? MatchFragment
        // The club channel's Starting 11 state comes once the socket is open and its channels are joined.
        idleUntil { shown()?.viewModel?.comments?.value != null && shown()?.viewModel?.starting11?.value != null }
        val viewModel = shown()!!.viewModel

        viewModel.menuBinder.apiWithTeamSlug.postComment(viewModel.apiVariant, 1L, CommentRequest("Live from the stand")).blockingGet()
        idleUntil { viewModel.comments.value!!.any { it.text == "Live from the stand" } }
        assertTrue(viewModel.comments.value!!.any { it.text == "Live from the stand" })
    }

    // A match with a web address (the stand-in's match 2) gets the web tab, whose page loads that address.
    @Test
    fun theWebTabLoadsTheMatchsWebAddress() {
        val activity = startOnLink("clubapp://MATCH/2")
        fun shown() = activity.shownScreen() as? MatchFragment
        idleUntil { shown()?.viewModel?.tabs?.value?.contains(MatchTab.WEB_VIEW) == true }

        val fragment = shown()!!
        (fragment.binding as MatchBinding).pager.currentItem = fragment.viewModel.tabs.value!!.indexOf(MatchTab.WEB_VIEW)
        fun page() = fragment.childFragmentManager.fragments.filterIsInstance<MatchWebFragment>().firstOrNull()?.view as? WebView
        idleUntil { page()?.let { shadowOf(it).lastLoadedUrl } == "https://example.org/matches/2/live" }
        assertEquals("https://example.org/matches/2/live", shadowOf(page()!!).lastLoadedUrl)
    }

    // The fans tab of the match centre lists the supporters' comments on the match (SupportersCommentsFragment).
    @Test
    fun aSupportersCommentShowsInTheMatchCentresFansTab() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnLink("clubapp://MATCH/1")
        fun shown() = activity.shownScreen() as? MatchFragment
        idleUntil { shown()?.viewModel?.tabs?.value?.contains(MatchTab.SUPPORTER_COMMENTS) == true }
        val viewModel = shown()!!.viewModel
        val text = "From the fans' end ${System.nanoTime()}"
        viewModel.menuBinder.apiWithTeamSlug.postComment(viewModel.apiVariant, 1L, CommentRequest(text)).blockingGet()

        (shown()!!.binding as MatchBinding).pager.currentItem = viewModel.tabs.value!!.indexOf(MatchTab.SUPPORTER_COMMENTS)
        idleUntil { shownText(activity.window.decorView, text) != null }

        assertTrue(shownText(activity.window.decorView, text) != null)
    }

    /** The bindings the club tab's list (ClubCommentsFragment) shows once scrolled to its first item that matches. */
    private fun clubRows(activity: MainActivity, item: (Any?) -> Boolean): List<ViewDataBinding> {
        val club = (activity.shownScreen() as? MatchFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<ClubCommentsFragment>()?.firstOrNull()?.takeIf { it.view != null } ?: return emptyList()
        val list = (club.binding as RecyclerBinding).recyclerView
        val position = (list.adapter as? BindingRecyclerAdapter)?.currentList?.indexOfFirst(item)?.takeIf { it >= 0 } ?: return emptyList()
        list.scrollToPosition(position)
        return bindings(list)
    }

    // The club tab shows the club's comments (the stand-in's comment 2 on match 1) as commentator rows: a signed-in user's
    // tap on the row's like button toggles the like over the socket and the row shows it liked with one like; a second
    // tap takes the like back.
    @Test
    fun aClubCommentIsLikedFromTheMatchCentresClubTab() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnLink("clubapp://MATCH/1")
        fun like() = clubRows(activity) { it is Comment && it.id == 2L }.filterIsInstance<CommentItemBinding5>()
            .firstOrNull { it.root.isShown && it.bodyView.text.toString() == "Kick-off! The lads are out." }?.likeButton
        idleUntil { like() != null }
        assertEquals("" to false, like()!!.text.toString() to like()!!.liked)

        like()!!.performClick()
        idleUntil { like()?.let { it.liked && it.text.toString() == "1" } == true }
        assertEquals("1" to true, like()!!.text.toString() to like()!!.liked)

        like()!!.performClick()
        idleUntil { like()?.let { !it.liked && it.text.toString() == "" } == true }
        assertEquals("" to false, like()!!.text.toString() to like()!!.liked)
    }

    // A fan deletes their own comment, sent while the match is open (it comes over the socket), from its row's menu in the
    // fans tab: the delete names the match, the stand-in drops it and the tab loses its row (ClubCommentDeleteHandler).
    @Test
    fun aFanDeletesTheirOwnCommentFromTheFansTab() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnLink("clubapp://MATCH/1")
        fun shown() = activity.shownScreen() as? MatchFragment
        idleUntil { shown()?.viewModel?.let { it.tabs.value?.contains(MatchTab.SUPPORTER_COMMENTS) == true && it.comments.value != null && it.starting11.value != null } == true }
        val viewModel = shown()!!.viewModel
        // sent while the match is open: it comes over the socket's match-comments channel
        val posted = app.component.teamState.api.postFeedItemComment(1L, Type.MATCH, CommentRequest("Wrong match ${System.nanoTime()}")).blockingGet()
        (shown()!!.binding as MatchBinding).pager.currentItem = viewModel.tabs.value!!.indexOf(MatchTab.SUPPORTER_COMMENTS)
        fun row() = bindings(activity.window.decorView).filterIsInstance<CommentItemBinding2>().firstOrNull { it.root.isShown && it.comment?.id == posted.id }
        idleUntil { row() != null }

        pickFromPopupMenu(row()!!.deleteButton, R.id.delete_comment)
        idleUntil { viewModel.comments.value!!.none { it.id == posted.id } && row() == null }

        assertEquals(null, row())
        val served = app.component.teamState.api.getFeedComments(Type.MATCH, 1L, 1, 1000).blockingGet().data
        assertTrue("the stand-in dropped it", served.none { it.id == posted.id })
    }

    // A fan's comment typed in the match centre's comment bar on the fans tab and sent (MatchFragment.onWriteComment)
    // shows in the tab, and the stand-in holds it.
    @Test
    fun aFansCommentSentFromTheCommentBarShowsInTheFansTab() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnLink("clubapp://MATCH/1")
        fun shown() = activity.shownScreen() as? MatchFragment
        idleUntil { shown()?.viewModel?.tabs?.value?.contains(MatchTab.SUPPORTER_COMMENTS) == true && shown()?.viewModel?.match?.value != null }
        val viewModel = shown()!!.viewModel
        (shown()!!.binding as MatchBinding).pager.currentItem = viewModel.tabs.value!!.indexOf(MatchTab.SUPPORTER_COMMENTS)
        val bar = (shown()!!.binding as MatchBinding).commentView.binding
        val text = "Come on you lads ${System.nanoTime()}"
        idleUntil { bar.commentInput.isShown }
        assertTrue("the comment bar shows on the fans tab", bar.commentInput.isShown)
        bar.commentInput.setText(text)
        idleUntil { bar.sendButton.isShown }
        bar.sendButton.performClick()
        idleUntil { shownText(activity.window.decorView, text) != null }

        assertTrue(shownText(activity.window.decorView, text) != null)
        val served = app.component.teamState.api.getFeedComments(Type.MATCH, 1L, 1, 1000).blockingGet().data
        assertTrue("the stand-in holds it", served.any { it.text == text })
    }

    // Match 1's man of the match vote (the stand-in's question 4, served with the match's polls) lists its options in the
    // club tab; a confirmed user's tap on one is posted and kept, and the card then shows only the chosen option.
    @Test
    fun aManOfTheMatchVoteIsKeptAndTheCardShowsTheChoice() {
        // A user of its own each time (made on first use): the stand-in keeps a vote for good and outlives a run
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsNewConfirmedUser(app, "motm-voter")
        val activity = startOnLink("clubapp://MATCH/1")
        fun options() = clubRows(activity) { it is ManOfTheMatch }.filterIsInstance<ManOfTheMatchAnswerBinding>()
        idleUntil { options().any { it.yesButton.isShown && it.yesButton.text.toString() == "Kim Lind" } }

        options().first { it.yesButton.text.toString() == "Kim Lind" }.yesButton.performClick()
        val viewModel = (activity.shownScreen() as MatchFragment).viewModel
        fun kept() = viewModel.menuBinder.apiWithTeamSlug.getSocialPolls(viewModel.apiVariant, 1L).blockingGet().data
            .filterIsInstance<ManOfTheMatch>().first { it.id == 4L }
        idleUntil { kept().isAnswered && options().singleOrNull { it.noButton.isShown }?.noButton?.text?.toString() == "Kim Lind" }

        assertTrue("the stand-in keeps the vote", kept().isAnswered)
        assertEquals(listOf("Kim Lind"), options().filter { it.noButton.isShown }.map { it.noButton.text.toString() })
        assertTrue(options().none { it.yesButton.isShown })
    }

    // A revealed man of the match (the stand-in's question 5 on match 2: two of three votes for Sam Holm) shows its winner
    // with the winner's share of the votes in the club tab.
    @Test
    fun aRevealedManOfTheMatchShowsTheWinnersShare() {
        val activity = startOnLink("clubapp://MATCH/2")
        fun result() = clubRows(activity) { it is ManOfTheMatch }.filterIsInstance<ManOfTheMatchAnswerBinding>()
            .firstOrNull { it.revealedContainer.isShown }
        idleUntil { result()?.labelView?.text?.toString() == "67%" }

        assertEquals("Sam Holm" to "67%", result()!!.valueView.text.toString() to result()!!.labelView.text.toString())
    }

    // The match centre's view is made again when the leaderboard opened over it is left by a back press (the match
    // stays on the back stack): its event rows live with the view shown.
    @Test
    fun backOnTheMatchCentreItsEventRowsLiveWithTheViewShown() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnLink("clubapp://MATCH/1")
        idleUntil { (activity.shownScreen() as? MatchFragment)?.viewModel?.match?.value != null }
        val match = activity.shownScreen() as MatchFragment
        fun events() = (match.takeIf { it.view != null }?.binding as? MatchBinding)?.eventsList
        idleUntil { (events()?.childCount ?: 0) > 0 }
        activity.navController.navigate(ActionMatchToSeasonLeaderboards(SeasonLeaderboardsFragment.LeaderboardsTab.STARTING_11))
        idleUntil { match.view == null }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { (events()?.childCount ?: 0) > 0 }

        val rows = bindings(events()).mapNotNull { it.lifecycleOwner }
        assertTrue(rows.toString(), rows.isNotEmpty() && rows.all { it === match.viewLifecycleOwner })
    }

    // The match centre's pages stay in its pager while their views are made again, as when the leaderboard opened over
    // the match centre is left by a back press: the rows of the club tab live with the view shown.
    @Test
    fun backOnTheMatchCentreItsClubPagesRowsLiveWithTheViewShown() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnLink("clubapp://MATCH/1")
        idleUntil { (activity.shownScreen() as? MatchFragment)?.viewModel?.tabs?.value?.contains(MatchTab.CLUB_COMMENTS) == true }
        val match = activity.shownScreen() as MatchFragment
        fun showTheClubPage(): ClubCommentsFragment {
            tap((match.binding as MatchBinding).tabs.getTabAt(match.viewModel.tabs.value!!.indexOf(MatchTab.CLUB_COMMENTS))!!.view)
            fun page() = match.childFragmentManager.fragments.filterIsInstance<ClubCommentsFragment>().firstOrNull()?.takeIf { it.view?.isShown == true }
            idleUntil { page()?.let { p -> texts(p.view!!).any { "Kick-off! The lads are out." in it } } == true }
            return page()!!
        }
        fun rowOwners(view: View?): List<Any> = when (view) {
            is RecyclerView -> (0 until view.childCount).mapNotNull { (view.getChildViewHolder(view.getChildAt(it)) as? BindingViewHolder)?.binding?.lifecycleOwner }
            is ViewGroup -> (0 until view.childCount).flatMap { rowOwners(view.getChildAt(it)) }
            else -> emptyList()
        }
        showTheClubPage()
        activity.navController.navigate(ActionMatchToSeasonLeaderboards(SeasonLeaderboardsFragment.LeaderboardsTab.STARTING_11))
        idleUntil { match.view == null }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { match.view != null }

        val page = showTheClubPage()
        val rows = rowOwners(page.view)
        assertTrue(rows.toString(), rows.isNotEmpty() && rows.all { it === page.viewLifecycleOwner })
    }
}
