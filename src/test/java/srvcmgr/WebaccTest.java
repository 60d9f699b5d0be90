/*
 * Walks the whole /webacc flow in an HtmlUnit browser: choosing servers by name or from the
 * directory, logging in, cancelling, and how the session's connection cache grows and is chosen
 * again. The helpers fill a panel's fields and click OK, returning the next page, so each test
 * reads as a chain of panels.
 */
package srvcmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static srvcmgr.PanelsTest.choice;
import static srvcmgr.PanelsTest.click;
import static srvcmgr.PanelsTest.field;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;

public class WebaccTest {

  final List<String> alerts = new ArrayList<String>();
  final WebClient browser = Webapp.browser( alerts );

  /**
   * A GET to /webacc without a panel ID shows the server panel.
   */
  HtmlPage start() throws Exception {
    return browser.getPage( Webapp.url( "/webacc" ) );
  }

  static HtmlPage byName( HtmlPage panel, String server, String port ) throws Exception {
    choice( panel, "serverFromName" ).click();
    field( panel, "ServerFromName" ).setValue( server );
    field( panel, "Port" ).setValue( port );
    return click( panel, "OK" );
  }

  static HtmlPage login( HtmlPage panel, String user, String context, String password ) throws Exception {
    field( panel, "AuthenticationUserName" ).setValue( user );
    field( panel, "AuthenticationContext" ).setValue( context );
    field( panel, "AuthenticationPassword" ).setValue( password );
    return click( panel, "OK" );
  }

  static String text( HtmlPage panel ) {
    // Collapsing whitespace lets the long assertions match text that spans several page elements.
    return panel.asNormalizedText().replaceAll( "\\s+", " " );
  }

  /** The server panel's cache list: its options' text, the selected one marked with "*". */
  static String cache( HtmlPage panel ) {
    assertEquals( "Service Manager: Management Server", panel.getTitleText() );
    HtmlSelect select = panel.getElementByName( "ServerFromCache" );
    StringBuilder s = new StringBuilder();
    for( int i = 0; i < select.getOptionSize(); i++ )
      s.append( i == select.getSelectedIndex() ? "*" : "" ).append( select.getOption( i ).getText() ).append( ";" );
    return s.toString();
  }

  @Test
  public void anotherServerAsksForALogin() throws Exception {
    HtmlPage panel = byName( start(), "127.0.0.2", "8443" );
    assertEquals( "Service Manager: Log In", panel.getTitleText() );
    assertTrue( text( panel ), text( panel ).contains( "Server: 127.0.0.2 Port: 8443" ) );
    panel = login( panel, "jdoe", "sales.acme", "wrong" );
    assertEquals( "Service Manager: Log In", panel.getTitleText() );
    // The refused login gives a message with three patches (server, port and user) and shows the
    // login panel again.
    assertTrue( text( panel ), text( panel ).contains( "The server 127.0.0.2 at port 8443 refused the login of jdoe.sales.acme. Log in to the management server. Server: 127.0.0.2 Port: 8443" ) );
    panel = login( panel, "jdoe", "sales.acme", "secret" );
    assertEquals( "*127.0.0.2:8443 (jdoe.sales.acme);", cache( panel ) );
    assertTrue( choice( panel, "serverFromCache" ).isChecked() );
    // A second login appends to the cache and becomes the current entry. SADMIN keeps no context
    // suffix because its context is empty.
    assertEquals( "127.0.0.2:8443 (jdoe.sales.acme);*SRV2:8443 (SADMIN);", cache( login( byName( panel, "SRV2", "8443" ), "SADMIN", "", "sadmin" ) ) );
    // The escaped hidden fields have to bring the special characters back unchanged.
    assertTrue( text( byName( start(), "R&D \"lab\" <2>", "8443" ) ).contains( "Server: R&D \"lab\" <2> Port: 8443" ) );
  }

  @Test
  public void consoleServersConnectWithoutALoginAndCachedOnesAreChosenAgain() throws Exception {
    // A server the console knows connects as the console user with no login panel.
    HtmlPage panel = byName( start(), "127.0.0.1", "443" );
    assertEquals( "*127.0.0.1:443 (admin.acme);", cache( panel ) );
    choice( panel, "serverFromDS" ).click();
    field( panel, "ServerFromDS" ).setValue( "SRV1.acme" );
    panel = click( panel, "OK" );
    assertEquals( "127.0.0.1:443 (admin.acme);*SRV1.acme:443 (admin.acme);", cache( panel ) );
    ( (HtmlSelect) panel.getElementByName( "ServerFromCache" ) ).setSelectedIndex( 0 );
    panel = click( panel, "OK" );
    assertEquals( "*127.0.0.1:443 (admin.acme);SRV1.acme:443 (admin.acme);", cache( panel ) );
    assertTrue( choice( panel, "serverFromCache" ).isChecked() );
  }

  @Test
  public void anUnknownServerOrPortShowsTheErrorOnTheServerPanel() throws Exception {
    HtmlPage panel = byName( start(), "127.0.0.1", "444" );
    assertTrue( text( panel ), text( panel ).contains( "Error Service Manager could not complete the request. The server 127.0.0.1 does not answer at port 444." ) );
    // A failed connect leaves only the placeholder option. The "*" is stripped so the check
    // doesn't depend on which option is selected.
    assertEquals( "No cached connections;", cache( panel ).replace( "*", "" ) );
  }

  @Test
  public void eachCancelGoesBack() throws Exception {
    // Cancel on the login panel returns to the server panel with nothing cached. A second Cancel
    // leaves for the console.
    HtmlPage panel = click( byName( start(), "127.0.0.2", "8443" ), "Cancel" );
    assertEquals( "No cached connections;", cache( panel ).replace( "*", "" ) );
    panel = click( panel, "Cancel" );
    assertEquals( "Console", panel.getTitleText() );
    assertEquals( "Service Manager: Management Server", panel.getAnchorByHref( "webacc" ).<HtmlPage> click().getTitleText() );
  }
}
