/*
 * Feeds CallLogAdapter an in-memory cursor with one row per call type. It checks that each row
 * view shows the number, the duration text and the icon for that type.
 */
package com.dalvodex.id.mobile.location.calllog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.MatrixCursor;
import android.provider.CallLog.Calls;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodex.id.mobile.location.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallLogAdapterTest {
    @Test
    public void rowsBindNumberDurationAndTheIconOfTheirType() {
        // The _id column is included because CursorAdapter requires a column with that name.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "number", "duration", "type"});
        // A zero duration is still expected as "0 seconds", with no special wording.
        cursor.addRow(new Object[]{1, "555-0101", 0, Calls.MISSED_TYPE});
        cursor.addRow(new Object[]{2, "555-0102", 75, Calls.INCOMING_TYPE});
        cursor.addRow(new Object[]{3, "555-0103", 12, Calls.OUTGOING_TYPE});
        Context context = RuntimeEnvironment.getApplication();
        CallLogAdapter adapter = new CallLogAdapter(context, cursor);
        String[] durations = {"0 seconds", "75 seconds", "12 seconds"};
        // Icons are compared by the resource each drawable was created from, which the Robolectric
        // shadow records.
        int[] icons = {R.drawable.icon_missed, R.drawable.icon_incoming, R.drawable.icon_outgoing};
        for (int i = 0; i < 3; i++) {
            // A null convertView makes every row inflate fresh, and the parent passed in gives the
            // inflated layout its params.
            View row = adapter.getView(i, null, new FrameLayout(context));
            assertEquals("555-010" + (i + 1), ((TextView) row.findViewById(R.id.text_call)).getText().toString());
            assertEquals(durations[i], ((TextView) row.findViewById(R.id.text_duration)).getText().toString());
            ImageView type = row.findViewById(R.id.call_type);
            assertEquals(icons[i], shadowOf(type.getDrawable()).getCreatedFromResId());
        }
        cursor.close();
    }
}
