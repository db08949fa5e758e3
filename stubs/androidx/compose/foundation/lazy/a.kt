// Shim: androidx.compose.foundation.lazy.a is androidx.compose.foundation.lazy.LazyItemScope.
// Its static member b(scope, modifier) (LazyItemScope.animateItem with the default specs) stands at the package
// level, since a Kotlin type alias can't hold it: its call sites read androidx.compose.foundation.lazy.b(...).
package androidx.compose.foundation.lazy

import androidx.compose.ui.Modifier

typealias a = LazyItemScope

/** a.b: LazyItemScope.animateItem(modifier) with the default fade-in, placement and fade-out specs */
fun b(scope: LazyItemScope, modifier: Modifier): Modifier = with(scope) { modifier.animateItem() }
