package L1

/** Stands in for Media3's ExoPlaybackException under its R8 name: the error a player reports. */
typealias n_2 = androidx.media3.common.PlaybackException
