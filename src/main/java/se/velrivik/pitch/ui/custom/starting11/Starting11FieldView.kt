/*
 * Football field view that inflates its layout and acts as its own LifecycleOwner so the binding
 * can observe BannerViewModel data. Its lifecycle moves to STARTED on attach and STOPPED on
 * detach. The styled direction attribute selects the binding state. setFormation defers a
 * FieldPlayerRefresher to the UI queue.
 */
package se.velrivik.pitch.ui.custom.starting11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ajansnaber.goztepe.R
import app.databinding.PartnerLogoBinding
import app.lineup2.FieldPlayerRefresher
import se.velrivik.pitch.model.entities.starting11.Starting11Formation
import se.velrivik.pitch.model.entities.starting11.Starting11Player
import starting11.BannerViewModel

class Starting11FieldView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs),
    LifecycleOwner {

    /**
     * Callbacks stored for callers to invoke; this class never calls them.
     */
    var onPositionSelected: ((position: Int) -> Unit)? = null
    var onPlayerSelected: ((player: Starting11Player) -> Unit)? = null

    val binding =
        DataBindingUtil.inflate<PartnerLogoBinding>(
            LayoutInflater.from(context),
            R.layout.view_starting_11_field,
            this,
            true
        )

    val holderWidth = resources.getDimension(R.dimen.teams_player_holder_layout_width)
    val holderHeight = resources.getDimension(R.dimen.teams_player_holder_layout_height)
    private val lifecycleRegistry = LifecycleRegistry(this)

    var direction: Int = 0

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.Starting11FieldView,
            DEFAULT_VALUE,
            DEFAULT_VALUE
        )

        // Reads index 0 of the styleable array, defaulting to 0; a direction of 0 sets isSelected
        // true.
        direction = attributes.getInt(DEFAULT_VALUE, DEFAULT_VALUE)

        binding.isSelected = direction == DEFAULT_VALUE

        attributes.recycle()
    }

    fun setFormation(formation: Starting11Formation, enabled: Boolean) {
        // Posted so the refresh runs after pending layout work on the UI thread.
        post(FieldPlayerRefresher(this, formation.playerHolders, null, enabled))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // From INITIALIZED this event passes through CREATED to STARTED, activating LiveData
        // observers tied to this owner.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // STOPPED deactivates those observers until the view is attached again.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    fun setViewModel(viewModel: BannerViewModel) {
        with(binding) {
            // The binding needs a lifecycle owner to observe LiveData in partner.
            lifecycleOwner = this@Starting11FieldView
            partner = viewModel
        }
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }

    override val lifecycle = lifecycleRegistry

}
