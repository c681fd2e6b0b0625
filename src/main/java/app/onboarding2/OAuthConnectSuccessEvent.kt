/*
 * Named OAuthConnectSuccess; reports the given provider as its Provider property.
 */
package app.onboarding2

class OAuthConnectSuccessEvent(provider: String) :
  OAuthProviderEvent("OAuthConnectSuccess", provider)
