// Stand-in for an invented name of androidx.compose.foundation.interaction.MutableInteractionSource.
package interaction

typealias InteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
