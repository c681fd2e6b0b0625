package app.feed2

import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.ForzaException

/**
 * Matches whole words only, case-sensitive. "Great match!!" splits into "Great" and "match", so
 * "Match" or "mat" never matches.
 */
internal class BadWordCheck(private val text: String, private val context: FeedRepository) : Function1<List<String>, bw.b_2> {
    override fun invoke(badWords: List<String>): bw.b_2 {
        val regex = Regex("\\w+")
        val matches = regex.findAll(text)
        val words = matches.toList().map { it.value }
        // Any single listed word among them triggers the warning. An empty badWords list never
        // does.
        val containsBadWord = badWords.any { words.contains(it) }
        return if (containsBadWord) {
            val text = context.context.getString(R.string.bad_words_warning)
            bw.b_2.h(ForzaException(text, 403))
        } else {
            kw.f_2.a
        }
    }
}
