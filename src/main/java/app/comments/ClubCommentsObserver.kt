package app.comments

import app.databinding.RecyclerBinding

internal class ClubCommentsObserver(private val fragment: ClubCommentsFragment, private val binding: RecyclerBinding) : Function1<Any, Unit> {

    override fun invoke(comtainsItems: Any) {
        val enabled = comtainsItems as Boolean
        // Subscribes only when the value is true. Each true value adds a new observer instance to
        // clubFeed.
        if (enabled) fragment.viewModel.clubFeed
            .observe(fragment, fragment.ListScrollObserver(binding.recyclerView, fragment.viewModel.clubFeed))
    }
}
