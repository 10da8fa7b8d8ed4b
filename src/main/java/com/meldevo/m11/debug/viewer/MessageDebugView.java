/*
 * Shows a MessageDebugModel's message. setViewModel copies the message string out of the model.
 * Each getView call then builds a new panel from that copy, choosing a centred placeholder when
 * the message is null or empty.
 */
package com.meldevo.m11.debug.viewer;

import com.meldevo.m11.debug.IDebugModel;
import com.meldevo.m11.debug.IDebugView;
import com.meldevo.m11.debug.MessageDebugModel;

import javax.swing.JPanel;

/**
 * Shows the message of a MessageDebugModel, or "No Log Message!" centred when it is empty.
 */
public class MessageDebugView implements IDebugView
{
  //	-----------------------------------------------------------------
  //	Member variables
  private String fMessage = null;

  //	-----------------------------------------------------------------
  //	Implementation
  public JPanel getView()
  {
    // A log line that ends right after its second tab gives an empty message, so it lands here
    // too.
    if ((fMessage == null) || (fMessage.length() == 0))
    {
      return new CenteredTextPanel(Text.kNoMessageText);
    }
    TextPanel panel = new TextPanel();
    panel.setText(fMessage);
    return panel;
  }

  public String getViewTitle()
  {
    return Text.kMessageTitleText;
  }

  public void setViewModel(IDebugModel model)
  {
    // Only the string is kept, so later changes to the model are not seen. A model of any other
    // type fails at this cast.
    fMessage = ((MessageDebugModel)model).getMessage();
  }
}
