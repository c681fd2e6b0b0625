package language

/** The application's language helper; ForzaApplication holds one. */
class LanguageHelper
