/*
 * A JAX-RS resource under the path "db" that manages singers through one shared WrkDb. A GET
 * returns the whole list as JSON. Form-encoded POST, PUT and DELETE requests add, rename or remove
 * a singer. Each of these answers "OK" when the matching WrkDb call returns true and "KO"
 * otherwise.
 */
package rest;

import com.google.gson.Gson;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriInfo;

import wrk.WrkDb;

@Path("db")
public class DB {
    private WrkDb wrk = new WrkDb();

    @Context
    private UriInfo context;

    public DB() {
    }

    @GET
    @Produces(MediaType.APPLICATION_XML)
    public String getXml() {
        //TODO return proper representation object
        throw new UnsupportedOperationException();
    }

    @PUT
    @Consumes(MediaType.APPLICATION_XML)
    public void putXml(String content) {
    }

    @GET()
    @Path("getChanteurs")
    @Produces("application/json;charset=utf-8")
    public String getChanteurs() {
        Gson gson = new Gson();
        // Gson serializes whatever lireChanteurs returns; an empty collection becomes "[]".
        String json = gson.toJson(wrk.lireChanteurs());
        // Wraps the array under a single French-text key, e.g. {"Chanteur(s) se trouvant dans la
        // DB":[]}.
        return "{\"Chanteur(s) se trouvant dans la DB\":" + json + "}";

    }

    @POST()
    @Path("addChanteur")
    @Produces(MediaType.TEXT_PLAIN)
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public String addChanteur(@FormParam("name") String name, @FormParam("hit") String hit, @FormParam("estMort") boolean estMort) {
        String out;
        if (wrk.ajouterChanteur(name, hit, estMort)) {
            out = "OK";
        } else {
            out = "KO";
        }
        return out;
    }

    @PUT()
    @Path("modifyChanteur")
    @Produces(MediaType.TEXT_PLAIN)
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public String modifyChanteur(@FormParam("nName") String nName, @FormParam("oName") String oName) {
        String out;
        // The new name is passed first and the old name second, matching the form fields nName and
        // oName.
        if (wrk.modifyChanteur(nName, oName)) {
            out = "OK";
        } else {
            out = "KO";
        }
        return out;
    }

    @DELETE()
    @Path("deleteChanteur")
    @Produces(MediaType.TEXT_PLAIN)
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public String deleteChanteur(@FormParam("name") String name) {
        String out;
        if (wrk.deleteChanteur(name)) {
            out = "OK";
        } else {
            out = "KO";
        }
        return out;
    }
}
