/*
 * Gives the sync code its own name for the backend settings.
 */
package environment

typealias SyncEnvironment = config.SupabaseEnvironment
