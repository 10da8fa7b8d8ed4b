package com.meldevo.m11.debug;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * A plain text .apc debug log, one entry a line: time, tab, group, tab, message. A line without
 * the second tab is an entry with no model; a line without any tab is skipped.
 */
public class LogFile
{
  //	-----------------------------------------------------------------
  //	Member variables
  private String fLogFileName = null;
  private Vector fContents = new Vector();

  //	-----------------------------------------------------------------
  //	Construction/Destruction
  public LogFile(String fileName)
  {
    fLogFileName = fileName;
    open();
  }

  //	-----------------------------------------------------------------
  //	Implementation
  public Vector getContents()
  {
    return fContents;
  }

  public String getLogFileName()
  {
    return fLogFileName;
  }

  /**
   * Reads the file again, replacing the contents. A file that can't be read gives no entries.
   */
  public void open()
  {
    Vector contents = new Vector();
    try
    {
      BufferedReader reader = new BufferedReader(new FileReader(fLogFileName));
      try
      {
        String line = null;
        while ((line = reader.readLine()) != null)
        {
          LogEntry entry = parseEntry(line);
          if (entry != null) contents.addElement(entry);
        }
      }
      finally
      {
        reader.close();
      }
    }
    catch (IOException e)
    {
      contents.removeAllElements();
    }
    fContents = contents;
  }

  //	-----------------------------------------------------------------
  //	Internal
  private LogEntry parseEntry(String line)
  {
    int groupAt = line.indexOf('\t');
    if (groupAt < 0) return null;
    String time = line.substring(0, groupAt);
    int messageAt = line.indexOf('\t', groupAt+1);
    if (messageAt < 0) return new LogEntry(time, line.substring(groupAt+1), null);
    return new LogEntry(time, line.substring(groupAt+1, messageAt),
      new MessageDebugModel(line.substring(messageAt+1)));
  }
}
