package app.match

internal class ResetMuteFlagAction(private val viewModel: FeedViewModel) : Function0<Unit> {
    @JvmField
    val muteFlag: Boolean = false

    /**
     * Once the server's mute flag is cleared, the user's own notification setting is switched back
     * on (muteFlag is always false).
     */
    override fun invoke() {
        viewModel.adManager.setAreUserNotificationsEnabled(!muteFlag)
    }

}
