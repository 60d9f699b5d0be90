// Stand-in for the management ("eMBox") server's login, which the module calls to connect; the real
// server, which runs and commands the directory's services on other machines, is not rebuilt. It
// answers from the directory data in stubs' host.properties and opens no connection.
package embox;

import java.net.ConnectException;

import com.novell.webaccess.common.JSPConduit;

public class EMBoxServer {

  /**
   * Logs in to the server known by its name, DN or address at that port. The signed-in console
   * user is accepted on any known server; another user only with that user's password.
   *
   * @throws ConnectException when no server known by that name answers at that port
   */
  public static boolean login( String server, String port, String user, String password ) throws ConnectException {
    for( String name : JSPConduit.setting( "Objects.NCP Server" ).split( "," ) ) {
      String[] s = JSPConduit.setting( "Server." + name ).split( " " );
      if( s[ 2 ].equals( port ) && ( server.equalsIgnoreCase( name ) || server.equalsIgnoreCase( s[ 0 ] ) || server.equals( s[ 1 ] ) ) ) {
        return user.equalsIgnoreCase( JSPConduit.setting( "User.fullName" ) ) || password != null && password.equals( JSPConduit.setting( "Password." + user ) );
      }
    }
    throw new ConnectException( server + " does not answer at port " + port );
  }
}
