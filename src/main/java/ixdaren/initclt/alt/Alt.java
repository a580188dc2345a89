package ixdaren.initclt.alt;

/**
 * An account the game can log in with, known by its name.
 */
public class Alt {
	private final String username;

	public Alt(String username) {
		this.username = username;
	}

	public String getUsername() {
		return this.username;
	}
}
