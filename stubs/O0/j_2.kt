// Stand-in for an R8 name of Compose's LayoutDirection.
package O0

typealias j_2 = androidx.compose.ui.unit.LayoutDirection
