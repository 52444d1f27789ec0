// Stand-in for an R8 name of androidx.compose.ui.layout (package s0): I_2 = MeasurePolicy.
package s0

typealias I_2 = androidx.compose.ui.layout.MeasurePolicy
