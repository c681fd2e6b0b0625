/*
 * Binds one notification-channel settings card: a title and a description taken from the channel
 * type, a switch, and a clickable card. executeBindings reads the dirty bits set by the setters
 * and by LiveData callbacks. It then registers two observed values from the preferences object:
 * the system-wide notifications state in slot 0 and the per-channel preference in slot 1. The
 * switch is enabled, and the content drawn at full alpha, only while system notifications are on.
 * The switch shows checked only when both the channel preference and the system state are true.
 * Tapping the card flips the stored channel preference rather than the switch.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.callback.ClickListener
import app.converters.NotificationChannelType
import app.preferences.AppPreferences
import com.ajansnaber.goztepe.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import se.velrivik.pitch.utils.ObservableLiveData
import se.velrivik.pitch.utils.setTextRes

/**
 * Views come from the mapBindings array by index: 0 card, 1 content layout, 2 description, 3
 * title, 4 switch. The base class receives 3, 2 and 4 in that order.
 */
class ChannelSettingsBinding private constructor(
    fragment: DataBindingComponent?,
    v: View,
    bindings: Array<out Any?>
) : CommonViewsBinding(
    fragment,
    v,
    2,
    bindings[3] as TextView,
    bindings[2] as TextView,
    bindings[4] as SwitchMaterial
), ClickListener.ClickHandler {

    /**
     * Maps the five tagged views under v; this layout has no included layouts and no untagged id
     * views, hence the two nulls.
     */
    constructor(v: View, fragment: DataBindingComponent?) :
            this(fragment, v, ViewDataBinding.mapBindings(fragment, v, 5, null, null))

    // Dirty flag bits: 0x1 system notifications, 0x2 channel notifications,
    // 0x4 channel, 0x8 view model, 0x10 everything
    var mDirtyFlags: Long = -1L
    /** The channel switch (view 4, the base's thirdView). */
    val newSwitch = bindings[4] as SwitchMaterial
    var viewModelChannel: NotificationChannelType? = null
    @JvmField var viewModel: AppPreferences? = null
    val cardView: MaterialCardView
    val contentLayout: ConstraintLayout
    /**
     * Built with this binding as its handler; it is attached to the card only when bit 0x10 (full
     * rebind) is dirty.
     */
    val mCallback: ClickListener

    /**
     * Clears the binding tags left on each view by inflation and tags the root so the binding can
     * be found from it. invalidateAll comes last so the first executeBindings fills every view.
     */
    init {
        secondView.setTag(null)
        cardView = bindings[0] as MaterialCardView
        cardView.setTag(null)
        contentLayout = bindings[1] as ConstraintLayout
        contentLayout.setTag(null)
        firstView.setTag(null)
        newSwitch.setTag(null)
        v.setTag(R.id.dataBinding, this)
        mCallback = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Worked case: system state true and channel preference true give enabled true, alpha 1.0 and
     * a checked switch. System state false with channel preference true gives a disabled,
     * unchecked switch at alpha 0.5.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and clearing the flags under the lock means a setter called during this pass
        // marks new bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val channelType = viewModelChannel
        val preferences = viewModel
        var checked = false
        var systemEnabled: Boolean? = null
        var systemNotifications: ObservableLiveData<Boolean>? = null
        // Mask of the five input bits; when none is set nothing is read, and every view write
        // below is skipped.
        val allFlags = dirtyFlags and 0x1fL
        val channelDescriptionId: Int
        val channelNameId: Int
        val notificationsChecked: Boolean
        var enabled: Boolean
        val alphaFloat: Float
        if (allFlags != 0L) {
            // Name and description ids are refreshed only for a channel change (0x4) or a full
            // rebind (0x10); a null channel gives 0 for both.
            if (dirtyFlags and 0x14L != 0L && channelType != null) {
                channelDescriptionId = channelType.channelDescription
                channelNameId = channelType.channelName
            } else {
                channelDescriptionId = 0
                channelNameId = 0
            }
            val channelId = channelType?.channelId
            // Null when either the channel or the view model is missing; safeUnbox then turns the
            // absent value into false.
            val preference = channelId?.let { preferences?.notificationChannelPreference(it) }
            val areNotifications = preference?.asLiveData()
            // Registering on every pass moves the slot-1 observer to the current channel's
            // preference, or drops it when that preference is null.
            updateLiveDataRegistration(1, areNotifications)
            notificationsChecked = ViewDataBinding.safeUnbox(areNotifications?.value)
            // Bit 0x40 records a true channel preference so the system state is read again below,
            // even when no system-related bit is dirty.
            if (allFlags != 0L) {
                if (notificationsChecked) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            // The system state is read only for bits 0x1, 0x8 or 0x10: system value, view model or
            // full rebind.
            val systemFlags = dirtyFlags and 0x19L
            if (systemFlags != 0L) {
                systemNotifications = preferences?.notificationsEnabledState
                updateLiveDataRegistration(0, systemNotifications)
                if (systemNotifications != null) {
                    systemEnabled = systemNotifications.value
                }
                enabled = ViewDataBinding.safeUnbox(systemEnabled)
                if (systemFlags != 0L) {
                    if (enabled) {
                        dirtyFlags = dirtyFlags or 0x100L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                }
                // Dimmed to half opacity while system notifications are off.
                alphaFloat = (if (enabled) 1.0f else 0.5f)
            } else {
                systemEnabled = null
                enabled = false
                alphaFloat = 0.0f
            }
        } else {
            notificationsChecked = false
            channelDescriptionId = 0
            channelNameId = 0
            systemEnabled = null
            enabled = false
            alphaFloat = 0.0f
        }
        // With only a channel bit dirty, enabled is still false from the branch above, so this
        // reads the system value again. Without it, a changed channel preference could never show
        // as checked.
        if (dirtyFlags and 0x40L != 0L) {
            val systemNotificationsData =
                if (preferences != null) preferences.notificationsEnabledState else systemNotifications
            updateLiveDataRegistration(0, systemNotificationsData)
            enabled = ViewDataBinding.safeUnbox(
                if (systemNotificationsData != null) systemNotificationsData.value else systemEnabled
            )
            if (dirtyFlags and 0x19L != 0L) {
                if (enabled) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
        }
        // checked stays false unless the channel preference is true; in that case it copies the
        // system state.
        val checkedFlags = dirtyFlags and 0x1fL
        if (checkedFlags != 0L && notificationsChecked) {
            checked = enabled
        }
        if (dirtyFlags and 0x14L != 0L) {
            (secondView as TextView).setTextRes(channelDescriptionId)
            (firstView as TextView).setTextRes(channelNameId)
        }
        if (dirtyFlags and 0x10L != 0L) {
            cardView.setOnClickListener(mCallback)
        }
        // Alpha and enabled are written only when the system state was computed; otherwise
        // alphaFloat is 0.0.
        if (dirtyFlags and 0x19L != 0L) {
            // Alpha is applied only on API 11 or newer.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                contentLayout.setAlpha(alphaFloat)
            }
            newSwitch.isEnabled = enabled
        }
        if (checkedFlags != 0L) {
            // Writes to the switch only when its state differs from the computed one.
            if (newSwitch.isChecked != checked) {
                newSwitch.isChecked = checked
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the system notifications value and slot 1 the channel preference. Only field id 0
     * marks a bit; any other id or slot returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeChannelLiveData(fieldId)
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    // Listener Stub Implementations
    override fun onClick(type: Int, view: View) {
        val channelType = viewModelChannel
        val changeVM = viewModel
        // Does nothing until both the channel and the view model are set.
        if (changeVM != null && channelType != null) {
            val channelId = channelType.channelId
            // Reads the stored state rather than the switch and writes its negation to the channel
            // preference. The switch itself is set only in executeBindings.
            val enabled = !changeVM.areChannelNotificationsEnabled(channelId)
            changeVM.notificationChannelPreference(channelId).value = enabled
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 87 sets the channel and marks bit 0x4, id 198 goes through setViewModel, and any
        // other id returns false.
        if (87 == variableId) {
            viewModelChannel = variable as NotificationChannelType?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(87)
            requestRebind()
        } else {
            if (198 != variableId) {
                return false
            }
            setViewModel(variable as AppPreferences?)
        }
        return true
    }

    /**
     * Marks bit 0x2 for a channel-preference change, so the next pass reads that preference again.
     */
    fun onChangeChannelLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 falls inside both the 0x1f and 0x19 masks. A new view model therefore re-reads the
     * channel preference and the system state, and rebinds alpha, enabled and checked.
     */
    fun setViewModel(viewModel: AppPreferences?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(198)
        requestRebind()
    }
}
