/*
 * Adapts a (View, AdBanner) callback to View.OnClickListener, casting the held item to AdBanner on
 * each click.
 */
package app.team.binding

import android.view.View
import se.velrivik.pitch.model.entities.response.AdBanner

internal class AdBannerClickListener(
  private val listener: Function2<View, AdBanner, Unit>,
  private val item: Any?
) : View.OnClickListener {
  public override fun onClick(v: View) {
    listener(v, item as AdBanner)
  }
}
