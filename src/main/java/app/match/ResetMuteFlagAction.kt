package app.match

internal class ResetMuteFlagAction(private val viewModel: FeedViewModel) : Function1<Throwable, Unit> {
    @JvmField
    val muteFlag: Boolean = false

    /**
     * On error, ad muting is switched off, because muteFlag is always false.
     */
    override fun invoke(p1: Throwable) {
        viewModel.adManager.setMuted(muteFlag)
    }

}
