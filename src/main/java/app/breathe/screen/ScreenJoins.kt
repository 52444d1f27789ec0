package app.breathe.screen

/** The tour's finish callback (ActivityActionLambda 3). */
typealias FinishCallback = () -> Any?
