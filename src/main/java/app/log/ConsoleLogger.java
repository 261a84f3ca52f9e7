/*
 * Logger that prints each entry as one line on standard output.
 */
package app.log;

public final class ConsoleLogger implements Logger {

	@Override
	public final void write(String str) {
		System.out.println(str);
	}

}
