package app.ui.handlers

import android.content.Context
import androidx.recyclerview.widget.m_2

/**
 * Differs from m_2 only in that m() returns -1.
 */
class FixedLayoutManager(context: Context) : m_2(context) {
    override fun m(): Int = -1
}
