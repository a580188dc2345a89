/*
 * Carries a message string that handlers may replace through setMessage or mark cancelled.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public class EventChat extends Event {

	public EventChat(String message) {
		this.message = message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return this.message;
	}

	private String message;
}
