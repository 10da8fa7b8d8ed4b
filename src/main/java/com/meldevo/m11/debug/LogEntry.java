package com.meldevo.m11.debug;

/**
 * One line of a debug log: its time, its group and the model of its debug view, which may be null.
 */
public class LogEntry
{
  //	-----------------------------------------------------------------
  //	Member variables
  private String fTime = null;
  private String fGroup = null;
  private IDebugModel fModel = null;

  //	-----------------------------------------------------------------
  //	Construction/Destruction
  public LogEntry(String time, String group, IDebugModel model)
  {
    fTime = time;
    fGroup = group;
    fModel = model;
  }

  //	-----------------------------------------------------------------
  //	Implementation
  public String getTime()
  {
    return fTime;
  }

  public String getGroup()
  {
    return fGroup;
  }

  public IDebugModel getModel()
  {
    return fModel;
  }

  /**
   * The tree labels an entry with its time.
   */
  public String toString()
  {
    return fTime;
  }
}
