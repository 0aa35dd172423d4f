package app.validation;

import java.util.Collections;
import java.util.List;

import org.junit.runners.model.FrameworkField;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.TestClass;

/**
 * Specifies validation logic for an annotation or set of commonly composed annotations. Validators can be added
 * to your annotations using the {@code @ValidatedBy} meta-annotation.
 */
public abstract class AnnotationValidator {
    /**
     * One shared immutable empty list. Callers must not add to it.
     */
    public static final List<Exception> NO_ERRORS = Collections.emptyList();

    /**
     * Validate a class.
     * @param testClazz The class to validate.
     * @return A list if errors.
     */
    public List<Exception> validateAnnotatedClass(TestClass testClazz) {
        // The defaults report no errors, so a subclass overrides only the element kinds it checks.
        return NO_ERRORS;
    }

    /**
     * Validate a field.
     * @param field The field to validate.
     * @return A list if errors.
     */
    public List<Exception> validateAnnotatedField(FrameworkField field) {
        return NO_ERRORS;
    }

    /**
     * Validate a method.
     * @param method The method to validate.
     * @return A list if errors.
     */
    public List<Exception> validateAnnotatedMethod(FrameworkMethod method) {
        return NO_ERRORS;
    }
}
