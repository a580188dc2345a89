package ixdaren.initclt.command.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CommandInfo {

	String syntax();
	String name();
	String description();
	String[] aliases();
}
