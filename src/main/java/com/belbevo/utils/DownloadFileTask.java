/*
 * Downloads one URL to a file path in the background while a progress dialog is shown, then
 * reports the outcome. onPreExecute opens the dialog on the UI thread. doInBackground streams the
 * HTTP response into destinationPath and returns "success", "fail" or an exception's text.
 * onPostExecute dismisses the dialog and passes that string either to the DownloadStatusListener
 * or, when there is no listener, to a toast and AppUtil.openFile. Every input comes from the
 * constructor fields, and the varargs given to execute are ignored.
 */
package com.belbevo.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.widget.Toast;

import com.belbevo.activities.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

@RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
 public class DownloadFileTask extends AsyncTask<String, Void, String> {
    private Context context;
    private String imagePath;
     private String destinationPath;
     private ProgressDialog progressDialog;

     public interface DownloadStatusListener{
         public  void onDownloadSuccess(Object filePath);
         public  void onDownloadFailure(Object message);
     }


     // to receive the callback, implement it in the caller and pass it to the constructor
     private DownloadStatusListener statusListener;
     /**
      * Sets no fields, so context, imagePath and destinationPath stay null; every step of the task
      * reads them, and only the four-argument constructor sets them.
      */
     public DownloadFileTask(){

     }

     /**
      * statusListener may be null; that selects the toast-and-open branch in onPostExecute instead
      * of the callbacks.
      */
     public DownloadFileTask(Context context, String imagePath, String destinationPath, DownloadStatusListener statusListener){
         this.context = context;
         this.imagePath = imagePath;
         this.destinationPath = destinationPath;
         this.statusListener = statusListener;
     }

     @Override
     protected void onPreExecute() {
         super.onPreExecute();
         progressDialog = ProgressDialog.show(context, "Please Wait..!!",
                 "Downloading...");
     }

     @Override
    protected String doInBackground(String... arg0) {
         String filepath = "";
         // When AppUtil.isConnectedFast returns false, no request is made and the result is "fail"
         // after a no-internet toast.
         if (AppUtil.isConnectedFast(context)) {
             try {

                 URL url = new URL(imagePath);
                 HttpURLConnection c = (HttpURLConnection) url.openConnection();
                 c.setRequestMethod("GET");
                 c.setDoOutput(false);
                 c.connect();

                 File file = new File(destinationPath);
                 FileOutputStream fos = new FileOutputStream(file);

                 InputStream is = c.getInputStream();

                 // getContentLength is -1 when the server sends no length, so such a download
                 // never matches it and ends as "fail" even though the file was written.
                 int totalSize = c.getContentLength();
                 byte[] buffer = new byte[1024];
                 int len = 0;
                 int downloadedSize = 0;
                 // read returns -1 at end of stream and at most 1024 bytes per call; for example,
                 // 5000 bytes arrive as four 1024-byte chunks plus one of 904, and downloadedSize
                 // reaches 5000.
                 while ((len = is.read(buffer)) > 0) {
                     fos.write(buffer, 0, len);
                     downloadedSize += len;
                     Log.i("Progress:", "downloadedSize:" + downloadedSize
                             + "totalSize:" + totalSize);
                 }
                 fos.close();

                 if (downloadedSize == totalSize)
                     filepath = file.getPath();

             } catch (MalformedURLException e) {
                 e.printStackTrace();
                 progressDialog.dismiss();
                 return e.toString();
             } catch (IOException e) {
                 e.printStackTrace();
                 // Only a message equal to "connect timed out", ignoring case, gets the timeout
                 // toast; any other IOException gets the generic toast, and both return the
                 // exception text as the result.
                 if (e.getMessage().equalsIgnoreCase("connect timed out"))
                 {
                     AppUtil.showToast(context, "Connection time out. Please try again.");
                 }
                 else
                 {
                     AppUtil.showToast(context,
                             "An error occurred. Please try again.");
                 }
                 progressDialog.dismiss();
                 return e.toString();
             }
             Log.i("filepath:", " " + filepath);
             // Only a download that received every byte the server announced counts.
             return filepath.isEmpty() ? "fail" : "success";
         } else {
             AppUtil.showToast(context, context.getString(R.string.noInternet));
             return "fail";
         }

     }

     @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
         if (statusListener != null){
             // The failure callback receives either "fail" or an exception's toString, so
             // listeners get a String even though the parameter is Object.
             if (result.equals("success")){
                 statusListener.onDownloadSuccess(destinationPath);
             }else {
                 statusListener.onDownloadFailure(result);
             }
         }else {
             // Takes the text after the last '/': "/x/BelbeVo/a.pdf" gives "a.pdf". With no '/',
             // the index is -1 + 1 = 0 and the whole path is used.
             String filename = destinationPath.substring(destinationPath.lastIndexOf("/") + 1);
             File file= new File(destinationPath);
             // A failed download can leave an empty or partial file behind, which is not opened.
             if (result.equals("success") && file.exists()){
                 Toast.makeText(context,R.string.files_downloaded_successfully,Toast.LENGTH_SHORT).show();
                 AppUtil.openFile(context,filename,destinationPath);}
             else {
                 Toast.makeText(context, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
             }
         }

     }
 }
