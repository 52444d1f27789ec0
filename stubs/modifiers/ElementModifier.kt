// Stand-in for an invented name of androidx.compose.ui.Modifier.
package modifiers

typealias ElementModifier = androidx.compose.ui.Modifier
