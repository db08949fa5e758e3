// Shim: j.n_2 is appcompat's MenuPresenter.Callback (b = onCloseMenu, i = onOpenSubMenu). appcompat
// is not in the build and the code overrides the obfuscated member names, so the interface is
// declared here with those members.
package j

interface n_2 {
    fun b(menu: i, allMenusAreClosing: Boolean)

    fun i(menu: i): Boolean
}
