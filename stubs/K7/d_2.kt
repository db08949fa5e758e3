// Shim: K7.d_2 is javax.inject.Provider (Dagger's provider).
package K7

typealias d_2<T> = javax.inject.Provider<T>
