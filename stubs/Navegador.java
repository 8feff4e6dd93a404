// Stand-in for the browser's Java plug-in that hosts the applet: creates Main, hands it an
// AppletStub with CODEBASE and the parameter url, calls init() and start().
// Run: java -cp target/classes stubs/Navegador.java CODEBASE URL
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

public class Navegador implements AppletStub {

    private URL codeBase;
    private String url;

    public static void main(String args[]) throws Exception {
        Navegador navegador = new Navegador();
        navegador.codeBase = new URL(args[0]);
        navegador.url = args[1];
        Main main = new Main();
        main.setStub(navegador);
        main.init();
        main.start();
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return codeBase;
    }

    public URL getCodeBase() {
        return codeBase;
    }

    public String getParameter(String nome) {
        return "url".equals(nome) ? url : null;
    }

    /**
     * Null here, unlike a browser plug-in, which always supplies an AppletContext.
     */
    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int largura, int altura) {
    }
}
