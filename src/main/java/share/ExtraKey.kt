/*
 * Share extra keys. ExtrasFormatter replaces bracketed names like [CLUB] in text.
 */
package share

enum class ExtraKey {
    CLUB,
    TITLE,
    POLL_OPTION,
    QUIZ_SCORE
}
