/*
 * Bottom sheet that asks the activity-scoped MatchDetailViewModel2 to load a formation for the
 * current user and the match id and variant held in its arguments. It then draws each emitted
 * formation on a Starting11FieldView, passing false to setFormation. Arguments must be set through
 * the factory before the sheet is shown. The load starts in onCreateDialog, before onViewCreated
 * subscribes to the result. When the view is destroyed, the sheet calls
 * Starting11Formation.cleanupFormations.
 */
package app.starting11

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.FlexibleBinding
import app.dialog.bottomsheet.BaseBottomSheetFragment
import app.match.MatchDetailViewModel2
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.starting11.Starting11Formation
import se.velrivik.pitch.ui.custom.starting11.Starting11FieldView
import se.velrivik.pitch.utils.observeFragmentView
import starting11.BannerViewModel

/**
 * Bottom sheet that shows the dream team formation in a [Starting11FieldView].
 */
class Starting11DreamTeamSheet : BaseBottomSheetFragment<FlexibleBinding>(R.layout.bottom_sheet_s11_dream_team) {

  /**
   * Activity-scoped, so the loaded formation is shared with other fragments of the same activity
   * and outlives this sheet.
   */
  private val dreamTeamViewModel: MatchDetailViewModel2 by activityViewModels()
  val formationViewModel: BannerViewModel by activityViewModels()
  /**
   * Read on first access; null only when arguments is null, because a missing key makes getLong
   * return 0.
   */
  val starting11Id = lazy { arguments?.getLong(ARG_MATCH_ID) }
  /**
   * Null when arguments is null or holds no variant.
   */
  val starting11Title = lazy { arguments?.getString(ARG_API_VARIANT) }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

    // A request is made only when user id, variant and match id are all non-null; otherwise
    // nothing loads.
    CurrentUser.getCurrentUser()?.id?.let { userId ->
      starting11Title.value?.let { variant ->
        starting11Id.value?.let { matchId ->
          dreamTeamViewModel.loadStarting11Formation(matchId, userId.toString(), variant)
        }
      }
    }

    return super.onCreateDialog(savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    Starting11Formation.cleanupFormations()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Redraws on each emission; the !! throws if the layout has no view with this id.
    observeFragmentView(dreamTeamViewModel.starting11Formation, this) { formation ->
      view.findViewById<Starting11FieldView>(R.id.formation)!!.setFormation(formation, false)
    }
  }

  object Factory {
    /**
     * Creates a new [Starting11DreamTeamSheet] for the given match id and API variant.
     */
    fun newInstance(matchId: Long, apiVariant: String): Starting11DreamTeamSheet {
      return Starting11DreamTeamSheet().apply {
        // A Bundle is used so the framework can recreate the sheet with the same arguments after a
        // configuration change or process restart.
        arguments = Bundle().apply {
          putLong(ARG_MATCH_ID, matchId)
          putString(ARG_API_VARIANT, apiVariant)
        }
      }
    }
  }

  companion object {
    const val ZERO = 0
    /**
     * These keys are written by the factory and read by the lazy fields, so they must stay the
     * same.
     */
    private const val ARG_MATCH_ID = "arg_match_id"
    private const val ARG_API_VARIANT = "arg_api_variant"

    /** The sheet for the match's own dream team (DreamTeamConfirmHandler calls it on the companion). */
    fun newInstance(matchId: Long, apiVariant: String): Starting11DreamTeamSheet = Factory.newInstance(matchId, apiVariant)
  }
}
