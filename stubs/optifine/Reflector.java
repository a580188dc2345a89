// Stand-in for OptiFine's Reflector: only the members this tree uses (field access through ReflectorField).
package optifine;

import java.lang.reflect.Field;

public class Reflector {
	public static Object getFieldValue(Object target, ReflectorField reflectorField) {
		Field field = reflectorField.getTargetField();
		if (field == null)
			return null;
		try {
			return field.get(target);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static boolean setFieldValue(Object target, ReflectorField reflectorField, Object value) {
		Field field = reflectorField.getTargetField();
		if (field == null)
			return false;
		try {
			field.set(target, value);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** True when both lists name the same types in the same order. */
	public static boolean matchesTypes(Class[] types, Class[] otherTypes) {
		if (types.length != otherTypes.length)
			return false;
		for (int i = 0; i < types.length; i++)
			if (types[i] != otherTypes[i])
				return false;
		return true;
	}
}
