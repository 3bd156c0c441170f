package com.borland.primetime.ide;

/**
 * Stand-in for JBuilder's browser window: its wait message is a printed line.
 */
public class Browser {
	/**
	 * Shows the message, or clears it when both texts are null.
	 */
	public void waitMessage(String title, String message) {
		if (title == null && message == null) {
			System.out.println("Browser: wait message cleared");
		} else {
			System.out.println("Browser: wait message " + title + ": " + message);
		}
	}
}
