/*
 * Captures the QuizEvent.PollPublished type at runtime for Gson parsing.
 */
package app.feed2

import app.feed2.QuizRepository.QuizEvent

internal class ClubStatsToken : com.google.gson.reflect.TypeToken<QuizEvent.PollPublished>()
