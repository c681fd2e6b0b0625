package app.feed2

import android.content.Context
import app.feed.model.LocalLike
import mapping.Mappers
import socket.SocketRepository
import storage.LikeLocalStorage

class LikeRepository(context: Context, likeLocalStorage: LikeLocalStorage, socketRepository: SocketRepository) {

    val likeLocalStorage: LikeLocalStorage = likeLocalStorage
    val socketRepository: SocketRepository = socketRepository

    /**
     * The stored like is read through n(io.reactivex.schedulers.Schedulers.io()), then its result goes to RemoteLikeFetcher and
     * then LikeStateFallback.
     */
    fun loadLikeState(id: Long, contentType: String): io.reactivex.internal.operators.single.SingleResumeNext<LocalLike> {
        val localLike = likeLocalStorage.dao.getLike(id, contentType).n(io.reactivex.schedulers.Schedulers.io())
        val fetchRemote = RemoteLikeFetcher(id, contentType, this)
        val withRemote = io.reactivex.internal.operators.single.SingleFlatMap(localLike) { fetchRemote(it) }
        val fallback = LikeStateFallback(id, contentType, this)
        return io.reactivex.internal.operators.single.SingleResumeNext(withRemote) { fallback(it) }
    }

    fun observeLikeState(id: Long, contentType: String): io.reactivex.Single<LocalLike> {
        val likeState = loadLikeState(id, contentType)
        // Each loaded state goes on to the LocalLike overload of fetchComments.
        return io.reactivex.internal.operators.single.SingleFlatMap(likeState) { fetchComments(it, this) }
    }

    companion object {
        // Joins the like channel and saves the first update for the given item
        @JvmStatic
        fun fetchComments(
            id: Long,
            contentType: String,
            socketClient: LikeRepository
        ): io.reactivex.Single<*> {
            val joinChannel = LikeChannelJoiner(id, contentType, socketClient)
            val channelEvents = socketClient.socketRepository.observeSocket().m { joinChannel(it) }
            val matchesItem = LikeUpdateMatcher(contentType, id)
            // Argument order here is contentType before id, the reverse of the other constructors.
            val matchingEvents = io.reactivex.internal.operators.observable.ObservableMap(channelEvents) { matchesItem(it) }
            val firstEvent = io.reactivex.internal.operators.observable.ObservableElementAtSingle(matchingEvents, null)
            val saveUpdate = LikeUpdateSaver(socketClient)
            return io.reactivex.internal.operators.single.SingleFlatMap(firstEvent) { saveUpdate(it) }
        }

        // Stores the item through the first mapper that handles LocalLike
        @JvmStatic
        fun mapItemToResult(
            item: LocalLike,
            socketClient: LikeRepository
        ): io.reactivex.Single<LocalLike> {
            val storage = socketClient.likeLocalStorage
            // Mappers.all order decides which mapper wins. A mapper must both accept the item and
            // target LocalLike.
            val mapper = Mappers.all.firstOrNull {
                it.canHandle(item) && it.targetClass() == LocalLike::class
            }
            if (mapper != null) {
                val entity = mapper.map(item)
                if (entity != null) {
                    // The result is built from the original item, not from the mapped entity.
                    return storage.dao.insert(entity).k(io.reactivex.schedulers.Schedulers.io()).e(io.reactivex.Single.just(item))
                }
            }
            // Reached when no mapper matches or the chosen mapper returns null. The message names
            // LocalLike as both source and target.
            throw IllegalStateException(
                "Mapper not found for: source=${LocalLike::class.simpleName} target=${LocalLike::class.simpleName}"
            )
        }

        /**
         * Unlike the id-based overload, events here pass through no LikeUpdateMatcher before
         * LikeItemUpdater and LikeItemSaver.
         */
        @JvmStatic
        fun fetchComments(
            localLike: LocalLike,
            socketClient: LikeRepository
        ): io.reactivex.Single<LocalLike> {
            val joinChannel = LikeItemChannelJoiner(localLike, socketClient)
            val channelEvents = socketClient.socketRepository.observeSocket().m { joinChannel(it) }
            val firstEvent = io.reactivex.internal.operators.observable.ObservableElementAtSingle(channelEvents, null)
            val updateItem = LikeItemUpdater(localLike, socketClient)
            val updated = io.reactivex.internal.operators.single.SingleResumeNext(firstEvent) { updateItem(it) }
            val saveItem = LikeItemSaver(socketClient)
            return io.reactivex.internal.operators.single.SingleFlatMap(updated) { saveItem(it) }
        }
    }
}
