// Shim: app.net.io.C_2 is Ktor's io.ktor.client.plugins.HttpPlainTextConfig (the charset plugin's config).
package app.net.io

typealias C_2 = io.ktor.client.plugins.HttpPlainTextConfig
