/*
 * Checks a challenge request for missing or malformed fields and records each problem in an
 * ErrorReporter, choosing which fields to require from the AcsUiType code. build is the entry
 * point: it first requires ChallengeCompletionInd, then, for an "N" indicator, maps the
 * two-character UI type to one of five builders. Each of those builders starts from
 * buildMessageFields and then adds its own checks. Every method also reads and rewrites the two
 * shared static counters, adding a constant and reducing modulo 128. The parity of these sums
 * decides which branch runs, so the path taken depends on every earlier call in the process.
 */
package app.challenge;

/**
 * Has only static members; the two counters below are the only state shared between calls.
 */
public final class ChallengeRequestBuilder {
  /**
   * Starts at 0 by Java default. Updates add a positive constant to one of the counters and take %
   * 128, so the value stays in 0..127.
   */
  public static int intermediateValue;
  /**
   * Starts at 1 and is updated the same way. For example, a first call to build computes checkSum
   * = 1 + 3 = 4, which is even and takes the main path.
   */
  public static int sequenceCounter = 1;

  /**
   * Handles UI type "02": the common message fields, plus ChallengeInfoText,
   * SubmitAuthenticationLabel and a non-empty ChallengeSelectInfo list.
   */
  public static ErrorReporter buildSelectFields(final ThreeDsRequest request) {
    int entryState = intermediateValue;
    // (a ^ b) + ((a & b) << 1) equals a + b, so entrySum is intermediateValue + 55. Starting from
    // 0 this gives 55, which is odd and selects branch 18.
    int entrySum = (entryState ^ 0x37) + ((entryState & 0x37) << 1);
    sequenceCounter = entrySum % 128;
    int branch = entrySum % 2 == 0 ? 39 : 18;
    ErrorReporter result;
    infoText: {
      if (branch != 39) {
        result = buildMessageFields(request);
        // Builds the common fields first, then leaves the labelled block when hasText is true, so
        // the ChallengeInfoText error below is added only when it is false.
        if ((!StringHelper.hasText(request.getChallengeInfoText()) ? 24 : 3) == 3) {
          break infoText;
        }
      } else {
        result = buildMessageFields(request);
        boolean hasInfoText = StringHelper.hasText(request.getChallengeInfoText());
        int present;
        try {
          // deliberately throws ArithmeticException on this path
          int trap = 88 / 0;
          present = !hasInfoText ? 0 : 1;
        } catch (Throwable e) {
          throw e;
        }
        if (present != 0) {
          break infoText;
        }
      }
      // Reached only when the info text failed hasText. Both updates are plain sums, state + 0x5d
      // and then sequenceCounter + 0x11, each kept modulo 128.
      int state = sequenceCounter;
      int xorPart = state ^ 0x5d;
      int carry = -(-((state & 0x5d) << 1));
      int sum = ((xorPart | carry) << 1) - (carry ^ xorPart);
      intermediateValue = sum % 128;
      result.addFieldError(false, "ChallengeInfoText");
      int nextState = sequenceCounter;
      int nextSum = (nextState & 0x11) + (nextState | 0x11);
      intermediateValue = nextSum % 128;
    }
    // A label that fails hasText adds an error. sum here works out to sequenceCounter + 0x17,
    // since 2(x | y) - (x ^ y) equals x + y.
    if ((!StringHelper.hasText(request.getSubmitAuthenticationLabel()) ? 0 : 1) != 1) {
      int state = sequenceCounter;
      int sum = ((state | 0x17) << 1) - (state ^ 0x17);
      intermediateValue = sum % 128;
      result.addFieldError(false, "SubmitAuthenticationLabel");
      int nextState = intermediateValue;
      int xorPart = nextState ^ 7;
      int carry = -(-((nextState & 7) << 1));
      int nextSum = ((xorPart | carry) << 1) - (carry ^ xorPart);
      sequenceCounter = nextSum % 128;
    }
    // size() <= 0 means an empty list, which adds an error. The counter update below reduces to
    // sequenceCounter = intermediateValue + 87.
    if ((request.getChallengeSelectInfo().size() <= 0 ? 65 : 87) != 87) {
      int state = intermediateValue;
      int common = state & 0x41;
      int diff = (state | 0x41) & ~common;
      int carry = common << 1;
      int sum = (diff & carry) + (diff | carry);
      sequenceCounter = sum % 128;
      result.addFieldError(false, "ChallengeSelectInfo");
      int nextSum = intermediateValue + 88 - 1;
      sequenceCounter = nextSum % 128;
    }
    int exitState = intermediateValue;
    int exitCommon = exitState & 0x33;
    // Since ~-y - 1 equals -y and 2(x | y) - (x ^ y) equals x + y, exitSum is intermediateValue +
    // 0x33. For example, intermediateValue 2 gives 53.
    int exitSum = ((exitState ^ 0x33 | exitCommon) << 1) - ~-((exitState | 0x33) & ~exitCommon) - 1;
    sequenceCounter = exitSum % 128;
    // An odd exitSum returns the reporter.
    if ((exitSum % 2 == 0 ? 1 : 0) != 1) {
      return result;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Handles UI type "04": the common message fields, plus ChallengeInfoText checked with hasText
   * and OobContinueLabel checked with hasValue.
   */
  public static ErrorReporter buildOobFields(final ThreeDsRequest request) {
    // Sets intermediateValue to sequenceCounter + 15 before the common fields are built, and
    // buildMessageFields then updates both counters again.
    int entrySum = sequenceCounter + 15;
    intermediateValue = entrySum % 128;
    ErrorReporter result = buildMessageFields(request);
    if ((!StringHelper.hasText(request.getChallengeInfoText()) ? 14 : 1) == 14) {
      int state = intermediateValue;
      int common = state & 0x17;
      // Since common - ~c - 1 equals common + c, sum is intermediateValue + 0x17. For example,
      // intermediateValue 10 gives 33.
      int sum = common - ~(state ^ 0x17 | common) - 1;
      sequenceCounter = sum % 128;
      // The parity of sum picks the flag passed to addFieldError: an odd sum passes false and an
      // even sum passes true.
      if ((sum % 2 == 0 ? 1 : 0) != 1) {
        result.addFieldError(false, "ChallengeInfoText");
      } else {
        result.addFieldError(true, "ChallengeInfoText");
      }
      int nextState = sequenceCounter;
      int doubled = (nextState ^ 0x2d | nextState & 0x2d) << 1;
      int negated = -(~nextState & 0x2d | nextState & ~0x2d);
      int nextSum = (doubled & negated) + (negated | doubled);
      intermediateValue = nextSum % 128;
    }
    // Uses hasValue rather than the hasText test applied to the info text, so a value that only
    // hasText would reject is accepted here.
    if ((!StringHelper.hasValue(request.getOobContinueLabel()) ? 94 : 28) == 94) {
      int state = intermediateValue;
      int common = state & 0x7b;
      int combined = -(-(state ^ 0x7b | common));
      int sum = (common & combined) + (combined | common);
      sequenceCounter = sum % 128;
      result.addFieldError(false, "OobContinueLabel");
      int nextState = intermediateValue;
      int nextSum = (nextState & 0x43) + (nextState | 0x43);
      sequenceCounter = nextSum % 128;
    }
    int exitState = intermediateValue;
    int exitCommon = exitState & 0x4f;
    int doubled = (exitState ^ 0x4f | exitCommon) << 1;
    int negated = -((exitState | 0x4f) & ~exitCommon);
    // doubled + negated reduces to intermediateValue + 0x4f, and an odd exitSum returns the
    // reporter.
    int exitSum = (doubled ^ negated) + ((negated & doubled) << 1);
    sequenceCounter = exitSum % 128;
    if ((exitSum % 2 == 0 ? 47 : 2) == 2) {
      return result;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Builds a fresh reporter with the fields every UI type shares. It records one error per failed
   * check on transaction IDs, the AtoS counter, the completion indicator, the message version and
   * the SDK transaction ID. It returns on every path and leaves sequenceCounter at
   * intermediateValue + 0x79, modulo 128.
   */
  public static ErrorReporter buildMessageFields(final ThreeDsRequest request) {
    ErrorReporter result = new ErrorReporter();
    // When ThreeDSServerTransID is missing, sum is sequenceCounter + 0x6b. An odd sum passes true
    // and an even sum passes false; for example, sequenceCounter 1 gives 108, which passes false.
    if ((!StringHelper.hasValue(request.getThreeDsServerTransId()) ? 1 : 0) != 0) {
      int state = sequenceCounter;
      int sum = (state & 0x6b) + (state | 0x6b);
      intermediateValue = sum % 128;
      if ((sum % 2 != 0 ? 1 : 0) != 1) {
        result.addFieldError(false, "ThreeDSServerTransID");
      } else {
        result.addFieldError(true, "ThreeDSServerTransID");
      }
    }
    boolean hasCounter = StringHelper.hasValue(request.getAcsCounterAtoS());
    // When the AtoS counter is missing, sum is intermediateValue + 89. An even sum passes true and
    // an odd sum passes false.
    if ((!hasCounter ? 19 : 39) != 39) {
      int sum = intermediateValue + 91 - 1 - 1;
      sequenceCounter = sum % 128;
      if ((sum % 2 == 0 ? 0 : 1) != 1) {
        result.addFieldError(true, "AcsCounterAtoS");
      } else {
        result.addFieldError(false, "AcsCounterAtoS");
      }
    }
    if ((!StringHelper.hasValue(request.getAcsTransId()) ? 0 : 1) != 1) {
      int state = intermediateValue;
      int common = state & 0x79;
      int diff = (state | 0x79) & ~common;
      int carry = common << 1;
      // diff + carry equals state + 0x79. An even sum passes true for AcsTransID and an odd sum
      // passes false.
      int sum = ((diff | carry) << 1) - (diff ^ carry);
      sequenceCounter = sum % 128;
      if ((sum % 2 != 0 ? 66 : 19) != 66) {
        result.addFieldError(true, "AcsTransID");
      } else {
        result.addFieldError(false, "AcsTransID");
      }
      int partial = sequenceCounter + 77 - 1;
      // ~p + (p << 1) equals p - 1, so intermediateValue becomes sequenceCounter + 75, modulo 128.
      int nextSum = ~partial + ((partial & ~0) << 1);
      intermediateValue = nextSum % 128;
    }
    if ((!StringHelper.hasValue(request.getChallengeCompletionInd()) ? 0 : 1) != 0) {
      // Only an indicator equal to "Y" (case-sensitive, unlike the "N" test in build) triggers the
      // TransStatus check. Any other present value skips it.
      if ((request.getChallengeCompletionInd().equals("Y") ? 1 : 0) == 1) {
        int state = sequenceCounter;
        int sum = (state & 0x33) + (state | 0x33);
        intermediateValue = sum % 128;
        // TransStatus gets an error when hasLength(transStatus, 1) is false.
        if ((!StringHelper.hasLength(request.getTransStatus(), 1) ? 0 : 1) == 0) {
          int nextState = sequenceCounter;
          int combined = nextState | 0x17;
          int doubled = combined << 1;
          int negated = -(~(nextState & 0x17) & combined);
          int nextSum = ((doubled | negated) << 1) - (negated ^ doubled);
          intermediateValue = nextSum % 128;
          result.addFieldError(false, "TransStatus");
        }
      }
    } else {
      // A missing completion indicator records its own error instead of the TransStatus check.
      int state = intermediateValue;
      int sum = (state ^ 0x43) + ((state & 0x43) << 1);
      sequenceCounter = sum % 128;
      result.addFieldError(false, "ChallengeCompletionInd");
      int nextState = sequenceCounter;
      int common = nextState & 0x2d;
      int combined = nextState ^ 0x2d | common;
      int nextSum = (common ^ combined) + ((combined & common) << 1);
      intermediateValue = nextSum % 128;
    }
    if ((!StringHelper.hasValue(request.getMessageVersion()) ? 1 : 0) != 0) {
      int sum = intermediateValue + 44 - 1;
      sequenceCounter = sum % 128;
      result.addFieldError(false, "MessageVersion");
      int state = intermediateValue;
      int combined = state | 0x4f;
      // Reduces to intermediateValue + 0x4f, which overwrites the sum set just above.
      int nextSum = (combined << 1) - (~(state & 0x4f) & combined);
      sequenceCounter = nextSum % 128;
    }
    // The sum below equals intermediateValue + 0x5f, and the one after adds 0x31 to that result.
    if ((!StringHelper.hasValue(request.getSdkTransId()) ? 1 : 0) == 1) {
      int state = intermediateValue;
      int doubled = (state ^ 0x5f | state & 0x5f) << 1;
      int negated = -(~state & 0x5f | state & ~0x5f);
      int sum = ((doubled | negated) << 1) - (negated ^ doubled);
      sequenceCounter = sum % 128;
      result.addFieldError(false, "SdkTransID");
      int nextState = sequenceCounter;
      int nextSum = ((nextState | 0x31) << 1) - (nextState ^ 0x31);
      intermediateValue = nextSum % 128;
    }
    int exitState = intermediateValue;
    int exitCommon = exitState & 0x79;
    int combined = -(-(exitState ^ 0x79 | exitCommon));
    // (c ^ d) + ((c & d) << 1) adds c and d, giving intermediateValue + 0x79.
    int exitSum = (exitCommon ^ combined) + ((combined & exitCommon) << 1);
    sequenceCounter = exitSum % 128;
    return result;
  }

  /**
   * Entry point. It requires ChallengeCompletionInd and returns early if the reporter is then
   * invalid. It continues only when sequenceCounter + 3 is even. On the dispatch paths the caller
   * receives the chosen builder's new reporter, not the local result.
   */
  public static ErrorReporter build(final ThreeDsRequest request) {
    String uiType = request.getAcsUiType();
    ErrorReporter result = new ErrorReporter();
    // Marker 84 means the indicator failed hasValue; 6 means it is present.
    int completionMarker = !StringHelper.hasValue(request.getChallengeCompletionInd()) ? 84 : 6;
    if (completionMarker != 6) {
      int state = sequenceCounter;
      int common = state & 0x57;
      int sum = ((state ^ 0x57 | common) << 1) - ~-((state | 0x57) & ~common) - 1;
      intermediateValue = sum % 128;
      result.addFieldError(false, "ChallengeCompletionInd");
      int nextState = sequenceCounter;
      int xorPart = nextState ^ 0x59;
      int carry = (nextState & 0x59) << 1;
      int nextSum = ((xorPart | carry) << 1) - (carry ^ xorPart);
      intermediateValue = nextSum % 128;
    }
    // Returns as soon as isValid is false, after setting sequenceCounter to intermediateValue +
    // 89, modulo 128.
    if ((result.isValid() ? 1 : 0) != 1) {
      int sum = intermediateValue + 89;
      sequenceCounter = sum % 128;
      return result;
    }
    int checkState = sequenceCounter;
    int checkXor = checkState ^ 3;
    // ~-y - 1 equals -y, so checkSum is 2(x | 3) - (x ^ 3), which is sequenceCounter + 3. An even
    // checkSum enters the main path.
    int checkSum = ((checkState & 3 | checkXor) << 1) - ~-checkXor - 1;
    intermediateValue = checkSum % 128;
    if ((checkSum % 2 != 0 ? 82 : 69) == 69) {
      // The "N" test ignores case. Any other indicator skips UI-type dispatch and returns only the
      // common message fields.
      if ((request.getChallengeCompletionInd().equalsIgnoreCase("N") ? 33 : 35) != 35) {
        // Replaces the reporter's validity with the length check on uiType, so a code failing
        // hasLength(uiType, 2) is reported below as an invalid AcsUiType.
        result.setValid(StringHelper.hasLength(uiType, 2));
        if ((result.isValid() ? 1 : 0) != 0) {
          int state = intermediateValue;
          int partial = ((state | 0x18) << 1) - (state ^ 0x18);
          // partial is intermediateValue + 0x18. Since (p | -1) is -1, switchSum is -2 + p + 1 = p
          // - 1, which is intermediateValue + 23. An odd value takes the plain switch.
          int switchSum = ((partial | 0xffffffff) << 1) - ~partial;
          sequenceCounter = switchSum % 128;
          int uiTypeIndex;
          resolved: {
            unmatched: {
              case01: {
                case02: {
                  case03: {
                    case04: {
                      if ((switchSum % 2 == 0 ? 0 : 1) != 0) {
                        // String.hashCode of "0d" is 48 * 31 plus the digit's char code, so "01"
                        // hashes to 1537 and "05" to 1541. Each case leaves a labelled block and
                        // lands on the equals test for that code, which rejects other strings with
                        // the same hash. Unknown hashes go to unmatched.
                        switch (uiType.hashCode()) {
                          case 1537:
                            break case01;
                          case 1538:
                            break case02;
                          case 1539:
                            break case03;
                          case 1540:
                            break case04;
                          case 1541:
                            break;
                          default:
                            break unmatched;
                        }
                      } else {
                        int hashCode = uiType.hashCode();
                        try {
                          // deliberately throws ArithmeticException on this path
                          int trap = 82 / 0;
                        } catch (Throwable e) {
                          throw e;
                        }
                        switch (hashCode) {
                          case 1537:
                            break case01;
                          case 1538:
                            break case02;
                          case 1539:
                            break case03;
                          case 1540:
                            break case04;
                          case 1541:
                            break;
                          default:
                            break unmatched;
                        }
                      }
                      // Reached from hash 1541. An exact "05" yields index 0, which selects the
                      // HTML builder.
                      if ((uiType.equals("05") ? 70 : 30) != 70) {
                        break unmatched;
                      }
                      int caseState = intermediateValue;
                      int caseSum = ((caseState ^ 0x6f | caseState & 0x6f) << 1) - (caseState & ~0x6f | ~caseState & 0x6f);
                      sequenceCounter = caseSum % 128;
                      int casePartial = (caseState & 0x52) + (caseState | 0x52);
                      int caseNext = ~casePartial + ((casePartial & ~0) << 1);
                      sequenceCounter = caseNext % 128;
                      uiTypeIndex = 0;
                      break resolved;
                    }
                    // Reached from hash 1540. An exact "04" yields index 3, which selects the OOB
                    // builder.
                    if ((uiType.equals("04") ? 72 : 43) != 43) {
                      int caseState = sequenceCounter;
                      int caseCommon = caseState & 0x65;
                      int caseSum = caseCommon + (caseState ^ 0x65 | caseCommon);
                      intermediateValue = caseSum % 128;
                      int nextCommon = caseState & 0x1b;
                      int caseNext = ((caseState ^ 0x1b | nextCommon) << 1) - ((caseState | 0x1b) & ~nextCommon);
                      intermediateValue = caseNext % 128;
                      uiTypeIndex = 3;
                      break resolved;
                    }
                    break unmatched;
                  }
                  // Reached from hash 1539. An exact "03" yields index 2, which selects
                  // buildChallengeFields.
                  if ((uiType.equals("03") ? 0 : 1) != 0) {
                    break unmatched;
                  }
                  int caseState = intermediateValue;
                  int doubled = (caseState ^ 0x79 | caseState & 0x79) << 1;
                  int negated = -(~caseState & 0x79 | caseState & ~0x79);
                  int caseSum = (doubled ^ negated) + ((negated & doubled) << 1);
                  int caseCounter = caseSum % 128;
                  sequenceCounter = caseCounter;
                  int caseNext = ((caseCounter ^ 0x65 | caseCounter & 0x65) << 1) - (~caseCounter & 0x65 | caseCounter & ~0x65);
                  intermediateValue = caseNext % 128;
                  uiTypeIndex = 2;
                  break resolved;
                }
                // Reached from hash 1538. An exact "02" yields index 4, which selects
                // buildSelectFields.
                if ((uiType.equals("02") ? 15 : 94) != 15) {
                  break unmatched;
                }
                int caseState = intermediateValue;
                int caseCommon = caseState & 0xf;
                int caseSum = caseCommon + (caseState ^ 0xf | caseCommon);
                sequenceCounter = caseSum % 128;
                int nextCommon = caseState & 0x53;
                int combined = -(-(caseState ^ 0x53 | nextCommon));
                int caseNext = ((nextCommon | combined) << 1) - (combined ^ nextCommon);
                sequenceCounter = caseNext % 128;
                uiTypeIndex = 4;
                break resolved;
              }
              // Reached from hash 1537. An exact "01" yields index 1, which selects
              // buildCompletionFields.
              if ((uiType.equals("01") ? 65 : 53) != 53) {
                int caseState = sequenceCounter;
                int caseCommon = caseState & 0x35;
                int combined = -(-(caseState | 0x35));
                int caseSum = (caseCommon ^ combined) + ((combined & caseCommon) << 1);
                int caseCounter = caseSum % 128;
                intermediateValue = caseCounter;
                int nextCombined = caseCounter | 0x5d;
                int caseNext = (nextCombined << 1) - (~(caseCounter & 0x5d) & nextCombined);
                sequenceCounter = caseNext % 128;
                uiTypeIndex = 1;
                break resolved;
              }
            }
            // Marks any other two-character code, or a hash match whose equals test failed.
            uiTypeIndex = -1;
          }
          // Dispatch by index: 0 is HTML, 1 is completion, 2 is challenge, 3 is OOB, 4 is select,
          // and anything else gets only the common message fields.
          if (uiTypeIndex != 0) {
            if (uiTypeIndex != 1) {
              if (uiTypeIndex != 2) {
                if (uiTypeIndex != 3) {
                  if (uiTypeIndex != 4) {
                    // An unrecognised UI type is checked only for the common fields. The result is
                    // returned when sequenceCounter + 125 is even.
                    ErrorReporter fallbackResult = buildMessageFields(request);
                    int dispatchSum = sequenceCounter + 125;
                    intermediateValue = dispatchSum % 128;
                    if ((dispatchSum % 2 != 0 ? 8 : 99) != 8) {
                      return fallbackResult;
                    }
                    try {
                      throw null;
                    } catch (Throwable e) {
                      throw e;
                    }
                  }
                  // selectResult is returned when sequenceCounter + 0x63 is even; (x & y) + (x |
                  // y) is that sum.
                  ErrorReporter selectResult = buildSelectFields(request);
                  int dispatchState = sequenceCounter;
                  int dispatchCommon = dispatchState & 0x63;
                  int combined = -(-(dispatchState ^ 0x63 | dispatchCommon));
                  int dispatchSum = (dispatchCommon & combined) + (combined | dispatchCommon);
                  intermediateValue = dispatchSum % 128;
                  if ((dispatchSum % 2 != 0 ? 1 : 0) != 1) {
                    return selectResult;
                  }
                  try {
                    // deliberately throws ArithmeticException on this path
                    int trap = 63 / 0;
                    return selectResult;
                  } catch (Throwable e) {
                    throw e;
                  }
                }
                // The OOB result is returned with no parity test. The counter update below reduces
                // to sequenceCounter + 7.
                ErrorReporter oobResult = buildOobFields(request);
                int dispatchState = sequenceCounter;
                int dispatchSum = ((dispatchState ^ 7 | dispatchState & 7) << 1) - ~-(~dispatchState & 7 | dispatchState & ~7) - 1;
                intermediateValue = dispatchSum % 128;
                return oobResult;
              }
              // The challenge result is returned when intermediateValue + 39 is odd.
              ErrorReporter challengeResult = buildChallengeFields(request);
              int dispatchSum = intermediateValue + 40 - 1;
              sequenceCounter = dispatchSum % 128;
              if ((dispatchSum % 2 == 0 ? 37 : 14) != 14) {
                try {
                  // deliberately throws ArithmeticException on this path
                  int trap = 50 / 0;
                  return challengeResult;
                } catch (Throwable e) {
                  throw e;
                }
              }
              return challengeResult;
            }
            // The completion result is returned when intermediateValue + 0x17 is odd.
            ErrorReporter completionResult = buildCompletionFields(request);
            int dispatchState = intermediateValue;
            int combined = dispatchState | 0x17;
            int dispatchSum = (combined << 1) - (~(dispatchState & 0x17) & combined);
            sequenceCounter = dispatchSum % 128;
            if ((dispatchSum % 2 == 0 ? 1 : 0) == 0) {
              return completionResult;
            }
            try {
              throw null;
            } catch (Throwable e) {
              throw e;
            }
          }
          // The HTML result is returned unconditionally, after setting sequenceCounter to
          // intermediateValue + 0x54 - 1.
          ErrorReporter htmlResult = buildHtmlFields(request);
          int dispatchState = intermediateValue;
          int dispatchPartial = ((dispatchState | 0x54) << 1) - (dispatchState ^ 0x54);
          int dispatchSum = ~dispatchPartial + ((dispatchPartial & ~0) << 1);
          sequenceCounter = dispatchSum % 128;
          return htmlResult;
        }
        // A UI type failing the length check is recorded as an invalid field, not a field error.
        // The reporter is returned when sequenceCounter + 0x21 is even.
        result.addInvalidField("AcsUiType");
        int state = sequenceCounter;
        int xorPart = state ^ 0x21;
        int carry = -(-((state & 0x21) << 1));
        int sum = (xorPart & carry) + (carry | xorPart);
        intermediateValue = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) != 1) {
          try {
            // deliberately throws ArithmeticException on this path
            int trap = 6 / 0;
            return result;
          } catch (Throwable e) {
            throw e;
          }
        }
        return result;
      }
      // For an indicator other than "N", the result is returned when sequenceCounter + 0x3b is
      // even.
      ErrorReporter messageResult = buildMessageFields(request);
      int state = sequenceCounter;
      int sum = (state & 0x3b) + (state | 0x3b);
      intermediateValue = sum % 128;
      if ((sum % 2 != 0 ? 1 : 0) == 0) {
        return messageResult;
      }
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
    request.getChallengeCompletionInd().equalsIgnoreCase("N");
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Handles UI type "01": the common message fields, plus SubmitAuthenticationLabel and
   * ChallengeInfoText, both checked with hasText.
   */
  public static ErrorReporter buildCompletionFields(final ThreeDsRequest request) {
    int entryState = intermediateValue;
    int entryCommon = entryState & 0x53;
    // ~c equals -c - 1, so common - ~c - 1 is common + c, which makes sequenceCounter
    // intermediateValue + 0x53.
    int entrySum = entryCommon - ~-(-(entryState ^ 0x53 | entryCommon)) - 1;
    sequenceCounter = entrySum % 128;
    ErrorReporter result = buildMessageFields(request);
    // Marker 62 means the label failed hasText.
    int labelMarker = !StringHelper.hasText(request.getSubmitAuthenticationLabel()) ? 62 : 84;
    if (labelMarker == 62) {
      int state = sequenceCounter;
      int xorPart = state & ~0x11 | ~state & 0x11;
      int carry = -(-((state & 0x11) << 1));
      int sum = ((xorPart | carry) << 1) - (carry ^ xorPart);
      intermediateValue = sum % 128;
      result.addFieldError(false, "SubmitAuthenticationLabel");
      int nextState = intermediateValue;
      int doubled = (nextState ^ 0x25 | nextState & 0x25) << 1;
      int negated = -(~nextState & 0x25 | nextState & ~0x25);
      int nextSum = (doubled & negated) + (negated | doubled);
      sequenceCounter = nextSum % 128;
    }
    // The sum below is intermediateValue + 0x15, and the follow-up adds 0x1f to it.
    if ((!StringHelper.hasText(request.getChallengeInfoText()) ? 0 : 1) != 1) {
      int state = intermediateValue;
      int sum = (state & 0x15) + (state | 0x15);
      sequenceCounter = sum % 128;
      result.addFieldError(false, "ChallengeInfoText");
      int nextState = sequenceCounter;
      int doubled = (nextState ^ 0x1f | nextState & 0x1f) << 1;
      int negated = -(~nextState & 0x1f | nextState & ~0x1f);
      int nextSum = (doubled & negated) + (negated | doubled);
      intermediateValue = nextSum % 128;
    }
    int exitState = intermediateValue;
    int xorPart = exitState ^ 0x6d;
    int carry = -(-((exitState & 0x6d) << 1));
    // exitSum is intermediateValue + 0x6d, and an odd value returns the reporter.
    int exitSum = (xorPart ^ carry) + ((carry & xorPart) << 1);
    sequenceCounter = exitSum % 128;
    if ((exitSum % 2 == 0 ? 1 : 0) != 1) {
      return result;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Handles UI type "03" with the same three extra checks as buildSelectFields, but always returns
   * the reporter. On entry it sets sequenceCounter to intermediateValue + 0x65.
   */
  public static ErrorReporter buildChallengeFields(final ThreeDsRequest request) {
    int entryState = intermediateValue;
    int entryCommon = entryState & 0x65;
    int entryCombined = entryState ^ 0x65 | entryCommon;
    int entrySum = ((entryCommon | entryCombined) << 1) - (entryCombined ^ entryCommon);
    sequenceCounter = entrySum % 128;
    ErrorReporter result = buildMessageFields(request);
    // ChallengeInfoText failing hasText adds an error. The follow-up update is sequenceCounter +
    // 0x18 - 1.
    if ((!StringHelper.hasText(request.getChallengeInfoText()) ? 59 : 49) == 59) {
      int state = sequenceCounter;
      int sum = (state & ~0x35 | ~state & 0x35) + ((state & 0x35) << 1);
      intermediateValue = sum % 128;
      result.addFieldError(false, "ChallengeInfoText");
      int nextState = sequenceCounter;
      int partial = (nextState & 0x18) + (nextState | 0x18);
      int nextSum = ~partial + ((partial & ~0) << 1);
      intermediateValue = nextSum % 128;
    }
    if ((!StringHelper.hasText(request.getSubmitAuthenticationLabel()) ? 1 : 0) != 0) {
      int state = intermediateValue;
      int sum = (state & 0x11) + (state | 0x11);
      sequenceCounter = sum % 128;
      result.addFieldError(false, "SubmitAuthenticationLabel");
      int nextState = sequenceCounter;
      int nextSum = (nextState ^ 0x2f) + ((nextState & 0x2f) << 1);
      intermediateValue = nextSum % 128;
    }
    // An empty select-info list records an error. Both counter updates are sums with 0xf and 0x6f.
    if ((request.getChallengeSelectInfo().size() <= 0 ? 1 : 0) != 0) {
      int state = sequenceCounter;
      int sum = ((state | 0xf) << 1) - (state ^ 0xf);
      intermediateValue = sum % 128;
      result.addFieldError(false, "ChallengeSelectInfo");
      int nextState = sequenceCounter;
      int common = nextState & 0x6f;
      int diff = (nextState | 0x6f) & ~common;
      int carry = -(-(common << 1));
      int nextSum = (diff & carry) + (diff | carry);
      intermediateValue = nextSum % 128;
    }
    int exitState = intermediateValue;
    int exitCommon = exitState & 0x7b;
    // Reduces to intermediateValue + 0x7b; the reporter is returned regardless of parity.
    int exitSum = exitCommon - ~(exitState ^ 0x7b | exitCommon) - 1;
    sequenceCounter = exitSum % 128;
    return result;
  }

  /**
   * Handles UI type "05": the common message fields plus AcsHTML.
   */
  public static ErrorReporter buildHtmlFields(final ThreeDsRequest request) {
    int entryState = sequenceCounter;
    int doubled = (entryState | 0x6b) << 1;
    int negated = -(entryState ^ 0x6b);
    // entrySum is sequenceCounter + 0x6b, and an even value takes the main path. For example,
    // sequenceCounter 1 gives 108.
    int entrySum = (doubled ^ negated) + ((negated & doubled) << 1);
    intermediateValue = entrySum % 128;
    if ((entrySum % 2 != 0 ? 92 : 52) == 52) {
      ErrorReporter result = buildMessageFields(request);
      // A missing AcsHTML explicitly marks the reporter invalid and is recorded with
      // addInvalidField, not addFieldError.
      if ((!StringHelper.hasValue(request.getAcsHtml()) ? 0 : 1) == 0) {
        int state = sequenceCounter;
        int sum = (state ^ 0x3a) + ((state & 0x3a) << 1) - 1;
        intermediateValue = sum % 128;
        result.setValid(false);
        result.addInvalidField("AcsHTML");
      }
      int exitState = intermediateValue;
      int exitCommon = exitState & 5;
      // exitSum is intermediateValue + 5, and an odd value returns the reporter.
      int exitSum = exitCommon - ~(exitState ^ 5 | exitCommon) - 1;
      sequenceCounter = exitSum % 128;
      if ((exitSum % 2 == 0 ? 64 : 17) == 17) {
        return result;
      }
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
    buildMessageFields(request);
    StringHelper.hasValue(request.getAcsHtml());
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }
}
