/*
 * Single-instance store for Session2, backed by a SimpleModelStore under the "session" name and
 * given preferences.
 */
package app.session.model

import com.onesignal.common.modeling.SimpleModelStore
import com.onesignal.common.modeling.SingletonModelStore
import com.onesignal.core.internal.preferences.IPreferencesService

class SessionModelStore(prefs: IPreferencesService) : SingletonModelStore<Session2>(
    SimpleModelStore(
        ::Session2,
        "session",
        prefs,
    ),
)
