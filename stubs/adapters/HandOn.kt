// Shared by the adapters in stubs/: runs a real @Composable from a decompiled body with the Composer that body
// was handed (the body was compiled against the Compose runtime and passes composer and changed explicitly).
package adapters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Invokes [block] as the compiled `(Composer, Int) -> T` it is, on [composer]. */
@Suppress("UNCHECKED_CAST")
fun <T> handOn(composer: Composer, block: @Composable () -> T): T = (block as (Composer, Int) -> T)(composer, 0)

/**
 * Invokes a compiled content lambda (a ComposableLambda or a decompiled body) inside a real composable, with its
 * receiver or page arguments first. A ComposableLambda is every FunctionN at once, which a checked cast to a
 * function type of more than two parameters refuses, so it is called as the ComposableLambda it is.
 */
@Suppress("UNCHECKED_CAST")
fun content(block: Any?, composer: Composer) {
    (block as (Composer, Int) -> Any?)(composer, 0)
}

@Suppress("UNCHECKED_CAST")
fun content(block: Any?, p1: Any?, composer: Composer) {
    if (block is ComposableLambda) block(p1, composer, 0) else (block as (Any?, Composer, Int) -> Any?)(p1, composer, 0)
}

@Suppress("UNCHECKED_CAST")
fun content(block: Any?, p1: Any?, p2: Any?, composer: Composer) {
    if (block is ComposableLambda) block(p1, p2, composer, 0) else (block as (Any?, Any?, Composer, Int) -> Any?)(p1, p2, composer, 0)
}
