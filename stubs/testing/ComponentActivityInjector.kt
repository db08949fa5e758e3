// Shim: testing.ComponentActivityInjector is the Hilt injector interface of the test manifest's HiltComponentActivity.
package testing

interface ComponentActivityInjector
