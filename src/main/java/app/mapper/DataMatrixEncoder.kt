/*
 * Consumes characters until the look-ahead picks another mode and sizes the symbol for them. It
 * then writes a one- or two-byte length when needed and adds every byte to the context's
 * codewords.
 */
package app.mapper

import app.encodation.LookAhead
import app.encoder.CodewordEncoder
import app.encoder.EncodingContext

/**
 * Writes the remaining message as one length-prefixed block of codewords, each randomized by its
 * position in the symbol.
 */
class DataMatrixEncoder(variant: Int) : CodewordEncoder {

  override fun encode(context: EncodingContext) {
    val buffer = StringBuilder()
    // Reserve the length field
    buffer.append('\u0000')
    while (context.hasMoreCharacters()) {
      buffer.append(context.currentChar())
      context.position++
      // Stop when the look-ahead picks another mode
      val newMode = LookAhead.lookAheadTest(context.message, context.position, 5)
      // The test runs after each character is taken, so a block holds at least one character
      // whenever any remain.
      if (newMode != 5) {
        context.newEncoding = 0
        break
      }
    }
    val dataCount = buffer.length - 1
    // The count is the codewords so far, plus the data, plus one length byte.
    var rest = (context.codewordCount() + dataCount) + 1
    context.updateSymbolInfo(rest)
    val endOfSymbolReached: Boolean = context.symbolInfo.dataCapacity - rest > 0
    // The length is written only if characters remain or the symbol has spare room; otherwise the
    // reserved byte stays 0.
    if (context.hasMoreCharacters() || endOfSymbolReached) {
      if (dataCount <= 249) {
        buffer.setCharAt(0, Char(dataCount))
      } else if (dataCount in 250..1555) {
        // For 300 characters the first byte is 300/250+249 = 250 and the second is 300%250 = 50.
        buffer.setCharAt(0, Char(dataCount / 250 + 249))
        buffer.insert(1, Char(dataCount % 250))
      } else {
        error("Message length not in valid ranges: $dataCount")
      }
    }
    rest = buffer.length
    for (i in 0 until rest) {
      val item = buffer[i].code
      // At position 0 the offset is 1*149%255+1 = 150, so item 200 gives 350, which wraps to 94.
      var randomized = (context.codewordCount() + 1) * 149 % 255 + 1 + item
      if (randomized > 255) randomized -= 256
      context.codewords.append(Char(randomized))
    }
  }
}
