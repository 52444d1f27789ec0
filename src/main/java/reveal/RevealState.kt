package reveal

/** What the breathing visual reveals: the selected mode's animation. */
typealias RevealState = app.animation.AnimationType
