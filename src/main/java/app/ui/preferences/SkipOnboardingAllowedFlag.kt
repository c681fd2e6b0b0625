/*
 * Boolean flag skipOnboardingAllowed whose default comes from the flavor feature config's setting
 * of the same name.
 */
package app.ui.preferences

import se.velrivik.pitch.utils.FlavorConfig

object SkipOnboardingAllowedFlag :
        FeatureFlag("skipOnboardingAllowed", FlavorConfig.featureConfig().skipOnboardingAllowed, RemoteConfigStore.ValueType.BOOLEAN)
