/*
 * Binds rows of a call-log cursor to item_call views. Each row shows the call's number, its
 * duration in seconds and an icon for a missed, incoming or outgoing call.
 */
package com.dalvodex.id.mobile.location.calllog;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog.Calls;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.id.mobile.location.R;

public class CallLogAdapter extends CursorAdapter {
    public CallLogAdapter(Context context, Cursor cursor) {
        // Flags 0 mean no automatic requery and no content observer, so the list does not refresh
        // by itself when the call log changes; a new cursor has to be supplied.
        super(context, cursor, 0);
    }

    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list adds the returned row to parent itself.
        return LayoutInflater.from(context).inflate(R.layout.item_call, parent, false);
    }

    public void bindView(View view, Context context, Cursor cursor) {
        TextView number = view.findViewById(R.id.text_call);
        TextView duration = view.findViewById(R.id.text_duration);
        ImageView type = view.findViewById(R.id.call_type);
        // Columns are looked up by name on every bind. getColumnIndexOrThrow throws if the cursor
        // has no number, duration or type column, so the query must include all three.
        String phone = cursor.getString(cursor.getColumnIndexOrThrow("number"));
        int length = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
        // Other call types clear the image, so a recycled row keeps no previous icon.
        switch (cursor.getInt(cursor.getColumnIndexOrThrow("type"))) {
            case Calls.MISSED_TYPE:
                type.setImageResource(R.drawable.icon_missed);
                break;
            case Calls.INCOMING_TYPE:
                type.setImageResource(R.drawable.icon_incoming);
                break;
            case Calls.OUTGOING_TYPE:
                type.setImageResource(R.drawable.icon_outgoing);
                break;
            default:
                type.setImageDrawable(null);
        }

        number.setText(phone);
        // The raw count is shown without conversion: a duration of 75 displays as "75 seconds".
        duration.setText(length + " seconds");
    }
}
