/*
 * Abstract root for timeline UI state types; it declares no members.
 */
package app.timeline3;

public abstract class TimelineUiState {
}
