/*
 * A text area with line wrapping that fills the panel, with setText replacing its whole contents.
 */
package com.meldevo.m11.debug.viewer;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextArea;

public class TextPanel extends JPanel
{
  public TextPanel()
  {
    super();
    fTextArea.setLineWrap(true);
    setLayout(new BorderLayout());
    add(fTextArea, BorderLayout.CENTER);
  }
 
  public void setText(String text)
  {
    fTextArea.setText(text);
  }

  /**
   * Field initialisers run before the constructor body, so the area already exists when the
   * constructor configures it.
   */
  private JTextArea fTextArea = new JTextArea();
}
