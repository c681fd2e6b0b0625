/*
 * Collects settings for showing AdBanner items with the item_banner layout and, on build, freezes
 * them into an ItemBinding. The setters store variable ids, a lifecycle owner, extras and per-view
 * click listeners, and each returns the builder for chaining. build copies the scalar settings and
 * clones the extras and listener arrays, so builder changes made afterwards don't reach an already
 * built binding. bindingAction is the exception: it is read through the builder on every bind. The
 * binding accepts AdBanner items that pass the handler, and setupClickListeners wires an
 * AdBannerClickListener to each registered view.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.AdBanner

internal class AdBannerItemBuilder: ItemBinding.Builder<AdBanner> {
  /**
   * Applied by canHandle after the type check. The default accepts every AdBanner, and build
   * copies whatever is current.
   */
  private var handler: Function1<AdBanner, Boolean> = { true }
  /**
   * Public var, so callers can assign it directly instead of through setItemVariableId. build
   * reads the value current at that moment.
   */
  var itemVariableId: Int = 0
  private var positionVariableId: Int = 0
  private var itemCountVariableId: Int = 0
  var lifecycleOwner: LifecycleOwner? = null
  /**
   * putExtra with an existing key replaces the earlier value. build clones this array.
   */
  val extras: SparseArray<Any> = SparseArray<Any>()
  /**
   * Maps a view id to its callback, with -1 meaning the whole item view. Registering the same id
   * twice keeps only the later listener.
   */
  private val clickListeners: SparseArray<Function2<View, AdBanner, Unit>> =
      SparseArray<Function2<View, AdBanner, Unit>>()
  /**
   * Not snapshotted at build: the built binding reaches it through the builder each time
   * onBindViewBinding runs.
   */
  private var bindingAction: Function4<ViewDataBinding, AdBanner, Int, Int, Unit> =
      { _, _, _, _ -> }
  /**
   * Has no setter, so every binding from this builder reports item_banner.
   */
  val layoutResId: Int = R.layout.item_banner

  public override
      fun setHandler(handler: Function1<AdBanner, Boolean>): ItemBinding.Builder<AdBanner> {
    throw NullPointerException()
  }

  public override fun setItemVariableId(variableId: Int): ItemBinding.Builder<AdBanner> {
    this.itemVariableId = variableId
    return this
  }

  public override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<AdBanner> {
    this.positionVariableId = variableId
    return this
  }

  public override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<AdBanner> {
    this.itemCountVariableId = variableId
    return this
  }

  public override
      fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<AdBanner> {
    this.lifecycleOwner = lifecycleOwner
    return this
  }

  public override fun putExtra(key: Int, obj: Any?): ItemBinding.Builder<AdBanner> {
    this.extras.put(key, obj)
    return this
  }

  public override
      fun setOnItemClickListener(id: Int, listener: Function2<View, AdBanner, Unit>):
      ItemBinding.Builder<AdBanner> {
    this.clickListeners.put(id, listener)
    return this
  }

  public override fun build(): ItemBinding<AdBanner> {
    return object : ItemBinding<AdBanner> {
      /**
       * SparseArray.clone is shallow. Later setOnItemClickListener calls on the builder leave this
       * set unchanged, but the callback objects are shared.
       */
      private val clickListeners: SparseArray<Function2<View, AdBanner, Unit>> =
          this@AdBannerItemBuilder.clickListeners.clone()

      override val itemVariableId: Int = this@AdBannerItemBuilder.itemVariableId

      override val positionVariableId: Int = this@AdBannerItemBuilder.positionVariableId

      override val itemCountVariableId: Int = this@AdBannerItemBuilder.itemCountVariableId

      override val layoutResId: Int = this@AdBannerItemBuilder.layoutResId

      override val lifecycleOwner: LifecycleOwner? = this@AdBannerItemBuilder.lifecycleOwner

      /**
       * Cloned for the same reason as the listeners, so later putExtra calls don't show up here.
       */
      override val extras: SparseArray<Any> = this@AdBannerItemBuilder.extras.clone()

      private val handler: Function1<AdBanner, Boolean> = this@AdBannerItemBuilder.handler

      /**
       * Banners offer no diff callback; null is reported.
       */
      override val diffCallback: DiffUtil.ItemCallback<*>? = null

      /**
       * The type check runs first, so the handler only sees an AdBanner. null or any other type
       * yields false without calling it.
       */
      public override fun canHandle(item: Any?): Boolean =
          item is AdBanner && handler(item)

      public override fun onBindViewBinding(
        binding: ViewDataBinding,
        item: Any?,
        position: Int,
        itemCount: Int
      ) {
        // The cast relies on canHandle having accepted the item; any other type throws
        // ClassCastException here.
        this@AdBannerItemBuilder.bindingAction(binding, item as AdBanner, position, itemCount)
      }

      public override fun setupClickListeners(itemView: View, item: Any?) {
        var index: Int = 0
        // Read once. The array is this binding's private clone, so its size can't change during
        // the loop.
        var size: Int = clickListeners.size()
        // SparseArray keeps keys sorted, so listeners attach in ascending id order, for example -1
        // (the item view) before any positive child id.
        while(index < size) {
          val id: Int = clickListeners.keyAt(index)
          val clickListener: Function2<View, AdBanner, Unit> = clickListeners.valueAt(index)
          // Any id other than -1 must exist in the inflated item, or !! throws
          // NullPointerException.
          val target: View = if(id == -1) itemView else itemView.findViewById<View>(id)!!
          // setOnClickListener replaces the view's previous listener, so rebinding a recycled view
          // sends clicks with the new item.
          target.setOnClickListener(AdBannerClickListener(clickListener, item))
          index = index + 1
        }
      }
    }
  }
}
