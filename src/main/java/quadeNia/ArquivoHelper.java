/*
 * Opens a text file for writing as the file nomeArquivo inside directory caminho, wrapped in a
 * PrintWriter.
 */
package quadeNia;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class ArquivoHelper {

    public PrintWriter criarArquivoTexto(String caminho, String nomeArquivo, boolean autoFlush) throws IOException {
        // FileWriter truncates an existing file; autoFlush flushes only on println, printf and
        // format.
        return new PrintWriter(new FileWriter(new File(caminho, nomeArquivo)), autoFlush);
    }
}
