/*
 * Lets app.common.DataSource be used under the name StoreProductRepository.
 */
package app.store

typealias StoreProductRepository = app.common.DataSource
