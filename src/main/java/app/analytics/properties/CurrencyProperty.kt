/*
 * A StringProperty named "Currency", flag false, whose value is the given currency string.
 */
package app.analytics.properties

import app.analytics.params.StringProperty

class CurrencyProperty(currency: String) : StringProperty("Currency", false, currency)
