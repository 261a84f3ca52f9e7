/*
 * Checks the command-line parser against the shared Options singleton: "-name=value" arguments set
 * the option's value, malformed or unknown arguments throw IllegalArgumentException, and the help
 * text shows hidden options only on request.
 */
package app.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OptionsParserTest {

	/**
	 * Options is a singleton, so values set by one test remain for the others; the port read in
	 * the second test depends on which test ran first.
	 */
	private final Options options = Options.getInstance();
	private final OptionsParser parser = new OptionsParser(options);

	@Test
	void nomEgalValeurDonneSaValeurALOption() {
		parser.parse(new String[] {"-port=99", "-attente=0"});
		assertEquals(99, options.getValue("port"));
		assertEquals(0, options.getValue("attente"));
	}

	@Test
	void unArgumentMalFormeEstRefuse() {
		int port = options.getValue("port");
		// Each case breaks the "-name=value" form in one way: an unknown name, no "=", an empty
		// value, no leading dash, a wrong first character, or a bare dash.
		for (String arg : new String[] {"-inconnue=3", "-port", "-port=", "port=98", "xport=98", "-"}) {
			assertThrows(IllegalArgumentException.class, () -> parser.parse(new String[] {arg}), arg);
		}
		// A refused argument must leave the stored value unchanged.
		assertEquals(port, options.getValue("port"));
	}

	@Test
	void lAideNeListeLesOptionsCacheesQueSurDemande() {
		assertTrue(options.describe(false).contains("'-port="));
		assertFalse(options.describe(false).contains("'-timeout="));
		assertTrue(options.describe(true).contains("'-timeout=3000' le timeout du client"));
	}
}
