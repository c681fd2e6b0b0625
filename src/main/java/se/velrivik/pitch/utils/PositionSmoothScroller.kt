package se.velrivik.pitch.utils

import android.content.Context
import androidx.recyclerview.widget.m_2

class PositionSmoothScroller(
    private val position: Int,
    context: Context
) : m_2(context) {
    /**
     * Returns the constructor position, unlike the fixed -1 in DefaultSnapScroller.
     */
    override fun m(): Int = position
}
