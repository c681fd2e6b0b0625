/*
 * Keeps a local store of Player records behind the PageSource contract. It converts between Player
 * and LocalPlayer with mappers looked up in ConverterRegistry by input and output type. Reads come
 * from observeScorers and are converted back to Player on each emission. Writes convert Player to
 * LocalPlayer and pass the whole list to insertAll. loadPage replaces the stored players, while
 * loadPrevPage adds to them, and the write and clear Completables are subscribed on the io
 * scheduler.
 */
package app.sync2

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import app.converters.ConverterRegistry
import app.converters.ResponseMapper
import app.db2.ScorerRepository
import app.feed.model.LocalPlayer
import app.paging.PageSource
import se.velrivik.pitch.model.entities.response.Player

class LocalPlayerRepository(
    private val localPlayerDao: ScorerRepository,
) : PageSource<Player> {

    /**
     * Ignores pageIndex and pageSize, so every page load wipes the store and writes only list.
     */
    override fun loadPage(
        pageIndex: Int,
        pageSize: Int,
        list: List<Player>,
    ): Completable = this.getLoadResult(
        list = list,
    )

    override fun getPendingPages(): Flowable<List<Player>> = localPlayerDao.observeScorers().map {
        // The mapper is looked up again on every emission; if none matches, the exception thrown
        // here reaches subscribers as an error from the Flowable.
        val transform = (ConverterRegistry.converters.firstOrNull { mapper ->
            mapper.inputType == LocalPlayer::class && mapper.outputType == Player::class
        } as ResponseMapper<LocalPlayer, Player>?)?.let { mapper -> MapFunctionRefAlt(mapper) } ?: throw IllegalStateException(
            "Mapper not found for: source=${LocalPlayer::class.simpleName} target=${Player::class.simpleName}"
        )
        it.map(transform)
    }

    override fun clear(): Completable = localPlayerDao.removeAll()
        .subscribeOn(Schedulers.io())

    override fun getLoadResult(list: List<Player>): Completable {
        val removeAll = localPlayerDao.removeAll()
        // The lookup and list.map run when this method is called, not on subscription, so a
        // missing mapper throws to the caller. insertAll runs only after removeAll completes, so
        // writing three players leaves just those three.
        val transform = (ConverterRegistry.converters.firstOrNull {
            it.inputType == Player::class && it.outputType == LocalPlayer::class
        } as ResponseMapper<Player, LocalPlayer>?)?.let { PlayerToDtoFunction(it) } ?: throw IllegalStateException(
            "Mapper not found for: source=${Player::class.simpleName} target=${LocalPlayer::class.simpleName}"
        )
        return removeAll
            .andThen(
                localPlayerDao.insertAll(ArrayList(list.map(transform)))
            )
            .subscribeOn(Schedulers.io())

    }

    override fun loadPrevPage(
        pageIndex: Int,
        pageSize: Int,
        list: List<Player>,
    ): Completable = insertPlayers(list)

    /**
     * Adds list to whatever is stored without removing anything first; an empty list still issues
     * insertAll with an empty ArrayList.
     */
    fun insertPlayers(list: List<Player>): Completable {
        val transform = (ConverterRegistry.converters.firstOrNull {
            it.inputType == Player::class && it.outputType == LocalPlayer::class
        } as ResponseMapper<Player, LocalPlayer>?)?.let { PlayerToDtoMapping(it) } ?: throw IllegalStateException(
            "Mapper not found for: source=${Player::class.simpleName} target=${LocalPlayer::class.simpleName}"
        )

        return localPlayerDao.insertAll(ArrayList(list.map(transform)))
            .subscribeOn(Schedulers.io())
    }

    private class PlayerToDtoFunction(
        private val mapper: ResponseMapper<Player, LocalPlayer>
    ) : Function1<Player, LocalPlayer> {
        override fun invoke(player: Player): LocalPlayer = mapper.map(player)
    }

    private class PlayerToDtoMapping(
        private val mapper: ResponseMapper<Player, LocalPlayer>
    ) : Function1<Player, LocalPlayer> {
        override fun invoke(player: Player): LocalPlayer = mapper.map(player)
    }

    private class MapFunctionRefAlt(
        private val mapper: ResponseMapper<LocalPlayer, Player>
    ) : Function1<LocalPlayer, Player> {
        override fun invoke(player: LocalPlayer): Player = mapper.map(player)
    }
}
