// Stand-ins for invented names of Compose's Density and LayoutDirection used by the layer copy.
package units

typealias DensityInfo = androidx.compose.ui.unit.Density

typealias Direction = androidx.compose.ui.unit.LayoutDirection
