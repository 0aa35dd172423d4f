/*
 * Holds a renderer and, once init supplies a HighLightView, asks the renderer to draw on that
 * view. show does nothing until init has run with a non-null view, and each later init replaces
 * the view and redraws.
 */
package highlight;

import oms.mmc.lib_highlight.HighLightView;

public class HighLightController implements Displayable {

    public HighLightRenderer renderer;
    public HighLightView highLightView;

    public HighLightController(HighLightRenderer renderer) {
        this.renderer = renderer;
    }

    public void init(HighLightView hightLightView) {
        this.highLightView = hightLightView;
        show();
    }

    @Override
    public void show() {
        if (highLightView != null) {
            renderer.show(highLightView);
        }
    }

}
