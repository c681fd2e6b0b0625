/*
 * Holds a button label with a no-argument click action; as a data class, its equality compares
 * both fields.
 */
package app.itemlist

data class DialogButton(val text: String, val onClick: () -> Unit)
