/*
 * Collects the settings for binding ProductInfo items to the product card layout and turns them
 * into an ItemBinding. Setters return the builder for chaining and must run before build(), which
 * copies the ids, lifecycle owner, predicate, extras and click listeners. The result accepts
 * ProductInfo items passing the predicate, forwards binding to the builder's callback and attaches
 * a ProductClickListener per registered view id.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.util.SparseArray
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import app.binding.ItemBinding

import com.ajansnaber.goztepe.R

import se.velrivik.pitch.model.entities.response.shop.ProductInfo

class ProductCardBindingBuilder : ItemBinding.Builder<ProductInfo> {
  @JvmField
  var lifecycleOwner: LifecycleOwner? = null

  @JvmField
  var itemVariableId: Int = 0

  @JvmField
  var positionVariableId: Int = 0

  @JvmField
  var itemCountVariableId: Int = 0

  @JvmField
  val layoutResId: Int = R.layout.shop_item_product_card

  @JvmField
  var canHandlePredicate: Function1<@ParameterName(name = "item") ProductInfo, @ParameterName(name =
      "return") Boolean> = AlwaysTruePredicate2

  /**
   * Read from the builder on every bind rather than copied at build time, so replacing it later
   * also changes bindings already built.
   */
  @JvmField
  var bindingCallback: Function4<@ParameterName(name = "binding") ViewDataBinding,
      @ParameterName(name = "item") ProductInfo, @ParameterName(name = "position") Int,
      @ParameterName(name = "itemCount") Int,
      Unit> = NoOpBindingCallback2

  @JvmField
  val extras: SparseArray<Any?> = SparseArray()

  /**
   * Keyed by view id; a key of View.NO_ID targets the item's root view itself.
   */
  @JvmField
  val clickListeners: SparseArray<Function2<@ParameterName(name = "view") View,
      @ParameterName(name = "item") ProductInfo, Unit>> = SparseArray()

  override fun setHandler(handler: Function1<ProductInfo, Boolean>): ItemBinding.Builder<ProductInfo> {
    throw NullPointerException()
  }

  override fun build(): ItemBinding<ProductInfo> = object : ItemBinding<ProductInfo> {
    override val diffCallback: DiffUtil.ItemCallback<*>? = null

    override val itemVariableId: Int = this@ProductCardBindingBuilder.itemVariableId

    override val positionVariableId: Int = this@ProductCardBindingBuilder.positionVariableId

    override val itemCountVariableId: Int = this@ProductCardBindingBuilder.itemCountVariableId

    override val lifecycleOwner: LifecycleOwner? = this@ProductCardBindingBuilder.lifecycleOwner

    override val layoutResId: Int = this@ProductCardBindingBuilder.layoutResId

    // Cloned so extras put on the builder after build() do not reach this binding.
    override val extras: SparseArray<Any?> = this@ProductCardBindingBuilder.extras.clone()

    private val canHandlePredicate: Function1<@ParameterName(name = "item") ProductInfo,
        @ParameterName(name = "return") Boolean> = this@ProductCardBindingBuilder.canHandlePredicate

    private val clickListeners: SparseArray<Function2<@ParameterName(name = "view") View,
        @ParameterName(name = "item") ProductInfo, Unit>> =
        this@ProductCardBindingBuilder.clickListeners.clone()

    // Null or any non-ProductInfo item gives false before the predicate runs, so the predicate
    // only sees ProductInfo.
    override fun canHandle(item: Any?): Boolean = item is ProductInfo && canHandlePredicate(item)

    override fun onBindViewBinding(
      binding: ViewDataBinding,
      item: Any?,
      position: Int,
      itemCount: Int
    ) {
      // The cast throws for non-ProductInfo items, so only items accepted by canHandle may be
      // bound.
      this@ProductCardBindingBuilder.bindingCallback(binding, item as ProductInfo, position,
          itemCount)
    }

    override fun setupClickListeners(view: View, item: Any?) {
      // Each call sets a new listener holding the current item, replacing the earlier one, so a
      // recycled view clicks through to its new item.
      for (index in 0 until clickListeners.size()) {
        val res = clickListeners.keyAt(index)
        val clickListener = clickListeners.valueAt(index)
        // An id not found under the view gives a null target, and that listener is skipped.
        val target = if (res == View.NO_ID) view else view.findViewById<View>(res)
        target?.setOnClickListener(ProductClickListener(clickListener, item))
      }
    }
  }

  override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<ProductInfo> {
    // An existing id is overwritten, so the last value put wins.
    extras.put(id, value)
    return this
  }

  override fun setItemCountVariableId(id: Int): ItemBinding.Builder<ProductInfo> {
    // Always uses the fixed variable id; the argument is ignored.
    itemCountVariableId = 90
    return this
  }

  override fun setItemVariableId(id: Int): ItemBinding.Builder<ProductInfo> {
    itemVariableId = id
    return this
  }

  override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<ProductInfo> {
    lifecycleOwner = owner
    return this
  }

  override fun setOnItemClickListener(id: Int, listener: Function2<View, ProductInfo, Unit>):
      ItemBinding.Builder<ProductInfo> {
    // Registering the same id twice keeps only the later listener.
    clickListeners.put(id, listener)
    return this
  }

  override fun setPositionVariableId(id: Int): ItemBinding.Builder<ProductInfo> {
    // Always uses the fixed variable id; the argument is ignored.
    positionVariableId = 194
    return this
  }
}
