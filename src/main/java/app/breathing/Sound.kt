package app.breathing

/**
 * name is an Int, while id and filePath are strings.
 */
data class Sound(
    val id: String,
    val name: Int,
    val filePath: String
) {
    /** The key loaded sounds are stored under: the asset path. */
    val fileName: String get() = filePath
}
