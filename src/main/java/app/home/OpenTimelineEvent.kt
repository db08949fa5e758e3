/*
 * Navigation event requesting the timeline, tagged with the placement that triggered it.
 */
package app.home

import store.product.PlacementType

data class OpenTimelineEvent(val placement: PlacementType) : PlannerNavEvent() {
    override fun toString(): String = "OpenTimeline(placement=$placement)"
}
