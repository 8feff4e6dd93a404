import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest {

    private static File relatorio;
    private static String codeBase;

    @BeforeClass
    public static void iniciarServidor() throws Exception {
        relatorio = File.createTempFile("relatorio", ".txt");
        int porta = portaLivre();
        codeBase = "http://127.0.0.1:" + porta + "/";
        Servidor.main(new String[]{"" + porta, relatorio.getPath()});
    }

    private static int portaLivre() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static String ler(String arquivo) throws Exception {
        return new String(Files.readAllBytes(Paths.get(arquivo)));
    }

    // a impressora (stubs/cmd) roda sem que Main a espere
    private static String aguardarImpressora(String esperado) throws Exception {
        for (int i = 0; i < 50 && !(new File("prn").exists() && ler("prn").endsWith(esperado)); i++) {
            Thread.sleep(100);
        }
        return ler("prn");
    }

    @Test
    public void testDesktop() throws Exception {
        new File("prn").delete();
        Main.main(new String[0]);
        assertTrue(new File("/temp/TEXTO2.txt").exists());
        aguardarImpressora("");
    }

    @Test
    public void testApplet() throws Exception {
        String esperado = "\u000f\nCODIGO    NOME\nABCXYZ\n";
        Files.write(relatorio.toPath(), "0;;CODIGO\n10;true;NOME\n;;ABC\n2;true;XYZ\n".getBytes());
        Navegador.main(new String[]{codeBase, "relatorio"});
        assertEquals(esperado, ler("/temp/TEXTO2.txt"));
        assertTrue(aguardarImpressora(esperado).endsWith(esperado));
    }

    @Test
    public void testErros() throws Exception {
        // url que o servidor nao serve: init() registra o erro e nao escreve o relatorio
        Navegador.main(new String[]{"http://127.0.0.1:" + portaLivre() + "/", "relatorio"});
        assertEquals("", ler("/temp/TEXTO2.txt"));
        // lista vazia: arquivo vazio, sem o modo condensado
        Files.write(relatorio.toPath(), new byte[0]);
        Navegador.main(new String[]{codeBase, "relatorio"});
        assertEquals("", ler("/temp/TEXTO2.txt"));
    }
}
