/*
 * Supplies list rows for the widget before Android 12. It recovers the records string from the
 * intent's data URI, parses it with RecordParser and hands the rows to RecordsRemoteViewsFactory.
 */
package com.meldanor.petnote_plus;

import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.Collections;
import java.util.List;

import qe.RecordParser;
import qe.RecordsRemoteViewsFactory;

public final class PetNotePlusHomeWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        Uri data = intent.getData();
        String schemeSpecificPart;
        if (data != null) {
            schemeSpecificPart = data.getSchemeSpecificPart();
        } else {
            schemeSpecificPart = null;
        }
        // Without data, the factory gets an empty list and the widget list shows no rows.
        List<RemoteViews> records = Collections.emptyList();
        if (schemeSpecificPart != null) {
            records = new RecordParser().parseRecordViews(schemeSpecificPart, getApplicationContext());
        }
        return new RecordsRemoteViewsFactory(getApplicationContext(), records);
    }
}
