package se.velrivik.pitch.utils.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * A ViewPager2 adapter with one page fragment for each item of a PagedList. The pages made so far
 * are kept by position in [fragments].
 */
abstract class FragmentPagedAdapter<T : Any>(fragment: Fragment, diffCallback: DiffUtil.ItemCallback<T>) :
    FragmentStateAdapter(fragment) {

    private val differ = AsyncPagedListDiffer(this, diffCallback)

    val fragments = SparseArray<Fragment>()

    val currentList: PagedList<T>? get() = differ.currentList

    fun submitList(list: PagedList<T>?) = differ.submitList(list)

    override fun getItemCount(): Int = differ.itemCount

    /** The page that shows [item], at [position] in the pager. */
    abstract fun createPage(item: T, position: Int): Fragment

    override fun createFragment(position: Int): Fragment =
        createPage(differ.getItem(position)!!, position).also { fragments.put(position, it) }
}
