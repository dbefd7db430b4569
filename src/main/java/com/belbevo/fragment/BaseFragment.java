/*
 * Gives fragments one shared progress dialog, a toast, an error handler and a network check.
 * showProgress creates the dialog on first use and hideProgress dismisses and drops it, so a new
 * message takes effect only when no dialog is held. showError and onDestroyView both close the
 * dialog, so a failed call or a torn-down view does not leave it on screen.
 */
package com.belbevo.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.belbevo.utils.LogUtils;

/**
 * The fragment counterpart of BaseActivity's progress, toast, error and connectivity helpers.
 */
public class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;

    protected void showToast(String msg) {
        // Skipped when the fragment is detached, because getActivity() is then null.
        if (getActivity() != null)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void showError(Throwable t) {
        hideProgress();
        if (t != null) {
            LogUtils.log_Info("", "ERROR: " + t.toString());
        }
    }

    protected void showProgress(Context context, String msg) {
        if (context == null)
            return;

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    protected void hideProgress() {
        // A dialog that exists but is not showing is kept, so the next showProgress shows it again
        // with its old message.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgress();
    }

    /**
     * A network that is still connecting counts as connected, and a missing ConnectivityManager
     * reads as offline.
     */
    protected boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
