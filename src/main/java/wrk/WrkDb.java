/*
 * Reads and changes rows of the chanteur table over JDBC, opening a new connection for every call.
 * Each public method goes through connecter, which creates the table if it is missing, so callers
 * need no setup step first. SQL errors are printed and then returned as an empty or partial list,
 * or as false, rather than thrown.
 */
package wrk;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WrkDb {
    private Connection connecter() throws SQLException {
        // The URL comes from the db.url system property; without it, a file-based H2 database in
        // the working directory is used.
        Connection c = DriverManager.getConnection(System.getProperty("db.url", "jdbc:h2:./chanteurs"));
        c.createStatement().execute("CREATE TABLE IF NOT EXISTS chanteur(name VARCHAR PRIMARY KEY, hit VARCHAR, estMort BOOLEAN)");
        return c;
    }

    public List<Chanteur> lireChanteurs() {
        List<Chanteur> chanteurs = new ArrayList<>();
        // SELECT * relies on the column order name, hit, estMort, which matches the 1-based
        // indices read below.
        try (Connection c = connecter(); ResultSet rs = c.createStatement().executeQuery("SELECT * FROM chanteur")) {
            while (rs.next()) {
                chanteurs.add(new Chanteur(rs.getString(1), rs.getString(2), rs.getBoolean(3)));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return chanteurs;
    }

    public boolean ajouterChanteur(String name, String hit, boolean estMort) {
        return executer("INSERT INTO chanteur VALUES (?, ?, ?)", name, hit, estMort);
    }

    /**
     * Renames the row named oName to nName; this gives false when no row has oName or when nName
     * is already a primary key.
     */
    public boolean modifyChanteur(String nName, String oName) {
        return executer("UPDATE chanteur SET name = ? WHERE name = ?", nName, oName);
    }

    public boolean deleteChanteur(String name) {
        return executer("DELETE FROM chanteur WHERE name = ?", name);
    }

    private boolean executer(String sql, Object... valeurs) {
        try (Connection c = connecter(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < valeurs.length; i++) {
                // JDBC parameters start at 1, so valeurs[0] binds to the first ?.
                ps.setObject(i + 1, valeurs[i]);
            }
            // True only if at least one row changed; for example, deleting a name that is absent
            // updates 0 rows and gives false.
            return ps.executeUpdate() > 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }
}
