/*
 * Named OAuthConnectStart; reports the given provider as its Provider property.
 */
package app.onboarding2

class OAuthConnectStartEvent(provider: String) : OAuthProviderEvent("OAuthConnectStart", provider)
