/*
 * Wraps a topics manager so each request runs as a coroutine on the main dispatcher and returns to
 * callers as a ListenableFuture.
 */
package app.ads.topics

import com.google.common.util.concurrent.ListenableFuture
import futures.asListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import topics.GetTopicsRequest
import topics.GetTopicsResponse
import topics.TopicsManager

sealed class TopicsApi {
	class Api33TopicsImpl(topicsManager: TopicsManager) : TopicsApi() {
		private val topicsManager: android.support.v4.media.a_2 = topicsManager

		/**
		 * Each call builds a new CoroutineScope on Dispatchers.Main, so the work is not bound to
		 * any caller's lifecycle.
		 */
		fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> =
			CoroutineScope(Dispatchers.Main).async { topicsManager.g0(request) }.asListenableFuture()
	}
}
