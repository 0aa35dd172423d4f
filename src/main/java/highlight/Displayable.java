/*
 * Single-method contract for objects that can display themselves, implemented by
 * HighLightController.
 */
package highlight;

public interface Displayable {

    void show();
}
