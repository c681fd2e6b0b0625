/*
 * Navigation directions that send one Quiz to the quiz screen under the argument key "quiz". The
 * Bundle is rebuilt on every read of arguments, and equality and hashing depend only on the quiz.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import java.io.Serializable
import se.velrivik.pitch.model.entities.social.Quiz

class ActionMatchToQuizFragment(private val quiz: Quiz) : NavDirections {
    override val actionId: Int get() = R.id.action_match_to_quizFragment

    override val arguments: Bundle get() {
        val result = Bundle()

        // The check is made on the declared Quiz class, not the instance. Parcelable is tried
        // first, so a type implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Quiz::class.java)) {
            result.putParcelable("quiz", quiz as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Quiz::class.java)) {
            result.putSerializable("quiz", quiz as Serializable)
        } else {
            // A quiz that is neither Parcelable nor Serializable cannot be put in a Bundle, so
            // reading arguments throws.
            throw UnsupportedOperationException(
                "${Quiz::class.java.name} must implement Parcelable or Serializable or " +
                        "must be an Enum."
            )
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActionMatchToQuizFragment) return false

        if (quiz != other.quiz) return false

        return true
    }

    override fun hashCode(): Int {
        return quiz.hashCode()
    }

    override fun toString(): String {
        return "ActionMatchToQuizFragment(quiz=$quiz)"
    }
}
