package app.client

class UnsupportedStorageInstaller(private val storage: CacheStorage) :
    (ForceCacheConfig) -> Unit {
    override fun invoke(config: ForceCacheConfig) {
        // The cast holds only for MemoryStorage, which is the only case ClientConfigurator passes
        // here.
        config.storage = (storage as CacheStorage.MemoryStorage).storage
    }
}
