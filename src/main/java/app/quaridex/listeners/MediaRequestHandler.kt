package app.quaridex.listeners

import com.brivolix.amg_quaridex.AMGQuariDex
import st.d_2
import playback.g_2
import playback.h_2

class MediaRequestHandler(
    private val player: AMGQuariDex,
    private val url: String?,
    private val bitrate: Int,
    private val title: String?,
    private val subtitle: String?,
    private val language: String?,
    private val type: d_2
) : (g_2) -> Unit {

    /**
     * The source is built only once captions arrive; every other field is fixed when the handler
     * is created.
     */
    override fun invoke(captions: g_2) {
        val mediaSource = h_2(url, bitrate, title, subtitle, language, type, captions)

        player.k(mediaSource, type, -1L)
    }

}
