package app.home2

import app.cloud.CloudLoginState

/** The week-day choices with the cloud login and whether a reset is running. */
open class DaySelected(
    val entities: List<WeekDayViewEntity>,
    val cloudLogin: CloudLoginState,
    val loading: Boolean
)

/** The week days before the first choices are built. */
object EndTimeCleared : DaySelected(emptyList(), CloudLoginState.StructuredCloudLoggedOut, false)

/** Nothing is stored: no rows, default preferences and sync off. */
object SaveTask

/** Something is stored. */
object ColorSelected
