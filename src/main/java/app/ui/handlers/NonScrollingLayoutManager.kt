package app.ui.handlers

import android.content.Context

/**
 * Takes only a context; everything besides m() comes from m_2.
 */
class NonScrollingLayoutManager(
        context: Context
) : androidx.recyclerview.widget.m_2(context) {
    override fun m(): Int = -1
}
