/*
 * A closed set of four log severities that suits exhaustive when expressions.
 */
package app.navigation

sealed class LogLevel {
    data object Debug : LogLevel()
    data object Info : LogLevel()
    data object Warning : LogLevel()
    data object Error : LogLevel()
}
