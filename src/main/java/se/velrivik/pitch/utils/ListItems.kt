package se.velrivik.pitch.utils

/** Items of the app's selectable lists. */
object ListItems {

    /** One entry of a category strip: the category, the name it shows and an optional icon URL. */
    data class CategoryListItem<T>(val category: T, val name: String, val iconUrl: String?)
}
