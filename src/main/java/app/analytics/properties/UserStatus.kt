/*
 * Another name for UserStatus2; both names refer to one type.
 */
package app.analytics.properties

typealias UserStatus = UserStatus2
