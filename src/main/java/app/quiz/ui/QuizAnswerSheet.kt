/*
 * Bottom sheet for quiz answers whose list is described by a hand-built ItemBinding. The nested
 * builder collects a layout, binding variable ids, extras and click listeners. build() copies them
 * into a fixed ItemBinding object, so later builder calls do not change that object. adapterConfig
 * sets only the item variable id, so the count and position ids stay 0, extras stay empty and
 * there is no lifecycle owner.
 */
package app.quiz.ui

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import app.databinding.FrameLayoutBinding2
import app.dialog.bottomsheet.BindingBottomSheetFragment
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.social.QuizQuestion

class QuizAnswerSheet :
    BindingBottomSheetFragment<FrameLayoutBinding2>(R.layout.bottom_sheet_quiz_answer) {
    /**
     * Resolves to the instance scoped to the host activity, so every fragment there that asks for
     * QuizViewModel the same way shares it.
     */
    val viewModel: QuizViewModel by activityViewModels()

    val adapterConfig: ItemBinding<QuizQuestion> =
        QuizAnswerAdapterBuilder().apply {
            // binding variable id of the list item
            itemVariableId = 87
        }
            .build()


    class QuizAnswerAdapterBuilder : ItemBinding.Builder<QuizQuestion> {
        // This is the only assignment, because setHandler throws instead of storing its argument.
        // As a result, canHandle accepts every QuizQuestion.
        private var handler: (QuizQuestion) -> Boolean = AlwaysTruePredicate

        private val layoutResId: Int = R.layout.listitem_quiz_answer
        private var lifecycleOwner: LifecycleOwner? = null
        private var positionVariableId: Int = 0
        var itemVariableId: Int = 0
        private var itemCountVariableId: Int = 0

        // Pairs of binding variable id and value. A repeated putExtra with the same id replaces
        // the earlier value.
        private val extras: SparseArray<Any?> = SparseArray()
        // Never reassigned, so onBindViewBinding always ends in NoOpBindingCallback and does no
        // extra binding work.
        private var bindingHandler: (ViewDataBinding, QuizQuestion, Int, Int) -> Unit =
            NoOpBindingCallback
        // Keyed by view id, where -1 stands for the item root. A second listener for the same id
        // replaces the first.
        private val clickListeners = SparseArray<(View, QuizQuestion)->Unit>()

        override fun setHandler(handler: (QuizQuestion) -> Boolean): ItemBinding.Builder<QuizQuestion> {
            throw NullPointerException()
        }

        override fun putExtra(bindingVariableId: Int, value: Any?): ItemBinding.Builder<QuizQuestion> {
            extras.put(bindingVariableId, value)
            return this
        }

        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<QuizQuestion> {
            this.lifecycleOwner = lifecycleOwner
            return this
        }

        override fun setOnItemClickListener(itemViewId: Int, onClick: (View, QuizQuestion)->Unit): ItemBinding.Builder<QuizQuestion> {
            this.clickListeners.put(itemViewId, onClick)
            return this
        }

        override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<QuizQuestion> {
            this.itemVariableId = itemVariableId
            return this
        }

        // the given id is ignored, a fixed binding variable id is used
        override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<QuizQuestion> {
            // Stays 0 unless this setter is called, as in adapterConfig, where it is never called.
            this.itemCountVariableId = 90
            return this
        }

        // the given id is ignored, a fixed binding variable id is used
        override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<QuizQuestion> {
            this.positionVariableId = 194
            return this
        }

        // Copies every setting into locals first, so the returned object captures fixed values
        // instead of reading the builder's mutable fields.
        override fun build(): ItemBinding<QuizQuestion> {
            val handler = handler
            val itemVariableId = itemVariableId
            val itemCountVariableId = itemCountVariableId
            val positionVariableId = positionVariableId
            val layoutResId = layoutResId
            val lifecycleOwner = lifecycleOwner
            // SparseArray.clone makes a shallow copy, so extras or listeners added to the builder
            // afterwards never reach this binding.
            val extras = extras.clone()
            val clickListeners = clickListeners.clone()
            // No diff callback is configured, so the diffCallback getter below always yields null.
            val diffCallback: DiffUtil.ItemCallback<Any>? = null

            return object : ItemBinding<QuizQuestion> {
                override val lifecycleOwner = lifecycleOwner

                override val layoutResId = layoutResId

                override val extras = extras

                override val itemVariableId = itemVariableId

                override val itemCountVariableId = itemCountVariableId

                override val positionVariableId = positionVariableId

                override val diffCallback: DiffUtil.ItemCallback<QuizQuestion>?
                    get() = diffCallback as? DiffUtil.ItemCallback<QuizQuestion>

                /**
                 * Walks the listener map by index and gives each listener the clicked view and the
                 * bound item. The cast to QuizQuestion happens only on click, so a null or foreign
                 * item throws at that point.
                 */
                override fun setupClickListeners(view: View, item: Any?) {
                    val clickListeners = clickListeners
                    var i = 0
                    val l = clickListeners.size()
                    while (i < l) {
                        val key = clickListeners.keyAt(i)
                        // Key -1 puts the listener on the item root itself. Any other id must
                        // exist in the layout, or the !! throws a NullPointerException.
                        val view = if (key == -1) view else view.findViewById<View>(key)!!
                        val listener = clickListeners.valueAt(i)
                        view.setOnClickListener {
                            listener(it, item as QuizQuestion)
                        }
                        i++
                    }
                }

                override fun canHandle(item: Any?): Boolean {
                    val handler = handler
                    // Items that are not QuizQuestion, null included, are rejected before the
                    // handler is consulted.
                    return if (item is QuizQuestion) handler(item) else false
                }

                override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, viewType: Int) {
                    bindingHandler(binding, item as QuizQuestion, position, viewType)
                }
            }
        }
    }
}
