/*
 * Captures the QuizEvent.PollRevealed type at runtime for Gson parsing.
 */
package app.feed2

import app.feed2.QuizRepository.QuizEvent

internal class ClubStatsListToken : com.google.gson.reflect.TypeToken<QuizEvent.PollRevealed>()
