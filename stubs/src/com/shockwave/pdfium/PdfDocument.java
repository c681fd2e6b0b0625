// Stand-in for PdfDocument of pdfium-android (see PdfiumCore): the document's pages, each its MediaBox in points.
package com.shockwave.pdfium;

import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;

public class PdfDocument {

    final List<float[]> pages = new ArrayList<>();

    PdfDocument() {
    }

    /**
     * Empty in this stub; pdfium-android's Meta holds the document's title, author and other
     * metadata.
     */
    public static class Meta {
    }

    public static class Bookmark {
    }

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public RectF getBounds() {
            return bounds;
        }
    }
}
