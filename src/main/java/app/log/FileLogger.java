/*
 * Logger that writes entries to fileName.log, replacing any existing file, and flushes after every
 * line so each entry reaches the file at once. Any failure to create or write prints the error and
 * ends the program with status 1.
 */
package app.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class FileLogger implements Logger {
	
	private BufferedWriter writer;
	
	// constructeur.
	public FileLogger(String fileName) {
		try {
			this.writer = new BufferedWriter(new FileWriter(new File(fileName + ".log")));
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("*** Erreur de creation du fichier " + fileName + " ***");
			System.exit(1);
		}
	}

	@Override
	public final void write(String str) {
		try {
			this.writer.write(str + "\n");
			this.writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("*** Erreur d'ecriture dans fichier ***");
			System.exit(1);
		}		
	}
}
