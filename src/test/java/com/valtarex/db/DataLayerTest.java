/*
 * Tests the data layer through one DatabaseHelper per test: settings stored by key, rows written
 * and read back through the repositories, the base URL built from the stored server address,
 * stored permissions and each module's routes, and the JSON that Retrofit sends for two request
 * types. setUp swaps the process-wide helper for a new one before each test, so every test starts
 * from an empty database. The two JSON tests share toJson, which runs an object through the app's
 * Gson converter exactly as a request body would be written.
 */
package com.valtarex.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valtarex.db.DatabaseHelper.SettingKey;
import com.valtarex.models.HHAsset;
import com.valtarex.models.request.RequestSearchAsset;
import com.valtarex.networking.ApiClient;
import com.valtarex.sync.Permission;
import com.valtarex.sync.ReaderData;
import com.valtarex.sync.ReaderDetail;
import com.valtarex.sync.User;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;

import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Retrofit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the data layer's jobs rest on: settings, local tables, server URL, permissions and request JSON. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * The helper under test, rebuilt in setUp so no test sees another test's rows or settings.
     */
    private DatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        // The helper is a process-wide singleton: start each test on this test's fresh database.
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The earlier test's helper is closed before the field is cleared, so its database is not
        // left open while the next one is built.
        DatabaseHelper previous = (DatabaseHelper) instance.get(null);
        if (previous != null) previous.close();
        // With the static field cleared, getInstance below has no earlier helper to hand back.
        instance.set(null, null);
        db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void settingsAreStoredOncePerKeyAndSurviveAnErase() {
        // No value exists for a key that was never set, so the read gives null rather than an
        // empty string.
        assertNull(db.getValue(SettingKey.ServerURL));
        db.setValue(SettingKey.ServerURL, "http://a");
        db.setValue(SettingKey.ServerURL, "http://b");
        db.setValue(SettingKey.UserRowId, "7");
        assertEquals("http://b", db.getValue(SettingKey.ServerURL));
        assertEquals("7", db.getValue(SettingKey.UserRowId));
        // Erasing clears the tables but not the settings: the server address set before is still
        // there after the erase.
        db.eraseDatabase();
        assertEquals("http://b", db.getValue(SettingKey.ServerURL));
    }

    @Test
    public void tablesKeepRowsUntilErased() {
        UserRepository users = new UserRepository(db);
        User user = new User();
        user.setValue("12");
        user.setText("Ann");
        // Create takes a list, so even one user is wrapped in Arrays.asList.
        users.Create(Arrays.asList(user));
        assertEquals("Ann", users.SelectAll().get(0).getText());
        assertEquals("12", users.SelectAll().get(0).getValue());
        db.eraseDatabase();
        // After eraseDatabase the same repository reads no rows.
        assertTrue(users.SelectAll().isEmpty());
    }

    @Test
    public void readerWithoutNameIpOrPasswordReadsBackWithout() {
        ReaderData reader = new ReaderData();
        reader.RowId = 4L;
        // Only RowId and an empty ModelDTO are set; the name, IP and password are left null.
        reader.ModelDTO = new ReaderDetail();
        new ReaderDataRepository(db).Create(Arrays.asList(reader));
        ReaderData read = new ReaderDataRepository(db).SelectByRowId("4");
        // Fields never set come back as null, not as empty strings, which assertNull would reject.
        assertNull(read.FixedReaderName);
        assertNull(read.IP);
        assertNull(read.Password);
    }

    @Test
    public void baseUrlEndsWithOneSlash() {
        db.setValue(SettingKey.ServerURL, "http://127.0.0.1:8080/app");
        assertEquals("http://127.0.0.1:8080/app/", APIS.getBaseUrl(db));
        // An address that already ends in a slash is returned unchanged, not with a second slash.
        db.setValue(SettingKey.ServerURL, "http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", APIS.getBaseUrl(db));
    }

    @Test
    public void permissionsAreStoredTrimmedAndModulesNameTheirRoutes() {
        Permission audit = new Permission();
        // The menu name is stored with a space on each side to check that it is trimmed on the way
        // in.
        audit.menuName = " " + APIS.Service_SaveServiceEvent + " ";
        new PermissonRepository(db).Create(Arrays.asList(audit));
        // SelectAll returns the trimmed names as strings, so the list equals a list holding the
        // bare route name.
        assertEquals(Arrays.asList(APIS.Service_SaveServiceEvent), new PermissonRepository(db).SelectAll());
        APIS apis = new APIS();
        assertTrue(apis.Permisson("Service").contains(APIS.Service_SaveServiceEvent));
        // The "Audit" module gives a list equal to the Audit field of the same APIS object.
        assertEquals(apis.Audit, apis.Permisson("Audit"));
        // The module lookup is case-sensitive: "audit" in lower case gives null.
        assertNull(apis.Permisson("audit"));
    }

    @Test
    public void registerJsonCarriesSetValuesUnderServerNames() throws Exception {
        HHAsset asset = new HHAsset();
        asset.setHhAssetId("A-1");
        asset.setListIndex(3);
        asset.setLocationId("5");
        asset.setCategoryId(9);
        asset.setSn("SN1");
        String json = toJson(asset, HHAsset.class);
        // The JSON opens with HHAssetId and then ListIndex, under the server's spellings rather
        // than the setter names.
        assertTrue(json, json.startsWith("{\"HHAssetId\":\"A-1\",\"ListIndex\":3,"));
        assertTrue(json, json.contains("\"LocationId\":\"5\",\"CategoryId\":9,"));
        assertTrue(json, json.contains("\"SN\":\"SN1\""));
        // Fields left unset, such as the model, latitude and responseAsset, are left out of the
        // JSON altogether.
        assertTrue(json, !json.contains("Model") && !json.contains("Latitude") && !json.contains("responseAsset"));
    }

    @Test
    public void searchJsonHoldsOnlyTheCriteriaSet() throws Exception {
        RequestSearchAsset criteria = new RequestSearchAsset();
        // A request with no criteria set is written as an empty object.
        assertEquals("{}", toJson(criteria, RequestSearchAsset.class));
        criteria.setRefId("R1");
        criteria.setSerialNo("S1");
        criteria.setLocationId(4);
        criteria.setLocationName("Hall");
        // Only three of the four set values are written, in the order locationId, referenceId,
        // serialNumber; the location name set above is left out, and refId and serialNo go out as
        // referenceId and serialNumber.
        assertEquals("{\"locationId\":4,\"referenceId\":\"R1\",\"serialNumber\":\"S1\"}", toJson(criteria, RequestSearchAsset.class));
    }

    /** The body Retrofit sends for a request object, through the app's own converter. */
    private static String toJson(Object body, Class<?> type) throws Exception {
        // Retrofit needs a base URL to build, but nothing is sent to it; it is only handed to the
        // converter factory.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
        @SuppressWarnings("unchecked")
        retrofit2.Converter<Object, RequestBody> converter = (retrofit2.Converter<Object, RequestBody>)
                ApiClient.getGsonConverter().requestBodyConverter(type, new Annotation[0], new Annotation[0], retrofit);
        Buffer buffer = new Buffer();
        // The request body is written into an in-memory buffer and read back as UTF-8 text, which
        // gives the exact bytes that would go over the wire.
        converter.convert(body).writeTo(buffer);
        return buffer.readUtf8();
    }
}
