/*
 * Creates one AnnotationValidator per ValidatedBy annotation and caches it in a static map shared
 * by every factory; the validator class is instantiated through its no-argument constructor.
 */
package app.validation;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Constructs validation instances by searching for the {@code @ValidatedBy} meta-annotation.
 */
public class AnnotationValidatorFactory {
    // Cache of created validators, keyed by annotation.
    public static final ConcurrentHashMap<ValidatedBy, AnnotationValidator> validatorCache =
            new ConcurrentHashMap<ValidatedBy, AnnotationValidator>();

    public AnnotationValidator createAnnotationValidator(ValidatedBy validatedBy) {
        AnnotationValidator validator = validatorCache.get(validatedBy);

        if (validator != null) {
            return validator;
        }

        Class<? extends AnnotationValidator> value = validatedBy.value();
        if (value == null) {
            throw new IllegalArgumentException("Can't create validator, value is null in annotation " +
                    validatedBy.getClass().getName());
        }

        try {
            // If two threads miss the cache together, both build an instance, but putIfAbsent
            // keeps the first one and both return that stored instance.
            validatorCache.putIfAbsent(validatedBy, value.newInstance());

            return validatorCache.get(validatedBy);
        } catch (Exception e) {
            // Any construction failure is wrapped together with the class name.
            throw new RuntimeException("Exception received when creating AnnotationValidator class " +
                    value.getName(), e);
        }
    }
}
