/*
 * Logger that drops every entry, selected when the log option is 2.
 */
package app.log;

public final class NullLogger implements Logger {

	@Override
	public final void write(String str) {
	}
}
