// Stand-in for an invented name of the Compose runtime's Composer.Empty.
package app.breath.compose

object ComposerConstants {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}
