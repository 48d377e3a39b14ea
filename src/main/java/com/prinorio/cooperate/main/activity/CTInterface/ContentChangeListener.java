/*
 * Declares two parameterless callbacks, refresh and onLoad, for an implementer to supply.
 */
package com.prinorio.cooperate.main.activity.CTInterface;

public interface ContentChangeListener {
	void refresh();
	void onLoad();
}
