/*
 * Serves a fixed list of prebuilt rows to the widget's collection by position. The lifecycle
 * callbacks do nothing, and onDataSetChanged never reloads, so new data needs a new factory.
 */
package qe;

import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.List;

/**
 * Serves exactly the rows it is given, for launchers before API 31.
 */
public final class RecordsRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private final List<RemoteViews> rows;

    public RecordsRemoteViewsFactory(Context context, List<RemoteViews> rows) {
        this.rows = rows;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Positions outside 0 to getCount()-1 throw from the list.
        return rows.get(position);
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host use its default loading view.
        return null;
    }

    /** Every row comes from the one row layout. */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Rows carry no id of their own, so the position serves as the id and ids are not stable.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
