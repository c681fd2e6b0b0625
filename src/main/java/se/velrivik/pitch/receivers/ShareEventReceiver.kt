/*
 * Handles the broadcast sent after the user picks a target in a share chooser. It pairs the chosen
 * component, when the platform supplies one, with the top entry of a pending-share stack held by
 * an application-wide object. The combined SharePendingEvent is stored in that object's
 * pendingEvents under the item's hash.
 */
package se.velrivik.pitch.receivers

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import app.share.SharePendingEvent
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.wrapClassName

class ShareEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val navigationStack = ForzaApplication.getInstance(context).subcomponent.clock
        wrapClassName().silentSink.log("Received share broadcast: intent=$intent")
        // The chosen-component extra is read only on API 22 and above; on older versions the event
        // is built with a null component.
        val chosenComponent: ComponentName? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        } else null

        navigationStack.wrapClassName().silentSink.log("On share broadcast: $chosenComponent")

        // With nothing pending, the broadcast is only logged and no event is stored.
        if (navigationStack.pendingShareStack.empty()) {
            navigationStack.wrapClassName().discardSink.log("Share pending events stack is empty")
        } else {
            // Each broadcast consumes one entry from the top of the stack.
            val pendingEvent = navigationStack.pendingShareStack.pop()
            val event = SharePendingEvent(
                url = pendingEvent.url,
                item = pendingEvent.item,
                componentName = chosenComponent,
                true,
                pendingEvent.analyticsEventName
            )

            // The key comes from the event, so a later event with the same itemHash is written
            // under the same key.
            navigationStack.pendingEvents.put(event.itemHash, event)
        }
    }
}
