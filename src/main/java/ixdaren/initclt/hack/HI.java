/*
 * Runtime-retained annotation giving a module's name, description, category and bind key, which
 * defaults to 0.
 */
package ixdaren.initclt.hack;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HI {
    int defaultKey() default 0;

    String name();

    String description();

    Category category();
}
