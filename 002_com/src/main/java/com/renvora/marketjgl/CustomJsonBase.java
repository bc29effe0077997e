/*
 * Abstract JsonBase subclass whose prepareCustomData hook does nothing.
 */
package com.renvora.marketjgl;

public abstract class CustomJsonBase extends JsonBase {
	public CustomJsonBase(String optString) {
		super(optString);
	}
	
	@Override
	public void prepareCustomData() {}

}
