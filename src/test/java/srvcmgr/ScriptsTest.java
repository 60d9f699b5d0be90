/*
 * Fetches the script pages over plain HTTP and checks that each one serves its key function whole.
 */
package srvcmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

public class ScriptsTest {

  /**
   * The response must be 200. The "\\A" delimiter matches only at the start of input, so next()
   * returns the whole body as one token.
   */
  static String get( String path, String userAgent ) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL( Webapp.url( path ) ).openConnection();
    c.setRequestProperty( "User-Agent", userAgent );
    assertEquals( path, 200, c.getResponseCode() );
    try( InputStream in = c.getInputStream(); Scanner s = new Scanner( in, "UTF-8" ) ) {
      return s.useDelimiter( "\\A" ).next();
    }
  }

  @Test
  public void scriptsAreServedWholeAndPrefillFromTheConsoleUser() throws Exception {
    String[][] scripts = { { "ServiceManagerUtil_js", "function handleNavigationPB" }, { "ServiceManager_js", "function myInit" },
        { "ServiceManagerEMBoxServer_js", "function validateForm_PerPanel" }, { "ServiceManagerEMBoxAuthenticate_js", "function validateForm_PerPanel" } };
    for( String[] script : scripts ) {
      String body = get( "/SrvcMgr/" + script[ 0 ] + ".jsp", "Mozilla/5.0" );
      assertTrue( script[ 0 ], body.contains( script[ 1 ] ) );
      // A failing script page would print exception text into the body.
      assertFalse( script[ 0 ], body.contains( "Exception" ) );
    }
    // The whitespace is matched exactly. The values come from the console user, not from anything
    // typed.
    assertTrue( get( "/SrvcMgr/ServiceManagerEMBoxAuthenticate_js.jsp", "Mozilla/5.0" ).contains( "ap                           = parseLogin( \"admin\", \"admin.acme\" );" ) );
  }
}
