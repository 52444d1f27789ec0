package app.breathing

/**
 * name is an Int, while id and filePath are strings.
 */
data class Sound(
    val id: String,
    val name: Int,
    val filePath: String
)
