/*
 * Generic fragment that lists players of type T with a search input, using two view models owned
 * by the fragment itself. On view creation the selector_type argument picks a player source, whose
 * result is pushed into the selector view model's players stream. Two flags from the arguments are
 * also posted to LiveData.
 */
package app.ui.handlers

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.databinding.SearchInputBinding2
import app.match.PlayerSearchViewModel
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.PlayerListItem
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.ClubFlavor
import se.velrivik.pitch.utils.TeamConfig
import io.reactivex.rxkotlin.subscribeBy

open class PlayerListFragment<T : PlayerListItem> :
    BaseBindingFragment<SearchInputBinding2>(R.layout.select_player_fragment) {
    val playerViewModel by viewModels<PlayerListViewModel<T>>(ownerProducer = { this })
    val selectorViewModel by viewModels<PlayerSearchViewModel<T>>(ownerProducer = { this })

    /**
     * Built on first read of adapter, not at construction, because it needs playerViewModel and
     * the fragment as lifecycle owner.
     */
    @JvmField val adapterLazy =
        lazy {
            val builder = PlayerItemBuilder2()
            builder.setLifecycleOwner(this@PlayerListFragment)
            builder.setItemVariableId(87)
            builder.putExtra(217, playerViewModel.items)
            builder.setOnItemClickListener(-1, PlayerSelectClickListener(this@PlayerListFragment as PlayerListFragment<PlayerListItem>))
            builder.build()
        }
    val adapter by adapterLazy
    @JvmField
    val headerLazy =
        lazy {
            // Reading header first reaches selectorViewModel and returns its filteredPlayers.
            selectorViewModel.filteredPlayers
        }
    val header by headerLazy

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindingCreated(
        binding: SearchInputBinding2,
        savedInstanceState: Bundle?,
    ) {
        binding.resultsList.setOnTouchListener(
            TouchInterceptListener(
                binding,
                0,
            ),
        )
    }

    @JvmField
    val nestedScroll = MutableLiveData(false)
    @JvmField
    val searchEnabled = MutableLiveData(true)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        (arguments?.getSerializable("selector_type") as? PlayerSearchViewModel.EntryPoint)?.let { type ->
            selectorViewModel.apply {
                // ONBOARDING loads the team's players by slug and unwraps the response data; SHOP
                // starts empty. A missing or non-EntryPoint selector_type loads nothing.
                val source =
                    when (type) {
                        PlayerSearchViewModel.EntryPoint.ONBOARDING ->
                            menuBinder.getPlayers(TeamConfig.teamSlug).map<List<PlayerListItem>> { it.data }
                        PlayerSearchViewModel.EntryPoint.SHOP ->
                            io.reactivex.Single.just(emptyList<PlayerListItem>())
                    }
                // Errors go to the view model's error; a successful list is cast to List<T>
                // unchecked and pushed into players.
                putDisposable(
                    "data",
                    source.subscribeBy(onError = ::error, onSuccess = {
                            players.onNext(it as List<T>)
                        }),
                )
            }
        }

        // getBoolean returns false for a missing key, so search_enabled is read with an explicit
        // true default. The nested_scroll default holds when its key is missing.
        arguments?.let {
            // postValue delivers on the main thread later, so observers see the flag after this
            // method returns.
            nestedScroll.postValue(it.getBoolean("nested_scroll"))
        }
        arguments?.let {
            searchEnabled.postValue(it.getBoolean("search_enabled", true))
        }
    }

    /**
     * items holds one T, not a list; the adapter passes this LiveData to each row as an extra.
     */
    class PlayerListViewModel<T : PlayerListItem>(application: Application) : AndroidViewModel(application) {
        @JvmField
        val items = MutableLiveData<T>()
    }
}
