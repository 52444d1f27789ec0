package H1

/**
 * Stands in for a Media3 class whose static field the music code reads before building a player,
 * kept by R8 only for the class's initialisation; the value is not used.
 */
object D_2 {
    @JvmField
    val a_3: Any = Unit
}
