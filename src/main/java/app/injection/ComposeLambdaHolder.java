/*
 * Builds a static c_2 once at class load from ContentLambda.INSTANCE.
 */
package app.injection;

import l0.c_2;

public abstract class ComposeLambdaHolder {
    public static final c_2 lambda;

    static {
        ContentLambda content = ContentLambda.INSTANCE;
        lambda = new c_2(1322884276, content, false);
    }
}
