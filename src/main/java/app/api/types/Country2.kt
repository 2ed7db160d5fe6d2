/*
 * Country2 names the same Country enum, with the same values.
 */
package app.api.types

typealias Country2 = Country
