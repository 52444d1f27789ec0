package animations

typealias BreathingDrawer = breathing.BreathingVisualizer
