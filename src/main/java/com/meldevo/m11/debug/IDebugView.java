package com.meldevo.m11.debug;

import javax.swing.JPanel;

/**
 * A view of one IDebugModel. Created by class name, so it needs a public no-argument constructor.
 */
public interface IDebugView
{
  public JPanel getView();

  public String getViewTitle();

  public void setViewModel(IDebugModel model);
}
