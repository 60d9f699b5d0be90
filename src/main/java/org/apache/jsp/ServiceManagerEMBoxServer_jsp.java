/*
 * Renders a server connection form in which the user chooses one of three ways to reach a server:
 * a cached credential from a drop-down, a directory search (offered only when User.disconnected is
 * not "true"), or a typed server name and port. All request state is read from and written to one
 * JSPConduit taken from the request, so values this page sets (panel ID, credential count default,
 * OS.* settings) are visible to the shared include pages it pulls in afterwards. Those includes
 * supply definitions, styles, scripts, hidden fields, error display, the object search control, a
 * dump and the footer. An inner try writes a plain fallback text for any Exception in the markup,
 * while the outer try/catch/finally discards buffered output on any other Throwable and always
 * releases the page context.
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
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class ServiceManagerEMBoxServer_jsp extends HttpJspBase {

  private static Vector _jspx_includes;

  public List getIncludes() {
    return _jspx_includes;
  }

  /**
   * Writes the whole page in document order. Conduit keys must be set before the include that
   * follows them, because each include runs immediately within this call.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory  _jspxFactory = null;
    PageContext pageContext  = null;
    HttpSession session      = null;
    ServletContext application= null;
    ServletConfig config     = null;
    JspWriter out            = null;
    Object page              = this;
    JspWriter _jspx_out      = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context and writer are created, so the writer
      // emits UTF-8.
      response.setContentType( "text/html;charset=utf-8" );
      // Arguments: no error page, a session is required, an 8192-character buffer, and autoflush.
      // Only output still inside that buffer can be discarded by the outer catch.
      pageContext  = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      application  = pageContext.getServletContext();
      config       = pageContext.getServletConfig();
      session      = pageContext.getSession();
      out          = pageContext.getOut();
      // Keeps the original writer so the outer catch can clear it even if out is reassigned.
      _jspx_out    = out;

      out.write("\r\n");
      
    JSPConduit conduit = JSPConduit.getJSPConduit( request );
    // The panel ID is stored before the definitions include below runs, so that include and every
    // later one sees this panel's ID in the shared conduit.
    conduit.set( "ServiceManager.PanelID", "SrvcMgr.ServiceManagerEMBoxServer" );

    
      out.write("\r\n");
      // With flush set to true, the writer is flushed before each include. Output written before
      // an include has therefore already left the buffer, and clearBuffer in the outer catch
      // cannot remove it.
      JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerDefinitions_inc.jsp"), out, true);
      out.write("\r\n\r\n\r\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n");
// Catches only Exception. An Error escapes to the outer Throwable handler instead.
try {
      out.write("<HTML>\r\n\t");
      out.write("<HEAD>\r\n\t\t");
      out.write("<TITLE>\r\n\t\t\t");
 out.print( conduit.string( "ServiceManager.eMBoxServer.Title" ) );
      out.write("\r\n\t\t");
      out.write("</TITLE>\r\n\r\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerCommonContent_inc.jsp"), out, true);
      out.write("\r\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerCommonStyles_inc.jsp"), out, true);
      out.write("\r\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerCommonScripts_inc.jsp"), out, true);
      out.write("\r\n\t\t\r\n\t\t");
      out.write("<SCRIPT language=\"JavaScript\">\r\n\t\t\t");
      out.write("<!--\r\n\t\t\t\t");
      out.write(" \r\n\t\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerEMBoxServer_js.jsp"), out, true);
      out.write("\r\n\t\t\t//-->\r\n\t\t");
      out.write("</SCRIPT>\r\n\t");
      out.write("</HEAD>\r\n\r\n\r\n\t");
      out.write("<BODY\r\n\t\t\tTEXT=\"#000000\"\r\n\t\t\tLINK=\"#000000\"\r\n\t\t\tVLINK=\"#000000\"\r\n\t\t\tALINK=\"#000000\"\r\n\t\t\tbgcolor=\"");
       out.print( conduit.string( "ServiceManager.Common.BackgroundColor" ) );
      out.write("\"\r\n\t\t\tonKeyDown=\"return onKeyDown_Accelerator();\"\r\n\t\t\tonLoad=\"setFocusAndInitializeForm();simpleReturnFromOS();\">\r\n\t\t");
      out.write("<FORM\r\n\t\t\t\tname=\"ServiceManager_MainForm\"\r\n\t\t\t\tmethod=post\r\n\t\t\t\taction=\"webacc\"\r\n\t\t\t\tonSubmit=\"return( false )\">\r\n\r\n\t\t\t");
      out.write("<");
 // The same conduit variable names both the opening and the closing tag at the other end of this
 // heading, so the two always match.
 out.print( conduit.var( "ServiceManager.BrowserDivTag") );
      out.write(" class=\"head3b\">\r\n\t\t\t\t");
      out.write("<IMG \r\n\t\t\t\t\tsrc=\"");
       out.print( conduit.getModulesUrl() );
      out.write("/SrvcMgr/images/NDPSmanager.gif\"\r\n\t\t\t\t\twidth=\"16\"\r\n\t\t\t\t\theight=\"16\"\r\n\t\t\t\t\talign=\"absmiddle\"/>\r\n\t\t\t\t");
       out.print( conduit.string( "ServiceManager.Title" ) );
      out.write("\r\n\t\t\t");
      out.write("</");
       out.print( conduit.var("ServiceManager.BrowserDivTag") );
      out.write(">\r\n\r\n\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerHiddenVariables_inc.jsp"), out, true);
      out.write("\r\n\t\t\t");
      // Starts at -1, which matches no list position, until something on the client changes it.
      out.write("<INPUT type=\"hidden\" name=\"ServiceManager_Hidden_CachedCredentialIndex\" value=\"-1\"   />\r\n\t\t\t");
      out.write("<INPUT type=\"hidden\" name=\"ServiceManager_Hidden_iManagerServer\"        value=\"true\" />\r\n\r\n\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerErrorDisplay_inc.jsp"), out, true);
      out.write("\r\n\r\n\t\t\t");
      out.write("<br>\r\n\r\n\t\t\t");
      out.write(" \t\t\t\r\n\t\t\t");
      out.write("<SPAN class=\"formdescriptextml0\">\r\n\t\t\t\t");
      out.write("<DIV class=\"width400\">\r\n\t\t\t\t\t");
 // Only the exact string "true" counts as disconnected. A missing or other value selects the
 // normal header.
 if( "true".equals( conduit.var( "User.disconnected" ) ) ) { 
      out.write("\r\n\t\t\t\t\t\t");
       out.print( conduit.string( "ServiceManager.Server.Header.Disconnected" ) );
      out.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t");
 } else { 
      out.write("\r\n\t\t\t\t\t\t");
       out.print( conduit.string( "ServiceManager.Server.Header" ) );
      out.write("\r\n\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t");
      out.write("</DIV>\r\n\t\t\t");
      out.write("</SPAN>\r\n\t\t\t\r\n\r\n\t\t\t");
 // Gives the credential count a default of "0" when it is undefined, so the three checks below
 // compare against a real value. Example: with no cached credentials the count becomes "0", the
 // radio button and the select are disabled, and the select holds only the no-cached-connections
 // option.
 if( !conduit.def( "eMBox.Credential.Count" ) ) conduit.set( "eMBox.Credential.Count", "0" ); 
      out.write("\r\n\t\t\t");
      out.write("<BR />\r\n\t\t\t");
      out.write("<NOBR>\r\n\t\t\t\t");
      out.write("<INPUT\r\n\t\t\t\t\t\ttype=\"radio\"\r\n\t\t\t\t\t\t");
 if( "0".equals( conduit.var( "eMBox.Credential.Count" ) ) ) { 
      out.write("\r\n\t\t\t\t\t\t\tdisabled\r\n\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\tname=\"ConnectionMode\"\r\n\t\t\t\t\t\tvalue=\"serverFromCache\"\r\n\t\t\t\t\t\ttabindex=1/>\r\n\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">\r\n\t\t\t\t\t");
       out.print( conduit.string( "ServiceManager.eMBoxServer.ServerFromCacheLabel" ) );
      out.write("\r\n\t\t\t\t");
      out.write("</SPAN>\r\n\t\t\t");
      out.write("</NOBR>\r\n\t\t\t\r\n\t\t\t");
      out.write("<BR />\r\n\t\t\t");
      out.write("<NOBR>\r\n\t\t\t\t&nbsp;&nbsp;&nbsp;\r\n\t\t\t\t");
      out.write("<SELECT\r\n\t\t\t\t\t\t");
 if( "0".equals( conduit.var( "eMBox.Credential.Count" ) ) ) { 
      out.write("\r\n\t\t\t\t\t\t\tdisabled\r\n\t\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t\t\tname=\"ServerFromCache\"\r\n\t\t\t\t\t\tonChange=\"checkRB( 'ConnectionMode', 'serverFromCache' )\">\r\n\t\t\t\t\t");
 // Each option's text comes from a per-index variable. cn gets conduit.plus of the prefix
 // "eMBox.Credential." and the current ci. The value of cn is then used as a variable name, so cv
 // receives the value stored under that name.
 if( !"0".equals( conduit.var( "eMBox.Credential.Count" ) ) ) { 
 conduit.set( "ci", "0" );
						   while( conduit.lt( conduit.var( "ci" ), conduit.var( "eMBox.Credential.Count" ) ) ) { 
						
						      conduit.set( "cn", conduit.plus( "eMBox.Credential.", conduit.var( "ci" ) ) );
						      conduit.set( "cv", conduit.var( conduit.var( "cn" ) ) );
			
      out.write("\r\n\t\t\t\t\t\t\t");
      out.write("<OPTION>\r\n\t\t\t\t\t\t\t\t");
       // The option has no value attribute. Under HTML rules, submitting the form sends the
       // option's text, which is the credential value written here.
       out.print( JSPConduit.toHTML( conduit.var( "cv" ) ) );
      out.write("\r\n\t\t\t\t\t\t\t");
      out.write("</OPTION>\r\n\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t");
 conduit.inc( "ci" );
							} 
						// Resets the three loop variables to whatever the conduit holds under
						// "null", so their values from the loop do not stay set for the includes
						// that follow.
						conduit.set( "ci", conduit.var( "null" ) );
						conduit.set( "cn", conduit.var( "null" ) );
						conduit.set( "cv", conduit.var( "null" ) );
						
 } else { 
      out.write("\r\n\t\t\t\t\t\t");
      out.write("<OPTION>\r\n\t\t\t\t\t\t\t");
       out.print( conduit.string( "ServiceManager.eMBoxServer.NoCachedConnections" ) );
      out.write("\r\n\t\t\t\t\t\t");
      out.write("</OPTION>\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
 } 
      out.write("\r\n\t\t\t\t");
      out.write("</SELECT>\r\n\t\t\t");
      out.write("</NOBR>\r\n\t\t\t\r\n\t\t\t");
 // The directory search choice is left out entirely when disconnected, leaving the cached and
 // by-name choices.
 if( !"true".equals( conduit.var( "User.disconnected" ) ) ) { 
      out.write(" \r\n\t\t\t\t");
      out.write("<BR />\r\n\t\t\t\t");
      out.write("<NOBR>\r\n\t\t\t\t\t");
      out.write("<INPUT\r\n\t\t\t\t\t\t\ttype=\"radio\"\r\n\t\t\t\t\t\t\tname=\"ConnectionMode\"\r\n\t\t\t\t\t\t\tvalue=\"serverFromDS\"\r\n\t\t\t\t\t\t\ttabindex=1/>\r\n\t\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">\r\n\t\t\t\t\t\t");
       out.print( conduit.string( "ServiceManager.eMBoxServer.ServerFromDSLabel" ) );
      out.write("\r\n\t\t\t\t\t");
      out.write("</SPAN>\r\n\t\t\t\t");
      out.write("</NOBR>\r\n\t\t\t\r\n\t\t\t\t");
      out.write("<BR />\r\n\t\t\t\t");
      out.write("<NOBR>\r\n\t\t\t\t\t&nbsp;&nbsp;&nbsp;\r\n\t\t\t\t\t");
      out.write("<INPUT\r\n\t\t\t\t\t\t\ttype=\"text\"\r\n\t\t\t\t\t\t\tname=\"ServerFromDS\"\r\n\t\t\t\t\t\t\tvalue=\"");
       out.print( JSPConduit.toHTML( conduit.var( "ServerFromDS" ) ) );
      out.write("\"\r\n\t\t\t\t\t\t\tsize=35\r\n\t\t\t\t\t\t\tmaxlength=64\r\n\t\t\t\t\t\t\tonKeyDown=\"checkRB( 'ConnectionMode', 'serverFromDS' )\"/>\r\n\t\t\t\t\t");
      
				        // Search filter, target field and callback are set just before the search
				        // include runs. That include therefore sees values that fill ServerFromDS
				        // and call handleServerSearch.
				        conduit.set( "OS.TypeFilter", "NCP Server");
				        conduit.set( "OS.Control", "ServerFromDS");
				        conduit.set( "OS.CallBack", "handleServerSearch");
					
      out.write("\r\n\t\t\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerOS_inc.jsp"), out, true);
      out.write("\r\n\t\t\t\t");
      out.write("</NOBR>\r\n\t\t\t");
 } 
      out.write(" \r\n\t\t\t");
      out.write("<BR />\r\n\t\t\t");
      out.write("<NOBR>\r\n\t\t\t\t");
      out.write("<INPUT\r\n\t\t\t\t\t\ttype=\"radio\"\r\n\t\t\t\t\t\tname=\"ConnectionMode\"\r\n\t\t\t\t\t\tvalue=\"serverFromName\"\r\n\t\t\t\t\t\ttabindex=1/>\r\n\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">\r\n\t\t\t\t\t");
       out.print( conduit.string( "ServiceManager.eMBoxServer.ServerFromNameLabel" ) );
      out.write("\r\n\t\t\t\t");
      out.write("</SPAN>\r\n\t\t\t");
      out.write("</NOBR>\r\n\t\t\t\r\n\t\t\t");
      out.write("<BR />\r\n\t\t\t");
      out.write("<NOBR>\r\n\t\t\t\t&nbsp;&nbsp;&nbsp;\r\n\t\t\t\t");
      out.write("<INPUT\r\n\t\t\t\t\t\ttype=\"text\"\r\n\t\t\t\t\t\tname=\"ServerFromName\"\r\n\t\t\t\t\t\tvalue=\"");
       out.print( JSPConduit.toHTML( conduit.var( "ServerFromName" ) ) );
      out.write("\"\r\n\t\t\t\t\t\tsize=35\r\n\t\t\t\t\t\tmaxlength=64\r\n\t\t\t\t\t\tonKeyDown=\"checkRB( 'ConnectionMode', 'serverFromName' )\"/>:");
      out.write("<INPUT\r\n\t\t\t\t\t\t\ttype=\"text\"\r\n\t\t\t\t\t\t\tname=\"Port\"\r\n\t\t\t\t\t\t\tvalue=");
 // An earlier Port value is written back into the field. Otherwise the field starts at "443".
 if( conduit.def( "Port" ) ) { 
      out.write("\"");
       out.print( JSPConduit.toHTML( conduit.var( "Port" ) ) );
      out.write("\"");
 } else { 
      out.write("\"443\"");
 } 
      out.write("\r\n\t\t\t\t\t\t\tsize=\"8\"\r\n\t\t\t\t\t\t\tmaxlength=\"6\"\r\n\t\t\t\t\t\t\tonKeyDown=\"checkRB( 'ConnectionMode', 'serverFromName' )\"/>\r\n\t\t\t");
      out.write("</NOBR>\r\n\r\n\r\n\t\t\t");
 // The footer text is shown under the same connected-only condition as the directory search
 // choice.
 if( !"true".equals( conduit.var( "User.disconnected" ) ) ) { 
      out.write(" \r\n\t\t\t\t");
      out.write("<BR />");
      out.write("<BR />\r\n\t\t\t\t");
      out.write("<SPAN class=\"formdescriptextml0\">\r\n\t\t\t\t\t");
      out.write("<DIV class=\"width400\">\r\n\t\t\t\t\t\t");
       out.print( conduit.string( "ServiceManager.eMBoxServer.Footer" ) );
      out.write("\r\n\t\t\t\t\t");
      out.write("</DIV>\r\n\t\t\t\t");
      out.write("</SPAN>\r\n\t\t\t");
 } 
      out.write("\r\n\t\t\t\r\n\t\t\t");
      out.write("<br>");
      out.write("<br>\r\n\r\n\t\t\t");
      out.write("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" height=\"25\">\r\n\t\t\t\t");
      out.write("<tr>\r\n\t\t\t\t\t");
      out.write("<td height=\"23\" class=\"ruleabove\">\r\n\t\t\t\t\t\t");
      // OK and Cancel both call handleNavigationPB and differ only in the button name they pass:
      // ServiceManagerPB_Ok or ServiceManagerPB_Close.
      out.write("<A href=\"javascript:handleNavigationPB( 'ServiceManagerPB_Ok' )\">");
      out.write("<img src=\"");
       out.print( conduit.getModulesUrl() + "/dev/images/" + conduit.string( "Button.OK.image" ) );
      out.write("\" alt=\"");
       out.print( conduit.string( "Button.OK.alt" ));
      out.write("\" width=\"86\" height=\"16\" border=\"0\">");
      out.write("</A>\r\n\t\t\t\t\t\t");
      out.write("<A href=\"javascript:handleNavigationPB( 'ServiceManagerPB_Close' )\">");
      out.write("<img src=\"");
       out.print( conduit.getModulesUrl() + "/dev/images/" + conduit.string( "Button.Cancel.image" ) );
      out.write("\" alt=\"");
       out.print( conduit.string( "Button.Cancel.alt" ));
      out.write("\" width=\"86\" height=\"16\" border=\"0\">");
      out.write("</A>\r\n\t\t\t\t\t");
      out.write("</td>\r\n\t\t\t\t");
      out.write("</tr>\r\n\t\t\t");
      out.write("</table>\r\n\r\n\t\t\t");
      out.write(" \r\n\t\t\t");
      // Placed inside the form, so anything it writes is part of the posted form.
      JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerDumpall_inc.jsp"), out, true);
      out.write("\r\n\t\t");
      out.write("</FORM>\r\n\r\n\r\n\t\t");
      out.write(" \r\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("dev/OSFooter_inc.jsp"), out, true);
      out.write("\r\n\t");
      out.write("</BODY>\r\n");
      out.write("</HTML> ");
} catch (Exception e) {
    // Prints the stack trace and appends a short notice after whatever markup was already written.
    // The outer handler is not involved.
    e.printStackTrace();
    out.write("Exception occured processing JSP page"); 
}
      out.write("\r\n\r\n\r\n\r\n\t\t\t\t\t\t   ");
      out.write(" \r\n");
    } catch( java.lang.Throwable t ) {
      // On any other Throwable, output still in the buffer is dropped (a buffer size of 0 means
      // unbuffered, so nothing is cleared). The page context then handles the throwable, but only
      // if it was created.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if( pageContext != null )
        pageContext.handlePageException( t );
    } finally {
      // Runs on every exit path, so the page context is returned to the factory even after an
      // exception.
      if( _jspxFactory != null )
        _jspxFactory.releasePageContext( pageContext );
    }
  }
}
