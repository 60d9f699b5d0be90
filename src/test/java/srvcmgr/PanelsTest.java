/*
 * Opens the two panel pages directly in an HtmlUnit browser from Webapp and checks their
 * behaviour. It covers their text, default field values, client-side validation alerts, the object
 * selector popup, the help window and the Netscape 4 title markup. The alerts list is handed to
 * Webapp.browser and compared after clicks that have to stay on the panel.
 */
package srvcmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlAnchor;
import com.gargoylesoftware.htmlunit.html.HtmlImage;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlRadioButtonInput;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;

public class PanelsTest {

  /**
   * These are paths as the browser sees them, compared against getUrl().getPath() to tell whether
   * a click posted.
   */
  static final String SERVER_PANEL = "/SrvcMgr/ServiceManagerEMBoxServer.jsp";
  static final String AUTHENTICATE_PANEL = "/SrvcMgr/ServiceManagerEMBoxAuthenticate.jsp";

  /**
   * JUnit creates a new instance for each test method, so every test starts with an empty alert
   * list and a fresh browser.
   */
  final List<String> alerts = new ArrayList<String>();
  final WebClient browser = Webapp.browser( alerts );

  /**
   * Both panels name their form ServiceManager_MainForm.
   */
  static HtmlInput field( HtmlPage panel, String name ) {
    return panel.getFormByName( "ServiceManager_MainForm" ).getInputByName( name );
  }

  static HtmlRadioButtonInput choice( HtmlPage panel, String mode ) {
    // The radio buttons share a name, so the connection mode's value is what picks one out.
    return panel.getFormByName( "ServiceManager_MainForm" ).getInputByValue( mode );
  }

  /** Clicks OK or Cancel, the image link of that alt text. */
  static HtmlPage click( HtmlPage panel, String button ) throws Exception {
    // Finds the first anchor whose child img has this alt text. click returns the page after any
    // navigation, which is the same panel when the script blocks the post.
    return ( (HtmlAnchor) panel.getFirstByXPath( "//a[img[@alt='" + button + "']]" ) ).click();
  }

  @Test
  public void serverPanelOpensWhole() throws Exception {
    HtmlPage panel = browser.getPage( Webapp.url( SERVER_PANEL ) );
    assertEquals( "Service Manager: Management Server", panel.getTitleText() );
    String text = panel.asNormalizedText();
    assertTrue( text, text.contains( "Choose the management server to connect to" ) && text.contains( "Connected servers" )
        && text.contains( "Server from the directory" ) && text.contains( "Server name or address : port" ) );
    HtmlSelect cache = panel.getElementByName( "ServerFromCache" );
    assertEquals( "No cached connections", cache.getOption( 0 ).getText() );
    // With an empty cache, both the list and its radio button are disabled.
    assertTrue( cache.isDisabled() && choice( panel, "serverFromCache" ).isDisabled() );
    assertEquals( "127.0.0.1", field( panel, "ServerFromName" ).getValue() );
    assertEquals( "443", field( panel, "Port" ).getValue() );
    assertEquals( "SRV1.acme", field( panel, "ServerFromDS" ).getValue() );
    assertTrue( choice( panel, "serverFromDS" ).isChecked() );
    for( String button : new String[] { "OK", "Cancel" } ) {
      HtmlImage image = panel.getFirstByXPath( "//img[@alt='" + button + "']" );
      // An image reader only has a width when the image actually loaded, so a width of 86 shows
      // the button images were served.
      assertEquals( 86, image.getImageReader().getWidth( 0 ) );
    }
    // Typing into the name field has to switch the choice to serverFromName.
    field( panel, "ServerFromName" ).type( "x" );
    assertTrue( choice( panel, "serverFromName" ).isChecked() );
  }

  @Test
  public void disconnectedServerPanelOffersNoDirectory() throws Exception {
    System.setProperty( "User.disconnected", "true" );
    try {
      HtmlPage panel = browser.getPage( Webapp.url( SERVER_PANEL ) );
      String text = panel.asNormalizedText();
      assertTrue( text, text.contains( "The console is not connected to a directory." ) );
      assertFalse( text, text.contains( "Server from the directory" ) || text.contains( "asks you to log in" ) );
      assertTrue( panel.getElementsByName( "ServerFromDS" ).isEmpty() );
      assertTrue( choice( panel, "serverFromName" ).isChecked() );
    } finally {
      // Clearing the property in finally keeps the disconnected state from leaking into other
      // tests.
      System.clearProperty( "User.disconnected" );
    }
  }

  @Test
  public void objectSelectorFillsTheDirectoryField() throws Exception {
    HtmlPage panel = browser.getPage( Webapp.url( SERVER_PANEL ) );
    choice( panel, "serverFromName" ).click();
    ( (HtmlInput) panel.getElementByName( "ServiceManagerPB_OS" ) ).click();
    // Window 1 is the selector popup opened by the click.
    HtmlPage selector = (HtmlPage) browser.getTopLevelWindows().get( 1 ).getEnclosedPage();
    assertTrue( selector.asNormalizedText().contains( "SRV2.sales.acme" ) );
    selector.getAnchorByText( "SRV2" ).click();
    assertEquals( "SRV2.sales.acme", field( panel, "ServerFromDS" ).getValue() );
    assertTrue( choice( panel, "serverFromDS" ).isChecked() );
    // Only the panel window remains, so choosing an object closes the selector.
    assertEquals( 1, browser.getTopLevelWindows().size() );
  }

  @Test
  public void serverPanelAlertsAMissingServerAndDoesNotPost() throws Exception {
    HtmlPage panel = browser.getPage( Webapp.url( SERVER_PANEL ) );
    field( panel, "ServerFromName" ).setValue( "" );
    choice( panel, "serverFromName" ).click();
    // An unchanged path shows the validation stopped the post.
    assertEquals( SERVER_PANEL, click( panel, "OK" ).getUrl().getPath() );
    field( panel, "ServerFromDS" ).setValue( "" );
    choice( panel, "serverFromDS" ).click();
    assertEquals( SERVER_PANEL, click( panel, "OK" ).getUrl().getPath() );
    assertEquals( Arrays.asList( "Enter the name or address of the server.", "Enter the server from the directory." ), alerts );
  }

  @Test
  public void authenticationPanelPrefillsAndAlertsEachMissingField() throws Exception {
    HtmlPage panel = browser.getPage( Webapp.url( AUTHENTICATE_PANEL ) );
    assertEquals( "Service Manager: Log In", panel.getTitleText() );
    assertEquals( "admin", field( panel, "AuthenticationUserName" ).getValue() );
    assertEquals( "acme", field( panel, "AuthenticationContext" ).getValue() );
    // Every try has an empty password. An empty user gives the user alert, jdoe with no context
    // gives the context alert, and sAdmin with no context passes the context check. The last two
    // tries therefore each stop at the password alert.
    String[][] tries = { { "", "acme" }, { "jdoe", "" }, { "sAdmin", "" }, { "jdoe", "sales.acme" } };
    for( String[] t : tries ) {
      field( panel, "AuthenticationUserName" ).setValue( t[ 0 ] );
      field( panel, "AuthenticationContext" ).setValue( t[ 1 ] );
      assertEquals( AUTHENTICATE_PANEL, click( panel, "OK" ).getUrl().getPath() );
    }
    assertEquals( Arrays.asList( "Enter the user name.", "Enter the context of the user.", "Enter the password.", "Enter the password." ), alerts );
  }

  @Test
  public void helpWindowShowsTheModulesHelpInTheUsersLocale() throws Exception {
    HtmlPage panel = browser.getPage( Webapp.url( AUTHENTICATE_PANEL ) );
    panel.executeJavaScript( "showHelpWindow()" );
    HtmlPage help = (HtmlPage) browser.getWebWindowByName( "ServiceManagerHelp" ).getEnclosedPage();
    // The help path is built from the user's locale, which here is en.
    assertEquals( "/SrvcMgr/help/en/servicemanager.html", help.getUrl().getPath() );
    assertEquals( "Service Manager Help", help.getTitleText() );
  }

  @Test
  public void netscape4GetsTheTitleInALayer() throws Exception {
    // The same panel is fetched with two user agents: a Netscape 4 one gets the LAYER markup, and
    // a later Mozilla one gets the DIV.
    assertTrue( ScriptsTest.get( SERVER_PANEL, "Mozilla/4.7 [en] (WinNT; I)" ).contains( "<LAYER class=\"head3b\">" ) );
    assertTrue( ScriptsTest.get( SERVER_PANEL, "Mozilla/5.0 (X11; Linux x86_64)" ).contains( "<DIV class=\"head3b\">" ) );
  }
}
