package rendering

import android.renderscript.RenderScript

/** The process's one RenderScript context, created by ForzaApplication. */
class RenderScriptHolder {
    companion object {
        var instance: RenderScriptHolder? = null
        var renderScript: RenderScript? = null
    }
}
