/*
 * Fetches a serialized list of text fragments from a URL relative to the applet's code base,
 * places each fragment at its column in a text file under the temp directory, and sends that file
 * to the default printer through a shell command. In init the steps run in order: obterLista fills
 * lista, gerarArquivo opens the writer through criarArquivosTexto and writes the padded lines, and
 * imprimir copies the file to prn. The field linha gathers fragments until one of them closes the
 * line.
 */
import quadeNia.ArquivoHelper;
import quadeNia.ObjetoVO;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JApplet;

public class Main extends JApplet {

    private String url = "";
    /**
     * Elements are cast to ObjetoVO in gerarArquivo, so any other element type fails there with a
     * ClassCastException.
     */
    private List lista;
    private PrintWriter printWriter;

    private ArquivoHelper arquivoHelper = new ArquivoHelper();
    /**
     * Current output line under construction; its length is the column where the next fragment
     * would start.
     */
    private String linha = "";
    private String diretorio = File.separator + "temp";
    final char ABRE_CONDENSADO = 15;
    final char FECHA_CONDENSADO = 18;
    final String RESET = "";
    final String ALIMENTA_PAGINA = "\f"; // \x0C
    final String TAMANHO_DA_PAGINA = "";
    final String TABELA_CARACTERES = "";
    final String TABELA_CARACTERES_2 = "";

    /**
     * Runs before init, when lista is still empty, so it creates the file and prints it without
     * writing any lines to it.
     */
    public Main() throws Exception {

        gerarArquivo();
        imprimir();
    }

    private void imprimir() throws IOException {
        // envia o arquivo gerado para a impressora padrao (prn)
        Runtime.getRuntime().exec("cmd /c  type " + diretorio + File.separator + "TEXTO2.txt >prn");
    }

    @Override
    public void init() {
        try {
            setLista(new ArrayList());
            // The relative path from the applet parameter is resolved against the code base in
            // obterLista.
            url = getParameter("url");
            obterLista();
            gerarArquivo();
            imprimir();
        } catch (Exception ex) {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void obterLista() throws MalformedURLException, IOException, ClassNotFoundException {
        URL postServlet = new URL(getCodeBase(), url);
        URLConnection servletConnection = postServlet.openConnection();

        servletConnection.setDoInput(true);
        servletConnection.setDoOutput(true);
        servletConnection.setUseCaches(false);
        servletConnection.setDefaultUseCaches(false);
        servletConnection.setRequestProperty(
                "Content-Type", "application/x-java-serialized-object");
        ObjectInputStream input
                = new ObjectInputStream(servletConnection.getInputStream());
        // The response must be a serialized List; a null read leaves lista null, and getLista then
        // replaces it with a new empty list.
        setLista((List) input.readUnshared());

        input.close();
    }

    private void gerarArquivo() throws Exception {
        criarArquivosTexto();

        // The condensed-mode character is written on its own line, and only when there is at least
        // one fragment.
        if (!getLista().isEmpty()) {
            adicionarComando(ABRE_CONDENSADO);
            for (Object obj : getLista()) {

                ObjetoVO objetoVO = (ObjetoVO) obj;
                adicionarLinha(objetoVO.getLinha(), objetoVO.getPosicao(), objetoVO.getFinalizarLinha());
            }
        }
    }

    private void adicionarLinha(String linha, Integer posicao, boolean fecharLinha) {
        String espaco = "";
        // Pads up to the target column, for example 3 characters already in the line and posicao
        // 10 give 7 spaces. If posicao is not past the current length, no spaces are added and the
        // fragment is appended directly.
        for (int i = 0; i < posicao - this.linha.length(); i++) {
            espaco += " ";
        }

        linha = espaco + linha;
        this.linha += linha;

        // The finished line is written and the buffer cleared, so the next fragment measures its
        // column from zero again.
        if (fecharLinha) {
            getPrintWriter().println(this.linha);
            this.linha = "";
        }
    }

    private void adicionarComando(char comando) {
        getPrintWriter().println(comando);
    }

    private void adicionarComando(String comando) {
        getPrintWriter().println(comando);
    }

    public static void main(String args[]) throws IOException, Exception {
        new Main();
    }

    private void criarArquivosTexto() throws Exception {
        File caminhoDiretorio = new File(diretorio);

        if (!caminhoDiretorio.exists()) {
            caminhoDiretorio.mkdir();
        }

        // The writer is kept in a field because adicionarLinha and adicionarComando write through
        // it.
        setPrintWriter(arquivoHelper.criarArquivoTexto(diretorio, "TEXTO2.txt", true));
    }

    public PrintWriter getPrintWriter() {
        return printWriter;
    }

    public void setPrintWriter(PrintWriter printWriter) {
        this.printWriter = printWriter;
    }

    /**
     * Creates the list lazily, so callers never receive null.
     */
    public List getLista() {
        if (lista == null) {
            lista = new ArrayList();
        }
        return lista;
    }

    public void setLista(List lista) {
        this.lista = lista;
    }

}
