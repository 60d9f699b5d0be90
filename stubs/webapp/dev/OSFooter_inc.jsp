<%-- Stand-in for the host console's object-selector footer. The stand-in selector hands its pick
     straight to the opener's callback, so a page has nothing to take back on load. --%>
<SCRIPT language="JavaScript">
  function simpleReturnFromOS()
  {
  }
</SCRIPT>
