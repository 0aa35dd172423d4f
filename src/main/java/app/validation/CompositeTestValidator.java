package app.validation;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.runners.model.Annotatable;
import org.junit.runners.model.FrameworkField;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.TestClass;

/**
 * A composite validator that runs all test class validators.
 */
public final class CompositeTestValidator implements TestClassValidator {
    /**
     * Validators run in a fixed order: class, then methods, then fields. Errors are listed in that
     * order.
     */
    public static final List<AnnotationElementValidator<?>> VALIDATORS = Arrays.asList(
            new ClassValidator(), new MethodValidator(), new FieldValidator());

    @Override
    public List<Exception> validateTestClass(TestClass testClass) {
        // All errors are collected instead of stopping at the first. An empty list means the class
        // passed.
        List<Exception> exceptions = new ArrayList<Exception>();
        for (AnnotationElementValidator<?> validator : VALIDATORS) {
            exceptions.addAll(validator.validateTestClass(testClass));
        }
        return exceptions;
    }

    /**
     * Validator for annotated elements: classes, fields, or methods.
     * @param <T> The element type.
     */
    public abstract static class AnnotationElementValidator<T extends Annotatable> {
        /**
         * One shared factory, so cached validators are reused across all elements and test
         * classes.
         */
        public static final AnnotationValidatorFactory FACTORY = new AnnotationValidatorFactory();

        /**
         * Gets elements to validate.
         * @param testClass The test class.
         * @return The elements.
         */
        public abstract Iterable<T> getElements(TestClass testClass);

        /**
         * Validates an element.
         * @param element The element.
         * @return A list of exceptions.
         */
        public abstract List<Exception> validateElement(AnnotationValidator validator, T element);

        /**
         * Validates the passed element by finding all annotations that have a {@code @ValidatedBy} annotation
         * then calling the validation code on each annotation to see if it's valid. Will return all of the
         * errors received during validation.
         * @param element The element, an {@link TestClass}, {@link FrameworkField}, or
         * {@link FrameworkMethod}.
         * @return Exceptions generated during validation.
         */
        public final List<Exception> validateElementAnnotations(T element) {
            List<Exception> exceptions = new ArrayList<Exception>();
            Annotation[] annotations = element.getAnnotations();

            // Only annotations whose type carries ValidatedBy are checked, and the rest are
            // ignored. Each such annotation runs its validator once on the whole element, so two
            // annotations sharing a validator run it twice.
            for (Annotation annotation : annotations) {
                Class<? extends Annotation> annotationClass = annotation.annotationType();
                ValidatedBy validatedBy = annotationClass.getAnnotation(ValidatedBy.class);

                if (validatedBy != null) {
                    AnnotationValidator validator = FACTORY.createAnnotationValidator(validatedBy);
                    exceptions.addAll(validateElement(validator, element));
                }
            }

            return exceptions;
        }

        public List<Exception> validateTestClass(TestClass testClass) {
            List<Exception> exceptions = new ArrayList<Exception>();

            // Errors from every element are flattened into one list.
            for (T element : getElements(testClass)) {
                exceptions.addAll(validateElementAnnotations(element));
            }

            return exceptions;
        }
    }

    public static class ClassValidator extends AnnotationElementValidator<TestClass> {
        @Override
        public Iterable<TestClass> getElements(TestClass testClass) {
            // The class itself is its only element.
            return Collections.singletonList(testClass);
        }

        @Override
        public List<Exception> validateElement(AnnotationValidator validator, TestClass element) {
            return validator.validateAnnotatedClass(element);
        }
    }

    public static class MethodValidator extends AnnotationElementValidator<FrameworkMethod> {
        @Override
        public Iterable<FrameworkMethod> getElements(TestClass testClass) {
            return testClass.getAnnotatedMethods();
        }

        @Override
        public List<Exception> validateElement(AnnotationValidator validator, FrameworkMethod element) {
            return validator.validateAnnotatedMethod(element);
        }
    }

    public static class FieldValidator extends AnnotationElementValidator<FrameworkField> {
        @Override
        public Iterable<FrameworkField> getElements(TestClass testClass) {
            return testClass.getAnnotatedFields();
        }

        @Override
        public List<Exception> validateElement(AnnotationValidator validator, FrameworkField element) {
            return validator.validateAnnotatedField(element);
        }
    }
}
