package app.feed2

import android.content.Context
import likes.LikeData
import mapping.Mappers
import socket.SocketRepository
import storage.LikeLocalStorage

class LikeRepository(context: Context, likeLocalStorage: LikeLocalStorage, socketRepository: SocketRepository) {

    val likeLocalStorage: LikeLocalStorage = likeLocalStorage
    val socketRepository: SocketRepository = socketRepository

    /**
     * The stored like is read through n(qx.a_2.c), then its result goes to RemoteLikeFetcher and
     * then LikeStateFallback.
     */
    fun loadLikeState(id: Long, contentType: String): pw.s<LikeData> {
        val localLike = likeLocalStorage.dao.getLike(id, contentType).n(qx.a_2.c)
        val fetchRemote = RemoteLikeFetcher(id, contentType, this)
        val withRemote = pw.k_2(localLike) { fetchRemote(it) }
        val fallback = LikeStateFallback(id, contentType, this)
        return pw.s(withRemote) { fallback(it) }
    }

    fun observeLikeState(id: Long, contentType: String): bw.u<LikeData> {
        val likeState = loadLikeState(id, contentType)
        // Each loaded state goes on to the LikeData overload of fetchComments.
        return pw.k_2(likeState) { fetchComments(it, this) }
    }

    companion object {
        // Joins the like channel and saves the first update for the given item
        @JvmStatic
        fun fetchComments(
            id: Long,
            contentType: String,
            socketClient: LikeRepository
        ): bw.u<*> {
            val joinChannel = LikeChannelJoiner(id, contentType, socketClient)
            val channelEvents = socketClient.socketRepository.observeSocket().m { joinChannel(it) }
            val matchesItem = LikeUpdateMatcher(contentType, id)
            // Argument order here is contentType before id, the reverse of the other constructors.
            val matchingEvents = ow.b0_2(channelEvents) { matchesItem(it) }
            val firstEvent = ow.k_2(matchingEvents, null)
            val saveUpdate = LikeUpdateSaver(socketClient)
            return pw.k_2(firstEvent) { saveUpdate(it) }
        }

        // Stores the item through the first mapper that handles LikeData
        @JvmStatic
        fun mapItemToResult(
            item: LikeData,
            socketClient: LikeRepository
        ): bw.u<LikeData> {
            val storage = socketClient.likeLocalStorage
            // Mappers.all order decides which mapper wins. A mapper must both accept the item and
            // target LikeData.
            val mapper = Mappers.all.firstOrNull {
                it.canHandle(item) && it.targetClass() == LikeData::class
            }
            if (mapper != null) {
                val entity = mapper.map(item)
                if (entity != null) {
                    // The result is built from the original item, not from the mapped entity.
                    return storage.dao.insert(entity).k(qx.a_2.c).e(bw.u.h(item))
                }
            }
            // Reached when no mapper matches or the chosen mapper returns null. The message names
            // LikeData as both source and target.
            throw IllegalStateException(
                "Mapper not found for: source=${LikeData::class.simpleName} target=${LikeData::class.simpleName}"
            )
        }

        /**
         * Unlike the id-based overload, events here pass through no LikeUpdateMatcher before
         * LikeItemUpdater and LikeItemSaver.
         */
        @JvmStatic
        fun fetchComments(
            localLike: LikeData,
            socketClient: LikeRepository
        ): bw.u<LikeData> {
            val joinChannel = LikeItemChannelJoiner(localLike, socketClient)
            val channelEvents = socketClient.socketRepository.observeSocket().m { joinChannel(it) }
            val firstEvent = ow.k_2(channelEvents, null)
            val updateItem = LikeItemUpdater(localLike, socketClient)
            val updated = pw.s(firstEvent) { updateItem(it) }
            val saveItem = LikeItemSaver(socketClient)
            return pw.k_2(updated) { saveItem(it) }
        }
    }
}
