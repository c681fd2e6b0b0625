// Stand-in for PdfiumCore of com.github.mhiew:pdfium-android (served, but its JNI libraries are Android (bionic)
// builds only, so they don't load on the JVM; pom.xml keeps its AAR off the class path). It renders nothing: it
// reads the document's page count and page sizes from the PDF itself (the page tree from the trailer's /Root down
// its /Kids, each page's MediaBox, inherited from its /Pages parents) and renders each page as a plain white
// bitmap. No encryption, object streams or annotations. Only the members android-pdf-viewer calls.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import com.shockwave.pdfium.util.Size;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {

    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern ROOT = Pattern.compile("/Root\\s+(\\d+)\\s+\\d+\\s+R");
    private static final Pattern PAGES = Pattern.compile("/Pages\\s+(\\d+)\\s+\\d+\\s+R");
    private static final Pattern PAGE_TREE_NODE = Pattern.compile("/Type\\s*/Pages\\b");
    private static final Pattern KIDS = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]");
    private static final Pattern REFERENCE = Pattern.compile("(\\d+)\\s+\\d+\\s+R");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[([^\\]]*)\\]");

    private final int currentDpi;

    public PdfiumCore(Context context) {
        currentDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        return newDocument(readAll(new FileInputStream(fd.getFileDescriptor())), password);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) throw new IOException("File not in PDF format or corrupted.");
        Map<Integer, String> objects = new HashMap<>();
        Matcher object = OBJECT.matcher(text);
        while (object.find()) objects.put(Integer.parseInt(object.group(1)), object.group(2));   // a later update wins
        Matcher root = ROOT.matcher(text);
        String catalog = null;
        while (root.find()) catalog = objects.get(Integer.parseInt(root.group(1)));
        Matcher pages = PAGES.matcher(catalog == null ? "" : catalog);
        PdfDocument document = new PdfDocument();
        if (pages.find()) addPages(objects, Integer.parseInt(pages.group(1)), null, new HashSet<>(), document.pages);
        if (document.pages.isEmpty()) throw new IOException("File not in PDF format or corrupted.");
        return document;
    }

    /** Adds the pages under the page tree node number's MediaBoxes (x1, y1, x2, y2) in the tree's order. */
    private static void addPages(Map<Integer, String> objects, int number, float[] inherited, Set<Integer> seen, List<float[]> out) {
        String node = objects.get(number);
        if (node == null || !seen.add(number)) return;
        float[] box = inherited;
        Matcher mediaBox = MEDIA_BOX.matcher(node);
        if (mediaBox.find()) {
            String[] values = mediaBox.group(1).trim().split("\\s+");
            box = new float[4];
            for (int i = 0; i < 4; i++) box[i] = Float.parseFloat(values[i]);
        }
        if (!PAGE_TREE_NODE.matcher(node).find()) {
            if (box != null) out.add(box);
            return;
        }
        Matcher kids = KIDS.matcher(node);
        if (!kids.find()) return;
        Matcher kid = REFERENCE.matcher(kids.group(1));
        while (kid.find()) addPages(objects, Integer.parseInt(kid.group(1)), box, seen, out);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pages.size();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    /** The page's size in pixels at the display's density, as pdfium gives it (points are 1/72 inch). */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] box = doc.pages.get(index);
        return new Size((int) ((box[2] - box[0]) * currentDpi / 72), (int) ((box[3] - box[1]) * currentDpi / 72));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public void closeDocument(PdfDocument doc) {
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return Collections.emptyList();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    /** Maps a rectangle in page points (origin at the MediaBox's lower left) to the device area the page is drawn on. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        float[] box = doc.pages.get(pageIndex);
        float width = box[2] - box[0], height = box[3] - box[1];
        return new RectF(startX + (coords.left - box[0]) / width * sizeX, startY + (box[3] - coords.top) / height * sizeY,
            startX + (coords.right - box[0]) / width * sizeX, startY + (box[3] - coords.bottom) / height * sizeY);
    }
}
