package se.velrivik.pitch.ui.fragment.social

class BackgroundImageMissingPredicate(private val pagerFragment: SocialPagerFragment) : (Long) -> Boolean {
    override fun invoke(questionId: Long): Boolean {
        // This is also true when emptyState has no value or no question has this id.
        return pagerFragment.emptyState.value
                ?.firstOrNull { it?.id == questionId }?.backgroundImage.isNullOrBlank()
    }
}
