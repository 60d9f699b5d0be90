/*
 * Serves a second client-side script for a property-page interface, written out as fixed text. Its
 * functions toggle disabled controls, move focus, swap hover images and switch between page
 * sections, reaching elements by building expression strings that eval runs. All of them share two
 * globals, window.currentSectionId and pageImage, which myInit sets and switchPropPage updates.
 * Image objects are looked up by name with suffix "2" for hover and "3" for selected. Errors clear
 * the buffer, and the page context is released in finally.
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

public class ServiceManager_js_jsp extends org.apache.jasper.runtime.HttpJspBase {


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
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


 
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
JSPConduit.getJSPConduit(request);
      // The expression is rebuilt for each call, so the control name must be a valid path under
      // document; a name such as "f.x" flips document.f.x.disabled.
      out.write(" \r\nfunction toggleDisable( disableCtrlName )\r\n{\r\n\teval( \"document.\" + disableCtrlName + \".disabled = !document.\" + disableCtrlName + \".disabled\" );\r\n}\r\n\r\n");
      out.write(" \r\nfunction valueChanged( controlName, newValue, disableCtrlName )\r\n{\r\n\twindow.status = controlName + \"=\" + newValue;\r\n\r\n\t");
      // An empty disableCtrlName changes only the status text and leaves every control as it is.
      out.write(" \r\n\tif ( disableCtrlName != \"\" )\r\n\t\ttoggleDisable( disableCtrlName );\r\n}\r\n\r\n");
      out.write(" \r\nfunction setFocusToFormElement( element )\r\n{\r\n\tcmd = \"document.\" + element + \".focus()\";\r\n\teval( cmd );\r\n}\r\n\r\n");
      // The current page's image is never replaced by the hover image, so its selected look stays.
      out.write(" \r\nfunction mouseon( n, helpText )\r\n{\r\n\tif ( n != pageImage )\r\n\t{\r\n\t  \timageON = eval(n + \"2.src\");\r\n\t  \tdocument [n].src = imageON;\r\n\t}\r\n\twindow.status = helpText;\r\n}\r\n\r\n");
      out.write(" \r\nfunction mouseoff( n )\r\n{\r\n\tif ( n != pageImage )\r\n\t{\r\n   \timageOFF = eval(n + \".src\");\r\n   \tdocument [n].src = imageOFF;\r\n\t}\r\n\twindow.status = '';\r\n}\r\n\r\n");
      out.write(" \r\nfunction switchPropPage( pageID, imageID )\r\n{\r\n\tif ( pageID != window.currentSectionId )\r\n\t{\r\n\t\t");
      // The old section is hidden before the new one is shown, and nothing changes when the
      // requested page is already current.
      out.write(" \r\n\t\tdocument.all[window.currentSectionId].style.visibility = \"hidden\";\r\n\r\n\t\t");
      out.write(" \r\n\t\tdocument.all[pageID].style.visibility = \"visible\";\r\n\r\n\t\t");
      out.write(" \r\n\t\twindow.currentSectionId = pageID;\r\n\r\n\t\tnewImage = eval( imageID + \"3.src\" );\r\n\t\tdocument [imageID].src = newImage;\r\n\t}\r\n\r\n\t");
      // This must run before pageImage is reassigned, so it restores the previous page's image; it
      // is skipped when imageID equals pageImage, so the current page keeps its image.
      out.write(" \r\n\tif ( imageID != pageImage )\r\n\t\tdocument[pageImage].src = eval( pageImage + \".src\" );\r\n\r\n\t");
      out.write(" \r\n\tpageImage = imageID;\r\n}\r\n\r\n\r\n");
      // This must run before the other functions, because they read currentSectionId and
      // pageImage; it also shows the starting image in its selected ("3") form.
      out.write(" \r\nfunction myInit( sectionID, imageID )\r\n{\r\n\twindow.currentSectionId = sectionID;\r\n\tpageImage = imageID;\r\n\tdocument[pageImage].src = eval( pageImage + \"3.src\" );\r\n}\r\n\r\n\r\n");

    } catch (Throwable t) {
      // Partial script output is discarded before the page context handles the error.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
