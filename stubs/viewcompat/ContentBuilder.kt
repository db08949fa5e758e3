// Shim: viewcompat.ContentBuilder is androidx.core's ContentInfoCompat.BuilderCompat.
package viewcompat

import android.net.Uri
import android.os.Bundle

/**
 * Lacks BuilderCompat's setClip and setSource.
 */
interface ContentBuilder {
    fun build(): ContentInfoWrapper
    fun setFlags(flags: Int)
    fun setLinkUri(uri: Uri?)
    fun setExtras(extras: Bundle?)
}
