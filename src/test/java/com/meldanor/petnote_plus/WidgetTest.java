/*
 * Robolectric tests of the widget, built on the WidgetLauncher helpers. Records are assembled as
 * JSON strings by record(): one text record, one checklist record and one rating record, across
 * two pets. The tests cover row order and content, when the placeholder shows, deep-link taps, the
 * service path used before API 31, the record's JSON round trip, the missing-key failure, and the
 * launcher entry.
 */
package com.meldanor.petnote_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static com.meldanor.petnote_plus.WidgetLauncher.text;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * Image data that must decode, since the first row's picture is asserted visible.
     */
    private static final String PICTURE =
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGM4UaEBRAwQCgAp7gWhjAnOiAAAAABJRU5ErkJggg==";
    /**
     * text, checked, unchecked and rating are raw JSON fragments, so a string value carries its
     * own quotes and an absent one is the literal null.
     */
    private static final String TEXT = record("p1", "c1", PICTURE, "\"4.2 kg\"", "null", "null", "null");
    private static final String CHECKLIST = record("p1", "c2", null, "null", "2", "3", "null");
    private static final String RATING = record("p2", "c3", null, "null", "null", "null", "3");
    private static final String RECORDS = "[" + TEXT + "," + CHECKLIST + "," + RATING + "]";

    private static String record(String petId, String categoryId, String picture, String text, String checked,
            String unchecked, String rating) {
        // The key order matches the serializer's encoded output, which the round-trip test
        // compares as a string. Every record gets colour 15037299.
        return "{\"petId\":\"" + petId + "\",\"petName\":\"Pet " + petId + "\",\"petHexColor\":15037299,"
                + "\"petProfileImageData\":" + (picture == null ? "null" : "\"" + picture + "\"")
                + ",\"categoryId\":\"" + categoryId + "\",\"categoryName\":\"Category " + categoryId + "\","
                + "\"inputType\":null,\"recordedDate\":\"2026-12-16\",\"recordedTime\":\"08:30\",\"text\":" + text
                + ",\"checkedCount\":" + checked + ",\"uncheckedCount\":" + unchecked + ",\"rating\":" + rating + "}";
    }

    private static int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    @Test
    public void updateListsOneRowPerRecordInJsonOrder() {
        View widget = WidgetLauncher.place(RECORDS);
        assertEquals(View.GONE, visibility(widget, R.id.placeholder_text_view));
        List<View> rows = WidgetLauncher.rows(widget);
        assertEquals(3, rows.size());
        assertEquals("Category c1", text(rows.get(0), R.id.category_name));
        assertEquals("Category c2", text(rows.get(1), R.id.category_name));
        assertEquals("Category c3", text(rows.get(2), R.id.category_name));
    }

    @Test
    public void placeholderShowsOnlyWithoutRows() {
        // Dropping one key makes decoding throw, so one broken record must leave the placeholder
        // showing.
        String missingKey = "[" + TEXT.replace(",\"rating\":null", "") + "]";
        for (String json : new String[] {null, "[]", missingKey, "not json"}) {
            View widget = WidgetLauncher.place(json);
            // The JSON is the failure message, so a failure names the input that broke.
            assertEquals(json, View.VISIBLE, visibility(widget, R.id.placeholder_text_view));
            assertEquals(json, 0, WidgetLauncher.rows(widget).size());
        }
    }

    @Test
    public void rowShowsItsRecord() {
        List<View> rows = WidgetLauncher.rows(WidgetLauncher.place(RECORDS));
        View row = rows.get(0);
        assertEquals("Pet p1", text(row, R.id.pet_name));
        // 15037299 is 0xE57373; the parser adds the opaque alpha byte.
        assertEquals(0xFFE57373, ((ColorDrawable) row.findViewById(R.id.pet_color).getBackground()).getColor());
        assertEquals(View.VISIBLE, visibility(row, R.id.pet_image));
        assertEquals("Category c1", text(row, R.id.category_name));
        assertEquals("2026-12-16", text(row, R.id.recorded_date));
        assertEquals("08:30", text(row, R.id.recorded_time));
        assertEquals("4.2 kg", text(row, R.id.record_value));
        // The checklist has 2 checked and 3 unchecked, so 2 of a total of 5; it has no picture.
        assertEquals("2/5", text(rows.get(1), R.id.record_value));
        assertEquals(View.GONE, visibility(rows.get(1), R.id.pet_image));
        // A rating of 3 shows three stars.
        assertEquals("★★★", text(rows.get(2), R.id.record_value));
    }

    @Test
    public void tapsOpenMainActivityAtDeepLinks() {
        View widget = WidgetLauncher.place(RECORDS);
        Intent body = WidgetLauncher.tap(widget.findViewById(R.id.widget_container));
        assertEquals(MainActivity.class.getName(), body.getComponent().getClassName());
        assertEquals("petnote-plus://open-app", body.getDataString());
        Intent settings = WidgetLauncher.tap(widget.findViewById(R.id.settings_button));
        assertEquals("petnote-plus://open-widget-settings", settings.getDataString());
        // Row 1 is the checklist record, pet p1 and category c2.
        Intent row = WidgetLauncher.tapRow(widget, 1);
        assertEquals(MainActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("petnote-plus://open-category?petId=p1&categoryId=c2", row.getDataString());
    }

    @Test
    public void serviceServesTheRowsOfItsIntentBeforeApi31() {
        Context context = RuntimeEnvironment.getApplication();
        PetNotePlusHomeWidgetService service = Robolectric.setupService(PetNotePlusHomeWidgetService.class);
        // The service is expected to read the JSON from the intent data's scheme-specific part.
        // The intent below, which has no data, must give no rows.
        Intent intent = new Intent(context, PetNotePlusHomeWidgetService.class)
                .setData(Uri.fromParts("content", RECORDS, null));
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        assertEquals(3, factory.getCount());
        List<String> values = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            // apply inflates the RemoteViews into real views so that their text can be read.
            values.add(text(factory.getViewAt(i).apply(context, new FrameLayout(context)), R.id.record_value));
        }
        assertEquals(List.of("4.2 kg", "2/5", "★★★"), values);
        assertEquals(0, service.onGetViewFactory(new Intent(context, PetNotePlusHomeWidgetService.class))
                .getCount());
    }

    @Test
    public void recordDecodesWithNullsAndEncodesBack() {
        WidgetLatestRecord record =
                Json.Default.decodeFromString(WidgetLatestRecord.Companion.serializer(), CHECKLIST);
        assertEquals(2, (int) record.checkedCount);
        assertEquals(null, record.text);
        // Encoding back must reproduce the input exactly, so null values are written explicitly
        // and in the same key order.
        assertEquals(CHECKLIST, Json.Default.encodeToString(WidgetLatestRecord.Companion.serializer(), record));
    }

    @Test
    public void recordMissingAKeyFailsToDecode() {
        // A key must be present even when its value is null; the error message must name the
        // missing key.
        String missing = CHECKLIST.replace("\"inputType\":null,", "");
        SerializationException e = assertThrows(SerializationException.class,
                () -> Json.Default.decodeFromString(WidgetLatestRecord.Companion.serializer(), missing));
        assertTrue(e.getMessage(), e.getMessage().contains("inputType"));
    }

    @Test
    public void mainActivityStartsFromTheLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        // The package's launch intent, resolved from the manifest, must point at MainActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(MainActivity.class, launch).setup().get() instanceof MainActivity);
    }
}
