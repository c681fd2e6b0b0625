package se.velrivik.pitch.utils

import android.content.Context
import androidx.recyclerview.widget.m_2

class DefaultSnapScroller(context: Context) : m_2(context) {
    /**
     * Always -1, unlike PositionSmoothScroller, which returns its constructor value.
     */
    override fun m(): Int = -1
}
