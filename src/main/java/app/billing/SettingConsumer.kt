package app.billing

import se.velrivik.pitch.model.entities.Setting

class SettingConsumer(private val selector: Int, private val action: Function1<Any?, Any?>) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(t: Any?) {
        when (selector) {
            0 -> action.invoke(t)
            // Only selector 1 goes through the NotificationsEnabled mute-change handler. All other
            // values call action directly.
            1 -> Setting.NotificationsEnabled.acceptMuteChange(action, t)
            2 -> action.invoke(t)
            3 -> action.invoke(t)
            4 -> action.invoke(t)
            5 -> action.invoke(t)
            6 -> action.invoke(t)
            7 -> action.invoke(t)
            8 -> action.invoke(t)
            9 -> action.invoke(t)
            else -> action.invoke(t)
        }
    }
}
