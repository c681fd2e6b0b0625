package client

import app.client.ApiClient
import app.client.CacheStorage
import app.client.IgnoreStateHandler
import app.client.TokenStore

/** Builds the API client; its transfer events go nowhere. */
fun createWithCache(
    tokenStore: TokenStore,
    language: String,
    country: String,
    version: String,
    storage: CacheStorage,
    debug: Boolean,
): ApiClient = ApiClient(storage, tokenStore, language, country, version, IgnoreStateHandler, debug)
