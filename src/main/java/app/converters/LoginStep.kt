/*
 * Enumerates five login stage constants; declaration order fixes their ordinal values.
 */
package app.converters

enum class LoginStep {
  SILENT, LOGIN, EMAIL_LOGIN, ONBOARDING, SKIPPED_ONBOARDING
}
