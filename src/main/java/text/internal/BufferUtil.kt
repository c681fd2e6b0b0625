@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text.internal

import okio.Buffer
import okio.Options
import okio.Segment

/**
 * Lowercase hex digits as ASCII bytes, indexed by nibble value: index 11 gives 'b'.
 */
internal val HEX_DIGITS =
  charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    .concatToString()
    .encodeToByteArray()

/**
 * Removes and returns the characters before the line break whose `'\n'` is at index [newline],
 * then skips that line break. A line break is either `"\r\n"` or `"\n"`.
 */
internal fun Buffer.readUtf8Line(newline: Long): String {
  return when {
    // The newline > 0 check keeps a '\n' at index 0 from reading index -1. For "ab\r\n", newline
    // is 3: two bytes are read, then two skipped.
    newline > 0 && this[newline - 1L] == '\r'.code.toByte() -> {
      // Read everything until '\r\n', then skip the '\r\n'.
      val result = readUtf8(newline - 1L)
      skip(2L)
      result
    }
    else -> {
      // Read everything until '\n', then skip the '\n'.
      val result = readUtf8(newline)
      skip(1L)
      result
    }
  }
}

/**
 * Returns the index of the option in [options] that this buffer starts with, or `-1` if there is
 * none. If the buffer is used up before the search is done and [selectTruncated] is true, this
 * returns `-2`.
 */
internal fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
  // An empty buffer matches nothing yet; -2 tells the caller more data could still select an
  // option.
  val head = head ?: return if (selectTruncated) -2 else -1
  var result = -1

  // Position in the buffer; the segment becomes null once the last one is used up.
  var segment: Segment? = head
  var segmentPos = head.pos
  var segmentLimit = head.limit
  var segmentBytes = head.data
  var triePos = 0

  // Each trie node starts with a scan-or-select count and the option selected by reaching the
  // node (-1 for none). A negative count is followed by that many bytes to scan and the next
  // step; a positive count by that many candidate bytes and one next step per candidate.
  // A next step >= 0 is a result, a negative one is the negated position of the next node.
  val trie = options.trie
  navigateTrie@ while (true) {
    val prefixCount = trie[triePos++]
    val valueOffset = trie[triePos++]
    // Remember the option ending here, so a shorter option is still returned if a longer one fails
    // to match later.
    if (valueOffset != -1) {
      result = valueOffset
    }

    val nextStep: Int
    if (segment == null) {
      break@navigateTrie
    } else if (prefixCount < 0) {
      // Scan: every byte of the buffer must match the next byte of the trie.
      val prefixStop = triePos + prefixCount * -1
      while (true) {
        // Masking turns the signed byte into 0..255, the range the trie entries use.
        val scanByte = segmentBytes[segmentPos++].toInt() and 0xff
        if (scanByte != trie[triePos++]) return result // Fail 'cause we didn't match.

        val scanComplete = triePos == prefixStop
        if (segmentPos == segmentLimit) {
          // We ran out of this segment. Move to the next one.
          segment = segment!!.next!!
          segmentPos = segment.pos
          segmentLimit = segment.limit
          segmentBytes = segment.data
          // Segments form a ring, so coming back to head means every buffered byte has been read.
          if (segment === head) {
            if (!scanComplete) break@navigateTrie // We were unable to complete the scan.

            segment = null // No longer safe to reference segmentPos or segmentLimit.
          }
        }

        if (scanComplete) {
          nextStep = trie[triePos]
          break
        }
      }
    } else {
      // Search for the next byte in the `select` list. We need to match one.
      val selectByte = segmentBytes[segmentPos++].toInt() and 0xff
      val selectLimit = triePos + prefixCount
      while (true) {
        if (triePos == selectLimit) {
          // No selections means no match for us.
          return result
        }

        // Select matched the byte. Proceed to the next trie node.
        if (selectByte == trie[triePos]) {
          // Next steps sit prefixCount entries after the candidates: with three candidates, the
          // step for the one at i is at i + 3.
          nextStep = trie[triePos + prefixCount]
          break
        }

        triePos++
      }

      // If we've exhausted the segment, load the next one.
      if (segmentPos == segmentLimit) {
        segment = segment.next!!
        segmentPos = segment.pos
        segmentLimit = segment.limit
        segmentBytes = segment.data
        if (segment === head) {
          segment = null // No longer safe to reference segmentPos or segmentLimit.
        }
      }
    }

    if (nextStep >= 0) return nextStep
    // A negative step holds the negated index of the next node.
    triePos = -nextStep
  }

  // We've run out of data in the buffer. Either we have a result for the buffer or we don't know
  // the result yet and can't return anything meaningful.
  return if (selectTruncated) -2 else result
}
