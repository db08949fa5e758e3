// Shim: providers.Provider2 is javax.inject.Provider (as Java implementers see it).
package providers

interface Provider2 : javax.inject.Provider<Any>
