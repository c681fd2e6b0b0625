/*
 * Holds a quiz result: a correct-answer count raised per right answer, a completion time set when
 * the quiz ends, and the fraction of players beaten. It is passed between Android components as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order. Each nullable
 * field is written as a 0/1 flag followed by its value only when the flag is 1.
 */
package se.velrivik.pitch.model.entities.social

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class QuizScore(
    @SerializedName("better_than") val betterThen: Double? = null,
    @SerializedName("completion_time") var completionTime: Int? = null,
    @SerializedName("correct_answers") var correctAnswers: Int = 0,
    @SerializedName("total_answers") val totalAnswers: Int
) : Serializable, Parcelable {
    fun answeredCorrect() {
        correctAnswers++
    }

    fun endQuiz(completionTime: Int) {
        this.completionTime = completionTime
    }

    fun getPercentageBetterThan(): Int {
        // Turns the fraction into a whole percent, dropping the remainder: 0.875 gives 87, and
        // null gives 0.
        return betterThen
            ?.let { (it * 100).toInt() }
            ?: 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (betterThen != null) {
            // Flag 1 tells the reader that a value follows.
            out.writeInt(1)
            out.writeDouble(betterThen)
        } else {
            out.writeInt(0)
        }
        if (completionTime != null) {
            out.writeInt(1)
            out.writeInt(completionTime!!)
        } else {
            out.writeInt(0)
        }
        // Both counts are non-null, so they are written with no flag.
        out.writeInt(correctAnswers)
        out.writeInt(totalAnswers)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QuizScore> {
        override fun createFromParcel(parcel: Parcel): QuizScore {
            // Named arguments are evaluated in the order written, so the reads match the write
            // order flag by flag.
            return QuizScore(
                betterThen = if (parcel.readInt() == 0) null else parcel.readDouble(),
                completionTime = if (parcel.readInt() == 0) null else parcel.readInt(),
                correctAnswers = parcel.readInt(),
                totalAnswers = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QuizScore?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuizScore> = Creator()
    }
}
