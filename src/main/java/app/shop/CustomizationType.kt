/*
 * Names three customization kinds: inscription, sticker, and size with quantity.
 */
package app.shop

enum class CustomizationType {
    INSCRIPTION,
    STICKER,
    SIZE_QUANTITY,
}
