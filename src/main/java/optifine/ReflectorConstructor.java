/*
 * Finds and caches a declared constructor of the class resolved by a ReflectorClass, picking the
 * one whose parameter types Reflector.matchesTypes accepts. Java's constructor calls
 * getTargetConstructor, so the lookup happens as soon as the object is built. The checked flag
 * limits the lookup to one attempt, and later calls reuse the stored result. deactivate marks the
 * object as checked and clears the constructor, so no new lookup happens after it. When no match
 * is found, a debug line built from decodedStrings names the class and the parameter types.
 */
package optifine;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ReflectorConstructor {
   private Constructor targetConstructor;
   private ReflectorClass reflectorClass = null;
   private static String[] decodedStrings;
   private Class[] parameterTypes = null;
   private static int[] constants;
   /**
    * The lookup in getTargetConstructor runs only while this flag is false.
    */
   private boolean checked = ReflectorConstructor.constants[0] != 0;

   static {
      initConstants();
      initStrings();
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   public void deactivate() {
      // Sets checked to true (constants[1] is 1), so getTargetConstructor returns the cleared null
      // without searching again.
      this.checked = constants[1] != 0;
      this.targetConstructor = null;
   }

   public boolean exists() {
      int result;
      // Once checked, only the cached field is tested. Otherwise getTargetConstructor is called,
      // which runs the lookup first.
      if (isNonZero(this.checked ? 1 : 0)) {
         if (isNotNull(this.targetConstructor)) {
            result = constants[1];
            "".length();
            if ((33 + 90 - 24 + 87 ^ 55 + 175 - 93 + 53) <= 0) {
               return ((5 + 130 - 97 + 108 ^ 116 + 74 - 81 + 26) & (0x17 ^ 0x7c ^ (0x46 ^ 0x38) ^ -" ".length())
                  & 1) != 0;
            }
         } else {
            result = constants[0];
            "".length();
            if ((144 + 36 - 36 + 11 ^ 91 + 135 - 130 + 63) <= "  ".length()) {
               return ((0xa0 ^ 0x91 ^ (0x86 ^ 0x8a)) & (0x8b ^ 0xbe ^ (0x73 ^ 0x7b) ^ -" ".length()) & 1) != 0;
            }
         }
      } else if (isNotNull(this.getTargetConstructor())) {
         result = constants[1];
         "".length();
         if ((0x40 ^ 0x14 ^ (0xd7 ^ 0x86)) <= 0) {
            return ((0x30 ^ 0x5d ^ (0x39 ^ 0x78)) & (0x2d ^ 0x48 ^ (0x4d ^ 4) ^ -" ".length()) & 1) != 0;
         }
      } else {
         result = constants[0];
      }

      // Only the low bit of result decides the answer.
      return (result & 1) != 0;
   }

   public Constructor getTargetConstructor() {
      if (isNonZero(this.checked ? 1 : 0)) {
         return this.targetConstructor;
      } else {
         // The flag is set before the lookup, so a null target class or a thrown error is not
         // retried on later calls.
         this.checked = constants[1] != 0;
         Class targetClass = this.reflectorClass.getTargetClass();
         if (isNull(targetClass)) {
            return null;
         } else {
            try {
               // If more than one declared constructor matches, the first one in
               // getDeclaredConstructors order wins, and Java leaves that order unspecified.
               this.targetConstructor = findConstructor(targetClass, this.parameterTypes);
               if (isNull(this.targetConstructor)) {
                  // The message is prefix, class name, separator, then the parameter type list.
                  Config.dbg(
                     String.valueOf(new StringBuilder(decodedStrings[constants[0]])
                        .append(targetClass.getName())
                        .append(decodedStrings[constants[1]])
                        .append(Config.arrayToString(this.parameterTypes)))
                  );
               }

               if (isNotNull(this.targetConstructor)) {
                  // Passing true lets non-public constructors be invoked.
                  this.targetConstructor.setAccessible(constants[1] != 0);
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

            return this.targetConstructor;
         }
      }
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static void initStrings() {
      // Two slots: the debug prefix and the separator used in getTargetConstructor.
      decodedStrings = new String[constants[2]];
      decodedStrings[constants[0]] = decryptBlowfish("", "IndjN");
      decodedStrings[constants[1]] = decryptBlowfish("", "");
   }

   private static Constructor findConstructor(Class targetClass, Class[] parameterTypes) {
      Constructor[] constructors = targetClass.getDeclaredConstructors();
      int index = constants[0];
      "".length();
      if ("  ".length() == 0) {
         return null;
      } else {
         while(!isGreaterOrEqual(index, constructors.length)) {
            Constructor constructor = constructors[index];
            Class[] constructorParameterTypes = constructor.getParameterTypes();
            if (isNonZero(Reflector.matchesTypes(parameterTypes, constructorParameterTypes) ? 1 : 0)) {
               return constructor;
            }

            ++index;
         }

         return null;
      }
   }

   /**
    * The constructor runs the lookup right away, so a missing class or constructor shows up when
    * the object is created.
    */
   public ReflectorConstructor(ReflectorClass reflectorClass, Class[] parameterTypes) {
      this.targetConstructor = null;
      this.reflectorClass = reflectorClass;
      this.parameterTypes = parameterTypes;
      this.getTargetConstructor();
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static void initConstants() {
      constants = new int[3];
      constants[0] = (139 + 163 - 288 + 156 ^ 38 + 120 - 26 + 2)
         & (78 + 50 - 125 + 180 ^ 103 + 99 - 50 + 3 ^ -" ".length());
      constants[1] = " ".length();
      constants[2] = "  ".length();
   }

   // Decrypts Base64 text with Blowfish, keyed by the digest of the given key
   private static String decryptBlowfish(String encrypted, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish"
         );
         Cipher cipher = Cipher.getInstance("Blowfish");
         // Mode 2 (constants[2]) is Cipher.DECRYPT_MODE.
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
