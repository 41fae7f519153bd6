/*
 * Calls DB directly, without HTTP, against one in-memory H2 database shared by all tests, and
 * checks the JSON listing and the "OK"/"KO" results.
 */
package rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class DBTest {
    @BeforeClass
    public static void setUp() {
        // Must run before any DB call so that code reading db.url gets the in-memory database;
        // DB_CLOSE_DELAY=-1 keeps it alive between connections.
        System.setProperty("db.url", "jdbc:h2:mem:test;DB_CLOSE_DELAY=-1");
    }

    @Test
    public void getChanteurs() {
        new DB().addChanteur("Brel", "Amsterdam", true);
        new DB().addChanteur("Sardou", "Les lacs", false);
        String json = new DB().getChanteurs();
        // contains is used because other tests may also have added rows and the test order is not
        // fixed.
        assertTrue(json.contains("{\"name\":\"Brel\",\"hit\":\"Amsterdam\",\"estMort\":true}")
                && json.contains("{\"name\":\"Sardou\",\"hit\":\"Les lacs\",\"estMort\":false}"));
    }

    @Test
    public void addChanteur() {
        assertEquals("OK", new DB().addChanteur("Piaf", "Milord", true));
        // A second insert of the same name breaks the primary key, so KO is expected.
        assertEquals("KO", new DB().addChanteur("Piaf", "Milord", true));
    }

    @Test
    public void modifyChanteur() {
        new DB().addChanteur("Aznavour", "La boheme", true);
        assertEquals("OK", new DB().modifyChanteur("Charles", "Aznavour"));
        // After the rename no row named Aznavour remains, so the repeat matches nothing.
        assertEquals("KO", new DB().modifyChanteur("Charles", "Aznavour"));
    }

    @Test
    public void deleteChanteur() {
        new DB().addChanteur("Dalida", "Bambino", true);
        assertEquals("OK", new DB().deleteChanteur("Dalida"));
    }
}
