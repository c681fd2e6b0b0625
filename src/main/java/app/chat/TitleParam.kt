/*
 * Parameter named title that carries the given title string as its value.
 */
package app.chat

import app.analytics.UserPropertyParam

class TitleParam(title: String) : UserPropertyParam("title", false, title)
