/*
 * Compiled by the word tests and searched for their markers; each line in add and toString holds
 * one kind of word to resolve.
 */
package sample;

import java.util.Vector;

public class Sample {
	String name;
	Vector items = new Vector();

	public void add(String item, int count) {
		name.substring(1, 3);
		this.add("a", 2);
		StringBuffer line = new StringBuffer(item);
		line.append(name);
		this.clear();
		Integer.toString(count);
	}

	void clear() {
		items.removeAllElements();
	}

	public String toString() {
		new StringBuffer(items.indexOf(name));
		return super.toString();
	}
}
