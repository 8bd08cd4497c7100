/*
 * Static helpers for an Android app: they format durations and dates, show toasts, dialogs and the
 * soft keyboard, lay out and style views, build bitmaps, delete or create cache files, and parse
 * dates for Gson. Most date methods build a new SimpleDateFormat on every call, from a pattern
 * read through DatabaseHelper.getValue with SettingKey.DateFormat or TimeFormat, so a changed
 * setting applies on the next call and no formatter is shared. The shared state is DENSITY, read
 * once from the system display metrics; the btnYes and btnNo fields, which each CreateMessageBox
 * call overwrites; and one static Canvas that createBitmapFromView reuses under a lock. Several
 * methods cast their Context to Activity, so they need an Activity context.
 */
package com.valtarex.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.DatabaseHelper.SettingKey;
import com.valtarex.fileSelector.FileUtils;
import com.valtarex.helper.Helper;
import com.valtarex.sync.SortLevel;
import com.valtarex.sync.sharedRespository;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Utils {
    /**
     * Read once when the class loads, from the system resources rather than any window, and used
     * only by dp2Px; with a density of 2.0, dp2Px(8) gives 16.
     */
    private static final float DENSITY = Resources.getSystem()
            .getDisplayMetrics().density;
    /**
     * Set by each CreateMessageBox call to the buttons of the dialog it just inflated. Callers
     * must read them after that call and before building another box, because the next call
     * replaces both.
     */
    public static Button btnYes, btnNo;

    /**
     * Looks up this app's own package and returns its versionName. If the lookup throws
     * NameNotFoundException, the empty string it started with is returned.
     */
    public static String getVersionInfo(Context context) {
        PackageInfo pInfo;
        String version = "";
        try {
            pInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Peels off whole days, then hours, then minutes, subtracting each unit's seconds before
     * computing the next. For example, 90061 gives 1 day, 1 hour, 1 minute and 1 second, so the
     * result is "1d - 1h 1m 1s" when wSecond is true and "1d - 1h 1m " when it is false. Zero
     * units are left out, so 0 returns an empty string, and a null seconds throws on unboxing.
     * Trailing spaces are kept.
     */
    public static String convertSecondsToReadableTime(Long seconds, Boolean wSecond) {

        long days = TimeUnit.SECONDS.toDays(seconds);
        seconds -= TimeUnit.DAYS.toSeconds(days);
        long hours = TimeUnit.SECONDS.toHours(seconds);
        seconds -= TimeUnit.HOURS.toSeconds(hours);
        long minutes = TimeUnit.SECONDS.toMinutes(seconds);
        seconds -= TimeUnit.MINUTES.toSeconds(minutes);
        seconds = TimeUnit.SECONDS.toSeconds(seconds);
        StringBuilder b = new StringBuilder();

        if (days != 0L)
            b.append(days + "d ");
        if (hours != 0L) {
            // The dash separator goes in only when a day part comes before the hours.
            if (days != 0L)
                b.append("- ");
            b.append(hours + "h ");
        }
        if (minutes != 0L)
            b.append(minutes + "m ");
        if (seconds != 0L && wSecond)
            b.append(seconds + "s");
        return (b.toString());
    }

    /**
     * Shows a centred LENGTH_LONG toast whose view is a 30sp white TextView on the custom frame.
     * It then cancels the toast after one second per three words of the message, with a floor of
     * two seconds. For example, 9 words give 3 seconds, and 4 words give 1, which is raised to 2.
     * The Handler binds to the calling thread's Looper, so this must run on a thread that has one,
     * normally the main thread.
     */
    public static void showToast(final Context context, String message) {
        TextView text1 = new TextView(context);
        text1.setText(message);
        text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        text1.setTextColor(Color.WHITE);
        text1.setBackgroundResource(R.drawable.custom_toast_frame);
        final Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(text1);
        toast.show();
        // add 1000 ms per 3 words
        int length = wordCount(message) / 3;
        if (length < 2) {
            length = 2;
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, (length) * 1000);
    }

    /**
     * Same toast and the same word-based duration as showToast, but a CountDownTimer keeps it up.
     * The timer calls show() again once a second and cancels the toast when it finishes. For
     * example, 12 words give 4 seconds of ticks.
     */
    public static void ShowToastLongest(Context context, String message) {
        TextView text1 = new TextView(context);
        text1.setText(message);
        text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        text1.setTextColor(Color.WHITE);
        text1.setBackgroundResource(R.drawable.custom_toast_frame);

        final Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(text1);
        toast.show();

        // add 1000 ms per 3 words
        int length = wordCount(message) / 3;
        if (length < 2) {
            length = 2;
        }
        // The total is length × 1000 ms with 1000 ms between ticks; each tick re-shows this same
        // Toast instance.
        CountDownTimer countDownTimer = new CountDownTimer((length) * 1000, 1000) {
            @Override
            public void onTick(long l) {
                toast.show();
            }

            @Override
            public void onFinish() {
                toast.cancel();
            }
        };
        // The toast is shown again just before the timer starts, so it is already up before the
        // first tick.
        toast.show();
        countDownTimer.start();
    }

    /**
     * Counts runs of non-space characters. A word starts at index 0 if the first character is not
     * a space, or at any non-space character that follows a space. Only ' ' separates words, so
     * tabs and newlines do not. For example, " ab  cd" counts 2. An empty string skips the loop
     * and returns 0. The char array only mirrors the string so the previous character can be
     * looked up.
     */
    static int wordCount(String message) {
        char[] chars = new char[message.length()];
        int words = 0;
        for (int i = 0; i < message.length(); i++) {
            chars[i] = message.charAt(i);
            if (i > 0 && chars[i] != ' ' && chars[i - 1] == ' ' ||
                    chars[0] != ' ' && i == 0) {
                words++;
            }
        }
        return words;
    }

    /**
     * Wraps the whole string in two spans, one that doubles the text size and one that sets a
     * fixed foreground colour; both are set with flags 0.
     */
    public static SpannableString ResizeText(String data) {
        SpannableString content = new SpannableString(data);
        content.setSpan(new RelativeSizeSpan(2f), 0, content.length(), 0);
        content.setSpan(new ForegroundColorSpan(Color.parseColor("#3300CC")), 0,
                content.length(), 0);
        return content;
    }

    /**
     * Invokes Build's private static getString(String) through reflection to read the net.hostname
     * property. Any exception, such as a missing or inaccessible method, returns defValue. A null
     * result makes toString throw, and that is caught too, so defValue also comes back in that
     * case.
     */
    public static String getHostName(String defValue) {
        try {
            Method get = Build.class.getDeclaredMethod("getString",
                    String.class);
            get.setAccessible(true);
            String ret = get.invoke(null, "net.hostname").toString();
            return ret == null ? defValue : ret;
        } catch (Exception ex) {
        }
        return defValue;
    }

    /**
     * Returns the MAC string from WifiManager's current connection info; any exception, such as a
     * null service, yields "". Newer Android releases report a fixed placeholder here rather than
     * the hardware address.
     */
    public static String getMACAddress(Context context) {
        try {
            WifiManager wifiMan = (WifiManager) context.getSystemService(
                    Context.WIFI_SERVICE);
            WifiInfo wifiInf = wifiMan.getConnectionInfo();
            String macAddr = wifiInf.getMacAddress();
            return macAddr;
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Builds a dialog from popup_main with no title bar and sets its title and message texts. It
     * then stores the layout's two buttons in the static btnYes and btnNo. The dialog is neither
     * shown nor given click listeners here, so the caller does both through those fields.
     */
    public static Dialog CreateMessageBox(Context mContext, String strTitle,
                                          String strMessage) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and outside touches do not close it; only code, usually
        // a button handler, can dismiss it.
        dialog.setCancelable(false);
        dialog.setOnCancelListener(null);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View innerView = inflater.inflate(R.layout.popup_main, null);

        TextView lblTitle = innerView.findViewById(R.id.lblTitleArea);
        TextView lblMessage = innerView.findViewById(R.id.lblMsgArea);
        lblTitle.setText(strTitle);
        lblMessage.setText(strMessage);
        btnYes = innerView.findViewById(R.id.btnYes);
        btnNo = innerView.findViewById(R.id.btnNo);
        dialog.setContentView(innerView);
        return dialog;
    }

    /**
     * The Context must be an Activity, or the cast throws ClassCastException. The keyboard is
     * hidden through the window token of the currently focused view, and nothing happens when no
     * view has focus.
     */
    public static void hideSoftKeyboard(Context mContext) {
        Activity activity = (Activity) mContext;
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    /**
     * Takes the window token from the given view instead of the focused one, so it needs no
     * Activity cast and no focus check.
     */
    public static void hideSoftKeyboard(Context mContext, View view) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Uses toggleSoftInput with SHOW_FORCED. Because this is a toggle, calling it while the
     * keyboard is already up can hide it.
     */
    public static void showSoftKeyboard(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    /**
     * Focus is requested first so that showSoftInput has a focused view to attach input to; a view
     * that cannot take focus may leave the keyboard closed.
     */
    public static void showSoftKeyboard(Context mContext, View view) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    /**
     * Each item joins the first existing group whose first element fn.sameGroup accepts; if none
     * does, it starts a new group. Groups keep the order of their first appearance, and items keep
     * input order within a group. Items are compared only with each group's first element, so fn
     * should behave as an equivalence. The cost is items × groups. For example, [1,2,3,4] with a
     * parity test gives [[1,3],[2,4]], and an empty list gives an empty result.
     */
    public static <E> List<List<E>> group(List<E> items, GroupFunction<E> fn) {
        List<List<E>> groups = new ArrayList<List<E>>();

        for (E item : items) {
            boolean found = false;
            for (List<E> group : groups) {
                if (fn.sameGroup(item, group.get(0))) {
                    group.add(item);
                    found = true;
                    break;
                }
            }
            if (!found) {
                List<E> group = new ArrayList<E>();
                group.add(item);
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * An immutable bitmap is copied to a mutable ARGB_8888 one; a mutable bitmap is changed in
     * place and returned. DST_IN keeps the existing pixels multiplied by the source alpha, so only
     * the alpha byte of colour matters, and that byte comes from the low 8 bits of opacity. For
     * example, 128 gives 0x80000000 and halves every pixel's alpha, while 256 wraps to 0 and makes
     * the bitmap fully transparent.
     */
    public static Bitmap adjustOpacity(Bitmap bitmap, int opacity) {
        Bitmap mutableBitmap = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);
        int colour = (opacity & 0xFF) << 24;
        canvas.drawColor(colour, PorterDuff.Mode.DST_IN);
        return mutableBitmap;
    }

    /**
     * Flows the given views left to right into horizontal rows stacked in a vertical parent, after
     * first removing the parent's existing children. A new row starts when the running total of
     * view widths reaches the screen width minus 20 px. Each view is put in its own horizontal
     * wrapper with 10 px side margins. The running total counts only the views' own widths, not
     * those margins. The Context must be an Activity. Each view must have no parent yet, or
     * addView throws.
     */
    public static void adjustViews(LinearLayout parent, View[] childs,
                                   Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();

        parent.removeAllViews();

        int availableSpace = display.getWidth() - 20;

        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout rowLayout;

        LinearLayout.LayoutParams params = null;
        params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rowLayout = new LinearLayout(context);
        rowLayout.setLayoutParams(params);

        rowLayout.setGravity(Gravity.LEFT);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);

        int currentWidth = 0;

        for (int i = 0; i < childs.length; i++) {

            final LinearLayout childLayout = new LinearLayout(context);

            childLayout.setOrientation(LinearLayout.HORIZONTAL);
            childLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

            ViewGroup.LayoutParams childParams = null;

            childParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            childLayout.setLayoutParams(childParams);

            View view = childs[i];

            // measure(0, 0) passes UNSPECIFIED for both dimensions, so the view reports its
            // natural size whatever the screen width.
            view.measure(0, 0);
            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
                    view.getMeasuredWidth(), FrameLayout.LayoutParams.WRAP_CONTENT);
            margin.setMargins(10, 0, 10, 0);
            childLayout.addView(view, margin);

            childLayout.measure(0, 0);

            currentWidth += view.getMeasuredWidth();

            // The width is added before this check, so the view that crosses the limit goes to a
            // fresh row. For example, with 700 px available and widths 300, 300 and 200, the third
            // view brings the total to 800, so the first row closes with two views. The third view
            // then starts row two, and the total resets to its wrapper's measured width, margins
            // included.
            if (currentWidth >= availableSpace) {
                parent.addView(rowLayout);
                rowLayout = new LinearLayout(context);
                rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setGravity(Gravity.LEFT);
                rowLayout.addView(childLayout, new LinearLayout.LayoutParams(
                        childLayout.getMeasuredWidth(), childLayout.getMeasuredHeight()));
                currentWidth = childLayout.getMeasuredWidth();
            } else
                rowLayout.addView(childLayout);
        }
        // Adds the last open row. When nothing overflowed this is the only row, and an empty
        // childs array still adds one empty row.
        parent.addView(rowLayout);
    }

    /**
     * Doubles the size of the first character of the button text. Empty text throws, because a
     * span ending at 1 would pass the end.
     */
    public static void SpanButton(Button btn) {
        SpannableString s = new SpannableString((btn.getText()));
        s.setSpan(new RelativeSizeSpan(2f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        btn.setText(s);
    }

    /**
     * Doubles the single character at zero-based index length. For example, length 3 on "Cancel"
     * enlarges the second 'c'; the index must be less than the text length.
     */
    public static void SpanButton(Button btn, int length) {
        SpannableString s = new SpannableString((btn.getText()));
        s.setSpan(new RelativeSizeSpan(2f), length, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        btn.setText(s);
    }

    /**
     * Same first-character enlargement as SpanButton, for any TextView.
     */
    public static void SpanTextView(TextView btn) {
        SpannableString s = new SpannableString((btn.getText()));
        s.setSpan(new RelativeSizeSpan(2f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        btn.setText(s);
    }

    /**
     * Doubles the size of the characters from start up to start + length − 1; for example,
     * ("Hello", 1, 2) enlarges "el". The range must lie inside the string.
     */
    public static SpannableString SpanString(String string, int start, int length) {
        SpannableString spannableString = new SpannableString((string));
        spannableString.setSpan(new RelativeSizeSpan(2f), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The button must already have LinearLayout.LayoutParams, which means it sits in a
     * LinearLayout, or the cast throws. Setting the params again triggers a new layout pass.
     */
    public static void SetWeight(Button btn, float weight) {
        LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) btn.getLayoutParams();
        params.weight = weight;
        btn.setLayoutParams(params);
    }

    /**
     * The arguments come in the order top, bottom, left, right and are reordered for setMargins,
     * which takes left, top, right, bottom. All values are pixels, and the view must already have
     * LinearLayout.LayoutParams.
     */
    public static void SetMargin(View view, int top, int bottom, int left, int right) {
        LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    /**
     * Rounds dp × DENSITY to the nearest integer; at density 1.5, 5 dp is 7.5, which rounds to 8.
     */
    public static int dp2Px(int dp) {
        return (int) Math.round(dp * DENSITY);
    }

    /**
     * One Canvas shared by every createBitmapFromView call; the synchronized block makes
     * concurrent callers take turns binding their own bitmap to it.
     */
    private static final Canvas sCanvas = new Canvas();

    /**
     * For an ImageView holding a BitmapDrawable, returns that drawable's own bitmap, so changes to
     * the result also show in the view. Otherwise it draws the view into a new ARGB_8888 bitmap of
     * the view's current size, returning null if memory runs out on both attempts. A view that has
     * not been laid out has zero width or height, and Bitmap.createBitmap throws
     * IllegalArgumentException for that, which nothing here catches.
     */
    public static Bitmap createBitmapFromView(View v) {
        if (v instanceof ImageView) { // Special case for ImageViews to reduce memory impact
            ImageView imageView = (ImageView) v;
            Drawable d = imageView.getDrawable();
            if (d != null && d instanceof BitmapDrawable) {
                return ((BitmapDrawable) d).getBitmap();
            }
        }
        // otherwise draw the view into a new bitmap
        v.clearFocus();

        // A retry count of 1 allows one garbage-collect-and-retry, so there are two allocation
        // attempts in total.
        int counter = 1;
        Bitmap bitmap = createBitmapSafely(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888, counter);
        if (bitmap != null) {
            synchronized (sCanvas) {
                Canvas canvas = sCanvas;
                // The bitmap is bound only while the view draws; clearing it afterwards stops the
                // shared canvas from holding on to the caller's bitmap.
                canvas.setBitmap(bitmap);
                v.draw(canvas);
                canvas.setBitmap(null);
            }
        }
        return bitmap;
    }

    /**
     * On OutOfMemoryError it requests a garbage collection and recurses with retryCount − 1, so
     * there are retryCount + 1 attempts in all. For example, with 1 it tries, collects, tries
     * again and then returns null. Other exceptions from createBitmap are not caught.
     */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config, int retryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (retryCount > 0) {
                System.gc();
                return createBitmapSafely(width, height, config, retryCount - 1);
            }
            return null;
        }
    }

    /**
     * The Context must be an Activity; the field comes from ExplosionField.attach2Window for that
     * Activity and is then told to explode v.
     */
    public static void explode(Context context, View v) {
        ExplosionField explosionField = ExplosionField.attach2Window((Activity) context);
        explosionField.explode(v);
    }

    /**
     * Copies the window's current attributes, sets width and height to FILL_PARENT, and applies
     * them only after show(), so they take effect on the window as shown.
     */
    public static void showFullScreen(Dialog dialog) {

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Recursively deletes the app's internal cache directory, including the directory itself.
     * Exceptions are swallowed, and a false result from deleteDir is ignored.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first, children before their directory, because File.delete removes only empty
     * directories. It stops and returns false at the first child that fails, leaving the remaining
     * entries in place. A null or nonexistent path returns false, and a plain file is deleted
     * directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    //init list sort
    public static List<SortLevel> initSort(String preferenceFirst) {
        // Returns two ascending levels: the caller's preference first, then a fixed "SELECT"
        // entry. Both Order values carry a leading and a trailing space.
        List<SortLevel> list = new ArrayList<SortLevel>();
        //init preference first
        SortLevel first = new SortLevel();
        first.Content = preferenceFirst;
        first.Order = " ASC ";
        list.add(first);

        SortLevel second = new SortLevel();
        second.Content = "SELECT";
        second.Order = " ASC ";
        list.add(second);
        return list;
    }

    //init list filter
    public static List<String> initFilter(int size) {
        // Returns size empty strings, one per filter slot; a size of 0 or less gives an empty
        // list.
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            list.add("");
        }
        return list;
    }

    /**
     * Predicate used by group; b is always the first element of an existing group and a is the
     * candidate item.
     */
    public interface GroupFunction<E> {
        boolean sameGroup(E a, E b);
    }

    public static Uri getUriFromUrl(String urlStr) {
        URL url = null;
        Uri.Builder builder = null;
        try {
            url = new URL(urlStr);
            builder = new Uri.Builder()
                    .scheme(url.getProtocol())
                    .authority(url.getAuthority())
                    .encodedPath(url.getPath());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }

        final Uri uri = builder.build();
        return uri;
    }

    /**
     * Walks children from last to first and sets enabled to !enable on Spinners, EditTexts,
     * Buttons and other TextViews, so passing true disables them and false enables them. Spinner
     * is tested before ViewGroup because it is itself a ViewGroup, so its inner views are not
     * visited. Other nested ViewGroups are recursed into rather than changed themselves.
     */
    public static void recursiveLoopChildren(ViewGroup parent, Boolean enable) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            final View child = parent.getChildAt(i);

            if (child instanceof Spinner)
                ((Spinner) child).setEnabled(!enable);
            else if (child instanceof ViewGroup) {
                recursiveLoopChildren((ViewGroup) child, enable);    // recursive call
            } else if (child != null) {
                if (child instanceof EditText)
                    ((EditText) child).setEnabled(!enable);
                else if (child instanceof Button)
                    ((Button) child).setEnabled(!enable);
                else if (child instanceof TextView)
                    ((TextView) child).setEnabled(!enable);
            }
        }
    }

    /**
     * Copies the file into the public Pictures directory under "JPEG_" plus a yyyyMMdd_HHmmss
     * stamp from the current local time plus "_.jpg". It then broadcasts a media-scan request for
     * the copy so gallery apps index it. Two calls within the same second produce the same name.
     * IOException from the copy reaches the caller.
     */
    public static void AddFileToGallery(Context ctx, String filepath) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String pictureName = "JPEG_" + timeStamp + "_" + ".jpg";
        String rootPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath();

        FileUtils.copyFile(filepath, rootPath, pictureName);

        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(rootPath + "/" + pictureName);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        ctx.sendBroadcast(mediaScanIntent);
    }

    public static void blink(ImageView imageView) {
        imageView.setImageResource(R.drawable.blink_gps);//blink
        // The blink_gps resource must inflate to an AnimationDrawable, or this cast throws
        // ClassCastException; start() begins its frames.
        AnimationDrawable asw = (AnimationDrawable) imageView.getDrawable();
        asw.start();
    }

    /**
     * Inflates popup_info, fills its header and body texts and gives the root full-width,
     * wrap-content params. It then hands the view to a MenuDialog built with the anchor view and
     * the animation, outside-touch, width, margin and colour settings chained below, and shows it
     * at once.
     */
    public static void createInfo(Context ctx, View anchorView, String header, String info) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_info, null);
        TextView lblHeader = view.findViewById(R.id.lblHeader);
        lblHeader.setText(header);
        TextView lblInfo = view.findViewById(R.id.lblInfo);
        lblInfo.setText(info);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        new MenuDialog(ctx).setLayout(view)
                .setBackgroundColor(ctx.getResources().getColor(R.color.gray))
                .setLocationByAttachedView(anchorView)
                .setGravity(0)
                .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                .setAnimationTranslationDismiss(0, 500, -50f, 800f)
                .setTouchOutsideDismiss(true)
                .setMatchParent(true)
                .setMarginLeftAndRight(24, 24)
                .setOutsideColor(ctx.getResources().getColor(R.color.background_color_dimmed))
                .show();
    }

    /**
     * datetime is in seconds since the epoch and is multiplied by 1000 for Date. The result is
     * formatted with the stored DateFormat pattern in UTC, not the device zone.
     */
    public static String getDate(DatabaseHelper dbHelper, long datetime) {
        SimpleDateFormat formatter = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat), Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date(datetime * 1000L));
    }

    /**
     * Always returns the UTC zone. The stored pattern is still read first, so an invalid pattern
     * makes the constructor throw before that.
     */
    public static TimeZone getDate(DatabaseHelper dbHelper) {
        SimpleDateFormat formatter = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat), Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.getTimeZone();
    }

    /**
     * Parses text in the stored DateFormat pattern as UTC. Unlike most helpers here, it lets
     * ParseException reach the caller.
     */
    public static Date getDate(DatabaseHelper dbHelper, String date) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat), Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.parse(date);
    }

    /**
     * Returns a new UTC formatter for the stored pattern on each call. SimpleDateFormat is not
     * thread-safe, so one returned instance should not be shared across threads.
     */
    public static SimpleDateFormat getDateFormat(DatabaseHelper dbHelper) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat), Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat;
    }

    /**
     * Parses the millisecond form yyyy-MM-dd'T'HH:mm:ss.SSS as UTC. On any failure, including null
     * or text without milliseconds, it prints the message and returns the current time, so failure
     * looks the same as "now".
     */
    public static Date parseDate(String date) {
        Date d = new Date();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Text longer than 23 characters is cut to the 23-character millisecond form, dropping
            // a trailing zone letter or extra fraction digits.
            d = date.length() > 23 ? sdf.parse(date.substring(0, 23)) : sdf.parse(date);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return d;
    }

    //only date (no hours, mins and seconds)
    public static String parseDate(DatabaseHelper dbHelper, String date) {
        // Text longer than 19 characters is parsed as UTC with the millisecond pattern. Text of 19
        // characters or fewer is parsed with the seconds-only pattern in the device zone. The
        // output formatter uses the device zone, so a UTC instant near midnight can show the
        // neighbouring day. Any failure returns "".
        String convertedDate = "";
        try {
            Date d;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            if (date.length() > 19) {
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            } else if (date.length() < 24) {
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            }

            // Input of 23 or more characters is cut to 23, ignoring anything after the
            // milliseconds.
            d = sdf.parse(date.length() >= 23 ? date.substring(0, 23) : date);
            convertedDate = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat), Locale.ENGLISH).format(d);

        } catch (Exception e) {
            e.getStackTrace();
        }
        return convertedDate;
    }

    /**
     * Same pattern choice as parseDate(dbHelper, date), but both parsing and formatting stay in
     * the device zone, so the calendar day written in the input is the day returned. Any failure
     * returns "".
     */
    public static String parseDay(DatabaseHelper dbHelper, String date) {
        String convertedDate = "";
        try {
            Date d;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            if (date.length() <= 19) {
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            }

            d = sdf.parse(date.length() >= 23 ? date.substring(0, 23) : date);
            convertedDate = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat), Locale.ENGLISH).format(d);

        } catch (Exception e) {
            e.getStackTrace();
        }
        return convertedDate;
    }

    /**
     * Parses seconds precision with a numeric offset, such as +0100, and formats the instant with
     * the stored DateFormat in the device zone. On ParseException it prints the trace and formats
     * the current time instead.
     */
    public static String parseDateIso(DatabaseHelper dbHelper, String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat), Locale.ENGLISH);
        Date dateObj = new Date();
        final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
        DateFormat isoDateFormat = new SimpleDateFormat(ISO_FORMAT, Locale.ENGLISH);
        try {
            dateObj = isoDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return simpleDateFormat.format(dateObj);
    }

    /**
     * Appends a space and HH:mm in 24-hour form to the ISO date part, both taken from the same
     * getDateIso parse in the device zone. For example, date text D at 9:05 gives "D 09:05", and a
     * failed parse shows the current date and time.
     */
    public static String parseDateIsoWithTime(DatabaseHelper dbHelper, String date) {
        String returnVal;

        returnVal = parseDateIso(dbHelper, date);
        final Date dateObj = getDateIso(date);
        final GregorianCalendar gcal = new GregorianCalendar();

        gcal.setTime(dateObj);
        // Logs both the 12-hour and 24-hour hour values; only HOUR_OF_DAY (0–23) is used in the
        // output.
        Helper.logDebug("Utils", "inside parse date iso with time, hour of day is " + gcal.get(Calendar.HOUR_OF_DAY)
                + ", hour is " + gcal.get(Calendar.HOUR) + ", minute is " + gcal.get(Calendar.MINUTE));
        returnVal = String.format(Locale.US, "%s %02d:%02d", returnVal, gcal.get(Calendar.HOUR_OF_DAY), gcal.get(Calendar.MINUTE));

        return returnVal;
    }

    /**
     * The date part comes from parseDate(dbHelper, date), and the time from parseDate(String),
     * read as a device-zone clock time. parseDate(String) needs the millisecond form and returns
     * the current time on failure, so for input it cannot parse, the HH:mm part shows the current
     * time.
     */
    public static String parseDateWithTime(DatabaseHelper dbHelper, String date) {
        String returnVal;

        returnVal = parseDate(dbHelper, date);
        final Date dateObj = parseDate(date);
        final GregorianCalendar gcal = new GregorianCalendar();

        gcal.setTime(dateObj);
        Helper.logDebug("Utils", "inside parse date with time, hour of day is " + gcal.get(Calendar.HOUR_OF_DAY)
                + ", hour is " + gcal.get(Calendar.HOUR) + ", minute is " + gcal.get(Calendar.MINUTE));
        returnVal = String.format(Locale.US, "%s %02d:%02d", returnVal, gcal.get(Calendar.HOUR_OF_DAY), gcal.get(Calendar.MINUTE));
        return returnVal;
    }

    /**
     * Formats the Date as ISO with a numeric offset through fullFormatDateIso8601, then parses it
     * back. This keeps the instant to the second and drops milliseconds. It then formats that
     * instant with the stored DateFormat in the device zone.
     */
    public static String parseDateIso(DatabaseHelper dbHelper, Date date) {
        String sDate = fullFormatDateIso8601(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat), Locale.ENGLISH);
        Date dateObj = new Date();
        final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
        DateFormat isoDateFormat = new SimpleDateFormat(ISO_FORMAT, Locale.ENGLISH);
        try {
            dateObj = isoDateFormat.parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return simpleDateFormat.format(dateObj);
    }

    /**
     * Parses seconds precision with a numeric offset and prints the result to standard output. On
     * ParseException it prints the trace and returns the current time.
     */
    public static Date getDateIso(String date) {
        String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
        Date dt = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        try {
            dt = dateFormat.parse(date);
            System.out.println(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dt;
    }

    /**
     * Parses 19-character yyyy-MM-dd'T'HH:mm:ss text as UTC. It then formats it in the device zone
     * with the stored DateFormat, a space and the stored TimeFormat. Any failure returns "".
     */
    public static String parseFullDate(DatabaseHelper dbHelper, String date) {
        String convertedDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d = sdf.parse(date);

            String timeFormat = dbHelper.getValue(SettingKey.TimeFormat);

            // Only a time pattern starting with 'h' or 'H' is kept; "hh:mm a" stays, while "k:mm"
            // is replaced by "HH:mm:ss".
            if (!timeFormat.toLowerCase().startsWith("h"))
                timeFormat = "HH:mm:ss";

            SimpleDateFormat outputFormat = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat) + " " + timeFormat, Locale.ENGLISH);
            convertedDate = outputFormat.format(d);
        } catch (Exception e) {
            e.getStackTrace();
        }
        return convertedDate;
    }

    /**
     * Parses the text as UTC, writes it out in the stored date-plus-time display pattern in the
     * device zone, and parses that text back in the device zone. The returned epoch milliseconds
     * therefore carry only the fields the display pattern shows. Any failure returns 0.
     */
    public static long parseDateToMillis(DatabaseHelper dbHelper, String date) {
        long millis = 0;
        try {
            Date d;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            d = sdf.parse(date);

            String timeFormat = dbHelper.getValue(SettingKey.TimeFormat);

            if (!timeFormat.toLowerCase().startsWith("h"))
                timeFormat = "HH:mm:ss";

            SimpleDateFormat outputFormat = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat) + " " + timeFormat, Locale.ENGLISH);
            // The round trip trims the instant to the display format's precision; with a
            // TimeFormat of "HH:mm", the seconds become zero.
            d = outputFormat.parse(outputFormat.format(d));
            millis = d.getTime();
        } catch (Exception e) {
            e.getStackTrace();
        }

        return millis;
    }

    /**
     * Same parsing as parseDate(String), but returns epoch milliseconds; on failure it returns the
     * current time in milliseconds.
     */
    public static long parseDateToMillis(String date) {
        Date d = new Date();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            d = date.length() > 23 ? sdf.parse(date.substring(0, 23)) : sdf.parse(date);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return d.getTime();
    }

    /**
     * Same as parseFullDate, except the input is parsed in the device zone rather than UTC. Input
     * and output share a zone, so the clock time carries over unchanged. Any failure returns "".
     */
    public static String parseFullDateTimeNoUTC(DatabaseHelper dbHelper, String date) {
        String convertedDate = "";
        try {
            Date d;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            d = sdf.parse(date);

            String timeFormat = dbHelper.getValue(SettingKey.TimeFormat);

            if (!timeFormat.toLowerCase().startsWith("h"))
                timeFormat = "HH:mm:ss";

            SimpleDateFormat outputFormat = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat) + " " + timeFormat, Locale.ENGLISH);
            convertedDate = outputFormat.format(d);
        } catch (Exception e) {
            e.getStackTrace();
        }
        return convertedDate;
    }

    /**
     * Reads a leading yyyy-MM-dd and ignores any text after it, because parse need not consume the
     * whole string. It writes the date in the stored DateFormat, with both steps in the device
     * zone. Any failure returns "".
     */
    public static String parseDateNoUTC(DatabaseHelper dbHelper, String date) {
        String convertedDate = "";
        try {
            Date d;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            d = sdf.parse(date);

            SimpleDateFormat outputFormat = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat), Locale.ENGLISH);
            convertedDate = outputFormat.format(d);
        } catch (Exception e) {
            e.getStackTrace();
        }
        return convertedDate;
    }

    /**
     * The reverse of parseDateNoUTC: parses text in the stored DateFormat and writes
     * yyyy-MM-dd'T'HH:mm:ss in the device zone. Time fields missing from the stored pattern come
     * out as 00:00:00. Any failure returns "".
     */
    public static String GetISO8601FromDateFormat(DatabaseHelper dbHelper, String date) {
        String convertedDate = "";
        try {
            Date d;
            SimpleDateFormat inputFormat = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat),
                    Locale.ENGLISH);
            d = inputFormat.parse(date);

            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            convertedDate = outputFormat.format(d);
        } catch (Exception e) {
            e.getStackTrace();
        }
        return convertedDate;
    }

    /**
     * Millisecond ISO-like text in UTC with no zone suffix. A null date makes format throw, and
     * that yields "".
     */
    public static String fullFormatDateUTC(Date date) {
        String formattedDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            formattedDate = sdf.format(date);
        } catch (Exception e) {
        }
        return formattedDate;
    }

    /**
     * Same text layout as fullFormatDateUTC, but in the device zone, so one instant gives
     * different text in different zones.
     */
    public static String fullFormatDate(Date date) {
        String formattedDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            formattedDate = sdf.format(date);
        } catch (Exception e) {
        }
        return formattedDate;
    }

    /**
     * Seconds precision with a numeric offset in the device zone; this is the form that
     * parseDateIso and getDateIso read back.
     */
    public static String fullFormatDateIso8601(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK);
        final String formattedDate = df.format(date);
        return formattedDate;
    }

    /**
     * Local-zone date and time to the minute, separated by a space; null gives "".
     */
    public static String simpleformatDate(Date date) {
        String formattedDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm", Locale.ENGLISH);
            formattedDate = sdf.format(date);
        } catch (Exception e) {
        }
        return formattedDate;
    }

    /**
     * Local-zone calendar date only; null gives "".
     */
    public static String simpleOnlyDate(Date date) {
        String formattedDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            formattedDate = sdf.format(date);
        } catch (Exception e) {
        }
        return formattedDate;
    }

    // format in UTC using the configured date format
    public static String fullFormatDateUTC(DatabaseHelper dbHelper, Date date) {
        // A date near midnight can show a different day here than in the device zone.
        String formattedDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat), Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            formattedDate = sdf.format(date);
        } catch (Exception e) {
        }
        return formattedDate;
    }

    // from the configured date format to yyyy-MM-ddTHH:mm:ss.SSSZ in UTC
    public static String fullFormatDateUTC(DatabaseHelper dbHelper, String date) {
        // The stored-pattern text is read as UTC, and a literal "Z" is added after the
        // milliseconds. With a date-only stored pattern, the time part is always T00:00:00.000Z.
        // Any failure returns "".
        String formattedDate = "";
        try {
            Date d;
            SimpleDateFormat sdf = new SimpleDateFormat(dbHelper.getValue(SettingKey.DateFormat), Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            d = sdf.parse(date);
            SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
            output.setTimeZone(TimeZone.getTimeZone("UTC"));
            formattedDate = output.format(d) + "Z";
        } catch (Exception e) {
        }
        return formattedDate;
    }

    /**
     * Depth-first walk over every descendant of viewGroup, not the group itself, collecting each
     * view whose class is clazz or a subclass. A matching group is added before its own children
     * are searched, so nested matches are also found.
     */
    public static <V extends View> Collection<V> findChildrenByClass(ViewGroup viewGroup, Class<V> clazz) {
        return gatherChildrenByClass(viewGroup, clazz, new ArrayList<V>());
    }

    /**
     * One collection is passed down and filled through every recursion level. The unchecked cast
     * is backed by the isAssignableFrom test just before it.
     */
    private static <V extends View> Collection<V> gatherChildrenByClass(ViewGroup viewGroup, Class<V> clazz, Collection<V> childrenFound) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);
            if (clazz.isAssignableFrom(child.getClass())) {
                childrenFound.add((V) child);
            }
            if (child instanceof ViewGroup) {
                gatherChildrenByClass((ViewGroup) child, clazz, childrenFound);
            }
        }
        return childrenFound;
    }

    /**
     * The Context must be an Activity. It finishes that Activity and then starts the package's
     * launch intent with FLAG_ACTIVITY_CLEAR_TOP, so the app reopens at its entry screen.
     */
    public static void restart(Context ctx) {
        Activity activity = (Activity) ctx;
        activity.finish();

        Intent mStartActivity = activity.getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(mStartActivity);
    }

    /**
     * Creates a uniquely named temp file in the internal cache directory, with sFileName as prefix
     * and extensionName as suffix, and writes sBody to it. The prefix must be at least three
     * characters or createTempFile throws IllegalArgumentException, which is not caught. A null
     * suffix becomes ".tmp". Returns null on IOException, and deleteCache removes these files.
     */
    public static File generateNoteOnSD(Context context, String sFileName,
                                        String extensionName, String sBody) {
        try {

            File file = File.createTempFile(sFileName, extensionName,
                    context.getCacheDir());
            FileWriter writer = new FileWriter(file);
            writer.append(sBody);
            writer.flush();
            writer.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds mins / 60 to the hours, so 1 h 30 m gives 1.5. The sum then goes through
     * Helper.removeExtraDecimal and is parsed back to a double.
     */
    public static double getDoubleHoursFromReadable(int hours, int mins) {
        double fromHours = mins / 60.0;
        return Double.parseDouble(Helper.removeExtraDecimal(fromHours + hours));
    }

    /**
     * Truncates fractional hours to whole seconds and splits them into minutes and hours. It
     * returns HH:mm with hours taken modulo 24, so whole days are dropped from the text. For
     * example, 1.75 gives 6300 s, which is "01:45"; 25.5 gives "01:30"; and 0.3333 gives 1199 s,
     * which is "00:19".
     */
    public static String getReadableFromDoubleHours(double hoursNumber) {
        //transform from double (hours and minutes) to readable time
        long timeInSeconds = (long) (hoursNumber * 60 * 60);
        long secs = timeInSeconds % 60;
        timeInSeconds = timeInSeconds / 60;
        int mins = (int) (timeInSeconds % 60);
        timeInSeconds = timeInSeconds / 60;
        int hours = (int) (timeInSeconds % 24);
        int days = (int) (timeInSeconds / 24);
        return String.format(Locale.US, "%02d:%02d", hours, mins);
    }

    /**
     * Parses dd-MMM-yy using the device's configured locale, so month abbreviations must be in
     * that language. Two-digit years resolve through SimpleDateFormat's window of 80 years back to
     * 20 years ahead. On failure it returns a calendar set to now.
     */
    public static GregorianCalendar dateToCalendar(String date, Context context) {
        DateFormat formatter;
        formatter = new SimpleDateFormat("dd-MMM-yy", context.getResources().getConfiguration().locale);
        GregorianCalendar calendar = new GregorianCalendar();
        try {
            calendar.setTime(formatter.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Gson deserializer that reads the element as a string and parses it with
     * sharedRespository.dateFormatCSV_sm in the default locale and zone. A parse failure prints
     * the trace and returns null, so the target field ends up null. A non-primitive element makes
     * getAsJsonPrimitive throw IllegalStateException. Each call also logs the raw value at error
     * level.
     */
    public static class JsonDateDeserializer implements JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            String j1 = json.getAsJsonPrimitive().getAsString();
            Log.e("json", " " + json.toString() + " " + json.getAsString());
            Log.e("print date", " " + j1);
            Log.e("print date", " " + "sampleco");
            SimpleDateFormat dateFormat = new SimpleDateFormat(sharedRespository.dateFormatCSV_sm);
            Date date = null;
            try {
                date = dateFormat.parse(j1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return date;
        }
    }
}
