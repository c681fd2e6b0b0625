/*
 * Builds an ItemBinding for BasketballTableEntry rows in the basketball table entry layout. Each
 * setter stores a value in a mutable field and returns the builder, so calls can be chained.
 * build() then reads those fields into an anonymous ItemBinding. Click listeners and extras are
 * cloned at that point, so builder calls made after build() do not reach a binding that already
 * exists. The binding accepts only BasketballTableEntry items. It casts each bound item before
 * passing it to bindCallback, and it wraps each registered listener in a
 * BasketballTableEntryClickListener.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry

class BasketballTableEntryBinder : ItemBinding.Builder<BasketballTableEntry> {
  /**
   * Every bind is forwarded here after the item is cast. The default lambda ignores all four
   * arguments.
   */
  private var bindCallback: (ViewDataBinding, BasketballTableEntry, position: Int, itemCount: Int) -> Unit =
      { _, _, _, _ -> }

  private var lifecycleOwner: LifecycleOwner? = null

  private var extras = SparseArray<Any?>()

  private var itemVariableId = 0

  private var positionVariableId = 0

  private var itemCountVariableId = 0

  private var layoutResId = R.layout.item_basketball_table_entry

  /**
   * By default this accepts every entry. canHandle applies it only after the item has passed the
   * BasketballTableEntry type check.
   */
  private var handlerPredicate: (BasketballTableEntry) -> Boolean = { true }

  /**
   * Listeners are keyed by view id. put replaces an earlier listener for the same id, and
   * View.NO_ID targets the row's root view.
   */
  private val clickListeners =
      SparseArray<(View, BasketballTableEntry) -> Unit>()

  override fun setHandler(
    handler: (BasketballTableEntry) -> Boolean
  ): ItemBinding.Builder<BasketballTableEntry> {
    // Custom handlers are not supported by this builder.
    throw NullPointerException()
  }

  override fun setItemVariableId(id: Int): ItemBinding.Builder<BasketballTableEntry> = apply {
    this.itemVariableId = id
  }

  // The variable id is fixed; the argument is ignored.
  override fun setPositionVariableId(id: Int): ItemBinding.Builder<BasketballTableEntry> = apply {
    this.positionVariableId = 194
  }

  // The variable id is fixed; the argument is ignored.
  override fun setItemCountVariableId(id: Int): ItemBinding.Builder<BasketballTableEntry> = apply {
    this.itemCountVariableId = 90
  }

  override fun setLifecycleOwner(
    lifecycleOwner: LifecycleOwner?
  ): ItemBinding.Builder<BasketballTableEntry> = apply {
    this.lifecycleOwner = lifecycleOwner
  }

  override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<BasketballTableEntry> = apply {
    this.extras.put(key, value)
  }

  override fun setOnItemClickListener(
    id: Int, listener: (v: View, item: BasketballTableEntry) -> Unit
  ): ItemBinding.Builder<BasketballTableEntry> = apply {
    this.clickListeners.put(id, listener)
  }

  override fun build(): ItemBinding<BasketballTableEntry> {
    return object : ItemBinding<BasketballTableEntry> {
      // Snapshot of the builder state taken when the binding is built.
      private val clickListeners = this@BasketballTableEntryBinder.clickListeners.clone()

      override val itemVariableId = this@BasketballTableEntryBinder.itemVariableId

      override val positionVariableId = this@BasketballTableEntryBinder.positionVariableId

      override val itemCountVariableId = this@BasketballTableEntryBinder.itemCountVariableId

      override val layoutResId = this@BasketballTableEntryBinder.layoutResId

      override val lifecycleOwner = this@BasketballTableEntryBinder.lifecycleOwner

      override val extras = this@BasketballTableEntryBinder.extras.clone()

      private val handlerPredicate = this@BasketballTableEntryBinder.handlerPredicate

      override fun onBindViewBinding(
        binding: ViewDataBinding,
        item: Any?,
        position: Int,
        itemCount: Int
      ) {
        // The unchecked cast throws ClassCastException for null or for any other type, so only
        // items that passed canHandle should be bound.
        bindCallback(binding, item as BasketballTableEntry, position, itemCount)
      }

      override fun canHandle(item: Any?) = (item is BasketballTableEntry) && handlerPredicate(item)

      override fun setupClickListeners(view: View, item: Any?) {
        clickListeners.forEach { id, listener ->
          val targetView = if (id == View.NO_ID) view else view.findViewById<View>(id)!!

          targetView!!.setOnClickListener(BasketballTableEntryClickListener(listener, item))
        }
      }







      override val diffCallback = null

    }
  }
}
