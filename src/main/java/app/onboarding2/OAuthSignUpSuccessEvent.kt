/*
 * Named OAuthSignUpSuccess; reports the given provider as its Provider property.
 */
package app.onboarding2

class OAuthSignUpSuccessEvent(provider: String) :
  OAuthProviderEvent("OAuthSignUpSuccess", provider)
