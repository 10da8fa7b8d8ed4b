/*
 * Checks that LogFileTableModel shows each imported entry's time under "Date" and its group under
 * "Group", with setRowCount limiting the rows reported.
 */
package com.meldevo.m11.debug.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meldevo.m11.debug.LogEntry;

import java.util.Vector;

import javax.swing.JTable;

import org.junit.Test;

public class LogFileTableModelTest
{
  @Test
  public void tabulatesTimeAndGroupUpToTheRowCount()
  {
    LogFileTableModel model = new LogFileTableModel();
    JTable table = new JTable(model);
    Vector entries = new Vector();
    entries.addElement(new LogEntry("10:00:01", "net", null));
    entries.addElement(new LogEntry("10:00:02", "db", null));
    model.importEntries(entries);
    // Two entries are imported but the count is cut to 1, so row 1 must read as null even though
    // an entry exists for it.
    model.setRowCount(1);
    assertEquals("Date", table.getColumnName(0));
    assertEquals("Group", table.getColumnName(1));
    assertEquals(1, table.getRowCount());
    assertEquals("10:00:01", table.getValueAt(0, 0));
    assertEquals("net", table.getValueAt(0, 1));
    assertNull(model.getValueAt(1, 0));
    // Column 2 lies past the two columns and gives null rather than throwing.
    assertNull(model.getValueAt(0, 2));
  }
}
