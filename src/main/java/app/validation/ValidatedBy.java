package app.validation;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention is required because validators are found through getAnnotation at runtime.
 * Inherited only affects annotations placed on classes.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidatedBy {
    /**
     * An implementation of {@link app.validation.AnnotationValidator} that validate the
     * annotation this is applied to.
     */
    Class<? extends AnnotationValidator> value();
}
