/*
 * A LinearLayoutManager that logs and ignores an IndexOutOfBoundsException during child layout,
 * and turns off predictive item animations.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SafeLinearLayoutManager(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int,
        defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyle, defStyleRes) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // When the exception hits, this layout pass is abandoned and only logged. The children
            // stay as they were until the next pass.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("TAG", "meet a IOOBE in RecyclerView")
        }
    }

    /**
     * Returning false tells RecyclerView to skip the predictive pre-layout pass.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
