/*
 * A marker interface with no members that types implement as a tag.
 */
package app.onboarding

interface ChatMarker
