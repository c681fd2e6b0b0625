/*
 * Rebuilds the player markers on a lineup field view when run. It first strips every matching
 * child from the field frame. It then inflates one marker per holder, binds its player, click
 * listener and flags, and places it from the holder's fractional coordinates. Finally it shows the
 * primary or secondary image for the field's direction and loads imageUrl into it.
 */
package app.lineup2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.Starting11PlayerBinding2
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.starting11.Starting11PlayerHolder
import se.velrivik.pitch.ui.custom.starting11.Starting11FieldView
import se.velrivik.pitch.utils.loadImage

class FieldPlayerRefresher(
    private val fieldView: Starting11FieldView,
    private val playerHolders: List<Starting11PlayerHolder>,
    private val imageUrl: String?,
    private val enabled: Boolean
) : Runnable {

    override fun run() {
        // Remove matching children one at a time until a full pass finds none
        val group: ViewGroup = fieldView.binding.s11FieldFrame
        val condition: (View) -> Boolean = FieldChildFilter
        var done = false
        while (!done) {
            var i = 0
            while (i < group.childCount) {
                val child = group.getChildAt(i)
                if (condition(child)) {
                    // The scan restarts after each removal, so the child that shifts into the
                    // removed index is never skipped.
                    group.removeView(child)
                    break
                }
                i++
            }
            // i equals childCount only when a pass removed nothing or removed the last child;
            // either way no match remains, and an empty frame ends at once.
            if (i == group.childCount) {
                done = true
            }
        }

        // An empty holder list leaves the frame with no markers.
        for (holder in playerHolders) {
            // The listener gets the full holder list so that a tap on an empty slot can report
            // that slot's index.
            val clickListener = PlayerHolderClickListener(holder, fieldView, playerHolders)

            // Inflated with fieldView as the parent for layout params but not attached; the root
            // is added to the field frame below.
            val binding = DataBindingUtil.inflate<Starting11PlayerBinding2>(
                LayoutInflater.from(fieldView.context),
                R.layout.item_s11_player_holder,
                fieldView,
                false,
                null
            ).apply {
                setPlayer(holder.player)
                setListener(clickListener)
                // Every marker receives the same enabled value rather than a flag taken from its
                // holder.
                setIsCaptain(enabled)
                setIsSubstitute(holder.nextSelection)
            }

            val rootView = binding.root
            // Centers the marker on its percentage point: width 1000, x 0.25 and
            // holderWidth 80 give x = 250 - 40 = 210.
            rootView.x = (fieldView.width * holder.x - fieldView.holderWidth / 2f).toFloat()
            // Applies the same centering as x, using height and holderHeight.
            rootView.y = (fieldView.height * holder.y - fieldView.holderHeight / 2f).toFloat()

            fieldView.binding.s11FieldFrame.addView(rootView)
        }

        val fieldBinding = fieldView.binding
        // Direction 0 shows primaryImage and direction 1 shows secondaryImage; any other value
        // leaves both images as they were.
        if (fieldView.direction == 0) {
            fieldBinding.secondaryImage.visibility = View.GONE
            fieldBinding.primaryImage.visibility = View.VISIBLE
            fieldBinding.primaryImage.loadImage(imageUrl, null, null)
        }
        if (fieldView.direction == 1) {
            fieldBinding.primaryImage.visibility = View.GONE
            fieldBinding.secondaryImage.visibility = View.VISIBLE
            fieldBinding.secondaryImage.loadImage(imageUrl, null, null)
        }
    }
}
