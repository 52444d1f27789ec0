package animations

/** Style n of the indicator: 0 FLOWER_OF_LIFE, 1 SINGING_BOWL, 2 STARDUST, 3 SUN. */
typealias IndexedAnimation = breathing.BreathingIndicator
