/*
 * Shows a match's event timeline: each kind of event (goals, cards, substitutions, penalties,
 * status, added time, half time, comments) has its own item binding, and concatAdapter joins them
 * in a config that shares the view's lifecycle owner. A separate placeholder binding is built once
 * per fragment. When the binding is created, it starts loading match stats through the
 * activity-scoped view model, but only if a match and an sdkApi value are already present.
 */
package app.comments

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import com.ajansnaber.goztepe.R
import kotlinx.coroutines.launch
import app.databinding.ProfileBinding4
import app.match.MatchDetailViewModel2
import app.match.MatchStatsSdkCoroutine
import app.ui.handlers.PenaltyItemBuilder
import se.velrivik.pitch.utils.BaseBindingFragment

class MatchEventsFragment : BaseBindingFragment<ProfileBinding4>(R.layout.fragment_match_events) {
	
	/**
	 * Scoped to the activity, so it outlives this fragment's views and is shared with other
	 * fragments of the same activity.
	 */
	val viewModel by activityViewModels<MatchDetailViewModel2>()

	/**
	 * Made anew for each view (its binding reads concatAdapter once), so it keeps that view's owner;
	 * viewLifecycleOwner exists only once the view is created, and a read before that throws.
	 */
	private val goalsAdapter get() = run {
		GoalBindingBuilder().apply {
			setLifecycleOwner(viewLifecycleOwner)
			setItemVariableId(87)
		}.build()
	}

	private val cardsAdapter get() = run {
		CardItemBuilder().apply {
			lifecycleOwner = viewLifecycleOwner
			itemVariableId = 87
		}.build()
	}

	private val substitutionsAdapter get() = run {
		SubstitutionItemBuilder().apply {
			lifecycleOwner = viewLifecycleOwner
			itemVariableId = 87
		}.build()
	}

	private val penaltiesAdapter get() = run {
		MatchPenaltiesItemBuilder().apply {
			setLifecycleOwner(viewLifecycleOwner)
			setItemVariableId(87)
		}.build()
	}

	private val statusAdapter get() = run {
		EventBindingBuilder().apply {
			setHandler(FeedEventFilter)
			setLifecycleOwner(viewLifecycleOwner)
			setItemVariableId(87)
		}.build()
	}

	private val commentsAdapter get() = run {
		CommentBindingBuilder().apply {
			setLifecycleOwner(viewLifecycleOwner)
			setItemVariableId(87)
		}.build()
	}

	private val addedTimeAdapter get() = run {
		MatchAddTimeBuilder().apply {
			setLifecycleOwner(viewLifecycleOwner)
			setItemVariableId(87)
		}.build()
	}

	private val halfTimeAdapter get() = run {
		HalfTimeBinderBuilder().apply {
			setHandler(halfTimePeriodFilter)
			setLifecycleOwner(viewLifecycleOwner)
			setItemVariableId(87)
		}.build()
	}

	/**
	 * The bindings are registered in this order, with comments last; all of them share the view's
	 * lifecycle owner. It is made anew for each view (its binding reads it once).
	 */
	val concatAdapter get() = run {
		val builder = BindingConfigBuilder()
		builder.addItemBinding(goalsAdapter)
		builder.addItemBinding(cardsAdapter)
		builder.addItemBinding(substitutionsAdapter)
		builder.addItemBinding(penaltiesAdapter)
		builder.addItemBinding(statusAdapter)
		builder.addItemBinding(addedTimeAdapter)
		builder.addItemBinding(halfTimeAdapter)
		builder.addItemBinding(commentsAdapter)
		builder.lifecycleOwner = viewLifecycleOwner
		ImmutableBindingConfig(builder)
	}

	/**
	 * Built on first read and kept for the fragment's life, unlike the getters above; it sets no
	 * lifecycle owner, so reading it before the view exists does not touch viewLifecycleOwner.
	 */
	val placeholderAdapter by lazy {
		val builder = PreMatchSectionBuilder()
		builder.setItemVariableId(110)
		// IdentityStringMapper casts each item it is given to String, and SecondStringSelector
		// returns its second argument.
		builder.diffCallback = KeyedDiffCallback(IdentityStringMapper, SecondStringSelector)
		builder.build()
	}
	
	override fun onBindingCreated(binding: ProfileBinding4, savedInstanceState: Bundle?) {
		binding as ProfileBinding4?
		val match = viewModel.match.value ?: return
		val matchExtId = match.externalId
		val matchStats = viewModel.sdkApi.value ?: return
		// Launched in viewModelScope, so the load continues across view recreation and is
		// cancelled only when the view model is cleared.
		viewModel.viewModelScope
			.launch { MatchStatsSdkCoroutine(this, matchStats, matchExtId, viewModel).load() }
	}
}
