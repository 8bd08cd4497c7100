// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer; the served library needs native pdfium): shows a PDF from assets page by page in a scrolling list, rendered with
// android.graphics.pdf.PdfRenderer where that works, else (no native renderer, as under Robolectric) the text of each page's content streams; reports load and page changes.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

public class PDFView extends FrameLayout {
    private final ScrollView scroll;
    private final LinearLayout pages;
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromAsset(String assetName) { return new Configurator(assetName); }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private OnPageChangeListener pageChange;
        private OnLoadCompleteListener loadComplete;
        private DefaultScrollHandle handle;

        Configurator(String assetName) { this.assetName = assetName; }

        public Configurator defaultPage(int page) { defaultPage = page; return this; }

        /** Swipes always scroll the pages in this view. */
        public Configurator enableSwipe(boolean enable) { return this; }

        /** Pages are always stacked vertically here. */
        public Configurator swipeHorizontal(boolean horizontal) { return this; }

        public Configurator onPageChange(OnPageChangeListener listener) { pageChange = listener; return this; }

        /** Annotations are drawn if the renderer draws them. */
        public Configurator enableAnnotationRendering(boolean enable) { return this; }

        public Configurator onLoad(OnLoadCompleteListener listener) { loadComplete = listener; return this; }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) { handle = scrollHandle; return this; }

        /**
         * Reads and renders every page on the calling thread and throws when the asset can't be
         * opened, while the library decodes in the background and passes load errors to its error
         * listener.
         */
        public void load() {
            byte[] pdf;
            try (InputStream in = getContext().getAssets().open(assetName)) {
                pdf = readAll(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot open " + assetName, e);
            }
            final List<View> views = renderPages(pdf);
            new Handler(Looper.getMainLooper()).post(() -> show(views, this));
        }
    }

    private void show(List<View> views, Configurator c) {
        pages.removeAllViews();
        for (View v : views) pages.addView(v);
        if (c.handle != null && c.handle.getParent() == null) {
            addView(c.handle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
        final int count = views.size();
        scroll.setOnScrollChangeListener((v, x, y, ox, oy) -> pageShown(c, count));
        if (c.loadComplete != null) c.loadComplete.loadComplete(count);
        if (c.defaultPage > 0 && c.defaultPage < count) {
            scroll.post(() -> scroll.scrollTo(0, pages.getChildAt(c.defaultPage).getTop()));
        }
        currentPage = -1;
        pageShown(c, count);
    }

    private void pageShown(Configurator c, int count) {
        int page = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getTop() <= scroll.getScrollY()) page = i;
        }
        if (page == currentPage) return;
        currentPage = page;
        if (c.handle != null) c.handle.setText(String.valueOf(page + 1));
        if (c.pageChange != null) c.pageChange.onPageChanged(page, count);
    }

    private List<View> renderPages(byte[] pdf) {
        List<View> views = new ArrayList<>();
        try {
            File tmp = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(pdf);
            }
            try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(tmp, ParcelFileDescriptor.MODE_READ_ONLY))) {
                int width = getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView iv = new ImageView(getContext());
                        iv.setAdjustViewBounds(true);
                        iv.setImageBitmap(bitmap);
                        views.add(iv);
                    }
                }
            } finally {
                tmp.delete();
            }
            return views;
        } catch (Throwable noRenderer) {
            // no native renderer here: draw the pages' text
            views.clear();
        }
        // This path shows only each page's text strings, with no layout, fonts or images, where
        // the library draws each page as pdfium renders it.
        String doc = new String(pdf, StandardCharsets.ISO_8859_1);
        List<String> texts = new ArrayList<>();
        Matcher m = Pattern.compile("<<([^<>]*(?:<<[^<>]*>>[^<>]*)*)>>\\s*stream\\r?\\n").matcher(doc);
        while (m.find()) {
            int end = doc.indexOf("endstream", m.end());
            if (end < 0) break;
            byte[] data = new byte[end - m.end()];
            System.arraycopy(pdf, m.end(), data, 0, data.length);
            if (m.group(1).contains("/FlateDecode")) data = inflate(data);
            String text = pageText(new String(data, StandardCharsets.ISO_8859_1));
            if (text != null) texts.add(text);
        }
        int count = 0;
        Matcher pm = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(doc);
        while (pm.find()) count++;
        for (int i = 0; i < Math.max(count, texts.size()); i++) {
            TextView tv = new TextView(getContext());
            tv.setBackgroundColor(Color.WHITE);
            tv.setTextColor(Color.BLACK);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setText(i < texts.size() ? texts.get(i) : "");
            views.add(tv);
        }
        return views;
    }

    /** The text shown by a content stream's text operators (Tj, TJ, ', "), or null if it shows none. */
    private static String pageText(String content) {
        if (!content.contains("BT")) return null;
        StringBuilder sb = new StringBuilder();
        Matcher m = Pattern.compile("\\((?:\\\\.|[^\\\\)])*\\)|T\\*|Td|TD|ET|'|\"").matcher(content);
        while (m.find()) {
            String t = m.group();
            if (t.startsWith("(")) {
                sb.append(unescape(t.substring(1, t.length() - 1)));
            } else if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '\n') {
                sb.append('\n');
            }
        }
        return sb.length() == 0 ? null : sb.toString().trim();
    }

    private static String unescape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch != '\\' || i + 1 == s.length()) {
                sb.append(ch);
                continue;
            }
            char n = s.charAt(++i);
            if (n == 'n') sb.append('\n');
            else if (n >= '0' && n <= '7') {
                int j = i;
                while (j < s.length() && j < i + 3 && s.charAt(j) >= '0' && s.charAt(j) <= '7') j++;
                sb.append((char) Integer.parseInt(s.substring(i, j), 8));
                i = j - 1;
            } else if (n != 'r' && n != '\r' && n != '\n') sb.append(n);
        }
        return sb.toString();
    }

    private static byte[] inflate(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            // a damaged stream gives what could be inflated
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
