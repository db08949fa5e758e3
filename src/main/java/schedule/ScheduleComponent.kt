package schedule

/** Marks the application component for the scheduling parts. */
interface ScheduleComponent
