// Shim: viewcompat.ContentCompat is androidx.core's ContentInfoCompat.Compat (the wrapped ContentInfo's fields).
package viewcompat

import android.content.ClipData
import android.view.ContentInfo

interface ContentCompat {
    fun getClip(): ClipData
    fun getSource(): Int
    fun getFlags(): Int
    fun getWrapped(): ContentInfo
}
