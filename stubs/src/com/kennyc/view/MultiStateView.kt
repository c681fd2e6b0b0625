// Stand-in for com.kennyc:multistateview's MultiStateView (the registry does not serve it): a
// FrameLayout that shows one child per state and hides the others. Only the members the app calls.
package com.kennyc.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.EnumMap

class MultiStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class ViewState { CONTENT, LOADING, ERROR, EMPTY }

    private val views = EnumMap<ViewState, View>(ViewState::class.java)

    var viewState: ViewState = ViewState.CONTENT
        set(value) {
            field = value
            showState()
        }

    fun getView(state: ViewState): View? = views[state]

    /**
     * With true, changing state fades between the views. Only the fades: while a change animation (of the views' bounds)
     * runs, this view's layout is held off, so a list in it is measured (its rows detached for the pass) but not laid
     * out, and a row whose animation ends then is recycled still detached (RecyclerView throws).
     */
    fun setAnimateLayoutChanges(animate: Boolean) {
        layoutTransition = if (animate) android.animation.LayoutTransition().apply {
            disableTransitionType(android.animation.LayoutTransition.CHANGE_APPEARING)
            disableTransitionType(android.animation.LayoutTransition.CHANGE_DISAPPEARING)
        } else null
    }

    /**
     * The view shown for state, in place of the one set before.
     */
    fun setViewForState(view: View, state: ViewState, switchToState: Boolean = false) {
        views.remove(state)?.let { removeView(it) }
        views[state] = view
        addView(view)
        if (switchToState) viewState = state else showState()
    }

    /**
     * A child added from the layout becomes the content view.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child !in views.values && views[ViewState.CONTENT] == null) views[ViewState.CONTENT] = child
        super.addView(child, index, params)
        showState()
    }

    private fun showState() {
        views.forEach { (state, view) -> view.visibility = if (state == viewState) View.VISIBLE else View.GONE }
    }
}
