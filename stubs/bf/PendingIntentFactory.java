// Small replacement for the widget plugin's launch-intent helper: pending intents that open an
// activity, with a deep link as their data.
package bf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PendingIntentFactory {
    public static final PendingIntentFactory INSTANCE = new PendingIntentFactory();

    private PendingIntentFactory() {
    }

    /**
     * Mutable, so that a list row's fill-in intent can add its own data to a template.
     */
    public PendingIntent getActivity(Context context, Class<?> activityClass, Uri uri) {
        Intent intent = new Intent(context, activityClass);
        if (uri != null) {
            intent.setData(uri);
        }
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
