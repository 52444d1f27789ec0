// Stand-in for an R8 name of androidx.compose.ui (package V): Modifier's member c = then.
package V

import androidx.compose.ui.Modifier

fun Modifier.c(other: Modifier): Modifier = then(other)
