package breathing

typealias BreathingAnimation = BreathingVisualizer
