/*
 * Navigation callback whose kind picks the action. 0 goes back, or goes to Home when nothing is
 * below the current entry; 2 opens the premium screen with the onboarding placement; 3 opens Home;
 * 1, 4 to 7 and any other kind pop the back stack. Every call returns Unit.
 */
package app.injection;

import androidx.navigation.NavController;

import kotlin.Unit;

import text.NavOptionsLambda;

import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final NavController navigator;
    public final int kind;

    public NavigationAction(NavController navigator, int i) {
        this.kind = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NavController navigator = this.navigator;
        switch (this.kind) {
            case 0:
                // A null previous entry means nothing is below this screen on the back stack, so
                // Home is opened instead of popping.
                if (navigator.getPreviousBackStackEntry() == null) {
                    navigator.navigate(HomeRoute.INSTANCE.route, new NavOptionsLambda(22));
                    break;
                } else {
                    navigator.popBackStack();
                    break;
                }
            case 1:
                navigator.popBackStack();
                break;
            case 2:
                // The placement is fixed as a query argument in the route string.
                navigator.navigate("premium?placementId=onboarding", new NavOptionsLambda(24));
                break;
            case 3:
                navigator.navigate(HomeRoute.INSTANCE.route, new NavOptionsLambda(25));
                break;
            case 4:
                navigator.popBackStack();
                break;
            case 5:
                navigator.popBackStack();
                break;
            case 6:
                navigator.popBackStack();
                break;
            case 7:
                navigator.popBackStack();
                break;
            default:
                navigator.popBackStack();
                break;
        }
        return unit;
    }
}
