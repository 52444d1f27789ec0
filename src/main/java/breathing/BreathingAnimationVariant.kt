package breathing

typealias BreathingAnimationVariant = animations.WaveAnimation
