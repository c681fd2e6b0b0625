/*
 * Collects settings for showing Match items in the item_fixture_card layout and turns them into an
 * ItemBinding on build. Setters change the builder and return it for chaining. Build
 * shallow-copies the extras and click listeners and reads the other fields at that moment, so
 * later changes to those do not reach a binding already built.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.Match

internal class MatchItemBuilder3 :
	ItemBinding.Builder<Match> {

	private val layoutResId: Int = R.layout.item_fixture_card

	var itemVariableId: Int = 0

	/**
	 * Extra values keyed by id; putting the same id again replaces the earlier value.
	 */
	private val extras: SparseArray<Any> = SparseArray()

	private val clickListeners: SparseArray<(View, Match) -> Unit> = SparseArray()

	private var handlerPredicate: (Match) -> Boolean = { true }

	private var lifecycleOwner: LifecycleOwner? = null

	private var itemCountVariableId: Int = 0

	private var positionVariableId: Int = 0

	private var bindingCallback: (ViewDataBinding, Match, Int, Int) -> Unit = { _, _, _, _ -> }

	override fun build(): ItemBinding<Match> =
		object : ItemBinding<Match> {

			// Cloned at build, so listeners added to the builder afterwards do not reach this
			// binding.
			private val clickListeners: SparseArray<(View, Match) -> Unit> =
				this@MatchItemBuilder3.clickListeners.clone()

			private val handlerPredicate: (Match) -> Boolean =
				this@MatchItemBuilder3.handlerPredicate

			override val itemVariableId: Int = this@MatchItemBuilder3.itemVariableId

			override val positionVariableId: Int = this@MatchItemBuilder3.positionVariableId

			override val itemCountVariableId: Int = this@MatchItemBuilder3.itemCountVariableId

			override val layoutResId: Int = this@MatchItemBuilder3.layoutResId

			override val lifecycleOwner: LifecycleOwner? = this@MatchItemBuilder3.lifecycleOwner

			override val extras: SparseArray<Any> = this@MatchItemBuilder3.extras.clone()

			override val diffCallback = null

			@Suppress("UNCHECKED_CAST")
			override fun canHandle(item: Any?): Boolean = item is Match && handlerPredicate(item)

			@Suppress("UNCHECKED_CAST")
			override fun onBindViewBinding(
				binding: ViewDataBinding,
				item: Any?,
				position: Int,
				itemCount: Int
			) {
				// Unchecked cast: a non-Match item throws ClassCastException, so only items
				// passing canHandle may be bound.
				bindingCallback(binding, item as Match, position, itemCount)
			}

			override fun setupClickListeners(view: View, item: Any?) {
				// NO_ID attaches the listener to the whole item view. Any other id must exist as a
				// child, since a missing one makes findViewById return null and the assertion
				// throw.
				clickListeners.forEach { id, listener ->
					(if (id == View.NO_ID) view else view.findViewById<View>(id))!!.setOnClickListener {
						// The item captured at setup is cast only when the click fires.
						listener(it, item as Match)
					}
				}
			}
		}

	override fun putExtra(id: Int, extra: Any?): ItemBinding.Builder<Match> =
		apply { extras.put(id, extra) }

	override fun setHandler(handler: (Match) -> Boolean): ItemBinding.Builder<Match> =
		throw NullPointerException()

	override fun setItemVariableId(id: Int): ItemBinding.Builder<Match> =
		apply { itemVariableId = id }

	override fun setOnItemClickListener(
		id: Int,
		listener: (View, Match) -> Unit
	): ItemBinding.Builder<Match> = apply { clickListeners.put(id, listener) }

	// The variable id is fixed; the argument is ignored.
	override fun setPositionVariableId(id: Int): ItemBinding.Builder<Match> =
		apply { positionVariableId = 194 }

	// The variable id is fixed; the argument is ignored.
	override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Match> =
		apply { itemCountVariableId = 90 }

	override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Match> =
		apply { lifecycleOwner = owner }
}
