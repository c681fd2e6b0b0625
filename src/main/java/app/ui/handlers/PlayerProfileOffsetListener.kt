/*
 * Fades the player profile header out and the height text in as the app bar collapses. Once the
 * bar is fully collapsed, the status bar switches to the main color.
 */
package app.ui.handlers

import androidx.core.content.ContextCompat as ColorUtils
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment

class PlayerProfileOffsetListener(private val fragment: PlayerProfileFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val binding = fragment.binding
        // This value is 1 at full expansion and 0 once the offset reaches the app bar height minus
        // the content layout height. For example, a height of 600, content of 200 and an offset of
        // -200 give 0.5.
        val scrollPercentage = 1f - abs(verticalOffset).toFloat() / (appBarLayout!!.height - binding.contentLayout.height)
        binding.headerLayout.alpha = scrollPercentage
        binding.heightText.alpha = 1f - scrollPercentage
        val colorCode = if (scrollPercentage <= 0) R.color.colorMain else android.R.color.transparent
        // The window is repainted only when the chosen color differs from the one cached in
        // toolbarColor.
        if(fragment.toolbarColor != colorCode) {
            fragment.toolbarColor = colorCode
            fragment.requireActivity().window?.apply {
                statusBarColor = ColorUtils.getColor(fragment.requireContext(), colorCode)
            }
        }
    }
}
