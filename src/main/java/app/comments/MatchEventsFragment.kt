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

class MatchEventsFragment : BaseBindingFragment(R.layout.fragment_match_events) {
	
	private val viewModel by activityViewModels<MatchDetailViewModel2>()

	/**
	 * Built lazily because viewLifecycleOwner exists only once the view is created; first access
	 * before that throws. The cached value keeps the first view's owner.
	 */
	private val goalsAdapter by lazy {
		GoalItemBuilder().apply {
			lifecycleOwner = viewLifecycleOwner
			// Every item builder here uses variable id 87, so each item layout must declare its
			// item variable under that same id.
			itemVariableId = 87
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
		PenaltyItemBuilder().apply {
			lifecycleOwner = viewLifecycleOwner
			itemVariableId = 87
		}.build()
	}

	private val statusAdapter by lazy {
		StatusItemBuilder().apply {
			setHandler(StatusEventFilter)
			lifecycleOwner = viewLifecycleOwner
			itemVariableId = 87
		}.build()
	}

	private val commentsAdapter by lazy {
		CommentItemBuilder().apply {
			lifecycleOwner = viewLifecycleOwner
			itemVariableId = 87
		}.build()
	}

	private val addedTimeAdapter by lazy {
		AddedTimeItemBuilder().apply {
			lifecycleOwner = viewLifecycleOwner
			itemVariableId = 87
		}.build()
	}

	private val halfTimeAdapter by lazy {
		HalfTimeItemBuilder().apply {
			setHandler(HalfTimeEventFilter)
			lifecycleOwner = viewLifecycleOwner
			itemVariableId = 87
		}.build()
	}

	/**
	 * The bindings are registered in this order, with comments last; all of them share the view's
	 * lifecycle owner.
	 */
	private val concatAdapter by lazy {
		val builder = BindingConfigBuilder()
		builder.add(goalsAdapter)
		builder.add(cardsAdapter)
		builder.add(substitutionsAdapter)
		builder.add(penaltiesAdapter)
		builder.add(statusAdapter)
		builder.add(addedTimeAdapter)
		builder.add(halfTimeAdapter)
		builder.add(commentsAdapter)
		builder.lifecycleOwner = viewLifecycleOwner
		ImmutableBindingConfig(builder)
	}

	private val placeholderAdapter by lazy {
		val builder = PlaceholderItemBuilder()
		builder.itemVariableId = 110
		// The key mapper casts each item to String, so placeholder items must be strings or
		// binding throws ClassCastException.
		builder.diffCallback = KeyedDiffCallback(IdentityStringMapper, SecondStringSelector)
		builder.build()
	}
	
	override fun onBindingCreated(binding: ViewDataBinding?, savedInstanceState: Bundle?) {
		binding as ProfileBinding4?
		val match = viewModel.match.value ?: return
		val matchExtId = match.externalId
		val matchStats = viewModel.sdkApi.value ?: return
		viewModel.viewModelScope
			.launch { MatchStatsSdkCoroutine(this, matchStats, matchExtId, viewModel).load() }
	}
}
