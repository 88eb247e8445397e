package com.tortazo.threatmetrix.behavior;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ProbeThread extends Thread
{
   public static int modulus = 2;
   public static int threshold;
   public static int counter = 78;
   public static int step = 1;
   private long threadId;
   private Context context;
   private int code;
   private String className;
   private String methodName;
   private String argument;

   public ProbeThread(int code, String className, String methodName)
   {
      this.code = code;
      this.className = className;
      this.methodName = methodName;
      this.argument = "";
   }

   public static int one()
   {
      return 1;
   }

   public static int ninetyEight()
   {
      return 98;
   }

   private void runProbe()
   {
      try
      {
         Throwable failure;
         onFailure:
         {
            InvocationTargetException nestedFailure;
            onNestedFailure:
            {
               onException:
               {
                  // Failures of the reflective calls below are routed to the matching recovery path
                  threadId = Thread.currentThread().getId();
                  int currentCode = code;
                  Method firstStep = Class.forName(StringDecoder.decodeString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c708a),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7020),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7056)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da6a),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89d2)), int.class);
                  Object result;
                  try
                  {
                     try
                     {
                        try
                        {
                           result = firstStep.invoke(null, currentCode);
                        }
                        catch (InvocationTargetException ex)
                        {
                           try
                           {
                              throw ex.getCause();
                           }
                           catch (InvocationTargetException nested)
                           {
                              nestedFailure = nested;
                              break onNestedFailure;
                           }
                        }
                     }
                     catch (Exception ex)
                     {
                        break onException;
                     }
                  }
                  catch (Throwable ex)
                  {
                     failure = ex;
                     break onFailure;
                  }
                  int stepped = (Integer) result;
                  code = stepped;
                  long currentThreadId = threadId;

                  Method secondStep = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7017),
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e789)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7000),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89d8)), int.class, long.class);
                  Object secondResult;
                  try
                  {
                     try
                     {
                        try
                        {
                           secondResult = secondStep.invoke(null, stepped, currentThreadId);
                        }
                        catch (InvocationTargetException ex)
                        {
                           try
                           {
                              throw ex.getCause();
                           }
                           catch (InvocationTargetException nested)
                           {
                              nestedFailure = nested;
                              break onNestedFailure;
                           }
                        }
                     }
                     catch (Exception ex)
                     {
                        break onException;
                     }
                  }
                  catch (Throwable ex)
                  {
                     failure = ex;
                     break onFailure;
                  }
                  code = (Integer) secondResult;

                  Method target = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c70de),
                        (char) (RandomSource.nextInt() ^ 0xf13da04)))
                        .getDeclaredMethod(StringDecoder.decodeString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7017),
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e7c1),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7050)));
                  try
                  {
                     try
                     {
                        try
                        {
                           target.invoke(this);
                        }
                        catch (InvocationTargetException ex)
                        {
                           try
                           {
                              throw ex.getCause();
                           }
                           catch (InvocationTargetException nested)
                           {
                              nestedFailure = nested;
                              break onNestedFailure;
                           }
                        }
                     }
                     catch (Exception ex)
                     {
                        break onException;
                     }
                  }
                  catch (Throwable ex)
                  {
                     failure = ex;
                     break onFailure;
                  }

                  // Set class name and method name back to defaults
                  className = "";
                  methodName = "";

                  int lastCode = code;
                  long lastThreadId = threadId;
                  Method thirdStep = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7021),
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e78b)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c701d),
                        (char) (CharKeyD.getKey() ^ 0xbe0c70ec),
                        (char) (RandomSource.nextInt() ^ 0xf13da03)), int.class, long.class);
                  Object thirdResult;
                  try
                  {
                     thirdResult = thirdStep.invoke(null, lastCode, lastThreadId);
                  }
                  catch (InvocationTargetException ex)
                  {
                     throw ex.getCause();
                  }
                  long finalCode = code = (Integer) thirdResult;
                  Method finish = Class.forName(StringDecoder.decodeString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c70ad),
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e77c),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7055)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e709),
                        (char) (CharKeyD.getKey() ^ 0xbe0c70aa),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7057)), long.class);
                  try
                  {
                     finish.invoke(null, finalCode);
                     return;
                  }
                  catch (InvocationTargetException ex)
                  {
                     throw ex.getCause();
                  }
               }

               // Recovery after an ordinary exception
               int currentCode = code;
               long currentThreadId = threadId;
               Method recoverStep = Class.forName(StringDecoder.decodeShortString("",
                     (char) (RandomSource.nextInt() ^ 0xf13da49), (char) (0xf13da04 ^ RandomSource.nextInt())))
                     .getMethod(StringDecoder.decodeString("",
                     (char) (XorShiftRandom.nextInt() ^ 0x2681e7ea), (char) (XorShiftRandom.nextInt() ^ 0x2681e7c9),
                     (char) (CharKeyB.seededValue() ^ 0xdcbc89d9)), int.class, long.class);
               Object result;
               try
               {
                  result = recoverStep.invoke(null, currentCode, currentThreadId);
               }
               catch (InvocationTargetException ex)
               {
                  throw ex.getCause();
               }
               long finalCode = code = (Integer) result;
               Method finish = Class.forName(StringDecoder.decodeShortString("",
                     (char) (CharKeyB.seededValue() ^ 0xdcbc8941), (char) (XorShiftRandom.nextInt() ^ 0x2681e78b)))
                     .getMethod(StringDecoder.decodeString("",
                     (char) (CharKeyD.getKey() ^ 0xbe0c7063),
                     (char) (CharKeyB.seededValue() ^ 0xdcbc8999),
                     (char) (CharKeyD.getKey() ^ 0xbe0c7052)), long.class);
               try
               {
                  finish.invoke(null, finalCode);
                  return;
               }
               catch (InvocationTargetException ex)
               {
                  throw ex.getCause();
               }
            }

            // Recovery after a nested invocation failure: report its target exception first
            Throwable targetException = nestedFailure.getTargetException();
            Method report = Class.forName(StringDecoder.decodeString("",
                  (char) (CharKeyD.getKey() ^ 0xbe0c704e), (char) (CharKeyB.seededValue() ^ 0xdcbc894e),
                  (char) (CharKeyB.seededValue() ^ 0xdcbc89dd)))
                  .getMethod(StringDecoder.decodeString("",
                  (char) (CharKeyD.getKey() ^ 0xbe0c70ba), (char) (RandomSource.nextInt() ^ 0xf13dabd),
                  (char) (0xdcbc89dd ^ CharKeyB.seededValue())),
                  Class.forName(StringDecoder.decodeShortString("",
                  (char) (CharKeyB.seededValue() ^ 0xdcbc89c1), (char) (RandomSource.nextInt() ^ 0xf13da0f))));
            try
            {
               try
               {
                  report.invoke(null, targetException);
               }
               catch (InvocationTargetException ex)
               {
                  throw ex.getCause();
               }
            }
            catch (Throwable ex)
            {
               failure = ex;
               break onFailure;
            }
            int current = counter;
            if (current * (step + current) % modulus != 0)
            {
               counter = 53;
               threshold = 18;
            }
            int currentCode = code;
            long currentThreadId = threadId;
            Method recoverStep = Class.forName(StringDecoder.decodeString("",
                  (char) (CharKeyB.seededValue() ^ 0xdcbc89af), (char) (RandomSource.nextInt() ^ 0xf13dabf),
                  (char) (CharKeyB.seededValue() ^ 0xdcbc89d8)))
                  .getMethod(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e703),
                  (char) (XorShiftRandom.nextInt() ^ 0x2681e7e1), (char) (XorShiftRandom.nextInt() ^ 0x2681e78b)),
                  int.class, long.class);
            Object result;
            try
            {
               result = recoverStep.invoke(null, currentCode, currentThreadId);
            }
            catch (InvocationTargetException ex)
            {
               throw ex.getCause();
            }
            long finalCode = code = (Integer) result;
            Method finish = Class.forName(StringDecoder.decodeShortString("",
                  (char) (RandomSource.nextInt() ^ 0xf13dae7), (char) (XorShiftRandom.nextInt() ^ 0x2681e782)))
                  .getMethod(StringDecoder.decodeShortString("",
                  (char) (XorShiftRandom.nextInt() ^ 0x2681e7b9), (char) (RandomSource.nextInt() ^ 0xf13da02)),
                  long.class);
            try
            {
               finish.invoke(null, finalCode);
               return;
            }
            catch (InvocationTargetException ex)
            {
               throw ex.getCause();
            }
         }

         // Recovery after any other failure; the failure is rethrown afterwards
         int currentCode = code;
         long currentThreadId = threadId;
         Method recoverStep = Class.forName(StringDecoder.decodeString("",
               (char) (CharKeyB.seededValue() ^ 0xdcbc89f3), (char) (XorShiftRandom.nextInt() ^ 0x2681e743),
               (char) (RandomSource.nextInt() ^ 0xf13da00)))
               .getMethod(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e76c),
               (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)), int.class, long.class);
         Object result;
         try
         {
            result = recoverStep.invoke(null, currentCode, currentThreadId);
         }
         catch (InvocationTargetException ex)
         {
            throw ex.getCause();
         }
         long finalCode = code = (Integer) result;
         Method finish = Class.forName(StringDecoder.decodeShortString("",
               (char) (XorShiftRandom.nextInt() ^ 0x2681e719), (char) (0xf13da04 ^ RandomSource.nextInt())))
               .getMethod(StringDecoder.decodeString("",
               (char) (XorShiftRandom.nextInt() ^ 0x2681e710), (char) (CharKeyB.seededValue() ^ 0xdcbc89fc),
               (char) (RandomSource.nextInt() ^ 0xf13da00)), long.class);
         try
         {
            finish.invoke(null, finalCode);
         }
         catch (InvocationTargetException ex)
         {
            throw ex.getCause();
         }
         throw failure;
      }
      catch (Throwable thrown)
      {
         throw rethrow(thrown);
      }
   }

   private void invokeTarget()
         throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
      try {
         Class<?> cls = Class.forName(className);
         if (context != null) {
            cls.getMethod(methodName, Context.class).invoke(null, context);
         } else if (!argument.isEmpty()) {
            Method m = cls.getMethod(methodName, String.class);
            int current = counter;
            if ((step + current) * current % modulus != threshold) {
               Method vmInstr = Class.forName(StringDecoder.decodeString("",
                     (char) (XorShiftRandom.nextInt() ^ 0x2681e743), (char) (RandomSource.nextInt() ^ 0xf13da41),
                     (char) (CharKeyD.getKey() ^ 0xbe0c7057)))
                     .getMethod(StringDecoder.decodeString("",
                     (char) (CharKeyB.seededValue() ^ 0xdcbc8928), (char) (XorShiftRandom.nextInt() ^ 0x2681e713),
                     (char) (XorShiftRandom.nextInt() ^ 0x2681e788)));
               Object result00;
               try {
                  result00 = vmInstr.invoke(null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               counter = (Integer)result00;
               threshold = 48;
            }
            m.invoke(null, argument);
         } else {
            cls.getMethod(methodName).invoke(null);
            int current = counter;
            if ((step + current) * current % modulus != threshold) {
               Method ehBuntical = Class.forName(StringDecoder.decodeString("",
                     (char) (CharKeyD.getKey() ^ 0xbe0c7054),
                     (char) (RandomSource.nextInt() ^ 0xf13da88), (char) (CharKeyB.seededValue() ^ 0xdcbc89dd)))
                     .getMethod(StringDecoder.decodeShortString("",
                     (char) (XorShiftRandom.nextInt() ^ 0x2681e7d7), (char) (XorShiftRandom.nextInt() ^ 0x2681e783)));
               Object bRuntical;
               try {
                  bRuntical = ehBuntical.invoke(null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               counter = (Integer)bRuntical;
               threshold = 20;
            }
         }
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public static int zero()
   {
      return 0;
   }

   public void setArgument(String argument) {
      try {
         int current = counter;
         if ((step + current) * current % modulus != threshold)
         {
            Method method = Class.forName(StringDecoder.decodeString("",
                  (char) (RandomSource.nextInt() ^ 0xf13da39), (char) (CharKeyB.seededValue() ^ 0xdcbc8902),
                  (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)))
                  .getMethod(StringDecoder.decodeString("",
                  (char) (CharKeyD.getKey() ^ 0xbe0c70b0), (char) (CharKeyB.seededValue() ^ 0xdcbc89e6),
                  (char) (RandomSource.nextInt() ^ 0xf13da00)));
            Object result;
            try {
               result = method.invoke(null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            counter = (Integer) result;
            Method method1 = Class.forName(StringDecoder.decodeString("",
                  (char) (XorShiftRandom.nextInt() ^ 0x2681e7ef), (char) (RandomSource.nextInt() ^ 0xf13da31),
                  (char) (0xf13da00 ^ RandomSource.nextInt())))
                  .getMethod(StringDecoder.decodeShortString("",
                  (char) (XorShiftRandom.nextInt() ^ 0x2681e73a), (char) (RandomSource.nextInt() ^ 0xf13da04)));
            Object result1;
            try {
               result1 = method1.invoke(null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            threshold = (Integer) result1;
            int updated = counter;
            if (updated * (step + updated) % modulus != 0)
            {
               counter = 80;
               threshold = 52;
            }
         }
         this.argument = argument;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void setContext(Context context) {
      try {
         int current = counter;
         if (current * (step + current) % modulus != 0)
         {
            Method method = Class.forName(StringDecoder.decodeString("",
                  (char) (CharKeyB.seededValue() ^ 0xdcbc8997), (char) (CharKeyD.getKey() ^ 0xbe0c702c),
                  (char) (CharKeyD.getKey() ^ 0xbe0c7052)))
                  .getMethod(StringDecoder.decodeShortString("",
                  (char) (RandomSource.nextInt() ^ 0xf13dad2), (char) (CharKeyB.seededValue() ^ 0xdcbc89db)));
            Object result;
            try {
               result = method.invoke(null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            counter = (Integer) result;
            Method method1 = Class.forName(StringDecoder.decodeShortString("",
                  (char) (RandomSource.nextInt() ^ 0xf13dafe), (char) (RandomSource.nextInt() ^ 0xf13da03)))
                  .getMethod(StringDecoder.decodeString("",
                  (char) (RandomSource.nextInt() ^ 0xf13da53), (char) (CharKeyB.seededValue() ^ 0xdcbc89ac),
                  (char) (CharKeyD.getKey() ^ 0xbe0c7057)));
            Object result1;
            try {
               result1 = method1.invoke(null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            step = (Integer) result1;
         }

         int updated = counter;
         if ((step + updated) * updated % modulus != threshold)
         {
            Method method = Class.forName(StringDecoder.decodeString("",
                  (char) (RandomSource.nextInt() ^ 0xf13da1d), (char) (CharKeyB.seededValue() ^ 0xdcbc8917),
                  (char) (CharKeyB.seededValue() ^ 0xdcbc89df)))
                  .getMethod(StringDecoder.decodeShortString("",
                  (char) (RandomSource.nextInt() ^ 0xf13dafd), (char) (CharKeyB.seededValue() ^ 0xdcbc89da)));
            Object result;
            try {
               result = method.invoke(null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            counter = (Integer) result;
            threshold = 98;
         }
         this.context = context;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void run() {
      try
      {
         Method invokeTargetMethod = Class.forName(StringDecoder.decodeShortString("",
               (char) (XorShiftRandom.nextInt() ^ 0x2681e7cc), (char) (XorShiftRandom.nextInt() ^ 0x2681e78c)))
               .getDeclaredMethod(StringDecoder.decodeShortString("",
               (char) (CharKeyD.getKey() ^ 0xbe0c7068), (char) (CharKeyB.seededValue() ^ 0xdcbc89d2)));
         try {
            invokeTargetMethod.invoke(this);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }

         int cnt = counter;
         Method method = Class.forName(StringDecoder.decodeShortString("",
               (char) (CharKeyD.getKey() ^ 0xbe0c706f), (char) (XorShiftRandom.nextInt() ^ 0x2681e782)))
               .getMethod(StringDecoder.decodeShortString("",
               (char) (CharKeyD.getKey() ^ 0xbe0c7074), (char) (CharKeyB.seededValue() ^ 0xdcbc89d9)));
         Object result;
         try {
            result = method.invoke(null);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         int product = cnt * ((Integer) result + cnt);
         int currentModulus = modulus;
         if (product % currentModulus != 0)
         {
            int updated = counter;
            if ((step + updated) * updated % currentModulus != threshold)
            {
               Method method1 = Class.forName(StringDecoder.decodeShortString("",
                     (char) (RandomSource.nextInt() ^ 0xf13dad0),
                     (char) (CharKeyD.getKey() ^ 0xbe0c7051)))
                     .getMethod(StringDecoder.decodeString("",
                     (char) (RandomSource.nextInt() ^ 0xf13da6d),
                     (char) (CharKeyD.getKey() ^ 0xbe0c7017),
                     (char) (RandomSource.nextInt() ^ 0xf13da01)));
               Object result1;
               try {
                  result1 = method1.invoke(null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               counter = (Integer) result1;
               Method method2 = Class.forName(StringDecoder.decodeShortString("",
                     (char) (CharKeyB.seededValue() ^ 0xdcbc8947), (char) (CharKeyB.seededValue() ^ 0xdcbc89df)))
                     .getMethod(StringDecoder.decodeString("",
                     (char) (RandomSource.nextInt() ^ 0xf13da9e), (char) (RandomSource.nextInt() ^ 0xf13da31),
                     (char) (CharKeyB.seededValue() ^ 0xdcbc89de)));
               Object result2;
               try {
                  result2 = method2.invoke(null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               threshold = (Integer) result2;
            }
            counter = 23;
            threshold = 37;
         }
      }
      catch (Throwable ex)
      {
         throw rethrow(ex);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
