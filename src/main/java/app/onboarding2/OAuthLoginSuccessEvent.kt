/*
 * Named OAuthLoginSuccess; reports the given provider as its Provider property.
 */
package app.onboarding2

class OAuthLoginSuccessEvent(provider: String) : OAuthProviderEvent("OAuthLoginSuccess", provider)
