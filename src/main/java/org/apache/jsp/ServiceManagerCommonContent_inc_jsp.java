/*
 * Writes the UTF-8 content-type META tag into a panel's HEAD. It follows the page-service pattern
 * that every include here shares: get a page context from the default factory, write through the
 * context's buffered writer, and on any throwable clear the buffer and pass the error to the
 * context. The finally block then releases the context.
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

/** What every panel's HEAD holds beyond its styles and scripts. */
public class ServiceManagerCommonContent_inc_jsp extends HttpJspBase {

  /**
   * Nothing in the class assigns this field, so getIncludes always returns null.
   */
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
      // When the page runs through an include, the container ignores header changes, so the
      // including page's content type stands.
      response.setContentType( "text/html;charset=utf-8" );
      // The arguments are: no error page URL, a session is required, an 8192-character buffer, and
      // autoflush.
      pageContext  = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      application  = pageContext.getServletContext();
      config       = pageContext.getServletConfig();
      session      = pageContext.getSession();
      out          = pageContext.getOut();
      _jspx_out    = out;

      out.write("\r\n");

	JSPConduit conduit = JSPConduit.getJSPConduit( request );
      out.write("<META http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\r\n");
      out.write(" \r\n");
    } catch( java.lang.Throwable t ) {
      // This resets out to the writer the context first handed out, so the clear acts on the
      // page's own buffer.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // pageContext is still null when getPageContext itself failed; the throwable then goes no
      // further than this catch.
      if( pageContext != null )
        pageContext.handlePageException( t );
    } finally {
      if( _jspxFactory != null )
        _jspxFactory.releasePageContext( pageContext );
    }
  }
}
