/*
 * Adds a timestamp to each message and hands it to a Logger that is chosen once, on the first
 * call, from the log option.
 */
package app.log;

import app.config.Options;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Log.log("chaine"); => ecrit une chaine de caractere horodatee dans le journal choisi par l'option "log"
public final class Log {
	
	// type de log.
	private static Logger sink = null;
	
	// methode de log.
	public static void log(String str) {
		// Value 1 selects the console and 2 discards output. Value 0 or any other value writes to
		// a file named after the current timestamp. Changes to the option are ignored once a sink
		// exists.
		if (Log.sink == null) {
			Options options = Options.getInstance();
			switch (options.getValue("log")) {
				case 0:
					Log.sink = new FileLogger(timestamp());
					break;
				case 1:
					Log.sink = new ConsoleLogger();
					break;
				case 2:
					Log.sink = new NullLogger();
					break;
				default:
					Log.sink = new FileLogger(timestamp());
				break;
			}
		}
		Log.sink.write(Log.timestamp() + " : " + str);
	}
	
	// date et heure.
	private static String timestamp() {
		// The result has the form day_month_year-hour_minute_second, with two-digit fields and a
		// four-digit year, so it holds no colons or slashes and can serve as a file name.
		SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.FRANCE);
		String jj = dayFormat.format(new Date());
		SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.FRANCE);
		String mm = monthFormat.format(new Date());
		SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.FRANCE);
		String aaaa = yearFormat.format(new Date());
		
		SimpleDateFormat hoursFormat = new SimpleDateFormat("HH", Locale.FRANCE);
		String hh = hoursFormat.format(new Date());
		SimpleDateFormat minutesFormat = new SimpleDateFormat("mm", Locale.FRANCE);
		String min = minutesFormat.format(new Date());
		SimpleDateFormat secondesFormat = new SimpleDateFormat("ss", Locale.FRANCE);
		String ss = secondesFormat.format(new Date());
		
		return jj + "_" + mm + "_" + aaaa + "-" + hh + "_" + min + "_" + ss;
	}
}
