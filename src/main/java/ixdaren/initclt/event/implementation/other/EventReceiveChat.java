/*
 * Carries a message string that handlers may rewrite with setMessage or flag through the inherited
 * cancelled state.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public class EventReceiveChat extends Event {

	public void setMessage(String message) {
		this.message = message;
	}

	public EventReceiveChat(String message) {
		this.message = message;
	}

	public String getMessage() {
		return this.message;
	}

	private String message;
}
