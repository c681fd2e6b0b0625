/*
 * Base for favourite-player selection events: a SelectState, which starts with no typed filter and
 * no player, becomes a SelectType property plus, when a player name is set, a FavPlayer property.
 * buildProperties is final, so subclasses cannot change how the properties are built.
 */
package app.onboarding2

import analytics4.EventLogger
import analytics4.TrackedEvent
import analytics4.UserProperty
import analytics4.UserPropertySink
import app.analytics.DefaultStateUserPropertySource
import app.analytics.UserPropertyParam

abstract class FavouritePlayerSelectEvent :
  DefaultStateUserPropertySource<FavouritePlayerSelectEvent.SelectState>(
    name = "FavouritePlayerSelect",
    defaultStateProvider = { SelectState(hasTypedFilter = false, selectedPlayerName = null) },
  ) {
  data class SelectState(val hasTypedFilter: Boolean, val selectedPlayerName: String?) :
    TrackedEvent.EventPayload {
    /**
     * Replaces the data-class toString only to print the name State instead of SelectState.
     */
    override fun toString() =
      "State(hasTypedFilter=$hasTypedFilter, selectedPlayerName=$selectedPlayerName)"
  }

  class FavPlayerParam(value: String) : UserPropertyParam("FavPlayer", true, value)

  enum class SelectType(paramValue: String) : UserProperty {
    TYPING("typing"),
    FROM_LIST("fromList"),
    ;

    private val delegate = UserPropertyParam("SelectType", false, paramValue)

    override fun applyUserProperties(context: UserPropertySink) {
      delegate.applyUserProperties(context)
    }

    override fun asProviderData(): EventLogger.ParamData {
      return delegate.asProviderData()
    }

    override val configuration: UserProperty.FullConfiguration
      get() = delegate.configuration
    override val paramName: String
      get() = delegate.paramName
    override val value: String?
      get() = delegate.value
    override val isUserProperty: Boolean
      get() = delegate.isUserProperty
  }

  // Example: hasTypedFilter true with a player name gives TYPING plus FavPlayer with that name;
  // the default state gives just FROM_LIST, since listOfNotNull drops the absent player.
  final override fun buildProperties(state: SelectState): List<UserProperty> {
    val selectState = state as SelectState
    val selectType =
      if (selectState.hasTypedFilter) SelectType.TYPING
      else SelectType.FROM_LIST
    return listOfNotNull(selectType, selectState.selectedPlayerName?.let { FavPlayerParam(it) })
  }
}
