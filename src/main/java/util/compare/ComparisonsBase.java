package util.compare;

/**
 * Base of {@link ComparisonsKt}.
 */
public class ComparisonsBase {
}
