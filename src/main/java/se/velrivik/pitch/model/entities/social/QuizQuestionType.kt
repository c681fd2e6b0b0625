package se.velrivik.pitch.model.entities.social

/** How a quiz question shows its options. */
enum class QuizQuestionType {
    WITH_PHOTO,
    TEXT_ONLY,
    BOOL,
    WITH_GIFS
}
