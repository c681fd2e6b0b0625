/*
 * Supplies three fixed store, hospitality and ticketing URLs, each tagged with utm_source,
 * utm_medium, utm_campaign and utm_content query parameters, and leaves footer and placeholder
 * text to the shared defaults.
 */
package app.config

class ClubLinks : AppSettings.StringValues {

    override val headerText: String
        get() = "https://store.club.example/?utm_source=club&utm_medium=app&utm_campaign=app-store&utm_content=link"

    override val prodTitle: String
        get() = "https://www.club.example/en/hospitality?utm_source=club&utm_medium=app&utm_campaign=app-hospitality&utm_content=link"

    override val stagingTitle: String
        get() = "https://tickets.club.example/content?utm_source=club&utm_medium=app&utm_campaign=app-ticketing&utm_content=link"

    /**
     * Both remaining values are fetched again from Defaults on every read.
     */
    override val footerText: String
        get() = AppSettings.StringValues.Defaults.footerText()

    override val placeholderText: String
        get() = AppSettings.StringValues.Defaults.placeholderText()
}
