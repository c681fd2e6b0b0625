/*
 * Builds the item binding for substitution events: setters fill public fields and return the
 * builder for chaining, and build() turns the current state into an ItemBinding. The built binding
 * copies the ids, layout, filter, extras and click listeners at build time, so later setter calls
 * do not reach it, but it reads bindHandler from the builder on every bind. It accepts only
 * substitutions that also pass the filter.
 */
package app.comments

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import app.events.MatchEvent2

class SubstitutionItemBuilder :
		ItemBinding.Builder<MatchEvent2.Substitution> {
		
		@JvmField var lifecycleOwner: LifecycleOwner? = null
		@JvmField var itemVariableId: Int = 0
		@JvmField var positionVariableId: Int = 0
		@JvmField var itemCountVariableId: Int = 0
		
		@JvmField val layoutResId: Int = R.layout.item_match_substitution
		
		/**
		 * Keyed by int; putExtra overwrites an earlier value stored under the same key.
		 */
		@JvmField val extras = SparseArray<Any>()
		@JvmField var canHandle: (MatchEvent2.Substitution) -> Boolean = AlwaysTrueFilter2
		/**
		 * Keyed by view id; -1 stands for the item's root view, as setupClickListeners shows.
		 */
		@JvmField val clickListeners = SparseArray<(View, MatchEvent2.Substitution) -> Unit>()
		
		/**
		 * Read at each bind rather than copied in build(), so assigning it later changes bindings
		 * that are already built.
		 */
		@JvmField var bindHandler: (ViewDataBinding, MatchEvent2.Substitution, Int, Int) -> Unit =
				LineupBindingNoOp
		
		override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<MatchEvent2.Substitution> {
			extras.put(key, value)
			return this
		}
		
		// Uses a fixed binding variable id; the argument is ignored
		override fun setItemCountVariableId(value: Int): ItemBinding.Builder<MatchEvent2.Substitution> {
			itemCountVariableId = 90
			return this
		}
		
		override fun setItemVariableId(value: Int): ItemBinding.Builder<MatchEvent2.Substitution> {
			itemVariableId = value
			return this
		}
		
		override fun setLifecycleOwner(value: LifecycleOwner?): ItemBinding.Builder<MatchEvent2.Substitution> {
			lifecycleOwner = value
			return this
		}
		
		override fun setOnItemClickListener(
				id: Int,
				value: (View, MatchEvent2.Substitution) -> Unit,
		): ItemBinding.Builder<MatchEvent2.Substitution> {
			clickListeners.put(id, value)
			return this
		}
		
		// Uses a fixed binding variable id; the argument is ignored
		override fun setPositionVariableId(value: Int): ItemBinding.Builder<MatchEvent2.Substitution> {
			positionVariableId = 194
			return this
		}
		
		override fun setHandler(handler: (MatchEvent2.Substitution) -> Boolean): ItemBinding.Builder<MatchEvent2.Substitution> {
			throw NullPointerException()
		}
		
		override fun build(): ItemBinding<MatchEvent2.Substitution> = object :
				ItemBinding<MatchEvent2.Substitution> {
				
				override val lifecycleOwner = this@SubstitutionItemBuilder.lifecycleOwner
				override val itemVariableId = this@SubstitutionItemBuilder.itemVariableId
				override val itemCountVariableId =
					this@SubstitutionItemBuilder.itemCountVariableId
				override val positionVariableId = this@SubstitutionItemBuilder.positionVariableId
				override val layoutResId = this@SubstitutionItemBuilder.layoutResId
				
				// SparseArray.clone is shallow: the built binding gets its own key table, but the
				// values are the same objects.
				override val extras = this@SubstitutionItemBuilder.extras.clone()
				override val diffCallback: androidx.recyclerview.widget.DiffUtil.ItemCallback<*>? = null
				// Captured here, so reassigning canHandle after build() does not change this
				// binding.
				private val handler = this@SubstitutionItemBuilder.canHandle
				override fun canHandle(item: Any?): Boolean {
					// The type check runs first, so the handler only ever sees substitutions; a
					// null item yields false.
					return item is MatchEvent2.Substitution &&
					handler.invoke(item)
				}
				
				private val clickListeners =
					this@SubstitutionItemBuilder.clickListeners.clone()
				
				override fun onBindViewBinding(
						binding: ViewDataBinding,
						item: Any?,
						position: Int,
						itemCount: Int,
				) {
					// Any item that is not a substitution makes this cast throw.
					this@SubstitutionItemBuilder.bindHandler.invoke(binding, item as MatchEvent2.Substitution, position, itemCount)
				}
				
				override fun setupClickListeners(view: View, item: Any?) {
					// Listeners are attached again on each call, replacing any earlier listener on
					// that view.
					for (i in 0 until clickListeners.size()) {
						val id = clickListeners.keyAt(i)
						val listener = clickListeners.valueAt(i)
						// -1 targets the root view; any other id must exist inside it, or !!
						// throws a NullPointerException.
						val node: View = if (id == -1) view else view.findViewById<View>(id)!!
						// The lambda receives the clicked view and the item passed to this call.
						node.setOnClickListener { listener(it, item as MatchEvent2.Substitution) }
					}
				}
			}
	}
