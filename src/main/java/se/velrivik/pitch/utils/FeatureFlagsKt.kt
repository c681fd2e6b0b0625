/*
 * Reads feature flags from one shared in-memory map keyed by flag key and falls back to the flag's
 * default when no value is stored. The Boolean helpers cast that result, so a flag whose value is
 * not a Boolean fails at the cast.
 */
@file:JvmName("FeatureFlagsKt")

package se.velrivik.pitch.utils

import app.ui.preferences.FeatureFlag
import app.ui.preferences.HideBasketballResultsFlag
import app.ui.preferences.HideCommentsFlag
import app.ui.preferences.SkipOnboardingAllowedFlag

fun isHideBasketballResultsEnabled(): Boolean {
    return getFlagValue(HideBasketballResultsFlag) as Boolean
}

fun isHideCommentsEnabled(): Boolean {
    return getFlagValue(HideCommentsFlag) as Boolean
}

val cache = mutableMapOf<String?, Any?>()
/**
 * A key mapped to null counts as missing and returns defaultValue.
 */
fun getFlagValue(param: FeatureFlag): Any? = cache[param.key] ?: param.defaultValue

fun isSkipOnboardingAllowed(): Boolean {
    return getFlagValue(SkipOnboardingAllowedFlag) as Boolean
}
