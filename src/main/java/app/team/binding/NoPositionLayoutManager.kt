package app.team.binding

import android.content.Context
import androidx.recyclerview.widget.m_2

class NoPositionLayoutManager(context: Context) : m_2(context) {
    /**
     * It always returns -1, whatever the superclass would return.
     */
    override fun m(): Int {
        return -1
    }
}
