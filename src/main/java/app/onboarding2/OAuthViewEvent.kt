/*
 * Named OAuthView; reports the given provider as its Provider property.
 */
package app.onboarding2

class OAuthViewEvent(provider: String) : OAuthProviderEvent("OAuthView", provider)
