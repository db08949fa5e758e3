/*
 * Navigation event requesting the premium screen, carrying its placement and an optional task id
 * and day.
 */
package app.home

import store.product.PlacementType

data class OpenPremiumEvent(val placement: PlacementType, val taskId: String?, val taskDay: String?) : PlannerNavEvent() {
    override fun toString(): String = "OpenPremium(placement=$placement, taskId=$taskId, taskDay=$taskDay)"
}
