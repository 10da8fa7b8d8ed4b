package com.meldevo.m11.util.gui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/*****************************************************************************
 *
 *	Event Handler for List Selection
 *
 *****************************************************************************/
public class ListSelectionHandler extends EventHandler implements ListSelectionListener
{
	/**
	 * This class keeps its own static array, separate from the other handlers, and builds it once
	 * on first use.
	 */
	private static Class[]          fgParameterType = null;

/**
 *	Bind a ListSelectionEvent event to a method.
 *
 *	@param	target				Object to invoke method.
 *	@param	methodName			Method name to call.
 */
	public ListSelectionHandler(Object target, String methodName)
	{
		// A null type list binds a method with no parameters; the event is dropped.
		bind(target, methodName, null);
	}

/**
 *	Bind a ListSelectionEvent event to a method that takes the event.
 *
 *	@param	target				Object to invoke method.
 *	@param	methodName			Method name to call.
 *	@param	passEvent		Selects this constructor; its value is not used.
 */
	public ListSelectionHandler(Object target, String methodName, boolean passEvent)
	{
		if(fgParameterType == null)
		{
			fgParameterType = new Class[1];
			// The bound method must take exactly one ListSelectionEvent.
			fgParameterType[0] = GetClass("javax.swing.event.ListSelectionEvent");
		}
		
		bind(target, methodName, fgParameterType);
	}

/**
 *	Called when the value is changed.
 */
	public void valueChanged(ListSelectionEvent e)
	{
		fire(e);
	}
}
