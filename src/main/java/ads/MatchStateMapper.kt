/*
 * Maps match status onto an ad match state: BEFORE, FIXTURE and PLAYED become AFTER or PREMATCH as
 * listed, and CANCELLED becomes NONE.
 */
package ads

import se.velrivik.pitch.model.entities.MatchStatus

fun MatchStatus.toMatchState(): MatchState = when (this) {
  MatchStatus.BEFORE -> MatchState.PREMATCH
  MatchStatus.LIVE -> MatchState.LIVE
  MatchStatus.AFTER -> MatchState.AFTER
  MatchStatus.FIXTURE -> MatchState.AFTER
  MatchStatus.PLAYED -> MatchState.AFTER
  MatchStatus.CANCELLED -> MatchState.NONE
}
