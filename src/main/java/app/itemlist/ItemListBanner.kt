/*
 * Wraps a WebViewAdContent as a list item; @JvmField exposes ad to Java as a plain field.
 */
package app.itemlist

import ads.WebViewAdContent

data class ItemListBanner(@JvmField val ad: WebViewAdContent)
