// Stand-in for the PDF writer library the report calls: a small working replacement written from this project's callers.
package com.rootsoft.pdfwriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import anywheresoftware.b4a.BA;

/**
 * Builds a PDF page by page as text (one char = one byte: the caller writes it as ISO-8859-1 or -9).
 * ConverseDocument raises <event>_conversiondone(pdfText). Every page object's dictionary starts with
 * "/Type /Page" + CRLF, and page objects come last, after all other objects, so that the first
 * "Page" + CRLF in the text is the first page's (the report adds "/Rotate 90" to the later ones there).
 */
public class myPDFWriter {
    private BA ba;
    private String eventName;
    private int width, height;
    private final ArrayList<StringBuilder> pages = new ArrayList<>();
    private final ArrayList<String> fonts = new ArrayList<>(); // "Subtype BaseFont Encoding", used as /F1, /F2...
    private String font;

    /** Starts a new document of pages width x height (points). */
    public void Initialize(BA ba, String eventName, int width, int height) {
        this.ba = ba;
        this.eventName = eventName;
        this.width = width;
        this.height = height;
        pages.clear();
        fonts.clear();
        pages.add(new StringBuilder());
    }

    /** Chooses the font of the text that follows (a standard font, e.g. "Type1", "Helvetica", "WinAnsiEncoding"); the caller chooses one before any text. */
    public void setFont2(String subtype, String baseFont, String encoding) {
        String key = subtype + " " + baseFont + " " + encoding;
        int i = fonts.indexOf(key);
        if (i < 0) {
            fonts.add(key);
            i = fonts.size() - 1;
        }
        font = "F" + (i + 1);
    }

    /** Content operators written as they are into the current page. */
    public void addRawContent(String content) {
        page().append(content);
    }

    public void addText(int x, int y, int size, String text) {
        page().append("BT /").append(font).append(' ').append(size).append(" Tf ")
                .append(x).append(' ').append(y).append(" Td (").append(escape(text)).append(") Tj ET\n");
    }

    /** Text placed with a text matrix "a b c d" (e.g. "0 1 -1 0" runs it upwards): "a b c d x y Tm". */
    public void addText2(int x, int y, int size, String text, String matrix) {
        page().append("BT /").append(font).append(' ').append(size).append(" Tf ")
                .append(matrix).append(' ').append(x).append(' ').append(y).append(" Tm (")
                .append(escape(text)).append(") Tj ET\n");
    }

    public void addLine(int x1, int y1, int x2, int y2) {
        page().append(x1).append(' ').append(y1).append(" m ").append(x2).append(' ').append(y2).append(" l S\n");
    }

    public void addRectangle(int x, int y, int w, int h) {
        page().append(x).append(' ').append(y).append(' ').append(w).append(' ').append(h).append(" re S\n");
    }

    public void newPage() {
        pages.add(new StringBuilder());
    }

    /** Builds the document and raises <event>_conversiondone(pdfText) from the main queue (the caller's DoEvents runs it). */
    public void ConverseDocument() {
        final String pdf = buildDocument();
        final BA target = ba;
        BA.handler.post(() -> target.raiseEvent(myPDFWriter.this, eventName + "_conversiondone", pdf));
    }

    /** Writes the text's bytes in that charset to dir/name. */
    public void outputToFile(String dir, String name, String text, String charset) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(text.getBytes(charset));
        }
    }

    private StringBuilder page() {
        return pages.get(pages.size() - 1);
    }

    // A PDF literal string body: ( ) \ escaped, line breaks as escapes, one char per byte.
    private static String escape(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            i += Character.charCount(cp);
            switch (cp) {
                case '(': b.append("\\("); break;
                case ')': b.append("\\)"); break;
                case '\\': b.append("\\\\"); break;
                case '\r': b.append("\\r"); break;
                case '\n': b.append("\\n"); break;
                default: b.append(cp > 0xFFFF ? '?' : (char) cp);
            }
        }
        return b.toString();
    }

    /**
     * Objects: 1 catalog, 2 pages tree, 3 shared resources, then the fonts, the content streams and
     * last the page objects; then the xref table (byte offsets = char offsets) and the trailer.
     */
    private String buildDocument() {
        int n = pages.size();
        int firstFont = 4;
        int firstContent = firstFont + fonts.size();
        int firstPage = firstContent + n;
        int count = firstPage + n - 1; // highest object number
        long[] offsets = new long[count + 1];
        StringBuilder pdf = new StringBuilder();
        pdf.append("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");

        offsets[1] = pdf.length();
        pdf.append("1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");

        offsets[2] = pdf.length();
        pdf.append("2 0 obj\n<< /Type /Pages /Kids [");
        for (int p = 0; p < n; p++)
            pdf.append(p == 0 ? "" : " ").append(firstPage + p).append(" 0 R");
        pdf.append("] /Count ").append(n).append(" >>\nendobj\n");

        offsets[3] = pdf.length();
        pdf.append("3 0 obj\n<< /ProcSet [/PDF /Text] /Font <<");
        for (int f = 0; f < fonts.size(); f++)
            pdf.append(" /F").append(f + 1).append(' ').append(firstFont + f).append(" 0 R");
        pdf.append(" >> >>\nendobj\n");

        for (int f = 0; f < fonts.size(); f++) {
            String[] k = fonts.get(f).split(" ");
            offsets[firstFont + f] = pdf.length();
            pdf.append(firstFont + f).append(" 0 obj\n<< /Type /Font /Subtype /").append(k[0])
                    .append(" /BaseFont /").append(k[1]).append(" /Encoding /").append(k[2]).append(" >>\nendobj\n");
        }

        for (int p = 0; p < n; p++) {
            String content = pages.get(p).toString();
            offsets[firstContent + p] = pdf.length();
            pdf.append(firstContent + p).append(" 0 obj\n<< /Length ").append(content.length()).append(" >>\nstream\n")
                    .append(content).append("\nendstream\nendobj\n");
        }

        for (int p = 0; p < n; p++) {
            offsets[firstPage + p] = pdf.length();
            pdf.append(firstPage + p).append(" 0 obj\n<< /Type /Page\r\n/Parent 2 0 R /MediaBox [0 0 ")
                    .append(width).append(' ').append(height).append("] /Resources 3 0 R /Contents ")
                    .append(firstContent + p).append(" 0 R >>\nendobj\n");
        }

        long xref = pdf.length();
        pdf.append("xref\n0 ").append(count + 1).append("\n0000000000 65535 f \n");
        for (int i = 1; i <= count; i++)
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offsets[i]));
        pdf.append("trailer\n<< /Size ").append(count + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }
}
