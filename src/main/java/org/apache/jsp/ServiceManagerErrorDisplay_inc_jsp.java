/*
 * Renders an error block only when ServiceManager.Error.Status equals the localized text for
 * "ServiceManager.Error.Error". Otherwise it writes nearly nothing. The message text is looked up
 * from the ID in ServiceManager.Error.ErrorMsgID. When ServiceManager.Error.Patches is not "0", up
 * to ten parameters are copied from ServiceManager.Error.Patch.<index> into p.0 to p.9 and merged
 * with JSPConduit.formatMessage. All values go through the same request conduit the including page
 * uses, so the error state set earlier in the request decides what appears.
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

public class ServiceManagerErrorDisplay_inc_jsp extends HttpJspBase {

  private static Vector _jspx_includes;

  public List getIncludes() {
    return _jspx_includes;
  }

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
      response.setContentType( "text/html;charset=utf-8" );
      pageContext  = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      application  = pageContext.getServletContext();
      config       = pageContext.getServletConfig();
      session      = pageContext.getSession();
      out          = pageContext.getOut();
      _jspx_out    = out;

      out.write("\r\n");

	JSPConduit conduit = JSPConduit.getJSPConduit( request );
    // The status is compared with a localized string value, not a fixed literal, so both sides
    // depend on the same string table.
    if( conduit.string( "ServiceManager.Error.Error" ).equals( conduit.var( "ServiceManager.Error.Status" ) ) ) { 

      out.write("\r\n\t");
      out.write("<NOBR>\r\n\t\t");
      out.write("<IMG\r\n\t\t\t\theight=\"32\"\r\n\t\t\t\twidth=\"32\"\r\n\t\t\t\tsrc=\"");
       out.print(conduit.getModulesUrl() + "/dev/images/" + conduit.string( "Icon.Error.image"));
      out.write("\"\r\n\t\t\t\talign=\"absmiddle\"/>\r\n\t\t");
      out.write("<SPAN class=\"head3a\">\r\n\t\t\t");
       out.print( conduit.string( "ServiceManager.Error.ErrorHeader" ) );
      out.write("\r\n\t\t");
      out.write("</SPAN>\r\n\t\t");
      out.write("<SPAN class=\"errorlink2\">");
      out.write("<NOBR>\r\n\t\t\t");
       out.print( conduit.string( "ServiceManager.Error.ServiceManagerError" ) );
      out.write("\r\n\t\t");
      out.write("</NOBR>");
      out.write("</SPAN>\r\n\t");
      out.write("</NOBR>\r\n\t\r\n\t");
      out.write("<BR />\r\n\t");
      out.write("<DIV class=\"width350\">\r\n\t\t");
      out.write("<P class=\"marginleft3\">\r\n\t\t\t");

			      // An undefined patch count does not equal "0", so it takes the formatting branch
			      // rather than the plain-message branch.
			      conduit.set( "numPatches", conduit.var( "ServiceManager.Error.Patches" ) );
			      if( !"0".equals( conduit.var( "numPatches" ) ) ) {
			         conduit.set( "i", "0" );
         			   // The index variable i is used twice. First its value builds the name of
         			   // the source variable (pi). Its value then names the target parameter p.<i>
         			   // directly.
         			   while( conduit.lt( conduit.var( "i" ), conduit.var( "numPatches" ) ) ) {
			            conduit.set( "pi", conduit.plus( "ServiceManager.Error.Patch.", conduit.var( "i" ) ) );
			            conduit.set( "p." + conduit.var( "i" ), conduit.var( conduit.var( "pi" ) ) );
			            conduit.inc( "i" );
				     }
			         // clear the remaining message parameters up to p.9
			         while( conduit.lt( conduit.var( "i" ), "10" ) ) {
			            // Example: with a count of "3", the first loop fills p.0 to p.2 and this
			            // loop blanks p.3 to p.9. Parameter values left over from earlier in the
			            // request therefore never reach formatMessage.
			            conduit.set( "p." + conduit.var( "i" ), "" );
			            conduit.inc( "i" );
				     }
				     conduit.set( "msg", conduit.string( conduit.var( "ServiceManager.Error.ErrorMsgID" ) ) );
				     // Exactly ten parameters are always passed, matching the ten p.N slots filled
				     // or cleared above.
				     conduit.set( "msgV", JSPConduit.formatMessage( conduit.var( "msg" ), new String[] { conduit.var( "p.0" ), conduit.var( "p.1" ), conduit.var( "p.2" ), conduit.var( "p.3" ), conduit.var( "p.4" ), conduit.var( "p.5" ), conduit.var( "p.6" ), conduit.var( "p.7" ), conduit.var( "p.8" ), conduit.var( "p.9" ) } ) );
				
      out.write("\r\n\t\t\t\t");
       out.print( JSPConduit.toHTML( conduit.var( "msgV" ) ) );
      out.write("\r\n\t\t\t");

			      } else {
			         // With no patches, the localized message is shown as is, without going
			         // through formatMessage.
			         conduit.set( "msgV", conduit.string( conduit.var( "ServiceManager.Error.ErrorMsgID" ) ) );
				
      out.write("\r\n\t\t\t\t");
       out.print( JSPConduit.toHTML( conduit.var( "msgV" ) ) );
      out.write("\r\n\t\t\t\t\r\n\t\t\t");

			      }
		
      out.write("\r\n\t\t");
      out.write("</P>\r\n\t");
      out.write("</DIV>\r\n\t\r\n\t\r\n\t");
      out.write(" \r\n\t");
      // Written only when the error block is shown.
      out.write("<INPUT\r\n\t\ttype=\"hidden\"\r\n\t\tname=\"ServiceManager_Hidden_HasErrorDisplayed\"\r\n\t\tvalue=\"true\"/>\r\n\t\t\r\n\t");
      out.write(" \r\n\t");
      out.write("<BR />\r\n");
 } 
      out.write(" \r\n");
    } catch( java.lang.Throwable t ) {
      // Same cleanup as the including page: buffered output is dropped, the throwable goes to the
      // page context, and the context is released in finally.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if( pageContext != null )
        pageContext.handlePageException( t );
    } finally {
      if( _jspxFactory != null )
        _jspxFactory.releasePageContext( pageContext );
    }
  }
}
