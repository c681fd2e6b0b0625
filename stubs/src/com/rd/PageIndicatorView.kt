// Stand-in for com.romandanylyk:pageindicatorview's PageIndicatorView (the registry does not serve
// it): a plain view that holds its place in the collect-ID scanned screen's layout. The app calls
// none of its members.
package com.rd

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
