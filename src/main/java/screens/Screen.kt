package screens

/** A screen as analytics names it. */
sealed class Screen(val name: String) {
    object Profile : Screen("Profile")

    /** The team pages (TabPageChangeListener names the teams screen by it). */
    sealed class Team(name: String) : Screen(name) {
        object TeamView : Team("Team")
    }
}
