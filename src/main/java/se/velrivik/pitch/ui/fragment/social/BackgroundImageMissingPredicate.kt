package se.velrivik.pitch.ui.fragment.social

class BackgroundImageMissingPredicate(private val pagerFragment: SocialPagerFragment) : (Long) -> Boolean {
    override fun invoke(questionId: Long): Boolean {
        // This is also true when the page's list has no value or no question has this id.
        return pagerFragment.pagedList.value
                ?.firstOrNull { it?.id == questionId }?.backgroundImage.isNullOrBlank()
    }
}
