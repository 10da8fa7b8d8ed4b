/*
 * Checks LogFile against files written to a JUnit temporary folder: which lines become entries,
 * how time, group and message split at tabs, and how open() rereads the file.
 */
package com.meldevo.m11.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogFileTest
{
  @Rule
  public TemporaryFolder fFolder = new TemporaryFolder();

  @Test
  public void readsEntriesInFileOrderAndSkipsLinesWithoutATab() throws Exception
  {
    File file = fFolder.newFile("run.apc");
    // There are five lines. The first has three tabs, so its message keeps the third. The blank
    // line and "no tab" have no tab and are skipped. "10:00:02\tdb" has one tab, so it gets no
    // model. The last line ends in its second tab and gets an empty message. That leaves three
    // entries.
    Files.writeString(file.toPath(), "10:00:01\tnet\tconnected\tto host\n\nno tab\n10:00:02\tdb\n10:00:03\tnet\t\n");
    Vector contents = new LogFile(file.getPath()).getContents();
    assertEquals(3, contents.size());
    LogEntry first = (LogEntry)contents.elementAt(0);
    assertEquals("10:00:01", first.getTime());
    assertEquals("net", first.getGroup());
    assertEquals("connected\tto host", ((MessageDebugModel)first.getModel()).getMessage());
    LogEntry second = (LogEntry)contents.elementAt(1);
    assertEquals("db", second.getGroup());
    assertNull(second.getModel());
    assertEquals("", ((MessageDebugModel)((LogEntry)contents.elementAt(2)).getModel()).getMessage());
  }

  @Test
  public void openReplacesTheEntriesAndAnUnreadableFileGivesNone() throws Exception
  {
    File file = fFolder.newFile("run.apc");
    Files.writeString(file.toPath(), "10:00:01\tnet\tone\n10:00:02\tnet\ttwo\n");
    LogFile log = new LogFile(file.getPath());
    // The file is rewritten after construction, so only the explicit open() below can pick up the
    // one new line.
    Files.writeString(file.toPath(), "10:00:09\tdb\tnew\n");
    log.open();
    assertEquals(1, log.getContents().size());
    assertEquals("10:00:09", ((LogEntry)log.getContents().elementAt(0)).getTime());
    // Once the file is deleted, reading fails and open() must leave an empty list rather than keep
    // the previous entry.
    file.delete();
    log.open();
    assertTrue(log.getContents().isEmpty());
  }
}
