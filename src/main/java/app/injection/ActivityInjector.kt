package app.injection

/** The activity component's injector of MainActivity's fields. */
interface ActivityInjector
