/*
 * Checks that pdf.extrairTextoPDF returns a PDF's text and writes it to a .txt of the same base
 * name next to the PDF. The first test builds a two-page PDF with iText, expects one line per
 * page, then repeats the call with a bare file name and with the .txt path blocked. The second
 * test covers a PDF that does not exist.
 */
package br.com.talvonor.pdftotxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class pdfTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void extraiTodasAsPaginasEGravaTxtNaPastaDoPdf() throws Exception {
        File arquivoPdf = pasta.newFile("rel.pdf");
        Document documento = new Document();
        PdfWriter.getInstance(documento, new FileOutputStream(arquivoPdf));
        documento.open();
        documento.add(new Paragraph("Primeira pagina"));
        documento.newPage();
        documento.add(new Paragraph("Segunda pagina"));
        documento.close();
        File arquivoTxt = new File(pasta.getRoot(), "rel.txt");
        // A longer old .txt checks that the new text replaces the whole file and leaves no
        // leftover characters at its end.
        Files.writeString(arquivoTxt.toPath(), "texto antigo, mais longo que o novo");

        String texto = new pdf().extrairTextoPDF(arquivoPdf.getPath());

        assertEquals("Primeira pagina\nSegunda pagina\n", texto);
        assertEquals(texto, Files.readString(arquivoTxt.toPath()));

        // A name with no folder resolves against the working directory, so the finally block
        // deletes both files there.
        File semPasta = new File("semPasta.pdf");
        Files.copy(arquivoPdf.toPath(), semPasta.toPath());
        try {
            assertEquals(texto, new pdf().extrairTextoPDF("semPasta.pdf"));
            assertEquals(texto, Files.readString(new File("semPasta.txt").toPath()));
        } finally {
            semPasta.delete();
            new File("semPasta.txt").delete();
        }

        arquivoTxt.delete();
        // A directory at the .txt path makes the write fail, and the call is expected to return a
        // message starting "Erro: " rather than throw.
        arquivoTxt.mkdir();
        assertTrue(new pdf().extrairTextoPDF(arquivoPdf.getPath()).startsWith("Erro: "));
    }

    @Test
    public void pdfInexistenteDevolveVazioSemGravarTxt() {
        File arquivoPdf = new File(pasta.getRoot(), "falta.pdf");

        // A missing PDF is expected to yield an empty string and create no .txt.
        assertEquals("", new pdf().extrairTextoPDF(arquivoPdf.getPath()));
        assertFalse(new File(pasta.getRoot(), "falta.txt").exists());
    }
}
