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
	
	val viewModel by activityViewModels<MatchDetailViewModel2>()

	/**
	 * Built lazily because viewLifecycleOwner exists only once the view is created; first access
	 * before that throws. The cached value keeps the first view's owner.
	 */
	private val goalsAdapter by lazy {
		GoalBindingBuilder().apply {
			setLifecycleOwner(viewLifecycleOwner)
			// Every item builder here uses variable id 87, so each item layout must declare its
			// item variable under that same id.
			setItemVariableId(87)
		}.build()
	}

	private val cardsAdapter by lazy {
		CardItemBuilder().apply {
			lifecycleOwner = viewLifecycleOwner
			itemVariableId = 87
		}.build()
	}

	private val substitutionsAdapter by lazy {
		SubstitutionItemBuilder().apply {
			lifecycleOwner = viewLifecycleOwner
			itemVariableId = 87
		}.build()
	}

	private val penaltiesAdapter by lazy {
		MatchPenaltiesItemBuilder().apply {
			setLifecycleOwner(viewLifecycleOwner)
			setItemVariableId(87)
		}.build()
	}

	private val statusAdapter by lazy {
		EventBindingBuilder().apply {
			setHandler(FeedEventFilter)
			setLifecycleOwner(viewLifecycleOwner)
			setItemVariableId(87)
		}.build()
	}

	private val commentsAdapter by lazy {
		CommentBindingBuilder().apply {
			setLifecycleOwner(viewLifecycleOwner)
			setItemVariableId(87)
		}.build()
	}

	private val addedTimeAdapter by lazy {
		MatchAddTimeBuilder().apply {
			setLifecycleOwner(viewLifecycleOwner)
			setItemVariableId(87)
		}.build()
	}

	private val halfTimeAdapter by lazy {
		HalfTimeBinderBuilder().apply {
			setHandler(halfTimePeriodFilter)
			setLifecycleOwner(viewLifecycleOwner)
			setItemVariableId(87)
		}.build()
	}

	/**
	 * The bindings are registered in this order, with comments last; all of them share the view's
	 * lifecycle owner.
	 */
	val concatAdapter by lazy {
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

	val placeholderAdapter by lazy {
		val builder = PreMatchSectionBuilder()
		builder.setItemVariableId(110)
		// The key mapper casts each item to String, so placeholder items must be strings or
		// binding throws ClassCastException.
		builder.diffCallback = KeyedDiffCallback(IdentityStringMapper, SecondStringSelector)
		builder.build()
	}
	
	override fun onBindingCreated(binding: ProfileBinding4, savedInstanceState: Bundle?) {
		binding as ProfileBinding4?
		val match = viewModel.match.value ?: return
		val matchExtId = match.externalId
		val matchStats = viewModel.sdkApi.value ?: return
		viewModel.viewModelScope
			.launch { MatchStatsSdkCoroutine(this, matchStats, matchExtId, viewModel).load() }
	}
}
