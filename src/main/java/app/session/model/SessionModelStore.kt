package app.session.model

import com.onesignal.common.modeling.SimpleModelStore
import com.onesignal.common.modeling.SingletonModelStore

/**
 * Keeps a single Session2 under the "session" name, backed by prefs.
 */
class SessionModelStore(prefs: xp.a_2) : SingletonModelStore<Session2>(
    SimpleModelStore(
        ::Session2,
        "session",
        prefs,
    ),
)
