// Stand-in for the web application's servlet: answers any request with a serialized
// ArrayList of quadeNia.ObjetoVO built from FILE, one item a line: posicao;finalizarLinha;linha
// (an empty field is left unset). Run: java -cp target/classes stubs/Servidor.java PORT FILE
import com.sun.net.httpserver.HttpServer;
import quadeNia.ObjetoVO;

import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public class Servidor {

    public static void main(String args[]) throws Exception {
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        servidor.createContext("/", troca -> {
            ArrayList lista = new ArrayList();
            for (String linha : Files.readAllLines(Paths.get(args[1]))) {
                String[] campos = linha.split(";", 3);
                ObjetoVO objetoVO = new ObjetoVO();
                if (!campos[0].isEmpty()) {
                    objetoVO.setPosicao(Integer.valueOf(campos[0]));
                }
                if (!campos[1].isEmpty()) {
                    objetoVO.setFinalizarLinha(Boolean.valueOf(campos[1]));
                }
                if (!campos[2].isEmpty()) {
                    objetoVO.setLinha(campos[2]);
                }
                lista.add(objetoVO);
            }
            System.out.println(troca.getRequestMethod() + " " + troca.getRequestURI());
            troca.sendResponseHeaders(200, 0);
            ObjectOutputStream saida = new ObjectOutputStream(troca.getResponseBody());
            saida.writeObject(lista);
            saida.close();
        });
        servidor.start();
    }
}
