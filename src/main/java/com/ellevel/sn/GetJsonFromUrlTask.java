package com.ellevel.sn;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads the latest-news feed and hands the reply to ListViewActivity.parseJsonResponse. method 0
 * sends a GET, 1 a POST of form; showProgress keeps a ProgressDialog up while it runs.
 */
class GetJsonFromUrlTask extends AsyncTask<Void, Void, String> {

    final ListViewActivity activity;
    private final String url;
    private final int method;
    private final boolean showProgress;
    String form = "";
    private Dialog loadingDialog;

    GetJsonFromUrlTask(ListViewActivity activity, String url, int method, boolean showProgress) {
        this.activity = activity;
        this.url = url;
        this.method = method;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            loadingDialog = ProgressDialog.show(activity, "Please wait", "Loading News...");
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        return fetch(url, method == 1 ? form : null);
    }

    @Override
    protected void onPostExecute(String result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        deliver(result);
    }

    void deliver(String result) {
        activity.parseJsonResponse(result);
    }

    /**
     * GETs address, or POSTs form to it when form is not null, and returns the reply read line by
     * line. Any failure gives "error", which no parser accepts.
     */
    static String fetch(String address, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            if (form != null) {
                connection.setDoOutput(true);
                OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
                out.write(form);
                out.close();
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            connection.disconnect();
            return sb.toString();
        } catch (Exception e) {
            return "error";
        }
    }
}
