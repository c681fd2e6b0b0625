package se.velrivik.pitch.model.entities.oauth

import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A sign-in provider the user can connect, and whether the user's account is linked to it. */
data class OauthProvider(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("logo_url") val logoUrl: String? = null,
    @SerializedName("linked") val linked: Boolean = false,
) : Serializable {
    companion object {
        /** The settings row of a provider (item_setting_oauth_provider); a tap hands the provider to [onSelected]. */
        fun getItemBinding(owner: LifecycleOwner, onSelected: (OauthProvider) -> Unit): ItemBinding<OauthProvider> =
            ItemBinding.builder<OauthProvider>(R.layout.item_setting_oauth_provider)
                .setItemVariableId(87)
                .setLifecycleOwner(owner)
                .setOnItemClickListener(-1) { _, provider -> onSelected(provider) }
                .build()
    }
}
