/*
 * Maps a LocalLike to a result through LikeRepository.mapItemToResult, passing the held
 * repository.
 */
package app.feed2

import app.feed.model.LocalLike

class TableEntryMapper(val target: LikeRepository) : (LocalLike) -> Any {
    override fun invoke(it: LocalLike): Any {
        return LikeRepository.mapItemToResult(it, target)
    }
}
