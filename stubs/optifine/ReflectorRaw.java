// Stand-in for OptiFine's ReflectorRaw: only the members this tree uses (FieldLocatorActionKeyF3).
package optifine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ReflectorRaw {
	/** Among the fields the class declares after the given one, the index-th (from 0) of the given type; null if none. */
	public static Field getFieldAfter(Class cls, Field field, Class fieldType, int index) {
		Field[] fields = cls.getDeclaredFields();
		int found = -1;
		boolean after = false;
		for (Field candidate : fields) {
			if (after && candidate.getType() == fieldType && ++found == index) {
				candidate.setAccessible(true);
				return candidate;
			}
			after |= candidate.equals(field);
		}
		return null;
	}

	/** Those of the fields that have the given type and hold the given value in the object. */
	public static Field[] getFields(Object object, Field[] fields, Class fieldType, Object value) {
		List<Field> list = new ArrayList<>();
		for (Field field : fields) {
			if (field.getType() != fieldType)
				continue;
			try {
				field.setAccessible(true);
				if (Config.equals(field.get(object), value))
					list.add(field);
			} catch (Exception e) {
				// a static or inaccessible field is not one of them
			}
		}
		return list.toArray(new Field[0]);
	}
}
