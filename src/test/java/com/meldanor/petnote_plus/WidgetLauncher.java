/*
 * A Robolectric harness that drives the real widget provider. Its static helpers are shared with
 * WidgetTest. place must run first and returns the widget's current view. rows lays out the list
 * so that its rows exist. tap and tapRow click and then read back the intent of the activity that
 * was started. Each tap takes the next started activity from the application, so the taps are read
 * one at a time, in order.
 */
package com.meldanor.petnote_plus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import bf.BaseWidgetProvider;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The start: Robolectric plays the phone and the launcher. It places the widget, stores the records
 * file's JSON as the app does and asks for an update, prints what the widget shows, then taps the
 * body, the settings button and each row and starts MainActivity with what each tap sent. Run as
 * the README says; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetLauncher {

    @Test
    public void run() throws Exception {
        // The records file path comes from the "records" system property; without it Paths.get
        // receives null and the run fails.
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("records"))),
                StandardCharsets.UTF_8);
        View widget = place(json);
        System.out.println("placeholder: "
                + (widget.findViewById(R.id.placeholder_text_view).getVisibility() == View.VISIBLE
                        ? "shown" : "hidden"));
        List<View> rows = rows(widget);
        for (int i = 0; i < rows.size(); i++) {
            View row = rows.get(i);
            // The background is null when the record had no colour, which prints as "none".
            ColorDrawable colour = (ColorDrawable) row.findViewById(R.id.pet_color).getBackground();
            System.out.println("row " + i + ": " + text(row, R.id.pet_name) + " | " + text(row, R.id.category_name)
                    + " | " + text(row, R.id.recorded_date) + " " + text(row, R.id.recorded_time)
                    + " | " + text(row, R.id.record_value)
                    + " | colour " + (colour == null ? "none" : String.format("#%08X", colour.getColor()))
                    + " | picture " + (row.findViewById(R.id.pet_image).getVisibility() == View.VISIBLE
                            ? "shown" : "hidden"));
        }
        report("body", tap(widget.findViewById(R.id.widget_container)));
        report("settings", tap(widget.findViewById(R.id.settings_button)));
        for (int i = 0; i < rows.size(); i++) {
            report("row " + i, tapRow(widget, i));
        }
    }

    private static void report(String what, Intent intent) {
        // Starting MainActivity with the captured intent shows that the tap's intent really
        // launches it.
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println("tap " + what + ": " + intent.getComponent().getClassName() + " " + intent.getData()
                + " -> started " + activity.getClass().getSimpleName());
    }

    static String text(View row, int id) {
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    /**
     * Places a widget, then stores the JSON (when not null) in the widget data and sends the
     * update that the app asks for.
     */
    static View place(String json) {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        // The shadow rebuilds the widget's views on every update, so getViewFor reflects the
        // latest update.
        manager.setAlwaysRecreateViewsDuringUpdate(true);
        int id = manager.createWidget(PetNotePlusHomeWidgetProvider.class, R.layout.widget_layout);
        // A null argument leaves any value stored earlier in the same test in place. It therefore
        // means "no data" only when nothing was stored before.
        if (json != null) {
            // commit writes synchronously, so the provider reads the new value during the
            // broadcast below.
            context.getSharedPreferences(BaseWidgetProvider.PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString("latestRecords", json).commit();
        }
        // The broadcast names the provider class and only this widget id, as the app's update
        // request does.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(context, PetNotePlusHomeWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        // Idling the main looper delivers the broadcast and runs onUpdate before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return manager.getViewFor(id);
    }

    /** The list's rows, after the list is measured and laid out as a launcher would. */
    static List<View> rows(View widget) {
        ListView list = widget.findViewById(R.id.list_view);
        // A ListView creates child views only during layout. The 4000-pixel exact height must hold
        // every row, or rows past it are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Taps a view and returns the intent of the activity that the tap started. */
    static Intent tap(View view) {
        view.performClick();
        return started();
    }

    static Intent tapRow(View widget, int position) {
        ListView list = widget.findViewById(R.id.list_view);
        // An item click goes through the list's click template merged with the row's fill-in
        // intent.
        list.performItemClick(rows(widget).get(position), position, list.getItemIdAtPosition(position));
        return started();
    }

    private static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        // This pops the next started activity, or returns null if the tap started none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
