/*
 * Hosts the discussion screen as a ViewPager whose pages come from DiscussPagerAdapter, with one
 * tab title per page published through tabTitles. It shares the activity-scoped FeedViewModel2
 * with the pages, forwards page changes through PageSelectionListener and the view model's
 * clickSubject events through PageEventForwarder. The create post button and the keyboard
 * visibility toggle are wired to this fragment when the binding is created.
 */
package se.velrivik.pitch.ui.fragment.discuss

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import analytics2.ViewEvent
import com.ajansnaber.goztepe.R
import app.databinding.PagedDiscussBinding
import app.discuss.DiscussPagerAdapter
import app.discuss.PageEventForwarder
import app.discuss.PageSelectionListener
import app.discuss.PagedMainActivityToggle
import app.discuss.TabItemBuilder
import listeners.ClickActionListener
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.TabItem
import se.velrivik.pitch.utils.observeWithLifecycle
import app.match.FeedViewModel2

class PagedDiscussFragment : BaseBindingFragment<PagedDiscussBinding>(R.layout.fragment_discuss_paged) {

    override val instanceVariableId = 61
    override val analyticsScreen = ViewEvent.ForumView
    val viewModel by lazy { ViewModelProvider(activity!!).get(FeedViewModel2::class.java) }
    /**
     * Starts empty and is filled once onBindingCreated has set the pager adapter.
     */
    val tabTitles = MutableLiveData<List<TabItem<MutableLiveData<Int>?>>>(emptyList())

    /**
     * Reads viewLifecycleOwner, so the first access must come after the view is created.
     */
    val tabItemAdapter by lazy {
        TabItemBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(239)
        }.build()
    }

    override fun onBindingCreated(binding: PagedDiscussBinding, savedInstanceState: Bundle?) {
        val pagedBinding = binding as PagedDiscussBinding
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, PagedMainActivityToggle(this))

        pagedBinding.createPostButton.setOnClickListener(ClickActionListener(this, 3))

        pagedBinding.viewPager.adapter = DiscussPagerAdapter(childFragmentManager)
                .also { pagerAdapter ->
                    tabTitles.postValue(
                            (0 until pagerAdapter.count).map { position ->
                                TabItem<MutableLiveData<Int>?>(
                                        null,
                                        getString(
                                                when (position) {
                                                    0 -> R.string.recent
                                                    1 -> R.string.popular
                                                    else -> R.string.answered
                                                }
                                        ),
                                        null
                                )
                            }
                    )
                }
        pagedBinding.viewPager.addOnPageChangeListener(PageSelectionListener(this))
        // Observed with viewLifecycleOwner, so forwarding stops when the view is destroyed.
        viewModel.clickSubject.observeWithLifecycle(viewLifecycleOwner, PageEventForwarder(this))
    }
}
