package app.paging

abstract class VariantRepository<T>(defaultVariant: String) : PagerBase<T>() {
	
	val variant: rx.a_2<String> = rx.a_2.G<String>(defaultVariant)
	
	/**
	 * Throws IllegalStateException whenever variant.H() returns null.
	 */
	val currentVariant: String get() = variant.H() ?: throw IllegalStateException("No variant provided")
	
	fun setVariant(value: String) {
		variant.d(value)
		refresh(false)
	}
	
	// Switches to a fresh data stream for every variant that is emitted.
	final override fun observeAllData(): bw.h_2<List<T>> = variant.l().D(bw.a_2.LATEST).j(
		SwitchMapper(0, object : Function1<String, bw.h_2<List<T>>> {
			override fun invoke(it: String): bw.h_2<List<T>> {
				return observeCachedOrRemote()
			}
		})
	)
	
	/**
	 * Switches per emitted variant like observeAllData, but builds each stream from
	 * observeCachedOrRemoteReversed.
	 */
	final override fun observeAllDataReversed(): bw.h_2<List<T>> = variant.l().D(bw.a_2.LATEST).j(
		EntityMapper(0, object : Function1<String, bw.h_2<List<T>>> {
			override fun invoke(it: String): bw.h_2<List<T>> {
				return observeCachedOrRemoteReversed()
			}
		})
	)
	
	companion object {
		
		@JvmStatic
		fun <T> VariantRepository<T>.observeCachedOrRemote(): bw.h_2<List<T>> {
			// Falls back to a remote fetch when pageSource is null or has no pending pages.
			val pages: bw.h_2<List<T>>? = pageSource?.pendingPages
			
			return pages ?: fetchRemote().o()
		}
		
		@JvmStatic
		fun <T> VariantRepository<T>.observeCachedOrRemoteReversed(): bw.h_2<List<T>> {
			// Same fallback, reading initialPages instead of pendingPages.
			val pages: bw.h_2<List<T>>? = pageSource?.initialPages
			
			return pages ?: fetchRemote().o()
		}
	}
	
	
}
