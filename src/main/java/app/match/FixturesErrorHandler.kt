/*
 * On a fixtures failure, clears the view model's refresh trigger and logs the error with its
 * message.
 */
package app.match

import se.velrivik.pitch.utils.LogChannels

class FixturesErrorHandler(private val viewModel: TeamsViewModel) : Function1<Throwable, Unit>
{
    override fun invoke(error: Throwable)
    {
        viewModel.refreshTrigger.clear()
        LogChannels.log.logError("Error getting fixtures: $error", error)
    }
}
