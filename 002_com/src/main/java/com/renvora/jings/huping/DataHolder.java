/*
 * Holds the pingfenjilu list given at construction, plus one separately created pingfenjilu.
 */
package com.renvora.jings.huping;

import java.util.ArrayList;

public class DataHolder {
	public pingfenjilu pingfendata = new pingfenjilu();
	public ArrayList<pingfenjilu> pingfenjiludata = new ArrayList<pingfenjilu>();

	public DataHolder(ArrayList<pingfenjilu> pingfenjiludatas) {
		// The caller's list object is stored as it is, replacing the initial empty list.
		pingfenjiludata = pingfenjiludatas;
	}

}
