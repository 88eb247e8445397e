/*
 * Wraps android.util.Log with a process-wide disabled switch, placeholder formatting and tag
 * building. Most info and warn methods go through isLoggable, which requires both !disabled and
 * Log.isLoggable for the level. The error methods check only Log.isLoggable, and warnWithPrefix
 * and warnMessage log with no check. The formatted variants first expand arguments through format,
 * which throws InvalidParameterException when argument and placeholder counts differ. NullLogger
 * offers the same kinds of calls as methods with empty bodies.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LogWrapper {
  public static int guardRemainder;
  public static int guardDivisor = 2;
  public static int guardOffset;
  /**
   * Tags longer than this are cut by tagFor; 23 characters is the tag length Android's Log has
   * long enforced.
   */
  private static final int maxTagLength = 23;
  /**
   * Being a false constant, this makes isEnabled return false whatever disabled holds.
   */
  private static final boolean debugEnabled = false;
  private static final Pattern placeholderPattern;
  /**
   * Written by setDisabled and read by isLoggable, so it silences only the paths that call
   * isLoggable.
   */
  public static boolean disabled;
  public static int guardState;

  static {
    guardState = 40;
    guardOffset = 1;
    // Compiled once and shared; each format call creates its own Matcher, so calls keep separate
    // positions.
    placeholderPattern = Pattern
        .compile(StringDecoder.decodeTriple("", (char) (SplitMixRandom.nextInt() ^ 0x2af05bdf),
            (char) (RandomSource.nextSeed() ^ 0x3921ca72),
            (char) (RandomSource.nextSeed() ^ 0x3921cada)));
    disabled = false;
    // the handler always runs
    try {
      // Throwing null raises a NullPointerException, which the Exception handler catches, setting
      // guardState to 56.
      throw null;
    } catch (Exception e) {
      guardState = getOffset();
    }
  }

  public static void setDisabled(boolean disabled) {
    LogWrapper.disabled = disabled;
  }

  public static boolean isEnabled() {
    if ((guardOffset + guardState) * guardState % guardDivisor != guardRemainder) {
      guardState = getOffset();
      guardRemainder = 71;
    }
    return debugEnabled && !disabled;
  }

  // Replaces each placeholder match with the next argument; the argument count must equal the placeholder count.
  public static String format(String messageFormat, Object... messageArgs) {
    String result = "";
    // With a null format or null argument array the method returns the empty string instead of
    // throwing.
    if (messageFormat != null && messageArgs != null) {
      Matcher matcher = placeholderPattern.matcher(messageFormat);
      // Matcher.appendReplacement and appendTail build the result into this buffer, copying the
      // text between matches.
      StringBuffer buf = new StringBuffer();
      for (Object arg : messageArgs) {
        // Each argument consumes the next match in order; for example, two placeholders and two
        // arguments fill the first with the first argument and the second with the second.
        if (matcher.find()) {
          if (arg != null) {
            // A non-null argument is turned into text with String.valueOf, and every occurrence of
            // the decoded substring is removed before insertion.
            String replacement = String.valueOf(arg)
                .replace(StringDecoder.decodePair("", (char) (RandomSource.nextSeed() ^ 0x3921caed),
                    (char) (XorShiftRandom.nextSeed() ^ 0xe59bec51)), "");
            matcher.appendReplacement(buf, replacement);
          } else {
            // A null argument is replaced by a fixed decoded text rather than the word null.
            matcher.appendReplacement(buf,
                StringDecoder.decodeTriple("", (char) (SplitMixRandom.nextInt() ^ 0x2af05b57),
                    (char) (RandomSource.nextSeed() ^ 0x3921ca88),
                    (char) (ScrambleState.nextValue() ^ 0x9a5d8583)));
            // the handler always runs
            try {
              throw null;
            } catch (Exception e) {
              guardState = getOffset();
            }
          }
        } else {
          // Reached when there are more arguments than placeholders, because find fails before the
          // arguments run out.
          throw new InvalidParameterException(StringDecoder.decodePair("",
              (char) (XorShiftRandom.nextSeed() ^ 0xe59becd8), (char) (ScrambleState.nextValue() ^ 0x9a5d8580)));
        }
      }
      // A further match after all arguments means there were fewer arguments than placeholders,
      // for example one argument for two placeholders.
      if (matcher.find()) {
        throw new InvalidParameterException(StringDecoder.decodePair("",
            (char) (RandomSource.nextSeed() ^ 0x3921ca8e), (char) (ScrambleState.nextValue() ^ 0x9a5d8584)));
      }
      // Copies the text after the last replacement; with no arguments and no placeholders the
      // format comes back unchanged.
      matcher.appendTail(buf);
      result = buf.toString();
    }
    return result;
  }

  /**
   * Builds the tag from a decoded prefix plus the class's simple name, so anonymous classes, whose
   * simple name is empty, get only the prefix.
   */
  public static String tagFor(Class cls) {
    String tag = StringDecoder.decodeTriple("", (char) (SplitMixRandom.nextInt() ^ 0x2af05bed),
        (char) (XorShiftRandom.nextSeed() ^ 0xe59beccd), (char) (SplitMixRandom.nextInt() ^ 0x2af05b1e)) + cls
            .getSimpleName();
    if (tag.length() > maxTagLength) {
      if (guardState * (guardOffset + guardState) % guardDivisor != 0) {
        guardState = 31;
        guardRemainder = 34;
      }
      // Keeps the first 23 characters; a 30-character tag loses its last 7.
      tag = tag.substring(0, maxTagLength);
    }
    return tag;
  }

  /**
   * Formatting happens before the level check, so bad argument counts throw even when INFO is not
   * loggable.
   */
  public static void infoFormatted(String tag, String messageFormat, String... messageArgs) {
    if ((guardOffset + guardState) * guardState % guardDivisor != guardRemainder) {
      guardState = 83;
      guardRemainder = 56;
    }
    logInfo(tag, format(messageFormat, messageArgs));
  }

  public static void infoWithThrowable(String tag, String message, Throwable t) {
    if (isLoggable(tag, Log.INFO)) {
      Log.i(tag, message, t);
      if ((guardOffset + guardState) * guardState % guardDivisor != guardRemainder) {
        guardState = 11;
        guardRemainder = getOffset();
      }
    }
  }

  public static void logInfo(String tag, String message) {
    if (isLoggable(tag, Log.INFO)) {
      Log.i(tag, message);
    }
  }

  public static void warnIfEnabled(String tag, String message) {
    if (isLoggable(tag, Log.WARN)) {
      if ((guardOffset + guardState) * guardState % guardDivisor != guardRemainder) {
        guardState = getOffset();
        guardRemainder = getOffset();
      }
      Log.w(tag, message);
    }
  }

  /**
   * As with infoFormatted, format runs and may throw before warnIfEnabled checks the level.
   */
  public static void warnFormatted(String tag, String messageFormat, String... messageArgs) {
    if ((guardState + getUnit()) * guardState % guardDivisor != guardRemainder) {
      guardState = getOffset();
      guardRemainder = 96;
    }
    warnIfEnabled(tag, format(messageFormat, messageArgs));
  }

  public static void warnWithPrefix(String tag, String messageFormat, String... messageArgs) {
    // Prepends a decoded prefix to the format before expanding it, and logs without consulting
    // disabled or the level.
    Log.w(tag, format(new StringBuilder()
        .append(StringDecoder.decodePair("", (char) (SplitMixRandom.nextInt() ^ 0x2af05b5e),
            (char) (XorShiftRandom.nextSeed() ^ 0xe59bec5e)))
        .append(messageFormat).toString(), messageArgs));
    if (guardState * (getUnit() + guardState) % guardDivisor != 0) {
      guardState = 45;
      guardRemainder = getOffset();
    }
  }

  public static void warnWithThrowable(String tag, String message, Throwable t) {
    if (!isLoggable(tag, Log.WARN)) {
      return;
    }
    Log.w(tag, message, t);
    if ((guardOffset + guardState) * guardState % guardDivisor != guardRemainder) {
      guardState = 73;
      guardRemainder = getOffset();
    }
  }

  public static void warnMessage(String tag, String message) {
    if ((guardOffset + guardState) * guardState % guardDivisor != guardRemainder) {
      guardState = 47;
      guardRemainder = 96;
    }
    // Also bypasses isLoggable, so setDisabled(true) does not silence it.
    Log.w(tag, StringDecoder.decodePair("", (char) (ScrambleState.nextValue() ^ 0x9a5d85e1),
        (char) (SplitMixRandom.nextInt() ^ 0x2af05b17)) + message);
  }

  public static void errorFormatted(String tag, String messageFormat, String... messageArgs) {
    if ((getOffset() + guardOffset) * getOffset() % guardDivisor != guardRemainder) {
      guardState = 38;
      guardRemainder = getOffset();
    }
    logError(tag, format(messageFormat, messageArgs));
  }

  public static void errorWithThrowable(String tag, String message, Throwable t) {
    // Only Log.isLoggable is checked here, so errors still log while disabled is true.
    if (Log.isLoggable(tag, Log.ERROR)) {
      if ((guardOffset + guardState) * guardState % getDivisor() != guardRemainder) {
        guardState = getOffset();
        guardRemainder = 45;
      }
      Log.e(tag, message, t);
    }
  }

  private static boolean isLoggable(String tag, int level) {
    // The disabled flag is tested first, so Log.isLoggable is not called while logging is switched
    // off.
    if (!disabled && Log.isLoggable(tag, level)) {
      if ((guardOffset + guardState) * guardState % guardDivisor != guardRemainder) {
        guardState = 70;
        guardRemainder = getOffset();
      }
      return true;
    }
    return false;
  }

  public static void logError(String tag, String message) {
    if (Log.isLoggable(tag, Log.ERROR)) {
      if (guardState * (guardOffset + guardState) % guardDivisor != 0) {
        guardState = 94;
        guardRemainder = 86;
      }
      Log.e(tag, message);
    }
  }

  private LogWrapper() {
  }

  /**
   * All the logging methods have empty bodies, so calls through this class discard their
   * arguments.
   */
  public static class NullLogger {
    public static int guardState = 49;
    public static int guardOffset = 1;
    public static int guardDivisor = 2;
    public static int guardRemainder;

    public static void debugArg(String tag, String message, Object arg) {
    }
    public static void warnTwoArgs(String tag, String message, Object arg1, Object arg2) {
    }
    public static void errorTwoArgs(String tag, String message, Object arg1, Object arg2) {
    }
    public static void verboseArg(String tag, String message, Object arg) {
    }
    public static void infoArg(String tag, String message, Object arg) {
    }
    public static void infoThrowable(String tag, String message, Throwable t) {
    }
    public static void debugPlain(String tag, String message) {
    }
    public static void warnArg(String tag, String message, Object arg) {
    }
    public static void verbosePlain(String tag, String message) {
    }
    public static void errorPlain(String tag, String message) {
    }
    public static void warnPlain(String tag, String message) {
    }
    public static void infoPlain(String tag, String message) {
    }
    public static void errorArg(String tag, String message, Object arg) {
    }
    public static void verboseTwoArgs(String tag, String message, Object arg1, Object arg2) {
    }
    public static void errorThrowable(String tag, String message, Throwable t) {
    }
    private static String tagSuffix(String tag) {
      // Returns the tag with a decoded suffix appended; null tag becomes the text "null" followed
      // by the suffix.
      String string = tag +
          StringDecoder.decodePair("", (char) (ScrambleState.nextValue() ^ 0x9a5d8565),
          (char) (XorShiftRandom.nextSeed() ^ 0xe59bec53));
      if ((guardOffset + guardState) * guardState % guardDivisor != guardRemainder) {
        guardState = 63;
        guardRemainder = 5;
      }
      return string;
    }
    public static void verboseThrowable(String tag, String message, Throwable t) {
    }
    public static void debugTwoArgs(String tag, String message, Object arg1, Object arg2) {
    }
    public static void infoTwoArgs(String tag, String message, Object arg1, Object arg2) {
    }
    public static void debugThrowable(String tag, String message, Throwable t) {
    }
    private NullLogger() {
    }
    public static void warnThrowable(String tag, String message, Throwable t) {
    }
    public static int nextGuardValue() {
      return 13;
    }
  }

  /**
   * Returns 2, matching guardDivisor.
   */
  public static int getDivisor() {
    return 2;
  }
  /**
   * Returns 56, the value given to guardState by the static block's handler.
   */
  public static int getOffset() {
    return 56;
  }
  public static int getUnit() {
    return 1;
  }
}
