/*
 * Supplies Material 3's default typography, with no styles overridden.
 */
package app.theme

import androidx.compose.material3.Typography

val AppTypography = Typography()
