/*
 * Stores players as LocalWomenPlayer rows and serves them as a PageSource of Player, converting in
 * both directions with converters from ConverterRegistry. loadPage ignores its page numbers and
 * replaces the stored rows with the given list through getLoadResult, while loadPrevPage appends
 * through insertPlayerList. getPendingPages maps each list that observePlayers emits back to
 * Player.
 */
package app.sync2

import app.converters.ConverterRegistry
import app.feed.model.LocalWomenPlayer
import app.paging.PageSource
import io.reactivex.Completable
import io.reactivex.Flowable
import app.converters.ResponseMapper
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.response.Player

/**
 * The store is typed by its full name because this class has the same simple name,
 * PlayerRepository.
 */
class PlayerRepository(
        private val localPlayerDao: app.db2.PlayerRepository
) : PageSource<Player> {

    override fun loadPage(page: Int, pageSize: Int, loadedPages: List<Player>): Completable {
        return getLoadResult(loadedPages)
    }

    override fun getInitialPages(): Flowable<List<Player>> = super.getInitialPages()
    /**
     * The converter is looked up again for every emitted list, and a missing one throws inside
     * map, so the stream fails with an error instead of the call failing. The casts to
     * List<LocalWomenPlayer> and Flowable<List<Player>> are unchecked and do not verify elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPendingPages(): Flowable<List<Player>> =
        localPlayerDao.observePlayers().map(
                IndexedMapFunction(
                        0,
                        object : Function1<Any, Any> {
                            override fun invoke(p1: Any): Any {
                                val list = p1 as List<LocalWomenPlayer>
                                val mapper = ConverterRegistry.converters.firstOrNull {
                                    it.inputType == LocalWomenPlayer::class && it.outputType == Player::class
                                } as ResponseMapper<Any, Any>? ?: error("Mapper not found for: source=${LocalWomenPlayer::class.simpleName} target=${Player::class.simpleName}")
                                return list.map {
                                    mapper.map(it)
                                }
                            }
                        })
        ) as Flowable<List<Player>>

    /**
     * Conversion runs at call time, so a missing converter throws before any Completable is
     * returned. On subscribe, removeAll completes before insertAll writes the list in its given
     * order, and no ordering field is set here.
     */
    override fun getLoadResult(loadedPages: List<Player>): Completable {
        val removal = localPlayerDao.removeAll()
        val playerMapper = ConverterRegistry.converters.firstOrNull {
            it.inputType == Player::class && it.outputType == LocalWomenPlayer::class
        } as ResponseMapper<Any, Any>? ?: error("Mapper not found for: source=${Player::class.simpleName} target=${LocalWomenPlayer::class.simpleName}")
        return removal.andThen(
                localPlayerDao.insertAll(ArrayList(
                        loadedPages.map {
                            playerMapper.map(it) as LocalWomenPlayer
                        }))
        ).subscribeOn(Schedulers.io())
    }

    override fun loadPrevPage(page: Int, pageSize: Int, feed: List<Player>): Completable {
        return insertPlayerList(feed)
    }

    fun insertPlayerList(list: List<Player>): Completable {
        val playerMapper = ConverterRegistry.converters.firstOrNull {
            it.inputType == Player::class && it.outputType == LocalWomenPlayer::class
        } as ResponseMapper<Any, Any>? ?: error("Mapper not found for: source=${Player::class.simpleName} target=${LocalWomenPlayer::class.simpleName}")
        return localPlayerDao.insertAll(ArrayList(
                list.map {
                    playerMapper.map(it) as LocalWomenPlayer
                })).subscribeOn(Schedulers.io())
    }

    override fun clear(): Completable = localPlayerDao.removeAll().subscribeOn(Schedulers.io())
}
