// Stand-ins for invented names of androidx.compose.runtime.internal: ComposableLambda, and ComposableLambdas.create /
// rememberComposableLambda (R.v_2.b: the compiled content body becomes a real ComposableLambda); ContentLambda =
// a compiled `@Composable (Any?) -> Unit` content.
package lambdas

import androidx.compose.runtime.Composer

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
typealias ContentLambda = (Any?, Composer, Int) -> Unit

object ComposableLambdas {
    @JvmStatic fun create(key: Int, block: Any, composer: Composer): ComposableLambda = R.v_2.b(key, block, composer)
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = R.v_2.b(key, block, composer)
}
