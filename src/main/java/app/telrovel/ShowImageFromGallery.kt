/*
 * Defines the action that shows a gallery image URI as selected.
 */
package app.telrovel

import android.net.Uri

internal data class ShowImageFromGallery(
    val image: Uri,
) : PlannerAction
