/*
 * Matches file names made of error_log_, one or more digits and a json suffix, such as
 * error_log_12.json, and matches() requires the whole name to fit.
 */
package app.sort

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

class ErrorLogFilter : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        val log = String.format("^%s[0-9]+.json\$", "error_log_")
        val file = Pattern.compile(log)
        val pattern = file.matcher(name)
        return pattern.matches()
    }
}
