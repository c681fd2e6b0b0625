/*
 * Builds the ItemBinding that lays out Timer items with R.layout.onboarding_v2_item_service_timer,
 * collecting settings through chained setters that return the builder. By default the filter
 * accepts every Timer and the bind callback does nothing. build() fixes the ids, lifecycle owner
 * and filter in the result and clones the extras and click-listener arrays, while bindCallback is
 * still fetched from the builder on each bind. The result never has a diff callback, and its bind
 * and click handlers cast the item to Timer, relying on canHandle having matched it first.
 */
package app.onboarding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.onboarding.Timer

class TimerBindingBuilder : ItemBinding.Builder<Timer>{
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    /**
     * A putExtra call on a key already present overwrites its value; build() hands out a clone.
     */
    private val extras: SparseArray<Any> = SparseArray<Any>()
    private val layoutResId: Int = R.layout.onboarding_v2_item_service_timer
    private var handlerFilter: (Timer) -> Boolean = AlwaysTrueFilter2 
    private var bindCallback: (androidx.databinding.ViewDataBinding, Timer, Int, Int) -> Unit = EmptyBindCallback 
    /**
     * Maps view id to listener, -1 meaning the item root; ids stay in ascending order, and
     * registering an id again overwrites its listener.
     */
    private val clickListeners: SparseArray<(View, Timer) -> Unit> = SparseArray<(View, Timer) -> Unit>()

    override fun build(): ItemBinding<Timer> {
        return object : ItemBinding<Timer> {
            override val lifecycleOwner = this@TimerBindingBuilder.lifecycleOwner

            override val extras = this@TimerBindingBuilder.extras.clone() 

            override val layoutResId = this@TimerBindingBuilder.layoutResId

            override val itemVariableId = this@TimerBindingBuilder.itemVariableId

            override val positionVariableId = this@TimerBindingBuilder.positionVariableId

            override val itemCountVariableId = this@TimerBindingBuilder.itemCountVariableId

            @Suppress("UNCHECKED_CAST")
            private val clickListeners = this@TimerBindingBuilder.clickListeners.clone() as SparseArray<(View, Timer) -> Unit>

            private val handlerFilter = this@TimerBindingBuilder.handlerFilter

            override fun canHandle(item: Any?): Boolean {
                // A null or non-Timer item is rejected by the is check, so handlerFilter only ever
                // receives Timer instances.
                return item is Timer && handlerFilter(item)
            }

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                pageSize: Int
            ) {
                // Read through the builder instead of being captured at build; the cast fails for
                // a null or non-Timer item.
                this@TimerBindingBuilder.bindCallback(
                    binding,
                    item as Timer,
                    position,
                    pageSize
                )
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val listenerCount = clickListeners.size()
                for (i in 0 until listenerCount) {
                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // An id of -1 targets the item's root view
                    val v: View = if (id == -1) {
                        view
                    } else {
                        // A registered id that is absent from this view's layout makes
                        // findViewById return null, and the !! then throws.
                        view.findViewById<View>(id)!!
                    }
                    v.setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Reports the item given to setupClickListeners, not whatever the
                                // view shows later, until listeners are set up again.
                                listener(v, item as Timer)
                            }
                        }
                    )
                }
            }

            /**
             * Fixed at null whatever the builder holds; this builder has no diffCallback field.
             */
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Timer> {
        this@TimerBindingBuilder.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(id: Int, listener: (View, Timer) -> Unit): ItemBinding.Builder<Timer> {
        clickListeners.put(id, listener)
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Timer> {
        extras.put(key, value)
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Timer> {
        itemVariableId = id
        return this
    }

    override fun setHandler(handler: (Timer) -> Boolean): ItemBinding.Builder<Timer> {
        // Fails for any argument, leaving handlerFilter at AlwaysTrueFilter2.
        throw NullPointerException()
    }

    // The position variable id is fixed; the argument is ignored
    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Timer> {
        positionVariableId = 194
        return this
    }

    // The item count variable id is fixed; the argument is ignored
    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Timer> {
        itemCountVariableId = 90
        return this
    }
}
