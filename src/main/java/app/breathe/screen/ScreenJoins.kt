package app.breathe.screen

// The names the decompiled screen bodies give to classes of this package that exist under another name.
typealias ActivityAnimationHolder = ActivityActionLambda
typealias MainActivityTask = MarkOnboardingCompleted
typealias FlagChangedTask = ApplyThemeTask
typealias ActivityEffectTask = ActivityScopeLaunchSuspend
typealias ActivityLaunchTask = HandleNotificationIntent
typealias ActivityDisposableEffect = EffectLambda
typealias PageKeyLambda = EffectLambda
typealias ActivityLambda = EffectLambda2
typealias DescriptionLambda = SemanticsDescriptionLambda

/** The tour's finish callback (ActivityActionLambda 3). */
typealias FinishCallback = () -> Any?
