// Shim: viewcompat.ContentInfoWrapper is androidx.core's ContentInfoCompat (over its Compat).
package viewcompat

import android.view.ContentInfo
import androidx.core.view.ContentInfoCompat

class ContentInfoWrapper(@JvmField val compat: ContentCompat) {
    /** ContentInfoCompat.toContentInfoCompat(contentInfo). */
    fun toContentInfoCompat(): ContentInfoCompat = ContentInfoCompat.toContentInfoCompat(compat.getWrapped() as ContentInfo)
}
