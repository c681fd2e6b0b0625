package screen

/** A screen's own display settings; a screen without any returns none (null). */
class ScreenConfig
