/*
 * Makes the model's task colour type usable from the tracking package.
 */
package app.tracking

typealias TaskColor = app.model.TaskColor
