// Shim: o.S_2 is androidx.collection.SimpleArrayMap.
package o

typealias S_2<K, V> = androidx.collection.SimpleArrayMap<K, V>
