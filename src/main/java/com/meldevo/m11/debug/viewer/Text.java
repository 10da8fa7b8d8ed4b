/*
 * Holds the viewer's user-visible strings as constants, used for the window title, the menu labels
 * and the root title of an empty tree.
 */
package com.meldevo.m11.debug.viewer;

public class Text
{
  public final static String kLogMenuText = "Log";
  public final static String kLogOpenMenuText = "Open...";
  public final static String kLogCloseMenuText = "Close";
  public final static String kLogRefreshMenuText = "Refresh";
  public final static String kLogFilterMenuText = "Filter...";
  public final static String kLogExitMenuText = "Exit";
  public final static String kOptionMenuText = "Option";
  public final static String kOptionViewMenuText = "Switch view";
  /**
   * DebugViewHolder keeps its own copy of this message in gNoTitle, so editing it here does not
   * change the empty view's title.
   */
  public final static String kNoInformationText = "No Information Available!";
  public final static String kNoLogText = "No debug log loaded...";
  public final static String kTitleText = "Log Viewer";
  public final static String kNoMessageText = "No Log Message!";
  public final static String kMessageTitleText = "Log Message";
}
