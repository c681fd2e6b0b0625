/*
 * Named OAuthSignUpStart; reports the given provider as its Provider property.
 */
package app.onboarding2

class OAuthSignUpStartEvent(provider: String) : OAuthProviderEvent("OAuthSignUpStart", provider)
