/*
 * Paints one fixed string, centred horizontally, in a colour that setColor replaces; the new
 * colour takes effect the next time paint runs, since setColor itself does not repaint.
 */
package com.meldevo.m11.debug.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

public class CenteredTextPanel extends JPanel
{
  //	-----------------------------------------------------------------
  //	Member variables
  private String fText = null;
  private Color fColor = Color.black;

  //	-----------------------------------------------------------------
  //	Construction/Destruction
  public CenteredTextPanel(String text)
  {
    super();
    fText = new String(text);
  }


  //	-----------------------------------------------------------------
  //	Implementation
  public void paint(Graphics graphics)
  {
    Dimension theSize = getSize();
    // Half the height is used as the baseline rather than the middle of the glyphs, so the text
    // sits slightly above centre; a 100-pixel-high panel puts the baseline at y=50.
    int yPos = theSize.height/2;
    FontMetrics theMetrics = graphics.getFontMetrics();
    int stringWidth = theMetrics.stringWidth(fText);
    // A 200-pixel-wide panel and an 80-pixel string give x=60; a string wider than the panel gives
    // a negative x and is clipped on both sides.
    int xPos = (theSize.width-stringWidth)/2;
    graphics.setColor(fColor);
    graphics.drawString(fText, xPos, yPos);
  }

  public void setColor(Color color)
  {
    fColor = color;
  }
}
