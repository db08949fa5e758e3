// Shim: r9.a is kotlin.enums.EnumEntries.
package r9

typealias a<E> = kotlin.enums.EnumEntries<E>
