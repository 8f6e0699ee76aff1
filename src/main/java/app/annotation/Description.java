/*
 * Runtime-retained annotation carrying an optional text value and an encoding name that defaults
 * to binary.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Description {
    String value() default "";

    String encoding() default "binary";
}
