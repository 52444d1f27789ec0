/*
 * Groups three strings naming the inhale, exhale and hold sounds.
 */
package app.breathing

data class SoundSet(
    val inhale: String,
    val exhale: String,
    val hold: String
)
