// Stand-in for OptiFine's IFieldLocator: finds a field for ReflectorField.
package optifine;

import java.lang.reflect.Field;

public interface IFieldLocator {
	Field getField();
}
