package app.breathe.screen

typealias ViewModelLambda = ViewModelActionHandler
