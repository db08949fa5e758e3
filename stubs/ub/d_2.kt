// Shim: ub.d_2 is kotlinx.serialization.json.Json.
package ub

typealias d_2 = kotlinx.serialization.json.Json
