/*
 * Wraps a reflective Field found by an IFieldLocator, which each constructor picks: by name, a
 * fixed Field, or a field type with an optional index. getTargetField asks the locator once, makes
 * any found field accessible and caches it. The checked flag stops the locator from being asked
 * again. Reads and writes go through Reflector, with null as the target for static access or a
 * given object for instance fields.
 */
package optifine;

import java.lang.reflect.Field;

public class ReflectorField {
   private Field targetField;
   private IFieldLocator fieldLocator = null;
   private static int[] constants;
   private boolean checked = ReflectorField.constants[0] != 0;

   static {
      initConstants();
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   public ReflectorField(IFieldLocator fieldLocator) {
      this.targetField = null;
      this.fieldLocator = fieldLocator;
      // The locator is consulted right away, so a missing field is detected when the object is
      // constructed.
      this.getTargetField();
      "".length();
   }

   public void setValue(Object target, Object value) {
      Reflector.setFieldValue(target, this, value);
      "".length();
   }

   public Object getValue() {
      // Passes null as the target object, which is the static-field case.
      return Reflector.getFieldValue(null, this);
   }

   public ReflectorField(ReflectorClass reflectorClass, String name) {
      this(new FieldLocatorName(reflectorClass, name));
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static void initConstants() {
      constants = new int[2];
      constants[0] = (0xf9 ^ 0xb0 ^ (0x55 ^ 0x5c)) & (0x82 ^ 0xac ^ (0x27 ^ 0x49) ^ -" ".length());
      constants[1] = " ".length();
   }

   public Field getTargetField() {
      if (isNonZero(this.checked ? 1 : 0)) {
         return this.targetField;
      } else {
         // The flag is set before the locator is called, so a null result is cached and never
         // looked up again.
         this.checked = constants[1] != 0;
         this.targetField = this.fieldLocator.getField();
         if (isNotNull(this.targetField)) {
            this.targetField.setAccessible(constants[1] != 0);
         }

         return this.targetField;
      }
   }

   public boolean exists() {
      // This resolves the field first if it has not been checked yet.
      return isNotNull(this.getTargetField()) ? constants[1] != 0 : constants[0] != 0;
   }

   public ReflectorField(Field field) {
      this(new FieldLocatorFixed(field));
   }

   public ReflectorField(ReflectorClass reflectorClass, Class fieldType, int index) {
      this(new FieldLocatorType(reflectorClass, fieldType, index));
   }

   public ReflectorField(ReflectorClass reflectorClass, Class fieldType) {
      // Defaults the index to constants[0] and uses the locator that matches by type.
      this(reflectorClass, fieldType, constants[0]);
   }

   public void setValue(Object value) {
      Reflector.setFieldValue(null, this, value);
      "".length();
   }
}
