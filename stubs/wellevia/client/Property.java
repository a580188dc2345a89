// Stand-in for the shaders mod's Property: a setting with a few values, shown through their user texts.
// Only the members this tree uses: the names and stored values (for saving) are not kept.
package wellevia.client;

public class Property {
	private final String[] userValues;
	private int value;

	public Property(String propertyName, String[] propertyValues, String userName, String[] userValues, int defaultValue) {
		this.userValues = userValues;
		this.value = defaultValue;
	}

	public int getValue() {
		return value;
	}

	public String getUserValue() {
		return userValues[value];
	}
}
