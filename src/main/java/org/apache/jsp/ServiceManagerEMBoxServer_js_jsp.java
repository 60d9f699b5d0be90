/*
 * Generates a JavaScript page for a server-selection form by reading values from a per-request
 * JSPConduit and writing script text. The script defines default server variables, an array with
 * one flag per cached credential, and functions that fill, focus and validate the form. Java
 * branches decide which script fragments are written, so the emitted functions change with whether
 * the user is disconnected and whether cached credentials exist. Loop counters and scratch values
 * are stored by name in the conduit's shared state. Output goes through the page context's
 * buffered writer, which is cleared on error and released in finally.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

public class ServiceManagerEMBoxServer_js_jsp extends HttpJspBase
{
	private static Vector _jspx_includes;

	public List getIncludes() {
		return _jspx_includes;
	}

	/**
	 * Writes the whole script in one pass. The locals start as null so the catch and finally
	 * blocks can tell how far setup got before a failure.
	 */
	public void _jspService( HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException
{
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    
	try
	{
	    
	    
	    _jspxFactory = JspFactory.getDefaultFactory();

	    
	    response.setContentType("text/html;charset=utf-8");
	    
	    // The arguments mean no error page, a session is required, an 8192-byte buffer is used,
	    // and the buffer flushes automatically. The buffer is what lets the catch block discard
	    // partial output.
	    pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
	    
	    application = pageContext.getServletContext();
	    config      = pageContext.getServletConfig();
	    session     = pageContext.getSession();
	    out         = pageContext.getOut();
	    
	    // Keeps the original writer so the catch block can go back to it.
	    _jspx_out   = out;

    out.write("\r\n");
    // Every later var, set, def and string call reads or writes this conduit's named values.
    JSPConduit conduit = JSPConduit.getJSPConduit(request);
    out.write(" \r\nvar bServiceManager_iManagerAuthenticated = true;\r\n\r\n");
    out.write(" \r\nvar\tsServerDN_Default  = \"");
    // Values placed inside double-quoted script literals go through JSPConduit.toScript. Indexes
    // and flags further down are printed with conduit.var directly.
    out.print(JSPConduit.toScript( conduit.var( "DefaultServerDN" )));
    out.write("\";\r\nvar\tsServerIPA_Default = \"");
    out.print(JSPConduit.toScript( conduit.var( "DefaultServerIPA" )));
    out.write("\";\r\n\r\n");
    out.write(" \r\nvar aCachedServerKnownToIManager = new Array();\r\n\t");
    
	// one script entry per cached credential, telling whether its server is known to iManager
	conduit.set("ci", "0");
	// ci is held as a string in the conduit and compared with conduit.lt. For a count of 2, the
	// loop writes entries 0 and 1.
	while( conduit.lt( conduit.var( "ci" ), conduit.var( "eMBox.Credential.Count" )))
	{
		// Builds the name of a variable, for example "eMBox.Credential.0.KnownToIManager".
		conduit.set( "cn", conduit.plus( conduit.plus( "eMBox.Credential.", conduit.var( "ci" )), ".KnownToIManager" ));
		// This is a double lookup: cv gets the value of the variable whose name is stored in cn.
		conduit.set( "cv", conduit.var( conduit.var( "cn" )));
		
    out.write("\r\n\t\taCachedServerKnownToIManager[");
    out.print( conduit.var( "ci" ));
    // Writes a comparison such as ("true" == "true"), so the browser stores a boolean rather than
    // the text.
    out.write("] = (\"true\" == \"");
    out.print( conduit.var( "cv" ));
    out.write("\");\r\n\t\t");

		// Without this increment the loop condition never changes.
		conduit.inc( "ci" );
	}
	
    out.write(" \r\nfunction handleServerSearch(\r\n\toWidget,\t");
    out.write(" \r\n\tsServer)\t");
    out.write(" \r\n{\r\n\t");
    out.write(" \r\n\twith (getMainForm())\r\n\t{\r\n\t\t");
    out.write(" \r\n\t\tcheckRB( \"ConnectionMode\", \"serverFromDS\" );\r\n\t\t\r\n\t\t");
    out.write(" \r\n\t\tServerFromDS.value = sServer;\r\n\t\tServerFromDS.select();\r\n\t\tServerFromDS.focus();\r\n\t} ");
    out.write(" \r\n} ");
    out.write(" \r\nfunction setFocusAndInitializeForm()\r\n{\r\n\t");
    out.write(" \r\n\twith (getMainForm())\r\n\t{\r\n\t\tvar\taCaptionData;\r\n\t\tvar\toNavData;\r\n\t\tvar\tsServer;\r\n\t\t\r\n\t\t\r\n\t\t");
    out.write(" \r\n//\t\tinitializePanel_Common();\r\n\r\n\t\t");
    out.write(" \r\n\t\tbServiceManager_iManagerAuthenticated = true;\r\n\r\n\r\n\t\t");
    
			// The default DN is filled in only while the user is not marked disconnected.
			if (! "true".equals(  conduit.var( "User.disconnected" )))
			{
	
    out.write(" \r\n\t\t\tsServer = ServerFromDS.value;\r\n\t\t\tif (!(hasString( sServer )))\r\n\t\t\t{\r\n\t\t\t\t");
    out.write(" \r\n\t\t\t\tServerFromDS.value = sServerDN_Default;\r\n\t\t\t} ");
    
			}
			
    out.write(" \r\n\t\tsServer = ServerFromName.value;\r\n\t\tif (!(hasString( sServer )))\r\n\t\t{\r\n\t\t\t");
    out.write(" \r\n\t\t\tServerFromName.value = sServerIPA_Default;\r\n\t\t} ");
    // The Java branch below completes this statement. If a default credential of 1 is defined, it
    // becomes "ServerFromCache.selectedIndex = 1;". Otherwise it selects the last option.
    out.write(" \r\n\t\tServerFromCache.selectedIndex =\r\n\t\t\t");
    
		    if (conduit.def( "eMBox.Credential.Default"))
	    	{
			
    out.write("\r\n\t\t\t\t  ");
    out.print(conduit.var( "eMBox.Credential.Default" ));
    out.write(";\r\n\t\t\t");
    
			} 
			else 
	    	{
			
    out.write("(ServerFromCache.options.length - 1);\r\n\t\t\t");
    
			}
	    	// An undefined count is set to "0", so the test below treats a missing count as having
	    	// no cached credentials.
	    	if (! conduit.def( "eMBox.Credential.Count" ))
	    	{
	    		conduit.set( "eMBox.Credential.Count", "0" );
	    	}
    		if ("0".equals( conduit.var( "eMBox.Credential.Count" )))
	    	{
				if (! "true".equals(  conduit.var( "User.disconnected" )))
				{
			
    // When connected, this writes an if together with the dangling else at 135. That else binds to
    // the block written at 139. When disconnected, only that block is written, so the name mode is
    // always chosen.
    out.write("\r\n\t\t\t\tif (hasString( ServerFromDS.value ))\r\n\t\t\t\t{\r\n\t\t\t\t\tcheckRB( \"ConnectionMode\", \"serverFromDS\" );\r\n\t\t\t\t    ServerFromDS.select();\r\n\t\t\t\t\tServerFromDS.focus();\r\n\t\t\t\t} ");
    out.write(" \r\n\t\t\t\t\r\n\t\t\t\telse\r\n\t\t\t");
    
				}
			
    out.write("\r\n\t\t\t{\r\n\t\t\t\tcheckRB( \"ConnectionMode\", \"serverFromName\" );\r\n\t\t\t\tServerFromName.select();\r\n\t\t\t\tServerFromName.focus();\r\n\t\t\t} ");
    
			} 
			else 
	    	{
			
    // When any cached credentials exist, cache mode is selected instead of either server field.
    out.write("\r\n\t\t\tcheckRB( \"ConnectionMode\", \"serverFromCache\" );\r\n\t\t\tServerFromCache.focus();\r\n\t\t");
    
			}
		
    out.write("\r\n\r\n\t} ");
    out.write(" \r\n} ");
    out.write(" \r\nfunction showHelp()\r\n{\r\n\t");
    out.write(" \r\n} ");
    out.write(" \r\nfunction validateForm_PerPanel()\r\n{\r\n\t");
    out.write(" \r\n\twith (getMainForm())\r\n\t{\r\n\t\tvar\tbIMS;\r\n\t\tvar\tiSI;\r\n\t\tvar\tsPB;\r\n\t\tvar\tsPort;\r\n\t\tvar\tsRB;\r\n\t\tvar\tsServer;\r\n\r\n\r\n\t\t");
    // The Close button always passes validation. Any button other than Ok triggers an
    // internal-error alert.
    out.write(" \r\n\t\tsPB = ServiceManager_Hidden_PB_Navigation.value;\r\n\t\tif (\"ServiceManagerPB_Close\" == sPB)\r\n\t\t{\r\n\t\t\t");
    out.write(" \r\n\t\t\treturn( true );\r\n\t\t} ");
    out.write(" \r\n\t\tif (\"ServiceManagerPB_Ok\" != sPB)\r\n\t\t{\r\n\t\t\talert( \"");
    out.print(conduit.string( "ServiceManager.InternalError.UnknownPB" ));
    out.write("\" );\r\n\t\t\treturn( false );\r\n\t\t} ");
    out.write(" \r\n\t\tsRB = getRBSelected( \"ConnectionMode\" );\r\n\t\tif (\"serverFromDS\" == sRB)\r\n\t\t{\r\n\t\t\t");
    out.write(" \r\n\t\t\tsServer = ServerFromDS.value;\r\n\t\t\tif (!(hasString( sServer )))\r\n\t\t\t{\r\n\t\t\t\t");
    out.write(" \r\n\t\t\t\talert( \"");
    out.print(conduit.string( "ServiceManager.Error.NoServerDN" ));
    out.write("\" );\r\n\t\t\t\tServerFromDS.focus();\r\n\t\t\t\treturn( false );\r\n\t\t\t} ");
    // This chained assignment sets the parent window's flag and the hidden field to true.
    out.write(" \r\n\t\t\tparent.window.bServiceManager_iManagerAuthenticated =\r\n\t\t\tServiceManager_Hidden_iManagerServer.value          = true;\r\n\r\n\t\t\t\r\n\t\t\t");
    out.write(" \r\n\t\t\treturn( true );\t\t\t\r\n\t\t} ");
    out.write(" \r\n\t\tif (\"serverFromCache\" == sRB)\r\n\t\t{\r\n\t\t\t");
    out.write(" \r\n\t\t\tiSI                                         = ServerFromCache.selectedIndex;\r\n\t\t\tServiceManager_Hidden_CachedCredentialIndex.value = iSI;\r\n\t\t\t\t\r\n\t\t\t");
    // The selected index looks up the flag array built by the loop above. The hidden field
    // receives the flag as a string.
    out.write(" \r\n\t\t\tbIMS                                          =  aCachedServerKnownToIManager[iSI];\r\n\t\t\tparent.window.bServiceManager_iManagerAuthenticated =  bIMS;\r\n\t\t\tServiceManager_Hidden_iManagerServer.value          = (bIMS ? \"true\" : \"false\");\r\n\t\t\r\n\t\t\t");
    out.write(" \r\n\t\t\treturn( true );\t\t\t\r\n\t\t} ");
    out.write(" \r\n\t\tif (\"serverFromName\" != sRB)\r\n\t\t{\r\n\t\t\t");
    out.write(" \r\n\t\t\talert( \"");
    out.print(conduit.string( "ServiceManager.InternalError.UnknownRB" ));
    out.write("\" );\r\n\t\t\treturn( false );\r\n\t\t} ");
    out.write(" \r\n\t\tsPort = Port.value;\r\n\t\tif (!(hasString( sPort )))\r\n\t\t{\r\n\t\t\t");
    // An empty port falls back to "443". The value is written back to the field at 186.
    out.write(" \r\n\t\t\tsPort = \"443\";\r\n\t\t} ");
    out.write(" \r\n\t\tsServer = ServerFromName.value;\r\n\t\tif (!(hasString( sServer )))\r\n\t\t{\r\n\t\t\t");
    out.write(" \r\n\t\t\talert( \"");
    out.print(conduit.string( "ServiceManager.Error.NoServerName" ));
    out.write("\" );\r\n\t\t\tServerFromName.focus();\r\n\t\t\treturn( false );\r\n\t\t} ");
    // bIMS is true when the typed server matches the default IPA, ignoring case ("Host.Example"
    // matches "host.example"). Otherwise it is compared with the third element returned by
    // parseLogin for the user's name and full name.
    out.write(" \r\n\t\tbIMS =\r\n\t\t\t(String( sServer            ).toLowerCase() ==\r\n\t\t\t String( sServerIPA_Default ).toLowerCase());\r\n\r\n\t\tif (!bIMS)\r\n\t\t{\r\n\t\t\tvar ap;\r\n\r\n\t\t\tap   = parseLogin( \"");
    out.print(JSPConduit.toScript( conduit.var( "User.name" )));
    out.write("\", \"");
    out.print(JSPConduit.toScript( conduit.var( "User.fullName" )));
    out.write("\" );\r\n\t\t\tbIMS = ( String( sServer ).toLowerCase() == String( ap[2] ).toLowerCase());\r\n\t\t}\r\n\r\n\t\tparent.window.bServiceManager_iManagerAuthenticated =  bIMS;\r\n\t\tServiceManager_Hidden_iManagerServer.value          = (bIMS ? \"true\" : \"false\");\r\n\r\n\r\n\t\t");
    out.write(" \r\n\t\tPort.value = sPort;\r\n\r\n\r\n\t\t");
    out.write(" \r\n\t\treturn( true );\t\t\t\r\n\t} ");
    out.write(" \r\n} ");
    out.write(" \r\n");

	}
	catch( java.lang.Throwable t )
	{
		// Returns to the original writer and throws away unflushed partial script before the page
		// exception is handled.
		out = _jspx_out;
		if( out != null && out.getBufferSize() != 0 )
		{
			out.clearBuffer();
		}
		if( pageContext != null )
		{
			pageContext.handlePageException( t );
		}
	}
	finally
	{
		if( _jspxFactory != null )
		{
			// Runs on both success and failure, so the page context is released in every case
			// where the factory was obtained.
			_jspxFactory.releasePageContext( pageContext );
		}
	}
}
}
