/*
 * Shows league tables from TableViewModel, with a separately held header view. Table state reaches
 * the layout through TableRefreshLambda, and the item binders are built through builders that set
 * data-binding variable ids. While the fragment exists, the activity may rotate freely: the
 * previous requested orientation is saved in onCreate and put back in onDestroy. A rotate menu
 * item forces the other orientation. Each orientation change detaches and re-attaches the
 * fragment, sets dialogWidth, flags loading, and puts the retained header back in place of the one
 * in the content layout.
 */
package se.velrivik.pitch.ui.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import analytics2.ViewEvent
import app.chat.listeners.ItemClickAdapter
import app.databinding.TableHeaderBinding
import app.databinding.TablesBinding
import app.match.TableViewModel
import app.ui.handlers.ResultItemBindingBuilder
import app.ui.handlers.TableEntryBinderBuilder
import app.ui.handlers.TableRefreshLambda
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView

class TablesFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_tables) {

    override val analyticsScreen: ViewEvent get() = ViewEvent.TableView

    /**
     * Created on first access and scoped to this fragment, so it survives the view being rebuilt
     * on rotation.
     */
    val viewModel by lazy { ViewModelProvider(this).get(TableViewModel::class.java) }

    /** Top padding of the app bar, which the binding reads; the root already takes the system window insets. */
    val selectedPosition = MutableLiveData(0)

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as TablesBinding
        observeFragmentView(
                viewModel.tablesState,
                this,
                TableRefreshLambda(binding)
        )
    }

    /**
     * Made anew for each view (its binding reads it once, through groupTableView) and takes
     * viewLifecycleOwner at that moment, so it must be read while the view exists.
     */
    private val tableView get() = run {
        ResultItemBindingBuilder().apply {
            setItemVariableId(110)
            // Reading viewLifecycleOwner when no view exists throws, so this getter only works
            // while a view exists.
            setLifecycleOwner(this@TablesFragment.viewLifecycleOwner)
        }.build()
    }

    /**
     * Holds tableView as an extra, so building this also builds tableView. Its click handler
     * ignores clicks. It is made anew on each read (a view's binding reads it once).
     */
    val groupTableView get() = lazy {
        TableEntryBinderBuilder().apply {
            setItemVariableId(51)
            setPositionVariableId(194)
            setItemCountVariableId(90)
            putExtra(75, false)
            putExtra(113, tableView)
            putExtra(148, ItemClickAdapter { _: Any? -> })
            setLifecycleOwner(this@TablesFragment.viewLifecycleOwner)
        }.build()
    }

    /**
     * Inflated once per fragment instance and tied to the fragment's own lifecycle, not the
     * view's. The same header view is therefore reused across each view rebuild.
     */
    private val headerBinding by lazy {
        TableHeaderBinding.inflate(layoutInflater, null, false).apply {
            lifecycleOwner = this@TablesFragment
            setVariable(240, viewModel.tablesState)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only real orientation changes are handled; an undefined orientation leaves the view as
        // it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        ) {
            // Detach and re-attach so the view is rebuilt for the new orientation
            try {
                parentFragmentManager.beginTransaction().apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) setReorderingAllowed(false)
                    detach(this@TablesFragment)
                    attach(this@TablesFragment)
                }.commit()
            } catch (e: Exception) { e.printStackTrace() }
            // Landscape gives a width that wraps its content; portrait gives the full parent
            // width.
            dialogWidth = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
                ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT

            // posted rather than set, so observers see loading after the current frame.
            viewModel.loading.postValue(true)
            (binding as TablesBinding).contentBinding.invalidateAll()

            val oldHeaderView =
                    (binding as TablesBinding).contentBinding.root.findViewById<LinearLayout>(R.id.table_header)
            val parent1 = oldHeaderView?.parent
            if (parent1 is ViewGroup) {
                val index = parent1.indexOfChild(oldHeaderView)
                parent1.removeView(oldHeaderView)
                (headerBinding.root.parent as? ViewGroup)?.removeView(headerBinding.root)
                // Inserting at the old index keeps the header in the same spot among its siblings.
                parent1.addView(headerBinding.root, index)
            }
        }
    }

    /**
     * Defaults to MATCH_PARENT until the first orientation change sets it.
     */
    var dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * The activity's requested orientation from before this fragment, put back in onDestroy.
     */
    private var savedOrientation = 0

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Landscape switches to portrait, and any other orientation switches to landscape. The
        // item is then reported as handled.
        return if (item.itemId == R.id.rotate) {
            activity?.requestedOrientation =
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        savedOrientation = activity.requestedOrientation
        // The saved value must be read before this override, or onDestroy would restore
        // FULL_SENSOR.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }
    override fun onDestroy() {
        requireActivity().requestedOrientation = savedOrientation
        super.onDestroy()
    }
}
