/*
 * Bottom sheet that shows a match's starting eleven formation. While its dialog is being created
 * it asks the activity-scoped MatchDetailViewModel2 to load the formation using the fragment
 * arguments. Once the view exists it observes starting11Formation and draws each emitted value on
 * the field view. When the view is destroyed it calls Starting11Formation.cleanupFormations.
 */
package app.starting11

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.dialog.bottomsheet.BaseBottomSheetFragment
import app.databinding.FlexibleBinding
import app.match.MatchDetailViewModel2
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.starting11.Starting11Formation
import se.velrivik.pitch.ui.custom.starting11.Starting11FieldView
import se.velrivik.pitch.utils.observeFragmentView
import starting11.BannerViewModel

class Starting11BottomSheet() : BaseBottomSheetFragment<FlexibleBinding>(R.layout.bottom_sheet_s11_shared) {

  /**
   * Scoped to the activity, so the loaded formation is shared with other fragments of that
   * activity.
   */
  val formationViewModel by activityViewModels<MatchDetailViewModel2>()
  val lineupViewModel by viewModels<BannerViewModel>()

  private val expanded: Boolean = true

  companion object {
    const val INITIAL_INDEX = 0
  }

  /**
   * The load request is made before the super call, so it starts before the dialog is built.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


    // The formation is only loaded when match, user and API variant are all given
    arguments?.getLong("arg_match_id")?.let { matchId ->
      arguments?.getString("arg_user_id")?.let { userId ->
        arguments?.getString("arg_api_variant")?.let { variant ->

        formationViewModel.loadStarting11Formation(matchId,userId,variant)
        }
      }
    }



    return super.onCreateDialog(savedInstanceState)
  }


  /**
   * Always true, because expanded is fixed and never reassigned.
   */
  override fun isFullHeight(): Boolean = expanded

  override fun onDestroyView() {
    super.onDestroyView()
    Starting11Formation.cleanupFormations()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeFragmentView(formationViewModel.starting11Formation,this){ formation->
      val fieldView= view.findViewById<Starting11FieldView>(R.id.formation)
     // The non-null assertion throws if the inflated layout has no view with the id formation.
     fieldView!!.setFormation(formation, false)
    }
  }


}
