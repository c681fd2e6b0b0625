/*
 * Groups seven string flags, one per plan action, that share the default "default" and differ only
 * by remote key. FeatureFlag.allFlags includes them only when the flavor config sets
 * planActionsEnabled.
 */
package app.ui.preferences

sealed class PlanActionFlag(key: String) :
        FeatureFlag(key, "default", RemoteConfigStore.ValueType.STRING) {
    object MyTicketsAction : PlanActionFlag("mis_boletos")

    object ActivateSubscriptionAction : PlanActionFlag("activar_abono")

    object StadiumReturnGuideAction : PlanActionFlag("guia_de_regreso_al_estadio")

    object UseBalanceAction : PlanActionFlag("quiero_utilizar_mi_saldo")

    object FutureSubscribersAction : PlanActionFlag("futuros_abonados")

    object BuyTicketsAction : PlanActionFlag("compra_de_boletos")

    object RenewSubscriptionAction : PlanActionFlag("renovar_abono")
}
