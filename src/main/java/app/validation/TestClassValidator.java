package app.validation;

import java.util.List;

import model.AnnotatedTestClass;

public interface TestClassValidator {
    /**
     * Returns every problem found. An empty list means the class is valid.
     */
    List<Exception> validateTestClass(AnnotatedTestClass testClass);
}
