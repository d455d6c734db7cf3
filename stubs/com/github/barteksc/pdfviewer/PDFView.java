/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer). The real view
 * renders pages through pdfium's Android-only native code, which cannot run here. This one takes
 * the same builder chain and, on load, shows as text which document it was given and the page it
 * opens at; swipe, double tap and annotation options only steer the renderer and have no effect.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PDFView extends FrameLayout {

    private final TextView mDocumentText;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        mDocumentText = new TextView(context);
        mDocumentText.setGravity(Gravity.CENTER);
        addView(mDocumentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    private void load(Uri uri, String password, int defaultPage) {
        String text = "PDF document " + uri + ", page " + (defaultPage + 1);
        if (password != null) {
            text += " (with password)";
        }
        mDocumentText.setText(text);
    }

    public class Configurator {

        private final Uri uri;
        private String password;
        private int defaultPage;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public void load() {
            PDFView.this.load(uri, password, defaultPage);
        }
    }
}
