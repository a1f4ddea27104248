// Small replacement for the widget plugin's base provider: it hands the widget data that the app
// stores to the provider's update.
package bf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;

public abstract class BaseWidgetProvider extends AppWidgetProvider {

    /** The one preferences file in which the app stores widget data. */
    public static final String PREFERENCES = "WidgetData";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        onUpdate(context, appWidgetManager, appWidgetIds,
                context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE));
    }

    public abstract void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds,
            SharedPreferences widgetData);
}
