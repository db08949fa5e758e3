package app.injection

/** The application component's injector of StructuredApplication's fields. */
interface ApplicationInjector
