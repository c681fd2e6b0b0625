/*
 * Throwable signalling an empty story collection, with default or error-supplied message.
 */
package app.converters

import errors.ErrorDetails

class StoryCollectionEmptyException : Throwable {

  constructor(error: ErrorDetails) : super(error.message.toString())

  constructor() : super("Story collection is empty!")

}
