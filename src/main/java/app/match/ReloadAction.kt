package app.match

class ReloadAction(private val viewModel: TicketViewModel) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // Reloads through the view model.
        viewModel.reload()
    }
}
