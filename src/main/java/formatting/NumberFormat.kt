package formatting

import java.util.Locale

/** A whole number as plain digits, whatever the device's locale ("1080", never "1.080" or Arabic digits). */
fun Int.format(): String = String.format(Locale.US, "%d", this)
