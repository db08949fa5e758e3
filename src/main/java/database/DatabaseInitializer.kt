package database

/** The application component's selected-day store (provider 20). */
typealias DatabaseInitializer = app.calendar.SelectedDayStore
