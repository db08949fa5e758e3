/*
 * A no-argument click action that opens one fixed web page or app profile picked by kind; 0 to 26
 * have their own cases and every other value falls to the default. Most cases hand a hard-coded
 * address to LinkUtils.openUrl together with the stored context, label, scope and snackbar host.
 * Cases 19, 20, 24 and 25 first try a VIEW intent restricted to one installed app's package, and
 * call openUrl only if starting that intent throws.
 */
package app.settings;

import androidx.compose.material3.SnackbarHostState;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.links.LinkUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkOpener implements Function0 {

    /**
     * Selects the target in invoke; values outside 0 to 26, including negatives, open the same
     * page as cases 14 and 17.
     */
    public final int kind;

    public final Context context;

    /**
     * Passed through unchanged to every openUrl call, including the fallbacks; this class never
     * reads it itself.
     */
    public final String label;

    /**
     * The scope and snackbar host are only forwarded to LinkUtils.openUrl; the intent attempts in
     * cases 19, 20, 24 and 25 use neither unless they fall back.
     */
    public final CoroutineScope coroutineScope;

    public final SnackbarHostState snackbarHost;

    /**
     * The constructor takes kind last even though it is the first field, and its second parameter
     * becomes label.
     */
    public LinkOpener(Context context, String str, CoroutineScope coroutineScope, SnackbarHostState snackbarHost, int kind) {
        this.kind = kind;
        this.context = context;
        this.label = str;
        this.coroutineScope = coroutineScope;
        this.snackbarHost = snackbarHost;
    }

    @Override
    public final Object invoke() {
        // Several kinds share a destination: 11, 13 and 15 open one page, 10, 16 and 18 another,
        // and 14, 17 and the default a third. Changing one of these addresses leaves its twins
        // untouched.
        switch (this.kind) {
            case 0:
                // All handling of the address after this point, including any use of the scope and
                // snackbar host, belongs to LinkUtils.openUrl.
                LinkUtils.openUrl(this.context, "https://go.planner.example/energy-monitor", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 1:
                LinkUtils.openUrl(this.context, "https://studio.example", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 2:
                LinkUtils.openUrl(this.context, "https://go.planner.example/cloud-info", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 3:
                LinkUtils.openUrl(this.context, "https://go.planner.example/custom_notif_android", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 4:
                LinkUtils.openUrl(this.context, "https://go.planner.example/trouble_notif_android", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 5:
                LinkUtils.openUrl(this.context, "https://go.planner.example/imprint", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 6:
                LinkUtils.openUrl(this.context, "https://go.planner.example/privacy_policy", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 7:
                LinkUtils.openUrl(this.context, "https://go.planner.example/tos", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 8:
                LinkUtils.openUrl(this.context, "https://go.planner.example/dpa", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 9:
                LinkUtils.openUrl(this.context, "https://go.planner.example/usage_analytics", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 10:
                LinkUtils.openUrl(this.context, "https://go.planner.example/cloud_privacy", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 11:
                LinkUtils.openUrl(this.context, "https://go.planner.example/ai_privacy", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 12:
                LinkUtils.openUrl(this.context, "https://go.planner.example/delete_account", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 13:
                LinkUtils.openUrl(this.context, "https://go.planner.example/ai_privacy", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 14:
                LinkUtils.openUrl(this.context, "https://help.planner.example/", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 15:
                LinkUtils.openUrl(this.context, "https://go.planner.example/ai_privacy", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 16:
                LinkUtils.openUrl(this.context, "https://go.planner.example/cloud_privacy", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 17:
                LinkUtils.openUrl(this.context, "https://help.planner.example/", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 18:
                LinkUtils.openUrl(this.context, "https://go.planner.example/cloud_privacy", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 19:
                Context context = this.context;
                String str = this.label;
                CoroutineScope coroutineScope = this.coroutineScope;
                SnackbarHostState snackbarHost = this.snackbarHost;
                // Prefers the native app and falls back to the web page.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("pinterest://user/plannerapp"));
                    // setPackage restricts resolution to one app, so when that app is absent
                    // startActivity throws ActivityNotFoundException and control moves to the
                    // catch. Any other exception from startActivity takes the same fallback.
                    intent.setPackage("com.pinterest");
                    context.startActivity(intent);
                } catch (Exception unused) {
                    LinkUtils.openUrl(context, "https://pinterest.com/plannerapp/", str, coroutineScope, snackbarHost);
                }
                return Unit.INSTANCE;
            case 20:
                Context context2 = this.context;
                String str2 = this.label;
                CoroutineScope coroutineScope2 = this.coroutineScope;
                SnackbarHostState snackbarHost2 = this.snackbarHost;
                // Same pattern as case 19, with a different app-specific scheme and package.
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("linkedin://profile/plannerapp"));
                    intent2.setPackage("com.linkedin.android");
                    context2.startActivity(intent2);
                } catch (Exception unused2) {
                    LinkUtils.openUrl(context2, "https://www.linkedin.com/company/plannerapp/", str2, coroutineScope2, snackbarHost2);
                }
                return Unit.INSTANCE;
            case 21:
                LinkUtils.openUrl(this.context, "https://planner.example/blog", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 22:
                LinkUtils.openUrl(this.context, "https://go.planner.example/everywhere", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 23:
                LinkUtils.openUrl(this.context, "https://indieapps.space/@planner", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            case 24:
                Context context3 = this.context;
                String str3 = this.label;
                CoroutineScope coroutineScope3 = this.coroutineScope;
                SnackbarHostState snackbarHost3 = this.snackbarHost;
                try {
                    // Unlike the other app attempts, this intent carries an https address rather
                    // than a custom scheme. The fallback opens that identical address through
                    // openUrl, so only the package restriction differs between the two tries.
                    Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/planner.app/"));
                    intent3.setPackage("com.instagram.android");
                    context3.startActivity(intent3);
                } catch (Exception unused3) {
                    LinkUtils.openUrl(context3, "https://www.instagram.com/planner.app/", str3, coroutineScope3, snackbarHost3);
                }
                return Unit.INSTANCE;
            case 25:
                Context context4 = this.context;
                String str4 = this.label;
                CoroutineScope coroutineScope4 = this.coroutineScope;
                SnackbarHostState snackbarHost4 = this.snackbarHost;
                try {
                    // The app attempt and the web fallback use different addresses here: a
                    // custom-scheme link versus a web page.
                    Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse("twitter://user?screen_name=planner_app"));
                    intent4.setPackage("com.twitter.android");
                    context4.startActivity(intent4);
                } catch (Exception unused4) {
                    LinkUtils.openUrl(context4, "https://x.com/planner_app", str4, coroutineScope4, snackbarHost4);
                }
                return Unit.INSTANCE;
            case 26:
                LinkUtils.openUrl(this.context, "https://go.planner.example/change_language", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
            // Catches every kind not listed above, so a mistyped or new kind opens this page
            // rather than failing.
            default:
                LinkUtils.openUrl(this.context, "https://help.planner.example/", this.label, this.coroutineScope, this.snackbarHost);
                return Unit.INSTANCE;
        }
    }
}
