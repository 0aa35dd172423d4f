package oms.mmc.fortunetelling.corelibrary.data;

import android.text.style.URLSpan;
import android.view.View;

// Link span without a target; clicks are ignored.
public class NoOpUrlSpan extends URLSpan {
    @Override
    public void onClick(View widget) {
    }

    /**
     * Built with a null URL, so nothing is navigated to on click.
     */
    protected NoOpUrlSpan() {
        super((String) null);
    }
}
