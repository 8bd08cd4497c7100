/*
 * Static helpers shared by the app's screens: logging under one tag, loose emptiness checks,
 * number and duration formatting, timestamp-named file creation under the app-specific external
 * files directory, camera and gallery intents, bottom sheet sizing, toasts and snackbars, and a
 * connection check across three reader types. The class holds no state beyond constants. Each
 * file-creating method builds the same two-level folder tree (root folder, then an Image, Voice,
 * Text or Pdf subfolder) before naming a file. The helpers also call each other: the price parsers
 * pass text through toNumbersUtf8, and the bottom sheet sizing reads height and
 * getStatusBarHeight, which needs an Activity context.
 */
package com.valtarex.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.Application;
import com.valtarex.assettracking.R;
import com.valtarex.models.RFBlaster;
import com.valtarex.models.TSLReader;
import com.valtarex.models.ZebraReader;
import com.valtarex.sync.Attribute;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.muddzdev.styleabletoast.StyleableToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Helper {
    /**
     * Every log line goes under this one tag; the caller's own tag is folded into the message
     * text, so filtering on this tag shows all helper-routed logs together.
     */
    public static final String DEBUG_TAG = "SALARIO";
    /**
     * Root folder created inside the app-specific external files directory; the Image, Pdf, Voice
     * and Text subfolders below all sit under it.
     */
    public static final String FOLDER_NAME = "Dominate Smart Site Platform";
    public static final String IMAGE_FOLDER_NAME = "Image";
    private static final String PDF_FOLDER_NAME = "Pdf";
    private static final String VOICE_FOLDER_NAME = "Voice";
    private static final String TEXT_FOLDER_NAME = "Text";

    public static void logDebug(String tag, String msg) {
        // The message is written as "<tag>>>> <msg>", for example logDebug("Helper", "x") logs
        // "Helper>>> x" under DEBUG_TAG.
        Log.d(DEBUG_TAG, tag + ">>> " + msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(DEBUG_TAG, tag + ">>> " + msg);
    }

    public static boolean isEmailValid(String email) {
        // Requires the whole string to match the platform email pattern, not just a substring,
        // because matches() is used rather than find().
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Splits the input into one-character strings, replaces each element that equals a case label
     * with the ASCII digit on that case, keeps any other element unchanged, then joins them back.
     * For example "12,5" comes back as "12,5". The price parsers call this just before Integer or
     * Double parsing.
     */
    public static String toNumbersUtf8(final String number) {
        Log.i("num", "old key : " + number);

        // The lookahead pattern splits between every character but not before the first, so "123"
        // gives ["1","2","3"] with no leading empty element.
        String[] numbers = number.split("(?!^)");
        Log.i("num", "number.split befor loop : " + number.split("(?!^)").length + "");

        for (int i = 0; i < number.split("(?!^)").length; i++) {
            Log.i("num", "number.split in loop : " + number.split("(?!^)").length + "");

            switch (numbers[i]) {
                case "0":
                case "\u00db\u00b0":
                    numbers[i] = "0";
                    break;
                case "1":
                case "\u00db\u00b1":
                    numbers[i] = "1";
                    break;
                case "2":
                case "\u00db\u00b2":
                    numbers[i] = "2";
                    break;
                case "3":
                case "\u00db\u00b3":
                    numbers[i] = "3";
                    break;
                case "4":
                case "\u00db\u00b4":
                    numbers[i] = "4";
                    break;
                case "5":
                case "\u00db\u00b5":
                    numbers[i] = "5";
                    break;
                case "6":
                case "\u00db\u00b6":
                    numbers[i] = "6";
                    break;
                case "7":
                case "\u00db\u00b7":
                    numbers[i] = "7";
                    break;
                case "8":
                case "\u00db\u00b8":
                    numbers[i] = "8";
                    break;
                case "9":
                case "\u00db\u00b9":
                    numbers[i] = "9";
                    break;
            }

        }


        // Concatenates the possibly rewritten elements in their original order; for an empty input
        // the loop does not run and "" is returned.
        String your_finalkey = "";
        for (int i = 0; i < numbers.length; i++) {
            your_finalkey = your_finalkey + numbers[i];
        }

        Log.i("num", "your_finalkey : " + your_finalkey);


        return your_finalkey;
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi divided by 160 is the pixels-per-dp factor. At 480 dpi the factor is 3, so 16
        // dp becomes 48 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Inverse of convertDpToPixel: at 480 dpi, 48 px becomes 16 dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. The
     * bottom sheet sizing methods depend on this value.
     */
    public static int height(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Same Activity requirement as height; returns the display width in pixels.
     */
    public static int width(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static Typeface getTypeface(Context context) {
        return ResourcesCompat.getFont(context, R.font.fontawesome_webfont);
    }

    /**
     * Builds a dialog from a type value of 3 passed to CustomAlertDialog and fills in texts,
     * listeners and cancel-button visibility. The dialog is returned unshown, so the caller must
     * call show().
     */
    public static CustomAlertDialog getDialogWarning(String title, String message, String confirmButtonTitle, String cancelButtonTitle, boolean showCancelButton, Context context, CustomAlertDialog.OnSweetClickListener confirmClickListener, CustomAlertDialog.OnSweetClickListener cancelClickListener) {
        return new CustomAlertDialog(context, 3)
                .setTitleText(title)
                .setContentText(message)
                .showCancelButton(showCancelButton)
                .setConfirmText(confirmButtonTitle)
                .setCancelText(cancelButtonTitle)
                .setConfirmClickListener(confirmClickListener)
                .setCancelClickListener(cancelClickListener);
    }

    /**
     * Opens a chooser for any app that can return an image. The pick arrives in the activity's
     * onActivityResult under the given request code.
     */
    public static void intentToGallery(Activity activity, int code) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), code);
    }

    /**
     * Fragment variant of intentToGallery, so the result is delivered to the fragment's
     * onActivityResult instead of the host activity's.
     */
    public static void intentToGalleryInFragment(Fragment fragment, int code) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), code);
    }

    /**
     * Treats null, empty, "0", "-1", "null" and "0.0" as empty.
     */
    public static boolean isNullOrEmpty(final String cs) {
        // Used for extensions and in areTwoStringsTheSame, so any of these sentinel strings counts
        // as absent. A String argument binds to this overload rather than the CharSequence one.
        return cs == null || cs.isEmpty() || cs.equals("0") || cs.equals("-1") || cs.equals("null") || cs.equals("0.0");
    }

    /**
     * Treats null, empty, "0" and "-1" as empty.
     */
    public static boolean isNullOrEmpty(final CharSequence cs) {
        // The equals checks are on the CharSequence object itself, so unlike the String overload,
        // "null" and "0.0" are not treated as empty here.
        return cs == null || cs.length() == 0 || cs.equals("0") || cs.equals("-1");
    }

    public static boolean isNullOrEmpty(final List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNullOrEmptyIntegerList(List<Integer> list) {
        return list == null || list.isEmpty();
    }


    public static boolean isNullOrEmptyStringList(List<String> list) {
        return list == null || list.isEmpty();
    }


    public static boolean isNullOrEmpty(int myInt) {
        // Zero and -1 are both treated as "no value".
        return (myInt == 0 || myInt == -1 ? true : false);
    }

    public static boolean isNullOrEmpty(Integer myInt) {
        // The null check runs first so a null Integer is never unboxed, which would throw
        // NullPointerException.
        return (myInt == null || myInt == 0 || myInt == -1 ? true : false);
    }

    public static boolean isNullOrEmpty(long myLong) {
        return (myLong == 0 || myLong == -1 ? true : false);
    }

    public static boolean isNullOrEmpty(double myInt) {
        // Compares exactly against 0.0 and -1.0; a value such as 0.0001 or NaN counts as
        // non-empty.
        return (myInt == 0 || myInt == -1 ? true : false);
    }

    public static boolean isNullOrEmpty(Double myInt) {
        // Null is checked before unboxing, as in the Integer overload.
        return (myInt == null || myInt == 0 || myInt == -1 ? true : false);
    }

    /**
     * Creates an empty file at <external files dir>/Dominate Smart Site
     * Platform/Image/image_<currentTimeMillis><extension>. Returns null if either folder cannot be
     * created or createNewFile reports false. An IOException from createNewFile is only logged,
     * and the File is still returned.
     */
    public static File saveImageFile(String extension, Context context) throws IOException {
        File folder;
        // getExternalFilesDir(null) is the app-specific directory on external storage. The two
        // exists/mkdirs steps create the root first and then the Image subfolder.
        folder = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/" + FOLDER_NAME);

        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }
        folder = new File(folder.getAbsolutePath() + "/" + IMAGE_FOLDER_NAME);

        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }
        // An extension of null, "", "0", "-1", "null" or "0.0" falls back to ".jpg", because the
        // String overload of isNullOrEmpty is used.
        if (isNullOrEmpty(extension)) {
            extension = ".jpg";
        }
        // The millisecond timestamp makes names unique only as long as calls do not land on the
        // same millisecond. If the file already exists, it is returned without being recreated.
        String imageFileName = "image_" + System.currentTimeMillis();
        File pictureFile = new File(folder.getAbsolutePath() + "/" + imageFileName + extension);

        if (!pictureFile.exists()) {
            try {
                if (!pictureFile.createNewFile()) {
                    return null;
                }
            } catch (IOException e) {
                logDebug("Helper", "inside IOException,e is " + e.getMessage());
            }
        }
        // The gallery scan runs on a file that is still empty at this point; the image bytes are
        // written later by the caller or the camera.
        notifyGallery(context, pictureFile.getAbsolutePath());
        return pictureFile;
    }

    /**
     * Like saveImageFile, but the name comes from the caller. Any trailing extension on that name
     * is dropped before the given extension (default ".jpg") is appended. An existing file with
     * that name is returned as it is, not truncated.
     */
    public static File saveImageFileSpecifiedName(String imageFileName, String extension, Context context) throws IOException {
        // For example "receipt.png" with extension ".jpg" yields receipt.jpg.
        imageFileName = removeExtensionFromFileName(imageFileName);
        File folder;
        folder = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/" + FOLDER_NAME);

        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }
        folder = new File(folder.getAbsolutePath() + "/" + IMAGE_FOLDER_NAME);

        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }
        if (isNullOrEmpty(extension)) {
            extension = ".jpg";
        }

        File pictureFile = new File(folder.getAbsolutePath() + "/" + imageFileName + extension);

        if (!pictureFile.exists()) {
            try {
                if (!pictureFile.createNewFile()) {
                    return null;
                }
            } catch (IOException e) {
                logDebug("Helper", "inside IOException,e is " + e.getMessage());
            }
        }
        notifyGallery(context, pictureFile.getAbsolutePath());
        return pictureFile;
    }

    public static String removeExtensionFromFileName(String imageFileName) {
        // A dot at index 0 or no dot at all leaves the name untouched, so ".hidden" stays
        // ".hidden". Otherwise everything from the last dot on is cut: "a.b.c" becomes "a.b" and
        // "photo.jpg" becomes "photo".
        if (!(imageFileName.indexOf(".") > 0)) {
            return imageFileName;
        } else {
            return imageFileName.substring(0, imageFileName.lastIndexOf("."));
        }
    }

    /**
     * Creates an empty PNG in the Image folder named Signature_<yyyyMMdd_HHmmss>_.png. Because the
     * name has one-second resolution, a second call in the same second gets back the same
     * already-existing file.
     */
    public static File saveImageSignatureFile(Context context) throws IOException {
        File folder;
        folder = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/" + FOLDER_NAME);

        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }
        folder = new File(folder.getAbsolutePath() + "/" + IMAGE_FOLDER_NAME);

        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }
        String extension = ".png";

        // Uses the device default locale and time zone for the timestamp. The lint suppression
        // covers the pattern-only SimpleDateFormat constructor.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "Signature_" + timeStamp + "_";

        File pictureFile = new File(folder.getAbsolutePath() + "/" + imageFileName + extension);

        if (!pictureFile.exists()) {
            try {
                if (!pictureFile.createNewFile()) {
                    return null;
                }
            } catch (IOException e) {
                logDebug("Helper", "inside IOException,e is " + e.getMessage());
            }
        }
        notifyGallery(context, pictureFile.getAbsolutePath());

        return pictureFile;
    }

    /**
     * Returns null, without launching anything, when no camera app resolves the intent or the
     * image file cannot be created. Otherwise it launches the camera for a full-size photo written
     * to the returned Uri. The context must be an Activity because of the cast before
     * startActivityForResult.
     */
    public static Uri dispatchTakePictureIntent(Context context) {
        // Create camera captured image file path and name
        File photoFile = null;
        Uri photoURI = null;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
// Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            try {

                // The empty target file is created first so the camera app has a concrete location
                // to write into through EXTRA_OUTPUT.
                photoFile = saveImageFile(".jpg", context);
            } catch (IOException ex) {
                logDebug("Helper", "inside IoException,ex is " + ex.getMessage());

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    photoURI = FileProvider.getUriForFile(context, "com.freshdesk.helpdesk.provider", photoFile);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }
                // With EXTRA_OUTPUT set, the photo goes to this Uri. The caller should keep the
                // returned Uri to read the image when the result arrives.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                ((Activity) context).startActivityForResult(takePictureIntent, Constants.REQUEST_CODE_ADD_IMAGE_CAMERA);
            }
        }
        return photoURI;

    }

    /**
     * Asks the media scanner to index the file so it can show up in gallery apps. The call is
     * asynchronous and no completion callback is passed.
     */
    public static void notifyGallery(Context context, String filePath) {
        File f = new File(filePath);
        MediaScannerConnection.scanFile(context, new String[]{f.toString()},
                new String[]{f.getName()}, null);
    }

    /**
     * Same flow as dispatchTakePictureIntent, but the result goes to the fragment under the
     * caller's request code rather than a fixed constant. The Context here is used only to resolve
     * the intent and build the Uri.
     */
    public static Uri dispatchTakePictureIntentInFragment(Context context, Fragment fragment, int code) {
        // Create camera captured image file path and name
        File photoFile = null;
        Uri photoURI = null;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
// Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            try {

                photoFile = saveImageFile(".jpg", context);
            } catch (IOException ex) {
                logDebug("Helper", "inside IoException,ex is " + ex.getMessage());

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    photoURI = FileProvider.getUriForFile(context, "com.freshdesk.helpdesk.provider", photoFile);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                fragment.startActivityForResult(takePictureIntent, code);
            }
        }
        return photoURI;
    }

    /**
     * Each call adds another decoration, so calling it twice on the same RecyclerView draws the
     * divider twice.
     */
    public static void recyclerViewDivider(@NonNull RecyclerView recyclerView, @NonNull Context context) {
        recyclerView.addItemDecoration(new DividerItemDecorator(ContextCompat
                .getDrawable(context, R.drawable.divider)));
    }

    /**
     * Same as recyclerViewDivider but with the divider_dark drawable, for dark backgrounds.
     */
    public static void recyclerViewDividerOnDark(@NonNull RecyclerView recyclerView, @NonNull Context context) {
        recyclerView.addItemDecoration(new DividerItemDecorator(ContextCompat
                .getDrawable(context, R.drawable.divider_dark)));
    }

    /**
     * The dialog must be a BottomSheetDialog, or the cast throws ClassCastException. The content
     * view is set before the reflection step so the sheet has a layout even if that step fails.
     */
    public static void setBottomSheetNotDraggable(@NonNull Dialog dialog, int layoutResourceId) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        bottomSheetDialog.setContentView(layoutResourceId);
        // Remove dragging option from Bottom Sheet
        try {
            // getDeclaredField looks only at the runtime class of the dialog. If the "behavior"
            // field is not found there, the exception is printed and the sheet keeps its normal
            // drag handling.
            Field behaviorField = bottomSheetDialog.getClass().getDeclaredField("behavior");
            behaviorField.setAccessible(true);
            final BottomSheetBehavior behavior = (BottomSheetBehavior) behaviorField.get(bottomSheetDialog);
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Each time the user starts dragging, the state is pushed straight back to
                    // EXPANDED, so the sheet cannot be dragged down or dismissed by swiping.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static int getStatusBarHeight(@NonNull Context context) {
        int result = 0;
        // Looks up the framework dimension named status_bar_height. getIdentifier returns 0 when
        // no such resource exists, which leaves the result at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The context must be an Activity because height() casts it. Setting the sheet height to the
     * screen height minus the status bar keeps it from running under the status bar.
     */
    public static void bottomSheetFullHeight(@NonNull BottomSheetDialog dialogBottomSheet, @NonNull Context context) {
        FrameLayout bottomSheet = dialogBottomSheet.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        if (layoutParams != null) {
            // For example a 2340 px tall screen with a 96 px status bar gives a sheet height of
            // 2244 px.
            layoutParams.height = (height(context)) - getStatusBarHeight(context);
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Sets the peek height to half of the screen height minus the status bar: with 2340 and 96 px
     * that is (2340 - 96) / 2 = 1122 px. The sheet then opens half expanded.
     */
    public static void bottomSheetHalfHeight(@NonNull BottomSheetDialog dialogBottomSheet, @NonNull Context context) {
        FrameLayout bottomSheet = dialogBottomSheet.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(((height(context)) - getStatusBarHeight(context)) / 2);
        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
    }

    public static DecimalFormat getDecimalFormat() {
        // Shows at most two decimals and drops trailing zeros: 2.5 formats as "2.5" and 2.0 as
        // "2". A new instance is returned each call because DecimalFormat is not thread-safe.
        return new DecimalFormat("#.##");
    }


    public static String listToString(List<String> list) {
        // ["a","b"] becomes "a,b", and an empty list becomes "". Commas already inside elements
        // are not escaped, so stringToList cannot split such a string back into the same elements.
        return TextUtils.join(",", list);
    }

    public static String intListToString(List<Integer> list) {

        return TextUtils.join(",", list);
    }

    public static List<String> stringToList(String test) {
        // Arrays.asList returns a fixed-size list backed by the split array, so add or remove on
        // the result throws UnsupportedOperationException. "a,b" gives [a, b], and "" gives a list
        // with one empty string.
        return Arrays.asList(test.split(","));
    }

    public static List<Integer> stringToIntList(String test) {
        // "1,2,3" gives [1, 2, 3]. An empty string splits to [""], which makes Integer.parseInt
        // throw NumberFormatException.
        return Arrays.asList(stringArrayToIntArray(test.split(",")));
    }

    public static Integer[] stringArrayToIntArray(String[] sarray) {
        Integer[] intarray = new Integer[sarray.length];
        for (int i = 0; i < sarray.length; i++)
            intarray[i] = Integer.parseInt(sarray[i]);
        return intarray;
    }

    public static String addCommaToPrice(int priceInt) {
        // Locale.US fixes the grouping separator to a comma regardless of device locale. For
        // example 1234567 becomes "1,234,567".
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###,###,###");
        String priceWithComma = formatter.format(priceInt);
        return priceWithComma;
    }
    public static String addCommaToPrice(double priceInt) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        // Up to two decimals with the formatter's default half-even rounding. For example 1234.567
        // gives "1,234.57" and 1234.5 gives "1,234.5".
        formatter.applyPattern("#,###,###,###.##");
        String priceWithComma = formatter.format(priceInt);
        return priceWithComma;
    }


    /**
     * Only the empty string matches the empty regex, so "" returns 0. Otherwise every comma is
     * stripped and the rest is parsed: "1,234" gives 1234. Any remaining non-digit text throws
     * NumberFormatException.
     */
    public static int removeCommaFromPrice(String price) {
        int finalPriceInt;

        if (price.matches("")) {
            return 0;
        }

        if (price.contains(",")) {
            finalPriceInt = Integer.parseInt(toNumbersUtf8(price.replaceAll(",", "")));

        } else {
            finalPriceInt = Integer.parseInt(toNumbersUtf8(price));
        }

        Helper.logDebug("Helper", "finalPriceInt:" + finalPriceInt);

        return finalPriceInt;

    }

    /**
     * Double counterpart of removeCommaFromPrice: "1,234.5" is parsed as 1234.5 and "" returns 0.
     */
    public static double removeCommaFromPriceDouble(String price) {
        double finalPriceInt;

        if (price.matches("")) {
            return 0;
        }

        if (price.contains(",")) {
            finalPriceInt = Double.parseDouble(toNumbersUtf8(price.replaceAll(",", "")));

        } else {
            finalPriceInt = Double.parseDouble(toNumbersUtf8(price));
        }

        Helper.logDebug("Helper", "finalPriceInt:" + finalPriceInt);

        return finalPriceInt;

    }


    /**
     * Whole numbers come back without decimals: 3.0 gives "3". Otherwise both the two-decimal and
     * one-decimal forms are computed, and the shorter one is returned when the two parse to the
     * same value. So 2.5 gives "2.5" (2.50 equals 2.5), while 2.456 gives "2.46" (2.46 differs
     * from 2.5).
     */
    public static String removeExtraDecimal(double number) {

        int num = (int) number;
        if (number == num) {
            return String.valueOf(num);
        }

        String number2f;
        String number1f;

        // Locale.US keeps the decimal separator as a dot, so Double.parseDouble can read the
        // result back.
        number2f = String.format(Locale.US, "%.2f", number);
        number1f = String.format(Locale.US, "%.1f", number);

        if (Double.parseDouble(number2f) == Double.parseDouble(number1f)) {
            return number1f;
        }
        return number2f;

    }

    public static String removeExtraDecimalAddComma(double number) {
        // Trims the decimals first and then applies grouping: 1234.5 passes through as "1234.5"
        // and comes out as "1,234.5".
        double value = Double.parseDouble(removeExtraDecimal(number));

        return Helper.addCommaToPrice(value);
    }

    /**
     * The input is in hours. For 26.5, secondsLong is 95400, giving sec 0, 1590 total minutes so
     * min 30, 26 total hours so hrs 2 and days 1, which returns "1d 2h 30m". For 2.0 the minute
     * part is 0, so it returns "2h".
     */
    public static String formatDuration(double timeValue) {
        long secondsLong = (long) (timeValue * 60 * 60);
        int sec = (int) (secondsLong % 60);
        secondsLong /= 60;
        int min = (int) (secondsLong % 60);
        secondsLong /= 60;
        int hrs = (int) (secondsLong % 24);
        int days = (int) (secondsLong / 24);
        if (days == 0) {
            if (min != 0) {
                return String.format(Locale.US, "%dh %dm", hrs, min);
            } else {
                return String.format(Locale.US, "%dh", hrs);
            }
        } else {
            if (min != 0) {
                return String.format(Locale.US, "%dd %dh %dm", days, hrs, min);
            } else {
                return String.format(Locale.US, "%dd %dh", days, hrs);
            }
        }

    }

    /**
     * The input is in seconds, and hours wrap at 24 because days are not printed. For example 3725
     * gives "01:02:05", while 90000 (25 hours) gives "01:00:00".
     */
    public static String formatDurationBySeconds(double timeValue) {
        long secondsLong = (long) (timeValue);
        int sec = (int) (secondsLong % 60);
        secondsLong /= 60;
        int min = (int) (secondsLong % 60);
        secondsLong /= 60;
        int hrs = (int) (secondsLong % 24);
        long days = (secondsLong / 24);
        return String.format(Locale.US, "%02d:%02d:%02d", hrs, min, sec);
    }

    /**
     * The input is in hours and the output is zero-padded hours and minutes with hours wrapping at
     * 24. For example 1.75 gives 6300 s, hence "01:45".
     */
    public static String formatDurationByHours(double timeValue) {
        long secondsLong = (long) (timeValue * 60 * 60);
        int sec = (int) (secondsLong % 60);
        secondsLong /= 60;
        int min = (int) (secondsLong % 60);
        secondsLong /= 60;
        int hrs = (int) (secondsLong % 24);
        long days = (secondsLong / 24);
        return String.format(Locale.US, "%02d:%02d", hrs, min);
    }

    /**
     * The input is in hours and the hour part is not wrapped, so it can grow and gets comma
     * grouping. For example 1234.5 gives 74070 minutes, so mins 30 and hrs 1234, which returns
     * "1,234:30".
     */
    public static String formatAvailabilityDownHours(double timeValue) {
        long minutes = (long) (timeValue * 60);
        int mins = (int) (minutes % 60);
        minutes /= 60;
        int hrs = (int) (minutes);
        return String.format(Locale.US, "%s:%02d", Helper.addCommaToPrice(hrs), mins);
    }

    /**
     * Only minutes and seconds are printed, with minutes wrapping at 60. For example 125000 ms
     * gives "02:05".
     */
    public static String formatMillisToMinuteSecond(long timeValue) {
        long secondsLong = (long) (timeValue / 1000);
        int sec = (int) (secondsLong % 60);
        secondsLong /= 60;
        int min = (int) (secondsLong % 60);
        secondsLong /= 60;
        int hrs = (int) (secondsLong % 24);
        long days = (secondsLong / 24);
        return String.format(Locale.US, "%02d:%02d", min, sec);
    }

    /**
     * Writes the bitmap as JPEG at quality 40 into the app's internal files directory, named by
     * the current time in milliseconds. On any write error the exception is logged and the File is
     * still returned, possibly empty or missing.
     */
    public static File compressBitmap(Bitmap bitmap, Context context) {
        File filesDir = context.getFilesDir();
        File imageFile = new File(filesDir, System.currentTimeMillis() + ".jpg");

        OutputStream os;
        try {
            os = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, os);

            os.flush();
            os.close();
        } catch (Exception e) {
            logDebug("Helper", "Error writing bitmap" + e);
        }
        return imageFile;
    }

    /**
     * Null context returns null. Otherwise it creates an empty file in the Voice subfolder named
     * voice_<millis><extension>, with ".3gp" as the default extension, under the same folder and
     * failure rules as saveImageFile.
     */
    public static File saveVoiceFile(Context context, String extension) {
        if (context == null) {
            return null;
        }
        File folder;
        folder = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/" + FOLDER_NAME);
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }
        folder = new File(folder.getAbsolutePath() + "/" + VOICE_FOLDER_NAME);

        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }
        if (isNullOrEmpty(extension)) {
            extension = ".3gp";
        }
        String imageVoiceName = "voice_" + System.currentTimeMillis();
        File voiceFile = new File(folder.getAbsolutePath() + "/" + imageVoiceName + extension);

        if (!voiceFile.exists()) {
            try {
                if (!voiceFile.createNewFile()) {
                    return null;
                }
            } catch (IOException e) {
                logDebug("Helper", "inside IOException,e is " + e.getMessage());
            }
        }
        return voiceFile;
    }

    public static void openBrowser(String url, Context context) {
        // With no app to handle the Uri, startActivity throws ActivityNotFoundException. A
        // non-Activity context also needs FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        context.startActivity(browserIntent);
    }

    /**
     * For example 3725000 ms gives hours 1, minutes 62 - 60 = 2 and seconds 3725 - (3600 + 120) =
     * 5, so "02:05". The hours are subtracted out but not shown, and the device default locale is
     * used for the digits.
     */
    public static String recordTimeFormat(int milliSeconds) {
        long hours = TimeUnit.MILLISECONDS.toHours(milliSeconds);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                (TimeUnit.HOURS.toSeconds(hours) + TimeUnit.MINUTES.toSeconds(minutes));
        return (String.format(Locale.getDefault(),
                "%02d:%02d", minutes, seconds));
    }

    /**
     * fileName is passed to saveTextFile as its extension argument, so it is appended after the
     * generated name: "log.txt" yields text_<millis>log.txt, and an empty name yields
     * text_<millis>.txt. The text is written with the platform default charset and the file's
     * absolute path is returned.
     */
    public static String writeStringToTextFile(String text, String fileName, Context context) {

        File file = null;

        try {
            // Creates a new text file in the app's external files directory.
            file = saveTextFile(context, fileName);
            // Writes the text to the file
            FileOutputStream fOut = null;
            fOut = new FileOutputStream(file);
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
            myOutWriter.write(text);

            // Closes the writer
            myOutWriter.close();

        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
        return file.getAbsolutePath();
    }

    /**
     * Null context returns null. The second argument is appended as is after text_<millis>, with
     * ".txt" used when it is empty or a sentinel value. Folder and failure handling match
     * saveImageFile.
     */
    public static File saveTextFile(Context context, String extension) {
        if (context == null) {
            return null;
        }
        File folder;
        folder = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/" + FOLDER_NAME);
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }
        folder = new File(folder.getAbsolutePath() + "/" + TEXT_FOLDER_NAME);

        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }
        if (isNullOrEmpty(extension)) {
            extension = ".txt";
        }
        String imageVoiceName = "text_" + System.currentTimeMillis();
        File voiceFile = new File(folder.getAbsolutePath() + "/" + imageVoiceName + extension);

        if (!voiceFile.exists()) {
            try {
                if (!voiceFile.createNewFile()) {
                    return null;
                }
            } catch (IOException e) {
                logDebug("Helper", "inside IOException,e is " + e.getMessage());
            }
        }
        return voiceFile;
    }

    /**
     * Null context returns null. Otherwise it creates an empty pdf_<millis>.pdf in the Pdf
     * subfolder, with the same folder and failure rules as saveImageFile.
     */
    public static File savePdfFile(Context context) {
        if (context == null) {
            return null;
        }
        File folder = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/" + FOLDER_NAME);
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }
        folder = new File(folder.getAbsolutePath() + "/" + PDF_FOLDER_NAME);

        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }

        String imageFileName = "pdf_" + System.currentTimeMillis();
        File pdfFile = new File(folder.getAbsolutePath() + "/" + imageFileName + ".pdf");

        if (!pdfFile.exists()) {
            try {
                if (!pdfFile.createNewFile()) {
                    return null;
                }
            } catch (IOException e) {
                logDebug("Helper", "inside IOException,e is " + e.getMessage());
            }
        }
        return pdfFile;
    }

    /**
     * color is a color resource id, not a color int, and is resolved against the TextView's
     * context. getCompoundDrawables returns the start, top, end and bottom slots, and empty slots
     * come back as null and are skipped.
     */
    public static void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                // SRC_IN keeps each drawable's shape and alpha but replaces its pixels with the
                // given color.
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * 5000 reads RFBlaster's IsConnected flag and 5001 asks the TSL reader's commander. 5002
     * ignores the passed ZebraReader and checks the shared Application.mConnectedReader instead.
     * Any other type, and any null object on the chosen path, gives false.
     */
    public static boolean isScannerConnected(int scannerType, RFBlaster mRfBlaster, TSLReader mTSLReader, ZebraReader mZebraReader) {
        if (scannerType == 5000) {
            if (mRfBlaster != null) {
                return mRfBlaster.IsConnected;
            } else {
                return false;
            }

        } else if (scannerType == 5001) {

            if (mTSLReader == null || mTSLReader.getCommander() == null) {
                return false;
            } else {
                return mTSLReader.getCommander().isConnected();
            }

        } else if (scannerType == 5002) {
            if (Application.mConnectedReader == null) {
                return false;
            } else {
                return Application.mConnectedReader.isConnected();
            }
        } else {
            return false;
        }
    }

    public static void setScanResult(EditText editText, String data) {
        editText.setText(data);
        // Moves the cursor to the end of the new text so further typing or scanning appends
        // instead of inserting at the start.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Builds a new list of per-element clones so edits to the copy do not touch the source
     * elements. An element whose clone throws is printed and left out, so the result can be
     * shorter than the input.
     */
    public static List<Attribute> cloneAttributeList(List<Attribute> attributeList) {
        List<Attribute> clonedAttributeList = new ArrayList<>();
        for (int i = 0; i < attributeList.size(); i++) {
            try {
                clonedAttributeList.add(attributeList.get(i).clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return clonedAttributeList;
    }

    public static boolean areTwoStringsTheSame(String firstString, String secondString) {
        // Null and every sentinel that isNullOrEmpty(String) accepts are mapped to "" before
        // comparing, so null, "", "0", "-1", "null" and "0.0" all count as equal to each other.
        return (isNullOrEmpty(firstString) ? "" : firstString)
                .equals(isNullOrEmpty(secondString) ? "" : secondString);
    }

    /**
     * A null path makes the File constructor throw NullPointerException, which is caught here and
     * reported as false.
     */
    public static boolean isPathExists(String filePath) {
        try {
            File file = new File(filePath);
            return file.exists();
        } catch (Exception e) {
            logDebug("Helper", "inside is path exists exception, " + e.toString());
            return false;
        }
    }

    /**
     * A missing file is ignored silently; for an existing one, the outcome of delete() is only
     * logged, not returned.
     */
    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            if (file.delete()) {
                logDebug("Helper", "file deleted, path is " + filePath);
            } else {
                logDebug("Helper", "file not deleted, path is " + filePath);
            }
        }
    }

    /**
     * Overwrites the given file with the text using the platform default charset. A failure is
     * only logged, and the caller gets no signal.
     */
    public static void writeStringToTextFile(String text, File file) {
        try {
            // Writes the text to the file
            FileOutputStream fOut = null;
            fOut = new FileOutputStream(file);
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
            myOutWriter.write(text);

            // Closes the writer
            myOutWriter.close();

        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. It returns false if writing or
     * closing the output fails. The output stream is always closed here, but the input stream is
     * left open for the caller to close.
     */
    public static boolean writeInputStreamToFile(InputStream inputStream, File file) {
        boolean result = true;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    result = false;
                }
            }
        }
        return result;
    }

    public static boolean isResponseSuccessful(int code) {
        // Two separate constants count as success, so a code matching either one passes.
        return code == Constants.RESPONSE_OK || code == Constants.RESPONSE_OK_;
    }

    /**
     * Short red toast with black text at the bottom of the screen. The three variants below change
     * only the duration or the colors.
     */
    public static void showToast(@NonNull Context mContext, String message) {
        new StyleableToast.Builder(mContext)
                .text(message)
                .textColor(ContextCompat.getColor(mContext, android.R.color.black))
                .backgroundColor(ContextCompat.getColor(mContext, R.color.red_btn_bg_color))
                .cornerRadius(8)
                .font(R.font.fontawesome_webfont)
                .gravity(Gravity.BOTTOM)
                .length(Toast.LENGTH_SHORT).show();

    }

    public static void showToastLong(@NonNull Context mContext, String message) {
        new StyleableToast.Builder(mContext)
                .text(message)
                .textColor(ContextCompat.getColor(mContext, android.R.color.black))
                .backgroundColor(ContextCompat.getColor(mContext, R.color.red_btn_bg_color))
                .cornerRadius(8)
                .font(R.font.fontawesome_webfont)
                .gravity(Gravity.BOTTOM)
                .length(Toast.LENGTH_LONG).show();
    }


    public static void showToastSuccess(@NonNull Context mContext, String message) {
        new StyleableToast.Builder(mContext)
                .text(message)
                .textColor(ContextCompat.getColor(mContext, android.R.color.white))
                .backgroundColor(ContextCompat.getColor(mContext, R.color.green))
                .cornerRadius(8)
                .font(R.font.fontawesome_webfont)
                .gravity(Gravity.BOTTOM)
                .length(Toast.LENGTH_SHORT).show();

    }

    public static void showToastSuccessLong(@NonNull Context mContext, String message) {
        new StyleableToast.Builder(mContext)
                .text(message)
                .textColor(ContextCompat.getColor(mContext, android.R.color.white))
                .backgroundColor(ContextCompat.getColor(mContext, R.color.green))
                .cornerRadius(8)
                .font(R.font.fontawesome_webfont)
                .gravity(Gravity.BOTTOM)
                .length(Toast.LENGTH_LONG).show();
    }

    /**
     * The snackbar is attached to the dialog window's decor view so it shows inside the dialog,
     * not behind it. It is made indefinite and then dismissed by a Handler after 9000 ms, so it
     * stays longer than the library's fixed lengths.
     */
    public static void showSnackbarSuccessLong(@NonNull Dialog dialog, @NonNull Context mContext, String message) {

        final TSnackbar snackbar = TSnackbar
                .make(dialog.getWindow().getDecorView(), message, TSnackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green));
        TextView textView = snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        // Allows up to six lines so longer messages are not cut to the default line count.
        textView.setMaxLines(6);
        snackbar.show();
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                snackbar.dismiss();

            }
        }, 9000);
    }

    /**
     * Same 9-second green snackbar, attached to the activity's content view. The context must be
     * an AppCompatActivity because of the cast.
     */
    public static void showSnackbarSuccessLong(@NonNull Context mContext, String message) {

        final TSnackbar snackbar = TSnackbar
                .make(((AppCompatActivity) mContext).findViewById(android.R.id.content), message, TSnackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green));
        TextView textView = snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setMaxLines(6);
        snackbar.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                snackbar.dismiss();

            }
        }, 9000);
    }

    public static String getTimezoneName() {
        // Returns the device's default zone ID string, such as "Europe/London", rather than a
        // display name or offset.
        return TimeZone.getDefault().getID();
    }

    public static void openKeyboard(Context context, View targetEditText) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first because the input method only shows for a view that has focus;
        // without it showSoftInput can do nothing.
        targetEditText.requestFocus();
        imm.showSoftInput(targetEditText, 0);
    }

    public static int booleanToInt(boolean isOn) {
        // Maps true to 1 and false to 0; intToBoolean reverses it.
        int value = isOn ? 1 : 0;
        return value;

    }

    public static int getTextColor(boolean isDark) {
        // Returns a color resource id, not a color int, so callers must resolve it, for example
        // with ContextCompat.getColor.
        return isDark ? (com.salario.drawview.R.color.white) : (R.color.darkGray);
    }

    public static int getTextColorOnWhite(boolean isLight) {
        // Also returns a resource id: black when isLight is true, dark gray otherwise.
        return isLight ? (com.salario.drawview.R.color.black) : (R.color.darkGray);
    }

    public static boolean intToBoolean(int value) {
        // Only exactly 1 maps to true; 0, 2 and -1 all give false.
        return value == 1;
    }
}
