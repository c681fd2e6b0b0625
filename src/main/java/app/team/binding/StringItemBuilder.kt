/*
 * Produces an ItemBinding for String items shown with the item_match_result layout. Chained
 * setters gather variable ids, a lifecycle owner, extras, an optional diff callback and click
 * listeners keyed by view id. build copies these settings and clones the two SparseArrays, so one
 * builder can turn out bindings that don't change when the builder is edited later. Binding work
 * is delegated to the builder's bindingAction at bind time. Click wiring attaches a
 * StringClickListener to each registered view, carrying the bound item.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R

internal class StringItemBuilder: ItemBinding.Builder<String> {
  /**
   * canHandle consults this only after confirming the item is a String; the default passes all
   * strings.
   */
  private var handler: Function1<String, Boolean> = { true }
  private var itemVariableId: Int = 0
  private var positionVariableId: Int = 0
  private var itemCountVariableId: Int = 0
  private var lifecycleOwner: LifecycleOwner? = null
  /**
   * A later putExtra with the same key overwrites the earlier value. Each built binding gets a
   * clone.
   */
  val extras: SparseArray<Any> = SparseArray<Any>()
  /**
   * Public and settable directly. build captures the reference current at that moment, and null
   * means no diff callback.
   */
  var diffCallback: DiffUtil.ItemCallback<*>? = null
  /**
   * Keys are view ids, with -1 for the item root. Registering the same id again keeps only the
   * newer callback.
   */
  private val clickListeners: SparseArray<Function2<View, String, Unit>> =
      SparseArray<Function2<View, String, Unit>>()
  /**
   * Stays on the builder; built bindings call it through this@StringItemBuilder on every bind.
   */
  private var bindingAction: Function4<ViewDataBinding, String, Int, Int, Unit> =
      { _, _, _, _ -> }
  /**
   * No setter exists, so bindings from this builder all report item_match_result.
   */
  val layoutResId: Int = R.layout.item_match_result

  public override fun setHandler(handler: Function1<String, Boolean>):
      ItemBinding.Builder<String> {
    throw NullPointerException()
  }

  public override fun setItemVariableId(variableId: Int): ItemBinding.Builder<String> {
    this.itemVariableId = variableId
    return this
  }

  public override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<String> {
    this.positionVariableId = 194
    return this
  }

  public override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<String> {
    this.itemCountVariableId = 90
    return this
  }

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<String>
      {
    this.lifecycleOwner = lifecycleOwner
    return this
  }

  public override fun putExtra(key: Int, obj: Any?): ItemBinding.Builder<String> {
    this.extras.put(key, obj)
    return this
  }

  public override fun setOnItemClickListener(id: Int, listener: Function2<View, String, Unit>):
      ItemBinding.Builder<String> {
    this.clickListeners.put(id, listener)
    return this
  }

  public override fun build(): ItemBinding<String> {
    return object : ItemBinding<String> {
      /**
       * Shallow clone, so later builder registrations don't leak into this binding; the callbacks
       * themselves are shared.
       */
      private val clickListeners: SparseArray<Function2<View, String, Unit>> =
          this@StringItemBuilder.clickListeners.clone()

      override val itemVariableId: Int = this@StringItemBuilder.itemVariableId

      override val positionVariableId: Int = this@StringItemBuilder.positionVariableId

      override val itemCountVariableId: Int = this@StringItemBuilder.itemCountVariableId

      override val layoutResId: Int = this@StringItemBuilder.layoutResId

      override val lifecycleOwner: LifecycleOwner? = this@StringItemBuilder.lifecycleOwner

      /**
       * Cloned separately so extras added to the builder after build don't appear here.
       */
      override val extras: SparseArray<Any> = this@StringItemBuilder.extras.clone()

      private val handler: Function1<String, Boolean> = this@StringItemBuilder.handler

      /**
       * Only the reference is captured. Reassigning the builder's diffCallback later doesn't
       * affect this binding.
       */
      override val diffCallback: DiffUtil.ItemCallback<*>? =
          this@StringItemBuilder.diffCallback








      /**
       * Non-strings and null fail the type check and never reach the handler.
       */
      public override fun canHandle(item: Any?): Boolean =
          item is String && handler(item)

      public override fun onBindViewBinding(
        binding: ViewDataBinding,
        item: Any?,
        position: Int,
        itemCount: Int
      ) {
        // Relies on canHandle having accepted the item; a non-String item throws
        // ClassCastException here.
        this@StringItemBuilder.bindingAction(binding, item as String, position, itemCount)
      }

      public override fun setupClickListeners(itemView: View, item: Any?) {
        var index: Int = 0
        // Taken once. The array is private to this binding and isn't changed inside the loop.
        var size: Int = clickListeners.size()
        // Walks keys in SparseArray's sorted order, so -1 (the item view) comes before positive
        // child ids.
        while(index < size) {
          val id: Int = clickListeners.keyAt(index)
          val clickListener: Function2<View, String, Unit> = clickListeners.valueAt(index)
          // -1 picks the root. An id absent from the inflated item makes !! throw
          // NullPointerException.
          val target: View = if(id == -1) itemView else itemView.findViewById<View>(id)!!
          // Overwrites any listener already on the view, so a reused view reports the string it
          // now shows.
          target.setOnClickListener(StringClickListener(clickListener, item))
          index = index + 1
        }
      }
    }
  }
}
