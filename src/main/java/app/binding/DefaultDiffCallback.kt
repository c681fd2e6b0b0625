/*
 * Treats items as the same only when they are one object, and their contents as the same when
 * equals agrees.
 */
package app.binding

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class DefaultDiffCallback : DiffUtil.ItemCallback<Any>() {

	override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
		return oldItem === newItem
	}

	@SuppressLint("DiffUtilEquals")
	override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
		return oldItem == newItem
	}
}
