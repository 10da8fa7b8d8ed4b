/*
 * Holds the message text taken from a log line after its second tab, and names MessageDebugView as
 * the class that displays it.
 */
package com.meldevo.m11.debug;

/**
 * The message of a log entry, shown by com.meldevo.m11.debug.viewer.MessageDebugView.
 */
public class MessageDebugModel implements IDebugModel
{
  //	-----------------------------------------------------------------
  //	Member variables
  private String fMessage = null;

  //	-----------------------------------------------------------------
  //	Construction/Destruction
  public MessageDebugModel(String message)
  {
    fMessage = message;
  }

  //	-----------------------------------------------------------------
  //	Implementation
  public String getMessage()
  {
    return fMessage;
  }

  public String getViewClassName()
  {
    // This string must match the viewer's package and class name exactly, because views are
    // created from it by class name.
    return "com.meldevo.m11.debug.viewer.MessageDebugView";
  }
}
