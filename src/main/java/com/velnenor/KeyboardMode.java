package com.velnenor;

/**
 * Only Full enables layout switch animations. Some and None are treated alike.
 */
public enum KeyboardMode
{
	/*
	 * The keyboard modes
	 */
	Full, Some, None;

}
