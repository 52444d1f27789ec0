package L1

/**
 * Stands in for the R8-merged supplier lambdas of Media3's ExoPlayer.Builder setters: it supplies
 * [value] ([kind] told the merged lambdas apart).
 */
class o_2(@JvmField val value: Any, @JvmField val kind: Int)
