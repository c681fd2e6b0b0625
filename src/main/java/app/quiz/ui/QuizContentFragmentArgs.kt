package app.quiz.ui

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.social.Quiz

/**
 * Navigation arguments for the quiz content screen; the quiz is required and may not be null.
 */
data class QuizContentFragmentArgs(
        val quiz: Quiz
) : g_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizContentFragmentArgs {
            // Set before reading so the Quiz class can be unmarshalled with the app's class
            // loader.
            bundle.classLoader = QuizContentFragmentArgs::class.java.classLoader
            val __quiz : Quiz?
            if (bundle.containsKey("quiz")) {
                // The type check runs only when the key exists, so a missing key is reported
                // first.
                if (Parcelable::class.java.isAssignableFrom(Quiz::class.java) ||
                        Serializable::class.java.isAssignableFrom(Quiz::class.java)) {
                    __quiz = bundle.get("quiz") as Quiz?
                } else {
                    throw UnsupportedOperationException(Quiz::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, not defaulted.
                if (__quiz == null) {
                    throw IllegalArgumentException("Argument \"quiz\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quiz\" is missing and does not have an android:defaultValue")
            }
            return QuizContentFragmentArgs(__quiz)
        }
    }
}
