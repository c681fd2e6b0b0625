/*
 * Supplies the social view pager with one fragment per tab. Social page types become
 * SocialPagerFragment instances with the type under the "page" argument. A SocialDefaults entry
 * becomes a discussion fragment with its toolbar hidden, paged or not as the discuss config says.
 * Any other entry yields the answered page.
 */
package se.velrivik.pitch.ui.fragment.social

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment
import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment
import app.config.AppSettings

import app.quiz.ui.SocialDefaults

/**
 * Page count and order both come from SocialFragment.DEFAULT_TABS as it is when the adapter is made, so position N
 * always builds the fragment for DEFAULT_TABS[N].
 */
class SocialPagerAdapter constructor(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    private val tabs = SocialFragment.DEFAULT_TABS
    /**
     * Because the count is the tab list's size, getItem is asked only for positions from 0 until
     * tabs.size.
     */
    override fun getCount() = tabs.size

    override fun getItem(position: Int): Fragment =
            when (val type = tabs[position]) {
                is SocialPagerFragment.SocialPageType -> SocialPagerFragment().apply {
                    arguments = Bundle().apply { putSerializable("page", type) }
                }
                is SocialDefaults -> {
                    // This setting is read on each getItem call, not when the adapter is built.
                    if (AppSettings.instance.discussConfig().isPagedEnabled()) {
                        PagedDiscussFragment().apply {
                            arguments = Bundle().apply { putBoolean("show_toolbar", false) }
                        }
                    } else {
                        DiscussFragment().apply {
                            arguments = Bundle().apply { putBoolean("show_toolbar", false) }
                        }
                    }
                }
                // Unknown tab types fall back to the answered page
                else -> SocialPagerFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("page", SocialPagerFragment.SocialPageType.ANSWERED)
                    }
                }
            }
}
