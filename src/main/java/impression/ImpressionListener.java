/*
 * Callback that receives the view an impression was reported for.
 */
package impression;

import android.view.View;

public interface ImpressionListener {
    void onImpression(View view);
}
