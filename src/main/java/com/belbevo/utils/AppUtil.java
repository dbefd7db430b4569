/*
 * Collects the app's shared static helpers: device and version info, parsing and formatting dates,
 * loading fonts, toasts and dialogs, the runtime permission flow, naming, reading and opening
 * files, connectivity checks, and logout. The month helpers share the static YEAR: getMonthData
 * seeds it and moves it across year boundaries, and getTotalDaysOfMonth and
 * prepareFullDateOrMonthWithYear read it. One static progressDialog is shared by showProgress and
 * hideProgress, which signOutFromServer uses around its network call. In the permission flow,
 * hasPermissions finds the missing permissions and hands them to showPermissionInfoDialog. That
 * dialog builds its text from getPermissionInfoText or getFeatureNameFromPermission, then requests
 * the permissions with PERMISSION_ALL or opens the app's system settings page.
 */
package com.belbevo.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belbevo.activities.MainActivity;
import com.belbevo.activities.R;
import com.belbevo.activities.SplashActivity;
import com.belbevo.database.DatabaseOperations;
import com.belbevo.services.LoginLogoutService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtil {

    /**
     * Request code passed to ActivityCompat.requestPermissions when the permission dialog's Allow
     * button is pressed, so the activity's onRequestPermissionsResult gets this value back.
     */
    public static final int PERMISSION_ALL = 120;
    /**
     * Shared year for the month helpers. It stays 0 until getMonthData runs for the current month.
     * getMonthData with ADD or SUBTRACT moves it by one when the month wraps past December or
     * January, and getTotalDaysOfMonth and prepareFullDateOrMonthWithYear use it as it stands.
     */
    public static int YEAR;

    public final static String SELECTED_USER_TYPE = "selected_usertype";
    public static final String ADMIN = "admin";
    public static final String TEACHER = "teacher";
    public static final String GATE_KEEPER = "gate_keeper";
    public static final String FATHER = "Father";
    public static final String MOTHER = "Mother";
    public static final String GUARDIAN = "Guardian";
    public static final String OTHER = "Other"; //Other Visitor in Gate Pass

    public static final int NONE = -1;
    public static final int TABLE_DOMAIN = 1;

    /**
     * Flag values for getMonthData: ADD moves one month forward, SUBTRACT one month back, and any
     * other flag leaves the parsed month unchanged.
     */
    public static final int ADD = 0;
    public static final int SUBTRACT = 1;

    /**
     * The one progress dialog shared by showProgress and hideProgress. While it is non-null, the
     * static showProgress overload creates nothing new and ignores its message; hideProgress sets
     * it back to null only after dismissing a dialog that is showing.
     */
    private static ProgressDialog progressDialog;

    /**
     * Short day names in Calendar order, with Sunday at index 0.
     */
    public static String[] weekdays = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    public static final int ALLOWED_FILE_SIZE = 2;


    /**
     * Gives an empty string instead of null so callers can join or compare the value without a
     * null check.
     */
    public static String getDeviceManufacturerName() {
        return Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
    }

    public static String getOSVersionNo() {
        return Build.VERSION.RELEASE;
    }

    public static String getDevicemodelName() {
        return Build.MODEL;
    }

    /**
     * Looks up the app's own package in PackageManager and reads its versionName; returns null
     * when the lookup throws NameNotFoundException.
     */
    public static String getVersionName(Context context) {

        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * True for null, empty and whitespace-only text; for example "   " trims to "" of length 0 and
     * counts as empty.
     */
    public static boolean isStringNullOrEmpty(String s) {
        return s == null || s.trim().length() <= 0;
    }

    /**
     * Reads the whole file at imagePath into a buffer sized from file.length() and Base64-encodes
     * it with Android's DEFAULT flags, which put line breaks into the output. A missing file or a
     * read error leaves the result as the empty string; any other exception is logged and gives
     * null.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String getBase64FromURL(String imagePath, Bitmap bmp_from_mediaplayer) {
        try {
            byte[] data = new byte[0];
            String base64 = "";
            File file = new File(imagePath);
            try (FileInputStream imageInFile = new FileInputStream(file)) {
                // Reading a Image file from file system
                data = new byte[(int) file.length()];
                imageInFile.read(data);
                base64 = Base64.encodeToString(data, Base64.DEFAULT);
            } catch (FileNotFoundException e) {
                System.out.println("Image not found" + e);
            } catch (IOException ioe) {
                System.out.println("Exception while reading the Image " + ioe);
            }

            return base64;
        } catch (Exception e) {
            Log.d("Error", e.toString());
            return null;
        }
    }

    /**
     * Returns -1 when the file does not exist or an exception occurs. Otherwise it converts bytes
     * to KB and then to whole MB with integer division, and anything up to 1024 KB gives 0.
     * Example: 3,145,728 bytes becomes 3072 KB, which is over 1024, so the result is 3; 500,000
     * bytes becomes 488 KB, so the result is 0.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static long getFileSize(String filePath) {
        long size = -1;
        try {

            File file = new File(filePath);

            if (file.exists()) {
                size = file.length();
                if (size >= 1024) {
                    size = size / 1024;

                    if (size > 1024) {
                        size = size / 1024;
                    } else {
                        size = 0;
                    }

                } else {
                    size = 0;
                }
                return size;
            }

        } catch (Exception e) {
            Log.d("Error", e.toString());
        }
        return size;
    }


    /**
     * Each of these getters builds a new Typeface from the asset file on every call; nothing is
     * cached, so a caller that applies the font to many views pays for loading it each time.
     */
    public static Typeface getBoldType(Context myContext) {

        return Typeface.createFromAsset(myContext.getAssets(), "fonts/fa_free_solid_900.otf");
    }

    public static Typeface getRegularType(Context myContext) {

        return Typeface.createFromAsset(myContext.getAssets(), "fonts/fa-regular-400.ttf");
    }


    public static Typeface getBrandType(Context myContext) {

        return Typeface.createFromAsset(myContext.getAssets(), "fonts/fa-brands-400.ttf");
    }

    /**
     * Loads from the asset root, not from the fonts/ folder that getSansNarrowTextFonts uses, so
     * the asset has to exist at that root path.
     */
    public static void textFontsHeader(TextView txt, Activity context) {
        Typeface font = Typeface.createFromAsset(context.getResources().getAssets(), "PT_Sans-Narrow-Web-Regular.ttf");
        txt.setTypeface(font);
    }

    public static void textFonts(TextView txt, Activity context) {
        Typeface font = Typeface.createFromAsset(context.getResources().getAssets(), "PT_Sans-Narrow-Web-Regular.ttf");
        txt.setTypeface(font);
    }

    public static void textFontsBold(TextView txt, Activity context) {
        Typeface font = Typeface.createFromAsset(context.getResources().getAssets(), "PT_Sans-Narrow-Web-Bold.ttf");
        txt.setTypeface(font);
    }

    /**
     * These two return the PT Sans Narrow faces from the fonts/ asset folder; the permission
     * dialog and prepareView use them.
     */
    public static Typeface getSansNarrowTextFontsBold(Activity context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), "fonts/PT_Sans-Narrow-Web-Bold.ttf");
    }

    public static Typeface getSansNarrowTextFonts(Activity context) {
        return Typeface.createFromAsset(context.getResources().getAssets(), "fonts/PT_Sans-Narrow-Web-Regular.ttf");
    }

    public static void textFontsSnell(TextView txt, Activity context) {
        Typeface font = Typeface.createFromAsset(context.getResources().getAssets(), "Roundhand_Regular.ttf");
        txt.setTypeface(font);
    }

    /**
     * Pads the first and second slash-separated parts to two digits and rebuilds the string with
     * three parts, dropping anything after the third. Example: day 5 and month 3 become 05 and 03.
     * Input with fewer than two slashes throws ArrayIndexOutOfBoundsException, since split never
     * returns null.
     */
    public static String addzerotomonths(String date) {
        String finalDate = "";
        String[] splitDate = date.split("/");
        if (splitDate != null) {
            if (splitDate[1].length() == 1) {
                splitDate[1] = "0" + splitDate[1];
            }
            if (splitDate[0].length() == 1) {
                splitDate[0] = "0" + splitDate[0];
            }
            finalDate = splitDate[0] + "/" + splitDate[1] + "/" + splitDate[2];
        }
        return finalDate;
    }

    /**
     * Null, "" or "***" gives "***", and text with no slash gives "". With latestInfo it returns
     * the trimmed last part. Otherwise the loop takes parts two at a time, so "a/b/c" gives "a/b"
     * and "a/b" gives "a".
     */
    public static String splitStringFromBackSlash(String data, int index, boolean latestInfo) {
        String value = "";
        String[] splitedString;

        if (data == null || data.equals("") || data.equals("***"))
            return "***";
        splitedString = data.split("/");

        if (splitedString.length > 1) {
            if (latestInfo) // get latest info
            {
                value = splitedString[splitedString.length - 1].trim();
            } else // get first info
            {
                // The loop body also increments i through ++i, so each pass consumes two parts and
                // the value from the last pass is the one returned.
                for (int i = 0; i < splitedString.length - 1; i++) {
                    if (splitedString.length > 2)
                        value = splitedString[i] + "/" + splitedString[++i];
                    else
                        value = splitedString[0];
                }
            }
        } else
            return "";
        return value;
    }

    /**
     * The three-letter year field still prints the full year, since SimpleDateFormat truncates the
     * year only for a two-letter pattern.
     */
    public static String extractCurrentDate() {
        final Date currentTime = new Date();
        return new SimpleDateFormat("dd/MM/yyy", Locale.getDefault()).format(currentTime);
    }

    public static String extractCurrentDateTime() {
        final Date currentTime = new Date();
        return new SimpleDateFormat("dd-MM-yyy HH:mm:ss", Locale.getDefault()).format(currentTime);
    }


    /**
     * Parses dd-MM-yyyy in the default locale. Null or empty input returns null, and so does
     * unparseable text, after the stack trace is printed.
     */
    public static Date stringToDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date d = null;
        if (date != null && !TextUtils.isEmpty(date))
            try {
                d = sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        return d;
    }

    /**
     * Adds days through Calendar, so a negative count moves backwards and month and year
     * boundaries roll over on their own.
     */
    public static Date addDaysToDate(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_YEAR, days);
        return c.getTime();
    }

    /**
     * Parses a day, a short month name and a year, such as the shape "05 Mar <year>". Month
     * abbreviations follow the default locale, so text in another language's abbreviations fails;
     * failure returns null.
     */
    public static Date stringToDateFee(String date) {


        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Formats in the default locale, so month and day names follow the device language.
     */
    public static String dateToString(Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Uses the given pattern when it is non-empty, otherwise falls back to the same day/month/year
     * pattern as the no-argument overload.
     */
    public static String extractCurrentDate(String format) {

        final Date currentTime = new Date();

        SimpleDateFormat simpledateformat = null;
        if (format != null && !TextUtils.isEmpty(format))
            simpledateformat = new SimpleDateFormat(format, Locale.getDefault());
        else
            simpledateformat = new SimpleDateFormat("dd/MM/yyy", Locale.getDefault());

        return simpledateformat.format(currentTime);
    }


    /**
     * Goes back seven days per week from now; 2 goes back 14 days, and a negative count moves
     * forward.
     */
    public static String get_date(int num_weeks_back) {

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        cal.add(Calendar.DAY_OF_MONTH, -(num_weeks_back * 7));
        return s.format(cal.getTime());
    }

    /**
     * The context is cast to Activity so the toast can be posted through runOnUiThread, which lets
     * Retrofit callbacks and other background code call this. A non-Activity context throws
     * ClassCastException.
     */
    public static void showToast(final Context context, final String msg) {
        Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Builds a dialog that back presses and outside touches cannot close. With a listener, the
     * button clicks go to onOkClick or onCancelClick; without one they only dismiss. The Cancel
     * button is added only when isNeedForCancel is true.
     */
    public static void showAlertDialog(Context context, final Listeners.DialogListener dialogListener, String message, boolean isNeedForCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (dialogListener != null)
                    dialogListener.onOkClick(dialog);
                else
                    dialog.dismiss();
            }
        });
        if (isNeedForCancel) {
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogListener != null)
                        dialogListener.onCancelClick(dialog);
                    else
                        dialog.dismiss();
                }
            });
        }
        builder.show();
    }

    /**
     * Same flow as the overload above, but the caller supplies the button labels.
     */
    public static void showAlertDialog(Context context, final Listeners.DialogListener dialogListener, String message, boolean isNeedForCancel, String positiveButtonName, String negativeButtonName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonName, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (dialogListener != null)
                    dialogListener.onOkClick(dialog);
                else
                    dialog.dismiss();
            }
        });
        if (isNeedForCancel) {
            builder.setNegativeButton(negativeButtonName, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogListener != null)
                        dialogListener.onCancelClick(dialog);
                    else
                        dialog.dismiss();
                }
            });
        }
        builder.show();
    }

    /**
     * Reads the push token and the previous version code before wiping, because
     * PreferenceService.clearAll removes them too. They are written back after the database is
     * cleared, so they survive a logout while all other preferences and tables are emptied.
     */
    public static void clearAll(Context context) {
        String deviceToken = PreferenceService.getInstance().getString(PreferenceService.FirebaseToken);
        int prevVersionCode = PreferenceService.getInstance().getInt(PreferenceService.PrevVersionCode);

        PreferenceService.getInstance().clearAll();
        DatabaseOperations.clearDatabase(context);

        PreferenceService.getInstance().setString(PreferenceService.FirebaseToken, deviceToken);
        PreferenceService.getInstance().setInt(PreferenceService.PrevVersionCode, prevVersionCode);

    }

    /**
     * Hides the soft keyboard through the window that the given view belongs to; a missing
     * InputMethodManager just skips the call.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Counts a network that is still connecting as connected, and returns false when there is no
     * ConnectivityManager or no active network.
     */
    public static boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;

        NetworkInfo allNetInfo = connectivityManager.getActiveNetworkInfo();
        return allNetInfo != null && allNetInfo.isConnectedOrConnecting();

    }

    /**
     * isConnected is checked first, so when getActiveNetworkInfo is null the && stops before
     * mNetwork.getType() would throw. The type and subtype then decide speed in
     * checkConnectionSpeed.
     */
    public static boolean isConnectedFast(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;

        NetworkInfo mNetwork = connectivityManager.getActiveNetworkInfo();

        return (isConnected(context) && checkConnectionSpeed(context, mNetwork.getType(), mNetwork.getSubtype()));
    }


    /**
     * Day of month, starting at 1.
     */
    public static int getCurrentDayNo() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar months are zero-based: January is 0 and December is 11, which matches the index
     * into DateFormatSymbols.getMonths().
     */
    public static int getCurrentMonthNo() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.MONTH);
    }

    /**
     * Full month name from the default locale's symbols, indexed with the zero-based month.
     */
    public static String getCurrentMonthName() {
        DateFormatSymbols dfs = new DateFormatSymbols();
        int month = getCurrentMonthNo();
        return dfs.getMonths()[month];
    }

    public static int getCurrentYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }

    /**
     * @param flag           0 forward and 1 backward
     * @param month          if this will not be null then we will show next month data
     */
    public static String getMonthData(boolean isCurrentMonth, int flag, String month) {

        // For the current month it returns the current month name and sets YEAR only if it is
        // still 0, so a year moved by earlier navigation is kept. Otherwise it parses the given
        // full month name, steps it by flag and returns the new name. Example: "December" with ADD
        // gives "January" and adds one to YEAR. A name that does not parse gives "" and leaves
        // YEAR unchanged.
        String monthDate = "";
        DateFormatSymbols dfs = new DateFormatSymbols();
        if (isCurrentMonth) {
            int monthNo = getCurrentMonthNo();


            Calendar calendar = Calendar.getInstance();

            if (YEAR == 0)
                YEAR = calendar.get(Calendar.YEAR);

            monthDate = dfs.getMonths()[monthNo];

        } else {
            int monthNo = 0;
            Date date = null;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
            try {
                // Parsing only a month name yields a Date in a fixed default year, so the Calendar
                // is read only for its MONTH field.
                date = simpleDateFormat.parse(month);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                monthNo = cal.get(Calendar.MONTH);

            } catch (ParseException e) {
                e.printStackTrace();
                monthNo = -1;
            }

            if (monthNo != -1) {
                switch (flag) {
                    case ADD:

                        monthNo++;

                        // The month goes past December, so it wraps to index 0 and the shared YEAR
                        // moves forward to match.
                        if (monthNo > 11) {
                            monthNo = 0;
                            YEAR = YEAR + 1;
                        }

                        break;

                    case SUBTRACT:
                        monthNo--;
                        // The month goes before January, so it wraps to index 11 and the shared
                        // YEAR moves back.
                        if (monthNo < 0) {
                            monthNo = 11;
                            YEAR = YEAR - 1;
                        }
                        break;


                }

                monthDate = dfs.getMonths()[monthNo];
            }

        }

        return monthDate;
    }

    /**
     * Returns the day count of the named month in YEAR, or -1 for an unknown name.
     * getMonthNoFromName is one-based but GregorianCalendar is zero-based, so day 0 of the next
     * month rolls back to the last day of the wanted month. Example: "February" gives 2, that is
     * March day 0, which is the last day of February, so the result is 28 or 29 depending on YEAR.
     */
    public static int getTotalDaysOfMonth(String month) {
        int days = 0;
        int monthNo = getMonthNoFromName(month);
        if (monthNo != -1)
            days = new GregorianCalendar(YEAR, monthNo, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
        else
            days = -1;
        return days;
    }


    /**
     * Parses date with format, or with dd-MM-yyyy when format is null or empty, and returns the
     * full weekday name in the default locale. A parse failure returns "".
     */
    public static String getDayFromDate(String date, String format) {


        String day = "";

        if (format == null || format.length() == 0)
            format = "dd-MM-yyyy";

        SimpleDateFormat outFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        try {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format,Locale.getDefault());
            Date date1 = simpleDateFormat.parse(date);
            day = outFormat.format(date1);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return day;

    }

    /**
     * General form of getDayFromDate: parses with format, defaulting to dd-MM-yyyy, and re-formats
     * with outFormat. outFormat has no default and must be a valid pattern.
     */
    public static String getDifferentInfoFromDate(String date, String format, String outFormat) {


        String day = "";

        if (format == null || format.length() == 0)
            format = "dd-MM-yyyy";

        SimpleDateFormat outFormatTypes = new SimpleDateFormat(outFormat, Locale.getDefault());

        try {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format,Locale.getDefault());
            Date date1 = simpleDateFormat.parse(date);
            day = outFormatTypes.format(date1);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return day;

    }

    /**
     * Starts from the current moment so a parse failure returns now instead of null; callers
     * cannot tell a failed parse from a real date.
     */
    public static Date getDateFromStringDate(String date, String format) {
        Date date1 = new Date();
        if (format == null || format.length() == 0)
            format = "dd-MM-yyyy";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format,Locale.getDefault());
            date1 = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date1;
    }

    /**
     * Builds "dd-MM-YEAR" from a day and a full month name, or "MM-YEAR" when day is -1. Both
     * numbers are padded to two digits. Example: day 7 and "March" give "07-03-" followed by YEAR.
     */
    public static String prepareFullDateOrMonthWithYear(int day, String month) {
        String monthNo = String.valueOf(getMonthNoFromName(month));
        String date = null;
        if (Integer.parseInt(monthNo) < 10)
            monthNo = "0" + monthNo;

        if (day != -1) {
            String dayString = String.valueOf(day);
            if (day < 10)
                dayString = "0" + day;
            date = dayString + "-" + monthNo + "-" + YEAR;
        } else
            date = monthNo + "-" + YEAR;
        return date;

    }

    /**
     * Returns the one-based month number for a full month name in the default locale, so "January"
     * gives 1, and -1 when the name does not parse.
     */
    public static int getMonthNoFromName(String month) {

        Date date = null;
        int monthNo = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
        try {
            date = simpleDateFormat.parse(month);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            monthNo = cal.get(Calendar.MONTH);
            // Calendar.MONTH is zero-based, so one is added to give the usual one-based month
            // number.
            monthNo = monthNo + 1;

        } catch (ParseException e) {
            e.printStackTrace();
            monthNo = -1;
        }

        return monthNo;
    }

    /**
     * Turns dd-MM-yyyy into MM-yyyy. Empty or null input uses the current month instead, and text
     * that does not parse returns "".
     */
    public static String getMonthAndYearFromDate(String date) {
        String monthAndYearSaperatedData = "";
        SimpleDateFormat format1 = new SimpleDateFormat("MM-yyyy", Locale.getDefault());
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            try {
                Date date1 = format2.parse(date);
                monthAndYearSaperatedData = format1.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            Date date1 = new Date(System.currentTimeMillis());
            monthAndYearSaperatedData = format1.format(date1);
        }
        return monthAndYearSaperatedData;
    }

    public static String getCurrentDate(String format) {
        Date date1 = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(date1);
    }

    /**
     * Formats today and parses it back through dd-MM-yyyy to drop the time of day, so the base is
     * midnight before no days are added; -1 gives yesterday in the requested format.
     */
    public static String getDateByNo(int no, String format) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDateFromStringDate(getCurrentDate("dd-MM-yyyy"), "dd-MM-yyyy"));
        cal.add(Calendar.DAY_OF_YEAR, no);
        Date date1 = cal.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(date1);
    }


    /**
     * Returns the text between the first firstStr and the next lastStr after it, or "" if either
     * is missing. Example: "a[b]c" with "[" and "]" gives "b".
     */
    public static String getStringBetweenTwoChars(String parentStr, String firstStr, String lastStr) {

        String finalString = "";
        if (parentStr.contains(firstStr) && parentStr.contains(lastStr)) {
            int beginIndex = parentStr.indexOf(firstStr);
            if (beginIndex != -1) {
                // The search for lastStr starts after firstStr, so when both markers are the same
                // string the opening one is not found as the end.
                int indexWithStartReading = beginIndex + firstStr.length();
                int endIndex = parentStr.indexOf(lastStr, indexWithStartReading);

                if (endIndex != -1)
                    finalString = parentStr.substring(beginIndex + firstStr.length(), endIndex);
            }

        }
        return finalString;


    }

    /**
     * Creates an empty file in the root of external storage and returns its path. The name is a
     * type prefix, the current time in milliseconds and an extension, such as "pdf_" plus millis
     * plus ".pdf", so names made in different milliseconds do not collide. Returns "" when the
     * file cannot be created.
     */
    public static String prepareDestinationFilePath(Context context,
                                                    String fileName,
                                                    boolean isFileNeedToChecked, String extension) {

        String destPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String destFileName = "";

        // A non-null extension picks the name by an exact switch. Without an extension,
        // isFileNeedToChecked compares fileName itself as an extension ignoring case. Otherwise
        // fileName is searched for an extension anywhere in it. Unmatched input in each mode gets
        // a .jpg image name.
        if (fileName != null) {
            if (extension != null) {
                // The switch matches exact strings, so only the lowercase and listed uppercase
                // forms are recognised; both Excel forms are saved with the .xlsx extension.
                switch (extension) {

                    case AppUtil.docx:
                    case ".DOCX":
                        destFileName = "docx_" + System.currentTimeMillis() + AppUtil.docx;
                        break;

                    case AppUtil.doc:
                        destFileName = "doc_" + System.currentTimeMillis() + AppUtil.doc;
                        break;

                    case AppUtil.pdf:
                        destFileName = "pdf_" + System.currentTimeMillis() + AppUtil.pdf;
                        break;

                    case AppUtil.txt:
                    case ".TXT":
                        destFileName = "txt_" + System.currentTimeMillis() + AppUtil.txt;
                        break;

                    case AppUtil.xlsx:
                    case ".XLSX":
                    case AppUtil.xls:
                    case ".XLS":
                        destFileName = "excel_" + System.currentTimeMillis() + AppUtil.xlsx;
                        break;

                    case AppUtil.mp4:
                    case ".MP4":
                        destFileName = "video_" + System.currentTimeMillis() + AppUtil.mp4;
                        break;

                    case AppUtil.mkv:
                    case ".MKV":
                        destFileName = "videoMkv_" + System.currentTimeMillis() + AppUtil.mkv;
                        break;

                    case AppUtil.avi:
                    case ".AVI":
                        destFileName = "videoAvi_" + System.currentTimeMillis() + AppUtil.avi;
                        break;

                    case AppUtil.flv:
                    case ".FLV":
                        destFileName = "videoFlv_" + System.currentTimeMillis() + AppUtil.flv;
                        break;


                    default:
                        destFileName = "Img_" + System.currentTimeMillis() + ".jpg";
                        break;
                }

            } else if (isFileNeedToChecked) {
                // check if name is .pdf
                if (fileName.equalsIgnoreCase(AppUtil.pdf) || fileName.equalsIgnoreCase(".PDF")) {
                    // In this mode fileName is expected to be only an extension such as ".pdf",
                    // since equalsIgnoreCase needs the whole string to match.
                    destFileName = "pdf_" + System.currentTimeMillis() + pdf;
                } // check if name is .doc
                else if (fileName.equalsIgnoreCase(AppUtil.doc) || fileName.equalsIgnoreCase(".DOC")) {
                    destFileName = "doc_" + System.currentTimeMillis() + doc;
                } // check if name is .docx
                else if (fileName.equalsIgnoreCase(AppUtil.docx) || fileName.equalsIgnoreCase(".DOCX")) {
                    destFileName = "docx_" + System.currentTimeMillis() + docx;
                } // check if name is .txt
                else if (fileName.equalsIgnoreCase(AppUtil.txt) || fileName.equalsIgnoreCase(".TXT")) {
                    destFileName = "txt_" + System.currentTimeMillis() + txt;
                } // check if name is .xlsx or .xls
                else if (fileName.equalsIgnoreCase(AppUtil.xlsx) || fileName.equalsIgnoreCase(".XLSX")
                        || fileName.equalsIgnoreCase(AppUtil.xls) || fileName.equalsIgnoreCase(".XLS")) {
                    destFileName = "excel_" + System.currentTimeMillis() + xlsx;
                }
                // check if name is .mp4
                else if (fileName.equalsIgnoreCase(AppUtil.mp4) || fileName.equalsIgnoreCase(".MP4")) {
                    destFileName = "video_" + System.currentTimeMillis() + mp4;
                }
                // check if name is .mkv
                else if (fileName.equalsIgnoreCase(AppUtil.mkv) || fileName.equalsIgnoreCase(".MKV")) {
                    destFileName = "videoMkv_" + System.currentTimeMillis() + mkv;
                }
                // check if name is .avi
                else if (fileName.equalsIgnoreCase(AppUtil.avi) || fileName.equalsIgnoreCase(".AVI")) {
                    destFileName = "videoAvi_" + System.currentTimeMillis() + avi;
                }
                // check if name is .flv
                else if (fileName.equalsIgnoreCase(AppUtil.flv) || fileName.equalsIgnoreCase(".FLV")) {
                    destFileName = "videoFlv_" + System.currentTimeMillis() + flv;
                } else {
                    destFileName = "Img_" + System.currentTimeMillis() + ".jpg";
                }
            } else {
                // check if name contains .pdf
                if (fileName.contains(AppUtil.pdf) || fileName.contains(".PDF")) {
                    // contains is case-sensitive, so only all-lowercase or all-uppercase
                    // extensions match here; mixed case such as ".Pdf" falls through to the .jpg
                    // default.
                    destFileName = "pdf_" + System.currentTimeMillis() + pdf;
                } // check if name contains .docx, before .doc, which every .docx name contains
                else if (fileName.contains(AppUtil.docx) || fileName.contains(".DOCX")) {
                    destFileName = "docx_" + System.currentTimeMillis() + docx;
                } // check if name contains .doc
                else if (fileName.contains(AppUtil.doc) || fileName.contains(".DOC")) {
                    destFileName = "doc_" + System.currentTimeMillis() + doc;
                } // check if name contains .txt
                else if (fileName.contains(AppUtil.txt) || fileName.contains(".TXT")) {
                    destFileName = "txt_" + System.currentTimeMillis() + txt;
                } // check if name contains .xlsx or .xls
                else if (fileName.contains(AppUtil.xlsx) || fileName.contains(".XLSX")
                        || fileName.contains(AppUtil.xls) || fileName.contains(".XLS")) {
                    destFileName = "excel_" + System.currentTimeMillis() + xlsx;
                }
                // check if name contains .mp4
                else if (fileName.contains(AppUtil.mp4) || fileName.contains(".MP4")) {
                    destFileName = "video_" + System.currentTimeMillis() + mp4;
                }
                // check if name contains .mkv
                else if (fileName.contains(AppUtil.mkv) || fileName.contains(".MKV")) {
                    destFileName = "videoMkv_" + System.currentTimeMillis() + mkv;
                }
                // check if name contains .avi
                else if (fileName.contains(AppUtil.avi) || fileName.contains(".AVI")) {
                    destFileName = "videoAvi_" + System.currentTimeMillis() + avi;
                }
                // check if name contains .flv
                else if (fileName.contains(AppUtil.flv) || fileName.contains(".FLV")) {
                    destFileName = "videoFlv_" + System.currentTimeMillis() + flv;
                } else {
                    destFileName = "Img_" + System.currentTimeMillis() + ".jpg";
                }
            }
        }
        // Creates the storage root if it is missing so createNewFile has a parent folder to write
        // into.
        File path = new File(destPath);
        if (!path.exists()) {
            path.mkdirs();
        }
        File file = new File(path, destFileName);
        String filePath = "";
        try {
            // The returned path is set only after createNewFile returns without an exception, so
            // an IOException leaves the result "".
            file.createNewFile();
            filePath = destPath + "/" + destFileName;
        } catch (IOException e) {
            e.printStackTrace();

        }
        return filePath;
    }

    /**
     * Picks the stored gate-pass path by visitor type, with OTHER compared ignoring case, and
     * appends the id to the server URL. If the path already has a query it is joined with "&",
     * otherwise with "?". Example: path "/pass?x=1" and id 5 give server URL + "/pass?x=1&id=5".
     */
    public static String getGatePassCompleteUrl(String id, String visitorType) {

        String serverUrl = ServerData.getInstance().getServerUrl();
        String otherVisitorGatePassUrl = PreferenceService.getInstance().getString(PreferenceService.OTHER_VISITOR_URL);
        String familyVisitorGatePassUrl = PreferenceService.getInstance().getString(PreferenceService.FAMILY_VISITOR_URL);

        if (visitorType.equalsIgnoreCase(AppUtil.OTHER)) {
            if (otherVisitorGatePassUrl.contains("?"))
                return serverUrl + otherVisitorGatePassUrl + "&id=" + id;
            else
                return serverUrl + otherVisitorGatePassUrl + "?id=" + id;
        } else {
            if (familyVisitorGatePassUrl.contains("?")) {
                return serverUrl + familyVisitorGatePassUrl + "&id=" + id;
            } else {
                return serverUrl + familyVisitorGatePassUrl + "?id=" + id;
            }
        }

    }

    /**
     * Logs the device out on the server only on a connection rated fast; otherwise it shows a
     * toast and the listener is never called. The request runs asynchronously with the progress
     * dialog shown until a callback hides it.
     */
    public static void signOutFromServer(final Context context,
                                         final Listeners.CommonListener listener) {

        if (AppUtil.isConnectedFast(context)) {

            showProgress(context, context.getString(R.string.logging_out));
            final String deviceToken = PreferenceService.getInstance().getString(PreferenceService.FirebaseToken);

            // The push token read from preferences identifies this device to the server in the
            // sign-out request.
            Call<String> call = LoginLogoutService.getSecondInstance().signOutFromServer(deviceToken);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                    hideProgress();
                    // Retrofit calls onResponse for any HTTP reply, including error status codes,
                    // so the listener gets LOGGING_OUT whatever the status.
                    if (listener != null)
                        listener.onSuccess(MainActivity.LOGGING_OUT, null);


                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {

                    AppUtil.hideProgress();

                    // A failure whose message is "timeout", ignoring case, shows the time-out
                    // text; every other failure shows the generic error text.
                    showToast(context, ((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout"))
                            ? context.getString(R.string.time_out) : context.getString(R.string.an_error_occurred)));

                    if (listener != null)
                        listener.onFailure(t.toString());
                }
            });


        } else {
            AppUtil.showToast(context, context.getString(R.string.slow_internet_or_no_internet_alert));
        }
    }


    /**
     * Opens a chooser to view a file through this app's FileProvider, whose authority is the
     * package name plus ".provider". The content URI is built from mimePath, while the MIME type
     * is chosen from extensions found in filePath. A path that matches no listed type starts
     * nothing.
     */
    public static void openFile(Context context, String filePath, String mimePath) {

        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (filePath != null && filePath.length() > 0) {

            final File file = new File(mimePath);
            final Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);

            if (filePath.contains(".jpg") || filePath.contains(".jpeg")) {
                browserIntent.setDataAndType(uri, "image/*");
                context.startActivity(Intent.createChooser(browserIntent, "Open"));

            } else if (filePath.contains(pdf)) {
                browserIntent.setDataAndType(uri, "application/pdf");
                context.startActivity(Intent.createChooser(browserIntent, "Choose App.."));

            } else if (filePath.contains(txt)) {
                browserIntent.setDataAndType(uri, "text/plain");
                context.startActivity(Intent.createChooser(browserIntent, "Choose App.."));

            } else if (filePath.contains(doc)) {
                // The ".doc" test also matches ".docx" names, so the Word type is split again here
                // to pick the Open XML type for .docx.
                browserIntent.setDataAndType(uri, filePath.contains(docx) ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document" : "application/msword");
                context.startActivity(Intent.createChooser(browserIntent, "Choose App.."));

            } else if (filePath.contains(xlsx) || filePath.contains(xls)) {
                browserIntent.setDataAndType(uri, "application/vnd.ms-excel");
                context.startActivity(Intent.createChooser(browserIntent, "Choose App.."));

            } else if (filePath.contains(flv) || filePath.contains(mkv) || filePath.contains(mp4) || filePath.contains(avi)) {
                browserIntent.setDataAndType(uri, "video/*");
                context.startActivity(Intent.createChooser(browserIntent, "Choose App.."));

            }
        }
    }


    /**
     * Method which will return MimeType of file path
     *
     * @param uri : File Path
     * @return : Mime Type
     */
    public static String getMimeType(String uri) {
        // Takes the extension from the file's URI form and maps it through MimeTypeMap, which
        // returns null for extensions it does not know.
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri)).toString());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
    }


    /**
     * Queries the DATA column of the content URI with managedQuery and returns the value in the
     * first row.
     */
    public static String getRealPathFromURI1(Activity activity, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }


    /**
     * inSampleSize 4 decodes at a quarter of the width and height, so about one sixteenth of the
     * pixels and memory of a full decode.
     */
    public static Bitmap resizeImage(String filepath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;

        return BitmapFactory.decodeFile(filepath, options);
    }

    /**
     * Method to check for permission of writing on SD card
     *
     * @return true if permission is allowed otherwise false
     */


    public static boolean checkAndGetStoragePermissions(Context context) {
        // When storage write is not granted it starts the dialog flow and returns false at once;
        // the outcome of the user's choice only comes back later through the activity's result
        // callbacks.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Saves the bitmap into MediaStore's images under the title "Title" and returns the URI string
     * it gives back, parsed into a Uri.
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.PNG, 80, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    public static boolean isStringNullorEmpty(String str) {
        return str == null || str.trim().length() <= 0;

    }


    /**
     * Replaces each run of whitespace with a single "+", so "a  b c" becomes "a+b+c".
     */
    public static String removeSpaceFromString(String str) {

        return str.replaceAll("\\s+", "+");
    }


    /**
     * Returns the second slash-separated part, so "x/y/z" gives "y". "" and "***" return "***",
     * and text without a slash throws ArrayIndexOutOfBoundsException.
     */
    public static String splitString(String data) {


        String value = "", splitedString[];

        if (data.equals("") || data.equals("***"))
            return "***";

        splitedString = data.split("/");
        value = splitedString[1];
        return value;
    }


    /**
     * These three helpers return true only when every permission in the pair is already granted;
     * otherwise hasPermissions shows a single dialog for the missing ones.
     */
    public static boolean checkAndGetStorageAndCameraPermissions(Context context) {

        String cameraPermission = Manifest.permission.CAMERA;
        String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        return hasPermissions(context, cameraPermission, storagePermission);
    }


    public static boolean checkAndGetStorageAndRecordAudioPermissions(Context context) {


        String audioPermission = Manifest.permission.RECORD_AUDIO;
        String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        return hasPermissions(context, storagePermission, audioPermission);
    }


    public static boolean checkAndGetLocationAndStoragePermissions(Context context) {

        String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
        String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        return hasPermissions(context, locationPermission, storagePermission);
    }


    /**
     * This function will distribute authority to use requested permission
     *
     * @param context     : Calling Activity Context
     * @param permissions : Permission Names (one or more than one )
     */
    public static boolean hasPermissions(Context context, String... permissions) {

        // Null context or permissions returns true. The context is cast to Activity for the
        // rationale check and the dialog, so it must be an Activity.
        if (context != null && permissions != null) {

            // With several permissions, each missing one is collected and one dialog covers them
            // all. The result is whether every permission was already granted, not what the user
            // chooses afterwards.
            if (permissions.length > 1) {

                List<String> permsRequired = new LinkedList<>();
                boolean isAllGranted = true;
                boolean isNeedForShowRational = false;

                for (String permission : permissions) {

                    if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {

                        permsRequired.add(permission);
                        isAllGranted = false;
                        // If any missing permission reports that a rationale should be shown, the
                        // whole group gets the alert dialog, whose Allow button opens system
                        // settings instead of asking again.
                        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                            isNeedForShowRational = true;
                        }

                    }
                }

                if (permsRequired.size() > 0) {
                    // Need to show rational first
                    if (isNeedForShowRational) {
                        showPermissionInfoDialog("Permission_Alert", context, permsRequired);
                    } else {
                        // show info that why we need permission
                        showPermissionInfoDialog("Permission_Info", context, permsRequired);
                    }
                }
                return isAllGranted;

            } else {

                // With a single permission the list has one entry, so get(0) is the only
                // permission checked and passed on to the dialog.
                List<String> permsRequired = new LinkedList<>(Arrays.asList(permissions));
                if (ActivityCompat.checkSelfPermission(context, permsRequired.get(0)) != PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permsRequired.get(0))) {
                        showPermissionInfoDialog("Permission_Alert", context, permsRequired);
                    } else {
                        // show info that why we need permission
                        showPermissionInfoDialog("Permission_Info", context, permsRequired);
                    }

                    return false;
                }
            }
        }

        return true;
    }

    /**
     * =================================================================================
     * @Method Name :showPermissionInfoDialog
     * @Purpose  : Show Permission Info Dialog
     * @param permissionType : Permission Type PERMISSION_ALERT, PERMISSION_INFO
     * @param context : Activity Reference
     * @param permsRequired : Permission Name
     ***********************************************************************************
     */
    private static void showPermissionInfoDialog(String permissionType,
                                                 Context context,
                                                 List<String> permsRequired) {

            // Shows a full-screen dialog that cannot be cancelled, explaining the missing
            // permissions. It casts context to Activity for fonts, the permission request and the
            // settings launch. Text, colours and the Allow action depend on whether permissionType
            // is "Permission_Info" or "Permission_Alert".
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_android_permission_info, null);
            dialog.setContentView(view);
            // Stretches the dialog window to match the screen in both directions so it covers the
            // activity.
            dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            TextView header = dialog.findViewById(R.id.tvTitle);
            TextView tvClose = dialog.findViewById(R.id.tvCancel);
            TextView tvDetailInfo = dialog.findViewById(R.id.tvInfo);
            TextView allow = dialog.findViewById(R.id.btnAllow);
            TextView cancel = dialog.findViewById(R.id.btnCancel);
            TextView backButton = dialog.findViewById(R.id.tvBack);
            backButton.setVisibility(View.INVISIBLE);

            LinearLayout toolbar = dialog.findViewById(R.id.ll_toolbar_main);


            tvClose.setTypeface(getBoldType(context));
            tvDetailInfo.setTypeface(getSansNarrowTextFonts((Activity) context));
            allow.setTypeface(getSansNarrowTextFontsBold((Activity) context));
            cancel.setTypeface(getSansNarrowTextFontsBold((Activity) context));
            header.setTypeface(getSansNarrowTextFontsBold((Activity) context));

            String infoV;
            // Several permissions are named in one joined line, such as "Storage and Camera", with
            // the settings wording for both dialog types; a single permission gets text from
            // getPermissionInfoText for its type.
            if (permsRequired.size() > 1) {
                // Show the Single line of information for Group Permission

                StringBuilder permissionHeaderName = new StringBuilder();

                for (String permission : permsRequired) {
                    String perm = getFeatureNameFromPermission(permission);

                    if (permissionHeaderName.length() > 0) {
                        permissionHeaderName.append(" and ").append(perm);
                    } else {
                        permissionHeaderName.append(perm);
                    }
                }

                infoV = ServerData.getInstance().getAppName() + " require " + permissionHeaderName.toString() + " permission to perform this task.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ";

            } else {
                infoV = getPermissionInfoText(permissionType, permsRequired.get(0));
            }

            LinearLayout.LayoutParams layoutParams = null;


            // The toolbar height is a fixed 100 pixels, since LayoutParams sizes are in pixels,
            // not dp.
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);

            // The button backgrounds are cast to GradientDrawable, so the layout has to give these
            // buttons shape drawables or the cast throws.
            GradientDrawable drawable = (GradientDrawable) cancel.getBackground();
            drawable.setColor(ResourcesCompat.getColor(context.getResources(), R.color.light_gray, null));

            if (permissionType.equalsIgnoreCase("Permission_Info")) {
                /*Permission Information*/
                header.setText(R.string.permission_info);
                Typeface boldFontType = getSansNarrowTextFontsBold((Activity) context);
                Typeface normalFontType = getSansNarrowTextFonts((Activity) context);

                String text = infoV;
                // Text with a colon, such as "CAMERA PERMISSION: ...", is split at the first
                // colon: the heading before it is bold and the rest is regular. Text without a
                // colon is shown plain.
                if (text.contains(":")) {
                    SpannableString spanString = new SpannableString(text);
                    spanString.setSpan(new CustomTypefaceSpan("", boldFontType), 0, text.indexOf(":"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spanString.setSpan(new CustomTypefaceSpan("", normalFontType), text.indexOf(":"), text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvDetailInfo.setText(spanString);
                } else {
                    tvDetailInfo.setText(text);
                }

                drawable = (GradientDrawable) allow.getBackground();
                drawable.setColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null));

            } else {

                header.setText(R.string.permission_alert);
                // The alert type turns the toolbar and Allow button light red, while the info type
                // keeps the primary colour on Allow.
                toolbar.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.light_red, null));

                tvDetailInfo.setText(infoV);

                drawable = (GradientDrawable) allow.getBackground();
                drawable.setColor(ResourcesCompat.getColor(context.getResources(), R.color.light_red, null));
            }

            toolbar.setLayoutParams(layoutParams);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            allow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For info, the system permission prompt is requested with PERMISSION_ALL. For
                    // alert, the app's details page in Settings opens with request code 101, where
                    // the user can grant the permission by hand.
                    if (permissionType.equalsIgnoreCase("Permission_Info")) {
                        // For First Time Request App Info for Permission
                        ActivityCompat.requestPermissions((Activity) context,
                                permsRequired.toArray(new String[0]),
                                PERMISSION_ALL);
                    } else {
                        // Redirect to setting because user need to Manually Allow the Permission
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package",context.getPackageName(),null);
                        intent.setData(uri);
                        ((Activity) context).startActivityForResult(intent, 101);

                    }

                    // The dialog is dismissed after either action has been started, so it does not
                    // stay on screen behind the system prompt or settings page.
                    dialog.dismiss();

                }
            });

            dialog.show();
    }

    /**
     * =================================================================================
     * @param permissionType : Type of Permission PERMISION_ALERT OR PERMISION_INFO
     * @param permission : Android Permission Name
     * @return Permission Info
     * =================================================================================
     */
    private static String getPermissionInfoText(String permissionType, String permission) {
        // Info texts begin with an uppercase "NAME PERMISSION:" heading so the colon split in
        // showPermissionInfoDialog bolds it. Alert texts tell the user to enable the permission in
        // Settings. Both include the app name from ServerData.
        String infoValue;

        if (permissionType.equalsIgnoreCase("Permission_Info")) {

            // For First Time Permission Request Information
            switch (permission) {
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    infoValue = "STORAGE PERMISSION: " + ServerData.getInstance().getAppName() + " require this permission for handling images/files from gallery or storage, wherever required.";
                    break;
                case Manifest.permission.CAMERA:
                    infoValue = "CAMERA PERMISSION: " + ServerData.getInstance().getAppName() + " require this permission for handling device camera, wherever required.";
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    infoValue = "LOCATION PERMISSION: " + ServerData.getInstance().getAppName() + " require this permission to show the school location on map or track your ward's bus.";
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    infoValue = "PHONE STATE PERMISSION: " + ServerData.getInstance().getAppName() + " require Telephony/Contact permission to enable your device to receive notifications for this app.";
                    break;
                default:
                    infoValue = "PERMISSION:" + ServerData.getInstance().getAppName() + " require this permission.";
                    break;
            }
        } else {
            // For Permission denied before, Need For Manual Setting Permission
            switch (permission) {
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    infoValue = ServerData.getInstance().getAppName() + " require STORAGE permission to perform this task.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ";
                    break;
                case Manifest.permission.CAMERA:
                    infoValue = ServerData.getInstance().getAppName() + " require CAMERA permission to perform this task.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ";
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    infoValue = ServerData.getInstance().getAppName() + " require LOCATION permission to perform this task.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ";
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    infoValue = ServerData.getInstance().getAppName() + " require TELEPHONY/CONTACT permission to receive notifications.\nGo to 'Setting', select 'Permission' and enable/allow it from there. ";
                    break;
                default:
                    infoValue = "PERMISSION:" + ServerData.getInstance().getAppName() + "We need this permission.";
                    break;
            }
        }
        return infoValue;
    }

    /**
     * @param permission : Permission Name
     * @return : Actual Feature Name
     */
    private static String getFeatureNameFromPermission(String permission) {

        // Permissions outside the four listed give an empty name, so a joined dialog line can
        // contain an empty part between " and " separators.
        String feature = "";

        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                feature = "Storage";
                break;
            case Manifest.permission.CAMERA:
                feature = "Camera";
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                feature = "Location";
                break;
            case Manifest.permission.READ_PHONE_STATE:
                feature = "Telephony/Contacts";
                break;
            default:
                break;
        }

        return feature;
    }


    /**
     * Free space on external storage in KB.
     */
    public static Long checkExternalMeomorySpace() {

        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Both factors are widened to long before multiplying so a large block count times the
        // block size does not overflow int.
        long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();

        return bytesAvailable / 1024;
    }

    /**
     * Returns the text after the last "/"; with no slash, lastIndexOf gives -1 and the whole
     * string is returned.
     */
    public static String extractFileNameWithSuffix(String filePath) {

        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    /**
     * Returns the text before the last "/". With no slash, substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    public static String extractPathWithoutSeparator(String filePath) {

        return filePath.substring(0, filePath.lastIndexOf("/"));
    }

    /**
     * Pixel width and height of the default display in the current orientation, so the two values
     * swap when the device rotates.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }


    /**
     * Reads a whole file into an array sized from file.length(), which is cast to int, so files
     * over Integer.MAX_VALUE bytes do not fit.
     */
    public static byte[] loadFile(File file) throws IOException {
        InputStream is = new FileInputStream(file);

        long longLength = file.length();
        int length = (int) longLength;
        // Create the byte array to hold the data
        byte[] bytes = new byte[length];

        // Read in the bytes
        int offset = 0;
        int numRead = 0;
        // read may return fewer bytes than asked for, so the loop keeps reading at the new offset
        // until the array is full or read returns -1 at end of stream.
        while (offset < bytes.length
                && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
            offset += numRead;
        }

        // Ensure all the bytes have been read in
        if (offset < bytes.length) {
            // Stopping at end of stream before the array is full means the file changed size or
            // could not be read fully, so an IOException is thrown instead of returning a
            // part-filled array.
            throw new IOException("Could not completely read file "
                    + file.getName());
        }

        // Close the input stream and return bytes
        is.close();
        return bytes;
    }

    /**
     * Reads the file into an array of its int-cast length: one read first, then the rest in
     * chunks. Example: size 10 with 6 bytes on the first read leaves 4, and the next read is
     * copied to offset 10 - 4 = 6.
     */
    public static byte[] fullyReadFileToBytes(File f) throws IOException {
        int size = (int) f.length();
        byte bytes[] = new byte[size];
        byte tmpBuff[] = new byte[size];
        FileInputStream fis = new FileInputStream(f);
        try {

            int read = fis.read(bytes, 0, size);
            if (read < size) {
                int remain = size - read;
                while (remain > 0) {
                    read = fis.read(tmpBuff, 0, remain);
                    System.arraycopy(tmpBuff, 0, bytes, size - remain, read);
                    remain -= read;
                }
            }
        } catch (IOException e) {
            throw e;
        } finally {
            fis.close();
        }

        return bytes;
    }


    /**
     * Handles URLs whose key is inline JSON. It removes the "/file?key=" marker and a trailing
     * download flag, parses what is left as a JSON object and returns its content_type, or "" when
     * the marker, the JSON or the field is missing. Any text before the marker stays in front of
     * the JSON and makes the parse fail.
     */
    public static String fetchContentType(String url) {
        String type = "";
        String type_indicator = "/file?key=";
        if (url != null && url.length() > 0 && url.contains(type_indicator)) {
            url = url.replace(type_indicator, "");
            if (url.contains("&download=false"))
                url = url.replace("&download=false", "");
            else if (url.contains("&download=true"))
                url = url.replace("&download=true", "");

            JSONObject object = null;
            try {
                object = new JSONObject(url);
                if (object.has("content_type")) {
                    type = object.getString("content_type");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        return type;
    }

    /**
     * Reports whether the GPS provider is switched on in location settings, not whether a location
     * fix is available.
     */
    public static boolean checkForGPS(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null)
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        else
            return false;
    }


    /**
     * Instance overload, so it needs an AppUtil object. It reuses the shared dialog if one exists
     * and calls show every time, unlike the static overload.
     */
    protected void showProgress(Context context) {
        if (progressDialog == null && context != null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...Please wait!!!");
        }
        progressDialog.show();
    }

    /**
     * Creates and shows a dialog only when none exists. A later call while one is held neither
     * shows it again nor changes its message.
     */
    protected static void showProgress(Context context, String message) {
        if (progressDialog == null && context != null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    /**
     * Clears the shared field only when the dialog is still showing, so the next showProgress call
     * can create a new one with its own context.
     */
    protected static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Wipes stored data through clearAll, which keeps the push token and version code, and
     * restarts at the splash screen.
     */
    public static void logout(Context context) {

        //remove all data from preferenceservice and sqlite database
        AppUtil.clearAll(context);

        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK with CLEAR_TOP
        // removes every old screen so back cannot return to logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

    }


    /**
     * Builds a centred, bold, padded label on a coloured background. Null or empty data shows an
     * empty label. The context must be an Activity for the tablet and orientation checks and the
     * font.
     */
    public static TextView prepareView(Context context, String data, int primaryColor, int textColor) {
        TextView tvData = new TextView(context);

        String data1 = data != null && data.length() > 0 ? data : "";

        tvData.setText(data1);
        tvData.setTextColor(textColor);

        float textSize;
        // Text size is picked from four dimension resources by device class and orientation, with
        // larger sizes in landscape, and applied in pixels because getDimension already converts
        // to px.
        if (isTablet((Activity) context)) {
            if (getScreenOrientation((Activity) context) == Configuration.ORIENTATION_LANDSCAPE)
                textSize = context.getResources().getDimension(R.dimen.sp_18);
            else
                textSize = context.getResources().getDimension(R.dimen.sp_12);
        } else {
            if (getScreenOrientation((Activity) context) == Configuration.ORIENTATION_LANDSCAPE)
                textSize = context.getResources().getDimension(R.dimen.sp_16);
            else
                textSize = context.getResources().getDimension(R.dimen.sp_14);
        }

        tvData.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvData.setGravity(Gravity.CENTER);
        tvData.setTypeface(getSansNarrowTextFontsBold((Activity) context));
        tvData.setBackgroundColor(primaryColor);

        tvData.setPadding((int) context.getResources().getDimension(R.dimen.dp_2), (int) context.getResources().getDimension(R.dimen.dp_2),
                (int) context.getResources().getDimension(R.dimen.dp_2), (int) context.getResources().getDimension(R.dimen.dp_2));

        return tvData;

    }


    /**
     * Upper-cases the first letter of each space-separated word, keeps the rest as is and adds a
     * space after every word. Runs of spaces give empty words, which are skipped, so "hello
     * world" becomes "Hello World " with a trailing space.
     */
    public static String getTextInFirstLetterUppercaseForm(String text) {

        if (text != null && text.length() > 0) {
            StringBuilder finalText = new StringBuilder(text.length());

            String[] words = text.split("\\ ");
            if (words.length > 0) {
                for (String var : words) {
                    if (var.length() > 0) {
                        finalText.append(Character.toUpperCase(var.charAt(0))).append(var.substring(1)).append(" ");
                    }
                }
            }

            return finalText.toString();
        } else {
            return "";
        }
    }


    /**
     * Estimates the physical screen diagonal in inches from pixels and dpi on each axis and treats
     * 6.5 inches or more as a tablet.
     */
    public static boolean isTablet(Activity act) {
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Example: 1200 by 1920 pixels at 240 dpi on both axes gives 5 by 8 inches, a diagonal of
        // sqrt(89), about 9.4, so the device counts as a tablet.
        float screenHeight = dm.heightPixels / dm.ydpi;
        float screenWidth = dm.widthPixels / dm.xdpi;

        double inchSize = Math.sqrt(screenHeight * screenHeight + screenWidth * screenWidth);

        if (inchSize >= 6.5) {
            return true;
        } else {
            return false;
        }
    }

    public static int getScreenOrientation(Activity activity) {

        Display display = activity.getWindowManager().getDefaultDisplay();
        int orientation = Configuration.ORIENTATION_UNDEFINED;
        // Taller than wide is portrait; a square or wider display counts as landscape.
        if (display.getWidth() < display.getHeight()) {
            orientation = Configuration.ORIENTATION_PORTRAIT;

        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;

        }

        return orientation;

    }


    /**
     * Maps a count to a color resource id, not a color value, so callers must still resolve it.
     */
    public static int getColor(int count) {
        // Counts above 10 are halved once with integer division, so 14 becomes 7 and gives
        // light_green, while 30 becomes 15 and falls to the default colorPrimary; 10 itself and
        // negative counts also give colorPrimary.
        if (count > 10)
            count = count / 2;

        switch (count) {
            case 0:
                return R.color.light_red;
            case 1:
                return R.color.black;
            case 2:
                return R.color.light_green;
            case 3:
                return R.color.text_gray;
            case 4:
                return R.color.light_red;
            case 5:
                return R.color.dark_blue;
            case 6:
                return R.color.text_gray;
            case 7:
                return R.color.light_green;
            case 8:
                return R.color.text_gray;
            case 9:
                return R.color.light_red;
            default:
                return R.color.colorPrimary;
        }

    }


    /**
     * Loads the font from the given asset path and spans the whole menu title with it, replacing
     * the item's title with the styled copy.
     */
    public static void applyFontToMenuItem(Context context, MenuItem item, String fontpath) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), fontpath);
        SpannableString mNewTitle = new SpannableString(item.getTitle());
        CharacterStyle CS = new CustomTypefaceSpan("", font);
        mNewTitle.setSpan(CS, 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(mNewTitle);
    }

    /**
     * Joins the configured server URL with the given path; the context is not read.
     */
    public static String getDefaultImageUrl(Context context, String defaultImagePath) {

        return ServerData.getInstance().getServerUrl() + defaultImagePath;
    }

    /**
     * Check For Connection Speed (Fast and Slow)
     * @param checkType : Connectivity Call
     * @param checkSubType : Connectivity Call
     * @return : true if fast connection. false if slow connection
     */
    public static boolean checkConnectionSpeed(Context context, int checkType, int checkSubType) {

        // Wi-Fi always counts as fast, and any type other than Wi-Fi or mobile counts as slow.
        if (checkType == ConnectivityManager.TYPE_WIFI){
            return true;
        }else if (checkType == ConnectivityManager.TYPE_MOBILE) {

            // Mobile subtypes listed as 3G or newer count as fast; 2G-class, iDEN, unknown and
            // unlisted subtypes count as slow.
            switch (checkSubType) {

                // Mobile Network
                // Cellular Type -------------------------- Speed

                case TelephonyManager.NETWORK_TYPE_1xRTT: // ~ 50-100 kbps
                    return false;

                case TelephonyManager.NETWORK_TYPE_CDMA: // ~ 14-64 kbps
                    return false; //2G

                case TelephonyManager.NETWORK_TYPE_EDGE: // ~ 50-100 kbps
                    return false; //2G

                case TelephonyManager.NETWORK_TYPE_EVDO_0: // ~ 400-1000 kbps
                    return true; //3G

                case TelephonyManager.NETWORK_TYPE_EVDO_A: // ~ 600-1400 kbps
                    return true; //3G

                case TelephonyManager.NETWORK_TYPE_GPRS: // ~ 100 kbps
                    return false; //2G

                case TelephonyManager.NETWORK_TYPE_HSDPA: // ~ 2-14 Mbps
                    return true; //3G

                case TelephonyManager.NETWORK_TYPE_HSPA: // ~ 700-1700 kbps
                    return true; //3G

                case TelephonyManager.NETWORK_TYPE_HSUPA: // ~ 1-23 Mbps
                    return true; //3G

                case TelephonyManager.NETWORK_TYPE_UMTS: // ~ 400-7000 kbps
                    return true;  //3G

                case TelephonyManager.NETWORK_TYPE_EHRPD: // ~ 1-2 Mbps
                    return true;

                case TelephonyManager.NETWORK_TYPE_EVDO_B: // ~ 5 Mbps
                    return true;

                case TelephonyManager.NETWORK_TYPE_HSPAP: // ~ 10-20 Mbps
                    return true; //4G

                case TelephonyManager.NETWORK_TYPE_IDEN: // ~25 kbps
                    return false;

                case TelephonyManager.NETWORK_TYPE_LTE: // ~ 10+ Mbps
                    return true; //4G

                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    // Unknown
                    return false;

                default:
                    return false;
            }
        }else{
            return false;
        }
    }


    private static PendingIntent pendingIntent;


    public static final String DATA = "DATA";

    public static final String TYPE = "TYPE";
    public static final String DELETE_ALL = "DELETE_ALL";

    /**
     * Extension constants with a leading dot, in lowercase; prepareDestinationFilePath and
     * openFile match names against them, and the uppercase forms are written out separately where
     * they are checked.
     */
    public static final String mp4 = ".mp4";
    public static final String mkv = ".mkv";
    public static final String avi = ".avi";
    public static final String flv = ".flv";
    public static final String pdf = ".pdf";
    public static final String xls = ".xls";
    public static final String xlsx = ".xlsx";
    public static final String txt = ".txt";
    public static final String doc = ".doc";
    public static final String docx = ".docx";

}
