/*
 * Builds an ItemBinding that shows HardcodedPlayer items with the item_player_view layout. Chained
 * setters record variable ids, a lifecycle owner, extras and click listeners keyed by view id.
 * build snapshots those values and clones both SparseArrays, so one builder can produce bindings
 * that stay independent of its later edits. onBindViewBinding still reaches back to the builder's
 * bindingAction. setupClickListeners attaches a PlayerClickListener to each registered view,
 * passing the current item.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.HardcodedPlayer

internal class PlayerItemBuilder2: ItemBinding.Builder<HardcodedPlayer> {
  /**
   * Extra filter that canHandle applies after the HardcodedPlayer check; by default it passes
   * every player.
   */
  private var handler: Function1<HardcodedPlayer, Boolean> = { true }
  private var itemVariableId: Int = 0
  private var positionVariableId: Int = 0
  private var itemCountVariableId: Int = 0
  private var lifecycleOwner: LifecycleOwner? = null
  /**
   * Writing the same key again through putExtra overwrites the earlier value. The built binding
   * holds its own clone.
   */
  val extras: SparseArray<Any> = SparseArray<Any>()
  /**
   * Keys are view ids, and -1 stands for the root item view. A repeat id replaces the earlier
   * callback.
   */
  private val clickListeners: SparseArray<Function2<View, HardcodedPlayer, Unit>> =
      SparseArray<Function2<View, HardcodedPlayer, Unit>>()
  /**
   * The built binding reads this through the builder at bind time, not as a copy taken at build.
   */
  private var bindingAction: Function4<ViewDataBinding, HardcodedPlayer, Int, Int, Unit> =
      { _, _, _, _ -> }
  /**
   * Fixed layout with no setter, so every binding built here reports item_player_view.
   */
  val layoutResId: Int = R.layout.item_player_view

  public override
      fun setHandler(handler: Function1<HardcodedPlayer, Boolean>): ItemBinding.Builder<HardcodedPlayer> {
    throw NullPointerException()
  }

  public override fun setItemVariableId(variableId: Int): ItemBinding.Builder<HardcodedPlayer> {
    this.itemVariableId = variableId
    return this
  }

  public override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<HardcodedPlayer> {
    this.positionVariableId = variableId
    return this
  }

  public override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<HardcodedPlayer> {
    this.itemCountVariableId = variableId
    return this
  }

  public override
      fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<HardcodedPlayer> {
    this.lifecycleOwner = lifecycleOwner
    return this
  }

  public override fun putExtra(key: Int, obj: Any?): ItemBinding.Builder<HardcodedPlayer> {
    this.extras.put(key, obj)
    return this
  }

  public override
      fun setOnItemClickListener(id: Int, listener: Function2<View, HardcodedPlayer, Unit>):
      ItemBinding.Builder<HardcodedPlayer> {
    this.clickListeners.put(id, listener)
    return this
  }

  public override fun build(): ItemBinding<HardcodedPlayer> {
    return object : ItemBinding<HardcodedPlayer> {
      /**
       * Shallow copy: adding listeners to the builder after build doesn't affect this binding,
       * though both share the same callback objects.
       */
      private val clickListeners: SparseArray<Function2<View, HardcodedPlayer, Unit>> =
          this@PlayerItemBuilder2.clickListeners.clone()

      override val itemVariableId: Int = this@PlayerItemBuilder2.itemVariableId

      override val positionVariableId: Int = this@PlayerItemBuilder2.positionVariableId

      override val itemCountVariableId: Int = this@PlayerItemBuilder2.itemCountVariableId

      override val layoutResId: Int = this@PlayerItemBuilder2.layoutResId

      override val lifecycleOwner: LifecycleOwner? = this@PlayerItemBuilder2.lifecycleOwner

      /**
       * A separate clone, so putExtra calls made after build stay out of this binding.
       */
      override val extras: SparseArray<Any> = this@PlayerItemBuilder2.extras.clone()

      /**
       * Captured at build along with the other settings.
       */
      private val handler: Function1<HardcodedPlayer, Boolean> = this@PlayerItemBuilder2.handler

      /**
       * Players supply no diff callback; null is returned.
       */
      override val diffCallback: DiffUtil.ItemCallback<*>? = null








      /**
       * Non-player items, including null, are rejected before the handler runs, so the handler
       * never receives a wrong type.
       */
      public override fun canHandle(item: Any?): Boolean =
          item is HardcodedPlayer && handler(item)

      public override fun onBindViewBinding(
        binding: ViewDataBinding,
        item: Any?,
        position: Int,
        itemCount: Int
      ) {
        // Assumes the item already passed canHandle. A non-player item throws ClassCastException
        // from this cast.
        this@PlayerItemBuilder2.bindingAction(binding, item as HardcodedPlayer, position,
            itemCount)
      }

      public override fun setupClickListeners(itemView: View, item: Any?) {
        var index: Int = 0
        // Read once before the loop. The array is this binding's own clone and isn't modified
        // while iterating.
        var size: Int = clickListeners.size()
        // Iterates in ascending key order, which SparseArray keeps sorted. For example, -1 is
        // handled before any real view id.
        while(index < size) {
          val id: Int = clickListeners.keyAt(index)
          val clickListener: Function2<View, HardcodedPlayer, Unit> = clickListeners.valueAt(index)
          // -1 selects the root view. Any other id that is missing from the item layout makes !!
          // throw NullPointerException.
          val target: View = if(id == -1) itemView else itemView.findViewById<View>(id)!!
          // Replacing the previous listener means a recycled view reports the player it is
          // currently bound to.
          target.setOnClickListener(PlayerClickListener(clickListener, item))
          index = index + 1
        }
      }
    }
  }
}
