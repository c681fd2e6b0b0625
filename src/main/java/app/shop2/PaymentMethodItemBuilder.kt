/*
 * Builds the list-item binding for payment method rows, always with the shop_item_payment_method
 * layout. Setters store configuration and return the builder for chaining. build() returns an
 * ItemBinding that copies the ids, layout, lifecycle owner, and cloned extras and click-listener
 * tables at that moment, so later setter calls do not change a binding already built. The built
 * binding accepts only PaymentMethodDetails items, binds through bindCallback, and attaches each
 * stored click listener to its view.
 */
package app.shop2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.address.PaymentMethodDetails
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R

class PaymentMethodItemBuilder : ItemBinding.Builder<PaymentMethodDetails> {
  private var lifecycleOwner: LifecycleOwner? = null
  private var itemVariableId : Int = 0
  private var positionVariableId : Int = 0
  private var itemCountVariableId : Int = 0
  private val layoutResId : Int = R.layout.shop_item_payment_method
  private val extras: SparseArray<Any?> = SparseArray()

  /**
   * These defaults accept every PaymentMethodDetails item and make binding do nothing.
   */
  private var canHandlePredicate: (PaymentMethodDetails) -> Boolean = AlwaysTrueLambda.INSTANCE
  private var bindCallback: (ViewDataBinding, PaymentMethodDetails, Int, Int) -> Unit = NoOpBindingLambda.INSTANCE
  /**
   * Maps a view id to its click listener; putting the same id again replaces the earlier listener.
   */
  private val clickListeners = SparseArray<Function2<View, PaymentMethodDetails, Unit>>()

  override fun setLifecycleOwner(
    lifecycleOwner: LifecycleOwner?
  ): ItemBinding.Builder<PaymentMethodDetails> {
    this.lifecycleOwner = lifecycleOwner
    return this
  }

  override fun setItemVariableId(
    id: Int
  ): ItemBinding.Builder<PaymentMethodDetails> {
    itemVariableId = id
    return this
  }

  // fixed binding variable id; the argument is not used
  override fun setPositionVariableId(
    id: Int
  ): ItemBinding.Builder<PaymentMethodDetails> {
    positionVariableId = 194
    return this
  }

  // fixed binding variable id; the argument is not used
  override fun setItemCountVariableId(
    id: Int
  ): ItemBinding.Builder<PaymentMethodDetails> {
    itemCountVariableId = 90
    return this
  }

  override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<PaymentMethodDetails> {
    extras.put(id, value)
    return this
  }

  override fun setOnItemClickListener(
    id: Int,
    listener: (View, PaymentMethodDetails) -> Unit
  ): ItemBinding.Builder<PaymentMethodDetails> {
    clickListeners.put(id, listener)
    return this
  }

  override fun setHandler(handler: (PaymentMethodDetails) -> Boolean): ItemBinding.Builder<PaymentMethodDetails> {
    throw NullPointerException()
  }

  override fun build(): ItemBinding<PaymentMethodDetails> {
    return object : ItemBinding<PaymentMethodDetails> {
      private val canHandlePredicate = this@PaymentMethodItemBuilder.canHandlePredicate
      /**
       * SparseArray.clone is shallow: the table is copied, but the listeners and extra values are
       * shared with the builder.
       */
      private val clickListeners = this@PaymentMethodItemBuilder.clickListeners.clone()

      override val itemVariableId: Int = this@PaymentMethodItemBuilder.itemVariableId
      override val positionVariableId: Int = this@PaymentMethodItemBuilder.positionVariableId
      override val itemCountVariableId: Int = this@PaymentMethodItemBuilder.itemCountVariableId
      override val layoutResId: Int = this@PaymentMethodItemBuilder.layoutResId
      override val lifecycleOwner: LifecycleOwner? = this@PaymentMethodItemBuilder.lifecycleOwner
      override val extras: SparseArray<Any?> = this@PaymentMethodItemBuilder.extras.clone()

      override val diffCallback: DiffUtil.ItemCallback<PaymentMethodDetails>? = null

      override fun canHandle(item: Any?): Boolean {
        return item is PaymentMethodDetails && canHandlePredicate(item)
      }

      /**
       * bindCallback is read from the builder at each bind rather than copied at build time. An
       * item that is not PaymentMethodDetails throws ClassCastException.
       */
      override fun onBindViewBinding(binding: ViewDataBinding, o: Any?, position: Int, count: Int) {
        bindCallback.invoke(binding, o as PaymentMethodDetails, position, count)
      }

      /**
       * Key -1 stands for the root view itself. Any other key is looked up under root and must
       * exist, or the lookup throws NullPointerException.
       */
      override fun setupClickListeners(root: View, o: Any?) {
        for (idx in 0 until clickListeners.size()) {
          val id = clickListeners.keyAt(idx)
          val listener = clickListeners.valueAt(idx)
          val target: View = if (id == -1) root!! else root!!.findViewById<View>(id)!!
          target.setOnClickListener { clickedView ->
            val details = o as PaymentMethodDetails
            listener.invoke(clickedView, details)
          }
        }
      }
    }
  }
}
