/*
 * Returns the field given at construction, unchanged, as the located field.
 */
package optifine;

import java.lang.reflect.Field;

public class FieldLocatorFixed implements IFieldLocator {
	private Field field = null;

	public FieldLocatorFixed(Field field) {
		this.field = field;
	}

	@Override
	public Field getField() {
		return this.field;
	}
}
