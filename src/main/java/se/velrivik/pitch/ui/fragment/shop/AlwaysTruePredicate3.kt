/*
 * Predicate over StickerInfo that accepts every item, shared as a single instance through the
 * companion object.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.response.shop.StickerInfo

class AlwaysTruePredicate3 : Function1<@ParameterName(name = "item") StickerInfo, @ParameterName(name =
    "return") Boolean> {
  override operator fun invoke(item: StickerInfo): Boolean = true

  companion object {
    val instance = se.velrivik.pitch.ui.fragment.shop.AlwaysTruePredicate3()
  }
}
