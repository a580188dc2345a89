// Stand-in for OptiFine's PropertiesOrdered: Properties that keep their keys in the order they were put.
package optifine;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

public class PropertiesOrdered extends Properties {
	private final Set<Object> keysOrdered = new LinkedHashSet<>();

	@Override
	public synchronized Object put(Object key, Object value) {
		keysOrdered.add(key);
		return super.put(key, value);
	}

	@Override
	public Set<Object> keySet() {
		return Collections.unmodifiableSet(keysOrdered);
	}

	@Override
	public synchronized Enumeration<Object> keys() {
		return Collections.enumeration(keysOrdered);
	}
}
