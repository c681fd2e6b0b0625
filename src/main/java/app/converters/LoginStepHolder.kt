package app.converters

/**
 * Holds the login step an onboarding flow was opened with, or null when none was chosen.
 */
class LoginStepHolder(val step: LoginStep?)
