/*
 * Empty singleton object with no members or behavior of its own.
 */
package app.quiz.ui

object SocialDefaults
