package app.login2

/**
 * Shows the seconds left on each tick. For example, tick 0 gives "0:59", tick 54 gives "0:05", and
 * tick 59 gives "0:00".
 */
class TimerTickHandler(private val viewModel: PhoneLoginViewModel) : (Long) -> Unit {
    override fun invoke(l: Long) {
        with(viewModel) {
            val seconds = (59 - l).toString()
                .let { if (it.length == 1) "0$it" else it }
            timerText.postValue("0:$seconds")
        }
    }
}
