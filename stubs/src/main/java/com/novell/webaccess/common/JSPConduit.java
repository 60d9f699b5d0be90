// Stand-in for the host console's JSPConduit: written from what the Service Manager pages call, it
// is not the host's own class. It keeps one conduit per request with named string variables, the
// loaded string tables, and what the host knows of the request, read from stubs' host.properties;
// like the host, it puts the signed-in user's locale on the session as ClientLocale.
package com.novell.webaccess.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

public class JSPConduit {

  private static final String NO_VALUE = "";
  private static final Properties SETTINGS = load( "host" );
  private static final Map<String, Properties> TABLES = new ConcurrentHashMap<String, Properties>();
  private static final Pattern MSIE = Pattern.compile( "MSIE (\\d+)" );
  private static final Pattern MOZILLA = Pattern.compile( "^Mozilla/(\\d+)" );
  private static final Pattern PARAMETER = Pattern.compile( "\\{(\\d)\\}" );

  private final HttpServletRequest request;
  private final Map<String, String> vars = new HashMap<String, String>();
  private final Properties strings = new Properties();

  private JSPConduit( HttpServletRequest request ) {
    this.request = request;
    set( "null", NO_VALUE );
    for( String name : new String[] { "User.name", "User.fullName", "User.disconnected", "DefaultServerDN", "DefaultServerIPA" } )
      set( name, setting( name ) );
    if( request.getSession().getAttribute( "ClientLocale" ) == null )
      request.getSession().setAttribute( "ClientLocale", setting( "ClientLocale" ) );
    String agent = String.valueOf( request.getHeader( "User-Agent" ) );
    Matcher m = MSIE.matcher( agent );
    if( m.find() ) {
      set( "Browser.name", "MSIE" );
    } else if( ( m = MOZILLA.matcher( agent ) ).find() ) {
      set( "Browser.name", "MOZILLA" );
    } else {
      return;
    }
    set( "Browser.mjrVer", m.group( 1 ) );
  }

  /** The request's conduit, made on first use and shared by the page and every page it includes. */
  public static JSPConduit getJSPConduit( HttpServletRequest request ) {
    JSPConduit c = (JSPConduit) request.getAttribute( JSPConduit.class.getName() );
    if( c == null ) {
      c = new JSPConduit( request );
      request.setAttribute( JSPConduit.class.getName(), c );
    }
    return c;
  }

  /** A host setting: the system property of that name, else host.properties. */
  public static String setting( String name ) {
    return System.getProperty( name, SETTINGS.getProperty( name ) );
  }

  private static Properties load( String table ) {
    Properties p = new Properties();
    try( InputStream in = JSPConduit.class.getClassLoader().getResourceAsStream( table.replace( '.', '/' ) + ".properties" ) ) {
      if( in != null ) p.load( in );
    } catch( IOException e ) {
      throw new IllegalStateException( "cannot read the string table " + table, e );
    }
    return p;
  }

  public void set( String name, String value ) {
    vars.put( name, value );
  }

  /** The variable, else the posted field of that name, else null. */
  public String var( String name ) {
    return vars.containsKey( name ) ? vars.get( name ) : request.getParameter( name );
  }

  public boolean def( String name ) {
    return var( name ) != null;
  }

  public boolean lt( String a, String b ) {
    try {
      return Long.parseLong( a ) < Long.parseLong( b );
    } catch( NumberFormatException e ) {
      return false;
    }
  }

  public String plus( String a, String b ) {
    return a + b;
  }

  public void inc( String name ) {
    set( name, String.valueOf( Long.parseLong( var( name ) ) + 1 ) );
  }

  /** Loads a string table; a key in a table loaded later replaces the same key loaded before. */
  public void stringTable( String name ) {
    strings.putAll( TABLES.computeIfAbsent( name, JSPConduit::load ) );
  }

  public String string( String key ) {
    return strings.getProperty( key, NO_VALUE );
  }

  public String getPath( String path ) {
    return "/" + path;
  }

  public String getModulesUrl() {
    return request.getContextPath();
  }

  public static String formatMessage( String pattern, String[] params ) {
    Matcher m = PARAMETER.matcher( pattern );
    StringBuffer sb = new StringBuffer();
    while( m.find() ) {
      String p = params[ Integer.parseInt( m.group( 1 ) ) ];
      m.appendReplacement( sb, Matcher.quoteReplacement( p == null ? "" : p ) );
    }
    return m.appendTail( sb ).toString();
  }

  public static String toHTML( String s ) {
    return s == null ? "" : s.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" )
        .replace( "\"", "&quot;" ).replace( "'", "&#39;" );
  }

  public static String toScript( String s ) {
    return s == null ? "" : s.replace( "\\", "\\\\" ).replace( "\"", "\\\"" ).replace( "\r", "\\r" )
        .replace( "\n", "\\n" ).replace( "<", "\\u003c" );
  }
}
