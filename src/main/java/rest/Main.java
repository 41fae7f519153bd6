/*
 * Starts Jersey on the JDK's built-in HTTP server at localhost:8080, with DB as the only
 * registered resource class.
 */
package rest;

import java.net.URI;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

public class Main {
    public static void main(String[] args) {
        JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:8080/"), new ResourceConfig(DB.class));
    }
}
