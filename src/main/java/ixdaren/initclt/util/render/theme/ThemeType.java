package ixdaren.initclt.util.render.theme;

public enum ThemeType {
	GENERAL
}
