/*
 * Destination for finished log lines; Log builds each line before it calls write.
 */
package app.log;

public interface Logger {

	public void write(String str);
}
