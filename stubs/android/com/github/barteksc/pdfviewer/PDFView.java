// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer), written from the app's callers.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

/**
 * Takes a PDF file and counts it as loaded when the file is there; draws nothing.
 */
public class PDFView extends View {
    private File file;
    private boolean loaded;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The file of the last load(), or null. */
    public File getFile() {
        return file;
    }

    /** Whether the last load() found its file. */
    public boolean isLoaded() {
        return loaded;
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        public void load() {
            PDFView.this.file = file;
            loaded = file != null && file.isFile();
            invalidate();
        }
    }
}
