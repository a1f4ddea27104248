/*
 * Builds the home-screen widget's views from the records string that the widget data stores under
 * "latestRecords". onUpdate applies freshly built views to each requested widget id.
 * buildRemoteViews parses the records into row views with RecordParser, shows or hides the
 * placeholder, and points every click at MainActivity. It then attaches the list rows in one of
 * two ways: directly on Android 12 and later, or through PetNotePlusHomeWidgetService on older
 * versions, which parses the same string again from the intent's data URI.
 */
package com.meldanor.petnote_plus;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import bf.BaseWidgetProvider;
import bf.PendingIntentFactory;

import java.util.List;

import qe.RecordParser;

public final class PetNotePlusHomeWidgetProvider extends BaseWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds,
            SharedPreferences widgetData) {
        // The stored string is read again on each iteration, and every widget id gets its own
        // RemoteViews built from it.
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId,
                    buildRemoteViews(context, widgetData.getString("latestRecords", null)));
        }
    }

    public final RemoteViews buildRemoteViews(Context context, String latestRecordsJson) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        List<RemoteViews> records = new RecordParser().parseRecordViews(latestRecordsJson, context);
        // The placeholder is shown exactly when the parser returns no rows, and hidden otherwise.
        if (records.isEmpty()) {
            views.setViewVisibility(R.id.placeholder_text_view, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.placeholder_text_view, View.GONE);
        }
        PendingIntentFactory factory = PendingIntentFactory.INSTANCE;
        // Container and settings button open the same activity and differ only in the deep-link
        // URI they carry.
        views.setOnClickPendingIntent(R.id.widget_container,
                factory.getActivity(context, MainActivity.class, Uri.parse("petnote-plus://open-app")));
        views.setOnClickPendingIntent(R.id.settings_button,
                factory.getActivity(context, MainActivity.class, Uri.parse("petnote-plus://open-widget-settings")));
        // List rows use this shared template. It has no URI, so rows supply their own details
        // through fill-in intents.
        views.setPendingIntentTemplate(R.id.list_view, factory.getActivity(context, MainActivity.class, null));
        // From API 31 the rows are handed over inline as RemoteCollectionItems, with item ids 0,
        // 1, 2 and so on, matching list position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RemoteViews.RemoteCollectionItems.Builder builder = new RemoteViews.RemoteCollectionItems.Builder();
            if (latestRecordsJson != null) {
                int index = 0;
                for (RemoteViews record : records) {
                    builder.addItem(index, record);
                    index++;
                }
            }
            views.setRemoteAdapter(R.id.list_view, builder.build());
        } else {
            // Older versions load the list through the widget service; the records travel in the intent data
            Intent intent = new Intent(context, PetNotePlusHomeWidgetService.class);
            if (latestRecordsJson != null) {
                // The whole records string becomes the scheme-specific part of a content: URI, and
                // the service reads it back with getSchemeSpecificPart.
                intent.setData(Uri.fromParts("content", latestRecordsJson, null));
            }
            views.setRemoteAdapter(R.id.list_view, intent);
        }
        return views;
    }
}
