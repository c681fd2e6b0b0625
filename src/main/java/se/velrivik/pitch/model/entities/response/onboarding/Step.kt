package se.velrivik.pitch.model.entities.response.onboarding

import com.google.gson.annotations.SerializedName

/**
 * The steps of the onboarding and share-anything chats. stepId is the id the server names a step
 * by; availableAnswers are the answer types the step accepts from its options (null: options are not
 * checked by type).
 */
enum class Step(
    val stepId: String,
    val availableAnswers: List<Answer.Type>? = null
) {
    @SerializedName("welcome") WELCOME("welcome", listOf(Answer.Type.POSITIVE, Answer.Type.NEGATIVE, Answer.Type.LOG_IN)),
    @SerializedName("onboarding_do_you_have_an_account") ONBOARDING_DO_YOU_HAVE_AN_ACCOUNT("onboarding_do_you_have_an_account"),
    @SerializedName("select_social_auth_sign_up") SELECT_SOCIAL_AUTH_SIGN_UP("select_social_auth_sign_up"),
    @SerializedName("select_social_auth_log_in") SELECT_SOCIAL_AUTH_LOG_IN("select_social_auth_log_in"),
    @SerializedName("input_user_name") INPUT_USER_NAME("input_user_name"),
    @SerializedName("input_user_surname") INPUT_USER_SURNAME("input_user_surname"),
    @SerializedName("input_email") INPUT_EMAIL("input_email"),
    @SerializedName("input_phone_number") INPUT_PHONE_NUMBER("input_phone_number"),
    @SerializedName("input_otp_number") INPUT_OTP_NUMBER("input_otp_number"),
    @SerializedName("select_birthday") SELECT_BIRTHDAY("select_birthday"),
    @SerializedName("select_favorite_player") SELECT_FAVORITE_PLAYER("select_favorite_player"),
    @SerializedName("select_jersey") SELECT_JERSEY("select_jersey"),
    @SerializedName("accept_terms_conditions") ACCEPT_TERMS_CONDITIONS("accept_terms_conditions"),
    @SerializedName("accept_privacy_policy") ACCEPT_PRIVACY_POLICY("accept_privacy_policy"),
    @SerializedName("allow_club_updates") ALLOW_CLUB_UPDATES("allow_club_updates"),
    @SerializedName("onboarding_complete") ONBOARDING_COMPLETE("onboarding_complete"),

    @SerializedName("select_type") SELECT_TYPE("select_type", listOf(Answer.Type.IMAGE, Answer.Type.VIDEO, Answer.Type.AUDIO, Answer.Type.TEXT, Answer.Type.OPEN_PREMIUM)),
    @SerializedName("text_message") TEXT_MESSAGE("text_message"),
    @SerializedName("voice_message") VOICE_MESSAGE("voice_message"),
    @SerializedName("video_message") VIDEO_MESSAGE("video_message"),
    @SerializedName("enter_fan_name") ENTER_FAN_NAME("enter_fan_name"),
    @SerializedName("sma_enter_title") SMA_ENTER_TITLE("sma_enter_title"),
    @SerializedName("send_confirmation") SEND_CONFIRMATION("send_confirmation", listOf(Answer.Type.POSITIVE, Answer.Type.NEGATIVE, Answer.Type.EDIT)),
    @SerializedName("sma_complete") SMA_COMPLETE("sma_complete");

    /** The chat offers its login option on a step that takes a log-in answer (the welcome step). */
    val shouldShowLogin: Boolean get() = availableAnswers?.contains(Answer.Type.LOG_IN) == true

    companion object {
        /** The step with this id; null for an unknown or missing id. */
        @JvmStatic
        fun getStepById(stepId: String?): Step? = values().firstOrNull { it.stepId == stepId }
    }
}
