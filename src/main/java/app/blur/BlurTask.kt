package app.blur

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.View

/**
 * Work posted to a view, picked by [kind]; the one kind this code posts (1, from the onboarding
 * chat's message row) blurs the view when [blurred] and clears the blur otherwise. Views below
 * Android 12 have no blur effect and stay as they are.
 */
class BlurTask(private val kind: Int, private val view: View, private val blurred: Boolean) : Runnable {
    override fun run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            view.setRenderEffect(if (blurred) RenderEffect.createBlurEffect(BLUR_RADIUS, BLUR_RADIUS, Shader.TileMode.CLAMP) else null)
        }
    }

    private companion object {
        const val BLUR_RADIUS = 16f
    }
}
