/*
 * The app environment named "prod", resolved once when the object is first accessed.
 */
package se.velrivik.pitch.utils

import app.config.AppEnvironment
import app.config.AppEnvironments

object ProdConfig : AppEnvironment by AppEnvironments.findByName("prod")
