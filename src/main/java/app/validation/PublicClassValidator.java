/*
 * Rejects test classes that are not public with a single exception naming the class, and returns
 * the shared empty list otherwise.
 */
package app.validation;

import java.util.Collections;
import java.util.List;

import org.junit.runners.model.TestClass;

public class PublicClassValidator implements TestClassValidator {
    public static final List<Exception> NO_ERRORS = Collections.emptyList();

    @Override
    public List<Exception> validateTestClass(TestClass testClass) {
        if (testClass.isPublic()) {
            return NO_ERRORS;
        } else {
            return Collections.singletonList(new Exception("The class " + testClass.getName() + " is not public."));
        }
    }
}
