package app.quiz.ui

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.social.Quiz

/**
 * Navigation arguments for the quiz rules screen; the quiz is required and may not be null.
 */
data class QuizRulesFragmentArgs(
  val quiz: Quiz
) : g_2 {
  public companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): QuizRulesFragmentArgs {
          // Set before reading so the Quiz class can be unmarshalled with the app's class loader.
          bundle.classLoader = QuizRulesFragmentArgs::class.java.classLoader
          val __quiz : Quiz?
          if (bundle.containsKey("quiz")) {
              // Checked only when the key is present, so a missing key is reported first.
              if (Parcelable::class.java.isAssignableFrom(Quiz::class.java) ||
                      Serializable::class.java.isAssignableFrom(Quiz::class.java)) {
                  __quiz = bundle.get("quiz") as Quiz?
              } else {
                  throw UnsupportedOperationException(Quiz::class.java.name +
                          " must implement Parcelable or Serializable or must be an Enum.")
              }
              // A null value under the key is rejected like a missing one.
              if (__quiz == null) {
                  throw IllegalArgumentException("Argument \"quiz\" is marked as non-null but was passed a null value.")
              }
          } else {
              throw IllegalArgumentException("Required argument \"quiz\" is missing and does not have an android:defaultValue")
          }
          return QuizRulesFragmentArgs(__quiz)
      }
  }
}
