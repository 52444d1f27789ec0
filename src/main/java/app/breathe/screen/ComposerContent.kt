package app.breathe.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable body on the Composer that decompiled code hands over with an explicit
 * `(…, composer, changed)` call. The body always runs: its own restart group decides recomposition.
 */
@Suppress("UNCHECKED_CAST")
internal fun Composer.content(body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit)(this, 0)
}
