package visuals

typealias AnimationType = app.animation.AnimationType
