/*
 * Hands each LocalLike with the captured repository to LikeRepository.fetchComments and returns
 * its result.
 */
package app.feed2

import app.feed.model.LocalLike
import kotlin.jvm.internal.Lambda

class LikeWrongStateRetry(val likeHandler: LikeRepository) : Lambda<Any?>(1), (LocalLike) -> Any? {
	override fun invoke(localLike: LocalLike): Any? = LikeRepository.fetchComments(localLike, likeHandler)
}
