package ads2

/**
 * Enumeration representing possible ad kinds.
 *
 **/
enum class AdKind {
    /**
     * Represents ad integration with an ad request URL.
     */
    AD_URL,

    /**
     * Represents ad integration with an ad response object.
     */
    AD_RESPONSE
}
