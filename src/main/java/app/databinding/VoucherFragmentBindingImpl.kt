/*
 * Binds a voucher detail layout to a handler fragment and renders the voucher it was opened with.
 * The constructor maps 17 views into one array, whose slots feed the superclass, this class's
 * fields and two included layout bindings. Setting the handler variable, or invalidating
 * everything, marks dirty bits and schedules a rebind. executeBindings then reads the voucher from
 * the fragment's navigation arguments, draws its QR code, fills the texts and, on a full rebind,
 * shows or hides the action button and wires the click listeners. Clicks come back through onClick
 * by source id, either closing the screen or calling the API to mark the voucher used.
 */
package app.databinding

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.config.AppSettings
import app.binding2.TextViewBindings
import app.ui.handlers.VoucherFragmentArgs
import callback.ClickCallback
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import profile.LoadingFinishedRunnable
import vouchers.VoucherViewModel
import io.reactivex.Completable
import se.velrivik.pitch.model.entities.response.VoucherItem
import se.velrivik.pitch.ui.fragment.VoucherFragment
import se.velrivik.pitch.utils.BarcodeBitmapFactory
import se.velrivik.pitch.utils.BarcodeType
import se.velrivik.pitch.utils.BaseViewModel
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.setGoneState

/**
 * The private constructor receives the mapped view array; indices 3 to 6 and 9 to 16 go to the
 * superclass, and indices 0, 1, 2, 7 and 8 are handled in the init block.
 */
class VoucherFragmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, v: View, os: Array<Any?>
) : ItemBaseBinding(bindingComponent, v, os[6] as MaterialButton, os[15] as Barrier, os[16] as View,
    os[11] as MaterialCardView, os[12] as AppCompatImageView, os[5] as AppCompatTextView,
    os[3] as AppCompatTextView, os[13] as AppCompatImageView, os[14] as AppCompatImageView,
    os[4] as AppCompatTextView, os[10] as AppCompatTextView, os[9] as ConstraintLayout),
    ClickCallback.ClickHandler {

    /**
     * mapBindings fills an array of 17 slots, matching the size of INCLUDES, using the include and
     * id tables from the companion object.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 17, INCLUDES, VIEWS_WITH_IDS)
    )

    // 0x1: handler variable changed, 0x2: full rebind
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * Taken from slot 1; it gets closeListener on each full rebind.
     */
    @JvmField
    val closeButton: AppCompatImageView

    /**
     * Included binding from slot 7, inflated from layout_voucher_qr; it receives the QR bitmap.
     */
    @JvmField
    val qrLayout: ImageBinding2

    /**
     * Included binding from slot 8, inflated from layout_voucher_alphanumeric; it receives the
     * discount code as text.
     */
    @JvmField
    val alphanumericLayout: TitleTextBinding

    // callbacks
    @JvmField
    val closeListener: ClickCallback

    /**
     * Created in init with source id 2, as closeListener is with id 1; both route clicks to
     * onClick with that id.
     */
    @JvmField
    val markUsedListener: ClickCallback

    /**
     * Either dirty bit (mask 0x3) refreshes the voucher content, while only bit 0x2 refreshes the
     * button state and listeners. Both included bindings are executed last.
     */
    override fun executeBindings() {
        var mViewModelVoucherItemGetDiscountAmount: String? = null
        var mViewModelGetDiscountCodeAppContextAndroidDrawableColorVoucherQrBackground: Bitmap? =
            null
        var mViewModelVoucherItemGetDescription: String? = null
        var mViewModelVoucherItemGetTitle: String? = null
        var mViewModelVoucherItemGetDiscountCode: String? = null
        var canMarkAsUsed = false
        var mHandlerShouldHideActionButton = false
        val dirtyFlags: Long
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val handler: VoucherFragment? = itemClickListener as VoucherFragment?
        if (dirtyFlags and 0x3 != 0L) {
            val viewModel: BaseViewModel?
            val navArgs: VoucherFragmentArgs?
            if (handler != null) {
                viewModel = handler.voucherViewModel
                navArgs = handler.navArgs
            } else {
                viewModel = null
                navArgs = null
            }
            // With no handler or no voucher, all four strings stay null, so the text views are
            // cleared and the QR image is set to null.
            val voucher: VoucherItem? = if (navArgs != null) navArgs.voucher else null
            if (voucher != null) {
                mViewModelVoucherItemGetTitle = voucher.title
                mViewModelVoucherItemGetDescription = voucher.description
                mViewModelVoucherItemGetDiscountCode = voucher.discountCode
                mViewModelVoucherItemGetDiscountAmount = voucher.discountAmount
            }
            // A bitmap is built only when both a view model and a discount code exist; for
            // example, code "ABC" yields a 305 by 305 QR image on the voucher_qr_background color.
            if (viewModel != null && mViewModelVoucherItemGetDiscountCode != null) {
                val drawableColor: Int = ViewDataBinding.getColorFromResource(root, R.color.voucher_qr_background)
                mViewModelGetDiscountCodeAppContextAndroidDrawableColorVoucherQrBackground =
                    BarcodeBitmapFactory.createBitmap(
                        viewModel.appContext,
                        mViewModelVoucherItemGetDiscountCode!!,
                        BarcodeType(com.google.zxing.BarcodeFormat.QR_CODE, 305, 305, com.google.zxing.qrcode.QRCodeWriter()),
                        drawableColor
                    )
            }
        }
        if (dirtyFlags and 0x2 != 0L) {
            // If voucher settings are absent, canMarkAsUsed stays false, so the action button is
            // hidden.
            val settings: AppSettings.VoucherSettings? = AppSettings.instance.voucherSettings
            if (settings != null) {
                canMarkAsUsed = settings.canMarkAsUsed
            }
            mHandlerShouldHideActionButton = !canMarkAsUsed
        }
        // Listeners are attached only on a full rebind; a handler change alone (bit 0x1) leaves
        // them as they are, and they call back into this binding in any case.
        if (dirtyFlags and 0x2 != 0L) {
            (titleView as MaterialButton).setGoneState(mHandlerShouldHideActionButton)
            (titleView as MaterialButton).setOnClickListener(markUsedListener)
            closeButton.setOnClickListener(closeListener)
        }
        if (dirtyFlags and 0x3 != 0L) {
            qrLayout.setImage(mViewModelGetDiscountCodeAppContextAndroidDrawableColorVoucherQrBackground)
            alphanumericLayout.setText(mViewModelVoucherItemGetDiscountCode)
            TextViewBindings.setTextIfChanged(fullNameText as AppCompatTextView, mViewModelVoucherItemGetDescription)
            TextViewBindings.setTextIfChanged(phoneText as AppCompatTextView, mViewModelVoucherItemGetDiscountAmount)
            TextViewBindings.setTextIfChanged(streetText as AppCompatTextView, mViewModelVoucherItemGetTitle)
        }
        // The included bindings apply any values just set on them in this same pass.
        executeBindingsOn(qrLayout)
        executeBindingsOn(alphanumericLayout)
    }

    /**
     * Pending work exists if this binding has dirty bits or either included binding does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return if (qrLayout.hasPendingBindings()) {
            true
        } else alphanumericLayout.hasPendingBindings()
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, cascades the invalidation to both includes, then
     * schedules one rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2
        }
        qrLayout.invalidateAll()
        alphanumericLayout.invalidateAll()
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never set dirty bits.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The owner is passed on so the included bindings share this binding's lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        qrLayout.setLifecycleOwner(lifecycleOwner)
        alphanumericLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Source id 1 triggers the activity's back press; id 2 marks the voucher as used. Both do
     * nothing without a handler.
     */
    override fun onClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val handler: VoucherFragment? = itemClickListener as VoucherFragment?
                if (handler != null) {
                    // requireActivity throws if the fragment is not attached at click time.
                    handler.requireActivity()?.onBackPressed()
                }
            }
            2 -> {
                val handler: VoucherFragment? = itemClickListener as VoucherFragment?
                if (handler != null) {
                    val viewModel: VoucherViewModel = handler.voucherViewModel
                    val navArgs: VoucherFragmentArgs = handler.navArgs
                    val voucher: VoucherItem? =
                        navArgs.voucher
                    if (voucher != null) {
                        val voucherId: Long = voucher.id
                        // Uses the voucher's numeric id; the returned Completable does nothing
                        // until it is subscribed to below.
                        val observable: Completable = viewModel.storage.api.useVoucher(voucherId)
                        val runnable =
                            LoadingFinishedRunnable(viewModel)
                        // Only success runs the runnable; an error is dropped. The runnable gets the view model,
                        // and the subscription is registered with it under a fixed key.
                        viewModel.putDisposable(
                            "mark-voucher-as-used",
                            observable.doOnComplete(runnable).onErrorComplete().subscribe()
                        )
                    }
                }
            }
        }
    }

    /**
     * Only variable id 61 is accepted; it sets the handler and bit 0x1 and notifies observers.
     * Every other id returns false and leaves the state as it was.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (61 == variableId) {
            itemClickListener = value as VoucherFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            notifyPropertyChanged(61)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    companion object {
        /**
         * Sized to 17 to match the slot count given to mapBindings.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(17)

        @JvmField
        val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray()

        init {
            val includes = arrayOf("layout_voucher_qr", "layout_voucher_alphanumeric")
            // The two includes live inside the view at slot 2 and are placed into slots 7 and 8
            // with their layout ids.
            INCLUDES.setIncludes(2, includes, intArrayOf(7, 8), intArrayOf(R.layout.layout_voucher_qr, R.layout.layout_voucher_alphanumeric))
            // Views found by resource id fill slots 9 through 16, which the constructor casts, for
            // example slot 15 to Barrier and slot 9 to ConstraintLayout.
            VIEWS_WITH_IDS.put(R.id.your_voucher_bar, 9)
            VIEWS_WITH_IDS.put(R.id.your_voucher, 10)
            VIEWS_WITH_IDS.put(R.id.voucher_card, 11)
            VIEWS_WITH_IDS.put(R.id.voucher_dashed_line, 12)
            VIEWS_WITH_IDS.put(R.id.voucher_left_circle, 13)
            VIEWS_WITH_IDS.put(R.id.voucher_right_circle, 14)
            VIEWS_WITH_IDS.put(R.id.voucher_barrier, 15)
            VIEWS_WITH_IDS.put(R.id.voucher_bottom, 16)
        }
    }

    /**
     * Clears the tags on the bound views once mapping is done and keeps the included bindings as
     * contained bindings so they follow this binding's updates.
     */
    init {
        (titleView as MaterialButton).setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        closeButton = os[1] as AppCompatImageView
        closeButton.setTag(null)
        (os[2] as ConstraintLayout).setTag(null)
        qrLayout = os[7] as ImageBinding2
        setContainedBinding(qrLayout)
        alphanumericLayout = os[8] as TitleTextBinding
        setContainedBinding(alphanumericLayout)
        (fullNameText as AppCompatTextView).setTag(null)
        (phoneText as AppCompatTextView).setTag(null)
        (streetText as AppCompatTextView).setTag(null)
        // Storing this binding on the root view under R.id.dataBinding lets it be found again from
        // the view.
        v.setTag(R.id.dataBinding, this)
        // Source id 1 here matches the close branch in onClick.
        closeListener = ClickCallback(this, 1)
        markUsedListener = ClickCallback(this, 2)
        // invalidateAll() runs after both listeners are assigned, so the full rebind it requests never wires
        // null listeners.
        invalidateAll()
    }
}
