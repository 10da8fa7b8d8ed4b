package com.meldevo.m11.debug;

/**
 * Data behind a log entry. Names the IDebugView class that shows it.
 */
public interface IDebugModel
{
  public String getViewClassName();
}
