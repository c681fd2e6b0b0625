package app.identity

import com.onesignal.common.modeling.SimpleModelStore
import com.onesignal.common.modeling.SingletonModelStore
import com.onesignal.core.internal.preferences.IPreferencesService
import com.onesignal.user.internal.identity.IdentityModel

/**
 * Passes an IdentityModel factory, the name "identity" and prefs to SimpleModelStore.
 */
class IdentityModelStore(prefs: IPreferencesService) : SingletonModelStore<IdentityModel>(SimpleModelStore({ IdentityModel() }, "identity", prefs))
