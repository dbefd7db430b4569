/*
 * Persists server data into the local database and reads it back to callers. saveDataOnLogin is
 * the entry after login: it copies the employee's id, name and image into PreferenceService, then
 * passes the employee record to saveInDatabase and the teacher and visitor-purpose lists to
 * saveListInDatabase, each with DELETE_ALL. Readers call getData with an R.string id and a
 * LocalDatabase callback, and MyAsyncTask hands the query result back on the main thread.
 * clearTable and clearDatabase use the same io pipeline as the writes.
 */
package com.belbevo.database;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.MainApplication;
import com.belbevo.activities.R;
import com.belbevo.dao.AddedVisitorDao;
import com.belbevo.domains.LoginData;
import com.belbevo.domains.VisitorPurpose;
import com.belbevo.domains.tables.AddedVisitor;
import com.belbevo.domains.tables.Domain;
import com.belbevo.domains.tables.TeacherDetails;
import com.belbevo.domains.tables.User;
import com.belbevo.utils.AppUtil;
import com.belbevo.utils.PreferenceService;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Static helpers for the local AppDatabase. Writes run through RxJava on the io scheduler, reads
 * run through an AsyncTask, and any write failure is shown as a short toast with the exception
 * message, on the main thread.
 */
public class DatabaseOperations {

    /**
     * Shows a failed write's message. The failure arrives on the io thread, which has no Looper for
     * a toast, so the toast is made on the main thread.
     */
    private static void showError(final Throwable throwable) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainApplication.getAppContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Writes one row, choosing the DAO by the object's exact runtime class: because of getClass()
     * ==, a subclass of AddedVisitor, Domain or User matches no branch, and any other type is
     * dropped without error. The method returns before the write happens, and a null object
     * returns before anything is scheduled.
     */
    public static void saveInDatabase(Object objectToInsert, String deleteData) {
        if (objectToInsert == null) return;
        // Observable.just evaluates its argument immediately, so getDatabase runs on the calling
        // thread; subscribeOn moves only the accept callback to the io scheduler.
        Observable.just(AppDatabase.getDatabase(MainApplication.getAppContext()))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<AppDatabase>() {
                    @Override
                    public void accept(AppDatabase appDatabase) throws Exception {
                        // The deleteData rules differ by branch: for AddedVisitor and Domain any
                        // non-empty string, e.g. "x", triggers the delete, while User needs
                        // DELETE_ALL, compared ignoring case. Null or "" skips the delete in every
                        // branch, and the delete always runs before the insert.
                        if (objectToInsert.getClass() == AddedVisitor.class) {
                            if (!TextUtils.isEmpty(deleteData))
                                appDatabase.addedVisitorDao().deleteVisitor();
                            appDatabase.addedVisitorDao().insertAddedVisitor((AddedVisitor) objectToInsert);
                        } else if (objectToInsert.getClass() == Domain.class) {
                            if (!TextUtils.isEmpty(deleteData))
                                appDatabase.domainDao().deleteAllData();
                            appDatabase.domainDao().insertDomain((Domain) objectToInsert);
                        } else if (objectToInsert.getClass() == User.class) {
                            if (!TextUtils.isEmpty(deleteData) && deleteData.equalsIgnoreCase(AppUtil.DELETE_ALL))
                                appDatabase.userDao().deleteAllUserData();
                            appDatabase.userDao().insertUser((User) objectToInsert);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(throwable);
                    }
                });
    }

    /**
     * Picks the DAO from the class of element 0 only, so the unchecked casts below rely on the
     * list holding one type. An empty list neither deletes nor inserts, even with DELETE_ALL, and
     * a null list returns before scheduling.
     */
    public static void saveListInDatabase(List<? extends Object> objectToList, String deleteData) {
        if (objectToList == null) return;
        Observable.just(AppDatabase.getDatabase(MainApplication.getAppContext()))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<AppDatabase>() {
                    @Override
                    public void accept(AppDatabase appDatabase) throws Exception {
                        if (objectToList.size() > 0) {
                            if (objectToList.get(0).getClass() == TeacherDetails.class) {
                                // Both list branches clear only when deleteData equals DELETE_ALL,
                                // ignoring case; any other non-empty string inserts without
                                // clearing.
                                if (!TextUtils.isEmpty(deleteData) && deleteData.equalsIgnoreCase(AppUtil.DELETE_ALL))
                                    appDatabase.teacherDetailsDao().deleteAllData();
                                appDatabase.teacherDetailsDao().insertTeacher((List<TeacherDetails>) objectToList);
                            } else if (objectToList.get(0).getClass() == VisitorPurpose.class) {
                                if (!TextUtils.isEmpty(deleteData) && deleteData.equalsIgnoreCase(AppUtil.DELETE_ALL))
                                    appDatabase.visitorPurposeDao().deleteAllData();
                                appDatabase.visitorPurposeDao().insertVisitor((List<VisitorPurpose>) objectToList);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(throwable);
                    }
                });
    }

    /**
     * Runs one read on AsyncTask's background thread and delivers the result on the main thread.
     * localDatabase must be assigned before execute, as getData does, or onPostExecute throws
     * NullPointerException.
     */
    private static class MyAsyncTask extends AsyncTask<String, Void, List<? extends Object>> {
        LocalDatabase localDatabase;
        ProgressDialog progressDialog;
        private Integer taskId;

        public MyAsyncTask(Integer taskId) {
            this.taskId = taskId;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        /**
         * Returns the DAO list for the matched id. An id outside the five cases falls through to
         * null, which is still passed on to the callback.
         */
        @Override
        protected List<? extends Object> doInBackground(String... params) {
            // taskId is the R.string resource id naming the query to run
            switch (taskId) {
                case R.string.getAddedVisitor:
                    return AppDatabase.getDatabase(MainApplication.getAppContext()).addedVisitorDao().getAddedVisitor();
                case R.string.getDomains:
                    return AppDatabase.getDatabase(MainApplication.getAppContext()).domainDao().getDomain();
                case R.string.getTeachers:
                    return AppDatabase.getDatabase(MainApplication.getAppContext()).teacherDetailsDao().getTeachers();
                case R.string.getUser:
                    return AppDatabase.getDatabase(MainApplication.getAppContext()).userDao().getUsers();
                case R.string.getVisitorPurpose:
                    return AppDatabase.getDatabase(MainApplication.getAppContext()).visitorPurposeDao().getVisitorPurpose();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<? extends Object> objects) {
            super.onPostExecute(objects);
            // onPostExecute runs on the main thread, so the callback may update views directly.
            localDatabase.fetchFromLocalDatabase(objects);
        }
    }


    /**
     * The callback is set before execute so it is in place when onPostExecute fires. Each call
     * builds a new task, since an AsyncTask instance can be executed only once.
     */
    public static void getData(LocalDatabase localDatabase, Integer taskId, String parameter) {
        MyAsyncTask task = new MyAsyncTask(taskId);
        task.localDatabase = localDatabase;
        task.execute(parameter);
    }

    /**
     * Receives a read result on the main thread; callers cast to the element type of the query
     * they asked for, and get null for an unknown task id.
     */
    public interface LocalDatabase {
        void fetchFromLocalDatabase(List<? extends Object> objects);
    }


    /**
     * loginDataResponce must not be null, since its getters are called unguarded. Each of the
     * three parts is saved only if present; the database writes are separate io tasks, so their
     * completion order is not fixed.
     */
    public static void saveDataOnLogin(LoginData loginDataResponce) {
        if (loginDataResponce.getEmployeeinformation() != null) {
            PreferenceService.getInstance().setString(PreferenceService.UserId, String.valueOf(loginDataResponce.getEmployeeinformation().getUserid()));
            PreferenceService.getInstance().setInt(PreferenceService.EmployeeId, loginDataResponce.getEmployeeinformation().getEmployeeid());
            PreferenceService.getInstance().setString(PreferenceService.Name, loginDataResponce.getEmployeeinformation().getEmployeename());
            PreferenceService.getInstance().setString(PreferenceService.profile_image, loginDataResponce.getEmployeeinformation().getEmployeeimage());

            saveInDatabase(loginDataResponce.getEmployeeinformation(), AppUtil.DELETE_ALL);
        }
        if (loginDataResponce.getTeacherarray() != null)
            saveListInDatabase(loginDataResponce.getTeacherarray(), AppUtil.DELETE_ALL);
        if (loginDataResponce.getVisitor_purpose_array() != null)
            saveListInDatabase(loginDataResponce.getVisitor_purpose_array(), AppUtil.DELETE_ALL);

    }

    /**
     * Only table code 1 is handled, using the visitor DAO; any other code does nothing. The delete
     * runs whenever condition is non-null, so even "" triggers it, unlike the TextUtils.isEmpty
     * checks in saveInDatabase.
     */
    public static void clearTable(int tableName, String condition) {
        Observable.just(AppDatabase.getDatabase(MainApplication.getAppContext()))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<AppDatabase>() {
                    @Override
                    public void accept(AppDatabase appDatabase) throws Exception {
                        switch (tableName) {
                            case 1:
                                AddedVisitorDao visitorDao = appDatabase.addedVisitorDao();
                                if (condition != null)
                                    visitorDao.deleteVisitor();
                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(throwable);
                    }
                });
    }

    /**
     * The clearing is queued on io and this returns before it finishes, so a read made right after
     * may still see old rows.
     */
    public static void clearDatabase(final Context context) {
        Observable.just(AppDatabase.getDatabase(MainApplication.getAppContext()))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<AppDatabase>() {
                    @Override
                    public void accept(AppDatabase appDatabase) throws Exception {
                        AppDatabase.getDatabase(context).clearAllTables();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(throwable);
                    }
                });
    }
}
