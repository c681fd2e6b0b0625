/*
 * Defines the sealed base for remote-config feature flags. Each flag object carries its remote
 * key, a default value and a RemoteConfigStore.ValueType, which FlagReader uses to pick the typed
 * getter. The companion collects the flag objects into one list and leaves out flags whose feature
 * the build's flavor config turns off.
 */
package app.ui.preferences

import se.velrivik.pitch.utils.FlavorConfig

sealed class FeatureFlag(val key: String, val defaultValue: Any, val valueType: RemoteConfigStore.ValueType) {

    companion object {

        /**
         * The list is built on first access, so the FlavorConfig checks run once and the list then
         * stays fixed.
         */
        val allFlags by lazy {
            // listOfNotNull drops the null entries. With planActionsEnabled and freeTrialEnabled
            // both false, the list holds 11 flags. With both true, it holds 19: the seven
            // PlanActionFlag objects and FreeTrialFlag are added.
            listOfNotNull(
                HiddenSubscriptionsFlag,
                SubscriptionPlanFlag,
                SkipOnboardingAllowedFlag,
                HideFeedViewsFlag,
                HideFeedLikesFlag,
                UseAlternativeAuthFlag,
                KeepStateNavigatorCommitTypeFlag,
                if (FlavorConfig.featureConfig().planActionsEnabled) PlanActionFlag.MyTicketsAction else null,
                if (FlavorConfig.featureConfig().planActionsEnabled) PlanActionFlag.ActivateSubscriptionAction else null,
                if (FlavorConfig.featureConfig().planActionsEnabled) PlanActionFlag.StadiumReturnGuideAction else null,
                if (FlavorConfig.featureConfig().planActionsEnabled) PlanActionFlag.UseBalanceAction else null,
                if (FlavorConfig.featureConfig().planActionsEnabled) PlanActionFlag.FutureSubscribersAction else null,
                if (FlavorConfig.featureConfig().planActionsEnabled) PlanActionFlag.BuyTicketsAction else null,
                if (FlavorConfig.featureConfig().planActionsEnabled) PlanActionFlag.RenewSubscriptionAction else null,
                if (FlavorConfig.featureConfig().freeTrialEnabled) FreeTrialFlag else null,
                HideBasketballResultsFlag,
                HideCommentsFlag,
                EnableUserCreationAppCheckFlag,
                DisableAnalyticsFlag
                )
        }

    }

}
