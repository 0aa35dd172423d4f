package bindings;

/**
 * The binding variable ids that the almanac module's bindings name through BR (what the
 * data-binding compiler writes); the same values as {@link DataBindingIds} and app.binding2.BindingKeys.
 */
public class BR {
    public static final int _all = 0;
    public static final int mAdapter = 112;
    public static final int vm = 203;
}
