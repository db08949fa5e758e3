// Shim: B.w_2 is androidx.compose.foundation.lazy.LazyListScope.
// Its static members (LazyListScope.item / items with default arguments) stand at the package level, since a Kotlin type
// alias can't hold them: their call sites read B.c(...) and B.a(...).
package B

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import shim.compose.erased

typealias w_2 = LazyListScope

/** w_2.c: item$default(key, contentType, content, mask); R8 dropped the contentType argument */
@Suppress("UNCHECKED_CAST")
fun c(scope: LazyListScope, key: Any?, content: Any, mask: Int) =
    scope.item(if (mask and 1 != 0) null else key, null, erased(content))

/** w_2.a: items$default(count, itemContent) with the default key and content type */
@Suppress("UNCHECKED_CAST")
fun a(scope: LazyListScope, count: Int, itemContent: Any) =
    scope.items(count, null, { null }, itemContent as @Composable LazyItemScope.(Int) -> Unit)
