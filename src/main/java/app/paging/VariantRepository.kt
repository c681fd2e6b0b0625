/*
 * The data stream restarts whenever the selected variant changes. A BehaviorSubject holds the
 * current variant and starts out with the default. setVariant pushes a new value and then calls
 * refresh(false). Both observe methods pass only changed variants through, convert them to a
 * Flowable and switchMap each one to cached pages, falling back to loadPages when there is no
 * source, so each new variant cancels the previous stream.
 */
package app.paging

abstract class VariantRepository<T>(defaultVariant: String) : PagerBase<T>() {
	
	val variant: io.reactivex.subjects.BehaviorSubject<String> = io.reactivex.subjects.BehaviorSubject.createDefault<String>(defaultVariant)
	
	/**
	 * Throws IllegalStateException whenever variant.value returns null.
	 */
	val currentVariant: String get() = variant.value ?: throw IllegalStateException("No variant provided")
	
	/**
	 * Sending the current variant again still calls refresh, but distinctUntilChanged stops the
	 * observe methods from switching streams.
	 */
	fun setVariant(value: String) {
		variant.onNext(value)
		refresh(false)
	}
	
	// Switches to a fresh data stream for every variant that is emitted.
	fun observeAllData(): io.reactivex.Flowable<List<T>> = variant.distinctUntilChanged().toFlowable(io.reactivex.BackpressureStrategy.LATEST).switchMap(
		SwitchMapper(0, object : Function1<String, io.reactivex.Flowable<List<T>>> {
			override fun invoke(it: String): io.reactivex.Flowable<List<T>> {
				return observeCachedOrRemote()
			}
		})
	)
	
	/**
	 * LATEST backpressure keeps only the newest pending variant, and this form reads initial pages
	 * rather than pending ones from source.
	 */
	fun observeAllDataReversed(): io.reactivex.Flowable<List<T>> = variant.distinctUntilChanged().toFlowable(io.reactivex.BackpressureStrategy.LATEST).switchMap(
		EntityMapper(0, object : Function1<String, io.reactivex.Flowable<List<T>>> {
			override fun invoke(it: String): io.reactivex.Flowable<List<T>> {
				return observeCachedOrRemoteReversed()
			}
		})
	)
	
	companion object {
		
		@JvmStatic
		fun <T> VariantRepository<T>.observeCachedOrRemote(): io.reactivex.Flowable<List<T>> {
			// Falls back to a remote fetch when source is null.
			val pages: io.reactivex.Flowable<List<T>>? = source?.getPendingPages()
			
			return pages ?: loadPages().toFlowable()
		}
		
		@JvmStatic
		fun <T> VariantRepository<T>.observeCachedOrRemoteReversed(): io.reactivex.Flowable<List<T>> {
			val pages: io.reactivex.Flowable<List<T>>? = source?.getInitialPages()
			
			return pages ?: loadPages().toFlowable()
		}
	}
	
	
}
