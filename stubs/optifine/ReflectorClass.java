// Stand-in for OptiFine's ReflectorClass: a class looked up by name once, null when it is not there.
package optifine;

public class ReflectorClass {
	private final String targetClassName;
	private boolean checked = false;
	private Class targetClass = null;

	public ReflectorClass(String targetClassName) {
		this.targetClassName = targetClassName;
	}

	public Class getTargetClass() {
		if (!checked) {
			checked = true;
			try {
				targetClass = Class.forName(targetClassName);
			} catch (ClassNotFoundException e) {
				Config.log("Class not found: " + targetClassName);
			}
		}
		return targetClass;
	}
}
