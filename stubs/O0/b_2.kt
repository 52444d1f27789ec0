// Stand-in for an R8 name of Compose's Density.
package O0

typealias b_2 = androidx.compose.ui.unit.Density
