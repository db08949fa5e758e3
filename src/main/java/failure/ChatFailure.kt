/*
 * Gives the chat code its own name for the API failure type.
 */
package failure

typealias ChatFailure = api.response.ApiFailure
