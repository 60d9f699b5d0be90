/*
 * Handles every post from the two panels and chooses the panel to show next. For each request it
 * reads the panel ID and navigation button from the conduit, then redirects, connects, or moves to
 * the login panel. It then copies the session's connection cache into eMBox.Credential variables
 * and includes the chosen panel's JSP. The cache is a session list of {label, knownToIManager}
 * pairs. CURRENT holds the index of the chosen entry, and connect only ever appends, so an index
 * stays valid for the whole session.
 */
package srvcmgr;

import com.novell.webaccess.common.JSPConduit;

import embox.EMBoxServer;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Receives the panels' posts at /webacc: connects to the chosen management server, keeps the
 * session's cached connections and shows the panel that follows, with the variables it reads set
 * on the request's conduit.
 */
public class ServiceManagerServlet extends HttpServlet {

  /**
   * Panel IDs as the panels post them. Replacing dots with slashes gives the JSP path, so
   * SrvcMgr.ServiceManagerEMBoxServer becomes SrvcMgr/ServiceManagerEMBoxServer.jsp.
   */
  private static final String SERVER_PANEL       = "SrvcMgr.ServiceManagerEMBoxServer";
  private static final String AUTHENTICATE_PANEL = "SrvcMgr.ServiceManagerEMBoxAuthenticate";
  /**
   * Session attribute keys: CACHE holds the List<String[]>, and CURRENT holds an Integer index
   * into it.
   */
  private static final String CACHE              = "ServiceManager.Cache";
  private static final String CURRENT            = "ServiceManager.Cache.Current";

  protected void doGet( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException {
    // A GET, such as the first visit, carries no panel ID. No branch below matches it, so the
    // server panel is shown.
    doPost( request, response );
  }

  protected void doPost( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException {
    JSPConduit conduit = JSPConduit.getJSPConduit( request );
    HttpSession session = request.getSession();
    // The list is created on first use and stored at once, so the rest of the method and connect
    // can always add to it.
    List<String[]> cache = (List<String[]>) session.getAttribute( CACHE );
    if( cache == null ) {
      cache = new ArrayList<String[]>();
      session.setAttribute( CACHE, cache );
    }
    String panel = conduit.var( "ServiceManager_Hidden_PanelID" );
    // Any value other than ServiceManagerPB_Ok counts as Cancel, including null and empty.
    boolean ok = "ServiceManagerPB_Ok".equals( conduit.var( "ServiceManager_Hidden_PB_Navigation" ) );
    // This default is also the result of a Cancel on the authentication panel, which leads back to
    // the server panel.
    String show = SERVER_PANEL;
    if( SERVER_PANEL.equals( panel ) && !ok ) {
      // The task ends: back to the host's start page.
      response.sendRedirect( request.getContextPath() + "/" );
      return;
    }
    if( SERVER_PANEL.equals( panel ) ) {
      String mode = conduit.var( "ConnectionMode" );
      if( "serverFromCache".equals( mode ) ) {
        // A missing or non-numeric index makes parseInt throw a NumberFormatException. An index
        // outside the cache leaves CURRENT unchanged.
        int i = Integer.parseInt( conduit.var( "ServiceManager_Hidden_CachedCredentialIndex" ) );
        if( i >= 0 && i < cache.size() ) session.setAttribute( CURRENT, i );
      } else if( "serverFromDS".equals( mode ) || "true".equals( conduit.var( "ServiceManager_Hidden_iManagerServer" ) ) ) {
        // A server the console knows is connected as the signed-in console user.
        connect( conduit, session, cache, conduit.var( "serverFromDS".equals( mode ) ? "ServerFromDS" : "ServerFromName" ),
            conduit.var( "Port" ), conduit.var( "User.fullName" ), null, "true" );
      } else {
        // A server the console doesn't know needs a login, so its server and port are kept for the
        // hidden fields of the authentication panel.
        conduit.set( "ServiceManager_Hidden_Server", conduit.var( "ServerFromName" ) );
        conduit.set( "ServiceManager_Hidden_Port", conduit.var( "Port" ) );
        show = AUTHENTICATE_PANEL;
      }
    } else if( AUTHENTICATE_PANEL.equals( panel ) && ok ) {
      String user = conduit.var( "AuthenticationUserName" );
      String context = conduit.var( "AuthenticationContext" );
      // The user name and context are joined with a dot, for example jdoe and sales.acme give
      // jdoe.sales.acme. An empty or null context leaves the name as entered, for example SADMIN.
      if( context != null && context.length() > 0 ) user += "." + context;
      // On failure the login panel is shown again with the error set. On success show stays at the
      // server panel, which then lists the new connection.
      if( !connect( conduit, session, cache, conduit.var( "ServiceManager_Hidden_Server" ), conduit.var( "ServiceManager_Hidden_Port" ),
          user, conduit.var( "AuthenticationPassword" ), "false" ) ) show = AUTHENTICATE_PANEL;
    }
    // The authentication panel gets an empty serverName and webacc as its action URL.
    if( AUTHENTICATE_PANEL.equals( show ) ) {
      conduit.set( "serverName", "" );
      conduit.set( "ServiceManager.ActionURL", "webacc" );
    }
    // The count comes first, then one label and one flag for each index. For example, two cached
    // connections give Count 2 and Credential.0 and Credential.1, each with its KnownToIManager
    // flag.
    conduit.set( "eMBox.Credential.Count", String.valueOf( cache.size() ) );
    for( int i = 0; i < cache.size(); i++ ) {
      conduit.set( "eMBox.Credential." + i, cache.get( i )[ 0 ] );
      conduit.set( "eMBox.Credential." + i + ".KnownToIManager", cache.get( i )[ 1 ] );
    }
    if( session.getAttribute( CURRENT ) != null ) conduit.set( "eMBox.Credential.Default", session.getAttribute( CURRENT ).toString() );
    // The type is set here because the included JSP cannot change headers.
    response.setContentType( "text/html;charset=utf-8" );
    request.getRequestDispatcher( conduit.getPath( show.replace( '.', '/' ) + ".jsp" ) ).include( request, response );
  }

  /** Logs in; success caches the connection as the current one, failure sets the error to show. */
  private static boolean connect( JSPConduit conduit, HttpSession session, List<String[]> cache, String server, String port,
      String user, String password, String knownToIManager ) {
    try {
      // A false return means the login was refused. A ConnectException means nothing answered at
      // that server and port. In both cases the cache is left untouched.
      if( !EMBoxServer.login( server, port, user, password ) ) {
        error( conduit, "ServiceManager.Error.LoginRefused", server, port, user );
        return false;
      }
    } catch( ConnectException e ) {
      error( conduit, "ServiceManager.Error.NoAnswer", server, port );
      return false;
    }
    String text = server + ":" + port + " (" + user + ")";
    // The search is linear by label. A repeated login reuses the existing entry, keeping the flag
    // it was first stored with, and only a new label is appended. For example, with two entries
    // where the match is at 0, CURRENT becomes 0 and the size stays 2.
    int i = 0;
    while( i < cache.size() && !cache.get( i )[ 0 ].equals( text ) ) i++;
    if( i == cache.size() ) cache.add( new String[] { text, knownToIManager } );
    session.setAttribute( CURRENT, i );
    return true;
  }

  /** Sets what ServiceManagerErrorDisplay_inc shows: the message and its parameters. */
  private static void error( JSPConduit conduit, String msgID, String... patches ) {
    // The string table has to be loaded before string() can resolve the status text.
    conduit.stringTable( "templates.ServiceManagerResources" );
    conduit.set( "ServiceManager.Error.Status", conduit.string( "ServiceManager.Error.Error" ) );
    conduit.set( "ServiceManager.Error.ErrorMsgID", msgID );
    // The count comes before the patches. A refused login, for example, gives 3 patches: server,
    // port and user.
    conduit.set( "ServiceManager.Error.Patches", String.valueOf( patches.length ) );
    for( int i = 0; i < patches.length; i++ ) conduit.set( "ServiceManager.Error.Patch." + i, patches[ i ] );
  }
}
