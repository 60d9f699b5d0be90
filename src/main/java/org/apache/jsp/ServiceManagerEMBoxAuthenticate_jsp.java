/*
 * Renders an HTML form that asks for a user name, password and context to authenticate against a
 * server, and posts it to the action URL held in the request's JSPConduit. _jspService gets the
 * conduit for the request and records the panel ID in it. It then writes the markup in document
 * order, pulling localized text through conduit.string, request values through conduit.var, and
 * shared fragments through runtime includes that write to the same writer. The hidden server
 * fields and the server and port cells pass through htmlEncode first. An Exception in the page
 * body is logged and replaced by a short message; anything thrown outside that block, or any
 * Error, goes to the page context's exception handling.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

public class ServiceManagerEMBoxAuthenticate_jsp extends org.apache.jasper.runtime.HttpJspBase {

    private static java.util.Vector _jspx_includes;

    /**
     * Returns the static field itself, so every caller gets the same list object.
     */
    public java.util.List getIncludes() {
        return _jspx_includes;
    }

    /**
     * Escapes the five characters that can end a double-quoted attribute value or start markup, so
     * "a<b" becomes "a&lt;b". Null comes back as null, and out.print then writes the text "null".
     */
    private static String htmlEncode(String s) {
        if (s == null) {
            return s;
        }
        // The buffer starts at the input length, which fits when nothing needs escaping; each
        // escape grows it past that, e.g. "a&b" (3 chars) ends as "a&amp;b" (7 chars).
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Single quotes are escaped too, so the result can also sit inside a single-quoted
            // attribute.
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        // These start as null so the catch and finally blocks can tell how far setup got before a
        // failure.
        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before the page context and its writer are created, ahead of any output, so the
            // UTF-8 charset covers the whole page.
            response.setContentType("text/html;charset=utf-8");
            // No error page URL, a session is required, and the buffer holds 8192 chars with
            // autoflush on: once the buffer fills it is sent, so the later clearBuffer can only
            // drop what is still unsent.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;


 // Every later text, value and path lookup goes through this per-request conduit. The panel ID
 // below is stored before the first include, so each included fragment runs with it already set.
 com.novell.webaccess.common.JSPConduit conduit = JSPConduit.getJSPConduit(request);

// panel ID of this page

conduit.set("ServiceManager.PanelID", "SrvcMgr.ServiceManagerEMBoxAuthenticate"); 

      out.write("\r\n");
      // The true flag flushes the buffered output before the fragment is included, so the
      // fragment's output follows the text already written.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerDefinitions_inc.jsp"), out, true);
      out.write("\r\n\r\n\r\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n");


// Inner guard for the page body: an Exception here is printed to the server log and a fixed
// message is written after whatever markup was already produced, so the outer handler never sees
// it.
try {
	
      out.write("<HTML>\r\n\t");
      out.write("<HEAD>\r\n\t\t");
      out.write("<TITLE>\r\n\t\t\t");
      out.print(conduit.string("ServiceManager.eMBoxAuthenticate.Title"));
      out.write("\r\n\t\t");
      out.write("</TITLE>\r\n\r\n\t\t");
      
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerCommonContent_inc.jsp"), out, true);
      out.write("\r\n\t\t");
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerCommonStyles_inc.jsp"), out, true);
      out.write("\r\n\t\t");
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerCommonScripts_inc.jsp"), out, true);
      out.write("\r\n\t\t\r\n\t\t");
      out.write("<SCRIPT language=\"JavaScript\">\r\n\t\t\t");
      out.write("<!--\r\n\t\t\t\t");
      out.write(" \r\n\t\t\t\t");
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerEMBoxAuthenticate_js.jsp"), out, true);
      out.write("\r\n\t\t\t//-->\r\n\t\t");
      out.write("</SCRIPT>\r\n\t");
      out.write("</HEAD>\r\n\r\n\r\n\t");
      // The body colour is written straight into the bgcolor attribute from the localized
      // Common.BackgroundColor text.
      out.write("<BODY\r\n\t\t\tTEXT=\"#000000\"\r\n\t\t\tLINK=\"#000000\"\r\n\t\t\tVLINK=\"#000000\"\r\n\t\t\tALINK=\"#000000\"\r\n\t\t\tbgcolor=\"");
      out.print(conduit.string("ServiceManager.Common.BackgroundColor"));
      out.write("\"\r\n\t\t\tonKeyDown=\"return onKeyDown_Accelerator();\"\r\n\t\t\tonLoad=\"setFocusAndInitializeForm()\">\r\n\t\t");
      // onSubmit returns false, so pressing Enter does not post the form; the OK and Cancel links
      // below call handleNavigationPB instead.
      out.write("<FORM\r\n\t\t\t\tname=\"ServiceManager_MainForm\"\r\n\t\t\t\tmethod=post\r\n\t\t\t\taction=\"");
      out.print( conduit.var("ServiceManager.ActionURL") );
      out.write("\"\r\n\t\t\t\tonSubmit=\"return( false )\">\r\n\r\n\t\t\t");
      // The tag name comes from ServiceManager.BrowserDivTag and is written after '<' here and
      // after '</' below, so the opening and closing tags always match.
      out.write('<');
      out.print( conduit.var("ServiceManager.BrowserDivTag") );
      out.write(" class=\"head3b\">\r\n\t\t\t\t");
      out.write("<IMG \r\n\t\t\t\t\tsrc=\"");
      // The icon URL is the modules URL plus a fixed path, e.g. modules URL M gives
      // M/SrvcMgr/images/NDPSmanager.gif.
      out.print( conduit.getModulesUrl());
      out.write("/SrvcMgr/images/NDPSmanager.gif\"\r\n\t\t\t\t\twidth=\"16\"\r\n\t\t\t\t\theight=\"16\"\r\n\t\t\t\t\talign=\"absmiddle\"/>\r\n\t\t\t\t");
      out.print(conduit.string("ServiceManager.Title") );
      out.write("\r\n\t\t\t");
      out.write("</");
      out.print( conduit.var("ServiceManager.BrowserDivTag") );
      out.write(">\r\n\r\n\t\t\t");
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerHiddenVariables_inc.jsp"), out, true);
      out.write("\r\n\t\t\t");
      // These hidden inputs carry the server values back with the post; htmlEncode stops a quote
      // in a value from ending the attribute early.
      out.write("<INPUT type=\"hidden\" name=\"ServiceManager_Hidden_iManagerServer\" value=\"");
      out.print( htmlEncode(conduit.var("ServiceManager_Hidden_iManagerServer")));
      out.write("\" />\r\n\t\t\t");
      out.write("<INPUT type=\"hidden\" name=\"serverName\" value=\"");
      out.print( htmlEncode(conduit.var("serverName")));
      out.write("\"/>\r\n\t\t\t");
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerErrorDisplay_inc.jsp"), out, true);
      out.write("\r\n\r\n\r\n\t\t\t");
      out.write(" \r\n\t\t\t");
      out.write("<SPAN class=\"formdescriptextml0\">\r\n\t\t\t\t");
      out.write("<DIV class=\"width400\">\r\n\t\t\t\t\t");
      out.print( conduit.string("ServiceManager.eMBoxAuthenticate.Header"));
      out.write("\r\n\t\t\t\t");
      out.write("</DIV>\r\n\t\t\t");
      out.write("</SPAN>\r\n\t\t\t\r\n\t\t\t");
      out.write(" \r\n\t\t\t");
      out.write("<BR />\r\n\t\t\t");
      out.write("<TABLE>\r\n\t\t\t\t");
      out.write(" \r\n\t\t\t\t");
      out.write("<TR>\r\n\t\t\t\t\t");
      out.write("<TD>\r\n\t\t\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">");
      out.write("<NOBR>\r\n\t\t\t\t\t\t\t");
      out.print( conduit.string("ServiceManager.eMBoxAuthenticate.ServerName"));
      out.write("\r\n\t\t\t\t\t\t");
      out.write("</NOBR>");
      out.write("</SPAN>\r\n\t\t\t\t\t");
      out.write("</TD>\r\n\t\t\t\t\t");
      out.write("<TD>&nbsp;&nbsp;");
      out.write("</TD>\r\n\t\t\t\t\t");
      out.write("<TD>\r\n\t\t\t\t\t\t");
      // The server label goes through htmlEncode like the other values in this table.
      out.print( htmlEncode( conduit.var("ServiceManager_Hidden_Server"))
            );
      // The server name in parentheses is added only when serverName is defined and not empty. For
      // example, label X with serverName "srv1" prints "X (srv1)", while an empty serverName
      // prints just "X".
      if ( conduit.def( "serverName" ) && ! conduit.var("serverName").equals("") )
{
      out.write(" (");
      out.print( htmlEncode(conduit.var("serverName")) );
      out.write(")");
}
      out.write("\r\n\t\t\t\t\t");
      out.write("</TD>\r\n\t\t\t\t");
      out.write("</TR>\r\n\r\n\t\t\t\t");
      out.write(" \r\n\t\t\t\t");
      out.write("<TR>\r\n\t\t\t\t\t");
      out.write("<TD>\r\n\t\t\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">");
      out.write("<NOBR>\r\n\t\t\t\t\t\t\t");
      out.print( conduit.string("ServiceManager.eMBoxAuthenticate.eMBoxPort") );
      out.write("\r\n\t\t\t\t\t\t");
      out.write("</NOBR>");
      out.write("</SPAN>\r\n\t\t\t\t\t");
      out.write("</TD>\r\n\t\t\t\t\t");
      out.write("<TD>&nbsp;&nbsp;");
      out.write("</TD>\r\n\t\t\t\t\t");
      out.write("<TD>\r\n\t\t\t\t\t\t");
      out.print( htmlEncode(conduit.var("ServiceManager_Hidden_Port")) );
      out.write("\r\n\t\t\t\t\t");
      out.write("</TD>\r\n\t\t\t\t");
      out.write("</TR>\r\n\r\n\t\t\t\t");
      out.write(" \r\n\t\t\t\t");
      out.write("<TR>\r\n\t\t\t\t\t");
      out.write("<TD>\r\n\t\t\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">");
      out.write("<NOBR>\r\n\t\t\t\t\t\t\t");
      out.print( conduit.string("ServiceManager.eMBoxAuthenticate.UserName") );
      out.write("\r\n\t\t\t\t\t\t");
      out.write("</NOBR>");
      out.write("</SPAN>\r\n\t\t\t\t\t");
      out.write("</TD>\r\n\t\t\t\t\t");
      out.write("<TD>&nbsp;&nbsp;");
      out.write("</TD>\r\n\t\t\t\t\t");
      out.write("<TD>");
      // The three credential inputs carry no value attribute, so they render empty each time the
      // page is shown.
      out.write("<INPUT\r\n\t\t\t\t\t\t\ttype=text\r\n\t\t\t\t\t\t\tname=\"AuthenticationUserName\"\r\n\t\t\t\t\t\t\tsize=\"40\"/>");
      out.write("</TD>\r\n\t\t\t\t");
      out.write("</TR>\r\n\r\n\t\t\t\t\r\n\t\t\t\t");
      out.write(" \r\n\t\t\t\t");
      out.write("<TR>\r\n\t\t\t\t\t");
      out.write("<TD>\r\n\t\t\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">");
      out.write("<NOBR>\r\n\t\t\t\t\t\t\t");
      out.print( conduit.string("ServiceManager.eMBoxAuthenticate.Password") );
      out.write("\r\n\t\t\t\t\t\t");
      out.write("</NOBR>");
      out.write("</SPAN>\r\n\t\t\t\t\t");
      out.write("</TD>\r\n\t\t\t\t\t");
      out.write("<TD>");
      out.write("</TD>\r\n\t\t\t\t\t");
      out.write("<TD>");
      // type=password makes the browser mask the typed characters; the field is posted as
      // AuthenticationPassword with the rest of the form.
      out.write("<INPUT\r\n\t\t\t\t\t\t\ttype=password\r\n\t\t\t\t\t\t\tname=\"AuthenticationPassword\"\r\n\t\t\t\t\t\t\tsize=\"40\"/>");
      out.write("</TD>\r\n\t\t\t\t");
      out.write("</TR>\r\n\r\n\t\t\t\t\r\n\t\t\t\t");
      out.write(" \r\n\t\t\t\t");
      out.write("<TR>\r\n\t\t\t\t\t");
      out.write("<TD>\r\n\t\t\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">");
      out.write("<NOBR>\r\n\t\t\t\t\t\t\t");
      out.print( conduit.string("ServiceManager.eMBoxAuthenticate.Context") );
      out.write("\r\n\t\t\t\t\t\t");
      out.write("</NOBR>");
      out.write("</SPAN>\r\n\t\t\t\t\t");
      out.write("</TD>\r\n\t\t\t\t\t");
      out.write("<TD>");
      out.write("</TD>\r\n\t\t\t\t\t");
      out.write("<TD>");
      out.write("<INPUT\r\n\t\t\t\t\t\t\ttype=text\r\n\t\t\t\t\t\t\tname=\"AuthenticationContext\"\r\n\t\t\t\t\t\t\tsize=\"40\"/>");
      out.write("</TD>\r\n\t\t\t\t");
      out.write("</TR>\r\n\t\t\t");
      out.write("</TABLE>\r\n\t\t\t\r\n");
      out.write("\r\n\t\t\t");
      // The footer shows unless User.disconnected is exactly the string "true". A null or any
      // other value still shows it, because equals is called on the literal rather than on the
      // value.
      if (!"true".equals(conduit.var("User.disconnected"))) {
      out.write(" \r\n\t\t\t\t");
      out.write("<BR />\r\n\t\t\t\t");
      out.write("<SPAN class=\"formdescriptextml0\">\r\n\t\t\t\t\t");
      out.write("<DIV class=\"width400\">\r\n\t\t\t\t\t\t");
      out.print( conduit.string("ServiceManager.eMBoxAuthenticate.Footer") );
      out.write("\r\n\t\t\t\t\t");
      out.write("</DIV>\r\n\t\t\t\t");
      out.write("</SPAN>\r\n\t\t\t");
}
      out.write("\r\n\t\t\t\r\n\t\t\t\r\n\t\t\t");
      out.write("<br>\r\n\t\t\t");
      out.write("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" height=\"25\">\r\n\t\t\t\t");
      out.write("<tr>\r\n\t\t\t\t\t");
      out.write("<td height=\"23\" class=\"ruleabove\">\r\n\t\t\t\t\t\t");

								// Base URL for the button images, e.g. modules URL M gives
								// M/dev/images/, to which each button appends its localized image
								// name.
								String ImagesUrl = conduit.getModulesUrl() + "/dev/images/";
							
      // The OK and Cancel links differ only in the name passed to handleNavigationPB and in their
      // image and alt text.
      out.write("<A href=\"javascript:handleNavigationPB( 'ServiceManagerPB_Ok' )\">");
      out.write("<img src=\"");
      out.print( ImagesUrl + conduit.string("Button.OK.image") ); 
      out.write("\" alt=\"");
      out.print(conduit.string("Button.OK.alt"));
      out.write("\" width=\"86\" height=\"16\" border=\"0\">");
      out.write("</A>\r\n\t\t\t\t\t\t");
      out.write("<A href=\"javascript:handleNavigationPB( 'ServiceManagerPB_Close' )\">");
      out.write("<img src=\"");
      out.print( ImagesUrl + conduit.string("Button.Cancel.image") ); 
      out.write("\" alt=\"");
      out.print(conduit.string("Button.Cancel.alt"));
      out.write("\" width=\"86\" height=\"16\" border=\"0\">");
      out.write("</A>\r\n\t\t\t\t\t");
      out.write("</td>\r\n\t\t\t\t");
      out.write("</tr>\r\n\t\t\t");
      out.write("</table>\r\n\r\n\t\t\t");

      out.write(" \r\n\t\t\t");
      // This last include runs inside the form, so anything it writes appears before the closing
      // FORM tag.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, conduit.getPath("SrvcMgr/ServiceManagerDumpall_inc.jsp"), out, true);
      out.write("\r\n\t\t");
      out.write("</FORM>\r\n\t");
      out.write("</BODY>\r\n");
      out.write("</HTML> ");

}
catch( Exception e )
{
	// The stack trace goes to the server's standard error, not to the page; the user sees only the
	// fixed text below.
	e.printStackTrace();

      out.write("Exception occured processing JSP page");
}

      // This trailing whitespace is written after the inner block whether or not it failed.
      out.write("\r\n\r\n\r\n\r\n\t\t\t\t\t\t   ");
      out.write(" \r\n");
    } catch (Throwable t) {
      // Resets out to the writer taken at setup before the buffer is touched.
      out = _jspx_out;
      // Unsent buffered output is dropped, so the exception handling starts from an empty buffer;
      // output already flushed, e.g. by an include, stays with the client.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // Hands the failure to the page context's exception handling, which applies only if setup
      // got as far as creating it.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Returns the page context to the factory in every outcome; the null check covers a failure
      // before the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
