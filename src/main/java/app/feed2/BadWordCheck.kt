/*
 * Splits text into runs of word characters and fails with a ForzaException (localized warning,
 * code 403) when any bad word matches one exactly; otherwise it completes at once.
 */
package app.feed2

import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.ForzaException

internal class BadWordCheck(private val text: String, private val context: FeedRepository) : io.reactivex.functions.Function<List<String>, io.reactivex.Completable> {
    override fun apply(badWords: List<String>): io.reactivex.Completable {
        val regex = Regex("\\w+")
        val matches = regex.findAll(text)
        val words = matches.toList().map { it.value }
        // Matching is exact and case-sensitive. For example, "you idiot!" gives [you, idiot], so
        // "idiot" matches but "Idiot" does not; an empty list never fails.
        val containsBadWord = badWords.any { words.contains(it) }
        return if (containsBadWord) {
            val text = context.context.getString(R.string.bad_words_warning)
            io.reactivex.Completable.error(ForzaException(text, 403))
        } else {
            io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
        }
    }
}
