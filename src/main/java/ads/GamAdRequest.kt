/*
 * Inputs for one ad load: ad unit, targeting properties and placement.
 */
package ads

data class GamAdRequest(
  val adUnitId: String,
  val properties: Map<String, Any>,
  val adPlacement: AdPlacement
)
