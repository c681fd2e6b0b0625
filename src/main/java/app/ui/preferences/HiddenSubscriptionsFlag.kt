/*
 * String flag hiddenSubscriptions whose default is Gson's JSON for an empty list, "[]".
 */
package app.ui.preferences

import com.google.gson.Gson

object HiddenSubscriptionsFlag : FeatureFlag(key = "hiddenSubscriptions", Gson().toJson(emptyList<SubscriptionDuration>()), RemoteConfigStore.ValueType.STRING)
