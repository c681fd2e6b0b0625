/*
 * Declares a view model with no members of its own, relying only on
 * ComponentDelegatingApplication.
 */
package app.match

import android.app.Application
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class ContextViewModel(app: Application) : ComponentDelegatingApplication(app)
