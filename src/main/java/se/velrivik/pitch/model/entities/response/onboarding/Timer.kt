package se.velrivik.pitch.model.entities.response.onboarding

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName

/** A service message of the chat that shows a timer; its label is the text the server sends. */
data class Timer(
    @SerializedName("id") override val id: String = "",
    @SerializedName("text") override val text: String? = null
) : Reaction() {
    fun getTimerLabel(context: Context): LiveData<String> = MutableLiveData(text.orEmpty())
}
