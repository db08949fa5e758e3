/*
 * Consumer whose behaviour is chosen by kind at construction. With kind 0 it reads an Intent and,
 * for a login-callback URI, passes the encoded code query parameter on as a token. Any other kind
 * hands the value to the target's l method.
 */
package app.injection

import android.content.Intent
import android.net.Uri
import N2.H_2
import N2.l_2
import app.navigation.NavigationOptions
import Wa.l
import N2.f
import N2.g
import N2.l
import N2.s
import N2.w
import androidx.lifecycle.c

class CallbackConsumer(private val target: Any, private val kind: Int) : V1.a<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val intent = value as Intent
                intent.data?.let { uri ->
                    if (uri.host == "login-callback") {
                        // A missing code becomes an empty string, and it is URL-encoded so it can
                        // be placed in the query string built below.
                        val code = Uri.encode(uri.getQueryParameter("code") ?: "")
                        val viewModel = target as H_2
                        // On the settings route the code is passed under the key token without
                        // navigating. On any other route, a home route that opens settings and
                        // carries the code as its token is navigated to.
                        if (viewModel.f()?.s == AppDestinations.settings.route) {
                            val homeScreenViewModel = viewModel.g.k() as l_2?
                            if (homeScreenViewModel != null) {
                                (homeScreenViewModel.w.value as androidx.lifecycle.O_2).c(
                                    "token",
                                    code
                                )
                            }
                        } else {
                            viewModel.l("home?action=OpenSettings&taskId=null&taskDay=null&token=$code", NavigationOptions(15))
                        }
                    }
                }
            }
            else -> {
                val subscriptionManager = value as j3.l_2
                val router = target as Wa.v_2
                router.l(subscriptionManager)
            }
        }
    }
}
