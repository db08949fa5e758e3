// Shim: the members of Gson's TreeTypeAdapter that the merged holder reads (c = its Gson).
package com.google.gson.internal.bind

import com.google.gson.Gson

/** The adapter's gson. */
val TreeTypeAdapter<*>.c: Gson
    get() = TreeTypeAdapter::class.java.getDeclaredField("gson").apply { isAccessible = true }.get(this) as Gson
