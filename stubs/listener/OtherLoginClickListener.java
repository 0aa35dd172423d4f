// Stand-in for the carrier one-click login SDK (not served): no carrier is reached, so no number is ever fetched and no one is signed in.
package listener;

import android.content.Context;
import android.view.View;

public interface OtherLoginClickListener {
    void onClick(Context context, View view);
}
