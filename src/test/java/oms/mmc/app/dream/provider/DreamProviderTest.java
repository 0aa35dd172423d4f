package oms.mmc.app.dream.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dream table as the manifest publishes it: row URIs address one row, a selection only narrows. */
@RunWith(RobolectricTestRunner.class)
public class DreamProviderTest {

    @Test
    public void rowUriReachesOnlyItsRow() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues five = new ContentValues();
        five.put(DreamTable._ID, 5);
        Uri row = resolver.insert(DreamTable.CONTENT_URI, five);
        assertEquals(5, ContentUris.parseId(row));
        ContentValues six = new ContentValues();
        six.put(DreamTable._ID, 6);
        resolver.insert(DreamTable.CONTENT_URI, six);

        // A selection that names another row can't widen a row URI.
        assertEquals(0, resolver.delete(row, "_id=6", null));
        try (Cursor cursor = resolver.query(row, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
        }
        assertEquals(1, resolver.delete(row, null, null));
        try (Cursor cursor = resolver.query(DreamTable.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
        }
    }

    @Test
    public void openCursorStillReadsAfterAnInsert() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues five = new ContentValues();
        five.put(DreamTable._ID, 5);
        resolver.insert(DreamTable.CONTENT_URI, five);
        try (Cursor cursor = resolver.query(DreamTable.CONTENT_URI, null, null, null, DreamTable._ID)) {
            ContentValues six = new ContentValues();
            six.put(DreamTable._ID, 6);
            resolver.insert(DreamTable.CONTENT_URI, six);

            assertTrue(cursor.moveToFirst());
            assertEquals(5, cursor.getLong(0));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void insertThroughRowUriIsRejected() {
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(ContentUris.withAppendedId(DreamTable.CONTENT_URI, 1), new ContentValues());
    }
}
