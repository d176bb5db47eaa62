package br.com.talvonor.pdftotxt;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class pdf {
    
    public String extrairTextoPDF(String caminhoPdf) {
        String textoExtraido = "";        
        String path = "";
        
        try {
            // Cria um objeto PdfReader a partir do arquivo PDF
            PdfReader pdfReader = new PdfReader(caminhoPdf);
            try {

            // Obtém o número de páginas no PDF
            int numeroPaginas = pdfReader.getNumberOfPages();

            // Itera por todas as páginas e extrai o texto de cada uma delas
            for (int pagina = 1; pagina <= numeroPaginas; pagina++) {
                // Pages are numbered from 1, and each page's text ends with a newline.
                textoExtraido += PdfTextExtractor.getTextFromPage(pdfReader, pagina) + "\n";                
            }
            
            // Grava o texto em um arquivo .txt com o mesmo nome, na pasta do PDF
            path = new File(caminhoPdf).getParent();
            String nomeCompleto = new File(caminhoPdf).getName();            
            // Drops the last three characters of the name and adds "txt", in the PDF's folder, so
            // "C:\docs\rel.pdf" gives "C:\docs\rel.txt", "/docs/rel.pdf" "/docs/rel.txt" and "rel.pdf" "rel.txt".
            path = new File(path, nomeCompleto.substring(0, nomeCompleto.length()-3) + "txt").getPath();
            
                // Passing false overwrites any existing file of that name.
                try (FileWriter fWriter = new FileWriter(path, false)) {
                    fWriter.write(textoExtraido);
                } catch (IOException e) {
                    path = "Erro: " + e.toString();
                    textoExtraido = path;
                }              
            
            } finally {
            // Fecha o PdfReader
            pdfReader.close();
            }
        } catch (IOException e) {
            path = "Erro: " + e.toString();
        }

        // After a write error, returns the error; after a read error, whatever text was gathered before it, possibly empty.
        return textoExtraido;
    }
    
}
