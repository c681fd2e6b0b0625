package se.velrivik.pitch.model.entities.response.onboarding

/**
 * The chat steps the app knows, by the id the backend gives them. needCard: the step shows the
 * profile card while it is answered.
 */
enum class Step(val stepId: String, val needCard: Boolean = false) {
    WELCOME("welcome"),
    ONBOARDING_DO_YOU_HAVE_AN_ACCOUNT("onboarding_do_you_have_an_account"),
    SELECT_SOCIAL_AUTH_SIGN_UP("select_social_auth_sign_up"),
    SELECT_SOCIAL_AUTH_LOG_IN("select_social_auth_log_in"),
    INPUT_USER_NAME("input_user_name", needCard = true),
    INPUT_USER_SURNAME("input_user_surname", needCard = true),
    INPUT_EMAIL("input_email"),
    INPUT_PHONE_NUMBER("input_phone_number"),
    INPUT_OTP_NUMBER("input_otp_number"),
    SELECT_BIRTHDAY("select_birthday"),
    SELECT_FAVORITE_PLAYER("select_favorite_player"),
    SELECT_JERSEY("select_jersey"),
    ACCEPT_TERMS_CONDITIONS("accept_terms_conditions"),
    ACCEPT_PRIVACY_POLICY("accept_privacy_policy"),
    ALLOW_CLUB_UPDATES("allow_club_updates"),
    ONBOARDING_COMPLETE("onboarding_complete"),
    SELECT_TYPE("select_type"),
    TEXT_MESSAGE("text_message"),
    VOICE_MESSAGE("voice_message"),
    VIDEO_MESSAGE("video_message"),
    ENTER_FAN_NAME("enter_fan_name"),
    SMA_ENTER_TITLE("sma_enter_title"),
    SEND_CONFIRMATION("send_confirmation"),
    SMA_COMPLETE("sma_complete");

    companion object {
        /** The step with this id; null for an id the app does not know. */
        @JvmStatic
        fun getStepById(stepId: String?): Step? = values().firstOrNull { it.stepId == stepId }
    }
}
