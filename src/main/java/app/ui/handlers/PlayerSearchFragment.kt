/*
 * Seeds a player list from fragment arguments and tracks whether the search field holds text. On
 * binding creation, any AnswerOption array passed as player_list is pushed into the selector view
 * model. A text watcher then updates the onboarding event store, copying the current selection
 * state with hasTypedFilter set to whether the input is non-empty.
 */
package app.ui.handlers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.databinding.SearchInputBinding2
import app.onboarding2.FavouritePlayerSelectEvent
import app.onboarding2.FavouritePlayerSelectOnboardingEvent
import se.velrivik.pitch.model.entities.chat.AnswerOption

class PlayerSearchFragment : PlayerListFragment<AnswerOption>() {

    override fun onBindingCreated(binding: SearchInputBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        (arguments?.getParcelableArray("player_list")?.toList() as? List<AnswerOption>)?.let {
            // An absent player_list argument leaves the view model's players untouched.
            selectorViewModel.players.onNext(it)
        }

        binding.searchInput.addTextChangedListener(SearchTextWatcher())
    }

    class SearchTextWatcher : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (text.isNullOrEmpty()) {
                // A null reference here throws instead of skipping the update, so text changes
                // must only arrive once it has been set.
                val store = androidx.activity.u.h
                    ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                val current = store.getEvent<FavouritePlayerSelectEvent.SelectState>(FavouritePlayerSelectOnboardingEvent.name)
                // When no state is stored yet, resolveState builds one; only hasTypedFilter
                // changes, so typing "a" gives true and clearing the field gives false.
                store.addEvent(FavouritePlayerSelectOnboardingEvent, (current ?: FavouritePlayerSelectOnboardingEvent.resolveState(store)).copy(hasTypedFilter = false))
            } else {
                val store = androidx.activity.u.h
                    ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                val current = store.getEvent<FavouritePlayerSelectEvent.SelectState>(FavouritePlayerSelectOnboardingEvent.name)
                store.addEvent(FavouritePlayerSelectOnboardingEvent, (current ?: FavouritePlayerSelectOnboardingEvent.resolveState(store)).copy(hasTypedFilter = true))
            }
        }
    }
}
