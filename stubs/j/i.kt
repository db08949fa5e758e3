// Shim: j.i is appcompat's MenuBuilder; appcompat is not in the build, so it stands as the
// framework Menu it implements.
package j

typealias i = android.view.Menu
