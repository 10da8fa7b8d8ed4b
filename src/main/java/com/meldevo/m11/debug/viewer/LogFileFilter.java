/*
 * Filter for the open dialog that accepts directories, so the user can still browse, and files
 * whose extension is apc in any letter case.
 */
package com.meldevo.m11.debug.viewer;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class LogFileFilter extends FileFilter
{
  //	-----------------------------------------------------------------
  //	Implementation
  public boolean accept(File file)
  {
    boolean valid = false;

	  if (file != null)
	  {
	    if (file.isDirectory()) valid = true;
	    else
	    {
        String extension = getExtension(file);
        if ((extension != null) && (extension.equalsIgnoreCase("apc"))) valid = true;
	    }
	  }
	  return valid;
  }

  public String getDescription()
  {
    return "APC Log Files (*.apc)";
  }

  public String getExtension(File file)
  {
    String extension = null;
    if (file != null)
    {
      String name = file.getName();
      int extensionAt = name.lastIndexOf('.');
      // The dot must be neither the first nor the last character, so names like .apc or log. give
      // a null extension and are rejected.
      if ((extensionAt > 0) && (extensionAt < (name.length()-1)))
      {
        extension = name.substring(extensionAt+1).toLowerCase();
      }
    }
    return extension;
  }
}
