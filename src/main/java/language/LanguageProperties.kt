/*
 * Reads the language from the properties model store and falls back to the device language when
 * that value is null. Writes go to the model.
 */
package language

import com.onesignal.user.internal.properties.b_2
import localization.LanguageSource

class LanguageProperties(
  private val _propertiesModelStore: b_2,
) : LanguageSource {
  private var deviceLanguageProvider = DeviceLanguageProvider()

  override var language: String
    get() = _propertiesModelStore.getModel().language ?: deviceLanguageProvider.language
    set(value) {
      _propertiesModelStore.getModel().setLanguage(value)
    }
}
