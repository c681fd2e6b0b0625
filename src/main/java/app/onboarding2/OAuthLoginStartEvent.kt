/*
 * Named OAuthLoginStart; reports the given provider as its Provider property.
 */
package app.onboarding2

class OAuthLoginStartEvent(provider: String) : OAuthProviderEvent("OAuthLoginStart", provider)
