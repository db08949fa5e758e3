/*
 * Defines the action that submits AI feedback from planner data.
 */
package app.telrovel

import app.assistant.AiFeedback

internal data class SubmitFeedback(val feedback: AiFeedback) : PlannerAction
