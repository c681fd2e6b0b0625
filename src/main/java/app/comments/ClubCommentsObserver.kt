package app.comments

import app.databinding.RecyclerBinding

internal class ClubCommentsObserver(private val fragment: ClubCommentsFragment, private val binding: RecyclerBinding) : Function1<Any, Unit> {

    private var subscribed = false

    override fun invoke(comtainsItems: Any) {
        val enabled = comtainsItems as Boolean
        // Subscribes only when the value is true. The first true value adds one observer instance to
        // clubFeed, bound to the view's lifecycle.
        if (enabled && !subscribed) {
            subscribed = true
            fragment.viewModel.clubFeed
                .observe(fragment.viewLifecycleOwner, fragment.ListScrollObserver(binding.recyclerView, fragment.viewModel.clubFeed))
        }
    }
}
