/*
 * Writes a single STYLE block with the CSS classes the panel pages use. Every rule is fixed text,
 * so the output is the same on every request. Failures take the same clear-then-handle path as the
 * other includes.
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

/** The style classes the panels use. */
public class ServiceManagerCommonStyles_inc_jsp extends HttpJspBase {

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
      // The type attribute names the style language, which HTML 4 STYLE elements require.
      out.write("<STYLE type=\"text/css\">\r\n");
      // head3a and head3b carry identical rules. PanelsTest checks that head3b is the class the
      // server panel's title uses: inside a LAYER for a Netscape 4 user agent and inside a DIV for
      // others.
      out.write("\t.head3a             { font-family: Arial, sans-serif; font-size: 14pt; font-weight: bold; }\r\n");
      out.write("\t.head3b             { font-family: Arial, sans-serif; font-size: 14pt; font-weight: bold; }\r\n");
      // Red 10pt text for error links, matching mediumtext in font and size.
      out.write("\t.errorlink2         { font-family: Arial, sans-serif; font-size: 10pt; color: #cc0000; }\r\n");
      // These are fixed pixel widths, so the fields they size don't grow with the window.
      out.write("\t.width350           { width: 350px; }\r\n");
      out.write("\t.width400           { width: 400px; }\r\n");
      // em is relative to the element's own font size, so the indent scales with the text. At
      // 10pt, for example, 3em is 30pt.
      out.write("\t.marginleft3        { margin-left: 3em; }\r\n");
      out.write("\t.formdescriptextml0 { font-family: Arial, sans-serif; font-size: 10pt; margin-left: 0; }\r\n");
      out.write("\t.mediumtext         { font-family: Arial, sans-serif; font-size: 10pt; }\r\n");
      // Draws a 1px grey line above the element, with 4px of padding so the content doesn't touch
      // the line.
      out.write("\t.ruleabove          { border-top: 1px solid #999999; padding-top: 4px; }\r\n");
      out.write("</STYLE>\r\n");
      out.write(" \r\n");
    } catch( java.lang.Throwable t ) {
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
