/*
 * Gives ForceCachePlugin's config the storage of a MemoryStorage. Other CacheStorage kinds make
 * the cast throw.
 */
package app.client

class UnsupportedStorageInstaller(private val storage: CacheStorage) :
    (ConfigurationFactory) -> Unit {
    override fun invoke(config: ConfigurationFactory) {
        config.storage = (storage as CacheStorage.MemoryStorage).storage
    }
}
