/*
 * Defines the three steps every handler implements. handleMessage runs createParams, then
 * createIntent on those params, then show with both, so a null intent still reaches show.
 */
package app.notification

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage

interface NotificationHandler<MP : NotificationParams> {
    fun createIntent(params: MP): Intent?
    fun createParams(message: RemoteMessage): MP
    fun show(params: MP, intent: Intent?)
    fun handleMessage(message: RemoteMessage) {
        val params = createParams(message)
        show(params, createIntent(params))
    }
}
