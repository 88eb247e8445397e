package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

/**
 * Decodes the package's encoded strings. Each char moves within the range of chars of its UTF-8 length
 * ({@link CharStreamSelector}) by an amount made of the keys and its position; the last key selects the
 * formula. An unknown selector decodes to "".
 */
public final class StringDecoder {

  private StringDecoder() {
  }

  /** Decodes with one key; select picks one of ten formulas. */
  public static String decodePair(String encoded, char key, char select) {
    int[] decoded = new int[encoded.length()];
    CharSequenceReader reader = new CharSequenceReader(encoded);
    int position = 0;
    while (reader.hasNext()) {
      int current = reader.nextChar();
      CharStreamSelector range = CharStreamSelector.selectStream(current);
      int index = range.mapIndex(current);
      switch (select) {
        case 0: index -= key + position; break;
        case 1: index -= key + key + position; break;
        case 2: index -= key + key + key + position; break;
        case 3: index += key + position; break;
        case 4: index += key + key + position; break;
        case 5: index += key + key + key + position; break;
        case 6: index -= key ^ position; break;
        case 7: index += key ^ position; break;
        case 8: index -= key * (position + 1); break;
        case 9: index += key * (position + 1); break;
        default: return "";
      }
      decoded[position++] = range.mapOffset(index);
    }
    return new String(decoded, 0, position).intern();
  }

  /** Decodes with two keys; select picks one of eight formulas. */
  public static String decodeTriple(String encoded, char first, char second, char select) {
    int[] decoded = new int[encoded.length()];
    CharSequenceReader reader = new CharSequenceReader(encoded);
    int position = 0;
    while (reader.hasNext()) {
      int current = reader.nextChar();
      CharStreamSelector range = CharStreamSelector.selectStream(current);
      int index = range.mapIndex(current);
      switch (select) {
        case 0: index += -(first + position) + second; break;
        case 1: index += first + position - second; break;
        case 2: index -= first + position + second; break;
        case 3: index += first + position + second; break;
        case 4: index += position * second ^ first; break;
        case 5: index -= position * second ^ first; break;
        case 6: index += first + first + position * second; break;
        case 7: index -= first + first + position * second; break;
        default: return "";
      }
      decoded[position++] = range.mapOffset(index);
    }
    return new String(decoded, 0, position).intern();
  }
}
