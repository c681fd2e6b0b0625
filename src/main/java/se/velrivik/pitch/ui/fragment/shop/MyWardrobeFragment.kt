/*
 * Shows the wardrobe screen and handles its share and delete toolbar actions. Once the binding
 * exists, it records the system bars' top inset into `topInset` and connects three LiveData
 * streams from the fragment-scoped `WardrobeViewModel` to handler objects through
 * `observeFragmentView`. Share passes the view model's current `itemSelections` to `ShareHelper`.
 * Delete opens a confirmation dialog whose delete button is handled by
 * `ConfirmDialogClickListener`.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.MyWardrobeFragmentBinding
import app.deeplink.ConfirmDialogClickListener
import profile.ProfileViewModel
import se.velrivik.pitch.utils.DismissDialogListener
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import share.ShareHelper
import app.shop.WardrobeViewModel

class MyWardrobeFragment :
    ImmersiveBindingFragment<ViewDataBinding>(R.layout.shop_fragment_my_wardrobe) {

    val wardrobeViewModel: WardrobeViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so other fragments in the same activity share this instance,
     * unlike `wardrobeViewModel`.
     */
    val sheetViewModel: ProfileViewModel by activityViewModels()
    /**
     * This reads `viewLifecycleOwner`, which throws while no view exists, so the first access must
     * come after the view is created and before it is destroyed.
     */
    val sheetBuilder by lazy {
        val bindingBuilder = WardrobeItemBindingBuilder().apply {
            setLifecycleOwner(this@MyWardrobeFragment.viewLifecycleOwner)
            setItemVariableId(202)
        }
        bindingBuilder.build()
    }

    /**
     * This holds the `NavArgsLazy` delegate itself, not the arguments, so callers need `.value`,
     * which reads the fragment's arguments on first use.
     */
    val navArgs = navArgs<MyWardrobeFragmentArgs>()

    /** The system bars' top inset when the screen draws under them: the toolbar pads its top by it. */
    val topInset = MutableLiveData(0)

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with(binding as MyWardrobeFragmentBinding) {
            // The insets are returned unchanged, so views further down still receive them after
            // the top value is recorded.
            ViewCompat.setOnApplyWindowInsetsListener(toolbar) { _, insets ->
                topInset.value = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                insets
            }
            // Each call pairs a view-model stream with a handler built around this fragment, and
            // uses the fragment as the observing owner.
            observeFragmentView(
                wardrobeViewModel.refreshSignal,
                this@MyWardrobeFragment,
                ScrollToOrderItemHandler(this@MyWardrobeFragment, this)
            )

            observeFragmentView(
                wardrobeViewModel.emptySignal,
                this@MyWardrobeFragment,
                WardrobeUpdateHandler(this@MyWardrobeFragment)
            )

            observeFragmentView(
                wardrobeViewModel.wardrobeItemsLiveData,
                this@MyWardrobeFragment,
                WardrobeItemClickHandler(this@MyWardrobeFragment)
            )
        }
    }

    override val isLightStatusBar: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment is not asked for its menu and `onOptionsItemSelected` is
        // not called for these items.
        setHasOptionsMenu(true)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    @Suppress("NAME_SHADOWING")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> {
                // With no current selection nothing is shared, but the click is still reported as
                // handled.
                wardrobeViewModel.itemSelections.value?.let {
                    ShareHelper.shareItem(requireActivity(), it)
                }
                return true
            }

            R.id.delete -> {
                // Use the Builder class for convenient dialog construction
                context?.also { context ->
                    val message = context.getString(R.string.wardrobe_delete_product_message)
                    val positiveButton = context.getString(R.string.close)
                    MaterialAlertDialogBuilder(context).apply {
                        if (message != null) {
                            setMessage(message)
                        }
                        setPositiveButton(positiveButton ?: context.getString(R.string.close),
                            DismissDialogListener)
                        setNegativeButton(R.string.cancel, DismissDialogListener)
                        setPositiveButton(R.string.delete,
                            ConfirmDialogClickListener(this@MyWardrobeFragment, 2))
                        show()
                    }
                }
                return true
            }

            else -> {
                // Any other item id goes to the base class.
                return super.onOptionsItemSelected(item)
            }
        }
    }
}
