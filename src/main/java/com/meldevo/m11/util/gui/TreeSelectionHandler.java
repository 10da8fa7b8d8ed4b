package com.meldevo.m11.util.gui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/*****************************************************************************
 *
 *	Event Handler for Tree Selection
 *
 *****************************************************************************/
public class TreeSelectionHandler extends EventHandler implements TreeSelectionListener
{
	/**
	 * Static and separate from the other handlers; built once, on first use of the three-argument
	 * constructor.
	 */
	private static Class[]          fgParameterType = null;

/**
 *	Bind a TreeSelectionEvent event to a method.
 *
 *	@param	target				Object to invoke method.
 *	@param	methodName			Method name to call.
 */
	public TreeSelectionHandler(Object target, String methodName)
	{
		// A null type list binds a method with no parameters; the event is dropped.
		bind(target, methodName, null);
	}

/**
 *	Bind a TreeSelectionEvent event to a method that takes the event.
 *
 *	@param	target				Object to invoke method.
 *	@param	methodName			Method name to call.
 *	@param	passEvent		Selects this constructor; its value is not used.
 */
	public TreeSelectionHandler(Object target, String methodName, boolean passEvent)
	{
		if(fgParameterType == null)
		{
			fgParameterType = new Class[1];
			// The bound method must take exactly one TreeSelectionEvent.
			fgParameterType[0] = GetClass("javax.swing.event.TreeSelectionEvent");
		}
		
		bind(target, methodName, fgParameterType);
	}

/**
 *	Called when the value is changed.
 */
	public void valueChanged(TreeSelectionEvent e)
	{
		fire(e);
	}
}
