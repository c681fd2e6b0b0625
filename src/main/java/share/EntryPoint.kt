/*
 * Enum of three entry points: ONBOARDING, ESPRESSO and PROFILE.
 */
package share

enum class EntryPoint {
    ONBOARDING, ESPRESSO, PROFILE
}
