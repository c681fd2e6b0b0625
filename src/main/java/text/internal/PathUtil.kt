@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text.internal

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

internal val SLASH = "/".encodeUtf8()

internal val BACKSLASH = "\\".encodeUtf8()

internal val ALT_SEPARATORS = "/\\".encodeUtf8()

internal val DOT = ".".encodeUtf8()

internal val DOT_DOT = "..".encodeUtf8()

/** Returns the length of this path's root, or -1 if the path has no root. */
internal fun Path.rootLength(): Int {
  // An empty path has no root.
  if (bytes.size == 0) return -1

  if (bytes[0] == '/'.code.toByte()) {
    return 1
  }

  if (bytes[0] == '\\'.code.toByte()) {
    // A UNC root runs up to the backslash after the server name, so \\host\share gives 6. With no
    // further backslash the whole path is root.
    if (bytes.size > 2 &&
      bytes[1] == '\\'.code.toByte()) {
      val uncRootEnd = bytes.indexOf(BACKSLASH, 2)
      return if (uncRootEnd == -1) bytes.size else uncRootEnd
    }
    return 1
  }

  // Only a letter, a colon and a backslash make a drive root; "C:" alone has none.
  if (
    (bytes.size > 2) &&
    bytes[1] == ':'.code.toByte() &&
    bytes[2] == '\\'.code.toByte()) {
    val driveLetter = bytes[0].toChar()
    if ((driveLetter in 'a'..'z') || (driveLetter in 'A'..'Z')) {
      return 3
    }
  }

  return -1
}

/**
 * Resolves this path (parent) with `child`. If `child` is absolute or has a [Path.root], it is
 * returned without modification. Otherwise the two are joined with a directory separator and
 * normalized; `..` segments are removed where possible if [normalize] is true.
 */
internal fun Path.resolve(child: Path, normalize: Boolean): Path {
  // A rooted child replaces the parent entirely.
  if (child.rootLength() != -1 || child.root != null) return child

  // The parent's separator wins, then the child's, then the platform default.
  val separator = findDirectorySeparator()
    ?: child.findDirectorySeparator()
    ?: separatorFromString(Path.DIRECTORY_SEPARATOR)

  val buffer = Buffer()
  buffer.write(bytes)
  // No separator after an empty parent, so a relative child stays relative.
  if (buffer.size > 0L) {
    buffer.write(separator)
  }
  buffer.write(child.bytes)
  return normalizePath(buffer, normalize)
}

private fun Path.findDirectorySeparator(): ByteString? {
  when {
    // Slash is checked first, so a path holding both kinds yields SLASH.
    bytes.indexOf(SLASH) != -1 -> {
      return SLASH
    }
    bytes.indexOf(BACKSLASH) != -1 -> {
      return BACKSLASH
    }
    else -> {
      return null
    }
  }
}

private fun normalizePath(buffer: Buffer, removeTraversals: Boolean): Path {
  val result = Buffer()

  // 1. Copy the root, if any, to the result.
  var separator: ByteString? = null
  var segmentCount = 0
  // Consume every leading separator; the first one fixes the separator kind for the result.
  prefixParsing@ while (true) {
    when {
      // leading separators
      buffer.rangeEquals(0L, SLASH)
          || buffer.rangeEquals(0L, BACKSLASH) -> {
        val b = buffer.readByte()
        if (separator == null) separator = separatorFromByte(b)
        segmentCount++
      }
      else -> break@prefixParsing
    }
  }
  // Two or more leading backslashes mark UNC; repeated slashes collapse to one, so "//a" becomes
  // "/a".
  val windowsUnc = segmentCount >= 2 && separator == BACKSLASH
  prefixParsing@ while (true) {
    when {
      windowsUnc -> {
        // UNC path: keep both leading separators
        result.write(separator!!)
        result.write(separator!!)
        break@prefixParsing
      }

      segmentCount > 0 -> {
        // absolute path: keep a single leading separator
        result.write(separator!!)
        break@prefixParsing
      }

      else -> {
        val l = buffer.indexOfElement(ALT_SEPARATORS)
        if (separator == null) {
          // For a relative path the first separator anywhere sets the kind, else the platform
          // default.
          separator = when (l) {
            -1L -> separatorFromString(Path.DIRECTORY_SEPARATOR)
            else -> separatorFromByte(buffer[l])
          }
        }

        // if the separator is a backslash, check for drive
        if (separator == BACKSLASH
          && buffer.size >= 2L
          && buffer[1] == ':'.code.toByte()) {
          val c = buffer[0].toChar()
          if ((c in 'a'..'z') || (c in 'A'..'Z'))
            // With "C:\x" the separator at index 2 is copied along with the drive; "C:x" copies
            // only "C:".
            when (l) {
              2L -> result.write(buffer, 3L)
              else -> result.write(buffer, 2L)
            }
        }
        break@prefixParsing
      }
    }
  }

  // check for a root parent
  val rootWritten = result.size > 0L

  // 2. Segment parsing
  val segmentBytes = mutableListOf<ByteString>()
  segmentLoop@ while (!buffer.exhausted()) {
    val segmentNext = buffer.indexOfElement(ALT_SEPARATORS).let { l ->
      when (l) {
        -1L -> buffer.readByteString()
        else -> {
          // Consecutive separators yield empty segments, which are dropped below.
          buffer.readByteString(l).also {
            // swallow separator
            buffer.readByte()
          }
        }
      }
    }

    when {
      DOT == segmentNext -> {
        // skip
      }

      DOT_DOT == segmentNext -> {
        // A ".." right after a root, including a drive prefix, is dropped: "/.." becomes "/".
        when {
          // if we have a root, we don't care about the `..`
          Unit.let { rootWritten }
              && segmentBytes.isEmpty() -> continue@segmentLoop

          // normalize traversal: remove .. and its parent
          Unit.let { removeTraversals }
              && (rootWritten || (segmentBytes.isNotEmpty()
              && segmentBytes.last() != DOT_DOT)) -> {
            // Reached only when popping is allowed: "a/b/.." becomes "a", while leading ".."
            // segments of a relative path are kept.
            when {
              // the first segment of a UNC path is the server name and stays in place
              windowsUnc && segmentBytes.size == 1 -> continue@segmentLoop

              // popping up the directory wont work if we are the root.
              segmentBytes.isEmpty() -> continue@segmentLoop

              else -> segmentBytes.removeAt(segmentBytes.lastIndex)
            }
          }

          else -> segmentBytes += segmentNext
        }
      }

      ByteString.EMPTY == segmentNext -> Unit

      // else segment, add.
      else -> segmentBytes += segmentNext
    }
  }

  // 3. Reassemble
  segmentBytes.forEachIndexed { index, byteString ->
    // skip to avoid trailing separator
    if (index > 0) result.write(separator!!)
    result.write(byteString)
  }
  when {
    // Everything cancelled out, as in "a/..", so the result is ".".
    result.size == 0L -> result.write(DOT)
  }

  return Path(result.readByteString())
}

/**
 * Only called with bytes already matched as '/' or '\'.
 */
private fun separatorFromByte(b: Byte): ByteString {
  when (b) {
    '/'.code.toByte() -> return SLASH
    '\\'.code.toByte() -> return BACKSLASH
  }
  throw IllegalArgumentException("not a directory separator: $b")
}

private fun separatorFromString(s: String): ByteString {
  return when (s) {
    "/" -> SLASH
    "\\" -> BACKSLASH
    else -> {
      throw IllegalArgumentException("not a directory separator: $s")
    }
  }
}
