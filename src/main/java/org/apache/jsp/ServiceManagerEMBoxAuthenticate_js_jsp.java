/*
 * Writes client-side script for an authentication form, defining setFocusAndInitializeForm,
 * showHelp and validateForm_PerPanel. The user name and full name from the request's JSPConduit
 * are embedded as string literals after passing through jsStringContent, and alert messages come
 * from c.string. The emitted validation first checks the hidden navigation value, then the user
 * name, context and password in that order. It alerts on and focuses the first empty field. The
 * script calls getMainForm, parseLogin and hasString, which must already exist on the client page.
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

public class ServiceManagerEMBoxAuthenticate_js_jsp extends org.apache.jasper.runtime.HttpJspBase {

  private static java.util.Vector _jspx_includes;

  public java.util.List getIncludes() {
    return _jspx_includes;
  }

  /**
   * Converts a value into text for placement between JavaScript quotes, and a null value yields
   * the four letters null. Control characters below 0x20, both quote kinds, backslash, angle
   * brackets, ampersand, slash and the two Unicode line and paragraph separators become a
   * backslash, a letter u and four hex digits. Other characters pass through unchanged.
   */
  private static String jsStringContent(String value) {
    String s = (value == null) ? "null" : value;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char ch = s.charAt(i);
      if (ch < 0x20 || ch == '"' || ch == '\'' || ch == '\\' || ch == '<'
          || ch == '>' || ch == '&' || ch == '/' || ch == '\u2028' || ch == '\u2029') {
        String hex = Integer.toHexString(ch);
        sb.append("\\u");
        // Integer.toHexString drops leading zeros, so the hex is padded to four digits. For
        // example, '<' is 0x3c, giving "3c" and then 003c. No matched character exceeds 0x2029, so
        // the hex never passes four digits.
        for (int j = hex.length(); j < 4; j++) sb.append('0');
        sb.append(hex);
      } else {
        sb.append(ch);
      }
    }
    return sb.toString();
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

	JSPConduit c = JSPConduit.getJSPConduit( request );

      out.write(" \r\nfunction setFocusAndInitializeForm()\r\n{\r\n\t");
      out.write(" \r\n\twith (getMainForm())\r\n\t{\r\n\t\tvar\taCaptionData;\r\n\t\tvar\tap;\r\n\t\tvar\toNavData;\r\n\t\t\r\n\t\t\r\n\t\t");
      out.write(" \r\n//\t\tinitializePanel_Common();\r\n\r\n\r\n\t\t");
      // The first two entries of parseLogin's result fill the user name and context fields. Focus
      // goes to the password field when a user name came back, and to the user name field
      // otherwise.
      out.write(" \r\n\t\tap                           = parseLogin( \"");
      // Escaping keeps quotes, backslashes and markup characters in the name from ending the
      // literal or the surrounding script block.
      out.print( jsStringContent( c.var("User.name") ) );
      out.write("\", \"");
      out.print( jsStringContent( c.var("User.fullName") ) );
      out.write("\" );\r\n\t\tAuthenticationUserName.value = ap[0];\r\n\t\tAuthenticationContext.value  = ap[1];\r\n\t\tif (hasString( ap[0] ))\r\n\t\t\t AuthenticationPassword.focus();\r\n\t\telse AuthenticationUserName.focus();\r\n\t\t\r\n\t} ");
      out.write(" \r\n} ");
      out.write(" \r\nfunction showHelp()\r\n{\r\n\t");
      out.write(" \r\n} ");
      out.write(" \r\nfunction validateForm_PerPanel()\r\n{\r\n\t");
      out.write(" \r\n\twith (getMainForm())\r\n\t{\r\n\t\tvar\tsPB;\r\n\r\n\r\n\t\t");
      // The Close button passes with no field checks. Any value other than Close or Ok triggers
      // the internal-error alert and fails validation.
      out.write(" \r\n\t\tsPB = ServiceManager_Hidden_PB_Navigation.value;\r\n\t\tif (\"ServiceManagerPB_Close\" == sPB)\r\n\t\t{\r\n\t\t\t");
      out.write(" \r\n\t\t\treturn( true );\r\n\t\t} ");
      out.write(" \r\n\t\tif (\"ServiceManagerPB_Ok\" != sPB)\r\n\t\t{\r\n\t\t\talert( \"");
      out.print( c.string("ServiceManager.InternalError.UnknownPB") );
      out.write("\" );\r\n\t\t\treturn( false );\r\n\t\t} ");
      out.write(" \r\n\t\tif (!(hasString( AuthenticationUserName.value )))\r\n\t\t{\r\n\t\t\t");
      out.write(" \r\n\t\t\talert( \"");
      out.print( c.string("ServiceManager.Error.NoUserName") );
      out.write("\" );\r\n\t\t\tAuthenticationUserName.focus();\r\n\t\t\treturn( false );\r\n\t\t} ");
      // A context is required unless the upper-cased user name is SADMIN. For example, "sadmin"
      // with an empty context moves on to the password check.
      out.write(" \r\n\r\n\t\tvar userName = AuthenticationUserName.value;\r\n\t\tif ( userName.toUpperCase() != \"SADMIN\" && !(hasString( AuthenticationContext.value )))\r\n\t\t{\r\n\t\t\t");
      out.write(" \r\n\t\t\talert( \"");
      out.print( c.string("ServiceManager.Error.NoContext") );
      out.write("\" );\r\n\t\t\tAuthenticationContext.focus();\r\n\t\t\treturn( false );\r\n\t\t} ");
      out.write(" \r\n\t\tif (!(hasString( AuthenticationPassword.value )))\r\n\t\t{\r\n\t\t\t");
      out.write(" \r\n\t\t\talert( \"");
      out.print( c.string("ServiceManager.Error.NoPassword") );
      out.write("\" );\r\n\t\t\tAuthenticationPassword.focus();\r\n\t\t\treturn( false );\r\n\t\t} ");
      // This is reached only after every check has passed.
      out.write(" \r\n\t\treturn( true );\t\t\t\r\n\t} ");
      out.write(" \r\n} ");
      out.write(" \r\n");
    } catch (Throwable t) {
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // The page context is released whether the script was written fully or the exception path
      // ran.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
