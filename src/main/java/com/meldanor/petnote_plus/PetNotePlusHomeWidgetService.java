package com.meldanor.petnote_plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.List;

import kotlin.collections.CollectionsKt;

import qe.RecordParser;
import qe.RecordsRemoteViewsFactory;

public final class PetNotePlusHomeWidgetService extends RemoteViewsService {

    /**
     * Rebuilds the rows from the intent data the provider attached. No data, or no scheme-specific
     * part, yields an empty list.
     */
    @Override
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        Uri data = intent.getData();
        String schemeSpecificPart;
        if (data != null) {
            // This is the same JSON string the provider passed to Uri.fromParts.
            schemeSpecificPart = data.getSchemeSpecificPart();
        } else {
            schemeSpecificPart = null;
        }
        List<RemoteViews> records = CollectionsKt.emptyList();
        if (schemeSpecificPart != null) {
            RecordParser parser = new RecordParser();
            Context applicationContext = getApplicationContext();
            records = parser.parseRecordViews(schemeSpecificPart, applicationContext);
        }
        Context applicationContext = getApplicationContext();
        return new RecordsRemoteViewsFactory(applicationContext, records);
    }
}
