/*
 * Navigation action from the social screen to the quiz fragment, carrying one Quiz argument. The
 * arguments bundle is rebuilt on each read and stores the quiz under the "quiz" key, as Parcelable
 * when Quiz implements it and otherwise as Serializable. Equality and hash code depend only on the
 * quiz, so two actions carrying equal quizzes compare equal.
 */
package app.quiz.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.social.Quiz
import java.io.Serializable

class SocialToQuizDirections(val quiz: Quiz) : NavDirections {
    override val actionId: Int = R.id.action_social_to_quizFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Checks the Quiz class, not the runtime instance, and Parcelable takes precedence if
            // Quiz implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(Quiz::class.java)) {
                bundle.putParcelable("quiz", quiz as Parcelable)
            }
            else if (Serializable::class.java.isAssignableFrom(Quiz::class.java)) {
                bundle.putSerializable("quiz", quiz as Serializable)
            }
            else {
                // Thrown each time arguments is read, not at construction, when Quiz implements
                // neither interface.
                throw UnsupportedOperationException(Quiz::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as SocialToQuizDirections

        if (quiz != other.quiz) return false

        return true
    }

    override fun hashCode(): Int {
        return quiz.hashCode()
    }

    override fun toString(): String {
        return "ActionSocialToQuizFragment(quiz=$quiz)"
    }
}
