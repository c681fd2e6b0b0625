package remoteconfig

/** The store a build is made for. */
sealed class Platform {
    object GooglePlay : Platform()
    class Other(val name: String) : Platform()

    companion object {
        fun from(name: String): Platform = if (name == "google_play") GooglePlay else Other(name)
    }
}
