package app.richtext

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.s2_2
import com.ajansnaber.goztepe.R
import com.google.android.gms.internal.ads.s9_2
import androidx.lifecycle.ViewModelKt
import androidx.room.util.DBUtil
import app.feed.ReviewCallbackAdapter
import ih.d_2
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.utils.StringCallbackAdapter

class RichTextRenderer(val context: Context) {

    // Link color
    val linkColor = androidx.core.content.ContextCompat.b(context, R.color.link_default)

    // PDF links open in the document viewer, other links in an external app
    val linkHandler = StringCallbackAdapter { url: String ->
        if (url.endsWith(".pdf", ignoreCase = true)) {
            // The extension check ignores case, so ".PDF" links also open in the viewer.
            DocumentViewerActivity.launch(context, url)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
                context.startActivity(it)
            }
        }
    }
    /**
     * The renderer's link options get linkColor and a callback adapter built from this renderer.
     */
    val richTextRenderer: hu.b_2 = hu.b_2(context).also {
        it.c = qe.b_2()
        it.b = hu.a_2(
            d_2(),
            ku.a_2(),
            h0_2(),
            lh.f_2(),
            kotlin.collections.CollectionsKt(),
            s2_2(),
            j0_2(),
            ku.b_2().also { options ->
                options.a = linkColor
                // This RichTextRenderer is passed here, not the context, so the adapter can reach
                // linkHandler.
                options.b = ReviewCallbackAdapter(this)
            },
            s9_2(context)
        )
    }
}
