/*
 * Starts one embedded Jetty server with JSP support on the first url call and reuses it for every
 * later call in the JVM. browser gives HtmlUnit clients whose alerts the tests can check.
 */
package srvcmgr;

import java.net.InetSocketAddress;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.WebAppContext;

import com.gargoylesoftware.htmlunit.CollectingAlertHandler;
import com.gargoylesoftware.htmlunit.WebClient;

/** The module and the stand-ins served as mvn jetty:run serves them, on a free loopback port. */
final class Webapp {

  private static String url;

  static synchronized String url( String path ) throws Exception {
    if( url == null ) {
      WebAppContext context = new WebAppContext();
      context.setContextPath( "/" );
      // For a path found in both folders, the file under src/main/webapp is served.
      context.setBaseResource( new ResourceCollection( new String[] { "src/main/webapp", "stubs/webapp" } ) );
      context.setParentLoaderPriority( true );
      context.addBean( new ServletContextHandler.Initializer( context, new JettyJasperInitializer() ) );
      // Port 0 lets the system choose a free port, and the real port is read back after start.
      Server server = new Server( new InetSocketAddress( "127.0.0.1", 0 ) );
      server.setHandler( context );
      server.start();
      url = "http://127.0.0.1:" + ( (ServerConnector) server.getConnectors()[ 0 ] ).getLocalPort();
    }
    // The path is appended as given, so it needs its leading slash, as in "/index.jsp".
    return url + path;
  }

  /** A browser whose alerts go to the given list. */
  static WebClient browser( java.util.List<String> alerts ) {
    WebClient client = new WebClient();
    client.setAlertHandler( new CollectingAlertHandler( alerts ) );
    return client;
  }
}
