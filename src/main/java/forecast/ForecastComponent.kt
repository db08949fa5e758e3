package forecast

/** Marks the application component for the preference parts. */
interface ForecastComponent
