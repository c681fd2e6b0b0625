package app.onboarding5

/** What the already-registered sheet does on back: puts the focus back on the e-mail field. */
typealias RequestFocusAction = () -> Boolean
