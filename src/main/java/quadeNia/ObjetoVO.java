/*
 * Serializable record for one text fragment, its target column and whether it closes the printed
 * line. Each getter replaces a null field with a default of "", 0 or false and stores that
 * default.
 */
package quadeNia;

import java.io.Serializable;

public class ObjetoVO  implements Serializable{
    protected String linha;
    protected Integer posicao;
    protected Boolean finalizarLinha;

    public String getLinha() {
        if (linha == null) {
            linha = "";
        }
        return linha;
    }

    public void setLinha(String linha) {
        this.linha = linha;
    }

    /**
     * Main passes this value to a primitive boolean parameter, so the false default keeps unboxing
     * from failing on a null field.
     */
    public Boolean getFinalizarLinha() {
        if (finalizarLinha == null) {
            finalizarLinha = false;
        }
        return finalizarLinha;
    }

    public void setFinalizarLinha(Boolean finalizarLinha) {
        this.finalizarLinha = finalizarLinha;
    }

    public Integer getPosicao() {
        if (posicao == null) {
            posicao = new Integer(0);
        }
        return posicao;
    }

    public void setPosicao(Integer posicao) {
        this.posicao = posicao;
    }
    
}
