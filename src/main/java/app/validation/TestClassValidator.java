/*
 * Contract for checks that report all problems in a test class.
 */
package app.validation;

import java.util.List;

import org.junit.runners.model.TestClass;

public interface TestClassValidator {
    List<Exception> validateTestClass(TestClass testClass);
}
