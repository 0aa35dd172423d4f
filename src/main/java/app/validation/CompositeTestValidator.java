package app.validation;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.Annotatable;
import model.AnnotatedField;
import model.AnnotatedMethod;
import model.AnnotatedTestClass;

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
    public List<Exception> validateTestClass(AnnotatedTestClass testClass) {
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
        public abstract Iterable<T> getElements(AnnotatedTestClass testClass);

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
         * @param element The element, an {@link AnnotatedTestClass}, {@link AnnotatedField}, or
         * {@link AnnotatedMethod}.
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

        public List<Exception> validateTestClass(AnnotatedTestClass testClass) {
            List<Exception> exceptions = new ArrayList<Exception>();

            // Errors from every element are flattened into one list.
            for (T element : getElements(testClass)) {
                exceptions.addAll(validateElementAnnotations(element));
            }

            return exceptions;
        }
    }

    public static class ClassValidator extends AnnotationElementValidator<AnnotatedTestClass> {
        @Override
        public Iterable<AnnotatedTestClass> getElements(AnnotatedTestClass testClass) {
            // The class itself is its only element.
            return Collections.singletonList(testClass);
        }

        @Override
        public List<Exception> validateElement(AnnotationValidator validator, AnnotatedTestClass element) {
            return validator.validateAnnotatedClass(element);
        }
    }

    public static class MethodValidator extends AnnotationElementValidator<AnnotatedMethod> {
        @Override
        public Iterable<AnnotatedMethod> getElements(AnnotatedTestClass testClass) {
            return testClass.getAnnotatedMethods();
        }

        @Override
        public List<Exception> validateElement(AnnotationValidator validator, AnnotatedMethod element) {
            return validator.validateAnnotatedMethod(element);
        }
    }

    public static class FieldValidator extends AnnotationElementValidator<AnnotatedField> {
        @Override
        public Iterable<AnnotatedField> getElements(AnnotatedTestClass testClass) {
            return testClass.getAnnotatedFields();
        }

        @Override
        public List<Exception> validateElement(AnnotationValidator validator, AnnotatedField element) {
            return validator.validateAnnotatedField(element);
        }
    }
}
