/*
 * Serves a client-side script library of form and window helpers, written out as fixed text
 * through the page writer while the servlet fills in only the help URL and window settings. The
 * request's JSPConduit is fetched once and read only when the runHelp function is emitted,
 * together with the session's ClientLocale attribute. The script functions share the page's main
 * form through getMainForm, and most form helpers run inside a with block over it. Any throwable
 * clears the buffered output before the page context handles it, and the finally block always
 * releases the page context.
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

public class ServiceManagerUtil_js_jsp extends org.apache.jasper.runtime.HttpJspBase {


  private static java.util.Vector _jspx_includes;

  /**
   * The static _jspx_includes field is never assigned in this class, so this returns null.
   */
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
      // The arguments give no error page, a session, an 8192-byte buffer and auto-flush; because a
      // session is requested, the session read for the help URL is present.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n");
// The conduit is read later, inside runHelp, for the modules URL and the help window's name, width
// and height.
JSPConduit conduit = JSPConduit.getJSPConduit(request);
      out.write(" \r\nfunction canType(\r\n\te)\t");
      out.write(" \r\n{\r\n\tvar\tsT;\r\n\t\r\n\r\n\t");
      out.write(" \t\r\n\tif ((null == e) || e.disabled)\r\n\t{\r\n\t\t");
      out.write(" \r\n\t\treturn( false );\r\n\t} ");
      out.write(" \r\n\tsT = e.type;\r\n\treturn(\r\n\t\t(\"file\"     == e.type) ||\r\n\t\t(\"text\"     == e.type) ||\r\n\t\t(\"textarea\" == e.type) ||\r\n\t\t(\"password\" == e.type));\r\n} ");
      out.write(" \r\nfunction centeredWindowInfo(\r\n\tcx,\t");
      out.write(" \r\n\tcy)\t");
      out.write(" \r\n{\r\n\tvar\toReply;\r\n\tvar\twsh;\r\n\tvar\twsw;\r\n\t\r\n\r\n\t");
      // Each requested size is clamped to the screen before centring: on a 1024x768 screen, cx=800
      // and cy=900 give cy=768, x=(1024-800)/2=112 and y=0.
      out.write(" \t\r\n\twsh = window.screen.height; if (cy > wsh) cy = wsh;\r\n\twsw = window.screen.width;  if (cx > wsw) cx = wsw;\r\n\r\n\r\n\t");
      out.write(" \r\n\toReply = new Object();\r\n\t\r\n\t");
      out.write(" \r\n\toReply.cx = cx;\r\n\toReply.cy = cy;\r\n\toReply.x  = ((wsw - cx) / 2);\r\n\toReply.y  = ((wsh - cy) / 2);\r\n\t\r\n\t");
      out.write(" \r\n\treturn( oReply );\r\n} ");
      // When the form is absent, oReply is never set and the function returns undefined, so
      // callers that wrap their work in with(getMainForm()) rely on the form being on the page.
      out.write(" \r\n\r\n\r\nfunction getMainForm()\r\n{\r\n\tvar oReply;\r\n\r\n\tif ( isDefined( document.ServiceManager_MainForm )) oReply = document.ServiceManager_MainForm;\r\n\r\n\treturn oReply;\t\r\n}\r\n\r\n\r\n");
      out.write(" \r\nfunction checkRB(\r\n\tsRB,\t\t");
      out.write(" \r\n\tsRBValue)\t");
      out.write(" \r\n{\r\n\t");
      out.write(" \r\n\twith (getMainForm())\r\n\t{\r\n\t\tvar\ti;\r\n\t\t\r\n\t\t\r\n\t\t");
      // This write and the next one together emit the loop test "i < elements.length".
      out.write(" \r\n\t\tfor (i = 0; i ");
      out.write("< elements.length; i += 1) \r\n\t\t{\r\n\t\t\t");
      // Only the first element that matches both name and value is checked, because the loop then
      // stops.
      out.write(" \r\n\t\t\tif ((elements[i].name  == sRB) &&\r\n\t\t\t\t(elements[i].value == sRBValue))\r\n\t\t\t{\r\n\t\t\t\t");
      out.write(" \r\n\t\t\t\telements[i].checked = true;\r\n\t\t\t\tbreak;\r\n\t\t\t} ");
      out.write(" \r\n\t\t} ");
      out.write(" \r\n\t} ");
      out.write(" \r\n} ");
      out.write(" \r\nfunction getRBSelected(\r\n\tsRBGroup)\t");
      out.write(" \r\n{\r\n\tvar\teRB;\r\n\t\r\n\r\n\t");
      // When no button in the group is checked, the caller gets an empty string instead of null.
      out.write(" \r\n\teRB = getRBSelected_Element( sRBGroup );\r\n\tif (null == eRB )\r\n\t\t return \"\";\r\n\telse return eRB.value;\r\n} ");
      out.write(" \r\nfunction getRBSelected_Element(\r\n\tsRBGroup)\t");
      out.write(" \r\n{\r\n\t");
      out.write(" \r\n\twith (getMainForm())\r\n\t{\r\n\t\tvar\teRB;\r\n\t\tvar\ti;\r\n\r\n\r\n\t\t");
      out.write(" \r\n\t\tfor (i = 0; i ");
      out.write("< elements.length; i += 1) \r\n\t\t{\r\n\t\t\t");
      out.write(" \r\n\t\t\teRB = elements[i];\r\n\t\t\tif ((eRB.name == sRBGroup) &&\r\n\t\t\t\t eRB.checked)\r\n\t\t\t{\r\n\t\t\t\t");
      out.write(" \r\n\t\t\t\treturn( eRB );\r\n\t\t\t} ");
      out.write(" \r\n\t\t} ");
      out.write(" \t\t\r\n\t\treturn( null );\r\n\t} ");
      out.write(" \r\n} ");
      out.write(" \r\nfunction hasString(\r\n\tsValue)\t");
      out.write(" \r\n{\r\n\treturn(\r\n\t\t(null != sValue) &&\r\n\t\t(0    ");
      out.write("<  sValue.length) );\r\n} ");
      out.write(" \r\nfunction hiddenWindowInfo()\r\n{\r\n\tvar\toReply;\r\n\t\r\n\r\n\t");
      out.write(" \r\n\toReply = new Object();\r\n\t\r\n\t");
      // The 1x1 window is placed one pixel past the bottom-right corner of the screen: on a
      // 1024x768 screen, x=1025 and y=769.
      out.write(" \r\n\toReply.cx = 1;\r\n\toReply.cy = 1;\r\n\toReply.x  = (window.screen.width  + 1);\r\n\toReply.y  = (window.screen.height + 1);\r\n\t\r\n\t");
      out.write(" \r\n\treturn( oReply );\r\n} ");
      out.write(" \r\nfunction initializePanel_Common()\r\n{\r\n\t");
      out.write(" \r\n\twindow.status = \"\";\r\n} ");
      out.write(" \r\nfunction isDefined(\r\n\to)\t");
      // Both "undefined" and "unknown" count as not defined, so host objects reporting "unknown"
      // are rejected as well.
      out.write(" \r\n{\r\n\tvar\tsType;\r\n\t\r\n\t\r\n\tsType = typeof o;\r\n\treturn(\r\n\t\t(\"undefined\" != sType) &&\r\n\t\t(\"unknown\"   != sType));\r\n} ");
      out.write(" \r\nfunction isNameDefined(\r\n\to)\t");
      out.write(" \r\n{\r\n\tvar\tr;\r\n\t\r\n\t\r\n\t");
      // Null is tested first because typeof null is "object", which would otherwise pass the type
      // test below.
      out.write(" \r\n\tr = (null != o);\r\n\tif (r)\r\n\t{\r\n\t\tvar\ts;\r\n\t\t\r\n\r\n\t\t");
      out.write(" \t\t\r\n\t\ts = typeof o;\r\n\t\tr = ((\"undefined\" != s) && (\"unknown\" != s));\r\n\t\tif (r)\r\n\t\t{\r\n\t\t\t");
      // The object counts as named only when its name is a string with at least one character.
      out.write(" \r\n\t\t\ts = typeof o.name;\r\n\t\t\tr = ((\"string\" == s) && (0 ");
      out.write("< o.name.length));\r\n\t\t} ");
      out.write(" \r\n\t} ");
      out.write(" \r\n\treturn( r );\r\n} ");
      out.write(" \r\nfunction isNavigationPB(\r\n\tsPB)\t");
      // The result is true only for a non-empty string equal to one of the eight DSRepairPB button
      // names listed.
      out.write(" \r\n{\r\n\treturn(\r\n\t\thasString( sPB ) &&\r\n\t\t\t((\"DSRepairPB_Advanced\" == sPB) ||\r\n\t\t\t (\"DSRepairPB_Back\"     == sPB) ||\r\n\t\t\t (\"DSRepairPB_Cancel\"   == sPB) ||\r\n\t\t\t (\"DSRepairPB_Close\"    == sPB) ||\r\n\t\t\t (\"DSRepairPB_Finish\"   == sPB) ||\r\n\t\t\t (\"DSRepairPB_Next\"     == sPB) ||\r\n\t\t\t (\"DSRepairPB_Ok\"       == sPB) ||\r\n\t\t\t (\"DSRepairPB_Start\"    == sPB)) );\r\n} ");
      out.write(" \r\nfunction isOpenerValid()\r\n{\r\n\treturn(\r\n\t\tisDefined( window.opener ) &&\r\n\t\t(typeof window.opener.name == \"string\" ));\r\n} ");
      out.write(" \r\nfunction isPB(\r\n\tsButtonType)\t");
      out.write(" \r\n{\r\n\treturn(\r\n\t\thasString( sButtonType )       &&\r\n\t\t\t((\"button\" == sButtonType) ||\r\n\t\t\t (\"image\"  == sButtonType) ||\r\n\t\t \t (\"submit\" == sButtonType)) );\r\n} ");
      out.write(" \r\nfunction onKeyDown_Accelerator()\r\n{\r\n\t");
      out.write("\r\n\tif ( IE )\r\n\t{ \r\n\t\t");
      out.write(" \r\n\t\twith (getMainForm())\r\n\t\t{\r\n\t\t\tvar\tbReply;\r\n\t\t\tvar\teSrc;\r\n\t\t\tvar\tiKey;\r\n\t\t\tvar\toEvent;\r\n\t\t\t\r\n\r\n\t\t\t");
      // Enter (13) submits as the Ok button, Escape (27) as the Close button, and any other key
      // returns true so the browser handles it as usual.
      out.write(" \r\n\t\t\toEvent = window.event;\r\n\t\t\teSrc   = oEvent.srcElement;\r\n\t\t\tiKey   = oEvent.keyCode;\r\n\t\t\tswitch (iKey)\r\n\t\t\t{\r\n\t\t\tcase 13:\r\n\t\t\t\t");
      out.write(" \r\n\t\t\t\tbReply = handleNavigationPB( 'ServiceManagerPB_Ok' );\r\n\t\t\t\tbreak;\r\n\t\t\t\t\r\n\t\t\t\t\r\n\t\t\tcase 27:\r\n\t\t\t\t");
      out.write(" \r\n\t\t\t\tbReply = handleNavigationPB( 'ServiceManagerPB_Close' );\r\n\t\t\t\tbreak;\r\n\t\t\t\t\r\n\t\t\t\t\r\n\t\t\tdefault:\r\n\t\t\t\t");
      out.write(" \r\n\t\t\t\tbReply = true;\r\n\t\t\t\tbreak;\r\n\t\t\t} ");
      out.write(" \r\n\t\t\treturn( bReply );\r\n\t\t} ");
      out.write("\r\n\t}\r\n\telse\r\n\t{ \r\n\t\t");
      out.write(" \r\n\t\treturn( true );\r\n\t}\r\n} ");
      out.write(" \r\nfunction parseLogin(\r\n\tsUser,\t");
      out.write(" \r\n\tsFullName )\r\n{\r\n\tvar\tparsedLogin;\r\n\t\r\n\t\r\n\t");
      out.write(" \r\n\tparsedLogin    = new Array();\r\n\tparsedLogin[0] = sUser;\t\t\t\t\t\t\t\t\t\t");
      // The full name is cut after the user name and one separator character: sUser "bob" and
      // sFullName "bob.ou.o" give "ou.o".
      out.write(" \r\n\tparsedLogin[1] = sFullName.substring( sUser.length + 1 );\t");
      out.write(" \r\n\tparsedLogin[2] = \"\";\t\t\t\t\t\t\t\t\t\t");
      out.write(" \r\n\r\n\t");
      out.write(" \t\r\n\treturn parsedLogin;\r\n} ");
      out.write(" \r\n\r\n\r\nfunction showHelpWindow()\r\n{\r\n\trunHelp( \"servicemanager.html\" );\r\n");
      out.write(" \r\n}      \r\n\r\n");
      out.write(" \r\nfunction runHelp(\r\n\tsHelpKey)\t");
      out.write(" \r\n{\r\n\t");
      // The help URL is built on the server as the modules URL, then "/SrvcMgr/help/", then the
      // session's ClientLocale, then "/" plus the key supplied in the browser.
      out.write(" \r\n\twindow.open(\r\n\t\t(\"");
      out.print(conduit.getModulesUrl());
      out.write("/SrvcMgr/help/");
      // If the ClientLocale attribute is missing, print writes the text "null" into the path.
      out.print( session.getAttribute("ClientLocale"));
      out.write("/\" + sHelpKey),\r\n\t\t\"");
      out.print(conduit.string("Help.WindowName"));
      // The feature string is joined in the browser, and the width and height come from localized
      // conduit strings.
      out.write("\",\r\n\t\t(\"toolbar=no\"                       +\r\n\t\t \",location=no\"                     +\r\n\t\t \",directories=no\"                  +\r\n\t\t \",menubar=yes\"                     +\r\n\t\t \",scrollbars=yes\"                  +\r\n\t\t \",resizable=yes\"                   +\r\n\t\t \",width=");
      out.print(conduit.string("Help.WindowWidth"));
      out.write("\" +\r\n\t\t \",height=");
      out.print(conduit.string("Help.WindowHeight"));
      out.write("\") );\r\n} ");
      out.write(" \r\nfunction uncheckRBs(\r\n\tsRB)\t");
      out.write(" \r\n{\r\n\t");
      out.write(" \r\n\twith (getMainForm())\r\n\t{\r\n\t\tvar\ti;\r\n\t\t\r\n\t\t\r\n\t\t");
      out.write(" \r\n\t\tfor (i = 0; i ");
      out.write("< elements.length; i += 1) \r\n\t\t{\r\n\t\t\t");
      out.write(" \r\n\t\t\tif (elements[i].name == sRB)\r\n\t\t\t{\r\n\t\t\t\t");
      out.write(" \r\n\t\t\t\telements[i].checked = false;\r\n\t\t\t} ");
      out.write(" \r\n\t\t} ");
      out.write(" \r\n\t} ");
      out.write(" \r\n} ");
      out.write(" \r\n\r\nfunction handleNavigationPB(\r\n\tsPBName)\t");
      // The button name is stored in the hidden navigation field first, so that the submitted form
      // says which button was used, and the form is submitted only when validateForm_PerPanel
      // returns true.
      out.write(" \r\n{\r\n\twith( getMainForm() )\r\n\t{\r\n\t\tServiceManager_Hidden_PB_Navigation.value = sPBName;\r\n\t\tif ( validateForm_PerPanel() )\r\n\t\t{\r\n\t\t\tsubmit();\r\n\t\t}\r\n\t}\r\n\r\n} ");
      out.write(" \r\n");

    } catch (Throwable t) {
      // Output already buffered is cleared so that a partial script is not sent ahead of the error
      // handling.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
