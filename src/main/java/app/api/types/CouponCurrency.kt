/*
 * Coupons use the Currency enum under this name.
 */
package app.api.types

typealias CouponCurrency = Currency
