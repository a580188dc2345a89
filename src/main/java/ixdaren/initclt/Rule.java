package ixdaren.initclt;

/**
 * A scoreboard text replacement: SB shows {@code replace} where the scoreboard says {@code original}.
 */
public class Rule {
	public String original, replace;

	public Rule(String original, String replace) {
		this.original = original;
		this.replace = replace;
	}
}
