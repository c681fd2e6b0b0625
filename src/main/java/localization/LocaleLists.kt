package localization

import android.os.LocaleList
import java.util.Locale

/** The first, most preferred locale of the list. */
fun LocaleList.primaryLocale(): Locale = get(0)
