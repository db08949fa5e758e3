package main

/** The appearance the activity starts with, until the session view model has read it. */
typealias InitialStateProvider = app.injection.AppearanceLoading
