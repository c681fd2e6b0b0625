/*
 * Question bind step that ignores all four arguments and does nothing.
 */
package app.comments

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.social.Question

internal val emptyQuestionBinding = { _: ViewDataBinding, _: Question, _: Int, _: Int -> }
