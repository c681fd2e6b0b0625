package se.velrivik.pitch.model.entities.firebase

/** Names of the analytics events the app logs. */
object FirebaseEvents {

    /** The event logged when a piece of content has been shared, by kind of content. */
    enum class SharedEventNames(val eventName: String) {
        ARTICLE_SHARED("article_shared"),
        VIDEO_SHARED("video_shared"),
        TOPIC_SHARED("topic_shared"),
        POLL_SHARED("poll_shared"),
        QUIZ_SHARED("quiz_shared"),
        INVITE_SHARED("invite_shared")
    }
}
