/*
 * Table model that shows the time and group of each log entry in two columns, reading from an
 * array of entries. importEntries fills that array, but the row count the table reports is set
 * separately through setRowCount, so callers need both calls. getValueAt returns null for rows at
 * or past that count, while getEntryAtRow indexes the array directly.
 */
package com.meldevo.m11.debug.viewer;

import com.meldevo.m11.debug.LogEntry;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class LogFileTableModel extends AbstractTableModel
{
  //	-----------------------------------------------------------------
  //	Misc constants
  public final static int kTimeColumn = 0;
  public final static int kGroupColumn = 1;
  /**
   * Sizes the column-name array, so a new column needs an index below this value and a name in
   * setupColumnNames.
   */
  public final static int kMaxColumns = 2;

  //	-----------------------------------------------------------------
  //	Member variables
  private int fRowCount = 0;
  private LogEntry[] fEntries = null;
  private String[] fColumnNames = null;

  //	-----------------------------------------------------------------
  //	Construction/Destruction
  public LogFileTableModel()
  {
    super();
    setupColumnNames();
  }

  //	-----------------------------------------------------------------
  //	Implementation
  public int getColumnCount()
  {
    return fColumnNames.length;
  }

  public String getColumnName(int columnIndex)
  {
    return fColumnNames[columnIndex];
  }

  public LogEntry getEntryAtRow(int rowIndex)
  {
    return fEntries[rowIndex];
  }

  public int getRowCount()
  {
    return fRowCount;
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    Object value = null;
    // Rows from fRowCount upward yield null, and a column index matching neither case falls
    // through the switch and also yields null.
    if (rowIndex < fRowCount)
    {
      switch (columnIndex)
      {
        case kTimeColumn:
          value = fEntries[rowIndex].getTime();
          break;
        case kGroupColumn:
          value = fEntries[rowIndex].getGroup();
          break;
      }
    }
    return value;
  }

  //	-----------------------------------------------------------------
  //	Operations
  public void importEntries(Vector entries)
  {
    // Each import replaces the previous array; it is filled in enumeration order, so row i holds
    // the Vector's element i, and an empty Vector gives zero entries.
    fEntries = new LogEntry[entries.size()];
    Enumeration iter = entries.elements();
    int index = 0;
    while (iter.hasMoreElements())
    {
      LogEntry entry = (LogEntry)iter.nextElement();
      fEntries[index++] = entry;
    }
  }

  public void setRowCount(int rowCount)
  {
    fRowCount = rowCount;
  }

  //	-----------------------------------------------------------------
  //	Internal
  private void setupColumnNames()
  {
    fColumnNames = new String[kMaxColumns];
    fColumnNames[kTimeColumn] = new String("Date");
    fColumnNames[kGroupColumn] = new String("Group");
  }
}
