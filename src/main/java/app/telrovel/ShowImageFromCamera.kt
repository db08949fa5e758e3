/*
 * Defines the action that shows a camera image URI as selected.
 */
package app.telrovel

import android.net.Uri

internal data class ShowImageFromCamera(val image: Uri) : PlannerAction
