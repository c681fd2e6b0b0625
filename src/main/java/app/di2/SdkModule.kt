/*
 * Empty module type that is passed to SdkWrapperProvider and has no members.
 */
package app.di2

class SdkModule
