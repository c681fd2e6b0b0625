/*
 * Builds an ItemBinding for plain String rows in the team tab api variant layout. Chainable
 * setters fill mutable fields, and build() snapshots them into an anonymous ItemBinding. The
 * listener and extras arrays are cloned at that point, while the other fields are copied as
 * values. The binding accepts only String items, casts each item before passing it to
 * bindCallback, and wraps each click listener together with its item in a StringClickListener.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R

class TeamTabApiVariantBinder : ItemBinding.Builder<String> {
  /**
   * Receives every bind after the cast to String. The default lambda does nothing with its
   * arguments.
   */
  private var bindCallback: (ViewDataBinding, String, position: Int, itemCount: Int) -> Unit =
      { _, _, _, _ -> }

  private var lifecycleOwner: LifecycleOwner? = null

  private var extras = SparseArray<Any?>()

  private var itemVariableId = 0

  private var positionVariableId = 0

  private var itemCountVariableId = 0

  private var layoutResId = R.layout.item_teamtab_api_variant

  /**
   * Accepts every string by default. canHandle applies it after the String type check.
   */
  private var handlerPredicate: (String) -> Boolean = { true }

  /**
   * A SparseArray keyed by view id, where View.NO_ID stands for the row root. A second
   * registration for the same id overwrites the first.
   */
  private val clickListeners =
      SparseArray<(View, String) -> Unit>()

  override fun setHandler(handler: (String) -> Boolean): ItemBinding.Builder<String> {
    // Custom handlers are not supported by this builder.
    throw NullPointerException()
  }

  override fun setItemVariableId(id: Int): ItemBinding.Builder<String> = apply {
    this.itemVariableId = id
  }

  // The variable id is fixed; the argument is ignored.
  override fun setPositionVariableId(id: Int): ItemBinding.Builder<String> = apply {
    this.positionVariableId = 194
  }

  // The variable id is fixed; the argument is ignored.
  override fun setItemCountVariableId(id: Int): ItemBinding.Builder<String> = apply {
    this.itemCountVariableId = 90
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<String> =
      apply {
    this.lifecycleOwner = lifecycleOwner
  }

  override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<String> = apply {
    this.extras.put(key, value)
  }

  override fun setOnItemClickListener(
    id: Int, listener: (v: View, item: String) -> Unit
  ): ItemBinding.Builder<String> = apply {
    this.clickListeners.put(id, listener)
  }

  override fun build(): ItemBinding<String> {
    return object : ItemBinding<String> {
      // Snapshot of the builder state taken when the binding is built.
      private val clickListeners = this@TeamTabApiVariantBinder.clickListeners.clone()

      override val itemVariableId = this@TeamTabApiVariantBinder.itemVariableId

      override val positionVariableId = this@TeamTabApiVariantBinder.positionVariableId

      override val itemCountVariableId = this@TeamTabApiVariantBinder.itemCountVariableId

      override val layoutResId = this@TeamTabApiVariantBinder.layoutResId

      override val lifecycleOwner = this@TeamTabApiVariantBinder.lifecycleOwner

      /**
       * The clone is shallow, so later putExtra calls stay out of this binding, but the stored
       * value objects are shared.
       */
      override val extras = this@TeamTabApiVariantBinder.extras.clone()

      private val handlerPredicate = this@TeamTabApiVariantBinder.handlerPredicate

      override fun onBindViewBinding(
        binding: ViewDataBinding,
        item: Any?,
        position: Int,
        itemCount: Int
      ) {
        // Null or a non-String item makes this cast throw ClassCastException. Callers should check
        // canHandle first.
        bindCallback(binding, item as String, position, itemCount)
      }

      /**
       * An empty string still passes the type check, but null fails it.
       */
      override fun canHandle(item: Any?) = (item is String) && handlerPredicate(item)

      override fun setupClickListeners(view: View, item: Any?) {
        // View.NO_ID attaches the listener to the root view. Any other id is looked up in the row,
        // and the !! throws NullPointerException if that view is absent.
        clickListeners.forEach { id, listener ->
          val targetView = if (id == View.NO_ID) view else view.findViewById<View>(id)!!

          targetView!!.setOnClickListener(StringClickListener(listener, item))
        }
      }







      override val diffCallback = null

    }
  }
}
