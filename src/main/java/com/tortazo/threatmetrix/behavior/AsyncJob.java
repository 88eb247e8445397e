/*
 * Runs a subclass's compute() on a worker thread owned by the job, then posts the result to
 * deliver() on the Android main looper. execute() first checks static counters against integers
 * from methods it looks up by name and invokes reflectively. It then submits a Runnable that makes
 * the reflective compute call, runs more counter checks, fetches the handler and posts the
 * delivery, and afterwards runs one more check on the calling thread. The static fields count,
 * cycleA, modulus and remainder are shared by every instance and by getMainHandler, and can be
 * read or rewritten from the caller's thread and the worker thread at the same time. Reflective
 * lookup failures and any exception from compute or deliver are rethrown unchecked through
 * sneakyThrow.
 */
package com.tortazo.threatmetrix.behavior;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Runs compute() on a background thread and hands the result to deliver() on the main thread.
public abstract class AsyncJob<T> {
  /**
   * Shared by all jobs; it starts at 0, is compared with a product modulo a looked-up divisor in
   * getMainHandler, and can be overwritten there with 19 or 75.
   */
  public static int remainder;
  /**
   * Added to count in products of the form (cycleA + count) * count; execute can replace it with a
   * reflectively obtained integer.
   */
  public static int cycleA = 1;
  /**
   * Seed for those products, 88 at start, so the first product is (1 + 88) * 88 = 7832;
   * getMainHandler and execute can both overwrite it.
   */
  public static int count = 88;
  /**
   * Divisor for execute's first and last checks; no shown code reassigns it.
   */
  public static int modulus = 2;
  /**
   * Created per instance, so each job has its own single worker thread, and repeated execute calls
   * on one job run their compute steps one after another in submission order.
   */
  private final Executor executor;
  /**
   * Bound to the main looper, so anything posted to it runs on the UI thread whichever thread
   * posts.
   */
  private final Handler mainHandler;

  /**
   * The Handler is given the main looper explicitly, so the constructing thread does not need a
   * looper of its own.
   */
  public AsyncJob() {
    executor = Executors.newSingleThreadExecutor();
    mainHandler = new Handler(Looper.getMainLooper());
  }

  /**
   * Called on the worker thread; its return value is captured and later handed to deliver, and an
   * exception here ends the worker runnable before anything is posted.
   */
  public abstract T compute();

  /**
   * Called on the main thread with compute's result; it does nothing unless a subclass overrides
   * it.
   */
  public void deliver(T result) {

  }

  /**
   * Constant 64; no state is read or written.
   */
  public static int getBaseValue() {
    return 64;
  }

  public static int getUnitValue() {
    return 1;
  }

  public static int getZeroValue() {
    return 0;
  }

  /**
   * Constant 2, the same value as the initial modulus.
   */
  public static int getPairValue() {
    return 2;
  }

  /**
   * Returns the job's mainHandler after a counter check: (cycleA + count) * count modulo an
   * integer from a reflectively invoked no-argument static method, compared with remainder. With
   * starting values and a divisor of 2 that is 7832 % 2 = 0, equal to the initial 0, so the branch
   * is skipped. A zero divisor throws ArithmeticException, and a non-Integer result fails the
   * cast.
   */
  public static Handler getMainHandler(AsyncJob job) throws Throwable {
      int seed = count;
      int product = (cycleA + seed) * seed;
      Method divisorMethod = Class.forName(StringDecoder.decodeString("", (char) (CharKeyB.seededValue() ^ 0xdcbc8912), (char) (XorShiftRandom.nextInt() ^ 0x2681e71b), (char) (CharKeyB.seededValue() ^ 0xdcbc89d8))).getMethod(StringDecoder.decodeString("", (char) (CharKeyD.getKey() ^ 0xbe0c7026), (char) (CharKeyB.seededValue() ^ 0xdcbc891c), (char) (CharKeyD.getKey() ^ 0xbe0c7053)));
            Object[] noArgs = new Object[0];
            Object divisor;
            try {
                divisor = divisorMethod.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers see the invoked method's own exception
                // rather than InvocationTargetException.
                throw e.getCause();
            }
      if (product % ((Integer) divisor).intValue() != remainder) {
          Method seedMethod = Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89c2), (char) (XorShiftRandom.nextInt() ^ 0x2681e788))).getMethod(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e770), (char) (CharKeyD.getKey() ^ 0xbe0c7043), (char) (RandomSource.nextInt() ^ 0xf13da06)));
            Object[] seedArgs = new Object[0];
            Object seedValue;
            try {
                seedValue = seedMethod.invoke(null, seedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
          int nextSeed = (Integer) seedValue;
          // The new seed replaces count for every job, not only this one.
          count = nextSeed;
          int nextProduct = (cycleA + nextSeed) * nextSeed;
          Method nextDivisorMethod = Class.forName(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e7c9), (char) (RandomSource.nextInt() ^ 0xf13da07))).getMethod(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e7bb), (char) (RandomSource.nextInt() ^ 0xf13da06)));
            Object[] nextDivisorArgs = new Object[0];
            Object nextDivisor;
            try {
                nextDivisor = nextDivisorMethod.invoke(null, nextDivisorArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
          if (nextProduct % ((Integer) nextDivisor).intValue() != remainder) {
              count = 9;
              remainder = 19;
          }
          // Runs after the inner branch either way, so remainder leaves this block as 75 while
          // count is 9 or the looked-up seed.
          remainder = 75;
      }

      // Returned whatever the checks decided; only the static state differs.
      return job.mainHandler;
  }

  /**
   * Starts the job and returns once the worker runnable is queued and the final check is done,
   * without waiting for compute. Reflective lookups here throw checked exceptions, which the outer
   * catch passes on unchecked.
   */
  public void execute() {
    try {
      Executor worker;
      try {
              worker = this.executor;
      } catch (Exception e) {
          throw e;
      }
      int seed = count;
      // With starting values this is (1 + 88) * 88 % 2 = 0; while cycleA is 1, (count + 1) * count
      // is even for any int count, overflow included, so the result stays 0.
      int check = (cycleA + seed) * seed % modulus;
      Method checkMethod = Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89d0), (char) (XorShiftRandom.nextInt() ^ 0x2681e78e))).getMethod(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13dae4), (char) (XorShiftRandom.nextInt() ^ 0x2681e783)));
            Object[] checkArgs = new Object[0];
            Object checkValue;
            try {
                checkValue = checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
      // Only when the looked-up integer differs from check does the block refresh count and then
      // cycleA from two more reflective calls.
      if (check != ((Integer) checkValue).intValue()) {
          Method countMethod = Class.forName(StringDecoder.decodeString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89d6), (char) (XorShiftRandom.nextInt() ^ 0x2681e751), (char) (XorShiftRandom.nextInt() ^ 0x2681e78d))).getMethod(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e703), (char) (CharKeyD.getKey() ^ 0xbe0c70d1), (char) (RandomSource.nextInt() ^ 0xf13da03)));
            Object[] countArgs = new Object[0];
            Object countValue;
            try {
                countValue = countMethod.invoke(null, countArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
          count = (Integer) countValue;
          Method cycleMethod = Class.forName(StringDecoder.decodeString("", (char) (RandomSource.nextInt() ^ 0xf13da03), (char) (CharKeyB.seededValue() ^ 0xdcbc8992), (char) (CharKeyB.seededValue() ^ 0xdcbc89dc))).getMethod(StringDecoder.decodeString("", (char) (RandomSource.nextInt() ^ 0xf13da54), (char) (RandomSource.nextInt() ^ 0xf13daa5), (char) (RandomSource.nextInt() ^ 0xf13da03)));
            Object[] cycleArgs = new Object[0];
            Object cycleValue;
            try {
                cycleValue = cycleMethod.invoke(null, cycleArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
          cycleA = (Integer) cycleValue;
      }

      try {
              // One runnable is submitted per execute call; its run method executes on this job's
              // worker thread.
              worker.execute(new Runnable() {
                // Statics of this anonymous class belong to the class, so every run of it, across
                // all jobs, shares and can change them.
                public static int stepModulus = 2;
                public static int stepRemainder;
                public static int stepSeed = 3;

                public static int stepUnit() {
                  return 1;
                }

                public static int stepLimit() {
                  return 24;
                }

                @Override
                public void run() {
                  try {
                    AsyncJob<T> job;
                    try {
                      // Captures the enclosing job, which becomes the receiver of the reflective
                      // instance call that follows.
                      job = AsyncJob.this;
                    } catch (Exception e) {
                      throw e;
                    }
                    // Runs the job's work method through reflection.
                    Method computeMethod = Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyD.getKey() ^ 0xbe0c70e3), (char) (RandomSource.nextInt() ^ 0xf13da0e))).getMethod(StringDecoder.decodeShortString("", (char) (CharKeyD.getKey() ^ 0xbe0c70ec), (char) (RandomSource.nextInt() ^ 0xf13da04)));
            Object[] computeArgs = new Object[0];
            Object result;
            try {
                try {
                    // Invoked on the job itself with no arguments; an exception from it ends run
                    // before any post happens.
                    result = computeMethod.invoke(job, computeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                throw e;
            }

                  int step = stepSeed;
                  Method stepMethod = Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc894e), (char) (XorShiftRandom.nextInt() ^ 0x2681e78a))).getMethod(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e7e0), (char) (RandomSource.nextInt() ^ 0xf13da7b), (char) (CharKeyD.getKey() ^ 0xbe0c7053)));
            Object[] stepArgs = new Object[0];
            Object stepValue;
            try {
                stepValue = stepMethod.invoke(null, stepArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
          // With stepSeed 3 and stepModulus 2 this is 3 * (v + 3) % 2, non-zero only when the
          // looked-up v is even.
          if (step * (((Integer) stepValue).intValue() + step) % stepModulus != 0) {
                    Method seedMethod = Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc8943), (char) (CharKeyD.getKey() ^ 0xbe0c7053))).getMethod(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13da46), (char) (CharKeyB.seededValue() ^ 0xdcbc89dd)));
            Object[] seedArgs = new Object[0];
            Object seedValue;
            try {
                seedValue = seedMethod.invoke(null, seedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
          stepSeed = (Integer) seedValue;
                  Method modulusMethod = Class.forName(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13da2f), (char) (XorShiftRandom.nextInt() ^ 0x2681e789))).getMethod(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13da95), (char) (XorShiftRandom.nextInt() ^ 0x2681e783)));
            Object[] modulusArgs = new Object[0];
            Object modulusValue;
            try {
                modulusValue = modulusMethod.invoke(null, modulusArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
          // stepModulus now comes from a reflective call; a zero result makes the next modulo
          // throw ArithmeticException.
          stepModulus = (Integer) modulusValue;
                  int nextStep = stepSeed;
                  Method offsetMethod = Class.forName(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e775), (char) (RandomSource.nextInt() ^ 0xf13da03))).getMethod(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89f1), (char) (RandomSource.nextInt() ^ 0xf13da0e)));
            Object[] offsetArgs = new Object[0];
            Object offsetValue;
            try {
                offsetValue = offsetMethod.invoke(null, offsetArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
                  // nextStep and stepSeed hold the same value here, so the product is (stepSeed +
                  // offset) * stepSeed.
                  if ((nextStep + ((Integer) offsetValue).intValue()) * stepSeed % stepModulus != stepRemainder) {
                      // Set to 90 before stepRemainder is refreshed, so later runs start from a
                      // different seed.
                      stepSeed = 90;
                      Method remainderMethod = Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc8972), (char) (XorShiftRandom.nextInt() ^ 0x2681e788))).getMethod(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e7d6), (char) (0xf13da0e ^ RandomSource.nextInt())));
            Object[] remainderArgs = new Object[0];
            Object remainderValue;
            try {
                remainderValue = remainderMethod.invoke(null, remainderArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
          stepRemainder = (Integer) remainderValue;
                  }
              }

                  AsyncJob<T> owner;
                  try {
                    // Passed as the single argument of the handler lookup below.
                    owner = AsyncJob.this;
                  } catch (Exception e) {
                    throw e;
                  }
                  // Fetches the job's main-thread handler through reflection.
                  Method handlerMethod = Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89bd), (char) (0xdcbc89dd ^ CharKeyB.seededValue()))).getMethod(StringDecoder.decodeShortString("", (char) (CharKeyD.getKey() ^ 0xbe0c705f), (char) (CharKeyB.seededValue() ^ 0xdcbc89df)), Class.forName(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13da59), (char) (CharKeyD.getKey() ^ 0xbe0c7056))));
            Object[] handlerArgs = {owner};
            Object handlerValue;
            try {
                try {
                    handlerValue = handlerMethod.invoke(null, handlerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                throw e;
            }
          // The cast requires the invoked method to return an android.os.Handler; anything else
          // throws ClassCastException.
          Handler handler = (Handler) handlerValue;

                  try {
                    // Posting only queues the delivery on the handler's looper; the worker's run
                    // returns without waiting for it.
                    handler.post(new Runnable() {
                      public static int postModulus = 2;
                      public static int postRemainder;
                      public static int postOffset = 1;
                      public static int postSeed = 73;

                      public static int postUnit() {
                        return 1;
                      }

                      @Override
                      public void run() {
                        try {
                          int seedValue = postSeed;
                          // On the first post, (1 + 73) * 73 % 2 = 5402 % 2 = 0, equal to
                          // postRemainder's initial 0, so the block is skipped.
                          if ((postOffset + seedValue) * seedValue % postModulus != postRemainder) {
                              postSeed = 63;
                              Method remainderMethod = Class.forName(StringDecoder.decodeString("", (char) (CharKeyD.getKey() ^ 0xbe0c70e2), (char) (CharKeyB.seededValue() ^ 0xdcbc8936), (char) (XorShiftRandom.nextInt() ^ 0x2681e78b))).getMethod(StringDecoder.decodeString("", (char) (CharKeyD.getKey() ^ 0xbe0c7056), (char) (CharKeyB.seededValue() ^ 0xdcbc895a), (char) (RandomSource.nextInt() ^ 0xf13da02)));
            Object[] remainderArgs = new Object[0];
            Object remainderValue;
            try {
                remainderValue = remainderMethod.invoke(null, remainderArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
          postRemainder = (Integer) remainderValue;
                          }
                          AsyncJob<T> target;
                          Object value;
                          try {
                            target = AsyncJob.this;
                            // result is the value captured from the worker's compute call, read
                            // here on the main thread after the post.
                            value = result;
                          } catch (Exception e) {
                            throw e;
                          }
                          // Hands the computed value to the job's delivery method through reflection.
              Method deliverMethod = Class.forName(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13daf7), (char) (XorShiftRandom.nextInt() ^ 0x2681e789))).getMethod(StringDecoder.decodeString("", (char) (CharKeyD.getKey() ^ 0xbe0c703a), (char) (CharKeyB.seededValue() ^ 0xdcbc89d2), (char) (0xf13da02 ^ RandomSource.nextInt())), Class.forName(StringDecoder.decodeString("", (char) (CharKeyD.getKey() ^ 0xbe0c702f), (char) (CharKeyD.getKey() ^ 0xbe0c70bf), (char) (RandomSource.nextInt() ^ 0xf13da01))));
            Object[] deliverArgs = {value};
            try {
                try {
                    // Invoked on the job with the value as its single argument; an exception from
                    // it propagates on the main thread.
                    deliverMethod.invoke(target, deliverArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                throw e;
            }
                        } catch (Throwable t) {
                          // Rethrown so failures inside the posted task surface on the main thread
                          // instead of being swallowed.
                          throw sneakyThrow(t);
                        }
                      }
                    });
                  } catch (Exception e) {
                    throw e;
                  }
                  } catch (Throwable t) {
                    // Escapes run on the worker thread, where the executor's handling of uncaught
                    // exceptions applies and nothing is delivered.
                    throw sneakyThrow(t);
                  }
              }

          });
      } catch (Exception e) {
          throw e;
      }
      // Runs on the calling thread right after submission, possibly while the worker is still
      // executing, so it reads whatever count holds at that moment.
      int lastSeed = count;
      Method finalMethod = Class.forName(StringDecoder.decodeString("", (char) (CharKeyD.getKey() ^ 0xbe0c700b), (char) (CharKeyB.seededValue() ^ 0xdcbc899d), (char) (0xf13da03 ^ RandomSource.nextInt()))).getMethod(StringDecoder.decodeString("", (char) (RandomSource.nextInt() ^ 0xf13daa5), (char) (CharKeyB.seededValue() ^ 0xdcbc8947), (char) (CharKeyB.seededValue() ^ 0xdcbc89db)));
            Object[] finalArgs = new Object[0];
            Object finalValue;
            try {
                finalValue = finalMethod.invoke(null, finalArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
      // With count at 88, 88 * (v + 88) is even for every v, so with modulus 2 the block is
      // skipped while count stays even.
      if (lastSeed * (((Integer) finalValue).intValue() + lastSeed) % modulus != 0) {
          // count is set to 12 before cycleA is refreshed from a reflective call.
          count = 12;
          Method cycleMethod = Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyD.getKey() ^ 0xbe0c70fe), (char) (CharKeyD.getKey() ^ 0xbe0c7053))).getMethod(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89c1), (char) (CharKeyD.getKey() ^ 0xbe0c7056)));
            Object[] cycleArgs = new Object[0];
            Object cycleValue;
            try {
                cycleValue = cycleMethod.invoke(null, cycleArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
          cycleA = (Integer) cycleValue;
      }
    } catch (Throwable t) {
      // Lets reflection's checked exceptions leave execute without a throws clause.
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    // Erasure makes this cast unchecked, so the original throwable is thrown unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(t) so every path ends
    // in a throw, and the method never returns normally.
    throw (E) thrown;
  }
}
