<%-- Stand-in for the host console's object selector window: it lists the directory's objects of the
     asked type from stubs' host.properties and, on a pick, hands the object's full name to the
     opener's callback with the opener's field, then closes. --%>
<%@ page contentType="text/html;charset=utf-8" import="com.novell.webaccess.common.JSPConduit" %>
<%
  String objects = JSPConduit.setting( "Objects." + request.getParameter( "TypeFilter" ) );
  String[] names = objects == null ? new String[ 0 ] : objects.split( "," );
  String[] dns = new String[ names.length ];
  for( int i = 0; i < names.length; i++ ) dns[ i ] = JSPConduit.setting( "Server." + names[ i ] ).split( " " )[ 0 ];
%>
<HTML>
  <HEAD>
    <TITLE>Object Selector: <%= JSPConduit.toHTML( request.getParameter( "TypeFilter" ) ) %></TITLE>
    <SCRIPT language="JavaScript">
      var aDN = new Array();
<% for( int i = 0; i < names.length; i++ ) { %>
      aDN[<%= i %>] = "<%= JSPConduit.toScript( dns[ i ] ) %>";
<% } %>
      function pick( i )
      {
        var oWidget = window.opener.document.getElementsByName( "<%= JSPConduit.toScript( request.getParameter( "Control" ) ) %>" )[0];
        window.opener[ "<%= JSPConduit.toScript( request.getParameter( "CallBack" ) ) %>" ]( oWidget, aDN[i] );
        window.close();
      }
    </SCRIPT>
  </HEAD>
  <BODY bgcolor="#ffffff">
    <TABLE>
      <TR><TH align="left">Name</TH><TH align="left">Full name</TH></TR>
<% for( int i = 0; i < names.length; i++ ) { %>
      <TR>
        <TD><A href="javascript:pick( <%= i %> )"><%= JSPConduit.toHTML( names[ i ] ) %></A></TD>
        <TD><%= JSPConduit.toHTML( dns[ i ] ) %></TD>
      </TR>
<% } %>
    </TABLE>
  </BODY>
</HTML>
