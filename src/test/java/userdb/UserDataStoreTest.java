package userdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.user.UsersProvider;

/**
 * The user store keeps persons and records serialized with a checksum; a row whose stored checksum
 * does not match its bytes is not handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDataStoreTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        UserDataStore.close();
        UserDataStore.instance = null;
    }

    @Test
    public void storesAndReadsAPerson() {
        PersonMap person = PersonMap.newInstance("Li Mei", 0, 631152000000L, 0, "EightCharacters");
        person.putBoolean("key_person_is_example", true);
        assertNotNull(UserDataStore.addPerson(app, person));

        List<PersonMap> persons = UserDataStore.getPersons(app);
        assertEquals(1, persons.size());
        PersonMap read = UserDataStore.getPersonByID(app, person.getID());
        assertEquals("Li Mei", read.getName());
        assertEquals(631152000000L, read.getDateTime());
        assertTrue(read.getBoolean("key_person_is_example", false));
    }

    @Test
    public void recordBringsBackItsPersons() {
        PersonMap male = PersonMap.newInstance("Wang", 1, 600000000000L, 0, "EightCharacters");
        PersonMap female = PersonMap.newInstance("Zhao", 0, 610000000000L, 0, "EightCharacters");
        List<PersonMap> couple = new ArrayList<>();
        couple.add(male);
        couple.add(female);
        UserDataStore.addRecord(app, "rec-1", couple);

        RecordMap record = UserDataStore.getRecordById(app, "rec-1");
        assertEquals("rec-1", record.getRecordId());
        assertEquals(2, record.getPersons().size());
        assertEquals(male.getID(), record.getPersonIDs().get(0));
    }

    @Test
    public void tamperedPersonIsNotReturned() {
        PersonMap person = PersonMap.newInstance("Chen", 1, 620000000000L, 0, "viplibao");
        UserDataStore.addPerson(app, person);
        SQLiteDatabase db = UserDataStore.getInstance(app).dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(UserDbHelper.PERSON_DATA_FINGERPRINT, "0");
        db.update(UserDbHelper.PERSON_TABLE, values, UserDbHelper.PERSON_ID + "=?", new String[]{person.getID()});

        assertNull(UserDataStore.getPersonByID(app, person.getID()));
    }

    @Test
    public void providerStoresAndReadsAPerson() {
        PersonMap person = PersonMap.newInstance("Sun", 1, 630000000000L, 0, "APPID_ELREVAN");
        assertNotNull(UsersProvider.addPerson(app, person));
        PersonMap read = UsersProvider.getPersonByID(app, person.getID());
        assertEquals("Sun", read.getName());
    }
}
