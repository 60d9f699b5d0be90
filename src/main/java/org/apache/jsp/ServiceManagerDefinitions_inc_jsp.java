/*
 * Sets up the service manager's per-request display state and writes only whitespace to the page.
 * It loads four string tables into the request's JSPConduit, plus an English table in one case. It
 * then derives the ServiceManager.Browser* flags from the Browser.name and Browser.mjrVer
 * variables. The flags are stored with c.set, so later code reading the same conduit can use them.
 * Any throwable clears buffered output and goes to the page context's exception handling, and the
 * page context is released in every case.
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

public class ServiceManagerDefinitions_inc_jsp extends org.apache.jasper.runtime.HttpJspBase {

  private static java.util.Vector _jspx_includes;

  public java.util.List getIncludes() {
    return _jspx_includes;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=utf-8");
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


      out.write("\r\n");


	// The conduit is fetched from the request object, so every table and flag below is set on that
	// request's conduit.
	JSPConduit c = JSPConduit.getJSPConduit( request );
	c.stringTable( "templates.ServiceManagerResources" );
    c.stringTable( "BaseResources" );
    c.stringTable( "DevResources" );
    c.stringTable( "FwResources" );

	// The English table is loaded only when the looked-up string for ServiceManager.Lang equals
	// the value of the variable named "null".
	if ( c.var( "null" ).equals( c.string( "ServiceManager.Lang" ) ))
	{
		c.stringTable( "templates.ServiceManagerResources_en" );
	}
	// The defaults match a Browser.name of "MSIE" with a major version other than "4", and the
	// branches below override only the flags that differ. For example, "NSN" with mjrVer "4" ends
	// with IsIE false, IsNetscape and IsNetscape4 true, DivSupported false and DivTag "LAYER".
	c.set( "ServiceManager.BrowserIsIE",				"true" );
	c.set( "ServiceManager.BrowserIsIE4",				"false" );
	c.set( "ServiceManager.BrowserIsIE5",				"true" );
	c.set( "ServiceManager.BrowserIsNetscape",			"false" );
	c.set( "ServiceManager.BrowserIsNetscape4",			"false" );
	c.set( "ServiceManager.BrowserIsNetscape6",			"false" );
	c.set( "ServiceManager.BrowserDivSupported",		"true" );
	c.set( "ServiceManager.BrowserDivTag",				"DIV" );
	if ( "MSIE".equals( c.var( "Browser.name" )))
	{
		if ( "4".equals( c.var( "Browser.mjrVer" )))
		{
			c.set( "ServiceManager.BrowserIsIE4",			"true" );
			c.set( "ServiceManager.BrowserIsIE5",			"false" );
		}
	}
	else if (( "NSN".equals( c.var( "Browser.name" ))) ||
			 ( "MOZILLA".equals( c.var( "Browser.name" ))))
	{
		c.set( "ServiceManager.BrowserIsIE",				"false" );
		c.set( "ServiceManager.BrowserIsIE4",				"false" );
		c.set( "ServiceManager.BrowserIsIE5",				"false" );
		c.set( "ServiceManager.BrowserIsNetscape",			"true" );
		// Version "4" marks divs unsupported and switches the tag to LAYER. Version "5" only sets
		// IsNetscape6, and any other version keeps the DIV defaults.
		if ( "4".equals( c.var( "Browser.mjrVer" )))
		{
			c.set( "ServiceManager.BrowserIsNetscape4",	"true" );
			c.set( "ServiceManager.BrowserDivSupported","false" );
			c.set( "ServiceManager.BrowserDivTag",		"LAYER" );
		}
		else if ( "5".equals( c.var( "Browser.mjrVer" )))
		{
			c.set( "ServiceManager.BrowserIsNetscape6",	"true" );
		}
	}
	else
	{
		// For any other browser name, every IE and Netscape flag ends up false, while DivSupported
		// stays true with tag DIV.
		c.set( "ServiceManager.BrowserIsIE",				"false" );
		c.set( "ServiceManager.BrowserIsIE5",				"false" );
	}

      out.write(" \r\n");
    } catch (Throwable t) {
      // The saved writer is restored so that partial output buffered before the failure is
      // discarded before the exception is handled.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
