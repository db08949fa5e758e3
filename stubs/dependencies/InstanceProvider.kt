// Shim: dependencies.InstanceProvider is javax.inject.Provider.
package dependencies

typealias InstanceProvider = javax.inject.Provider<Any>
