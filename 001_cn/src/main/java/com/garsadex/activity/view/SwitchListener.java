package com.garsadex.activity.view;

/**
 * Listener for the switch button.  
 */
public interface SwitchListener {
	/**
	 * Called before the selection changes. oldIndex may equal newIndex.
	 */
	void onSelected(int oldIndex, int newIndex);
}
