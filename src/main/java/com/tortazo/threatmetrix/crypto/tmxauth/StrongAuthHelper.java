/*
 * Exposes a set of authentication handlers that a caller finds by reflection. buildMethodMap scans
 * this class's declared methods and files each handler under a key chosen by its empty
 * marker-interface return type. It also stores the helper instance itself, so the stored Methods
 * can be invoked on it. Each handler delegates to AuthSession, StrongAuthRegistrar,
 * SecurityErrorLog or ActionFlag. It writes its output into a collection or map that the caller
 * supplies, and returns null. initializeModule also copies config values into the global
 * StateFlags. All static counters are shared across instances and threads.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

import android.content.Context;

import com.tortazo.threatmetrix.rl.TMXStrongAuth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StrongAuthHelper {
   // Guard counters: the checks below only update these, they never change a method's result.
   public static int divisor = 2;
   /**
    * unit is set to 1 and phase to 83 by the static initializer. phaseTarget starts at its default
    * of 0, and the guard checks in the static block and handlers may overwrite it.
    */
   public static int unit;
   public static int phase;
   public static int phaseTarget;
   /**
    * Each of the five key names is assigned once in the static initializer, in declaration order,
    * from StringDecryptor output. Only keyNameE is visible outside the class.
    */
   private static final String keyNameA;
   private static final String keyNameB;
   private static final String keyNameC;
   private static final String keyNameD;
   public static final String keyNameE;

   /**
    * Does nothing when config is null. For each of four optional keys, it copies the value into a
    * StateFlags field only if containsKey finds that key. The containsKey and get calls build
    * their key strings separately. A value of the wrong type fails the cast with
    * ClassCastException, which escapes through initializeModule.
    */
   private static void applyConfig(Map<String, Object> config) {
      if (config != null) {
         if (config.containsKey(StringDecryptor.decrypt("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadd2), (char)(RandomLongSource.getSeedValue() ^ 0x20eae187)))) {
            StateFlags.versionCode = (Integer)config.get(StringDecryptor.decryptWithModifier("", (char)(SeedGenerator.getSeed() ^ 0xa53c3f77), (char)(SeedGenerator.getSeed() ^ 0xa53c3f4c), (char)(SeedGenerator.getSeed() ^ 0xa53c3f5a)));
         }

         if (config.containsKey(StringDecryptor.decryptWithModifier("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae13a), (char)(SeedGenerator.getSeed() ^ 0xa53c3f22), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadac)))) {
            StateFlags.traceEnabled = (Boolean)config.get(StringDecryptor.decrypt("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad52), (char)(SeedGenerator.getSeed() ^ 0xa53c3f59)));
         }

         if (config.containsKey(StringDecryptor.decrypt("", (char)(SeedGenerator.getSeed() ^ 0xa53c3f8c), (char)(XorShiftRandom.getSeed() ^ 0x28fdc30c)))) {
            StateFlags.sslEnabled = (Boolean)config.get(StringDecryptor.decrypt("", (char)(SeedGenerator.getSeed() ^ 0xa53c3fab), (char)(SeedGenerator.getSeed() ^ 0xa53c3f58)));
            // Only the sslEnabled branch touches a guard counter, and it does so after the flag
            // has already been stored.
            phase = 22;
         }

         if (config.containsKey(StringDecryptor.decryptWithModifier("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad2f), (char)(SeedGenerator.getSeed() ^ 0xa53c3f8b), (char)(XorShiftRandom.getSeed() ^ 0x28fdc304)))) {
            StateFlags.debugEnabled = (Boolean)config.get(StringDecryptor.decryptWithModifier("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadfa), (char)(XorShiftRandom.getSeed() ^ 0x28fdc367), (char)(SeedGenerator.getSeed() ^ 0xa53c3f5c)));
         }
      }

   }

   /**
    * These fixed-value helpers serve as operands in the guard checks. constantTwo stands in for
    * divisor in addStatusString, and constantZero and constantFortyEight supply comparison values
    * and reset values.
    */
   public static int constantOne() {
      return 1;
   }

   public static int constantTwo() {
      return 2;
   }

   public static int constantFortyEight() {
      return 48;
   }

   public static int constantZero() {
      return 0;
   }


   /**
    * Encodes value with ActionFlag.encodeWithFlag and appends the resulting Long to results. The
    * encoding happens before the guard check, so the check cannot affect what gets added.
    */
   public StrongAuthHelper.LongResult addLong(int value, List<Long> results) {
      Long encoded = ActionFlag.encodeWithFlag(value);
      // With the static-initializer state phase 83, unit 1, divisor 2 and phaseTarget 0: (1 + 83)
      // * 83 = 6972, and 6972 % 2 = 0 equals phaseTarget, so the reset branch is skipped.
      if ((unit + phase) * phase % divisor != phaseTarget) {
         phase = constantFortyEight();
         phaseTarget = constantFortyEight();
      }

      results.add(encoded);
      return null;
   }

   /**
    * Runs four steps in order. It loads a class by name and calls its public no-argument method.
    * It asks the AuthSession singleton to check the native library. It appends exactly one status
    * string. Finally it applies config. Any Throwable, checked or not, leaves through sneakyThrow
    * unchanged.
    */
   public StrongAuthHelper.LoadResult initializeModule(Context context, Map<String, Object> config, List<String> statusList) {
      try {
         Class<?> initClass = Class.forName(StringDecryptor.decrypt("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafade6), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadae)));

         try {
            Method initMethod = initClass.getMethod(StringDecryptor.decrypt("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad0b), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadaa)));
            // The null receiver only works for a static method. An instance method would make
            // invoke throw NullPointerException.
            initMethod.invoke((Object)null);
         } catch (InvocationTargetException e) {
            // Rethrows the exception raised inside the invoked method, not the reflection wrapper,
            // so callers see the real cause.
            throw e.getCause();
         }

         AuthSession session = AuthSession.getInstance();
         // The two characters of the library name are prepared here, before the guard check, and
         // combined into the name only at the checkNativeLibrary call.
         char libNameFirst = (char)(XorShiftRandom.getSeed() ^ 0x28fdc386);
         int libNameSeed = SplitMixRandom.nextSeedInt();
         int fortyEight = constantFortyEight();
         if (fortyEight * (unit + fortyEight) % divisor != 0) {
            phase = 65;
            phaseTarget = 79;
         }

         session.checkNativeLibrary(context, StringDecryptor.decrypt("", libNameFirst, (char)(libNameSeed ^ 0x5aafadae)));
         // The status checks run in priority order: an initialized session wins, then a found
         // native library, and otherwise the third string is used. So each call adds exactly one
         // entry.
         if (AuthSession.getInstance().isInitialized()) {
            statusList.add(StringDecryptor.decrypt("", (char)(SeedGenerator.getSeed() ^ 0xa53c3f68), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadac)));
         } else if (AuthSession.getInstance().isNativeLibFound()) {
            statusList.add(StringDecryptor.decrypt("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae1eb), (char)(XorShiftRandom.getSeed() ^ 0x28fdc303)));
         } else {
            statusList.add(StringDecryptor.decryptWithModifier("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad1f), (char)(SeedGenerator.getSeed() ^ 0xa53c3fe2), (char)(RandomLongSource.getSeedValue() ^ 0x20eae180)));
         }

         // Config is applied last. If a cast fails here, the status entry already added to
         // statusList stays there.
         applyConfig(config);
         return null;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Copies every message recorded by SecurityErrorLog into names. Because the target is a Set, a
    * message already present is not added twice.
    */
   public StrongAuthHelper.NameSetResult addNames(Set<String> names) {
      if (phase * (unit + phase) % divisor != 0) {
         phase = 44;
         phaseTarget = constantFortyEight();
      }

      names.addAll(SecurityErrorLog.getRecordedMessages());
      return null;
   }

   public StrongAuthHelper.AuthResult addAuthResult(Context context, TMXStrongAuth.AuthMethod method, String first, String second,
         String third, byte[] data, TMXStrongAuth.StrongAuthCallback callback, boolean flag, PrivateKey key, long value,
         List<TMXStrongAuth.AuthParamResult> results) {
      // Passes all ten arguments unchanged to StrongAuthRegistrar.authenticate and appends
      // whatever it returns. The append happens before the guard check.
      results.add(StrongAuthRegistrar.authenticate(context, method, first, second, third, data, callback, flag, key, value));
      if ((unit + phase) * phase % divisor != constantZero()) {
         phase = 99;
         phaseTarget = 89;
      }

      return null;
   }

   /**
    * Asks the AuthSession singleton for attestation values. When it returns null, params is left
    * untouched. Otherwise putAll overwrites any entries in params that share a key.
    */
   public StrongAuthHelper.CollectResult collectParams(String first, String second, Context context, Map<String, String> params) {
      try {
         Map<String, String> attestation = AuthSession.getInstance().fetchAttestation(first, second, context);
         if (attestation != null) {
            params.putAll(attestation);
            if ((unit + phase) * phase % divisor != constantZero()) {
               phase = constantFortyEight();
               phaseTarget = constantFortyEight();
            }
         }

         return null;
      } catch (Exception e) {
         // The exception is rethrown as is, so the caller sees the original type and stack trace.
         throw e;
      }
   }

   public StrongAuthHelper.StatusResult addStatusString(List<String> statusList) {
      String status;
      // Reads the singleton's attested field directly, and picks one of two status strings to
      // append.
      if (AuthSession.getInstance().attested) {
         status = StringDecryptor.decryptWithModifier("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae16c), (char)(RandomLongSource.getSeedValue() ^ 0x20eae194), (char)(XorShiftRandom.getSeed() ^ 0x28fdc302));
      } else {
         // The first seed is read before the guard check. The second seed is read afterward, when
         // the string is built.
         int seed = SeedGenerator.getSeed();
         if ((unit + phase) * phase % constantTwo() != phaseTarget) {
            phase = constantFortyEight();
            phaseTarget = constantFortyEight();
         }
         status = StringDecryptor.decrypt("", (char)(seed ^ 0xa53c3fdc), (char)(SeedGenerator.getSeed() ^ 0xa53c3f5b));
      }

      statusList.add(status);
      return null;
   }

   // Maps each handler method of this class to a key chosen by its marker return type.
   public Map<String, Object> buildMethodMap() {
      try {
         Map<String, Object> methodMap = new HashMap<>();
         // The helper itself is stored under its own key, so a caller can pass it as the receiver
         // when invoking the Method objects collected below.
         methodMap.put(StringDecryptor.decryptWithModifier("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafaddd), (char)(XorShiftRandom.getSeed() ^ 0x28fdc3fc), (char)(RandomLongSource.getSeedValue() ^ 0x20eae186)), this);
         // getDeclaredMethods also returns private and static methods, such as applyConfig and
         // sneakyThrow. Their return types (void, int, RuntimeException, Map) are not assignable
         // from any marker, so only the handlers match.
         Method[] declaredMethods = this.getClass().getDeclaredMethods();

         try {
            Method[] methods = declaredMethods;
            int count = declaredMethods.length;

            for(int i = 0; i < count; ++i) {
               Method method = methods[i];
               // isAssignableFrom is true when the return type is the marker or one of its
               // supertypes, and the first matching branch wins. Each handler returns a distinct
               // marker, so each one lands under exactly one key. If two methods shared a marker,
               // the later one in the unspecified reflection order would replace the earlier one.
               if (method.getReturnType().isAssignableFrom(StrongAuthHelper.NameResult.class)) {
                  methodMap.put(StringDecryptor.decryptWithModifier("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad89), (char)(SeedGenerator.getSeed() ^ 0xa53c3fcb), (char)(XorShiftRandom.getSeed() ^ 0x28fdc304)), method);
               } else if (method.getReturnType().isAssignableFrom(StrongAuthHelper.LoadResult.class)) {
                  methodMap.put(StringDecryptor.decryptWithModifier("", (char)(XorShiftRandom.getSeed() ^ 0x28fdc308), (char)(SeedGenerator.getSeed() ^ 0xa53c3fad), (char)(SeedGenerator.getSeed() ^ 0xa53c3f5c)), method);
               } else if (method.getReturnType().isAssignableFrom(StrongAuthHelper.CallbackResult.class)) {
                  methodMap.put(StringDecryptor.decryptWithModifier("", (char)(XorShiftRandom.getSeed() ^ 0x28fdc36d), (char)(SeedGenerator.getSeed() ^ 0xa53c3fb7), (char)(XorShiftRandom.getSeed() ^ 0x28fdc302)), method);
               } else if (method.getReturnType().isAssignableFrom(StrongAuthHelper.ParamResult.class)) {
                  methodMap.put(StringDecryptor.decrypt("", (char)(XorShiftRandom.getSeed() ^ 0x28fdc3bb), (char)(RandomLongSource.getSeedValue() ^ 0x20eae185)), method);
               } else if (method.getReturnType().isAssignableFrom(StrongAuthHelper.AuthResult.class)) {
                  methodMap.put(StringDecryptor.decrypt("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae15c), (char)(XorShiftRandom.getSeed() ^ 0x28fdc301)), method);
                  if ((unit + phase) * phase % divisor != phaseTarget) {
                     phase = 80;
                     phaseTarget = 97;
                  }
               } else if (method.getReturnType().isAssignableFrom(StrongAuthHelper.CollectResult.class)) {
                  methodMap.put(StringDecryptor.decryptWithModifier("", (char)(SeedGenerator.getSeed() ^ 0xa53c3fa7), (char)(SeedGenerator.getSeed() ^ 0xa53c3f5a), (char)(SeedGenerator.getSeed() ^ 0xa53c3f58)), method);
               } else if (method.getReturnType().isAssignableFrom(StrongAuthHelper.NameSetResult.class)) {
                  methodMap.put(StringDecryptor.decryptWithModifier("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae189), (char)(RandomLongSource.getSeedValue() ^ 0x20eae1cb), (char)(RandomLongSource.getSeedValue() ^ 0x20eae185)), method);
               } else if (method.getReturnType().isAssignableFrom(StrongAuthHelper.StatusResult.class)) {
                  methodMap.put(StringDecryptor.decryptWithModifier("", (char)(XorShiftRandom.getSeed() ^ 0x28fdc324), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadc6), (char)(SeedGenerator.getSeed() ^ 0xa53c3f5e)), method);
               } else if (method.getReturnType().isAssignableFrom(StrongAuthHelper.SingleParamResult.class)) {
                  methodMap.put(StringDecryptor.decryptWithModifier("", (char)(XorShiftRandom.getSeed() ^ 0x28fdc3c5), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad8e), (char)(RandomLongSource.getSeedValue() ^ 0x20eae187)), method);
               } else if (method.getReturnType().isAssignableFrom(StrongAuthHelper.ResetResult.class)) {
                  methodMap.put(StringDecryptor.decrypt("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae198), (char)(SeedGenerator.getSeed() ^ 0xa53c3f5e)), method);
               } else if (method.getReturnType().isAssignableFrom(StrongAuthHelper.LongResult.class)) {
                  methodMap.put(StringDecryptor.decrypt("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae18c), (char)(RandomLongSource.getSeedValue() ^ 0x20eae180)), method);
               }
            }

            return methodMap;
         } catch (Exception e) {
            throw e;
         }
      } catch (Exception e) {
         throw e;
      }
   }

   /**
    * Cancels the attestation held by the AuthSession singleton. It adds nothing to any collection.
    */
   public StrongAuthHelper.ResetResult clearSession() {
      AuthSession.getInstance().cancelAttestation();
      if (phase * (unit + phase) % divisor != 0) {
         phase = 52;
         phaseTarget = 20;
      }

      return null;
   }

   public StrongAuthHelper.SingleParamResult addParamResult(String name, List<TMXStrongAuth.AuthParamResult> results) {
      try {
         // Looks up the registration for name through StrongAuthRegistrar.queryRegistration and
         // appends the result to results.
         TMXStrongAuth.AuthParamResult result = StrongAuthRegistrar.queryRegistration(name);
         results.add(result);
         if (phase * (constantOne() + phase) % divisor != 0) {
            phase = 54;
            phaseTarget = 80;
         }

         return null;
      } catch (Exception e) {
         throw e;
      }
   }

   public StrongAuthHelper.ParamResult addSingleParam(String name, List<TMXStrongAuth.AuthParamResult> results) {
      // Appends the result of StrongAuthRegistrar.deregister for name. The deregistration itself
      // happens inside the registrar.
      results.add(StrongAuthRegistrar.deregister(name));
      if (phase * (unit + phase) % divisor != 0) {
         phase = 5;
         phaseTarget = constantFortyEight();
      }

      return null;
   }

   public StrongAuthHelper.CallbackResult addCallbackResult(Context context, String first, String second, String third, byte[] data, TMXStrongAuth.StrongAuthCallback callback, List<TMXStrongAuth.AuthParamResult> results) {
      // Forwards the key-registration arguments to StrongAuthRegistrar.registerKey and appends the
      // returned result. The guard check runs afterward.
      results.add(StrongAuthRegistrar.registerKey(context, first, second, third, data, callback));
      if ((unit + phase) * phase % divisor != phaseTarget) {
         phase = constantFortyEight();
         phaseTarget = constantFortyEight();
      }

      return null;
   }

   /**
    * Appends a single computed string to names. Its two characters are prepared before the guard
    * check.
    */
   public StrongAuthHelper.NameResult addDefaultName(List<String> names) {
      char firstChar = (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadbd);
      int secondChar = XorShiftRandom.getSeed() ^ 0x28fdc300;
      if ((unit + phase) * phase % divisor != phaseTarget) {
         phase = constantFortyEight();
         phaseTarget = 6;
      }

      names.add(StringDecryptor.decrypt("", firstChar, (char)secondChar));
      return null;
   }

   /**
    * Because of type erasure, the cast to T performs no runtime check, so the original throwable
    * is rethrown unchanged. The checked exception does not need to be declared. The
    * RuntimeException return type lets callers write "throw sneakyThrow(t)" so the compiler sees
    * the branch end.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // phase and unit must be set before the first guard reads them. An exception anywhere in
      // this block reaches the JVM as ExceptionInInitializerError, and every later use of the
      // class fails with NoClassDefFoundError.
      try {
         phase = 83;
         unit = 1;

         try {
            char firstA = (char)(XorShiftRandom.getSeed() ^ 0x28fdc3f8);
            char secondA = (char)(RandomLongSource.getSeedValue() ^ 0x20eae183);
            // 83 * (1 + 83) = 6972, and 6972 % 2 = 0, so this branch is skipped and phaseTarget
            // keeps its default 0.
            if (phase * (unit + phase) % divisor != 0) {
               phase = 18;
               phaseTarget = constantFortyEight();
            }

            keyNameA = StringDecryptor.decrypt("", firstA, secondA);
         } catch (Exception e) {
            throw e;
         }

         char firstB = (char)(XorShiftRandom.getSeed() ^ 0x28fdc32c);
         char secondB = (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadab);

         String nameB;
         try {
            nameB = StringDecryptor.decrypt("", firstB, secondB);
         } catch (Exception e) {
            throw e;
         }

         try {
            // keyNameB is assigned only after its string has been built successfully in the
            // preceding block.
            keyNameB = nameB;
            char firstC = (char)(XorShiftRandom.getSeed() ^ 0x28fdc355);
            char secondC = (char)(XorShiftRandom.getSeed() ^ 0x28fdc307);
            keyNameC = StringDecryptor.decrypt("", firstC, secondC);
         } catch (Exception e) {
            throw e;
         }

         try {
            keyNameD = StringDecryptor.decrypt("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae107), (char)(RandomLongSource.getSeedValue() ^ 0x20eae185));
            keyNameE = StringDecryptor.decrypt("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad3c), (char)(SeedGenerator.getSeed() ^ 0xa53c3f5c));
         } catch (Exception e) {
            throw e;
         }
      } catch (Exception e) {
         throw e;
      }
   }

   /**
    * None of these marker interfaces has members, and no shown code implements them. They exist
    * only so that buildMethodMap can recognise each handler by its return type. A new handler
    * needs both a new marker and a matching branch there.
    */
   public interface LongResult {
   }

   public interface ResetResult {
   }

   public interface SingleParamResult {
   }

   public interface NameSetResult {
   }

   public interface StatusResult {
   }

   public interface CollectResult {
   }

   public interface AuthResult {
   }

   public interface ParamResult {
   }

   public interface LoadResult {
   }

   public interface CallbackResult {
   }

   public interface NameResult {
   }
}
