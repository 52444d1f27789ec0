package onboarding

typealias OnboardingPage = app.breathe.tour.TourCard
