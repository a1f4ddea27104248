/*
 * Turns a JSON array of records into one list row each for the home-screen widget.
 * parseRecordViews decodes the whole array at once with kotlinx.serialization and passes each
 * record to buildRow. buildRow fills the row layout's text views, colour strip and picture, and
 * attaches a click fill-in intent that carries the record's pet and category ids. decodePicture
 * and value are stateless helpers, and the class keeps no fields, so every call builds fresh rows.
 * One record that fails to decode leaves the whole list empty.
 */
package qe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.RemoteViews;

import com.meldanor.petnote_plus.R;
import com.meldanor.petnote_plus.WidgetLatestRecord;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class RecordParser {

    /**
     * One row per record, in JSON order. Null JSON, or JSON that does not decode, gives no rows.
     */
    public List<RemoteViews> parseRecordViews(String json, Context context) {
        List<RemoteViews> rows = new ArrayList<>();
        if (json == null) {
            return rows;
        }
        List<WidgetLatestRecord> records;
        // Decoding is all or nothing: one bad record, such as a missing key, empties the list.
        try {
            records = Json.Default.decodeFromString(
                    BuiltinSerializersKt.ListSerializer(WidgetLatestRecord.Companion.serializer()), json);
        } catch (IllegalArgumentException e) {
            // SerializationException is an IllegalArgumentException: the placeholder shows instead.
            return rows;
        }
        for (WidgetLatestRecord record : records) {
            rows.add(buildRow(record, context));
        }
        return rows;
    }

    private RemoteViews buildRow(WidgetLatestRecord record, Context context) {
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.record_row);
        row.setTextViewText(R.id.pet_name, record.petName);
        if (record.petHexColor != null) {
            // The JSON colour holds only RGB, so the alpha byte is forced to opaque; for example
            // 15037299 (0xE57373) becomes 0xFFE57373. Without this the alpha would be zero and the
            // strip invisible.
            row.setInt(R.id.pet_color, "setBackgroundColor", 0xFF000000 | record.petHexColor);
        }
        Bitmap picture = decodePicture(record.petProfileImageData);
        if (picture != null) {
            row.setImageViewBitmap(R.id.pet_image, picture);
        } else {
            // The image view is hidden when the data is absent or is not a decodable image, so the
            // row keeps no empty slot.
            row.setViewVisibility(R.id.pet_image, View.GONE);
        }
        row.setTextViewText(R.id.category_name, record.categoryName);
        row.setTextViewText(R.id.recorded_date, record.recordedDate);
        row.setTextViewText(R.id.recorded_time, record.recordedTime);
        row.setTextViewText(R.id.record_value, value(record));
        Uri data = new Uri.Builder().scheme("petnote-plus").authority("open-category")
                .appendQueryParameter("petId", record.petId)
                .appendQueryParameter("categoryId", record.categoryId)
                .build();
        row.setOnClickFillInIntent(R.id.record_row, new Intent().setData(data));
        return row;
    }

    private static Bitmap decodePicture(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image; bad base64 throws and
            // is caught below.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The text, else "checked/total", else the rating as that many stars. */
    private static String value(WidgetLatestRecord record) {
        if (record.text != null) {
            return record.text;
        }
        if (record.checkedCount != null && record.uncheckedCount != null) {
            // The parentheses make the total an integer sum: 2 checked and 3 unchecked give "2/5",
            // not "2/23".
            return record.checkedCount + "/" + (record.checkedCount + record.uncheckedCount);
        }
        StringBuilder stars = new StringBuilder();
        // A null or non-positive rating, which is also the result when every value field is null,
        // yields an empty string; a rating of 3 gives "★★★".
        for (int i = 0; record.rating != null && i < record.rating; i++) {
            stars.append('★');
        }
        return stars.toString();
    }
}
