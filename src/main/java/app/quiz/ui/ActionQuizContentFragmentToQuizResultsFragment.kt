/*
 * Names the navigation step from the quiz content screen to the quiz results screen, carrying one
 * Quiz. The navigator reads actionId for the destination and arguments for the Bundle.
 */
package app.quiz.ui

import android.os.Bundle
import android.os.Parcelable
import com.ajansnaber.goztepe.R
import java.io.Serializable
import androidx.navigation.NavDirections
import se.velrivik.pitch.model.entities.social.Quiz

data class ActionQuizContentFragmentToQuizResultsFragment(
  val quiz: Quiz
) : NavDirections {
  override val actionId: Int = R.id.action_quizContentFragment_to_quizResultsFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    // Checked on the Quiz class, so every call takes the same branch. Parcelable wins if both
    // apply; if neither applies, the getter throws.
    if (Parcelable::class.java.isAssignableFrom(Quiz::class.java)) {
      result.putParcelable("quiz", this.quiz as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Quiz::class.java)) {
      result.putSerializable("quiz", this.quiz as Serializable)
    } else {
      throw UnsupportedOperationException(Quiz::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
