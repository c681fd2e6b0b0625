/*
 * Throwable signalling an unconfirmed user, with default or error-supplied message.
 */
package app.converters

import errors.ErrorDetails

class UserNotConfirmedException : Throwable {

  constructor(error: ErrorDetails) : super(error.message.toString())

  constructor() : super("User not confirmed")

}
