// Shim: ub.g_2 is kotlinx.serialization.json.JsonBuilder; its R8 field names, fixed by Ktor's DefaultJson
// (which sets exactly a, d, o, p, e, q) and by Json { ignoreUnknownKeys = true } (c).
package ub

import kotlinx.serialization.json.JsonBuilder

typealias g_2 = JsonBuilder

/** JsonBuilder.encodeDefaults. */
var JsonBuilder.a: Boolean
    get() = encodeDefaults
    set(value) { encodeDefaults = value }

/** JsonBuilder.ignoreUnknownKeys. */
var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }

/** JsonBuilder.isLenient. */
var JsonBuilder.d: Boolean
    get() = isLenient
    set(value) { isLenient = value }

/** JsonBuilder.prettyPrint. */
var JsonBuilder.e: Boolean
    get() = prettyPrint
    set(value) { prettyPrint = value }

/** JsonBuilder.allowSpecialFloatingPointValues. */
var JsonBuilder.o: Boolean
    get() = allowSpecialFloatingPointValues
    set(value) { allowSpecialFloatingPointValues = value }

/** JsonBuilder.allowStructuredMapKeys. */
var JsonBuilder.p: Boolean
    get() = allowStructuredMapKeys
    set(value) { allowStructuredMapKeys = value }

/** JsonBuilder.useArrayPolymorphism. */
var JsonBuilder.q: Boolean
    get() = useArrayPolymorphism
    set(value) { useArrayPolymorphism = value }
