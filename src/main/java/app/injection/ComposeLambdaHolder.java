package app.injection;

import compose.KeyedComposableLambda;

public abstract class ComposeLambdaHolder {
    public static final KeyedComposableLambda lambda;

    static {
        ContentLambda content = ContentLambda.INSTANCE;
        // Created once in the static initializer, so every use shares this lambda instance.
        lambda = new KeyedComposableLambda(1322884276, content, false);
    }
}
