// Shim: l0.d_2 is androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda, composableLambda).
package l0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object d_2 {
    /** rememberComposableLambda(key, tracked = true, block): the lambda is remembered and takes the new block on every call. */
    @JvmStatic
    fun e(key: Int, block: Any, composer: Composer): c_2 {
        var lambda = composer.rememberedValue()
        if (lambda === Composer.Empty) {
            lambda = c_2(key, block, true)
            composer.updateRememberedValue(lambda)
        }
        lambda as c_2
        lambda.update(block)
        return lambda
    }

    /** composableLambda(composer, key, tracked = true, block) */
    @JvmStatic
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
