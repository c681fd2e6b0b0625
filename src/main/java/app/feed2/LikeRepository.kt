package app.feed2

import android.content.Context
import app.channel.ChannelRepository
import app.converters.ConverterRegistry
import app.converters.ResponseMapper
import app.feed.model.LocalLike
import app.sync2.LikesRepository as LikeLocalStorage
import java.util.Date
import se.velrivik.pitch.model.entities.response.ToggleLikeResponse

class LikeRepository(context: Context, likeLocalStorage: LikeLocalStorage, socketRepository: ChannelRepository) {

    val likeLocalStorage: LikeLocalStorage = likeLocalStorage
    val socketRepository: ChannelRepository = socketRepository

    /**
     * The stored like is read on the io scheduler and is the item's like state; an item with no
     * stored like counts as not liked.
     */
    fun loadLikeState(id: Long, contentType: String): io.reactivex.Single<LocalLike> {
        val localLike = likeLocalStorage.likesDao.findByIdAndName(id, contentType).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        return localLike.onErrorReturn { LocalLike(0, contentType, id, false, Date(), "$contentType:$id") }
    }

    /**
     * Toggles the like: the loaded state goes on to the LocalLike overload of fetchComments.
     */
    fun observeLikeState(id: Long, contentType: String): io.reactivex.Single<LocalLike> {
        val likeState = loadLikeState(id, contentType)
        return likeState.flatMap { fetchComments(it, this) }
    }

    companion object {
        // Sends the like toggle on the like channel and saves the answer for the given item
        @JvmStatic
        fun fetchComments(
            id: Long,
            contentType: String,
            socketClient: LikeRepository
        ): io.reactivex.Single<LocalLike> {
            val channelEvents = socketClient.socketRepository.observeSecondaryChannel.concatMap { channel ->
                io.reactivex.Observable.create(LikeWriter(channel, socketClient, contentType, id))
            }
            // Argument order here is contentType before id, the reverse of the other constructors.
            val matchesItem = LikeEntityMapper(contentType, id)
            val matchingEvents = channelEvents.map { response -> matchesItem(response as ToggleLikeResponse) }
            val firstEvent = matchingEvents.firstOrError()
            return firstEvent.flatMap { mapItemToResult(it, socketClient) }
        }

        // Stores the item through the first mapper that handles LocalLike
        @JvmStatic
        fun mapItemToResult(
            item: LocalLike,
            socketClient: LikeRepository
        ): io.reactivex.Single<LocalLike> {
            val storage = socketClient.likeLocalStorage
            // The registry order decides which mapper wins. A mapper must both accept the item and
            // target LocalLike.
            @Suppress("UNCHECKED_CAST")
            val mapper = ConverterRegistry.converters.firstOrNull {
                it.canHandle(item) && it.outputType == LocalLike::class
            } as ResponseMapper<LocalLike, LocalLike>?
            if (mapper != null) {
                val entity = mapper.map(item)
                // The result is built from the original item, not from the mapped entity.
                return storage.likesDao.insert(entity).subscribeOn(io.reactivex.schedulers.Schedulers.io()).andThen(io.reactivex.Single.just(item))
            }
            // Reached when no mapper matches. The message names LocalLike as both source and
            // target.
            throw IllegalStateException(
                "Mapper not found for: source=${LocalLike::class.simpleName} target=${LocalLike::class.simpleName}"
            )
        }

        /**
         * Unlike the id-based overload, the answer here flips the given like: its other fields
         * are kept.
         */
        @JvmStatic
        fun fetchComments(
            localLike: LocalLike,
            socketClient: LikeRepository
        ): io.reactivex.Single<LocalLike> {
            val channelEvents = socketClient.socketRepository.observeSecondaryChannel.concatMap { channel ->
                io.reactivex.Observable.create(LikeWriter(channel, socketClient, localLike.type, localLike.contentId))
            }
            val firstEvent = channelEvents.firstOrError()
            val updated = firstEvent.map { response ->
                localLike.copy(isLiked = (response as ToggleLikeResponse).liked, likeFetchTimer = Date())
            }
            return updated.flatMap { mapItemToResult(it, socketClient) }
        }
    }
}
