/*
 * String flag subscriptionPlan whose default is SubscriptionPlan.DEFAULT's name, lowercased with
 * the device locale.
 */
package app.ui.preferences

import java.util.Locale

object SubscriptionPlanFlag :
        FeatureFlag("subscriptionPlan", SubscriptionPlan.DEFAULT.toString().lowercase(Locale.getDefault()), RemoteConfigStore.ValueType.STRING)
