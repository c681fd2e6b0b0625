/*
 * SubstitutionModel bind step that ignores its four arguments and does nothing.
 */
package app.comments

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.match.SubstitutionModel

internal val emptySubstitutionBinding = { _: ViewDataBinding, _: SubstitutionModel, _: Int, _: Int -> }
